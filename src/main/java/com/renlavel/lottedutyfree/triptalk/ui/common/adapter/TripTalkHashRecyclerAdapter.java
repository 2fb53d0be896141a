/*
 * Feeds a horizontal bar of hashtag chips from the hashtag list in a TripTalk list response and
 * tracks which chip is selected. The three-argument constructor and refreshData put a fixed "#전체"
 * entry first, while the Context constructor shows only the response's entries, capped at nine.
 * The selection is kept both as the hashtag string and as selectedPosition, which getHashtagIndex,
 * updateSelection and onBindViewHolder keep in step. A chip click updates both, redraws the old
 * chip and posts an EventBus event with the tapped hashtag.
 */
package com.renlavel.lottedutyfree.triptalk.ui.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.search.SearchLinkInfoEvent;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkHashtagEvent;
import com.renlavel.lottedutyfree.triptalk.ui.add.TripTalkAddPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.edit.TripTalkDetailEditPageActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TripTalkHashRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chip data in display order; index 0 is the fixed "#전체" entry except in limited mode, where
     * it is the first response entry.
     */
    private List<EvtTripTalkHashtagExpMgmtList> hashtags = new ArrayList<>();
    private ScrollCenterRecyclerView recyclerView;
    private Context context;
    /**
     * Index of the highlighted chip, or -1 for none; set by the constructors, refreshData,
     * updateSelection, clicks, and by binding a chip whose text equals hashtag.
     */
    private int selectedPosition = -1;
    /**
     * Chip selected before the latest click, so that only that row needs redrawing.
     */
    private int previousPosition = -1;
    /**
     * Current hashtag text, matched with equals against each entry; an empty string selects the
     * first chip.
     */
    private String hashtag;
    /**
     * True only when built with a Context; caps getItemCount at nine and leaves out the fixed
     * first chip.
     */
    private boolean limited = false;

    /**
     * Casts the Object argument to the list response, so a non-null argument of another type
     * throws ClassCastException; a null response or null hashtag list leaves only the fixed first
     * chip, and a null hashtag leaves nothing selected.
     */
    public TripTalkHashRecyclerAdapter(Object object, ScrollCenterRecyclerView recyclerView, String hashtag) {
        this.hashtag = hashtag;

        EvtTripTalkHashtagExpMgmtList totalList = new EvtTripTalkHashtagExpMgmtList();
        totalList.setHashtag("#전체");
        hashtags.add(totalList);
        EvtTripTalkList.EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO = (EvtTripTalkList.EvtTripTalkListRsltResDTO) object;
        if (evtTripTalkListRsltResDTO != null && evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList() != null) {
            hashtags.addAll(evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList());
        }

        this.recyclerView = recyclerView;
        // String 값이 비어 있으면 전체값 선택.
        if (this.hashtag != null) {
            if (this.hashtag.equals("")) {
                selectedPosition = 0;
            }
        }
        if (this.hashtag != null) {
            if (!this.hashtag.equals("")) {
                // getHashtagIndex returns 0 for no match, so a hashtag absent from the response is
                // appended as a last chip; e.g. with [#전체, #a, #b] and hashtag "#c" the list
                // becomes [#전체, #a, #b, #c], and binding position 3 then selects it.
                if (getHashtagIndex() == 0) {
                    EvtTripTalkHashtagExpMgmtList hashtagItem = new EvtTripTalkHashtagExpMgmtList();
                    hashtagItem.setHashtag(this.hashtag);
                    hashtags.add(hashtagItem);
                }
            }
        }
    }

    /**
     * Limited-mode constructor: the response list replaces the entries outright, with no fixed
     * first chip, and an unmatched hashtag is not appended.
     */
    public TripTalkHashRecyclerAdapter(Context context, Object object, ScrollCenterRecyclerView recyclerView, String hashtag) {
        this.context = context;
        this.hashtag = hashtag;
        limited = true;
        EvtTripTalkHashtagExpMgmtList totalList = new EvtTripTalkHashtagExpMgmtList();
        EvtTripTalkList.EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO = (EvtTripTalkList.EvtTripTalkListRsltResDTO) object;
        if (evtTripTalkListRsltResDTO != null && evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList() != null) {
            hashtags.clear();
            hashtags.addAll(evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList());
        }
        this.recyclerView = recyclerView;

        // String 값이 비어 있으면 전체값 선택.
        if (this.hashtag != null) {
            if (this.hashtag.equals("")) {
                // On the add and edit pages an empty hashtag selects nothing, matching
                // onBindViewHolder, which never highlights chips on those pages; elsewhere the
                // first chip is selected.
                if (!(context instanceof TripTalkAddPageActivity) && !(context instanceof TripTalkDetailEditPageActivity)) {
                    selectedPosition = 0;
                } else {
                    selectedPosition = -1;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // limited 모드에서는 최대 9개만 표시.
        if(limited) {
            // E.g. 12 response hashtags show as 9 chips; with 9 or fewer the full size is
            // returned.
            if (hashtags != null && hashtags.size() > 9) {
                return 9;
            }
        }
        return hashtags.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Linear scan for the first entry whose text equals hashtag; returns its index, or 0 when the
     * list is empty, hashtag is null or nothing matches, so 0 means both the first chip and not
     * found. Entries with null text are skipped but still counted.
     */
    public int getHashtagIndex() {

        if (hashtags != null) {
            if (hashtags.size() > 0) {

                int index = 0;
                for (EvtTripTalkHashtagExpMgmtList evtTripTalkHashtagExpMgmtList : hashtags) {
                    if (evtTripTalkHashtagExpMgmtList.getHashtag() != null) {
                        if (evtTripTalkHashtagExpMgmtList.getHashtag().equals(hashtag)) {
                            return index;
                        }
                    }
                    index = index + 1;
                }
            }
        }
        return 0;
    }

    /** Scrolls the bar so that the chip of the current hashtag sits in its middle. */
    public void scrollToSelected() {
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int index = getHashtagIndex();
            layoutManager.scrollToPosition(index);
            recyclerView.scrollToCenter(layoutManager, recyclerView, index);
        }
    }

    /** Marks the chip of the current hashtag as selected; the first chip when no hashtag is set. */
    public void updateSelection() {
        selectedPosition = getHashtagIndex();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the chips the same way as the three-argument constructor for a new response and
     * hashtag, then redraws all rows; selectedPosition restarts at -1, so a null hashtag leaves
     * nothing selected. limited is not reset, so a limited adapter keeps its nine-chip cap but
     * gains the fixed first chip here.
     */
    public void refreshData(Object object, String hashtag) {
        selectedPosition = -1;
        hashtags.clear();
        this.hashtag = hashtag;

        EvtTripTalkHashtagExpMgmtList totalList = new EvtTripTalkHashtagExpMgmtList();
        totalList.setHashtag("#전체");
        hashtags.add(totalList);
        EvtTripTalkList.EvtTripTalkListRsltResDTO evtTripTalkListRsltResDTO = (EvtTripTalkList.EvtTripTalkListRsltResDTO) object;
        if (evtTripTalkListRsltResDTO != null && evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList() != null) {
            hashtags.addAll(evtTripTalkListRsltResDTO.getEvtTripTalkHashtagExpMgmtList());
        }
        this.recyclerView = recyclerView;
        // String 값이 비어 있으면 전체값 선택.
        if (this.hashtag != null) {
            if (this.hashtag.equals("")) {
                selectedPosition = 0;
            }
        }
        Logger.log("qqqqqqqqqqqqqqqqq", "2222 totalcount 3333  : " + selectedPosition);
        if (this.hashtag != null) {
            if (!this.hashtag.equals("")) {
                if (getHashtagIndex() == 0) {
                    EvtTripTalkHashtagExpMgmtList hashtagItem = new EvtTripTalkHashtagExpMgmtList();
                    hashtagItem.setHashtag(this.hashtag);
                    hashtags.add(hashtagItem);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Spacers are reset on every bind because rows are recycled; the right spacer shows only
        // on the last counted row, e.g. position 8 when limited caps a longer list at nine, and
        // the left spacer only on position 0.
        itemViewHolder.viewRIghtEndMargin.setVisibility(View.GONE);

        if (position == getItemCount() - 1) {
            itemViewHolder.viewRIghtEndMargin.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            itemViewHolder.viewMagrin.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.viewMagrin.setVisibility(View.GONE);
        }

        // Add and edit pages restyle every chip with the addpage background and grey text.
        if (context instanceof TripTalkAddPageActivity || context instanceof TripTalkDetailEditPageActivity) {

            itemViewHolder.llHashKeyword.setBackground(context.getResources().getDrawable(R.drawable.round_background_addpage));
            itemViewHolder.txtHashKeyword.setTextColor(Color.parseColor("#999999"));
        }

        if (hashtags != null && hashtags.size() > 0) {

            // Binding a chip whose text equals hashtag moves selectedPosition to it, which is how
            // a hashtag appended by the constructor or refreshData gets selected once its row is
            // bound.
            if (!TextUtils.isEmpty( hashtags.get(position).getHashtag())) {
                // 해시태그 스트링과 맞는 텍스트 포지션값을 구함.
                if (hashtags.get(position).getHashtag().equals(hashtag)) {
                    selectedPosition = position;
                    Logger.log("qqqqqqqqqqqqqqqqqq", "2222 totalcount 44444  : " + selectedPosition);
                }
            }
        }

        // A new listener is set on each bind, and it reads the position back from the tag set
        // below, so a recycled view reports the position of its latest bind.
        itemViewHolder.llHashKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();

                previousPosition = selectedPosition;
                selectedPosition = pos;
                // Keeping hashtag in step with the click makes later binds and getHashtagIndex
                // agree with the new selection.
                hashtag = hashtags.get(pos).getHashtag();
                // Only the old chip is redrawn; the tapped chip is marked directly on the next two
                // lines.
                notifyItemChanged(previousPosition);
                itemViewHolder.llHashKeyword.setSelected(true);
                itemViewHolder.txtHashKeyword.setEnabled(true);
                // The main screen receives a TripTalkHashtagEvent; any other screen gets a
                // SearchLinkInfoEvent that also carries the chip's text view.
                if (v.getContext() instanceof TripTalkMainActivity) {
                    EventBus.getDefault().post(new TripTalkHashtagEvent(hashtags.get(pos).getHashtag()));
                } else {
                    EventBus.getDefault().post(new SearchLinkInfoEvent(hashtags.get(pos).getHashtag(), itemViewHolder.txtHashKeyword));
                }

            }
        });

        itemViewHolder.llHashKeyword.setTag(position);
        // Entries with empty text are hidden but still occupy a position.
        if (!TextUtils.isEmpty(hashtags.get(position).getHashtag())) {
            itemViewHolder.txtHashKeyword.setText(hashtags.get(position).getHashtag());
            itemViewHolder.llHashKeyword.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.llHashKeyword.setVisibility(View.GONE);
        }

        // Clears selection state left on a recycled view before the selection rule below is
        // applied.
        itemViewHolder.llHashKeyword.setSelected(false);
        itemViewHolder.txtHashKeyword.setEnabled(false);

        if (context instanceof TripTalkAddPageActivity || context instanceof TripTalkDetailEditPageActivity) {
            itemViewHolder.llHashKeyword.setSelected(false);
            itemViewHolder.txtHashKeyword.setEnabled(false);
        } else {
            if (selectedPosition == position) {
                itemViewHolder.llHashKeyword.setSelected(true);
                itemViewHolder.txtHashKeyword.setEnabled(true);
            } else {
                itemViewHolder.llHashKeyword.setSelected(false);
                itemViewHolder.txtHashKeyword.setEnabled(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_hashtag_view_item, parent, false);

        return new ItemViewHolder(view);
    }

    /**
     * Holds one chip row; ButterKnife fills the annotated fields from the inflated layout in the
     * constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_magrin)
        View viewMagrin;
        @BindView(R.id.txt_hash_keyword)
        TextView txtHashKeyword;
        @BindView(R.id.ll_hash_keyword)
        LinearLayout llHashKeyword;
        @BindView(R.id.view_right_margin)
        View viewRIghtEndMargin;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
