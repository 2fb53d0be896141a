/*
 * Supplies the rows of a hash tag list and tracks the single selected tag. The constructor builds
 * the list from a fixed first item, then the tags in the response, then the preselected tag if no
 * row already holds it. Binding marks a row selected when its tag equals selectHashTag. A click
 * moves the selection, redraws the previous row and posts a TripTalkHashtagEvent with the clicked
 * tag on the default EventBus. selectPos is shared by binding, clicks and getSelectPos.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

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

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkHashtagEvent;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 트립톡 리스트 해쉬태그 어댑터
 *
 */

public class TripTalkHashRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tag currently selected. It is compared with each row's tag when binding and replaced on
     * click.
     */
    private String selectHashTag;
    private ScrollCenterRecyclerView recyclerView;
    /**
     * Index of the selected row, or -1 until a row matches or is clicked. selectPosPrev keeps the
     * index from before the last click so that row can be redrawn unselected.
     */
    private int selectPos = -1;
    private int selectPosPrev = -1;

    private List<EvtTripTalkHashtagExpMgmtList> mHashTagListData = new ArrayList<>();

    public TripTalkHashRecyclerAdapter(Object resultRsp, ScrollCenterRecyclerView recyclerView, String selectHashTag) {
        this.selectHashTag = selectHashTag;

        //첫번째 아이템 '전체' 넣기 위해
        EvtTripTalkHashtagExpMgmtList evtTripTalkHashtagExpMgmtList = new EvtTripTalkHashtagExpMgmtList();
        // Fixed label kept at index 0, ahead of any response tags.
        evtTripTalkHashtagExpMgmtList.setHashtag("#\uc804\uccb4");
        mHashTagListData.add(evtTripTalkHashtagExpMgmtList);

        // resultRsp must be an EvtTripTalkListRsltResDTO or null; any other type throws
        // ClassCastException here.
        EvtTripTalkList.EvtTripTalkListRsltResDTO resData = (EvtTripTalkList.EvtTripTalkListRsltResDTO) resultRsp;
        if (resData != null && resData.getEvtTripTalkHashtagExpMgmtList() != null) {
            mHashTagListData.addAll(resData.getEvtTripTalkHashtagExpMgmtList());
        }

        this.recyclerView = recyclerView;
        // An empty tag selects the fixed first row, while null leaves selectPos at -1.
        if (this.selectHashTag != null && this.selectHashTag.equals("")) {
            selectPos = 0;
        }

        // Selected hashtag not in the list: append it as an extra item
        if (this.selectHashTag != null && !this.selectHashTag.equals("")) {
            // getSelectPosCheck returns 0 when no row matches. For example, with response tags
            // "#a" and "#b" and selected tag "#c", the list becomes fixed item, "#a", "#b", then
            // "#c" at index 3.
            if (getSelectPosCheck() == 0) {
                evtTripTalkHashtagExpMgmtList = new EvtTripTalkHashtagExpMgmtList();
                evtTripTalkHashtagExpMgmtList.setHashtag(this.selectHashTag);
                mHashTagListData.add(evtTripTalkHashtagExpMgmtList);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_hashtag_view_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The margin view is shown only before the first row.
        if (position == 0) {
            itemHolder.viewMagrin.setVisibility(View.VISIBLE);
        } else {
            itemHolder.viewMagrin.setVisibility(View.GONE);
        }

        // Matching on tag text rather than on a stored index lets a selection passed in as a tag
        // resolve to its row when that row is bound.
        if (mHashTagListData != null && mHashTagListData.size() > 0 && !TextUtils.isEmpty(mHashTagListData.get(position).getHashtag()) && mHashTagListData.get(position).getHashtag().equals(selectHashTag)) {
            selectPos = position;
            TraceLog.WW("qqqqqqqqqqqqqqqqqq", "2222 totalcount 44444  : " + selectPos);

        }

        itemHolder.llHashKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the view tag, which each bind sets to the row's
                // current index.
                int position = (int) view.getTag();
                selectPosPrev = selectPos;
                selectPos = position;
                selectHashTag = mHashTagListData.get(position).getHashtag();
                // Only the previously selected row is redrawn; the clicked row is styled directly
                // on its holder below.
                notifyItemChanged(selectPosPrev);

                itemHolder.llHashKeyword.setSelected(true);
                itemHolder.txtHashKeyword.setEnabled(true);

                EventBus.getDefault().post(new TripTalkHashtagEvent(mHashTagListData.get(position).getHashtag()));
            }
        });

        itemHolder.llHashKeyword.setTag(position);

        // A row with an empty tag is hidden but still counted by getItemCount.
        if (!TextUtils.isEmpty(mHashTagListData.get(position).getHashtag())) {
            itemHolder.txtHashKeyword.setText(mHashTagListData.get(position).getHashtag());
            itemHolder.llHashKeyword.setVisibility(View.VISIBLE);
        } else {
            itemHolder.llHashKeyword.setVisibility(View.GONE);
        }

        // This reset is needed because holders are reused; the check below then restyles only the
        // row at selectPos.
        itemHolder.llHashKeyword.setSelected(false);
        itemHolder.txtHashKeyword.setEnabled(false);


        if (selectPos == position) {
            TraceLog.WW("qqqqqqqqqqqqqqqqq", "2222 totalcount 3333  : " + selectPos);

            itemHolder.llHashKeyword.setSelected(true);
            itemHolder.txtHashKeyword.setEnabled(true);
        } else {
            itemHolder.llHashKeyword.setSelected(false);
            itemHolder.txtHashKeyword.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return mHashTagListData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_magrin) View viewMagrin;
        @BindView(R.id.txt_hash_keyword) TextView txtHashKeyword;
        @BindView(R.id.ll_hash_keyword) LinearLayout llHashKeyword;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns the index of the first row whose tag equals selectHashTag, or 0 when the list is
     * empty or no row matches.
     */
    public int getSelectPosCheck() {
        if (mHashTagListData != null && mHashTagListData.size() > 0) {
            int cnt = 0;
            for (EvtTripTalkHashtagExpMgmtList item : mHashTagListData) {
                if (item.getHashtag() != null && item.getHashtag().equals(selectHashTag)) {
                    return cnt;
                }
                cnt++;
            }
        }

        return 0;
    }

    /**
     * Last selected index, or -1 if no row has matched or been clicked.
     */
    public int getSelectPos() {
        return selectPos;
    }
}
