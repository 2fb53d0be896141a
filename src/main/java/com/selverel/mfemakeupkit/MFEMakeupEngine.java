package com.selverel.mfemakeupkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.utils.BitmapPair;

import java.util.ArrayList;

/**
 * Plain stand-in for the makeup engine (face tracking and rendering; a native engine that is not
 * part of this build). It keeps the look, the camera settings and the callbacks it is given. A
 * photo is tracked by a simple skin-colour rule (the box of the skin-coloured pixels is the face)
 * and the look is drawn on a copy of it: each layer's product colour is blended into its region of
 * the face box (lips, cheeks, lids, lashes, brows, the whole face for foundation and concealer) by
 * the product's amount (percent) times the look's intensity. The photo and the made-up copy go to
 * the output listener (the before/after view). The camera feed is a plain frame: a solid grey bitmap
 * of the screen's size, handled as a photo and reported to the camera feed callback (after the
 * current call, as a camera's frames come); a capture returns the made-up photo or frame.
 */
public class MFEMakeupEngine {

    public enum Region {
        US, EU, CN
    }

    public interface MFEMakeupEngineErrorCallback {
        void onMakeupEngineError(ArrayList<Throwable> errors);
    }

    public interface CameraErrorCallback {
        void onCameraError(String message, Throwable throwable);
    }

    public interface ImageProcessedCallback {
        void onImageProcessed(MFETrackingData trackingData);
    }

    public interface CaptureCompletionHandler {
        void onCaptured(Bitmap withMakeup, Bitmap rawOutput);
    }

    /** Told each new output: the photo (source) and the photo with the look (result). */
    public interface OutputListener {
        void onOutput(BitmapPair output);
    }

    private final Region region;
    private final MFEMakeupEngineErrorCallback errorCallback;
    private CameraErrorCallback cameraErrorCallback;
    private ImageProcessedCallback cameraFeedCallback;
    private MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    private MFEMakeupLook look;
    private Bitmap photo;
    private MFETrackingData tracking;
    private Bitmap output;
    private OutputListener outputListener;
    private boolean running;
    private boolean cameraFeed;

    public MFEMakeupEngine(Context context, Region region, MFEMakeupEngineErrorCallback errorCallback) {
        this.region = region;
        this.errorCallback = errorCallback;
    }

    /** Nothing to load in the stand-in; onLoaded (may be null) runs at once. */
    public void loadResources(Context context, Runnable onLoaded) {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    public void setCameraErrorCallback(CameraErrorCallback callback) {
        this.cameraErrorCallback = callback;
    }

    public void setCameraParameters(Context context, MFEAndroidCameraParameters parameters) {
        this.cameraParameters = parameters;
    }

    public MFEAndroidCameraParameters getCameraParameters() {
        return cameraParameters;
    }

    public void setImageProcessedCallbackForCameraFeed(ImageProcessedCallback callback) {
        this.cameraFeedCallback = callback;
        deliverFrame();
    }

    public void setMakeupLook(MFEMakeupLook look) {
        this.look = look;
        render();
    }

    /** The before/after view that shows the output (set by its setup). */
    public void setOutputListener(OutputListener listener) {
        this.outputListener = listener;
        render();
    }

    public MFEMakeupLook getMakeupLook() {
        return look;
    }

    public void startRunningWithCamera(Activity activity) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        this.photo = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        this.photo.eraseColor(Color.GRAY);
        this.tracking = new MFETrackingData(findFace(photo));
        this.running = true;
        this.cameraFeed = true;
        render();
        deliverFrame();
    }

