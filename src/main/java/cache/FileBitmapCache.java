/*
 * Stores cache entries as files named by a FileNameGenerator, writing either a raw InputStream or
 * a compressed Bitmap. Both save paths get the target from getCacheFile and write to a sibling
 * file with a .tmp suffix. They rename that file to the final name only after a reported success,
 * so the final name only ever goes to a file whose write finished. Buffer size, compression format
 * and quality are protected fields, read on each save.
 */
package cache;

import android.graphics.Bitmap;

import imagecache.BitmapDiskCache;
import ioutil.StreamUtils;
import naming.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileBitmapCache implements BitmapDiskCache {
    public static final Bitmap.CompressFormat DEFAULT_FORMAT = Bitmap.CompressFormat.PNG;
    protected static final int DEFAULT_COMPRESS_QUALITY = 100;
    protected static final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb

    protected final File cacheDir;
    protected final File fallbackDir;
    protected final FileNameGenerator fileNameGenerator;

    protected int bufferSize = DEFAULT_BUFFER_SIZE;
    protected Bitmap.CompressFormat compressFormat = DEFAULT_FORMAT;
    protected int quality = DEFAULT_COMPRESS_QUALITY;

    /**
     * cacheDir and the generator are required. fallbackDir may be null, which turns off the
     * fallback in getCacheFile.
     */
    public FileBitmapCache(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }
        this.cacheDir = cacheDir;
        this.fallbackDir = fallbackDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public boolean saveStream(String key, InputStream stream, StreamUtils.CopyListener listener) throws IOException {
        final File file = getCacheFile(key);
        final File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean loaded = false;
        // The outer finally runs even if opening the temp file or copying throws. It closes the
        // input stream, renames only on a reported success, and deletes the temp file whenever
        // loaded ends false, including after a failed rename. Any exception still propagates.
        try {
            OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile),
                    bufferSize);
            try {
                loaded = StreamUtils.copyStream(stream, os, listener, bufferSize);
            } finally {
                StreamUtils.closeQuietly(os);
            }
        } finally {
            StreamUtils.closeQuietly(stream);
            if (loaded && !tmpFile.renameTo(file)) {
                loaded = false;
            }
            if (!loaded) {
                tmpFile.delete();
            }
        }
        return loaded;
    }

    @Override
    public boolean saveBitmap(String key, Bitmap bitmap) throws FileNotFoundException {
        final File file = getCacheFile(key);
        final File tmpFile = new File(file.getAbsolutePath() + ".tmp");
        boolean savedSuccessfully = false;
        // The stream is opened before the try, so a FileNotFoundException here propagates before
        // any rename, cleanup or recycle step.
        OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile),
                bufferSize);
        try {
            savedSuccessfully = bitmap.compress(compressFormat, quality, os);
        } finally {
            StreamUtils.closeQuietly(os);
            if (savedSuccessfully && !tmpFile.renameTo(file)) {
                savedSuccessfully = false;
            }
            if (!savedSuccessfully) {
                tmpFile.delete();
            }
        }
        // The bitmap is recycled after every completed attempt, whether it succeeded or not, so
        // callers must not draw it after saving.
        bitmap.recycle();
        return savedSuccessfully;
    }

    protected File getCacheFile(String key) {
        final String fileName = fileNameGenerator.generate(key);
        File dir = cacheDir;

        // Falls back only when cacheDir is absent and mkdirs fails. If fallbackDir is null or also
        // unusable, the path still points into cacheDir.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
        	if (fallbackDir != null && (fallbackDir.exists() || fallbackDir.mkdirs())) {
                dir = fallbackDir;
            }
        }
        return new File(dir, fileName);
    }
    
    @Override
    public File get(String key) {
		return getCacheFile(key);
	}
}
