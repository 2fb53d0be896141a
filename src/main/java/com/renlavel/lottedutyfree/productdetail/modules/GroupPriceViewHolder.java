/*
 * Shows a product's regular price, struck through, next to a deal price read from DealInfo, and
 * reveals the deal price only when the application reports a logged-in state. bind copies the Prd
 * and DealInfo from PrdDetailData into fields, and bindPrices formats them. The login click
 * handler also reads the prd field. The help icon and login button post events on the default
 * EventBus and do not act directly. The inherited bound flag, cleared by reset, decides whether a
 * bind redraws.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.home.modules.BaseModuleViewHolder;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.locale.UrlBuilder;
import com.renlavel.lottedutyfree.locale.binding.Bindable;
import com.renlavel.lottedutyfree.popup.event.ResultEvent;
import com.renlavel.lottedutyfree.productdetail.PrdDetailData;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.events.ShowTooltipEvent;
import com.renlavel.lottedutyfree.productdetail.util.TooltipPopup;
import com.renlavel.lottedutyfree.util.TextFormatter;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupPriceViewHolder extends BaseModuleViewHolder implements Bindable {
    private TextView normalDollarPrice;
    private TextView normalLocalPrice;
    private TextView dealDollarPrice;
    private TextView dealLocalPrice;
    private ImageView helpIcon;
    private TextView loginButton;
    /**
     * Assigned only by bind, and only when product data is also present; bindPrices and
     * updateDealVisibility dereference it and prd without null checks.
     */
    private DealInfo dealInfo;
    /**
     * Also read at click time by the login handler to build its return URL, so it holds whatever
     * product was bound last.
     */
    private Prd prd;

    public GroupPriceViewHolder(@NonNull View root) {
        super(root);
        normalDollarPrice = root.findViewById(R.id.txt_prd05_group_normal_dollar_price);
        normalLocalPrice = root.findViewById(R.id.txt_prd05_group_normal_local_price);
        dealDollarPrice = root.findViewById(R.id.txt_prd05_group_deal_dollar_price);
        dealLocalPrice = root.findViewById(R.id.txt_prd05_group_deal_local_price);
        helpIcon = root.findViewById(R.id.iv_prd05_group_help_icon);

        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               TooltipPopup tooltip = TooltipPopup.create(root.getContext());
               tooltip.setText(resources.getString(R.string.mfpd15_2_0010));

               final int[] location = new int[2];
               // Anchors the tooltip at the top centre of the icon in window coordinates; an icon
               // at x = 300 with width 40 gives x = 320.
               v.getLocationInWindow(location);
               final Point suggestPoint = new Point(location[0] + helpIcon.getWidth() / 2,
                       location[1]);
               EventBus.getDefault().post(new ShowTooltipEvent(tooltip.view, suggestPoint,
                       8));
            }
        });

        loginButton = root.findViewById(R.id.btnLogin);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginUrl = UrlBuilder.loginUrl(root.getContext());
                // Adds a returnurl query parameter built from the current prd by
                // getPrdUrlWithSource, so a login can lead back to this product; the event's
                // position 1003 is read by its subscriber.
                ResultEvent event = new ResultEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", getPrdUrlWithSource(prd)));
                event.setPosition(1003);
                EventBus.getDefault().post(event);
            }
        });
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prd04_group_price, parent, false);
        return new GroupPriceViewHolder(v);
    }

    private void updateDealVisibility() {
        // Login state is read once per call, so the deal price only appears or hides when bind
        // runs again with payloads or after reset.
        final boolean isLoggedIn = LotteApplication.getInstance().isLoggedInState();
        if(isLoggedIn) {
            dealDollarPrice.setVisibility(View.VISIBLE);
            dealLocalPrice.setVisibility(View.VISIBLE);
            // The dollar text comes from dealDscntAmtGlbl through getPriceAmount, and the local
            // text from getDscntPrice with this item's context.
            dealDollarPrice.setText(dealInfo.getPriceAmount(dealInfo.dealDscntAmtGlbl));
            dealLocalPrice.setText(dealInfo.getDscntPrice(itemView.getContext()));
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
            dealDollarPrice.setVisibility(View.GONE);
            dealLocalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * OR-ing keeps the paint's other flags, and calling it again on the same view changes nothing
     * because the strike bit is already set.
     */
    private void strikeThrough(TextView textView) {
        int paintFlags = textView.getPaint().getFlags();
        textView.getPaint().setFlags(paintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void bindPrices() {
        // The regular dollar price is formatted by DealInfo.getPriceAmount from prd.saleUntPrc,
        // while the local one goes through TextFormatter.formatPrice with prd.saleUntPrcGlbl.
        normalDollarPrice.setText(dealInfo.getPriceAmount(prd.saleUntPrc));
        strikeThrough(normalDollarPrice);
        normalLocalPrice.setText(TextFormatter.formatPrice(itemView.getContext(), prd.saleUntPrcGlbl));
        updateDealVisibility();
    }

    @Override
    public void reset() {
        // Clearing the flag makes the next bind redraw even with an empty payload list.
        this.bound = false;
    }

    @Override
    public void bind(PrdDetailData data, @NonNull List<Object> payLoads) {
        // A full bind after the first is skipped, and any non-empty payload list forces a redraw.
        if(bound && payLoads.isEmpty()) {
            return;
        }
        bound = true;

        if(data.getProductDetail() != null && data.getProductDetail().prd != null) {
            prd = data.getProductDetail().prd;

            // With a product but no deal info, prd is updated but the price views keep their old
            // text.
            if(data.getDealInfo() != null) {
                dealInfo = data.getDealInfo();
                bindPrices();
            }
        }
    }
}
