package anchor;

import android.graphics.Point;
import android.view.View;

/**
 * Asks the detail screen to show view (a coupon popup with an arrow) anchored at point (window
 * coordinates).
 */
public class ArrowAnchor {
    public final View view;
    public final Point point;

    public ArrowAnchor(View view, Point point) {
        this.view = view;
        this.point = point;
    }
}
