/*
 * Copies an audio file from an external Uri into the shared MediaStore audio collection, flagged
 * as a ringtone, notification or alarm sound. saveRingtone derives a display name and MIME type
 * and looks for an existing entry to reuse: same name, matching type flag and identical SHA-256
 * content. If none is found, it inserts a new row and fills it with copyStream. digestStream
 * supplies the content hashes, and both helpers open and close their streams through the given
 * ContentResolver. The class holds no state and has only a private constructor.
 */
package app.colorpicker;

public final class RingtoneStorage {
    /** Constructeur privé. */
    private RingtoneStorage() {
    }

    /**
     * Enregistre un ringtone depuis une Uri externe dans MediaStore.Audio, dans le dossier
     * Ringtones, Notifications ou Alarms selon ringtoneType_. Si une entrée de même nom et du même
     * type correspond déjà au contenu, son Uri est retournée.
     * Sur Android 10+ (Q), utilise RELATIVE_PATH et IS_PENDING ; sinon le chemin du fichier (_data).
     *
     * @return Uri final dans MediaStore.Audio
     */
    public static android.net.Uri saveRingtone(android.content.Context context_, android.net.Uri ringtoneUri_, int ringtoneType_) throws java.io.IOException {
        android.content.ContentResolver contentResolver = context_.getContentResolver();
        String candidateName = null;

        // 1. Nom de fichier (Original)
        if ("content".equals(ringtoneUri_.getScheme())) {
            // Only content Uris are queried for a display name. A failing or empty query falls
            // through to the last path segment, and a Uri with neither gets a timestamped name:
            // ringtone_ followed by the current milliseconds.
            try (android.database.Cursor cursor = context_.getContentResolver().query(ringtoneUri_, new String[]{ android.provider.OpenableColumns.DISPLAY_NAME }, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        candidateName = cursor.getString(index);
                        if (android.text.TextUtils.isEmpty(candidateName)) candidateName = null;
                    }
                }
            } catch (Exception ignored) {}
        }
        if (android.text.TextUtils.isEmpty(candidateName)) {
            candidateName = ringtoneUri_.getLastPathSegment();
            if (android.text.TextUtils.isEmpty(candidateName)) candidateName = null;
        }

        String displayName = android.text.TextUtils.isEmpty(candidateName) ? "ringtone_" + System.currentTimeMillis() : candidateName;
        String mimeType = contentResolver.getType(ringtoneUri_);

