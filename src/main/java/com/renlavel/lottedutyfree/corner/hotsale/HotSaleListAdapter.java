/*
 * Builds the row views for the hot-sale corner list and ties time-sale timers to whether their
 * rows are on the window. For each view type the base adapter is asked first, and only when it
 * yields nothing does this adapter create the shared title, filter, category, product and footer
 * holders or one of the three hot-sale holders. When a time-sale holder is attached, its timer is
 * started; when it is detached, the timer is stopped. As a result, timers run only between those
 * two callbacks.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import androidx.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.common.data.sub_data.HotSale;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.CornerListAdapter;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FilterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.ProductUnitStyleViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.TitleViewHolder;
import com.renlavel.lottedutyfree.corner.hotsale.viewholder.HotSaleExclusivePromotionViewHolder;
import com.renlavel.lottedutyfree.corner.hotsale.viewholder.HotSaleBradaRoViewHolder;
import com.renlavel.lottedutyfree.corner.hotsale.viewholder.HotSaleTodaySpecialViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

public class HotSaleListAdapter extends CornerListAdapter<HotSale> {
    private static final String TAG = "HotSaleListAdapter";

    public HotSaleListAdapter(GlideRequests glideRequestManager) {
        super(glideRequestManager);
    }

    @Override
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        // Taking the base holder first means a view type the base adapter already handles is never
        // replaced here.
        CornerItemViewHolder<?> supervh = super.provideViewHolder(parent, viewType);
        if (supervh != null) {
            return supervh;
        }

        CornerItemViewHolder<?> vh = null;
        switch (viewType) {
            // These cases handle the shared types declared in ItemTypeBase, reached through the
            // hot-sale ItemType subclass.
            case ItemType.LISTITEM_TITILE: { // header
                vh = TitleViewHolder.create(parent);
                break;
            }
            case ItemType.LISTITEM_FILTER: { // filter
                vh = FilterViewHolder.create(parent);
                break;
            }
            case ItemType.LISTITEM_CATEGORY: { // category
                vh = CategoryViewHolder.create(parent);
                break;
            }
            case ItemType.LISTITEM_PRODUCT_INLINE: // product unit (list)
                vh = ProductUnitStyleViewHolder.newInstanceListStyle(parent);
                break;
            case ItemType.LISTITEM_PRODUCT_GRID: // product unit (grid)
                vh = ProductUnitStyleViewHolder.newInstanceGridStyle(parent);
                break;
            case ItemType.LISTITEM_FOOTER: // footer
                // Footer rows are labelled with the fixed string "HotSale".
                vh = FooterViewHolder.create(parent, "HotSale");
                break;
            case ItemType.LISTITEM_TODAY_SPECIAL:
                vh = HotSaleTodaySpecialViewHolder.create(parent);
                break;
            case ItemType.LISTITEM_TIME_SALE:
                // handler is inherited from the base adapter and passed to the time-sale holder,
                // the only holder here that receives it.
                vh = HotSaleBradaRoViewHolder.create(parent, handler);
                break;
            case ItemType.LISTITEM_EXCLUSIVE_PROMOTION:
                vh = HotSaleExclusivePromotionViewHolder.create(parent);
                break;
        }
        // A view type matched neither by the base adapter nor by any case above leaves vh null, so
        // null is returned.
        return vh;
    }

    /**
     * 타임세일 몇몇 아이템만 표시 후 화면에서 사라지면 타이머를 수행하면 안됨.
     * onViewDetachedFromWindow 연동으로 인해 뷰홀더가 각자
     */
    @Override
    public void onViewAttachedToWindow(@NonNull CornerItemViewHolder<HotSale> holder) {
        super.onViewAttachedToWindow(holder);
        // Only time-sale holders carry a timer; every other holder gets just the base attach
        // handling.
        if (holder instanceof HotSaleBradaRoViewHolder) {
            HotSaleBradaRoViewHolder viewHolder = (HotSaleBradaRoViewHolder) holder;
            viewHolder.startTimer();
            Log.d(TAG, "startTimer");
        }
    }


    /**
     * 타임세일 몇몇 아이템만 표시 후 화면에서 사라지면 타이머를 수행하면 안됨.
     * onViewAttachedToWindow 연동으로 인해 뷰홀더가 각자
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull CornerItemViewHolder<HotSale> holder) {
        super.onViewDetachedFromWindow(holder);
        // Mirrors the attach check, so each timer started on attach is stopped when the same
        // holder leaves the window.
        if (holder instanceof HotSaleBradaRoViewHolder) {
            HotSaleBradaRoViewHolder viewHolder = (HotSaleBradaRoViewHolder) holder;
            viewHolder.stopTimer();
            Log.d(TAG, "stopTimer");
        }
    }

    @Override
    public void makeCornerList(List<CornerItem> corner) {

    }

}
