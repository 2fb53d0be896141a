package app.imagetarget;

import android.widget.ImageView;

import b1.h_2;

import com.bumptech.glide.RequestManager;

import app.res.DrawableRes2;

public abstract class ImageLoader {

    /**
     * The three option objects are created lazily, once each, and then shared by every later load
     * of that size.
     */
    public static h_2 normalOptions;

    public static h_2 largeOptions;

    public static h_2 smallOptions;

    public enum ImageSize {
        SMALL("small"),
        NORMAL("normal"),
        LARGE("large");

        ImageSize(String name) {
            this.name = name;
        }

        private String name;

    }

    private static h_2 buildLargeOptions() {
        // Each placeholder drawable is passed to both b0 and l, so both calls share one resource.
        if (largeOptions == null) {
            largeOptions = new h_2()
                    .b0(DrawableRes2.placeholderLarge).l(DrawableRes2.placeholderLarge);
        }

        return largeOptions;
    }

    private static h_2 buildNormalOptions() {
        if (normalOptions == null) {
            normalOptions = new h_2()
                    .b0(DrawableRes2.placeholderNormal).l(DrawableRes2.placeholderNormal);

        }

        return normalOptions;
    }

    /**
     * SMALL is served by the default branch. A null size throws NullPointerException from the enum
     * switch.
     */
    private static h_2 getOptions(ImageSize size) {

        switch (size) {
            case NORMAL:
                return buildNormalOptions();
            case LARGE:
                return buildLargeOptions();
            default:
                return getSmallOptions();
        }
    }

    public static h_2 getSmallOptions() {
        if (smallOptions == null) {
            smallOptions = new h_2()
                    .b0(DrawableRes2.placeholderSmall).l(DrawableRes2.placeholderSmall);
        }
        return smallOptions;
    }

    public static void loadSmall(RequestManager requestManager, ImageView view, String url) {
        loadSized(requestManager, view, url, ImageSize.SMALL);
    }

    /**
     * With a null request manager or view, nothing is loaded and no error is raised. The url is
     * handed on unchecked.
     */
    public static void loadSized(RequestManager requestManager, ImageView view,
                                 String url, ImageSize size) {
        if (requestManager == null || view == null) {
            return;
        }

        h_2 options = getOptions(size);

        requestManager.load(url)
                .a(options)
                .into(view);
    }


    public static void loadSmallBitmap(RequestManager requestManager, ImageView view, String url) {
        loadBitmapSized(requestManager, view, url, ImageSize.SMALL);
    }

    /**
     * Same as loadSized, except that d() is called on the request before the size options are
     * applied.
     */
    public static void loadBitmapSized(RequestManager requestManager, ImageView view,
                                       String url, ImageSize size) {
        if (requestManager == null || view == null) {
            return;
        }

        h_2 options = getOptions(size);

        requestManager.load(url)
                .d()
                .a(options)
                .into(view);
    }
}
