package anchor;

import android.graphics.Point;
import android.view.View;

/**
 * Asks the detail screen to show view as an overlay anchored at point (window coordinates).
 * pageHeight is the height the tooltip's web page reported, when known.
 */
public class AnchorHolder {
    public final View view;
    public final Point point;
    public final String pageHeight;

    public AnchorHolder(View view, Point point) {
        this(view, point, null);
    }

    public AnchorHolder(View view, Point point, String pageHeight) {
        this.view = view;
        this.point = point;
        this.pageHeight = pageHeight;
    }
}
