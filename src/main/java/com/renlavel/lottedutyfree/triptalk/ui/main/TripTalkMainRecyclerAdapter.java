/*
 * Builds and maintains the rows of a RecyclerView feed of trip talk posts: an optional banner, a
 * sort bar, an optional sticky transfer row, post rows in grid or list form, product rows after
 * posts that have products, and an empty or bottom-margin row. setData rebuilds every row from a
 * fresh result, addListData inserts a further page before the last row, and updateSpanCount
 * switches layout by dropping product rows for grid or restoring every row from allItems for list.
 * The hosting context must be a TripTalkMainActivity, because updateSpanCount casts it to write
 * layout state and the play position. List-row videos pause on detach and resume after a delay on
 * attach for the row stored in videoPosition.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.TripTalkItemListener;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPrdList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkColloctEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkViewType;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkDetailProductListViewHolder;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two row lists: allItems holds every row, including product rows (1106), while displayItems
 * holds only what is shown. statusDataList and allStatusDataList must stay index-aligned with
 * them, since binding and getmListStatusData read status by the same position. TripTalkBaseItem
 * objects are shared between both lists, so changing a row's type changes it in both.
 */
public class TripTalkMainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  StickyHeaders, TripTalkViewType {


    private static final String TAG = "a";

    /**
     * Replaced with a new list by setData, so a reference obtained earlier from getData no longer
     * reflects later rows.
     */
    private ArrayList<TripTalkBaseItem> displayItems = new ArrayList<>();
    private ArrayList<TripTalkBaseItem> allItems = new ArrayList<>();
    private Context context;

    private GlideRequests glideManager;
    private TripTalkItemListener selectCallback;
    /**
     * Last result passed to setData or addListData; hash tag and base holders bind from it rather
     * than from their row's own data.
     */
    private EvtTripTalkList.EvtTripTalkListRsltResDTO listResult;
    /**
     * True makes setData and addListData build grid rows instead of list rows; hash tag and sort
     * holders also receive it as their visible flag.
     */
    private boolean gridType = true;
    private String mbrNo = "";
    private String selectedHashTag = "";

    /**
     * When true at the time of setData, a transfer row is added right after the sort row.
     */
    public boolean isTransFer = false;
    private boolean isSortTypeL = false;

    /**
     * Adapter position of the list row whose video should resume when it is next attached; -1
     * means none, and it is cleared after one resume.
     */
    private int videoPosition = -1;
    /**
     * Set in list mode to the index of the row that was the first grid row; reset to -1 when
     * switching to grid.
     */
    private int itemListStartPosition = -1;
    private boolean sortTypeDisable  = false;

    /**
     * Set through setResetUI and read by the next setData call.
     */
    private boolean resetUi = false;

    List<TripTalkListStatusData> statusDataList = new ArrayList<>();
    List<TripTalkListStatusData> allStatusDataList = new ArrayList<>();
    /**
     * True when the last setData put a banner at index 0, which moves the transfer row from index
     * 1 to 2.
     */
    public boolean isMainBannerAdd =  false;


