/*
 * Builds the trip-talk main feed as a flat list of TripTalkBaseItem rows whose numeric view type
 * picks the holder: a hash tag row at 0, a sort row at 1, an optional sticky transfer banner at 2,
 * then one row per post, and a bottom margin row when there are two or more posts. A parallel list
 * of TripTalkListStatusData is kept index-for-index with the rows, so every insert or removal
 * touches both lists and binding reads the status at the same position. setData rebuilds both
 * lists, addListData inserts a page above the last row, and updateSpanCount rewrites post row
 * types in place when the display switches between grid and list. In list mode the adapter starts
 * video on the first list row after it attaches, and pauses video on any list row that detaches.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainActivity;
import com.renlavel.lottedutyfree.triptalk.TripTalkMainSelectCallback;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkGridOneModuleViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkGridViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkHashTagViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkPublicItem;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkSortViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkTransferViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkViewHoldrderBase;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.viewpager.GalleryModel;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

public class TripTalkMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders, TripTalkPublicItem {

    private static final String TAG = TripTalkMainRecyclerAdapter.class.getSimpleName();
    /**
     * Rows in display order. setData replaces this with a new list, so a reference obtained from
     * getData() before that call keeps pointing at the old rows.
     */
    private ArrayList<TripTalkBaseItem> moduleList = new ArrayList<>();
    /**
     * True builds post rows as grid types 102/103, false as list type 104; setData and addListData
     * read it, and it is pushed into sort and base holders on bind.
     */
    private boolean isGridType = true;
    /**
     * Copied into each post's own status object when post rows are built.
     */
    private String mbrNo = "";
    private GlideRequests glideRequestManager;
    private TripTalkMainSelectCallback selectCallback;
    private Context mContext;
    /**
     * Latest page handed to setData or addListData; TripTalkViewHoldrderBase holders bind against
     * this whole object rather than their row's data.
     */
    private EvtTripTalkList.EvtTripTalkListRsltResDTO mEvtTripTalkList;
    private FragmentManager fragmentManager;
    private String selectHashTag = "";  // 해쉬태그 선택
    public boolean isTransFer = false;  // 전시 배너
    private boolean isSortType_L = true; // 정렬 타입
    /**
     * Adapter position whose list row should start video when it attaches; -1 means nothing is
     * pending, and onViewAttachedToWindow resets it to -1 once used.
     */
    private int listStartPosition = -1; // 리스트 모드일 때 첫 번째 아이템
    /**
     * Set by updateSpanCount to the index of each 102 row it turns into a list row (so the last
     * one found), and reset to -1 when switching to grid.
     */
    private int itemListStartPosition = -1; // 리스트 모드일 때 첫 번째 아이템

    /**
     * Read only by setData to decide whether the leading rows can be left out of the change
     * notification.
     */
    private boolean isHashTagSkip = false; // true 면 해쉬태그 영역은 갱신하지 않음

    // item 별 상태값 관련
    List<TripTalkListStatusData> mListStatusData = new ArrayList<>();

    /**
     * The context must be a TripTalkMainActivity, because updateSpanCount and its list branch cast
     * it to write recyclerViewShowType and videoPlayPos.
     */
    public TripTalkMainRecyclerAdapter(Context context, GlideRequests glideRequestManager, TripTalkMainSelectCallback selectCallback) {
        this.glideRequestManager = glideRequestManager;
        this.selectCallback = selectCallback;
        this.mContext = context;
    }

    /**
     * The codes here (100 hash tag, 101 sort, 102 single grid, 103 grid pair, 104 list, 117 bottom
     * margin) are the same ones setData, addListData and updateSpanCount store on rows, so a new
     * row kind needs both a case here and a code there.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 100: // 해쉬태그
                viewHolder = TripTalkHashTagViewHolder.newInstance(parent);
                break;
            case 101: // 정렬
                viewHolder = TripTalkSortViewHolder.newInstance(parent);
                break;

            case 102: // 그리드 1개
                viewHolder = TripTalkGridOneModuleViewHolder.newInstance(parent);
                break;

            case 103: // 그리드 2개
                viewHolder = TripTalkGridViewHolder.newInstance(parent);
                break;
            case 104: // 리스트
                viewHolder = TripTalkListViewHolder.createViewHolder(parent);
                break;
            case 117: // 하단 여백
                viewHolder = TripTalkBottomMarginViewHolder.create(parent);
                break;
            case TripTalkBaseItem.ITEM_TREANSFER:
                viewHolder = TripTalkTransferViewHolder.newInstance(parent);
                break;
        }
        return viewHolder;

    }

    /**
     * The hash tag check stands alone, and the remaining branches form an else-if chain, so each
     * holder gets exactly one of them. List holders read mListStatusData at the same position,
     * which only works while that list stays aligned with moduleList.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TripTalkHashTagViewHolder) {
            ((TripTalkHashTagViewHolder) holder).setSelectHashTag(selectHashTag);
            ((TripTalkHashTagViewHolder) holder).bindVIew(getData().get(position).getData(), position);
        }

        if (holder instanceof TripTalkGridOneModuleViewHolder) {
            ((TripTalkGridOneModuleViewHolder) holder).setGlideRequestManager(glideRequestManager);
            ((TripTalkGridOneModuleViewHolder) holder).setSelectCallback(selectCallback);
            ((TripTalkGridOneModuleViewHolder) holder).bindVIew(getData().get(position).getData(), position);

        } else if (holder instanceof TripTalkSortViewHolder) {
            ((TripTalkSortViewHolder) holder).setSelectCallback(selectCallback);
            ((TripTalkSortViewHolder) holder).isGridType = isGridType;
            ((TripTalkSortViewHolder) holder).isSortType_L = isSortType_L;
            ((TripTalkSortViewHolder) holder).bindVIew(getData().get(position).getData(), position);

        }else if (holder instanceof TripTalkGridViewHolder) {
            ((TripTalkGridViewHolder) holder).setGlideRequestManager(glideRequestManager);
            ((TripTalkGridViewHolder) holder).setSelectCallback(selectCallback);
            ((TripTalkGridViewHolder) holder).bindVIew(getData().get(position).getData(), position);

        } else if (holder instanceof TripTalkListViewHolder) {

            ((TripTalkListViewHolder) holder).setRequestManager(glideRequestManager);
            ((TripTalkListViewHolder) holder).setSelectCallback(selectCallback);
            ((TripTalkListViewHolder) holder).setStatusData(mListStatusData.get(position));
            ((TripTalkListViewHolder) holder).bindData(getData().get(position).getData(), position);

        } else if (holder instanceof TripTalkTransferViewHolder) {

            ((TripTalkTransferViewHolder) holder).setGlideRequestManager(glideRequestManager);
            ((TripTalkTransferViewHolder) holder).bindVIew(null, position);

        } else if (holder instanceof TripTalkBottomMarginViewHolder) {

            ((TripTalkBottomMarginViewHolder) holder).setImageManager(glideRequestManager);
            ((TripTalkBottomMarginViewHolder) holder).bindData(null, position);

        } else if (holder instanceof TripTalkViewHoldrderBase) {
            // 아이템 상태 값 세팅
            ((TripTalkViewHoldrderBase) holder).setItemStatusData(mListStatusData.get(position));
            ((TripTalkViewHoldrderBase) holder).isGridType = isGridType;
            ((TripTalkViewHoldrderBase) holder).bindVIew(mEvtTripTalkList, position);
        }
    }

    /**
     * Switches post rows between grid (showType 103) and list mode in place. Example, going to
     * list with rows [100,101,102,103,103]: index 2 is a 102 row, so itemListStartPosition,
     * listStartPosition and videoPlayPos become 2 and it turns into 104 with span 3; indexes 3 and
     * 4 become 104 with the given spanCount. Going back to grid with 103, index 2 becomes 102 with
     * span 3, and indexes 3 and 4 become 103.
     */
    public void updateSpanCount(int showType, int spanCount) {
        ((TripTalkMainActivity)mContext).recyclerViewShowType = showType;
        if (showType == 103) {
            isGridType = true;
            // Grid mode has no list rows, so the recorded list start is dropped.
            itemListStartPosition = -1;
        }
        else {
            isGridType = false;
            // Cleared so that the first 102 row found below becomes the new video start position.
            listStartPosition = -1;
        }

        boolean isFirst = true;

        for (int i = 0; i < moduleList.size(); i++) {
            TripTalkBaseItem baseItem = moduleList.get(i);
            if (moduleList.get(i).getItemViewType() == 104
                    || moduleList.get(i).getItemViewType() == 103) {
                // 그리드 전환 시 첫 번째 리스트 아이템은 그리드 1개로 표시
                if (isGridType == true && moduleList.get(i).getItemViewType() == 104) {
                    // Only the first list row becomes a single-column tile, giving the same layout
                    // setData builds in grid mode.
                    if (isFirst) {
                        baseItem.setItemViewType(102);
                        baseItem.setSpanCount(3);
                        isFirst = false;
                        notifyItemChanged(i);
                        continue;
                    }
                }
                baseItem.setItemViewType(showType);
                baseItem.setSpanCount(spanCount);
                notifyItemChanged(i);
            }
            else if (moduleList.get(i).getItemViewType() == 102 && isGridType == false) {
                itemListStartPosition = i;
                // Only the first converted row is recorded for video start; later 102 rows only
                // update itemListStartPosition.
                if (listStartPosition == -1) {
                    listStartPosition = i;
                    ((TripTalkMainActivity)mContext).videoPlayPos = i;
                }
                baseItem.setItemViewType(showType);
                baseItem.setSpanCount(3);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Positions outside moduleList, or any exception while reading the row, fall back to type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < moduleList.size()) {
            try {
                return moduleList.get(position).getItemViewType();
            } catch (Exception e) {
                TraceLog.WW(TAG, e.toString());
            }
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    /**
     * Appends a row only: no status entry is added and nothing is notified, so the caller handles
     * both.
     */
    public void initModule(TripTalkBaseItem baseItem) {
        moduleList.add(baseItem);
    }

    public void addModule(int position, TripTalkBaseItem baseItem) {
        moduleList.add(position, baseItem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass change notifications.
     */
    public ArrayList<TripTalkBaseItem> getData() {
        return moduleList;
    }

    /**
     * Only the transfer banner row is pinned as a sticky header.
     */
    @Override
    public boolean isStickyHeader(int position) {
        if (getItemViewType(position) == TripTalkBaseItem.ITEM_TREANSFER) {
            TraceLog.D(TAG, "TripTalkMainActivity ITEM_TREANSFER : " + TripTalkBaseItem.ITEM_TREANSFER + "     : " +position);
            return true;
        }

        return false;
    }

    // 임시 데이터
    private List<GalleryModel> tempdata() {

        String[] dummyImg = {"http://media.shop.example/upload/display/main/99004_374234_460628_20190517145329.jpg",
                "http://media.shop.example/upload/display/main/99004_374245_460643_20190517150030.jpg",
                "http://media.shop.example/upload/display/main/99004_374045_460644_20190520094335.jpg",
                "http://media.shop.example/upload/display/main/99004_374225_460613_20190517160713.jpg",
        };

        List<GalleryModel> dummyPads = new ArrayList<>();
        GalleryModel itemInfo = new GalleryModel();

        for (String itemDummy : dummyImg) {
            itemInfo = new GalleryModel();
            itemInfo.setMimeType("");
            itemInfo.setFilePath(itemDummy);
            itemInfo.setIsVideo(false);
            dummyPads.add(itemInfo);
        }

        // 마지막(인덱스 3) 항목만 비디오
        dummyPads.get(3).setVideoUrl("http://devimages.apple.com/samplecode/adDemo/ad.m3u8");
        dummyPads.get(3).setIsVideo(true);
        return dummyPads;
    }

    public void setMbrNo(String no) {
        this.mbrNo = no;
    }

    /**
     * Rebuilds both lists from scratch. Example: with isTransFer set, grid mode and three posts,
     * the rows become [100, 101, ITEM_TREANSFER, 102, 103, 103, 117], and each post row gets its
     * own status object carrying mbrNo.
     */
    public void setData(EvtTripTalkList.EvtTripTalkListRsltResDTO arrayList) {
        TripTalkListStatusData statusData = new TripTalkListStatusData();

        // Row count before the rebuild, compared at the end to see whether only content changed.
        int size = moduleList.size();
        moduleList = new ArrayList<>();

        // The header rows added next all share the single statusData object created above.
        mListStatusData = new ArrayList<>();
        TripTalkBaseItem item = new TripTalkBaseItem(100);
        moduleList.add(item);
        mListStatusData.add(statusData);

        item = new TripTalkBaseItem(101);
        moduleList.add(item);
         mListStatusData.add(statusData);

        // 전시 트렌스퍼 앞에 고정
        if (isTransFer == true) {
            item = new TripTalkBaseItem(TripTalkBaseItem.ITEM_TREANSFER);
            moduleList.add(item);
            mListStatusData.add(statusData);
        }


        mEvtTripTalkList = arrayList;

        TripTalkBaseItem baseItem;


        if (mEvtTripTalkList != null && mEvtTripTalkList.getEvtTripTalkBbList() != null) {
            boolean isFirst = true;
            for (EvtTripTalkBbList period : mEvtTripTalkList.getEvtTripTalkBbList()) {
                // In grid mode the first post is shown as one wide tile (102) and the rest as
                // pairs (103); list mode uses 104 for all of them.
                if (isGridType == true) {
                    if (isFirst == true) {
                        baseItem = new TripTalkBaseItem(102);
                        isFirst = false;
                    } else {
                        baseItem = new TripTalkBaseItem(103);
                    }
                } else {
                        baseItem = new TripTalkBaseItem(104);
                }

                TripTalkListStatusData actStatusData = new TripTalkListStatusData();
                baseItem.setData(period);
                moduleList.add(baseItem);
                actStatusData.setMbrNo(mbrNo);
                mListStatusData.add(actStatusData);
            }

            // The bottom margin row is added only for two or more posts, so with exactly one post
            // the last row is a post row.
            if(mEvtTripTalkList.getEvtTripTalkBbList().size() >= 2) {
                baseItem = new TripTalkBaseItem(117);
                TripTalkListStatusData actStatusData = new TripTalkListStatusData();
                moduleList.add(baseItem);
                 mListStatusData.add(actStatusData);
            }
        }
        // 정렬 부터 조회하는 경우
        if (isHashTagSkip && size == moduleList.size()) {
            if (isTransFer == true) {
                notifyItemRangeChanged(2, moduleList.size()-2);
            } else {
                notifyItemRangeChanged(1, moduleList.size()-1);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page as 103 or 104 rows (never 102), inserted before the current last row.
     * Example: rows [100,101,102,103,103,117] give size 5, so two new posts land at 5 and 6 and
     * the 117 row moves to 7. A null page or a null post list changes only mEvtTripTalkList.
     */
    public void addListData(EvtTripTalkList.EvtTripTalkListRsltResDTO arryData) {

        TripTalkListStatusData statusData = new TripTalkListStatusData();
        int size = moduleList.size() - 1;
        TripTalkBaseItem baseItem;
        // addModule 생성하기전에 기존 MdouleList 가 있는지 체크필요

        mEvtTripTalkList = arryData;
        List<TripTalkBaseItem> tripTalkBaseItemList = new ArrayList<>();
        List<TripTalkListStatusData> tripTalkListStatusData = new ArrayList<>();

        if (mEvtTripTalkList != null && mEvtTripTalkList.getEvtTripTalkBbList() != null) {
            for (EvtTripTalkBbList period : mEvtTripTalkList.getEvtTripTalkBbList()) {
                if (isGridType == true) {
                    baseItem = new TripTalkBaseItem(103);
                } else {
                    baseItem = new TripTalkBaseItem(104);
                }

                TripTalkListStatusData actStatusData = new TripTalkListStatusData();
                baseItem.setData(period);

                tripTalkBaseItemList.add(baseItem);

               actStatusData.setMbrNo(mbrNo);
                tripTalkListStatusData.add(actStatusData);
            }

           // Both lists are inserted at the same index to keep statuses aligned with rows.
           moduleList.addAll(size, tripTalkBaseItemList);   // Bottom Margin 위에 추가
           mListStatusData.addAll(size, tripTalkListStatusData);
            notifyItemRangeInserted(size, tripTalkBaseItemList.size());

        }

    }

    // item 삭제
    public void deleteListChange(int position) {

        moduleList.remove(position);
        mListStatusData.remove(position);

        notifyItemRemoved(position);
    }

    // 해당 위치의 게시글 데이터
    public EvtTripTalkBbList reCommRegData(int position) {
        EvtTripTalkBbList evtTripTalkBbList = (EvtTripTalkBbList)moduleList.get(position).getData();

        return evtTripTalkBbList;
    }

    // 전시 배너 추가
    public void transFerAddView() {
        this.isTransFer = true;

        TripTalkBaseItem item = new TripTalkBaseItem(TripTalkBaseItem.ITEM_TREANSFER);
        moduleList.add(2, item);
        mListStatusData.add(2, new TripTalkListStatusData());
        notifyItemInserted(2);
    }

    // 전시 배너 삭제
    public void transFerDelView() {
        this.isTransFer = false;

        moduleList.remove(2);
        mListStatusData.remove(2);
        notifyItemRemoved(2);
    }

    // 정렬타입
    public void setSortOption(boolean isSortType_L) {
        this.isSortType_L = isSortType_L;
    }

    public TripTalkListStatusData getmListStatusData(int position) {
        return mListStatusData.get(position);
    }

    /**
     * Equal to the row count, one past the last valid position.
     */
    public int getBottomPosition() {
        return moduleList.size();
    }

    /**
     * Changes only the flag; existing rows keep their types until setData or updateSpanCount runs.
     */
    public void setGridType(boolean isGrid) {
        this.isGridType = isGrid;
    }
    public boolean getGripTyep(){
        return this.isGridType ;
    }
    /**
     * Passed to the hash tag holder on its next bind.
     */
    public void selectHashTag(String selectHashTag) {
        this.selectHashTag = selectHashTag;
    }

    /**
     * When the list row at listStartPosition attaches, its video is resumed one second later, and
     * listStartPosition is cleared so that only this first attach triggers playback.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The cast relies on onCreateViewHolder creating a TripTalkListViewHolder for code 104.
        if (holder.getItemViewType() == 104) {
            TripTalkListViewHolder viewHolder = (TripTalkListViewHolder) holder;

            TraceLog.D(TAG, "onViewAttachedToWindow getAdapterPosition: " + viewHolder.getAdapterPosition());
            TraceLog.D(TAG, "onViewAttachedToWindow getAdapterPosition listStartPosition : " + listStartPosition);
            if (viewHolder.getAdapterPosition() == listStartPosition) {
                TraceLog.D(TAG, "onViewAttachedToWindow VideoPlayerStart: "+viewHolder.getAdapterPosition());
                // A no-argument Handler uses the current thread's looper, which here is the main
                // thread that runs attach callbacks.
                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TraceLog.WW(TAG, "##@@ 222 다음 onViewAttachedToWindow 재생  videoPlayPos : " + listStartPosition);
                                        viewHolder.resumeCurrentVideo();
                                    }
                                }, 1000);

                listStartPosition = -1;
            }
        }
    }


    /**
     * Any list row leaving the screen has its video paused and its scroll listener removed.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if (holder.getItemViewType() == 104) {
            TripTalkListViewHolder viewHolder = (TripTalkListViewHolder) holder;
            viewHolder.pauseCurrentVideo();
            viewHolder.removeOnScrollListener();
            TraceLog.D(TAG, "onViewDetachedFromWindow getAdapterPosition: " + viewHolder.getAdapterPosition());
        }
    }

    /**
     * Index of the first 104 row, or -1 if there is none. Example: [100,101,104,104] gives 2.
     */
    public int getITEM_LIST_startPos() {
        int position = 0 ;
        for (TripTalkBaseItem item : moduleList) {
            if (item.getItemViewType() == 104)
                return position;
            position++;
        }
        return -1 ;
    }

    /**
     * Value recorded by the last updateSpanCount call.
     */
    public int getItemListStartPosition() {
        return itemListStartPosition;
    }

    /**
     * Meant to be set before setData, the only method that reads it.
     */
    public void setHashTagSkip(boolean b) {
        isHashTagSkip = b;
    }


}
