package pcs;

import android.graphics.Point;
import android.view.View;

/**
 * Asks the detail screen to show view (the PCS option popup) as an overlay at point (window
 * coordinates of its anchor).
 */
public class PcsPopupEvent {
    public final View view;
    public final Point point;

    public PcsPopupEvent(View view, Point point) {
        this.view = view;
        this.point = point;
    }
}