        if (mimeType == null) {
            int dotIndex = displayName.lastIndexOf('.');
            String ext = (dotIndex < 0 || dotIndex == displayName.length() - 1) ? null : displayName.substring(dotIndex + 1);
            if (!android.text.TextUtils.isEmpty(ext)) mimeType = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(java.util.Locale.ROOT));
        }
        if (mimeType == null) mimeType = "audio/*";

        // 2. Préparation MediaStore
        final android.content.ContentResolver resolver = context_.getContentResolver();
        // Android 10 and later address the primary external volume explicitly; earlier releases
        // use the single external collection.
        final android.net.Uri mediaStoreUri = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ?
                android.provider.MediaStore.Audio.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY) :
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        final String[] selectionArgs = new String[]{ displayName };
        final String[] projection = new String[]{
                android.provider.MediaStore.Audio.Media._ID,
                android.provider.MediaStore.Audio.Media.SIZE,
                android.provider.MediaStore.Audio.Media.IS_RINGTONE,
                android.provider.MediaStore.Audio.Media.IS_NOTIFICATION,
                android.provider.MediaStore.Audio.Media.IS_ALARM
        };

        // 3. Récupération de la taille source
        Long sourceSize = null;
        // The source size is optional: it stays null for non-content Uris or when the provider has
        // no SIZE value, and then the size check below never skips a candidate.
        if ("content".equals(ringtoneUri_.getScheme())) {
            try (android.database.Cursor cursor = context_.getContentResolver().query(ringtoneUri_, new String[]{ android.provider.MediaStore.Audio.Media.SIZE }, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int sizeIdx = cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.SIZE);
                    if (sizeIdx >= 0 && !cursor.isNull(sizeIdx)) {
                        sourceSize = cursor.getLong(sizeIdx);
                    }
                }
            } catch (Exception ignored) {}
        }

        // 4. Boucle de détection de doublons
        android.net.Uri sourceDigestUri = ringtoneUri_;
        android.net.Uri existingUri = null;
        String sourceDigest = null;

        // Candidates must share the exact display name; a row stored under another name is never
        // reused, even with identical content.
        try (android.database.Cursor cursor = resolver.query(mediaStoreUri, projection, android.provider.MediaStore.Audio.Media.DISPLAY_NAME + " = ?", selectionArgs, null)) {
            if (cursor != null) {
                // On initialise les indices pour la lecture du curseur
                int idIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media._ID);
                int sizeIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.SIZE);
                int ringtoneFlagIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.IS_RINGTONE);
                int notificationFlagIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.IS_NOTIFICATION);
                int alarmFlagIndex = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Audio.Media.IS_ALARM);

                while (cursor.moveToNext()) {
                    boolean isRingtone = cursor.getInt(ringtoneFlagIndex) != 0;
                    boolean isNotification = cursor.getInt(notificationFlagIndex) != 0;
                    boolean isAlarm = cursor.getInt(alarmFlagIndex) != 0;

                    // Sélection selon le type demandé
                    boolean matchesType = false;
                    // A type other than 1, 2, 4 or 7 matches no row, so the search finds nothing
                    // and the insert path runs.
                    if (ringtoneType_ == 2) { // RingtoneManager.TYPE_NOTIFICATION
                        matchesType = isNotification;
                    } else if (ringtoneType_ == 4) { // RingtoneManager.TYPE_ALARM
                        matchesType = isAlarm;
                    } else if (ringtoneType_ == 1) { // RingtoneManager.TYPE_RINGTONE
                        matchesType = isRingtone;
                    } else if (ringtoneType_ == 7) { // RingtoneManager.TYPE_ALL
                        matchesType = isRingtone || isNotification || isAlarm;
                    }

                    if (!matchesType) continue;

                    android.net.Uri itemUri = android.net.Uri.withAppendedPath(mediaStoreUri, String.valueOf(cursor.getLong(idIndex)));

                    Long itemSize = cursor.isNull(sizeIndex) ? null : cursor.getLong(sizeIndex);

                    // Pré-filtrage : si les tailles diffèrent, ce n'est pas un doublon
                    if (sourceSize != null && itemSize != null && !sourceSize.equals(itemSize)) continue;

                    // Comparaison par hachage pour les doublons potentiels ; si la source ne peut
                    // pas être hachée, l'entrée courante est retenue.
                    if (sourceDigest == null) {
                        // The source is hashed lazily, at most once, and only after a candidate
                        // passes the name, type and size checks, so imports with no candidate skip
                        // hashing entirely.
                        sourceDigest = digestStream(resolver, sourceDigestUri);
                        if (sourceDigest == null) {
                            existingUri = itemUri;
                            break;
                        }
                    }
                    // An unreadable candidate hashes to null, fails the comparison and the loop
                    // moves on to the next row.
                    String existingDigest = digestStream(resolver, itemUri);
                    if (existingDigest != null && existingDigest.equals(sourceDigest)) {
                        existingUri = itemUri;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {}

        // A failed search does not stop the import: the exception is swallowed and, with no match
        // recorded, a new entry is created.
        if (existingUri != null) return existingUri; // Doublon trouvé, on retourne l'URI existante

        // 5. Détermination du dossier de destination
        String directory;
        if (ringtoneType_ == 2) directory = android.os.Environment.DIRECTORY_NOTIFICATIONS;
        else if (ringtoneType_ == 4) directory = android.os.Environment.DIRECTORY_ALARMS;
        else directory = android.os.Environment.DIRECTORY_RINGTONES; // Défaut pour les autres types

        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Audio.Media.DISPLAY_NAME, displayName);
        values.put(android.provider.MediaStore.Audio.Media.MIME_TYPE, mimeType);
        // With type 7 all three flags are set, so the entry is marked as ringtone, notification
        // and alarm at once. With type 1, 2 or 4 exactly one flag is set, and other values set
        // none.
        values.put(android.provider.MediaStore.Audio.Media.IS_RINGTONE, ringtoneType_ == 1 || ringtoneType_ == 7);
        values.put(android.provider.MediaStore.Audio.Media.IS_NOTIFICATION, ringtoneType_ == 2 || ringtoneType_ == 7);
        values.put(android.provider.MediaStore.Audio.Media.IS_ALARM, ringtoneType_ == 4 || ringtoneType_ == 7);

        final android.net.Uri insertUri = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ?
                android.provider.MediaStore.Audio.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY) :
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // 6. Insertion et copie
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            values.put(android.provider.MediaStore.Audio.Media.RELATIVE_PATH, directory);
            // IS_PENDING 1 keeps the new row hidden from other apps while bytes are written; it is
            // cleared only after the copy succeeds.
            values.put(android.provider.MediaStore.Audio.Media.IS_PENDING, 1);

            android.net.Uri newUri = contentResolver.insert(insertUri, values);
            if (newUri == null) throw new java.io.IOException("MediaStore insert failed");

            try {
                copyStream(contentResolver, ringtoneUri_, newUri);
            } catch (java.io.IOException ioException) {
                // On a failed copy the half-written row is deleted before the error is rethrown,
                // so no empty pending entry is left behind.
                contentResolver.delete(newUri, null, null);
                throw ioException;
            }

            android.content.ContentValues updateValues = new android.content.ContentValues();
            updateValues.put(android.provider.MediaStore.Audio.Media.IS_PENDING, 0);
            // Clearing IS_PENDING publishes the entry; the Uri returned is this new row, not the
            // source.
            contentResolver.update(newUri, updateValues, null, null);

            return newUri;
        } else {
            // Méthode de copie legacy pour API < 29
            java.io.File targetDir = android.os.Environment.getExternalStoragePublicDirectory(directory);
            targetDir.mkdirs();

            // The extension prefers the MIME map and falls back to the name's own suffix. For
            // bell.ogg the base is bell and ext is ogg, from the map or from the name. A name
            // starting with a dot, such as .ogg, keeps the whole name as base because dotIndex 0
            // is not stripped.
            String ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            String baseName = displayName;
            int dotIndex = displayName.lastIndexOf('.');
            if (dotIndex > 0) baseName = displayName.substring(0, dotIndex);
            if (android.text.TextUtils.isEmpty(ext)) {
                dotIndex = displayName.lastIndexOf('.');
                ext = (dotIndex < 0 || dotIndex == displayName.length() - 1) ? null : displayName.substring(dotIndex + 1);
            }
            String desiredName = android.text.TextUtils.isEmpty(ext) ? baseName : baseName + "." + ext;
            java.io.File destFile = new java.io.File(targetDir, desiredName);
            int attempt = 1;
            // Taken names get numbers: with bell.ogg present, bell (1).ogg is tried, then bell
            // (2).ogg, up to bell (999).ogg. After that the loop stops and the last candidate is
            // used whether or not it exists.
            while (destFile.exists() && attempt < 1000) {
                desiredName = android.text.TextUtils.isEmpty(ext) ? baseName + " (" + attempt + ")" : baseName + " (" + attempt + ")." + ext;
                destFile = new java.io.File(targetDir, desiredName);
                attempt++;
            }

            // Before Android 10 the target path goes in the DATA column, and the copy writes
            // through the inserted row's Uri.
            values.put(android.provider.MediaStore.Audio.Media.DATA, destFile.getAbsolutePath());
            android.net.Uri newUri = contentResolver.insert(insertUri, values);
            if (newUri == null) throw new java.io.IOException("MediaStore insert failed");

            try {
                copyStream(contentResolver, ringtoneUri_, newUri);
                return newUri;
            } catch (java.io.IOException ioException) {
                // A failed copy removes both the row and any partly written file before
                // rethrowing.
                contentResolver.delete(newUri, null, null);
                destFile.delete();
                throw ioException;
            }
        }
    }

    /** Copie d'un flux vers une Uri de destination. */
    public static void copyStream(android.content.ContentResolver contentResolver_, android.net.Uri sourceUri_, android.net.Uri targetUri_) throws java.io.IOException {
        // Utilisation de try-with-resources pour gérer l'ouverture et la fermeture
        try (java.io.InputStream inputStream = contentResolver_.openInputStream(sourceUri_);
             java.io.OutputStream outputStream = contentResolver_.openOutputStream(targetUri_)) {

            // A provider can return null instead of throwing; that case becomes an IOException, so
            // callers see a single failure type.
            if (inputStream == null || outputStream == null) {
                throw new java.io.IOException("Unable to open streams");
            }

            // Utilise un buffer de 16K pour la lecture/écriture
            final int bufferSize = 16384;
            byte[] buffer = new byte[bufferSize];
            int bytesRead;

            // read returns -1 only at end of stream. Each pass writes exactly the bytes read, so a
            // short final chunk, such as 100 of 16384 bytes, is not padded.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // Écrit la portion de données lues
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } // Le bloc try-with-resources appelle automatiquement close() sur inputStream et outputStream
        // même si une exception est levée.
    }

    /** Calcule un digest SHA-256 (hex) du contenu d'une Uri. Retourne null si échec. */
    public static String digestStream(android.content.ContentResolver resolver, android.net.Uri uri) {
        // Utilisation de try-with-resources pour gérer l'ouverture et la fermeture
        try (java.io.InputStream inputStream = resolver.openInputStream(uri)) {
            // A null stream yields null, the same as an exception, so saveRingtone treats the
            // content as unhashable.
            if (inputStream == null) {
                return null;
            }

            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[16384];
            int bytesRead;

            // Lecture du flux et mise à jour du hash
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, bytesRead);
            }

            // Finalisation du hash et conversion en chaîne hexadécimale
            byte[] digestBytes = digest.digest();
            StringBuilder sb = new StringBuilder(digestBytes.length * 2);

            for (byte b : digestBytes) {
                // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned:
                // -1 gives ff and 10 gives 0a, so a SHA-256 digest always yields 64 characters.
                sb.append(String.format("%02x", b));
            }

            return sb.toString();
        } catch (Exception ignored) { // capture Exception
            // Ignore les exceptions d'ouverture de flux, de lecture ou d'algorithme
            // et retourne null.
        }
        return null;
    }
}
