/*
 * Wraps fullscreen inset handling and back-navigation registration so that callers never call
 * platform APIs newer than the running device. Each static entry point checks
 * Build.VERSION.SDK_INT before delegating to a nested holder class, so the newer types are only
 * referenced on API 30 or 33 and later. registerBackCallback returns an opaque handle that must be
 * passed back to unregisterBackCallback. Below API 33 that handle is null, and unregistering does
 * nothing.
 */
package com.torveto.lottepass;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// Fullscreen insets handling and back callbacks, each kept behind its own API level guard.
abstract
class ActivityInsets {

    /**
     * Below API 30 this does nothing, and the window keeps its default layout.
     */
    static void enableFullscreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsApi30.applyFullscreen(activity);
        }
    }

    // Returns the registered callback as a handle, or null below API 33.
    static Object registerBackCallback(Activity activity, Runnable onBack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return BackCallbackApi33.registerCallback(activity, onBack);
        }
        return null;
    }

    static void unregisterBackCallback(Activity activity, Object handle) {
        // A null handle means nothing was registered, so there is nothing to remove.
        if (handle == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackApi33.unregisterCallback(activity, handle);
        }
    }

    // API 30+: draw behind system bars, hide the status bar and pad the content by the insets.
    abstract
    private static class InsetsApi30 {

        static void applyFullscreen(Activity activity) {
            final Window w = activity.getWindow();
            // Lets the content lay out under the system bars. The listener below then pads it back
            // in by the insets.
            w.setDecorFitsSystemWindows(false);
            final WindowInsetsController ctrl = w.getInsetsController();
            // When no controller is available, the status bar stays visible but the padding is
            // still applied.
            if (ctrl != null) {
                ctrl.hide(WindowInsets.Type.statusBars());
            }
            final View content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public
                WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Combines the system bar and display cutout insets so the content clears both
                    // on every side.
                    final Insets s = insets.getInsets(
                            WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                    v.setPadding(s.left, s.top, s.right, s.bottom);
                    // Returns the insets unconsumed so child views still receive them.
                    return insets;
                }
            });
            // Forces an insets pass now, so the padding does not wait for the next layout change.
            content.requestApplyInsets();
        }
    }

    // API 33+: on-back-invoked callback registration.
    abstract
    private static class BackCallbackApi33 {

        static Object registerCallback(Activity activity, Runnable onBack) {
            final OnBackInvokedCallback cb = new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    onBack.run();
                }
            };
            activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
            // The callback object itself is the handle. unregisterCallback casts it back, so only
            // values returned here may be passed in.
            return cb;
        }

        static void unregisterCallback(Activity activity, Object handle) {
            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(
                    (OnBackInvokedCallback) handle);
        }
    }
}
