/*
 * Loads images into an ImageView through three levels: an in-memory LruCache keyed by URL, a file
 * copy read by LoadLocalImageTask, and a network download in loadImage. displayImage clears the
 * view and serves a memory hit at once. Otherwise it tags the view with the key and runs
 * LoadLocalImageTask, which reads the file or calls loadImage. A downloaded bitmap goes into the
 * memory cache, is written to disk by SaveBitmapTask, and is shown only if the view's tag still
 * equals the URL. The view tag is the shared state that keeps a reused view from receiving another
 * request's image.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.cashier.ReasonCallbackImpl;

import app.task.AsyncCallTask;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {
    public final LruCache memoryCache;

    private ImageLoader() {
        // Heap limit in kilobytes; one eighth of it becomes the cache budget, e.g. a 256 MB heap
        // gives 262144 KB and a 32768 KB cache.
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
        int cacheSize = (int) (maxMemory / 8);

        memoryCache = (new LruCache(cacheSize)
        {
            @Override
            public int sizeOf(Object key, Object value) {
                Bitmap bitmap = (Bitmap)value;
                // Entries are weighed in kilobytes to match cacheSize's unit; integer division
                // makes a bitmap under 1024 bytes weigh 0.
                return bitmap.getByteCount() / 1024;
            }
        });

    }

    /**
     * Loads url into view at the width:height ratio given (e.g. 375, 100), scaled to the view's
     * width, or to the screen width before the view is laid out.
     */
    public static void loadImage(ImageView view, String url, int width, int height) {
        int w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        // The requested height keeps the ratio: for w = 1080 and 375:100 it is 1080 * 100 / 375 =
        // 288. A width argument of 0 throws ArithmeticException.
        com.bumptech.glide.Glide.with(view.getContext()).load(url).override(w, w * height / width).into(view);
    }

    /**
     * Holder idiom: instance is built when this class is first touched, and JVM class
     * initialization makes that creation happen once.
     */
    public abstract static class ImageLoaderHolder {
        public static final  ImageLoader instance = new ImageLoader();
    }

    public void loadImage(final Context context, final String url, final int placeholderResId, final String fallbackText, final WeakReference imageRef, final WeakReference textRef, final ImageLoadCallback callback) {
        final ImageView image = imageRef != null && imageRef.get() != null ? (ImageView)imageRef.get() : null;
        final TextView text = textRef != null && textRef.get() != null ? (TextView)textRef.get() : null;
        // Nothing is loaded unless both views are still reachable, so a displayImage call made
        // with a null TextView never downloads.
        if (image != null && text != null) {
            // The tag records which URL this view now expects; onComplete and showFallback compare
            // against it.
            image.setTag(url);
            AsyncCallTask.runCallbackTask(new AsyncCallTask.AsyncCallback() {
                public Object compute() throws IOException {
                    HttpURLConnection conn = (HttpURLConnection)(new URL(url)).openConnection();
                    try {
                        conn.setDoInput(true);
                        conn.setConnectTimeout(5000);
                        conn.connect();
                        InputStream in = conn.getInputStream();
                        try {
                            // decodeStream yields null for data it cannot decode, which onComplete
                            // answers with showFallback.
                            Bitmap bitmap = BitmapFactory.decodeStream(in);

                            return bitmap;
                        } finally {
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }

                public void onComplete(Object taskResult) {
                    Bitmap bitmap = (Bitmap)taskResult;
                    if (bitmap == null) {
                        showFallback(imageRef, textRef, url, placeholderResId, fallbackText, callback);
                    } else {
                        // An existing entry for the URL is kept rather than replaced.
                        if (ImageLoader.getMemoryCache(ImageLoader.this).get(url) == null) {
                            ImageLoader.getMemoryCache(ImageLoader.this).put(url, bitmap);
                        }

                        if (!TextUtils.isEmpty(url)) {
                            SaveBitmapTask task = new SaveBitmapTask(bitmap, context, url);
                            AsyncCallTask.runTask((Runnable)task);
                        }

                        ImageView anotherImage = (ImageView)imageRef.get();
                        if (anotherImage == null) {
                            if (callback != null) {
                                showFallback(imageRef, textRef, url, placeholderResId, fallbackText, callback);
                            }

                        } else {

                            Object tag = anotherImage.getTag();
                            // A view given another key since the load started, such as a reused
                            // list row, must not receive this bitmap.
                            if (!(tag instanceof String) || !tag.equals(url)) {
                                if (callback != null) {
                                    showFallback(imageRef, textRef, url, placeholderResId, fallbackText, callback);
                                }

                            } else {
                                anotherImage.setImageBitmap(bitmap);
                                if (callback != null) {
                                    // The callback is cast to ReasonCallbackImpl, so any other
                                    // ImageLoadCallback implementation throws ClassCastException
                                    // here.
                                    String key = url;
                                    ((ReasonCallbackImpl) callback).onResult(key);
                                }

                            }
                        }
                    }
                }
            });
        }
    }


    public final void showFallback(WeakReference imageRef, WeakReference textRef, String cacheKey, int placeholderResId, String fallbackText, ImageLoadCallback listener) {
        ImageView imageView = (ImageView)imageRef.get();
        TextView textView = (TextView)textRef.get();
        if (imageView != null && textView != null) {
            Object tag = imageView.getTag();
            // Only a view still tagged with this key changes, so a view now serving a later
            // request is left alone.
            if (tag instanceof String && tag.equals(cacheKey)) {
                // A non-zero resource shows the placeholder image and hides the text; 0 hides the
                // image and shows fallbackText instead.
                if (placeholderResId != 0) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(placeholderResId);
                    textView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setText(fallbackText);
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (listener != null) {
                ReasonCallbackImpl callbackImpl = (ReasonCallbackImpl) listener;
            }
        }

    }
    public void displayImage(final Context context, final String cacheKey, final String fallbackText, final int placeholderResId,
                             final ImageView imageView,final TextView textView, final ImageLoadCallback listener) {
        if (imageView == null) {
            return;
        }
        // Clearing first keeps a reused view from showing its previous bitmap while this request
        // is pending, and leaves it blank when the key is empty.
        imageView.setImageResource(android.R.color.transparent);

        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        Bitmap memoryBmp = (Bitmap)memoryCache.get(cacheKey);
        if(memoryBmp != null) {
            // Tagging on a hit also replaces any pending load's key, so the tag checks discard
            // that load's result.
            imageView.setTag(cacheKey);
            imageView.setImageBitmap(memoryBmp);
            if(listener != null) {
                ReasonCallbackImpl callbackImpl = (ReasonCallbackImpl) listener;
            }
            return;
        }
        imageView.setTag(cacheKey);
        // Weak references let the views be collected while background work runs; the task also
        // receives the ImageView itself.
        final WeakReference imageRef = new WeakReference(imageView);
        final WeakReference textRef = new WeakReference(textView);
        LoadLocalImageTask loadTask = new LoadLocalImageTask(ImageLoader.this, context, cacheKey, placeholderResId, fallbackText, imageRef, textRef, listener,imageView);
        AsyncCallTask.runTask(loadTask);

    }

    public static LruCache getMemoryCache(ImageLoader loader) {
        return loader.memoryCache;
    }
}
