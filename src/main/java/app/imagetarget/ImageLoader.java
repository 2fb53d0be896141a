/*
 * Loads image URLs into ImageViews through a Glide RequestManager, using one of three
 * RequestOptions chosen by size so each size shows its own placeholder while loading and on error.
 * loadSized and loadBitmapSized share the same option lookup and differ only in that the bitmap
 * path calls dontAnimate. Each option set is created on first request and the same instance is
 * reused afterwards.
 */
package app.imagetarget;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.RequestManager;

import app.res.DrawableRes2;

public abstract class ImageLoader {

    /**
     * Cached options per size, null until first requested; since the fields are public, a non-null
     * value assigned elsewhere is returned as is.
     */
    public static RequestOptions normalOptions;

    public static RequestOptions largeOptions;

    public static RequestOptions smallOptions;

    public enum ImageSize {
        SMALL("small"),
        NORMAL("normal"),
        LARGE("large");

        ImageSize(String name) {
            this.name = name;
        }

        private String name;

    }

    private static RequestOptions buildLargeOptions() {
        // Each placeholder drawable is passed to both placeholder and error, so both share one resource.
        if (largeOptions == null) {
            largeOptions = new RequestOptions()
                    .placeholder(DrawableRes2.placeholderLarge).error(DrawableRes2.placeholderLarge);
        }

        return largeOptions;
    }

    private static RequestOptions buildNormalOptions() {
        if (normalOptions == null) {
            normalOptions = new RequestOptions()
                    .placeholder(DrawableRes2.placeholderNormal).error(DrawableRes2.placeholderNormal);

        }

        return normalOptions;
    }

    /**
     * NORMAL and LARGE go to their own builders; SMALL falls to the default branch. A null size
     * throws NullPointerException at the switch.
     */
    private static RequestOptions getOptions(ImageSize size) {

        switch (size) {
            case NORMAL:
                return buildNormalOptions();
            case LARGE:
                return buildLargeOptions();
            default:
                return getSmallOptions();
        }
    }

    /**
     * The only options getter that is public; it builds the small options on first call and
     * returns that same instance on every later call.
     */
    public static RequestOptions getSmallOptions() {
        if (smallOptions == null) {
            smallOptions = new RequestOptions()
                    .placeholder(DrawableRes2.placeholderSmall).error(DrawableRes2.placeholderSmall);
        }
        return smallOptions;
    }

    public static void loadSmall(RequestManager requestManager, ImageView view, String url) {
        loadSized(requestManager, view, url, ImageSize.SMALL);
    }

    public static void loadSized(RequestManager requestManager, ImageView view,
                                 String url, ImageSize size) {
        // A null manager or view turns the call into a silent no-op, while a null url is still
        // passed on to Glide.
        if (requestManager == null || view == null) {
            return;
        }

        RequestOptions options = getOptions(size);

        requestManager.load(url)
                .apply(options)
                .into(view);
    }


    public static void loadSmallBitmap(RequestManager requestManager, ImageView view, String url) {
        loadBitmapSized(requestManager, view, url, ImageSize.SMALL);
    }

    /**
     * Same flow as loadSized, but dontAnimate makes the image appear without a transition.
     */
    public static void loadBitmapSized(RequestManager requestManager, ImageView view,
                                       String url, ImageSize size) {
        if (requestManager == null || view == null) {
            return;
        }

        RequestOptions options = getOptions(size);

        requestManager.load(url)
                .dontAnimate()
                .apply(options)
                .into(view);
    }
}
