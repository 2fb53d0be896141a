/*
 * Backs a RecyclerView of filter title rows, each inflated from one double-line layout and bound
 * to a DetailSearchTitleData entry. Callers fill the rows with initModule, find a row by type with
 * getViewTypeIndex and then update its subtitle, while the selection listener is handed to each
 * holder on every bind.
 */
package com.renlavel.lottedutyfree.search.detailsearch.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailSearchTitleViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.moduletype.DetailSearchTitleData;

import java.util.ArrayList;

public class DetailSearchTitleAdapter  extends RecyclerView.Adapter<DetailSearchTitleViewHolder> implements DetailViewTypeData {

    private ArrayList<DetailSearchTitleData> arrDetailModule = new ArrayList<DetailSearchTitleData>();

    private SelectedListener selectedListener;

    @NonNull
    @Override
    public DetailSearchTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_listitem_double_line, parent, false);
        return new DetailSearchTitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailSearchTitleViewHolder holder, int position) {
        // Set on each bind, so a listener changed later reaches rows as they are rebound.
        holder.setTitleListener(selectedListener);
        holder.bind(arrDetailModule.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrDetailModule.size();
    }

    public void initModule(DetailSearchTitleData data) {
        // No notify is sent, so the caller must refresh the list.
        arrDetailModule.add(data);
    }

    public void removeModule(){
        // Empties the title list through removeAll on a copy, without notifying the RecyclerView.
        ArrayList<DetailSearchTitleData> tempArrList = new ArrayList<>();
        for(DetailSearchTitleData tempData:arrDetailModule){
            tempArrList.add(tempData);
        }
        arrDetailModule.removeAll(tempArrList);
    }

    public int getViewTypeIndex(int viewtype) {
        // Returns the first row whose type matches, or 0 when none matches, which is the same
        // result as a match at row 0.
        int index = 0;
        for(int i=0; i<arrDetailModule.size(); i++) {
            if(arrDetailModule.get(i).getItemViewType() == viewtype) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void setClearTitle() {
        for (DetailSearchTitleData detailSearchTitleData : arrDetailModule) {
            detailSearchTitleData.setSubTitle("");
        }
        notifyDataSetChanged();
    }

    /**
     * The index must be inside the list or get throws; only that row is redrawn.
     */
    public void setSubTitle(int indexPositon, String subTitle) {
        arrDetailModule.get(indexPositon).setSubTitle(subTitle);
        notifyItemChanged(indexPositon);
    }

    public void setSelectedListener(SelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }
}
