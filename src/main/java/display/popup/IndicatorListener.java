/*
 * Single-method callback asking an implementer to redraw.
 */
package display.popup;

public interface IndicatorListener {
    public void redraw();
}
