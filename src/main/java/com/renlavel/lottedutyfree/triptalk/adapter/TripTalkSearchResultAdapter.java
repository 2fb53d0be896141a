/*
 * Shows one kind of TripTalk search result at a time in a RecyclerView. Each setter clears
 * moduleList and refills it with rows of a single view type followed by a trailing type-117
 * bottom-margin row, or with one type-116 empty row when given null. The setters cover place
 * summaries, board search results and Google places. getItemViewType returns each row's stored
 * type, and onCreateViewHolder maps the six known types to holder classes. onBindViewHolder hands
 * each holder its row data, or the adapter's flag and image loader for the empty and margin
 * holders. addGooglePlaces adds to an existing list without rebuilding it.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPlrtyPlcSumList;
import com.renlavel.lottedutyfree.triptalk.google.place.GooglePlaceResponse;
import com.renlavel.lottedutyfree.triptalk.google.place.TripTalkGooglePlace;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchHashTagViewHoler;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchPlaceGoogleViewHoler;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchPlaceResultViewHoler;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchPlaceViewHoler;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Triptalk 검색결과 Adapter
 */
public class TripTalkSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String logTag = TripTalkSearchResultAdapter.class.getSimpleName();
    /**
     * Only used to hand the bottom-margin holder an image loader at bind time.
     */
    private final GlideRequests glideManager;
    private ArrayList<TripTalkBaseItem> moduleList = new ArrayList<TripTalkBaseItem>();
    private ArrayList<String> searchKeywords = new ArrayList<>();
    /**
     * True only after setGooglePlaceData received null. Every setter resets it first, and
     * onBindViewHolder passes it to the empty-state holder as its keyword mode.
     */
    private boolean isEmptyResult = false;

    public TripTalkSearchResultAdapter(Context context, GlideRequests glideManager, int itemSpace){
        this.glideManager = glideManager;
    }

    public int size(){
        return moduleList.size();
    }

    /**
     * Adds rows in place rather than rebuilding, so it expects a list that already ends in its
     * bottom-margin row.
     */
    public void addGooglePlaces(GooglePlaceResponse response){
        // Example: 4 places plus the margin row give size 5 and insertPos 4, so two new places
        // land at 4 and 5 and the margin row moves to 6. On an empty list insertPos is -1, and
        // addAll throws IndexOutOfBoundsException.
        int insertPos = moduleList.size() -1 ; // insert before the last (bottom margin) item
        // A null response changes nothing and sends no notification.
        if (null != response){
            ArrayList<TripTalkBaseItem> addList = new ArrayList<>();
            for (TripTalkGooglePlace place: response.getPlaces()) {
                TripTalkBaseItem e = new TripTalkBaseItem(1009);
                e.setData(place);
                addList.add(e);
            }
            moduleList.addAll(insertPos, addList);
            // A range insert instead of a full refresh, so existing rows keep their holders.
            notifyItemRangeInserted(insertPos, addList.size());
        }
    }


    /**
     * Place summaries become type-1007 rows followed by one type-117 margin row; an empty list
     * yields only the margin row.
     */
    public void setPlaceSummaryList(List<EvtTripTalkPlrtyPlcSumList> placeSummaryLists, RecyclerView rv){
        isEmptyResult = false;
        moduleList.clear();
        searchKeywords.clear();

        // Child views are dropped and the cleared list is reported before refilling; the closing
        // notify then reports the new rows.
        rv.removeAllViews();
        notifyDataSetChanged();


        // Null gives a single empty row and leaves isEmptyResult false, unlike setGooglePlaceData.
        if(placeSummaryLists == null) {
            TripTalkBaseItem emptyView = new TripTalkBaseItem(116);
            moduleList.add(emptyView);
        }else {
            for (EvtTripTalkPlrtyPlcSumList it: placeSummaryLists) {
                TripTalkBaseItem e = new TripTalkBaseItem(1007);
                e.setData(it);
                moduleList.add(e);
            }
            TripTalkBaseItem e = new TripTalkBaseItem(117);
            moduleList.add(e);
        }
        notifyDataSetChanged();
    }

    /**
     * Same rebuild as setPlaceSummaryList, but with type-1009 rows from places.getPlaces(); a null
     * argument here is the only path that sets isEmptyResult.
     */
    public void setGooglePlaceData(GooglePlaceResponse places, RecyclerView rv){
        isEmptyResult = false;
        moduleList.clear();
        searchKeywords.clear();

        rv.removeAllViews();
        notifyDataSetChanged();

        if(places == null) {
            isEmptyResult = true;
            TripTalkBaseItem emptyView = new TripTalkBaseItem(116);
            moduleList.add(emptyView);
        }else {
            Logger.e(logTag, "requestGetGootlePlaceSearch response setGooglePlaceData : 3333 ");
            for (TripTalkGooglePlace it: places.getPlaces()) {
                TripTalkBaseItem e = new TripTalkBaseItem(1009);
                e.setData(it);
                moduleList.add(e);
                Logger.e(logTag, "requestGetGootlePlaceSearch response setGooglePlaceData : 444444 ");
            }
            TripTalkBaseItem e = new TripTalkBaseItem(117);
            moduleList.add(e);
        }
        Logger.d(logTag,  "TriptalkSearchResultAdapter setGooglePlaceData  moduleList "+moduleList.size() );
        notifyDataSetChanged();
    }


    /**
     * Board search results become type-1008 rows plus the trailing margin row; null gives the
     * empty row.
     */
    public void setBbSearchList(List<EvtTripTalkBbSearchList> bbSearchLists, RecyclerView rv){
        isEmptyResult = false;
        moduleList.clear();
        searchKeywords.clear();

        rv.removeAllViews();
        notifyDataSetChanged();


        if(bbSearchLists == null) {
            TripTalkBaseItem emptyView = new TripTalkBaseItem(116);
            moduleList.add(emptyView);
        }else {
            for (EvtTripTalkBbSearchList it: bbSearchLists) {
                TripTalkBaseItem e = new TripTalkBaseItem(1008);
                e.setData(it);
                moduleList.add(e);
            }
            TripTalkBaseItem e = new TripTalkBaseItem(117);
            moduleList.add(e);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // moduleList is created with the object and never reassigned here, so this returns its
        // size.
        if(moduleList == null || moduleList.size() ==0) return 0;
        return moduleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return moduleList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by class. The hashtag holder gets null data, and the three place
        // holders get the row's data. The empty holder first receives isEmptyResult as its keyword
        // mode, and the margin holder first receives glideManager, each before bindData runs.
        if(holder instanceof TripTalkSearchHashTagViewHoler){
            ((TripTalkSearchHashTagViewHoler) holder).bindData(null, position);

        }else if(holder instanceof TripTalkSearchPlaceViewHoler){
            ((TripTalkSearchPlaceViewHoler) holder).bindData(moduleList.get(position).getData(), position);

        }else if(holder instanceof TripTalkSearchPlaceResultViewHoler){
            ((TripTalkSearchPlaceResultViewHoler) holder).bindData(moduleList.get(position).getData(), position);

        }else if(holder instanceof TripTalkSearchPlaceGoogleViewHoler){
            ((TripTalkSearchPlaceGoogleViewHoler) holder).bindData(moduleList.get(position).getData(), position);

        }else if(holder instanceof TripTalkSearchEmptyViewHolder){
            ((TripTalkSearchEmptyViewHolder) holder).setKeywordMode(isEmptyResult);
            ((TripTalkSearchEmptyViewHolder) holder).bindData(null, position);

        }else if(holder instanceof TripTalkBottomMarginViewHolder){
            ((TripTalkBottomMarginViewHolder) holder).setImageManager(this.glideManager);
            ((TripTalkBottomMarginViewHolder) holder).bindData(null, position);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Covers the types the setters and addGooglePlaces produce (116, 117, 1007, 1008, 1009)
        // plus 1006; any other type leaves vh null.
        switch (viewType){
            case 116:
                vh = TripTalkSearchEmptyViewHolder.create(parent);
            break;
            case 117:
                vh = TripTalkBottomMarginViewHolder.create(parent);
            break;
            case 1006:
                vh = TripTalkSearchHashTagViewHoler.create(parent);
            break;
            case 1007:
                vh = TripTalkSearchPlaceViewHoler.create(parent);
            break;
            case 1008:
                vh = TripTalkSearchPlaceResultViewHoler.create(parent);
            break;
            case 1009:
                vh = TripTalkSearchPlaceGoogleViewHoler.create(parent);
            break;
        }
        return vh;
    }
}