    /** Reports the camera frame's tracking to the camera feed callback, on the main thread after the current call. */
    private void deliverFrame() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ImageProcessedCallback callback = cameraFeedCallback;
            if (cameraFeed && running && callback != null) {
                callback.onImageProcessed(tracking);
            }
        });
    }

    /** Tracks the face of the photo (or takes the known tracking), draws the look and reports the tracking. */
    public void startRunningWithPhoto(Bitmap photo, boolean keepTracking, MFETrackingData knownTracking,
                                      ImageProcessedCallback callback) {
        this.photo = photo;
        this.cameraFeed = false;
        this.tracking = knownTracking != null ? knownTracking : new MFETrackingData(findFace(photo));
        this.running = true;
        render();
        if (callback != null) {
            callback.onImageProcessed(tracking);
        }
    }

    public void captureOutputWithCompletionHandler(CaptureCompletionHandler handler) {
        if (handler != null) {
            handler.onCaptured(output, output);
        }
    }

    /** The box of the skin-coloured pixels (sampled on a grid of about 100 x 100), or null when under 2 % are skin. */
    private static Rect findFace(Bitmap photo) {
        if (photo == null) {
            return null;
        }
        int step = Math.max(1, Math.max(photo.getWidth(), photo.getHeight()) / 100);
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1, skin = 0, all = 0;
        for (int y = 0; y < photo.getHeight(); y += step) {
            for (int x = 0; x < photo.getWidth(); x += step) {
                all++;
                if (isSkin(photo.getPixel(x, y))) {
                    skin++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return skin * 50 < all ? null : new Rect(left, top, right + 1, bottom + 1);
    }

    /** The common RGB skin rule: reddish, bright enough, not grey. */
    private static boolean isSkin(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }

    /** Draws the look on a copy of the photo and hands both to the output listener. */
    private void render() {
        if (photo == null) {
            output = null;
        } else {
            output = photo.copy(Bitmap.Config.ARGB_8888, true);
            Rect face = tracking != null ? tracking.getFaceBounds() : null;
            if (face != null && look != null) {
                paint(look.foundationLayer, face, 0.5f, 0.5f, 0.5f, 0.5f);
                paintPair(look.concealerLayer, face, 0.32f, 0.45f, 0.1f, 0.04f);
                for (MFEMakeupLayer blush : look.blushLayers) {
                    paintPair(blush, face, 0.25f, 0.58f, 0.12f, 0.08f);
                }
                for (MFEMakeupLayer shadow : look.eyeShadowLayers) {
                    paintPair(shadow, face, 0.32f, 0.36f, 0.12f, 0.05f);
                }
                for (MFEMakeupLayer liner : look.eyeLinerLayers) {
                    paintPair(liner, face, 0.32f, 0.40f, 0.12f, 0.015f);
                }
                for (MFEMakeupLayer mascara : look.mascaraLayers) {
                    paintPair(mascara, face, 0.32f, 0.39f, 0.12f, 0.02f);
                }
                paintPair(look.browLayer, face, 0.32f, 0.30f, 0.13f, 0.025f);
                paint(look.lipLinerLayer, face, 0.5f, 0.76f, 0.18f, 0.065f);
                paint(look.lipLayer, face, 0.5f, 0.76f, 0.17f, 0.06f);
            }
        }
        if (outputListener != null) {
            BitmapPair pair = new BitmapPair();
            pair.source = photo;
            pair.result = output;
            outputListener.onOutput(pair);
        }
    }

    /** The layer on the left side of the face at (cx, cy) and mirrored on the right. */
    private void paintPair(MFEMakeupLayer layer, Rect face, float cx, float cy, float rx, float ry) {
        paint(layer, face, cx, cy, rx, ry);
        paint(layer, face, 1 - cx, cy, rx, ry);
    }

    /**
     * Blends the layer's product colour into the ellipse centred at (cx, cy) with radii (rx, ry),
     * all as shares of the face box, by amount (percent; none set counts as 100) x intensity.
     */
    private void paint(MFEMakeupLayer layer, Rect face, float cx, float cy, float rx, float ry) {
        if (layer == null || layer.product == null) {
            return;
        }
        float amount = layer.product.amount > 0 ? Math.min(1f, layer.product.amount / 100f) : 1f;
        float alpha = amount * Math.max(0f, Math.min(1f, look.intensity));
        float centerX = face.left + cx * face.width(), centerY = face.top + cy * face.height();
        float radiusX = rx * face.width(), radiusY = ry * face.height();
        int left = Math.max(0, (int) (centerX - radiusX)), right = Math.min(output.getWidth(), (int) Math.ceil(centerX + radiusX));
        int top = Math.max(0, (int) (centerY - radiusY)), bottom = Math.min(output.getHeight(), (int) Math.ceil(centerY + radiusY));
        if (alpha <= 0 || radiusX <= 0 || radiusY <= 0 || left >= right || top >= bottom) {
            return;
        }
        int width = right - left, height = bottom - top, color = layer.product.color;
        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, left, top, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = (left + x + 0.5f - centerX) / radiusX, dy = (top + y + 0.5f - centerY) / radiusY;
                if (dx * dx + dy * dy <= 1) {
                    int p = pixels[y * width + x];
                    pixels[y * width + x] = Color.argb(Color.alpha(p), mix(Color.red(p), Color.red(color), alpha),
                            mix(Color.green(p), Color.green(color), alpha), mix(Color.blue(p), Color.blue(color), alpha));
                }
            }
        }
        output.setPixels(pixels, 0, width, left, top, width, height);
    }

    private static int mix(int from, int to, float share) {
        return Math.round(from + (to - from) * share);
    }

    public void onPause() {
        this.running = false;
    }

    public void onResume(Context context) {
        this.running = true;
    }

    public boolean isRunning() {
        return running;
    }
}
