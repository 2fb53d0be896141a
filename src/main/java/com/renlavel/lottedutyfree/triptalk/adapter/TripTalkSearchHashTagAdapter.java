/*
 * Turns a list of hashtag search results into RecyclerView rows. setHashTagList wraps each result
 * in a TripTalkBaseItem tagged with a numeric view type, and getItemViewType reads that type back.
 * onCreateViewHolder maps the type to a holder class, and onBindViewHolder passes the row's data
 * to that holder. A null list becomes a single empty-state row instead.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbSearchList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchHashTagViewHoler;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchPlaceViewHoler;

import java.util.ArrayList;
import java.util.List;

/**
 * Triptalk 검색결과 Adapter
 */
public class TripTalkSearchHashTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row: its order is the display order, and each element's type picks
     * the holder.
     */
    private ArrayList<TripTalkBaseItem> moduleList = new ArrayList<TripTalkBaseItem>();
    private ArrayList<String> searchKeywords = new ArrayList<>();

    /**
     * None of the arguments are stored, so this adapter keeps no context, image loader or spacing
     * value.
     */
    public TripTalkSearchHashTagAdapter(Context context, GlideRequests glideManager, int itemSpace){

    }


    /**
     * Rebuilds the whole list. Example: three results give three type-1006 rows with no trailing
     * margin row, null gives one type-116 empty row, and an empty list gives zero rows, so no
     * empty-state view appears.
     */
    public void setHashTagList(List<EvtTripTalkBbSearchList> hashtagList, RecyclerView rv) {
        rv.setVisibility(View.VISIBLE);
        moduleList.clear();
        searchKeywords.clear();

        // The old child views are removed and the cleared list is reported before refilling; the
        // notify at the end then reports the new rows.
        rv.removeAllViews();
        notifyDataSetChanged();


        if(hashtagList == null) {
            TripTalkBaseItem emptyView = new TripTalkBaseItem(116);
            moduleList.add(emptyView);
        }else {
            for (EvtTripTalkBbSearchList it: hashtagList) {
                TripTalkBaseItem e = new TripTalkBaseItem(1006);
                e.setData(it);
                moduleList.add(e);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if(moduleList == null || moduleList.size() ==0) return 0;
        return moduleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return moduleList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TripTalkSearchHashTagViewHoler){
            ((TripTalkSearchHashTagViewHoler) holder).bindData(moduleList.get(position).getData(), position);
        }else if(holder instanceof TripTalkSearchPlaceViewHoler){
            ((TripTalkSearchPlaceViewHoler) holder).bindData(moduleList.get(position).getData(), position);
        }else if(holder instanceof TripTalkSearchEmptyViewHolder){
            ((TripTalkSearchEmptyViewHolder) holder).bindData(null, position);
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        // Only types 1006 and 116 come from setHashTagList; 1007 and 117 are also mapped, and any
        // type not listed leaves vh null.
        switch (viewType){
            case 1006:
                vh = TripTalkSearchHashTagViewHoler.create(parent);
            break;
            case 1007:
                vh = TripTalkSearchPlaceViewHoler.create(parent);
            break;
            case 116:
                vh = TripTalkSearchEmptyViewHolder.create(parent);
            break;
            case 117:
                vh = TripTalkBottomMarginViewHolder.create(parent);
            break;
        }
        return vh;
    }
}
