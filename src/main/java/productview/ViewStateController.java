/*
 * Groups a loading toggle, clear, update, a count, an enabled flag and a label.
 */
package productview;

public interface ViewStateController {
    void setLoading(boolean loading);

    void clear();

    int getCount();

    void update();

    boolean isEnabled();

    String getLabel();
}
