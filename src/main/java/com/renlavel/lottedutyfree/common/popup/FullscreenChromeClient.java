/*
 * Shows a page's fullscreen custom view, such as a video, by hiding the normal content view and
 * putting the custom view into a separate container, then restores the content on hide. The flag,
 * the shown view and its callback are set together on show and cleared together on hide.
 * hideCustomViewIfShowing lets a back-press handler leave fullscreen first, and an optional
 * listener hears each change so the host can adjust, for example its orientation.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient {
    /**
     * True from an accepted onShowCustomView until the next onHideCustomView, which returns early
     * when it is false.
     */
    private boolean inCustomView;

    private View contentView;
    private ViewGroup customContainer;
    private FrameLayout customView;
    private CustomViewCallback customViewCallback;
    private WebView webView;

    private FullscreenListener listener;

    public FullscreenChromeClient(View contentView, ViewGroup custom, WebView webView) {
        this.contentView = contentView;
        this.customContainer = custom;
        this.webView = webView;
        inCustomView = false;
    }

    /**
     * inCustomView 여부를 따라서 onHideCustomView()를 실행하고 실행여부를 반환합니다.
     * 이 메소드를 BackPress 에서 사용합니다.
     *
     */
    public boolean hideCustomViewIfShowing() {
        // Returns true only when a custom view was showing and has just been hidden, so the caller
        // knows the back press was used.
        if (inCustomView) {
            onHideCustomView();
            return true;
        }

        return false;
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.listener = listener;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A blank 10 by 10 bitmap replaces the default poster drawn before a video starts.
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onHideCustomView() {
        if (!inCustomView) {
            return;
        }

        customContainer.setVisibility(View.INVISIBLE);
        customContainer.removeView(customView);

        contentView.setVisibility(View.VISIBLE);

        CustomViewCallback callback = customViewCallback;

        // State is cleared before the callback, so a hide that the callback sets off is a no-op and
        // hideCustomViewIfShowing returns false from now on.
        inCustomView = false;
        customView = null;
        customViewCallback = null;

        if (callback != null) {
            String className = callback.getClass().getName();
            if (!className.contains(".lottedutyfree.")) {
                callback.onCustomViewHidden();
            }
        }

        if (listener != null) {
            listener.onFullscreenChanged(false);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not FrameLayouts are ignored: no state is stored, nothing is shown and
        // the listener is not told.
        if (!(view instanceof FrameLayout)) {
            return;
        }

        FrameLayout content = (FrameLayout) view;

        inCustomView = true;
        customView = content;
        customViewCallback = callback;

        contentView.setVisibility(View.INVISIBLE);

        // MATCH_PARENT both ways makes the custom view fill the container.
        customContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customContainer.setVisibility(View.VISIBLE);

        if (listener != null) {
            listener.onFullscreenChanged(true);
        }
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean inFullscreen);
    }
}
