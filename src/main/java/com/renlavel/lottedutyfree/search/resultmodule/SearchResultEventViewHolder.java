/*
 * Renders one event row of the search results: its banner image, a badge chosen by the event code,
 * the display name and a start-to-end date line. Each bind resets the badges and the date line. It
 * then sets a click listener that sends an analytics event with the display name and posts an
 * EventLinkEvent carrying the event's display number.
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
import app.link.EventLinkEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class SearchResultEventViewHolder extends SearchResultViewHolder<Row> {
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_event_tab_listitem, parent, false);
        return new SearchResultEventViewHolder(view);
    }

    @BindView(R.id.cl_search_result_event_container) ConstraintLayout container;
    @BindView(R.id.iv_search_result_event) ImageView imageView;
    @BindView(R.id.tv_search_result_event_benefit) TextView tvName;
    @BindView(R.id.tv_search_result_event_day) TextView tvDate;
    @BindView(R.id.tv_search_result_event1) TextView customer_benefit;
    @BindView(R.id.tv_search_result_event2) TextView brand_event;


    public SearchResultEventViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Row item) {
        if (item != null) {
            // Only baseUrl and the file name are joined, with nothing between them.
            String imageUrl = baseUrl + item.getmOIMGFILENM2();
            glideRequestManager.load(imageUrl).defaultSmallPlaceholder()
                            .into(new DrawableImageViewTarget(imageView));

            String eventCd = item.geteVENTCD();
            // Both badges are hidden first, so a reused holder drops the badge from its previous
            // row.
            customer_benefit.setVisibility(View.GONE);
            brand_event.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(eventCd)) {
                // "02" shows the customer benefit badge and "03" the brand event badge. Any other
                // code, or an empty one, leaves both badges hidden.
                switch (eventCd) {
                    case "02":
                        customer_benefit.setVisibility(View.VISIBLE);
                        brand_event.setVisibility(View.GONE);
                        break;
                    case "03":
                        customer_benefit.setVisibility(View.GONE);
                        brand_event.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // dispName is final so the click listener can send it with the analytics event.
            final String dispName = item.geteVTDISPNM();
            tvName.setText(dispName);



            String startDate = item.geteVTSTRTDTIME();
            String endDate = item.geteVTENDDTIME();

            startDate = firstWord(startDate);
            endDate = firstWord(endDate);

            // An end date starting with "9999" is replaced by the event_list_date string before
            // the empty check below.
            if (!TextUtils.isEmpty(endDate) && endDate.startsWith("9999")) {
                endDate = itemView.getContext().getString(R.string.event_list_date);
            }

            // For example, a null start date comes back as null from firstWord, so this branch
            // clears and hides the date line.
            if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                tvDate.setText("");
                tvDate.setVisibility(View.GONE);
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(startDate + " ~ " + endDate);
            }

            final String dispNo = item.geteVTDISPNO();
            // The listener is set on every bind, replacing the one from the holder's previous row.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LotteApplication.getInstance().sendGAEvent("MO_검색_결과","혜택", dispName);

                    EventBus.getDefault().post(new EventLinkEvent(dispNo));
                }
            });
        }
    }

    /**
     * A null input throws inside split and is returned as null after logging. Input that starts
     * with whitespace yields an empty string, because split puts an empty token first.
     */
    private String firstWord(String s) {
        try { // keeps the part before the first whitespace; failures leave the value as it was
            s = s.split("\\s")[0];
        } catch (Exception e) {
            Logger.d(TAG,"exception ="+e.toString());
        }
        return s;
    }
}
