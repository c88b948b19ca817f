package sdrw.cich.hxdwchy.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Makes a recording known to the device's media store, or removes it from there.
 * Best effort: a media store that refuses the file (newer Androids refuse paths in app
 * folders) leaves the recording in the app's storage all the same.
 */
public final class RecordStorage {
    public static void saveRecord(Context context, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
        // The entry is tied to this exact path string; removeRecord matches the same string, so
        // both calls must pass it identically.
        values.put(MediaStore.MediaColumns.DATA, path);
        try {
            // Failures are swallowed, so callers cannot tell whether the entry was added.
            context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException ignored) {
            // refused by the media store
        }
    }

    public static void removeRecord(Context context, String path) {
        try {
            // Matches rows by exact path; if none match, nothing is removed.
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (RuntimeException ignored) {
            // refused by the media store
        }
    }
}
