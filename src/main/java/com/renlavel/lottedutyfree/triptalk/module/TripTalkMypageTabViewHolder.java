/*
 * Shows the three-tab header of the trip talk my-page (own posts, liked posts, comments) with a
 * count beside each tab, and reports counts and tab changes to a TripTalkMyPageSelectCallback.
 * bindVIew reads the saved tab position and activity code from itemStatusData to restore the
 * highlight. It then writes the three count strings to their labels, parses them and forwards them
 * to the callback. Clicks go through onViewClicked, which checks counts and the current position
 * before calling tabSelect, the only method that stores a new position in itemStatusData and calls
 * onTabSelect. setSelectCallback must be called before binding data with any non-empty count.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivity;
import com.renlavel.lottedutyfree.triptalk.data.TripTalkListStatusData;

public class TripTalkMypageTabViewHolder extends TripTalkViewHoldrderBase {

    @BindView(R.id.text_mylist_count)
    TextView textMyListCount;
    @BindView(R.id.ll_mylist_tab)
    LinearLayout llMylistTab;
    @BindView(R.id.text_mylike_count)
    TextView textMyLikeCount;
    @BindView(R.id.ll_mylike_tab)
    LinearLayout llMylikeTab;
    @BindView(R.id.text_myripple_count)
    TextView textCommentCount;
    @BindView(R.id.ll_myripple_count)
    LinearLayout llMyrippleCount;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.text_mylist)
    TextView textMylist;
    @BindView(R.id.text_mylike)
    TextView textMylike;
    @BindView(R.id.text_comment)
    TextView textComment;

    /**
     * Receives count updates and tab changes; setTextMylistCount and tabSelect use it without a
     * null check, so it must be set before either runs.
     */
    private TripTalkMyPageSelectCallback selectCallback;

    //전체 리스트 카운트
    public int intListCount = 0;
    //좋아요한 글 카운트
    private int intRecommCount = 0;
    //댓글 카운트
    private int intCmntCount = 0;

    //선택된 탭 포지션
    private int selectTabPosition = 0;

    //탭 구분값
    private int INT_TAB_MY_CONTENT = 0;
    /**
     * Tab ids passed to tabSelect, together with INT_TAB_MY_CONTENT (0); their values 0, 1 and 2
     * match selectTabPosition and the positions stored in itemStatusData.
     */
    private int INT_TAB_MY_LIKE = 1;
    private int INT_TAB_MY_REPPLE = 2;

    /**
     * Code of the content currently shown ("B", "R" or "C"); it starts empty, so the first
     * tabSelect call for any tab takes effect.
     */
    private String myActivityDiv = "";
    private EventTripTalkMyActivity myData = new EventTripTalkMyActivity();
    /**
     * Replaced through setItemStatusData; this default instance lets bindVIew and tabSelect run if
     * none is supplied.
     */
    TripTalkListStatusData itemStatusData = new TripTalkListStatusData();

    public TripTalkMypageTabViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public boolean bindVIew(Object data, int position) {
        // Unchecked cast: data must be an EventTripTalkMyActivity or a ClassCastException is
        // thrown.
        myData = (EventTripTalkMyActivity) data;

        if (itemStatusData != null) {
            selectTabPosition = itemStatusData.getSelectTabPosition();
            myActivityDiv = itemStatusData.getMyActivityDiv();

            // Position 0 highlights own posts, 1 likes, and any other value highlights comments;
            // this only restores the highlight and does not notify the callback.
            if (selectTabPosition == 0) {
                textMylist.setSelected(true);
                textMylike.setSelected(false);
                textComment.setSelected(false);
            } else if (selectTabPosition == 1) {
                textMylist.setSelected(false);
                textMylike.setSelected(true);
                textComment.setSelected(false);
            } else {
                textMylist.setSelected(false);
                textMylike.setSelected(false);
                textComment.setSelected(true);
            }
        }

        // A count string that is null or empty leaves both its label and its int field from the
        // previous bind unchanged, which matters because this holder can be reused for another
        // bind.
        setTextMylistCount(myData);

        // Always returns false.
        return false;
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches item views itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_mypage_tab_view, parent, false);
        return new TripTalkMypageTabViewHolder(view);
    }

    public void setSelectCallback(TripTalkMyPageSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * For each count, a non-empty string is shown as is, parsed into its int field and passed to
     * the callback. Example: getBbCnt() returns "12", so the label reads 12, intListCount becomes
     * 12 and setTabListCount(12) is called. A non-numeric string such as "1,2" makes
     * Integer.valueOf throw NumberFormatException after the label has already been set.
     */
    private void setTextMylistCount(EventTripTalkMyActivity data) {
        if (data.getBbCnt() != null && !TextUtils.isEmpty(data.getBbCnt())) {
            textMyListCount.setText(data.getBbCnt());
            if (!TextUtils.isEmpty(data.getBbCnt()) && !data.getBbCnt().equals("")) {
                intListCount = Integer.valueOf(data.getBbCnt());
            }
            selectCallback.setTabListCount(intListCount);
        }

        if (data.getCmntCnt() != null && !TextUtils.isEmpty(data.getCmntCnt())) {
            textCommentCount.setText(data.getCmntCnt());
             if (!TextUtils.isEmpty(data.getCmntCnt()) && !data.getCmntCnt().equals("")) {
                 intCmntCount = Integer.valueOf(data.getCmntCnt());
             }
            selectCallback.setTabReppleCount(intCmntCount);
        }

        if (data.getRecommCnt() != null && !TextUtils.isEmpty(data.getRecommCnt())) {
            textMyLikeCount.setText(data.getRecommCnt());
             if (!TextUtils.isEmpty(data.getRecommCnt()) && !data.getRecommCnt().equals("")) {
                 intRecommCount = Integer.valueOf(data.getRecommCnt());
             }

            selectCallback.setTabLikeCount(intRecommCount);
        }
    }

    /**
     * The likes and comments tabs switch only when their count is above zero and they are not
     * already the selected position; the own-posts tab reacts whatever its count.
     */
    @OnClick({R.id.ll_mylist_tab, R.id.ll_mylike_tab, R.id.ll_myripple_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mylist_tab:
                // With posts, the switch goes through tabSelect so the callback is notified. With
                // no posts the highlight moves to own posts but tabSelect is skipped, so
                // myActivityDiv, itemStatusData and the callback are left as they were.
                if (intListCount > 0) {
                    if (selectTabPosition != 0) {
                        selectTabPosition = 0;
                        tabSelect(INT_TAB_MY_CONTENT);
                    }

                } else {
                    if (selectTabPosition != 0) {
                        selectTabPosition = 0;
                        textMylist.setSelected(true);
                        textMylike.setSelected(false);
                        textComment.setSelected(false);
                    }
                }
                break;
            case R.id.ll_mylike_tab:
                if (selectTabPosition != 1 && intRecommCount > 0) {
                    selectTabPosition = 1;
                    tabSelect(INT_TAB_MY_LIKE);
                }
                break;
            case R.id.ll_myripple_count:
                if (selectTabPosition != 2 && intCmntCount > 0) {
                    selectTabPosition = 2;
                    tabSelect(INT_TAB_MY_REPPLE);
                }
                break;
        }
    }

    /**
     * myActivityDiv codes are "B" for own posts, "R" for likes and "C" for comments. Asking for the
     * content already shown clears every highlight and notifies no one. Otherwise the position is
     * stored in itemStatusData so the next bind restores it.
     */
    public void tabSelect(int tabInt) {
        // Clearing all three first leaves at most one label highlighted afterwards, and none if no
        // branch below matches.
        textMylist.setSelected(false);
        textMylike.setSelected(false);
        textComment.setSelected(false);

        // Each branch needs both the requested tab and a different current code; for example,
        // tabSelect(1) with myActivityDiv "B" highlights likes, sets "R", stores 1 and calls
        // onTabSelect(1).
        if (!myActivityDiv.equals("B") && tabInt == INT_TAB_MY_CONTENT) {
            textMylist.setSelected(true);
            myActivityDiv = "B";
            itemStatusData.setSelectTabPosition(0);
            selectCallback.onTabSelect(0);
        } else if (!myActivityDiv.equals("R") && tabInt == INT_TAB_MY_LIKE) {
            textMylike.setSelected(true);

            myActivityDiv = "R";
            itemStatusData.setSelectTabPosition(1);
            selectCallback.onTabSelect(1);
        } else if (!myActivityDiv.equals("C") && tabInt == INT_TAB_MY_REPPLE) {
            textComment.setSelected(true);
            myActivityDiv = "C";
            itemStatusData.setSelectTabPosition(2);
            selectCallback.onTabSelect(2);
        }
    }

    @Override
    public void setItemStatusData(TripTalkListStatusData itemStatusData) {
        this.itemStatusData = itemStatusData;
    }
}
