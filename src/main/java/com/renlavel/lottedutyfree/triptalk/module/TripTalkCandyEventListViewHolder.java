/*
 * Binds one candy event entry into a RecyclerView row: the hashtag title, a participation count
 * such as 12/30, a condition line taken from a string resource chosen by code, and a validity-date
 * range. bindData casts the item and hands it to bindEventInfo. bindEventInfo reuses a single
 * SpannableStringBuilder for all three parts and clears it between them so span offsets start at
 * zero.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoList;
import com.renlavel.lottedutyfree.common.util.Logger;

public class TripTalkCandyEventListViewHolder extends TriptalkBaseViewHolder {

    private Resources resources;
    private EvtTripTalkMyLbeanInfoList eventData;

    // text & images
    @BindView(R.id.icon_img)
    ImageView iconImg;
    @BindView(R.id.text_event_title)
    TextView textEventTitle;
    @BindView(R.id.text_event_sub_1)
    TextView textEventSub1;
    @BindView(R.id.text_event_sub_2)
    TextView textEventSub2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.text_count)
    TextView textCount;

    // strings
    private String dayCode = "D";
    /**
     * Values of getOfrSupCntSct(); each selects one string resource in bindEventInfo, and freeCode
     * also replaces the maximum in the count with a dash.
     */
    private String weekCode = "W";
    private String monthCode = "M";
    private String countCode = "O";
    private String hashCountCode = "N";
    private String freeCode = "U";
    /**
     * Instance state, reset only when a non-empty code is bound, so an empty code leaves the value
     * from an earlier bind of this recycled row.
     */
    private boolean hasError = false;   // 조건이 안걸리는 경우


    public TripTalkCandyEventListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.resources = view.getResources();

    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mycandy_event_view, parent, false);

        return new TripTalkCandyEventListViewHolder(v);
    }

    /**
     * countView and textSub come from the caller, but the date line always writes to the
     * textEventSub2 field.
     */
    private void bindEventInfo(EvtTripTalkMyLbeanInfoList eventData, TextView countView, TextView textSub) {

        // 참여수
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(eventData.getEventSbscCnt())) {
            countView.setVisibility(View.VISIBLE);
            builder.append(eventData.getEventSbscCnt());
            // Only the first character is bold while the whole count is dark grey: count 12 with
            // maximum 30 shows 12/30 with just the 1 bold and /30 unstyled.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, (eventData.getEventSbscCnt()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (eventData.getOfrSupCntSct().equals(freeCode)) {
                builder.append("/-");
            } else {
                builder.append("/" + eventData.getMaxEventSbscCnt());
            }

            countView.setText(builder);

        } else {
            // INVISIBLE rather than GONE keeps the row's layout in place when there is no count.
            countView.setVisibility(View.INVISIBLE);
        }

        // Clearing lets the condition line reuse the builder from index 0, which its span offsets
        // rely on.
        builder.clear();

        // 조건별 참여내용...
        if (!TextUtils.isEmpty(eventData.getOfrSupCntSct())) {
            hasError = false;
            String eventStr = "";
            if (eventData.getOfrSupCntSct().equals(dayCode)) {
                // Each period and count format gets the offered value and then the maximum; the
                // free format gets only the offered value.
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_evnet_day), eventData.getOfrVal(), eventData.getMaxEventSbscCnt());

            } else if (eventData.getOfrSupCntSct().equals(weekCode)) {
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_evnet_week), eventData.getOfrVal(), eventData.getMaxEventSbscCnt());

            } else if (eventData.getOfrSupCntSct().equals(monthCode)) {
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_evnet_month), eventData.getOfrVal(), eventData.getMaxEventSbscCnt());

            } else if (eventData.getOfrSupCntSct().equals(countCode)) {
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_evnet_count), eventData.getOfrVal(), eventData.getMaxEventSbscCnt());

            } else if (eventData.getOfrSupCntSct().equals(hashCountCode)) {
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_hash_evnet_count), eventData.getOfrVal(), eventData.getMaxEventSbscCnt());

            } else if (eventData.getOfrSupCntSct().equals(freeCode)) {
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_hash_evnet_free), eventData.getOfrVal());

            } else {
                // 조건이 안걸리는 경우..
                Logger.error("TriptalkCandyEventList", "조건 안걸릴 경우... + ");
                eventStr = String.format(resources.getString(R.string.triptalk_my_candy_hash_evnet_free) + "error", eventData.getOfrVal());
                // With an unknown code the line is not written, so textSub keeps whatever text it
                // showed before.
                hasError = true;
            }

            if (!hasError) {
                builder.append(eventStr);
                // Colours the first ofrVal.length()+2 characters, e.g. three for an offered value
                // of 5; INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#86cc35")), 0, eventData.getOfrVal().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                textSub.setText(builder);
            }

        }

        // 유효일자
        builder.clear();
        builder.append(eventData.getEvtStrtDt() + " ~ " + eventData.getEvtEndDt());

        // Only two empty dates give exactly " ~ " and hide the line; one empty date still shows,
        // e.g. "A ~ ", and a null date is concatenated as the text null.
        if (builder.toString().equals(" ~ ")) {
            textEventSub2.setVisibility(View.INVISIBLE);
        } else {
            textEventSub2.setVisibility(View.VISIBLE);
            textEventSub2.setText(resources.getString(R.string.triptalk_my_candy_hash_evnet_day) + builder);
        }
    }


    @Override
    public boolean bindData(Object data, int pos) {
        this.eventData = (EvtTripTalkMyLbeanInfoList) data;
        // A null item leaves every view as the previous bind left it; an item of another type
        // throws ClassCastException in the cast above.
        if (eventData != null) {
            // 해시태그제목
            textEventTitle.setText(eventData.getHashTag());
            bindEventInfo(eventData, textCount, textEventSub1);

        }


        return false;
    }

    /**
     * Accepts a manager but keeps nothing, so this holder loads no image into iconImg.
     */
    public void setImageManager(GlideRequests manager) {

    }

}
