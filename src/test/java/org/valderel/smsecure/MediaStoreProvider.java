/*
 * Fakes the media provider for Robolectric tests. install registers it under the "media"
 * authority, and onCreate builds two identical audio tables in an in-memory SQLite database.
 * query, insert, update and delete each map the URI to a table through table and to a where clause
 * through where. insert also gives each new row its own cache-dir file and registers stream
 * suppliers for the row's URI on the shadow content resolver, so resolver streams for that item
 * read and write that file. Every call needs onCreate to have set db first.
 */
package org.valderel.smsecure;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;

/** A small MediaStore for tests: audio rows per volume (internal, else external) in SQLite, contents in the cache dir. */
public class MediaStoreProvider extends ContentProvider {
   /**
    * Created by onCreate with a null path, so the rows live in memory and are lost with this
    * provider instance.
    */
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

   /**
    * Only a first segment of exactly "internal" selects the internal table; "external", or any
    * other volume name, falls to "external".
    */
   static String table(Uri uri) {
      return "internal".equals(uri.getPathSegments().get(0)) ? "internal" : "external";
   }

   /**
    * A URI with more than three segments names one row: external/audio/media/7 has four, so the
    * caller's selection is dropped for _id=7. A collection URI such as external/audio/media keeps
    * the selection.
    */
   static String where(Uri uri, String selection) {
      return uri.getPathSegments().size() > 3 ? "_id=" + uri.getLastPathSegment() : selection;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      // Title falls back to the display name, and title_key always copies the title, so a row
      // inserted with only _display_name gets both.
      if (!values.containsKey("title")) values.put("title", values.getAsString("_display_name"));
      values.put("title_key", values.getAsString("title"));
      Uri item = Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri), null, values)));
      // Item contents: a file per row (streams go through the resolver's registry, not file descriptors).
      File file = new File(getContext().getCacheDir(), table(uri) + item.getLastPathSegment());
      ShadowContentResolver resolver = Shadow.extract(getContext().getContentResolver());
      // Each supplier opens a new stream per request; the file exists only after the first output
      // stream, so a read before any write fails with UncheckedIOException.
      resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
      resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
      return item;
   }

   interface Opener {
      Closeable open() throws IOException;
   }

   /**
    * Casts the opened Closeable to the stream type the calling supplier returns, and rethrows
    * IOException unchecked so the supplier lambdas need not declare it.
    */
   @SuppressWarnings("unchecked")
   static <T> T open(Opener opener) {
      try {
         return (T) opener.open();
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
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
      // No MIME type is reported for any URI.
      return null;
   }
}
