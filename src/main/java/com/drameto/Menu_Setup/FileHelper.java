package com.drameto.Menu_Setup;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把文件选择器返回的 Uri 转成文件路径 | Turns the Uri that the file picker returns into a file path.
 */
public class FileHelper {

    public static String getPath(Context context, Uri uri) {
        // A file Uri already carries its path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A provider that still exposes the file's path gives it in the DATA column.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor or a cursor with no rows falls through to copying the content.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The column can be missing, giving -1, or null for this row.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Otherwise the content is copied into the cache folder and that copy's path is used.
        File copy = new File(context.getCacheDir(), uri.getLastPathSegment() == null ? "picked_file" : new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            // Stops when read returns -1 or 0; a null stream copies nothing.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy.getPath();
    }
}
