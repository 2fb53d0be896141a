/*
 * Gives a StickyItem and a View for each position of the list passed to setItems.
 */
package app.items;

import android.view.View;

import java.util.List;

public interface ItemProvider {

    void setItems(List list);

    StickyItem getItem(int position);

    View getView(int position);

}
