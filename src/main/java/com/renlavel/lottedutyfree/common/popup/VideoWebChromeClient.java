/*
 * Moves a WebView's full-screen video into a separate container and back again. onShowCustomView
 * hides the normal container, adds the player's FrameLayout to fullScreenView, and keeps that view
 * with its callback. onHideCustomView reverses this and clears the kept state. The host can send
 * the back key through onBackPressed to leave full screen first. An optional
 * ToggledFullscreenCallback is told about each switch.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class VideoWebChromeClient extends WebChromeClient {
    private View container;
    private ViewGroup fullScreenView;
    private WebView webView;
    private ToggledFullscreenCallback toggledFullscreenCallback;
    protected Activity activity;

    private FrameLayout videoViewContainer;
    private WebChromeClient.CustomViewCallback videoViewCallback;
    private boolean isVideoFullscreen;

    public VideoWebChromeClient(View container, ViewGroup fullscreenView, WebView webView) {
        this.container = container;
        this.fullScreenView = fullscreenView;
        this.webView = webView;
        this.isVideoFullscreen = false;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only FrameLayout custom views are handled. Any other view is ignored and
        // isVideoFullscreen stays false, so the hide and back handling do nothing for it.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;

            this.isVideoFullscreen = true;
            this.videoViewContainer = frameLayout;
            this.videoViewCallback = callback;

            // INVISIBLE rather than GONE keeps the container's space in the layout while the video
            // covers the screen.
            container.setVisibility(View.INVISIBLE);
            fullScreenView.addView(
                    this.videoViewContainer,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            fullScreenView.setVisibility(View.VISIBLE);

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        // The flag makes a second hide call, or one with no video shown, do nothing.
        if (this.isVideoFullscreen) {
            fullScreenView.setVisibility(View.INVISIBLE);
            fullScreenView.removeView(this.videoViewContainer);

            container.setVisibility(View.VISIBLE);

            // The callback is kept locally so the fields can be reset before any outside code
            // runs.
            WebChromeClient.CustomViewCallback callback = this.videoViewCallback;

            this.isVideoFullscreen = false;
            this.videoViewContainer = null;
            this.videoViewCallback = null;

            // Callbacks from the app's own classes are not notified
            if (callback != null &&
                    !callback.getClass().getName().contains(".lottedutyfree.")) {
                callback.onCustomViewHidden();
            }

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    /**
     * Returns true when the back press was used to leave full screen; the host should do its own
     * back handling only on false.
     */
    public boolean onBackPressed() {
        if (this.isVideoFullscreen) {
            onHideCustomView();
            return true;
        } else {
            return false;
        }
    }

    public interface ToggledFullscreenCallback {
        public void toggledFullscreen(boolean fullscreen);
    }
}
