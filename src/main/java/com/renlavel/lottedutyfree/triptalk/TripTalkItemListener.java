package com.renlavel.lottedutyfree.triptalk;

/**
 * Reports what the rows of the trip talk main list ask of their screen: a change of the list
 * layout, a post picked from the grid and a sort picked in the sort row.
 */
public interface TripTalkItemListener {

    /**
     * The sort row switched between grid and list: the view type code and its span count.
     */
    void onItemChanged(int viewType, int spanCount);

    /**
     * A post was picked: its adapter position, board number and the author's member number.
     */
    void onItemUpdated(int position, String bbcNo, String mbrNo);

    /**
     * The sort row picked an order: 0 for the latest posts, any other value for the popular ones.
     */
    void onItemRemoved(int sortPosition);
}