    public TripTalkMainRecyclerAdapter(Context context, GlideRequests glideManager, TripTalkItemListener selectCallback) {
        this.glideManager = glideManager;
        this.selectCallback = selectCallback;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and rows that throw are both reported as type 0.
        if(position < 0 || position >= displayItems.size()) {
            return 0;
        }

        try {
            return displayItems.get(position).getItemViewType();
        }catch(Exception e) {
            Logger.w(TAG, e.toString());
        }

        return 0;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // These codes must match the types set on TripTalkBaseItem; an unlisted code leaves holder
        // null.
        switch (viewType) {
            case ITEM_HASH:
                holder = TripTalkHashTagViewHolder.createViewHolder(parent);
                break;
            case ITEM_MAIN_BANNER:
                holder = TripTalkMainBannerViewHolder.createViewHolder(parent);
                break;
            case ITEM_SORT:
                holder = TripTalkSortViewHolder.createViewHolder(parent);
                break;
            case ITEM_GRID_ONE:
                holder = TripTalkGridOneModuleViewHolder.newInstance(parent);
                break;
            case ITEM_GRID:
                holder = TripTalkGridViewHolder.newInstance(parent);
                break;
            case ITEM_LIST:
                holder = TripTalkListViewHolder.createViewHolder(parent);
                break;
            case EMPTY:
                holder = TripTalkColloctEmptyViewHolder.create(parent);
                break;
            case EMPTY_BOTTOM:
                holder = TripTalkBottomMarginViewHolder.create(parent);
                break;
            case ITEM_TREANSFER:
                holder = TripTalkTransferViewHolder.createViewHolder(parent);
                break;
            case ITEM_PRODUCT_LIST:
                holder = TripTalkDetailProductListViewHolder.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are matched by class in order; the last branch catches any remaining
        // TripTalkBaseViewHolder, so a more specific holder type must be tested before it or it
        // will be bound the generic way.
        if (viewHolder instanceof TripTalkHashTagViewHolder) {
            ((TripTalkHashTagViewHolder) viewHolder).setHashTag(this.selectedHashTag);
            ((TripTalkHashTagViewHolder) viewHolder).visible = gridType;
            ((TripTalkHashTagViewHolder) viewHolder).bindData(listResult, position);
        } else if (viewHolder instanceof TripTalkMainBannerViewHolder) {
            ((TripTalkMainBannerViewHolder) viewHolder).setGlideManager(glideManager);
            ((TripTalkMainBannerViewHolder) viewHolder).bindData((List) displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkGridOneModuleViewHolder) {
            ((TripTalkGridOneModuleViewHolder) viewHolder).setGlideRequestManager(glideManager);
            ((TripTalkGridOneModuleViewHolder) viewHolder).setSelectCallback(selectCallback);
            ((TripTalkGridOneModuleViewHolder) viewHolder).bindVIew(displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkSortViewHolder) {
            ((TripTalkSortViewHolder) viewHolder).setSortListener(selectCallback);
            ((TripTalkSortViewHolder) viewHolder).visible = gridType;
            ((TripTalkSortViewHolder) viewHolder).refreshing = isSortTypeL;
            ((TripTalkSortViewHolder) viewHolder).finished = sortTypeDisable;

            ((TripTalkSortViewHolder) viewHolder).bindData(displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkGridViewHolder) {
            ((TripTalkGridViewHolder) viewHolder).setGlideRequestManager(glideManager);
            ((TripTalkGridViewHolder) viewHolder).setSelectCallback(selectCallback);
            ((TripTalkGridViewHolder) viewHolder).bindVIew(displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkListViewHolder) {
            ((TripTalkListViewHolder) viewHolder).setRequestManager(glideManager);
            ((TripTalkListViewHolder) viewHolder).setPlayerListener(selectCallback);
            ((TripTalkListViewHolder) viewHolder).setStatusData(statusDataList.get(position));

            // hide the bottom line when a product list row follows
            if(displayItems.size() > position+1)
                ((TripTalkListViewHolder) viewHolder).setBottomLineHidden(displayItems.get(position+1).getItemViewType() == ITEM_PRODUCT_LIST);

            ((TripTalkListViewHolder) viewHolder).bindData(displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkDetailProductListViewHolder) {
            ((TripTalkDetailProductListViewHolder) viewHolder).setDependencies(glideManager, context);
            ((TripTalkDetailProductListViewHolder) viewHolder).setStatusData(statusDataList.get(position));
            ((TripTalkDetailProductListViewHolder) viewHolder).bindData(displayItems.get(position).getData(), position);
        } else if (viewHolder instanceof TripTalkTransferViewHolder) {
            ((TripTalkTransferViewHolder) viewHolder).setGlideManager(glideManager);
            ((TripTalkTransferViewHolder) viewHolder).bindData(null, position);
        } else if (viewHolder instanceof TripTalkBottomMarginViewHolder) {
            ((TripTalkBottomMarginViewHolder) viewHolder).setImageManager(glideManager);
            ((TripTalkBottomMarginViewHolder) viewHolder).bindData(null, position);
        } else if (viewHolder instanceof TripTalkBaseViewHolder) {
            ((TripTalkBaseViewHolder) viewHolder).setItemStatusData(statusDataList.get(position));
            ((TripTalkBaseViewHolder) viewHolder).isGridType = gridType;
            ((TripTalkBaseViewHolder) viewHolder).bindVIew(listResult, position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull final RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // The cast relies on every ITEM_LIST row being created as a TripTalkListViewHolder in
        // onCreateViewHolder.
        if (holder.getItemViewType() == ITEM_LIST){
            ((TripTalkListViewHolder)holder).pauseCurrentVideo();
            ((TripTalkListViewHolder)holder).removeScrollListener();
        }
    }
    @Override
    public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == ITEM_LIST){
            // Only the holder at videoPosition resumes, one second later through a Handler on the
            // current thread's looper; videoPosition is cleared at once so a later reattach does
            // not resume again.
            if(((TripTalkListViewHolder) holder).getAdapterPosition() == videoPosition){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((TripTalkListViewHolder)holder).resumeCurrentVideo();
                    }
                }, 1000);
                videoPosition = -1;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts displayed rows only; product rows kept solely in allItems are not counted.
        return displayItems.size();
    }

    public void initModule(TripTalkBaseItem item){
        // Adds to displayItems alone; allItems and both status lists are untouched, so any row
        // that reads status by position needs a matching status entry added separately.
        displayItems.add(item);
    }

    public void addModule(int positon, TripTalkBaseItem item){
        // Same as initModule but at a given index, which shifts every later display row by one.
        displayItems.add(positon, item);
    }

    public void setData(EvtTripTalkList.EvtTripTalkListRsltResDTO result) {
        TripTalkListStatusData statusData = new TripTalkListStatusData();
        // Row count and banner state before the rebuild, used below to choose between a partial
        // and a full refresh.
        int size = displayItems.size();
        boolean hadBanner = isMainBannerAdd;
        isMainBannerAdd = false;
        displayItems = new ArrayList<TripTalkBaseItem>();
        allItems = new ArrayList<TripTalkBaseItem>();

        statusDataList = new ArrayList<TripTalkListStatusData>();
        allStatusDataList =  new ArrayList<TripTalkListStatusData>();

        // result is dereferenced here before the null check further down, so setData needs a
        // non-null result.
        if(result.getEventTripTalkBannerList() != null  && result.getEventTripTalkBannerList().size() > 0){
            isMainBannerAdd = true;
            TripTalkBaseItem mainBanner  = new TripTalkBaseItem(ITEM_MAIN_BANNER);
            mainBanner.setData(result.getEventTripTalkBannerList());
            displayItems.add(mainBanner);
            // The banner, sort and transfer rows all share this one status object.
            statusDataList.add(statusData);
        }

        // sort 버튼
        TripTalkBaseItem sortItem = new TripTalkBaseItem(ITEM_SORT);
        displayItems.add(sortItem);

        statusDataList.add(statusData);

        if(isTransFer) {
            TripTalkBaseItem item  = new TripTalkBaseItem(ITEM_TREANSFER);
            displayItems.add(item);
            statusDataList.add(statusData);
        }

        // Header rows are copied so both row lists start with the same prefix, which keeps header
        // indices identical in both.
        allItems.addAll(displayItems);
        allStatusDataList.addAll(statusDataList);

        listResult = result;

        if(listResult != null && listResult.getEvtTripTalkBbList() != null) {
            // Marks the first post in grid mode; three posts give GRID_ONE, GRID, GRID, while list
            // mode makes every post ITEM_LIST.
            int firstGridPos = 1;
            for (EvtTripTalkBbList tripData : listResult.getEvtTripTalkBbList()) {
                TripTalkBaseItem item;

                if (gridType) {
                    if (firstGridPos != 0) {
                        item = new TripTalkBaseItem(ITEM_GRID_ONE);
                        firstGridPos = 0;
                    } else
                        item = new TripTalkBaseItem(ITEM_GRID);
                } else
                    item = new TripTalkBaseItem(ITEM_LIST);

                item.setData(tripData);

                displayItems.add(item);
                allItems.add(item);

                // Each post gets its own status object carrying the current member number.
                statusData = new TripTalkListStatusData();
                statusData.setMbrNo(mbrNo);
                statusDataList.add(statusData);
                allStatusDataList.add(statusData);

                // A post with prdRegYn "Y" gets a product row; getBrndYn is read without a null
                // check, and "N" switches the expand text to the shopping text.
                if (!TextUtils.isEmpty(tripData.getPrdRegYn()) && tripData.getPrdRegYn().equals("Y")) {
                    TripTalkBaseItem pItem = new TripTalkBaseItem(ITEM_PRODUCT_LIST);
                    pItem.setData(evtPrdListToRow(tripData));
                    statusData = new TripTalkListStatusData();
                    statusData.setStrExpandString(context.getString(R.string.triptalk_recommend_item_text));
                    if(tripData.getBrndYn().equals("N"))
                        statusData.setStrExpandString(context.getString(R.string.triptalk_shopping_item_text));

                    // the product row is shown only in list mode
                    if (item.getItemViewType() == ITEM_LIST) {
                        displayItems.add(pItem);
                        statusDataList.add(statusData);
                    }
                    allItems.add(pItem);
                    allStatusDataList.add(statusData);
                }
            }

            // The bottom margin row is added only when there are at least two posts; one post
            // gives no bottom row.
            if (listResult.getEvtTripTalkBbList().size()  >= 2){
                TripTalkBaseItem bottomItem = new TripTalkBaseItem(EMPTY_BOTTOM);
                TripTalkListStatusData tmpStatusData = new TripTalkListStatusData();

                displayItems.add(bottomItem);
                allItems.add(bottomItem);

                statusDataList.add(tmpStatusData);
                allStatusDataList.add(tmpStatusData);
            }
        } else {
            // A null post list yields a single EMPTY row after the header rows.
            TripTalkBaseItem item = new TripTalkBaseItem(EMPTY);
            TripTalkListStatusData tmpStatusData = new TripTalkListStatusData();

            displayItems.add(item);
            allItems.add(item);

            statusDataList.add(tmpStatusData);
            allStatusDataList.add(tmpStatusData);
        }


        // resetUi is one-shot: it forces a full refresh and is then cleared. With a banner before
        // and now and an unchanged row count, only rows from 1 on are reported changed, so the
        // banner at 0 is not rebound; for 6 rows this is notifyItemRangeChanged(1, 5).
        if(resetUi) {
            notifyDataSetChanged();
            resetUi = false;
        }
        else if(hadBanner && isMainBannerAdd && size == displayItems.size()) {
            notifyItemRangeChanged(1, displayItems.size() - 1);
        }
        else{
            notifyDataSetChanged();
        }

    }

    public void addListData(EvtTripTalkList.EvtTripTalkListRsltResDTO result) {
        TripTalkListStatusData statusData = new TripTalkListStatusData();
        // New rows go before the last row, which is the bottom margin or empty row; with 8 display
        // rows the page is inserted from index 7 and the old last row moves to the end.
        int addPosition = displayItems.size() - 1;
        int allItemsAddPosition = allItems.size() - 1;

        // listResult is replaced by the page result, not merged with earlier pages.
        listResult = result;

        ArrayList<TripTalkBaseItem> items = new ArrayList<TripTalkBaseItem>();
        List<TripTalkListStatusData> temp_statusDatas = new ArrayList<TripTalkListStatusData>();

        ArrayList<TripTalkBaseItem>  addItems =  new ArrayList<TripTalkBaseItem>();
        List<TripTalkListStatusData> temp_allStatusDatas = new ArrayList<TripTalkListStatusData>();


        if(listResult != null && listResult.getEvtTripTalkBbList() != null) {
            for (EvtTripTalkBbList tripData : result.getEvtTripTalkBbList()) {
                TripTalkBaseItem item;

                if (gridType) {
                    // Later pages never create GRID_ONE rows; only the first post built by setData
                    // gets that type.
                    item = new TripTalkBaseItem(ITEM_GRID);
                } else
                    item = new TripTalkBaseItem(ITEM_LIST);

                statusData = new TripTalkListStatusData();
                item.setData(tripData);


                items.add(item);
                addItems.add(item);
                statusData.setMbrNo(mbrNo);
                temp_statusDatas.add(statusData);
                temp_allStatusDatas.add(statusData);


                // Same product row rule as setData: kept in both lists, but shown only after
                // list-mode posts.
                if (!TextUtils.isEmpty(tripData.getPrdRegYn()) && tripData.getPrdRegYn().equals("Y")) {

                    TripTalkBaseItem pItem = new TripTalkBaseItem(ITEM_PRODUCT_LIST);
                    pItem.setData(evtPrdListToRow(tripData));
                    statusData = new TripTalkListStatusData();
                    statusData.setStrExpandString(context.getString(R.string.triptalk_recommend_item_text));
                    if(tripData.getBrndYn().equals("N"))
                        statusData.setStrExpandString(context.getString(R.string.triptalk_shopping_item_text));

                    if (item.getItemViewType() == ITEM_LIST) {
                        items.add(pItem);
                        temp_statusDatas.add(statusData);
                    }
                    addItems.add(pItem);
                    temp_allStatusDatas.add(statusData);
                    Logger.w("TripTalkMainRecyclerAdapter", "tripData.getBrndYn() : "+tripData.getBrndYn());
                }
            }
            // The page is inserted at separate offsets in each list because hidden product rows
            // make allItems longer than displayItems.
            displayItems.addAll(addPosition, items);
            allItems.addAll(allItemsAddPosition, addItems);


            statusDataList.addAll(addPosition, temp_statusDatas);
            allStatusDataList.addAll(allItemsAddPosition, temp_allStatusDatas);
            // Only display insertions are notified; changes to allItems are not shown until
            // updateSpanCount copies it.
            notifyItemRangeInserted(addPosition, items.size());
        }



    }


    // 프로덕트 리스트 배열에담아서 출력..
    public ArrayList<SearchProduct> evtPrdListToRow(EvtTripTalkBbList evtTripTalkLists) {
        // Builds one SearchProduct per product, always with an empty option number. The product list
        // and each product's master image must be non-null, since both are read without checks.
        List<EvtTripTalkPrdList>  evtPrdList = evtTripTalkLists.getEvtTripTalkPrdList();

        ArrayList<SearchProduct> productItems = new ArrayList<SearchProduct>();

        for(EvtTripTalkPrdList  prd : evtPrdList){
            SearchProduct pitem = new SearchProduct();
            pitem.brndNm = prd.getBrndNm();
            pitem.brndNmGlbl = prd.getBrndNmGlbl();
            pitem.prdImgFilePathNm = prd.getPrdMastImg().getPrdImgFilePathNm();
            pitem.prdImgNm = prd.getPrdMastImg().getPrdImgNm();
            pitem.prdNm = prd.getPrdNm();
            pitem.brndNo = prd.getBrndNo();
            pitem.prdNo = prd.getPrdNo();
            pitem.prdOptNo = "";
            pitem.adltPrdYn = prd.getAdltPrdYn();
            productItems.add(pitem);
        }

        return productItems;
    }


    public ArrayList<TripTalkBaseItem> getData(){
        return displayItems;
    }

    public ArrayList<TripTalkBaseItem> getAllData(){
        return allItems;
    }


    public EvtTripTalkBbList reCommRegData(int postion){
        try {
            // Returns post data only for post rows; headers, product rows and out-of-range
            // positions (the exception is caught and logged) give null.
            if (displayItems.get(postion).getItemViewType() == ITEM_GRID || displayItems.get(postion).getItemViewType() == ITEM_GRID_ONE || displayItems.get(postion).getItemViewType() == ITEM_LIST){
                return (EvtTripTalkBbList)displayItems.get(postion).getData();
            }
        }catch (Exception exception){
            Logger.d(TAG,exception.toString());
        }


        return null;
    }

    /**
     * Removes the post and, if present, the product row right after it from the display lists.
     */
    public void deleteListChange(int position){



        // Example: post at 4 with products at 5 removes index 5 first and then 4, so the earlier
        // index stays valid, and notifies the range starting at 4 with length 2.
        boolean withProducts = position+1 < displayItems.size() && displayItems.get(position+1).getItemViewType() == ITEM_PRODUCT_LIST;
        if(withProducts) {
            displayItems.remove(position + 1);
            statusDataList.remove(position+1);
        }
        displayItems.remove(position);
        statusDataList.remove(position);
        notifyItemRangeRemoved(position, withProducts ? 2 : 1);
    }

    /**
     * position is an index into allItems, which differs from the display index once product rows
     * are hidden. allItems is not shown, so nothing is notified.
     */
    public void deleteAllListChange(int position){
        // Uses the same removal order as deleteListChange, so the post index stays valid after its
        // product row is removed.
        if(position+1 < allItems.size() && allItems.get(position+1).getItemViewType() == ITEM_PRODUCT_LIST) {
            allItems.remove(position + 1);
            allStatusDataList.remove(position + 1);
        }
        allItems.remove(position);
        allStatusDataList.remove(position);

    }

    /**
     * Inserts into the display lists without any notify call, so the caller must notify;
     * brandCheck true selects the shopping text instead of the recommend text.
     */
    public void insItemProductList(ArrayList<SearchProduct> productItems, int position, String mbrNo,boolean brandCheck){
        TripTalkBaseItem pItem = new TripTalkBaseItem(ITEM_PRODUCT_LIST);
        pItem.setData(productItems);

        TripTalkListStatusData tmpStatusData = new TripTalkListStatusData();
        tmpStatusData.setMbrNo(mbrNo);
        tmpStatusData.setStrExpandString(context.getString(R.string.triptalk_recommend_item_text));
        if(brandCheck){
            tmpStatusData.setStrExpandString(context.getString(R.string.triptalk_shopping_item_text));
        }

        displayItems.add(position,pItem);
        statusDataList.add(position,tmpStatusData);


    }

    /**
     * Counterpart of insItemProductList for allItems and allStatusDataList, using the index in
     * those longer lists.
     */
    public void insItemAllProductList(ArrayList<SearchProduct> productItems, int position, String mbrNo,boolean brandCheck){
        TripTalkBaseItem pItem = new TripTalkBaseItem(ITEM_PRODUCT_LIST);
        pItem.setData(productItems);

        TripTalkListStatusData tmpStatusData = new TripTalkListStatusData();
        tmpStatusData.setMbrNo(mbrNo);
        tmpStatusData.setStrExpandString(context.getString(R.string.triptalk_recommend_item_text));
        if(brandCheck){
            tmpStatusData.setStrExpandString(context.getString(R.string.triptalk_shopping_item_text));
        }

        allItems.add(position,pItem);
        allStatusDataList.add(position,tmpStatusData);
    }


    /**
     * spanCount doubles as the target view type: ITEM_GRID selects grid, any other value selects
     * list, and it is also stored on the activity as its state.
     */
    public void updateSpanCount(int spanCount, int spanSize) {

        int firstGridPos = 1;
        ((TripTalkMainActivity)context).state = spanCount;


        if(spanCount == ITEM_GRID){
            gridType = true;
            itemListStartPosition = -1;

            // product list rows are not shown in grid mode
            for (int i = 0 ; i < displayItems.size(); i++){
                if(displayItems.get(i).getItemViewType() == ITEM_PRODUCT_LIST){
                    displayItems.remove(i);
                    statusDataList.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }else{
            gridType = false;
            videoPosition = -1;

            // List mode restores every row from allItems, including product rows, and takes status
            // from allStatusDataList so expand state kept there comes back.
            displayItems.clear();
            displayItems.addAll(allItems);

            statusDataList.clear();
            statusDataList.addAll(allStatusDataList);
            notifyDataSetChanged();

        }

        // Retypes post rows in place; since items are shared, this also retypes them in allItems.
        // Example, grid with posts at 1, 2, 3 as ITEM_LIST: row 1 becomes GRID_ONE with span 3,
        // and rows 2 and 3 become spanCount with spanSize.
        for(int i = 0 ; i < displayItems.size(); i++) {
            TripTalkBaseItem item = displayItems.get(i);

            if(displayItems.get(i).getItemViewType() == ITEM_LIST || displayItems.get(i).getItemViewType() == ITEM_GRID){
                if (gridType){
                    if(displayItems.get(i).getItemViewType() == ITEM_LIST) {
                        if (firstGridPos != 0) {
                            item.setItemViewType(ITEM_GRID_ONE);
                            item.setSpanCount(3);
                            firstGridPos = 0;
                            notifyItemChanged(i);
                        }else{
                            item.setItemViewType(spanCount);
                            item.setSpanCount(spanSize);
                            notifyItemChanged(i);
                        }
                    }else{
                        item.setItemViewType(spanCount);
                        item.setSpanCount(spanSize);
                        notifyItemChanged(i);
                    }


                } else{
                    // In list mode every list or grid post row takes spanCount as its type and
                    // spanSize as its span.
                    item.setItemViewType(spanCount);
                    item.setSpanCount(spanSize);
                    notifyItemChanged(i);
                }
            }else if(displayItems.get(i).getItemViewType() == ITEM_GRID_ONE){
                if (!gridType) {
                    // videoPosition was reset to -1 above, so the first GRID_ONE row met in list
                    // mode becomes the video row and the activity's play position.
                    itemListStartPosition = i;
                    if(videoPosition == -1) {
                        videoPosition = i;
                        ((TripTalkMainActivity) context).playPosition = i;
                    }

                    item.setItemViewType(spanCount);
                    item.setSpanCount(3);
                    notifyItemChanged(i);
                }
            }else if(displayItems.get(i).getItemViewType() == ITEM_PRODUCT_LIST ){
                // Product rows are rebound so they pick up the new layout even though their type
                // is unchanged.
                notifyItemChanged(i);
            }
        }

    }

    public void transFerAddView(){
        int setpostion = 1;
        isTransFer = true;

        Logger.d(TAG, "transFerAddView isMainBannerAdd: "+isMainBannerAdd);

        // The transfer row sits right after the sort row: index 1, or 2 when a banner is at 0.
        if(isMainBannerAdd){
            setpostion =  2;
        }

        Logger.d(TAG, "transFerAddView isMainBannerAdd: position "+setpostion);

        // Skips insertion when the row is already there; reading the index without a size check
        // needs at least setpostion + 1 display rows.
        if(displayItems.get(setpostion).getItemViewType() !=  ITEM_TREANSFER) {
            TripTalkBaseItem item = new TripTalkBaseItem(ITEM_TREANSFER);
            displayItems.add(setpostion, item);
            statusDataList.add(setpostion, new TripTalkListStatusData());
            // Header indices match in both lists, so the same index is used for allItems; each
            // list gets its own new status object.
            allItems.add(setpostion, item);
            allStatusDataList.add(setpostion, new TripTalkListStatusData());
            notifyItemInserted(setpostion);
        }
    }


    public void transFerDelView(){
        isTransFer = false;
        int setpostion =  1;
        if(isMainBannerAdd){
            setpostion =  2;
        }
        // Removes whatever row is at index 1 or 2 without checking its type, so call this only
        // while a transfer row is present.
        displayItems.remove(setpostion);
        statusDataList.remove(setpostion);
        allItems.remove(setpostion);
        allStatusDataList.remove(setpostion);
        notifyItemRemoved(setpostion);
    }

    @Override
    public boolean isStickyHeader(int position) {
        // The transfer row is the only type reported as a sticky header.
        if(getItemViewType(position) == ITEM_TREANSFER) {
            Logger.d(TAG, "TripTalkMainActivity ITEM_TREANSFER : 118"+"     : "+position);
            return true;
        }
        return false;
    }


    public void setMbrNo(String mbrNo){
        // Stored on the status of posts built afterwards; existing rows keep the value they were
        // built with.
        this.mbrNo = mbrNo;
    }

    public void setSortOption(String sortOption) {
        // "L" turns on the sort holder's refreshing flag; any other value, including null, turns
        // it off.
        this.isSortTypeL = "L".equals(sortOption);
    }

    public void selectHashTag(String hashTag) {
        this.selectedHashTag = hashTag;
    }

    public boolean getGripTyep(){
        return this.gridType;
    }

    public void setGridType(boolean gripType){
        // Only changes the flag; existing rows keep their types until setData, addListData or
        // updateSpanCount rebuilds them.
        this.gridType =  gripType;
    }

    public void setSortTypeDisable(boolean sortTypeDisable){
        this.sortTypeDisable =  sortTypeDisable;
    }

    public TripTalkListStatusData getmListStatusData(int position){
        // Index into the display status list, which lines up with displayItems rather than
        // allItems.
        return statusDataList.get(position);
    }


    public void setArrowList(int position,boolean isOpen){
        // Writes the expand flag at the same index in both status lists, so position must be valid
        // in each.
        statusDataList.get(position).setIsExpand(isOpen);
        allStatusDataList.get(position).setIsExpand(isOpen);
        notifyItemChanged(position);

        Logger.w("TripTalkMainRecyclerAdapter", "Arrow Event : position : " + position+"    open or close : "+(isOpen?"open":"close"));
    }


    public void setResetUI(boolean resetUI){
        this.resetUi = resetUI;
    }


    public void setHashTagSkip(boolean Skip){
    }

    public int getBottomPosition(){
        // Equals the row count, the index one past the last displayed row.
        return displayItems.size();
    }

    /**
     * Linear scan for the first ITEM_LIST row; returns -1 in grid mode or when no post rows exist.
     */
    public int getITEM_LIST_startPos(){
        int position = 0;
        for (TripTalkBaseItem row : displayItems){
            if(row.getItemViewType() == ITEM_LIST)
                return position;

            position++;
        }
        return -1;
    }

    public int getItemListStartPosition(){
        // Returns the value recorded by the last updateSpanCount call, not a fresh scan.
        return itemListStartPosition;
    }

}
