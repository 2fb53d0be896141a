/*
 * Static helpers for copying a bundled asset to a file path, reading a whole file into memory, and
 * converting dp to pixels. copyAssetToFile reports failure by passing a message to logError and
 * returning false. readFileBytes instead lets IOException reach the caller.
 */
package com.torveto.lottepass;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public abstract
class FileUtils {

    /**
     * 로깅 유틸리티
     */
    public static
    void logError(String msg) {
    }

    /**
     * Asset 파일을 로컬 파일로 복사
     *
     * @return 복사 성공 여부
     */
    public static
    boolean copyAssetToFile(Context context, String sAssetName, String sDestPath) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getResources().getAssets().open(sAssetName);
            // Creates or truncates the destination. A missing parent directory makes this throw,
            // and the method then returns false.
            os = new FileOutputStream(sDestPath);

            // 버퍼 복사
            if (is != null) {
                // Copies in 2 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[2048];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            }

            is.close();
            os.close();
        } catch (Exception e) {
            logError(e.getMessage() + " file copy error!");
            return false;
        } finally {
            // The finally block closes the streams even when the copy throws partway through.
            closeQuietly(is);
            closeQuietly(os);
        }
        return true;
    }

    private static
    void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static
    int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by display density and truncates toward zero. For example, 3 dp at density 1.5
        // gives 4.5, which becomes 4 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    public static
    byte[] readFileBytes(File file) throws IOException {
        byte[] data = null;
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(file, "r");
            long fileSize = f.length();
            // Rejects sizes that do not survive the int cast, because an array cannot be indexed
            // past int range.
            if ((int) fileSize != fileSize) {
                throw new IOException("File size >= 2 GB");
            }
            data = new byte[(int) fileSize];
            // readFully throws EOFException if the file shrinks before the buffer is filled.
            f.readFully(data);
        } finally {
            if (f != null) {
                f.close();
            }
        }
        return data;
    }
}
