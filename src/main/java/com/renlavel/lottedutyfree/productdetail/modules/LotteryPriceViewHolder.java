/*
 * Shows a product's regular price, struck through, beside a sale price taken from DealInfo, and
 * shows the sale price only to a logged-in user. Otherwise it shows a login button that posts a
 * ResultEvent. bind stores the Prd and DealInfo from PrdDetailData in fields, and bindPrices turns
 * them into text. The login handler reads prd when it is clicked. The inherited bound flag,
 * cleared by reset, skips a redraw on repeat binds without payloads.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.home.modules.BaseModuleViewHolder;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renlavel.lottedutyfree.util.TextFormatter;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LotteryPriceViewHolder extends BaseModuleViewHolder implements Bindable {
    private TextView normalDollarPrice;
    private TextView normalLocalPrice;
    private TextView saleDollarPrice;
    private TextView saleLocalPrice;
    private TextView loginButton;
    /**
     * Set only when bind finds both product and deal data; bindPrices and updateSaleVisibility use
     * it without null checks.
     */
    private DealInfo dealInfo;
    private Prd prd;

    public LotteryPriceViewHolder(@NonNull View root) {
        super(root);
        normalDollarPrice = root.findViewById(R.id.txt_prd05_lottery_normal_dollar_price);
        normalLocalPrice = root.findViewById(R.id.txt_prd05_lottery_normal_local_price);
        saleDollarPrice = root.findViewById(R.id.txt_prd05_lottery_sale_dollar_price);
        saleLocalPrice = root.findViewById(R.id.txt_prd05_lottery_sale_local_price);

        loginButton = root.findViewById(R.id.btnLogin);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginUrl = UrlBuilder.loginUrl(root.getContext());
                // The returnurl parameter is built from the prd field at click time through
                // getPrdUrlWithSource; position 1003 tags the event for its subscriber.
                ResultEvent event = new ResultEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", getPrdUrlWithSource(prd)));
                event.setPosition(1003);
                EventBus.getDefault().post(event);
            }
        });
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prd04_lottery_price, parent, false);
        return new LotteryPriceViewHolder(v);
    }

    private void updateSaleVisibility() {
        // Login state is sampled only here, so logging in later does not reveal the sale price
        // until bind runs with payloads or after reset.
        final boolean isLoggedIn = LotteApplication.getInstance().isLoggedInState();
        if(isLoggedIn) {
            saleDollarPrice.setVisibility(View.VISIBLE);
            saleLocalPrice.setVisibility(View.VISIBLE);
            // Both sale texts come from DealInfo: dealDscntAmtGlbl formatted by getPriceAmount for
            // dollars, and getDscntPrice for the local price.
            saleDollarPrice.setText(dealInfo.getPriceAmount(dealInfo.dealDscntAmtGlbl));
            saleLocalPrice.setText(dealInfo.getDscntPrice(itemView.getContext()));
            loginButton.setVisibility(View.GONE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
            saleDollarPrice.setVisibility(View.GONE);
            saleLocalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The strike bit is OR-ed into the existing flags, so other paint flags survive and repeat
     * calls are harmless.
     */
    private void strikeThrough(TextView textView) {
        int paintFlags = textView.getPaint().getFlags();
        textView.getPaint().setFlags(paintFlags | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void bindPrices() {
        // The regular price in dollars uses prd.saleUntPrc through DealInfo, and the local price
        // uses prd.saleUntPrcGlbl through TextFormatter.
        normalDollarPrice.setText(dealInfo.getPriceAmount(prd.saleUntPrc));
        strikeThrough(normalDollarPrice);
        normalLocalPrice.setText(TextFormatter.formatPrice(itemView.getContext(), prd.saleUntPrcGlbl));
        updateSaleVisibility();
    }

    @Override
    public void reset() {
        // Lets the next bind redraw even when RecyclerView passes no payloads.
        this.bound = false;
    }

    @Override
    public void bind(PrdDetailData data, @NonNull List<Object> payLoads) {
        // Returns early only for an already bound holder with an empty payload list.
        if(bound && payLoads.isEmpty()) {
            return;
        }
        bound = true;

        if(data.getProductDetail() != null && data.getProductDetail().prd != null) {
            prd = data.getProductDetail().prd;

            // If deal info is missing, prd is still replaced but no price view is touched.
            if(data.getDealInfo() != null) {
                dealInfo = data.getDealInfo();
                bindPrices();
            }
        }
    }
}
