/*
 * Shows the selected review filters as removable chips in a FlowLayout, one group for each
 * non-empty list in ReviewQueryOptions. Tapping a chip removes it from the layout and from its
 * list, then posts a ReviewSortEvent over EventBus carrying the panel's options. The constructor
 * only stores references. Chips are built in bind(), which swaps in the context, options and
 * layout, and show() then makes the layout visible.
 */
package reviewfilter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bundle.ViewExtensionsKt;
import app.bundle.ViewUtilsKt;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.ReviewQueryOptions;
import com.nex3z.flowlayout.FlowLayout;

import res.R;

import java.util.ArrayList;
import java.util.Iterator;

import review2.ActivityHelper;
import reviewevent.ReviewSortEvent;

public class ReviewFilterPanel {
    private Context context;
    private ReviewQueryOptions options;
    private FlowLayout flowLayout;
    private FilterOptionProvider optionProvider;
    private PrdDetailDataManager dataManager;

    private boolean pending = false;

    public ReviewFilterPanel(PrdDetailDataManager dataManager, View view, ReviewQueryOptions options, FlowLayout flowLayout) {
        this.optionProvider = new FilterOptionProvider();

        this.context = view.getContext();
        this.options = options;

        this.flowLayout = flowLayout;
        this.dataManager = dataManager;
    }

    /**
     * Clears old chips first, so repeated binds do not stack duplicates. Groups are added in a
     * fixed order, and only the optList group is flagged to post the extra clear event.
     */
    private void populateChips() {
        this.flowLayout.removeAllViews();
        if (this.options.pnmList.size() > 0) {
            this.addChipGroup(this.options.pnmList, false);
        }

        if (this.options.ordList.size() > 0) {
            this.addChipGroup(this.options.ordList, false);
        }

        if (this.options.rateList.size() > 0) {
            this.addChipGroup(this.options.getRateList(), false);
        }

        if (this.options.genderList.size() > 0) {
            this.addChipGroup(this.options.genderList, false);
        }

        if (this.options.ageList.size() > 0) {
            this.addChipGroup(this.options.getAgeList(), false);
        }

        if (this.options.optList.size() > 0) {
            this.addChipGroup(this.options.optList, true);
        }

        // When every list is empty no chip is added, and the layout's padding is set to zero.
        if (this.options.pnmList.isEmpty() && this.options.ordList.isEmpty() && this.options.rateList.isEmpty() && this.options.genderList.isEmpty() && this.options.ageList.isEmpty() && this.options.optList.isEmpty()) {
            this.flowLayout.setPadding(0, 0, 0, 0);
        }

    }

    private void addChipGroup(ArrayList items, boolean notifyOnClear) {
        if (items != null && !items.isEmpty()) {
            // A non-empty group gives the layout a 20dp top margin, which the click handler resets
            // to zero once the last chip is removed.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.flowLayout.getLayoutParams();
            params.setMargins(0, ViewUtilsKt.dpToPxTruncated(20), 0, 0);
            this.flowLayout.setLayoutParams(params);
        }

        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            // Each chip captures its own item. FilterItem has no equals override, so remove()
            // below matches this exact object.
            final FilterItem item = (FilterItem)iterator.next();
            View chipView = LayoutInflater.from(this.context).inflate(R.layout.prd_dt_rvw_chip_tag_item, this.flowLayout, false);
            ((TextView)chipView.findViewById(R.id.tagtext)).setText(item.label);
            chipView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ReviewFilterPanel.this.flowLayout.removeView(v);
                    // Either branch leaves the list without this item. Only the else branch,
                    // reached for the last item, can post the clear event.
                    if (items.size() > 1) {
                        items.remove(item);
                    } else {
                        items.clear();
                        if (notifyOnClear) {
                            // Posted only when a notifyOnClear group loses its last chip, and
                            // always before the ReviewSortEvent below.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityHelper());
                        }
                    }

                    if (ReviewFilterPanel.this.flowLayout.getChildCount() == 0) {
                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams)ReviewFilterPanel.this.flowLayout.getLayoutParams();
                        params1.setMargins(0, 0, 0, 0);
                        ReviewFilterPanel.this.flowLayout.setLayoutParams(params1);
                    }

                    // Posted on every chip tap, after the chip's list has been updated.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReviewSortEvent(ReviewFilterPanel.this.options));
                }
            });
            ViewExtensionsKt.applyHoverEffect((ViewGroup) chipView, null, null);
            this.flowLayout.addView(chipView);
        }

    }

    /**
     * Rebinds to a possibly new view, options and layout, then rebuilds all chips from the
     * options' lists.
     */
    public void bind(View view, ReviewQueryOptions options, FlowLayout flowLayout) {
        this.context = view.getContext();
        this.options = options;
        this.flowLayout = flowLayout;
        this.populateChips();
    }

    public void show() {
        this.flowLayout.setVisibility(View.VISIBLE);
    }


}
