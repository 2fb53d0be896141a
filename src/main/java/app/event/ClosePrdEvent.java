package app.event;

import android.view.View;

/**
 * The product description web view asked to fold: view is that web view.
 */
public class ClosePrdEvent {
    public final View view;
    public final boolean expandAll;

    public ClosePrdEvent(View view, boolean expandAll) {
        this.view = view;
        this.expandAll = expandAll;
    }
}
