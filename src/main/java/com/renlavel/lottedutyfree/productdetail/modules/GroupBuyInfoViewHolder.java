/*
 * Shows a deal's period, winners date and per-person quantity limit from the DealInfo in
 * PrdDetailData, and loads a page from UrlBuilder into an embedded WebView. The constructor finds
 * the views, sets up the WebView and its container, and adds two click handlers. Neither handler
 * acts directly: each posts an event on the default EventBus, a LabelPair holding a page URL or a
 * ShowTooltipEvent holding a popup view and an anchor point. bind uses the inherited bound flag,
 * so it only fills the texts and reloads the page on the first bind or when payloads are given.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.home.modules.BaseModuleViewHolder;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.locale.UrlBuilder;
import com.renlavel.lottedutyfree.locale.WebViewSettings;
import com.renlavel.lottedutyfree.popup.model.LabelPair;
import com.renlavel.lottedutyfree.productdetail.PrdDetailData;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.DealInfo;
import com.renlavel.lottedutyfree.productdetail.events.ShowTooltipEvent;
import com.renlavel.lottedutyfree.productdetail.util.TooltipPopup;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.TextFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupBuyInfoViewHolder extends BaseModuleViewHolder {
    /**
     * Parent of the WebView; setupWebView sizes this container, not the WebView itself.
     */
    private FrameLayout webContainer;
    private WebView webView;
    private TextView periodText;
    private TextView winnersText;
    private TextView qtyText;
    private TextView infoText;
    private ImageView tooltipIcon;

    public GroupBuyInfoViewHolder(@NonNull View root) {
        super(root);

        // Both of these lookups must come before setupWebView, which reads webView and
        // webContainer; calling it earlier would dereference null fields.
        webContainer = root.findViewById(R.id.fl_prd06_group_buy_web_container);
        webView = root.findViewById(R.id.webview_prd06_group_buy);
        setupWebView();
        periodText = root.findViewById(R.id.txt_prd06_group_period);
        winnersText = root.findViewById(R.id.txt_prd06_group_winners);
        qtyText = root.findViewById(R.id.txt_prd06_group_qty);
        infoText = root.findViewById(R.id.txt_prd06_group_info);
        tooltipIcon = root.findViewById(R.id.iv_prd06_group_tooltip);

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a fixed path to the base address from UrlBuilder; whichever subscriber
                // receives the LabelPair decides how to open it.
                String contextPath = UrlBuilder.buildBaseUrl(root.getContext(), false, false);
                EventBus.getDefault().post(new LabelPair(contextPath + "/product/webViewDealAlsBuyPopup"));
            }
        });

        tooltipIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TooltipPopup tooltip = TooltipPopup.create(root.getContext());
                tooltip.setText(root.getContext().getResources().getString(R.string.mfpd15_2_0018));

                // The anchor is the horizontal centre of the tapped icon's top edge, in window
                // coordinates; an icon at (100, 400) that is 24 px wide gives the point (112,
                // 400).
                final int[] location = new int[2];
                v.getLocationInWindow(location);
                final Point suggestPoint = new Point(location[0] + tooltipIcon.getWidth() / 2,
                        location[1]);
                EventBus.getDefault().post(new ShowTooltipEvent(tooltip.view, suggestPoint,
                        8));
            }
        });
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Passes the parent so the layout's root params resolve, but attachToRoot is false because
     * RecyclerView attaches item views itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prd06_group_info_layout, parent, false);
        return new GroupBuyInfoViewHolder(v);
    }

    private void bindDeal(DealInfo dealInfo) {
        periodText.setText(dealInfo.getPeriodDate());
        // The winners date is passed through TextFormatter.underlineText before display, unlike
        // the period text.
        winnersText.setText(TextFormatter.underlineText(dealInfo.getPayWinnersDate()));
        qtyText.setText(TextFormatter.safeFormat(resources.getString(R.string.mfpd15_2_0024), dealInfo.prsnMaxBuyQty));
    }

    private void setupWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        WebViewSettings.applyBasicSettings(webView);
        WebViewSettings.applyExtraSettings(webView);

        // WRAP_CONTENT lets the container follow the WebView's height, and the minimum keeps it at
        // least 428 dp tall, converted to pixels for this context.
        ViewGroup.LayoutParams lp = webContainer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webContainer.setLayoutParams(lp);

        webContainer.setMinimumHeight(DisplayUtil.dpToPx(itemView.getContext(), 428.0F));
    }

    @Override
    public void bind(PrdDetailData data, @NonNull List<Object> payLoads) {
        // After the first bind, a full bind with an empty payload list does nothing; a non-empty
        // payload list forces the texts to refresh and the page to reload.
        if(bound && payLoads.isEmpty()) {
            return;
        }
        bound = true;

        // Without deal info nothing is set and no URL is loaded, so the views keep whatever they
        // last showed.
        if(data.getDealInfo() != null) {
            bindDeal(data.getDealInfo());
            loadUrl(UrlBuilder.alsoBuyProcessUrl(itemView.getContext()));
        }
    }
}
