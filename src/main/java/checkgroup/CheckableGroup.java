/*
 * Ties CheckedTextViews into a single-choice group. Clicking an item calls setCheckedState(true,
 * true) on it. The check-change callback notifies the listener and then, through
 * updateCheckedState, checks the item whose id matches and unchecks all the others.
 * setCheckedIndex selects by position and uses setChecked instead.
 */
package checkgroup;

import android.view.View;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.view.CheckedTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckableGroup {

    /**
     * Optional; while it is null, checked-state changes are not reported.
     */
    CheckedItemListener listener;
    /**
     * Kept in constructor order, which is the order setCheckedIndex counts in.
     */
    ArrayList<CheckedTextView> items = new ArrayList();

    public CheckableGroup(CheckedTextView... checkedTextViews) {
        for (CheckedTextView checkedTextView : checkedTextViews) {
            this.items.add(checkedTextView);
            checkedTextView.setOnCheckedChangeListener((view, checked) -> CheckableGroup.this.onItemChecked(view, checked));
            checkedTextView.setOnClickListener(view -> CheckableGroup.this.onItemClicked(checkedTextView, view));
        }
    }

    /**
     * The listener gets the view and its id but not the checked flag, and it is called before the
     * group updates the other items.
     */
    private void onItemChecked(CheckedTextView checkedTextView, boolean checked) {
        CheckedItemListener checkedItemListener = this.listener;
        if (checkedItemListener != null) {
            checkedItemListener.onCheckedItem(checkedTextView, checkedTextView.getId());
        }
        updateCheckedState(checkedTextView, checked);
    }

    private static void onItemClicked(CheckedTextView checkedTextView, View view) {
        checkedTextView.setCheckedState(true, true);
    }

    private void updateCheckedState(View view, boolean checked) {
        Iterator<CheckedTextView> it = this.items.iterator();
        while (it.hasNext()) {
            CheckedTextView next = it.next();
            // Matches by view id, so items that share an id are all checked together.
            if (next.getId() == view.getId()) {
                next.setCheckedState(true, false);
            } else {
                next.setCheckedState(false, false);
            }
        }
    }

    public void setCheckedIndex(int checkedIndex) {
        ArrayList<CheckedTextView> arrayList = this.items;
        // Out-of-range indexes change nothing. With three items, index 3 is ignored, while index 1
        // checks the second item and unchecks the first and third.
        if (arrayList != null && checkedIndex >= 0 && checkedIndex < arrayList.size()) {
            for (int index = 0; index < this.items.size(); index++) {
                CheckedTextView checkedTextView = this.items.get(index);
                if (index == checkedIndex) {
                    checkedTextView.setChecked(true);
                } else {
                    checkedTextView.setChecked(false);
                }
            }
        }
    }

    public void setListener(CheckedItemListener checkedItemListener) {
        this.listener = checkedItemListener;
    }
}
