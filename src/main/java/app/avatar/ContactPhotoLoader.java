/*
 * Resolves a contact's avatar. It queries the contact URI for its thumbnail photo URI, loads that
 * image through Glide synchronously into a square bitmap, and wraps the bitmap in a
 * BitmapDrawableFactory. If there is no photo URI, the query throws, or the load fails, it falls
 * back to createDefaultAvatar, which builds a v_2 from the display name or "#".
 */
package app.avatar;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.v_2;

import com.bumptech.glide.o_2;

import app.media.PhotoTransformation;
import app.media.ScalingMode;

import java.util.concurrent.ExecutionException;

import app.request.BitmapFuture;

import org.valderel.smsecure.R;

import app.threading.CallbackExecutors;

import app.photo.BitmapDrawableFactory;

public class ContactPhotoLoader {

   public static @NonNull DrawableFactory loadContactPhoto(@NonNull Context context, @NonNull Uri address, @Nullable String displayName)
   {
      Uri contactPhotoUri = null;

      // Only the first column of the first row is read. A null cursor, an empty result, a null
      // column value or any exception leaves contactPhotoUri null, which selects the default
      // avatar.
      try (Cursor cursor = context.getContentResolver().query(address, new String[] {Contacts.PHOTO_THUMBNAIL_URI}, null, null, null)) {
         if (cursor != null && cursor.moveToFirst()) {
            String photoUri = cursor.getString(0);
            contactPhotoUri = photoUri != null ? Uri.parse(photoUri) : null;
         }
      } catch (Exception ignored) {
      }

      if (contactPhotoUri == null) {
         return createDefaultAvatar(displayName);
      } else {
         try {
            // The same dimension is used for width and height, so the bitmap target is square.
            final int size = context.getResources().getDimensionPixelSize(R.dimen.contact_photo_target_size);
            o_2 request = (o_2) com.bumptech.glide.d_2.c(context)
                  .j()
                  .G(contactPhotoUri)
                  .x(ScalingMode.DEFAULT, new PhotoTransformation());
            // load synchronously: the future serves as both target and listener
            BitmapFuture target = new BitmapFuture(size, size);
            request.F(target, target, CallbackExecutors.DEFAULT);
            Bitmap photo = (Bitmap) target.get();

            return new BitmapDrawableFactory(photo, 5);
         } catch (ExecutionException ignored) {
            return createDefaultAvatar(displayName);
         } catch (InterruptedException e) {
            // An interruption does not lead to the fallback; it surfaces as an AssertionError
            // carrying the cause.
            throw new AssertionError(e);
         }
      }
   }

   /**
    * A null or empty name gives "#". A name made only of spaces is not empty, so it is passed on
    * unchanged.
    */
   public static v_2 createDefaultAvatar(@Nullable String displayName) {
      if(!TextUtils.isEmpty(displayName)) {
         return new v_2(displayName, 4);
      } else {
         return new v_2("#", 4);
      }
   }

}
