/*
 * Shows a fixed prize row that needs no data, so bindItem leaves it unchanged. Its click handler
 * is attached by the matching binding class to the btn_find_prize_winner button. A click records
 * an analytics event, then posts a QueryParam for the base URL plus "customer/wAncm" on the
 * default EventBus.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class CustomerBenefitPrizeViewHolder extends CornerViewHolder<CustomerBenefit> {
    public CustomerBenefitPrizeViewHolder(View itemView) {
        super(itemView);
    }

    public static CornerViewHolder<CustomerBenefit> create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_prize,
                        parent,
                        false);
        return new CustomerBenefitPrizeViewHolder(root);
    }

    /**
     * Left empty because the layout shows no per-item data.
     */
    @Override
    public void bindItem(CustomerBenefit source, CornerItem dataModel) {

    }

    /**
     * No id is given here; the binding class attaches this method to btn_find_prize_winner.
     */
    @OnClick
    public void onViewClicked() {
        CornerAnalytics.trackWinnerCheck();
        // Analytics is recorded before navigation is posted.
        String url = ServerUrls.buildBaseUrl(itemView.getContext(),true,true) + "customer/wAncm";
        EventBus.getDefault().post(new QueryParam(url));
    }
}
