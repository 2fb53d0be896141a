/*
 * Shows a user's own trip-talk activity as grid rows followed by a bottom margin row, or as one
 * empty-state row when there is nothing to show. setData replaces all rows, addListData adds a
 * page above the bottom margin or replaces the empty row, and setEmptyData forces the empty state.
 * Each row's stored view type decides which holder onCreateViewHolder builds.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkMyPageSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.EventTripTalkMyActivityList;
import com.renlavel.lottedutyfree.triptalk.data.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkMypageEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkMypageGridViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkPublicItem;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkViewHoldrderBase;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;

import java.util.ArrayList;
import java.util.List;

public class TripTalkMypageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders, TripTalkPublicItem {

    private static final String TAG = TripTalkMypageAdapter.class.getSimpleName();

    private ArrayList<TripTalkBaseItem> moduleList;
    private GlideRequests glideRequestManager;
    private Context mContext;

    /**
     * Last list given to setData or addListData. Clearing it before a replacement also empties the
     * caller's list object if the caller still holds it.
     */
    private List<EventTripTalkMyActivityList> mArrEvtTripMyList = new ArrayList<>();

    private TripTalkListStatusData tabStatusData = new TripTalkListStatusData();

    private TripTalkMyPageSelectCallback myPageSelectCallback;

    public TripTalkMypageAdapter(Context context, GlideRequests glideRequestManager) {
        this.mContext = context;
        this.glideRequestManager = glideRequestManager;

        moduleList = new ArrayList<>();
    }

    /**
     * Maps the three row kinds this adapter builds to their holders.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case ITEM_GRID: // 그리드
                viewHolder = TripTalkMypageGridViewHolder.createViewHolder(parent);
                break;

            case EMPTY_BOTTOM: // 하단 여백
                viewHolder = TripTalkBottomMarginViewHolder.create(parent);
                break;

            case ITEM_MYPAGE_EMPTY: // 빈 화면
                viewHolder = TripTalkMypageEmptyViewHolder.create(parent);
                break;
        }
        return viewHolder;
    }

    /**
     * Grid rows get the image manager, the context and their activity record; the margin and empty
     * rows bind without data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TripTalkMypageGridViewHolder) {

            ((TripTalkMypageGridViewHolder) holder).setRequestManagerAndContext(glideRequestManager, mContext);
            ((TripTalkMypageGridViewHolder) holder).bindData(moduleList.get(position).getData(), position);

        } else if (holder instanceof TripTalkBottomMarginViewHolder) {

            ((TripTalkBottomMarginViewHolder) holder).setImageManager(glideRequestManager);
            ((TripTalkBottomMarginViewHolder) holder).bindData(null, position);

        } else if (holder instanceof TripTalkViewHoldrderBase) {
            ((TripTalkViewHoldrderBase) holder).bindVIew(null, position);
        }
    }

    /**
     * Negative positions fall back to type 0; any other position is read directly from moduleList.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0) {
            return 0;
        }

        return moduleList.get(position).getItemViewType();
    }


    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    public void initModule(TripTalkBaseItem baseItem) {
        moduleList.add(baseItem);
    }

    public void addModule(int position, TripTalkBaseItem baseItem) {
        moduleList.add(position, baseItem);
    }

    /**
     * Drops the stored list reference without clearing it and shows a single empty-state row.
     */
    public void setEmptyData() {

        mArrEvtTripMyList = null;
        moduleList.clear();
        moduleList.add(new TripTalkBaseItem(ITEM_MYPAGE_EMPTY));

        notifyDataSetChanged();
    }

    /**
     * Example: three activities give [GRID, GRID, GRID, EMPTY_BOTTOM], while a null or empty list
     * gives a single [ITEM_MYPAGE_EMPTY] row.
     */
    public void setData(List<EventTripTalkMyActivityList> arrayList) {

        // 초기화
        if (mArrEvtTripMyList != null && mArrEvtTripMyList != arrayList) {
            mArrEvtTripMyList.clear();
        }
        // 데이터가 없고 이미 빈 화면이면 다시 그리지 않음
        if (arrayList != null || !(moduleList != null && moduleList.size() == 1 && moduleList.get(0).getItemViewType() == ITEM_MYPAGE_EMPTY)) {
            mArrEvtTripMyList = arrayList;
            moduleList.clear();

            if (mArrEvtTripMyList == null) {
                moduleList.add(new TripTalkBaseItem(ITEM_MYPAGE_EMPTY));
            } else if (mArrEvtTripMyList != null && mArrEvtTripMyList.size() == 0) {
                moduleList.add(new TripTalkBaseItem(ITEM_MYPAGE_EMPTY));
            } else {
                for (EventTripTalkMyActivityList act : mArrEvtTripMyList) {

                    TripTalkBaseItem baseItem;
                    baseItem = new TripTalkBaseItem(ITEM_GRID);
                    baseItem.setData(act);
                    moduleList.add(baseItem);
                }

                moduleList.add(new TripTalkBaseItem(EMPTY_BOTTOM));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Example: rows [GRID, GRID, EMPTY_BOTTOM] give size 2, so two new items are inserted at 2 and
     * 3 and the margin moves to 4. An empty or null page changes only the stored list reference.
     */
    public void addListData(List<EventTripTalkMyActivityList> arryData) {

        if (mArrEvtTripMyList != null) {
            mArrEvtTripMyList.clear();
        }
        mArrEvtTripMyList = arryData;

        // addModule 생성하기전에 기존 MdouleList 가 있는지 체크필요
        int size = moduleList.size() - 1;
        TripTalkBaseItem baseItem;
        List<TripTalkBaseItem> tripTalkBaseItemList = new ArrayList<>();

        if (mArrEvtTripMyList != null && mArrEvtTripMyList.size() > 0) {
            for (EventTripTalkMyActivityList act : mArrEvtTripMyList) {

                baseItem = new TripTalkBaseItem(ITEM_GRID);
                baseItem.setData(act);
                tripTalkBaseItemList.add(baseItem);
            }


            // When the only row is the empty state, it is replaced by the page plus a bottom
            // margin and the whole list is redrawn. Example: [ITEM_MYPAGE_EMPTY] with two items
            // becomes [GRID, GRID, EMPTY_BOTTOM].
            if (size >= 0 && moduleList.get(size).getItemViewType() == ITEM_MYPAGE_EMPTY) {
                moduleList.clear();
                moduleList.addAll(tripTalkBaseItemList);
                moduleList.add(new TripTalkBaseItem(EMPTY_BOTTOM));
                notifyDataSetChanged();
                return;
            }

            moduleList.addAll(size, tripTalkBaseItemList);   // Bottom Margin 위에 추가
            notifyItemRangeInserted(size, tripTalkBaseItemList.size());
        }
    }


    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<TripTalkBaseItem> getItems() {
        return moduleList;
    }

    /**
     * Equal to the row count, one past the last valid position.
     */
    public int getBottomPosition() {
        return moduleList.size();
    }

    /**
     * Rows of type ITEM_MYPAGE_TAB are pinned as sticky headers.
     */
    @Override
    public boolean isStickyHeader(int position) {
        return getItemViewType(position) == ITEM_MYPAGE_TAB;
    }

    /**
     * Removes one row and animates it out; later positions shift down by one.
     */
    public void deleteListChange(int position) {

        moduleList.remove(position);
        notifyItemRemoved(position);
    }
}
