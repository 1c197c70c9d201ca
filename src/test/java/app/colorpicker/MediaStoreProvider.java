package app.colorpicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A small MediaStore for tests: audio rows per volume (internal, else external) in SQLite, files in the cache dir. */
public class MediaStoreProvider extends ContentProvider {
   SQLiteDatabase db;

   public static MediaStoreProvider install() {
      return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
   }

   @Override
   public boolean onCreate() {
      db = SQLiteDatabase.create(null);
      for (String table : new String[] {"internal", "external"}) {
         db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, _display_name TEXT,"
               + " mime_type TEXT, _size INTEGER, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
               + " is_alarm INTEGER DEFAULT 0, is_pending INTEGER, relative_path TEXT, _data TEXT)");
      }
      return true;
   }

   static String table(Uri uri) {
      return "internal".equals(uri.getPathSegments().get(0)) ? "internal" : "external";
   }

   static String where(Uri uri, String selection) {
      return uri.getPathSegments().size() > 3 ? "_id=" + uri.getLastPathSegment() : selection;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      if (!values.containsKey("title")) values.put("title", values.getAsString("_display_name"));
      values.put("title_key", values.getAsString("title"));
      return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return db.update(table(uri), values, where(uri, selection), args);
   }

   @Override
   public int delete(Uri uri, String selection, String[] args) {
      return db.delete(table(uri), where(uri, selection), args);
   }

   @Override
   public String getType(Uri uri) {
      return null;
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), table(uri) + uri.getLastPathSegment());
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
   }
}
