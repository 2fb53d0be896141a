/*
 * Adapter for the goods/benefit corner list: shared row types get view holders from the base
 * CornerListAdapter, while the banner, tab, event, filter and footer types are created here. It
 * implements StickyHeaders so StickyHeadersLinearLayoutManager pins the tab row and fake GNB row
 * while scrolling.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit;

import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.CornerListAdapter;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder.GoodsDalbeTixViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder.GoodsEventItemViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder.GoodsFilterViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder.GoodsTabViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

public class GoodsBenefitListAdapter extends CornerListAdapter<GoodsBenefit> implements StickyHeaders {

    public GoodsBenefitListAdapter(GlideRequests glideRequests) {
        super(glideRequests);
    }

    @Override
    public void makeCornerList(List<CornerItem> list) {

    }

    @Override
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        // The base class is asked first; only types it does not handle fall through to the
        // corner-specific cases, and unknown types return null.
        CornerItemViewHolder<?> viewHolder = super.provideViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }

        switch (viewType) {
            case ItemType.VIEWTYPE_GOODS_DALBETIX:
                return GoodsDalbeTixViewHolder.create(parent);
            case ItemType.VIEWTYPE_GOODS_TAB:
                return GoodsTabViewHolder.create(parent);
            case ItemType.VIEWTYPE_GOODS_EVENT_ITEM:
                return GoodsEventItemViewHolder.create(parent);
            case ItemType.VIEWTYPE_GOODS_FILTER:
                return GoodsFilterViewHolder.create(parent);
            case ItemType.LISTITEM_FOOTER:
                return FooterViewHolder.create(parent, "GoodsBenefit");
        }

        return null;
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Each position is mapped to its view type; only tab menu and fake GNB rows stick, keeping
        // the tab bar visible over the event rows.
        int viewType = getItemViewType(position);
        return viewType == ItemType.VIEWTYPE_GOODS_TAB || viewType == ItemType.LISTITEM_FAKE_GNB;
    }
}
