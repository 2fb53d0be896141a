/*
 * Supplies view holders and sticky-header positions for the customer-benefit list. The fragment
 * adds the rows itself, so makeCornerList adds nothing. provideViewHolder lets the base adapter
 * handle shared types first and falls back to its own switch only when the base returns null.
 * Unknown types get an empty view holder instead of causing a failure.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit;

import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;
import com.renlavel.lottedutyfree.corner.CornerListAdapter;
import com.renlavel.lottedutyfree.corner.common.viewholder.EmptyViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.viewholder.CustomerBenefitDalbeTixViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.viewholder.CustomerBenefitEventItemViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.viewholder.CustomerBenefitPrizeViewHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.viewholder.CustomerBenefitTabViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import java.util.List;

public class CustomerBenefitListAdapter extends CornerListAdapter<CustomerBenefit> implements StickyHeaders {

    public CustomerBenefitListAdapter(GlideRequests glideRequestManager) {
        super(glideRequestManager);
    }

    @Override
    public void makeCornerList(List<CornerItem> list) {
    }

    @Override
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        CornerItemViewHolder viewHolder = super.provideViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }

        switch (viewType) {
            case ItemType.CUSTOMER_BENEFIT_DALBETIX:
                return CustomerBenefitDalbeTixViewHolder.create(parent);
            case ItemType.CUSTOMER_BENEFIT_PRIZE:
                return CustomerBenefitPrizeViewHolder.create(parent);
            case ItemType.CUSTOMER_BENEFIT_TAB:
                return CustomerBenefitTabViewHolder.create(parent);
            case ItemType.CUSTOMER_BENEFIT_EVENT_ITEM:
                return CustomerBenefitEventItemViewHolder.create(parent);
            case ItemType.LISTITEM_FOOTER:
                // 푸터
                return FooterViewHolder.create(parent, "CustomerBenefit");
            default:
                return EmptyViewHolder.newInstance(parent);
        }
    }

    /**
     * Reports the tab row and the fake GNB row as sticky headers, so the
     * StickyHeadersLinearLayoutManager pins them at the top while the list scrolls past them; all
     * other types scroll normally.
     */
    @Override
    public boolean isStickyHeader(int position) {
        switch (getItemViewType(position)) {
            case ItemType.CUSTOMER_BENEFIT_TAB:
            case ItemType.LISTITEM_FAKE_GNB:
                return true;
            default:
                return false;
        }
    }
}
