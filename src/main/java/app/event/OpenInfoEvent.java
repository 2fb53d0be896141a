package app.event;

import android.view.View;

/**
 * The product description web view opened or closed its full text: view (also targetView) is
 * that web view, expandAll is true when it was opened in full.
 */
public class OpenInfoEvent {
    public final View view;
    public final View targetView;
    public final boolean expandAll;

    public OpenInfoEvent(View view, boolean expandAll) {
        this.view = view;
        this.targetView = view;
        this.expandAll = expandAll;
    }
}
