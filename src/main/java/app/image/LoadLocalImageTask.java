/*
 * Runnable that looks for a saved copy of the image under a fixed subdirectory of the app's files
 * directory, named by PaymentHelper.toFileName(cacheKey), and asks ImageLoader.loadImage to
 * download it when no file exists. Afterwards, if the view is still reachable and tagged with
 * cacheKey, it posts to the main looper to show the decoded bitmap or, failing that, a non-zero
 * placeholder, and reports the key through onResult.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import app.cashier.ReasonCallbackImpl;

import app.payment.PaymentHelper;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;

public class LoadLocalImageTask implements Runnable {
    public final Context context;
    public final String cacheKey;
    public final int placeholderResId;
    public final String fallbackText;
    public final WeakReference imageRef;
    public final WeakReference textRef;
    public final ImageLoadCallback listener;
    public final ImageLoader  loader;
    /**
     * Strong reference used by the posted update; imageRef only decides whether to post.
     */
    public final ImageView imageView;

    public LoadLocalImageTask(ImageLoader loader,Context context, String cacheKey, int placeholderid, String fallbackText, WeakReference imageRef, WeakReference textRef, ImageLoadCallback listener, ImageView imageView) {
        this.loader = loader;
        this.context = context;
        this.cacheKey = cacheKey;
        this.placeholderResId = placeholderid;
        this.fallbackText = fallbackText;
        this.imageRef = imageRef;
        this.textRef = textRef;
        this.listener = listener;
        this .imageView = imageView;
    }

    @Override
    public void run() {
        Bitmap localBmp = null;
        try {


            File fileDir = new File(this.context.getFilesDir(), "alipayplusclient");
            File file = new File(fileDir, PaymentHelper.toFileName(this.cacheKey));
            // An existing but undecodable file leaves localBmp null and starts no download.
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    localBmp = BitmapFactory.decodeStream(in);
                }
            } else {
                // The download proceeds separately; localBmp stays null here, so the code below
                // shows the placeholder until loadImage replaces it.
                this.loader.loadImage(this.context, this.cacheKey, this.placeholderResId, this.fallbackText, this.imageRef, this.textRef, this.listener);
            }
        } catch (Exception e) {
            // Any failure to open or read the file is logged and treated as no bitmap.
            Log.e("DefaultImageService", "getBitmapFromLocal occurs exception");
        }

        ImageView anotherImage = (ImageView)this.imageRef.get();
        if (anotherImage == null) {
            return;
        }

        Object tag = anotherImage.getTag();
        // A view tagged with another key belongs to a newer request and is left untouched.
        if (!(tag instanceof String) || !tag.equals(this.cacheKey)) {
            return;
        }

        final Bitmap bmp = localBmp;
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                // With no bitmap and placeholder 0 the view stays as displayImage left it and the
                // listener is not called.
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    if (listener != null) {
                        String key = cacheKey;

                         ((ReasonCallbackImpl) listener).onResult(key);
                     }

                } else if (placeholderResId != 0) {
                    imageView.setImageResource(placeholderResId);
                    if (listener != null) {
                        String key = cacheKey;

                         ((ReasonCallbackImpl) listener).onResult(key);
                     }

                }
            }
        });
    }
}
