/*
 * Concrete FileBitmapCache with no added behaviour; it only forwards its three constructor
 * arguments.
 */
package cache;

import java.io.File;

import naming.FileNameGenerator;

public class FileBitmapCacheImpl extends FileBitmapCache {
    public FileBitmapCacheImpl(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, fallbackDir, fileNameGenerator);
    }
}
