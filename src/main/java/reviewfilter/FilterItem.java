/*
 * Plain value for one filter choice: its request code, display label and list position.
 */
package reviewfilter;

public class FilterItem {
    public String code;
    public String label;
    public int position;

    public FilterItem() {
    }

    public FilterItem(String code, String label, int position) {
        this.code = code;
        this.label = label;
        this.position = position;
    }
}
