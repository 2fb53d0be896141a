/*
 * Callback that receives the item view and its view id when a group item's checked state changes.
 */
package checkgroup;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.view.CheckedTextView;

public interface CheckedItemListener {
    void onCheckedItem(CheckedTextView checkedTextView, int id);
}
