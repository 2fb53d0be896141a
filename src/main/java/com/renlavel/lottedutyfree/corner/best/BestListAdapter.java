/*
 * Maps the best corner's view types to view holders for a RecyclerView list, and tells a
 * sticky-header layout which rows stay pinned. provideViewHolder asks the CornerListAdapter parent
 * first, so only types the parent does not handle reach the switch here. The Glide request manager
 * given to the constructor is passed straight to the parent. isStickyHeader works from the view
 * type of each position, so a row pins because of its kind, not its place.
 */
package com.renlavel.lottedutyfree.corner.best;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.CornerListAdapter;
import com.renlavel.lottedutyfree.corner.best.viewholder.BestBrandDividerViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.BrandCategoryViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.BrandHeaderViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.BrandItemViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.ProductCategoryViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.ProductFilterViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.ProductItemFooterViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.ProductItemViewHolder;
import com.renlavel.lottedutyfree.corner.best.viewholder.TabViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.NoItemViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.TitleViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

public class BestListAdapter extends CornerListAdapter<Best> implements StickyHeaders {

    /**
     * The Glide request manager is handed to the parent unchanged; this class keeps no reference
     * of its own.
     */
    public BestListAdapter(GlideRequests glideManager) {
        super(glideManager);
    }

    @Override
    public void makeCornerList(@NonNull List<CornerItem> list) {

    }

    @Nullable
    @Override
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        // Parent holders take precedence: a type the parent recognises returns here and never
        // reaches the switch, so a case below for such a type would never run.
        CornerItemViewHolder<?> viewHolder = super.provideViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }
        // Each case inflates a new holder against parent; a type with no case falls out of the
        // switch and yields null, which the @Nullable return allows.
        switch (viewType) {
            case ItemType.LISTITEM_TITILE:
                return TitleViewHolder.create(parent);
            case ItemType.BEST_TAB:
                return TabViewHolder.create(parent);
            case ItemType.BEST_PRODUCT_CATEGORY:
                return ProductCategoryViewHolder.newInstance(parent);
            case ItemType.BEST_PRODUCT_FILTER:
                return ProductFilterViewHolder.newInstance(parent);
            case ItemType.BEST_PRODUCT_ITEM:
                return ProductItemViewHolder.create(parent);
            case ItemType.BEST_PRODUCT_LIST_FOOTER:
                return ProductItemFooterViewHolder.newInstance(parent);
            case ItemType.BEST_BRAND_CATEGORY:
                return BrandCategoryViewHolder.newInstance(parent);
            case ItemType.BEST_BRAND_TITLE:
                return BrandHeaderViewHolder.newInstance(parent);
            case ItemType.BEST_BRAND_ITEM:
                return BrandItemViewHolder.newInstance(parent);
            case ItemType.BEST_BRAND_DIVIDER:
                return BestBrandDividerViewHolder.newInstance(parent);
            case ItemType.LISTITEM_NO_ITEMS:
                return NoItemViewHolder.create(parent);
            case ItemType.LISTITEM_FOOTER:
                // The shared footer holder is given a fixed label string for this corner as its
                // second argument.
                return FooterViewHolder.create(parent, "BestShop");
        }
        return null;
    }

    @Override
    public boolean isStickyHeader(int position) {
        // The position is turned into its view type, so any row typed BEST_TAB (1002) is pinned
        // wherever it sits in the list; rows of view type 101 are pinned as well.
        int itemViewType = getItemViewType(position);
        return itemViewType == ItemType.BEST_TAB || itemViewType == 101;
    }
}
