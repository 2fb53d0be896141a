/*
 * Builds the before-shop list's rows and keeps the tab bar scrolling in step with its sticky copy.
 * provideViewHolder lets the superclass create holders first and only builds shopping-corner
 * holders for view types it leaves unhandled. Tab holders and the sticky header view share one
 * ScrollSynchronizer. The header is attached to it when set up and detached on teardown.
 * Departure-info rows stop their countdown when they leave the window.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.common.data.sub_data.BeforeShop;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.CornerListAdapter;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.BeforeShopTabViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.DepartInfoTypeAViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.FilterViewHolder;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.ScrollSynchronizer;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitStyleViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.TitleViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

/**
 * 면세점쇼핑 목록 어댑터<br>
 */
public class BeforeShopListAdapter extends CornerListAdapter<BeforeShop> implements StickyHeaders{

    /**
     * One instance per adapter, handed to every tab holder at creation, with the sticky header
     * attached as its second scroll view, so their horizontal positions are linked.
     */
    private ScrollSynchronizer syncManager = new ScrollSynchronizer();
    private String TAG = BeforeShopListAdapter.class.getSimpleName();

    public BeforeShopListAdapter(GlideRequests glideRequests) {
        super(glideRequests);
    }

    @Override
    public void makeCornerList(List<CornerItem> cornerItems) {

    }

    @Override
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {

        // The superclass gets first claim on every view type. The switch below runs only when it
        // returns null, and a type matched by neither still yields null.
        CornerItemViewHolder<?> holder = super.provideViewHolder(parent, viewType);
        if(holder == null) {
            switch (viewType) {
            case ItemType.BEFORE_SHOP_DEPART_INFO:
                // The departure-info holder is the only one here given the inherited handler.
                return DepartInfoTypeAViewHolder.Factory.create(parent, handler);
            case ItemType.LISTITEM_PRODUCT_INLINE:
                // Inline and grid product rows come from the same holder class, differing only in
                // the style factory chosen by view type.
                return ProductUnitStyleViewHolder.newInstanceListStyle(parent);
            case ItemType.LISTITEM_PRODUCT_GRID:
                return ProductUnitStyleViewHolder.newInstanceGridStyle(parent);
            case ItemType.BEFORE_SHOP_PRODUCT_FILTER:
                return FilterViewHolder.createViewHolder(parent);
            case ItemType.LISTITEM_TITILE:
                return TitleViewHolder.create(parent);
            case ItemType.BEFORE_SHOP_TAB:
                // Every tab holder shares this adapter's single ScrollSynchronizer with the sticky header.
                return BeforeShopTabViewHolder.inflateViewHolder(parent, syncManager);
            case ItemType.LISTITEM_FOOTER:
                return FooterViewHolder.create(parent, "BeforeShop");
            }
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CornerItemViewHolder<BeforeShop> holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CornerItemViewHolder<BeforeShop> holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping the countdown on detach keeps a row that has scrolled off screen from
        // continuing to run its timer.
        if(holder instanceof DepartInfoTypeAViewHolder){
            DepartInfoTypeAViewHolder departInfoTypeAViewHolder = (DepartInfoTypeAViewHolder) holder;
            departInfoTypeAViewHolder.stopCountdown();
        }
    }


    @Override
    public boolean isStickyHeader(int position) {
        // Stickiness is decided purely by view type: tab rows and type 101 pin to the top, and
        // every other row scrolls normally.
        final int itemViewType = getItemViewType(position);
        final boolean isHeader = itemViewType == ItemType.BEFORE_SHOP_TAB || itemViewType == 101;
        return isHeader;
    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        // The superclass setup runs before the header is linked to the synchronizer.
        super.setupStickyHeaderView(stickyHeader);

        // Only a HorizontalScrollView header is attached to the ScrollSynchronizer the tab holders use.
        if (stickyHeader instanceof HorizontalScrollView) {
            syncManager.attachSecondScrollView((HorizontalScrollView) stickyHeader);
        }

    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        super.teardownStickyHeaderView(stickyHeader);

        // Detached on teardown so the ScrollSynchronizer stops holding a header that is no longer shown.
        if (stickyHeader instanceof HorizontalScrollView) {
            syncManager.detachSecondScrollView((HorizontalScrollView) stickyHeader);
        }
    }
}
