package review2;

import android.graphics.Point;
import android.view.View;

/**
 * Asks the detail screen to show view (the sort panel) as a popup, placed at point (window
 * coordinates of the anchor).
 */
public class ReviewOptionPopUpEvent {
    public final View view;
    public final Point point;

    public ReviewOptionPopUpEvent(View view, Point point) {
        this.view = view;
        this.point = point;
    }
}
