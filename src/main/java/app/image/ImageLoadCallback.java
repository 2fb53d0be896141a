package app.image;

/**
 * Told by ImageLoader when an image was shown, with its cache key (the image URL).
 */
public interface ImageLoadCallback {
    void onResult(String key);
}
