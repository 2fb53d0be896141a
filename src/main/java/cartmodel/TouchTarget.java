/*
 * Holds a view, a point and a text label together as one touch target record.
 */
package cartmodel;

import android.graphics.Point;
import android.view.View;

public class TouchTarget {
    public View view;
    public Point point;
    public String label;

    public TouchTarget(View view, Point point, String label) {
        this.view = view;
        this.point = point;
        this.label = label;
    }
}
