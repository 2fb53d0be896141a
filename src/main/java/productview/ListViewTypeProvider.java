/*
 * Exposes two integer list view types plus a list id and a detail string.
 */
package productview;

public interface ListViewTypeProvider {
    int getListViewType();

    int getListViewTypeNew();

    String getListId();

    String getListDetail();
}
