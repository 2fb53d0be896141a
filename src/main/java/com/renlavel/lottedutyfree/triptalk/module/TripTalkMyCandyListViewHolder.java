/*
 * Shows a user's candy summary as one list row: a header with the held-candy count and up to four
 * activity sections (photo upload, video upload, recommend, reply), each with a title, a count and
 * a subtitle. The caller must pass the total through setCount before bindData runs. bindData then
 * hides every section and reveals one for each matching entry in the list it receives. It fills
 * each section's texts through bindCountAndSubtitle, and tapping the header posts a UrlEvent for
 * the candy history page.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.ThrottledClickListener;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkMyLbeanInfoList;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TripTalkMyCandyListViewHolder extends TriptalkBaseViewHolder {

    /**
     * Log tag used when the held-candy count cannot be parsed.
     */
    private String TAG = TripTalkMyCandyListViewHolder.class.getSimpleName();

    @BindView(R.id.my_candy_sub_title)
    TextView myCandySubTitle;

    @BindView(R.id.text_my_candy_count)
    TextView textMyCandyCount; //건수제목 -보유캔디

    @BindView(R.id.text_candy_title)
    TextView textCandyTitle;


    @BindView(R.id.ll_video_upload)
    ConstraintLayout llVideoUpload; //비디오 업로드 -마이페이지 추천

    @BindView(R.id.ll_recomment)
    ConstraintLayout llRecomment; //추천 -마이페이지 추천


    @BindView(R.id.img_nextBtn)
    ImageButton imgNextBtn;  //다음 버튼(헤더)

    @BindView(R.id.linear_title)
    LinearLayout linearTitle;  //헤더 영역 (클릭 시 캔디 내역으로 이동)

    @BindView(R.id.line)
    View line;//라인(헤더)

    @BindView(R.id.text_video_upload_count)
    TextView textVideoUploadCount;//건수 - 비디오 업로드 -마이페이지 추천

    @BindView(R.id.view_video_line)
    View viewVideoLine;//라인 - 비디오 업로드 -마이페이지 추천

    @BindView(R.id.text_photo_upload_count)
    TextView textPhotoUploadCount;//포토 업로드 건수

    @BindView(R.id.ll_photo_upload)
    ConstraintLayout llPhotoUpload;

    @BindView(R.id.view_photo_line)
    View viewPhotoLine;//라인 - 포토 업로드


    @BindView(R.id.text_repple_count)
    TextView textReppleCount;//레플 건수

    @BindView(R.id.ll_repple)
    ConstraintLayout llRepple;

    @BindView(R.id.view_repple_line)
    View viewReppleLine;//라인 - 레플

    @BindView(R.id.text_recomment_count)
    TextView textRecommentCount;//건수 - 추천

    @BindView(R.id.text_video_subtitle)
    TextView textVideoSubtitle;//비디오 부제

    @BindView(R.id.text_photo_subtitle)
    TextView textPhotoSubtitle;//사진 부제

    @BindView(R.id.text_repple_subtitle)
    TextView textReppleSubtitle;//리펠 부제

    @BindView(R.id.text_recommnt_subtitle)
    TextView textRecommntSubtitle;// 추천 부제

    @BindView(R.id.text_video_title)
    TextView textVideoTitle; //비디오 업로드 타이틀

    @BindView(R.id.text_photo_title)
    TextView textPhotoTitle;///포토 업로드 타이틀

    @BindView(R.id.text_repple_title)
    TextView textReppleTitle; //레플 타이틀

    @BindView(R.id.text_recommnt_title)
    TextView textRecommntTitle;//추천 타이틀


    /**
     * Entries from the last bindData call; each one fills at most one section, chosen by its
     * sub-type code.
     */
    private ArrayList<EvtTripTalkMyLbeanInfoList> candyList;
    /**
     * Sub-type codes compared with getEvtSubTpCd() in bindData to pick the photo, video, recommend
     * or reply section.
     */
    private String photoSubTypeCode = "21";
    private String videoSubTypeCode = "22";
    private String recommentSubTypeCode = "23";
    private String reppleSubTypeCode = "24";

    /**
     * Codes compared with getOfrSupCntSct(): D, W, M, 0, N and U each choose a subtitle format,
     * and U also replaces the maximum count with a dash.
     */
    private String dayCode = "D";
    private String weekCode = "W";
    private String monthCode = "M";
    private String countZeroCode = "0";
    private String noneCode = "N";
    private String freeCode = "U";


    /**
     * Taken from the item view in the constructor and used to load the format strings.
     */
    private Resources resources;


    /**
     * Resets every section and its separator to GONE so a recycled row shows only the sections
     * present in the current list.
     */
    private void hideAllSections() {
        llVideoUpload.setVisibility(View.GONE);
        viewVideoLine.setVisibility(View.GONE);
        llPhotoUpload.setVisibility(View.GONE);
        viewPhotoLine.setVisibility(View.GONE);
        llRepple.setVisibility(View.GONE);
        viewReppleLine.setVisibility(View.GONE);
        llRecomment.setVisibility(View.GONE);
    }

    //추천
    private void showRecomment(EvtTripTalkMyLbeanInfoList candy) {
        // Unlike the other sections, recommend has no separator line to reveal.
        llRecomment.setVisibility(View.VISIBLE);
        bindCountAndSubtitle(candy, textRecommentCount, textRecommntSubtitle);

    }

    //리플
    private void showRepple(EvtTripTalkMyLbeanInfoList candy) {
        llRepple.setVisibility(View.VISIBLE);
        viewReppleLine.setVisibility(View.VISIBLE);
        bindCountAndSubtitle(candy, textReppleCount, textReppleSubtitle);
    }


    //포토 업로드
    private void showPhotoUpload(EvtTripTalkMyLbeanInfoList candy) {
        llPhotoUpload.setVisibility(View.VISIBLE);
        viewPhotoLine.setVisibility(View.VISIBLE);
        bindCountAndSubtitle(candy, textPhotoUploadCount, textPhotoSubtitle);

    }


    //비디오 업로드
    private void showVideoUpload(EvtTripTalkMyLbeanInfoList candy) {
        llVideoUpload.setVisibility(View.VISIBLE);
        viewVideoLine.setVisibility(View.VISIBLE);
        bindCountAndSubtitle(candy, textVideoUploadCount, textVideoSubtitle);

    }


    // 참여 건수(굵게)/최대 건수와 지급 구분에 따른 부제를 표시
    private void bindCountAndSubtitle(EvtTripTalkMyLbeanInfoList candy, TextView countTextview, TextView subtitle) {
        // One builder is reused, first for the count text and then, after clear(), for the
        // subtitle. For example, getEventSbscCnt() "3" with getMaxEventSbscCnt() "5" gives "3/5",
        // with only the "3" bold and colored.
        SpannableStringBuilder textVideoUploadCountBuilder = new SpannableStringBuilder();
        textVideoUploadCountBuilder.append(candy.getEventSbscCnt());
        textVideoUploadCountBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                candy.getEventSbscCnt().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textVideoUploadCountBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0,
                candy.getEventSbscCnt().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Code U gives "3/-" instead of a maximum; an empty code or any other code shows the
        // maximum.
        if (!TextUtils.isEmpty(candy.getOfrSupCntSct())) {
            if (candy.getOfrSupCntSct().equals(freeCode)) {
                textVideoUploadCountBuilder.append("/" + "-");
            } else {
                textVideoUploadCountBuilder.append("/" + candy.getMaxEventSbscCnt());
            }
        } else {
            textVideoUploadCountBuilder.append("/" + candy.getMaxEventSbscCnt());
        }


        countTextview.setText(textVideoUploadCountBuilder);

        // Empties the builder so the subtitle starts without the count text or its spans.
        textVideoUploadCountBuilder.clear();

        String countText = null;
        // With an empty code the subtitle is not set at all and keeps its previous text.
        if (!TextUtils.isEmpty(candy.getOfrSupCntSct())) {
            if (candy.getOfrSupCntSct().equals(dayCode)) {
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_day), candy.getOfrVal(), candy.getMaxEventSbscCnt());
            } else if (candy.getOfrSupCntSct().equals(weekCode)) {
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_week), candy.getOfrVal(), candy.getMaxEventSbscCnt());
            } else if (candy.getOfrSupCntSct().equals(monthCode)) {
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_month), candy.getOfrVal(), candy.getMaxEventSbscCnt());
            } else if (candy.getOfrSupCntSct().equals(countZeroCode)) {
                // Code 0 passes a fixed "1" as the second argument instead of the maximum count.
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_count), candy.getOfrVal(), "1");
            } else if (candy.getOfrSupCntSct().equals(noneCode)) {
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_count), candy.getOfrVal(), candy.getMaxEventSbscCnt());
            } else if (candy.getOfrSupCntSct().equals(freeCode)) {
                countText = String.format(resources.getString(R.string.triptalk_my_candy_evnet_free), candy.getOfrVal());
            } else {
                // Unrecognized codes yield an empty subtitle, which also skips the color span
                // below.
                countText = "";
            }

            textVideoUploadCountBuilder.append(countText);
            if (!countText.isEmpty()) {
                // Colors the first getOfrVal().length() + 2 characters; for example, ofrVal "100"
                // colors the first five characters of the subtitle.
                textVideoUploadCountBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#86cc35")), 0, candy.getOfrVal().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            subtitle.setText(textVideoUploadCountBuilder);
        }
    }

    /**
     * Held-candy total, set by setCount before bindData and parsed as a long there.
     */
    private String candyCount;

    public void setCount(String count) {
        candyCount = count;
    }

    public TripTalkMyCandyListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        resources = view.getResources();
    }

    /**
     * Inflates the row without attaching it to parent, leaving the attachment to RecyclerView.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_mycandy_view, parent, false);
        return new TripTalkMyCandyListViewHolder(view);
    }

    @Override
    public boolean bindData(Object data, int position) {

        // data must be an ArrayList of EvtTripTalkMyLbeanInfoList or null; any other type throws
        // ClassCastException here.
        candyList = (ArrayList<EvtTripTalkMyLbeanInfoList>) data;

        if (candyList != null) {
            // An empty list returns before any view is touched, while a null list still hides all
            // sections, sets the count and wires the header.
            if (candyList.size() == 0) {
                return false;
            }
        }

        hideAllSections();

        // A null or non-numeric candyCount throws, is logged, and leaves the count text unchanged.
        // Otherwise the total is grouped by thousands (1234567 becomes 1,234,567) and placed into
        // the triptalk_count string.
        try {
            long candyCntLong = Long.parseLong(candyCount);
            DecimalFormat df = new DecimalFormat("###,###,###");
            textMyCandyCount.setText(String.format(resources.getString(R.string.triptalk_count), df.format(candyCntLong)));
        } catch (Exception ex) {
            Logger.error(TAG, ex.toString());
        }

        // Entries with an empty or unknown sub-type code are skipped. A second entry with the same
        // code overwrites the title and texts of the first.
        for (EvtTripTalkMyLbeanInfoList candy : candyList != null ? candyList : new ArrayList<EvtTripTalkMyLbeanInfoList>()) {

            if (!TextUtils.isEmpty(candy.getEvtSubTpCd())) {
                if (candy.getEvtSubTpCd().equals(photoSubTypeCode)) {
                    textPhotoTitle.setText(candy.getOfrNm());
                    showPhotoUpload(candy);

                } else if (candy.getEvtSubTpCd().equals(videoSubTypeCode)) {
                    textVideoTitle.setText(candy.getOfrNm());
                    showVideoUpload(candy);

                } else if (candy.getEvtSubTpCd().equals(recommentSubTypeCode)) {
                    textRecommntTitle.setText(candy.getOfrNm());
                    showRecomment(candy);

                } else if (candy.getEvtSubTpCd().equals(reppleSubTypeCode)) {
                    textReppleTitle.setText(candy.getOfrNm());
                    showRepple(candy);

                }
            }
        }

        // The listener is replaced on each bind. A click builds the history page URL and posts it
        // as a UrlEvent on the default EventBus for any registered subscriber.
        linearTitle.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View v) {
                String webUrl = DefineUrl.getBaseUrl(v.getContext().getApplicationContext(), false, true);
                webUrl += "/mypage/lbeanHstrList";
                UrlEvent event = new UrlEvent(webUrl);
                EventBus.getDefault().post(event);
            }
        });
        // Always returns false, even after a full bind.
        return false;
    }

    public void setRequestOptions(GlideRequests glideRequestManager) {

    }
}
