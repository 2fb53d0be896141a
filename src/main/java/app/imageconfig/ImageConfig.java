/*
 * Bundles the image pipeline's shared parts as public fields: the decoder, downloader, scaler,
 * processor, filter, transformers and a set of fixed-size and LRU buffers. The constructor builds
 * each one from the same two size arguments. It passes byte 2 to the components and to the
 * display, thumbnail and preview buffers, and byte 1 to the remaining buffers. cacheManager is not
 * assigned here, so it stays null until a caller sets it.
 */
package app.imageconfig;

import app.memory.FixedSizeCache;
import app.memory.LruCache2;

import app.loader.BitmapDecoder;
import app.loader.ImageDownloader;
import app.loader.ImageScaler;

import app.processor.ImageProcessor;

import app.filter.ImageFilter;

import app.transform.BufferedTransformer;
import app.transform.ImageTransformer;

import app.cache.CacheManager;

public class ImageConfig implements Cloneable {

    public CacheManager cacheManager;
    public BitmapDecoder bitmapDecoder;
    public ImageDownloader imageDownloader;
    public ImageScaler imageScaler;
    public ImageProcessor imageProcessor;

    public FixedSizeCache displayBuffer, loadBuffer, outputBuffer;
    public LruCache2 baseBuffer, cacheBuffer, maskBuffer,
            borderBuffer, overlayBuffer, thumbnailBuffer, previewBuffer;

    public ImageFilter imageFilter;
    public ImageTransformer transformer;
    public BufferedTransformer bufferedTransformer;

    public ImageConfig(int wOf,int hOf) {
        bitmapDecoder = new BitmapDecoder(wOf, hOf, (byte) 2);
        imageDownloader = new ImageDownloader(wOf, hOf, (byte) 2);
        imageScaler = new ImageScaler(wOf, hOf, (byte) 2);
        imageProcessor = new ImageProcessor(wOf, hOf, (byte) 2);

        displayBuffer = new FixedSizeCache(wOf, hOf, (byte) 2);
        imageFilter = new ImageFilter(wOf, hOf, (byte) 2);

        thumbnailBuffer = new LruCache2(wOf, hOf, (byte) 2);
        previewBuffer = new LruCache2(wOf, hOf, (byte) 2);

        transformer = new ImageTransformer(wOf, hOf, (byte) 2);
        // Shares displayBuffer rather than getting its own, so displayBuffer must be built before
        // this line or null would be passed in.
        bufferedTransformer = new BufferedTransformer(wOf, hOf, (byte) 2, displayBuffer);

        loadBuffer = new FixedSizeCache(wOf, hOf, (byte) 1);
        outputBuffer = new FixedSizeCache(wOf, hOf, (byte) 1);

        maskBuffer = new LruCache2(wOf, hOf, (byte) 1);
        borderBuffer = new LruCache2(wOf, hOf, (byte) 1);
        overlayBuffer = new LruCache2(wOf, hOf, (byte) 1);
        cacheBuffer = new LruCache2(wOf, hOf, (byte) 1);
        baseBuffer = new LruCache2(wOf, hOf, (byte) 1);

        // Must run after cacheBuffer is created above, or it would dereference null; only this
        // buffer gets the flag.
        cacheBuffer.setFlag(new Boolean(false));
    }

}
