/*
 * Renders one brand row of the search results. It builds the logo URL from the row's file path and
 * file name, loads it through glideRequestManager, and shows the brand name and sub name side by
 * side. Tapping the row sends an analytics event. Then, depending on the row's shop connection
 * code, it posts a brand link event or a URL event on the default EventBus. The click listener is
 * replaced or cleared on every bind, so a recycled holder never keeps an earlier row's action.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import app.link.BrandLinkEvent;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchResultBrandViewHolder extends SearchResultViewHolder<Row> {
    /**
     * Inflates the brand list item without attaching it, so the RecyclerView can add it itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_brand_tab_listitem, parent, false);
        return new SearchResultBrandViewHolder(view);
    }

    @BindView(R.id.ll_search_result_brand_container) ConstraintLayout container;
    @BindView(R.id.iv_search_result_brand) ImageView imageView;
    @BindView(R.id.tv_search_result_brand) TextView textView;

    public SearchResultBrandViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(final Row o) {
        if (o != null) {
            // The three parts are joined in the order baseUrl, path, file name, with no separator
            // added between them.
            String logoUrl = baseUrl + o.getiMGFILEPATHNM() + o.getiMGSYSFILENM();
            glideRequestManager.load(logoUrl).defaultSmallPlaceholder()
                            .into(new DrawableImageViewTarget(imageView));
            final String brandName = o.getBRNDNM();
            String brandEnglishName = o.getbRNDSUBNM();
            // String concatenation turns both fromHtml results into plain text, with a single
            // space between them.
            String text = AppUtils.fromHtml(brandName) + " " + AppUtils.fromHtml(brandEnglishName);
            textView.setText(text);
            String sctCd = o.getsHOPCNCTSCTCD();
            // An empty or null code leaves the container with no click listener.
            if (!TextUtils.isEmpty(sctCd)) {
                final String finalSctCd = sctCd;
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The analytics call runs before the switch, so it fires for every code,
                        // including "02" and any code not listed.
                        LotteApplication.getInstance().sendGAEvent("MO_검색_결과","브랜드", brandName);
                        // The shop connection code decides where a tap leads; "02" does nothing
                        switch (finalSctCd) {
                            case "01":
                                String shopNo = o.getdISPSHOPNO();
                                if (!TextUtils.isEmpty(shopNo)) {
                                    // Only a non-empty shop number is trimmed; a null one is
                                    // posted unchanged.
                                    shopNo = shopNo.trim();
                                }
                                EventBus.getDefault().post(new BrandLinkEvent(shopNo));
                                break;
                            case "02":
                                break;
                            case "03":
                                String mvUrl = o.getmVURL();
                                if (!TextUtils.isEmpty(mvUrl)) {
                                    mvUrl = mvUrl.trim();
                                }
                                EventBus.getDefault().post(new UrlEvent(mvUrl));
                                break;
                        }
                    }
                });
            } else {
                // Clearing is needed because holders are reused and would otherwise keep the
                // previous row's listener.
                container.setOnClickListener(null);
            }
        }
    }
}
