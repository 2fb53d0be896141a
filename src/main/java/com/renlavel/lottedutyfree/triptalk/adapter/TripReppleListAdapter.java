/*
 * Drives a RecyclerView that shows one trip talk post followed by its comments, each row wrapped
 * in a TripTalkBaseItem in moduleList. The constructor and setReppleListData put the post at row 0
 * as view type 105 and follow it with one type 106 row per comment. The type stored on each entry
 * picks the view holder. Binding then sends comment rows their own data plus the viewer's member
 * number, while the post row binds from the post object kept on the adapter. Comments can arrive
 * as a full reload, as appended pages, or one at a time at the top or bottom.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbCmntList;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkContentViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkReppleViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkViewHoldrderBase;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

public class TripReppleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private ArrayList<TripTalkBaseItem> moduleList = new ArrayList<>();
    private EvtTripTalkBbList mEvtTripTalkBbList = new EvtTripTalkBbList();
    private List<EvtTripTalkBbCmntList> mListCmnt = new ArrayList<>();
    /**
     * Member number of the viewer, handed to each comment holder before it binds.
     */
    private String strMbrNo;
    public TripReppleListAdapter(EvtTripTalkBbList evtTripTalkBbLists ,String mbrno) {
        moduleList = new ArrayList<>();
        mEvtTripTalkBbList = evtTripTalkBbLists;
        TripTalkBaseItem item = new TripTalkBaseItem(105);
        item.Number = 0;
        item.setData(mEvtTripTalkBbList);
        moduleList.add(item);
        strMbrNo = mbrno;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        TraceLog.WW("TripReppleListAdapter", "onCreateViewHolder moduleList: " + moduleList.size());
        RecyclerView.ViewHolder holder = null;
        // 105: post content, 106: comment
        switch (viewType)
        {
            case 105:
                holder =TripTalkContentViewHolder.create(parent);
                break;
            case 106:
                holder =TripTalkReppleViewHolder.create(parent);
                break;
        }
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof TripTalkReppleViewHolder)
        {
            TripTalkReppleViewHolder holder_Repple = (TripTalkReppleViewHolder)holder;
            // The member number is set before bindData runs, so it is already in place during
            // binding.
            holder_Repple.setCurrentMbrNo(strMbrNo);
            holder_Repple.bindData(((TripTalkBaseItem)moduleList.get(position)).getData(),position);
        }
        else if(holder instanceof TripTalkViewHoldrderBase)
        {
            ((TripTalkViewHoldrderBase) holder).bindVIew(mEvtTripTalkBbList,position);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return ((TripTalkBaseItem)moduleList.get(position)).getItemViewType();

    }


    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    /**
     * Appends without notifying RecyclerView, so the caller must send the notify call or the row
     * stays unseen until the next refresh.
     */
    public void initModule(TripTalkBaseItem inputItem)
    {
        moduleList.add(inputItem);
    }

    /**
     * Inserts at Index, which must lie between 0 and the current size, again with no notify call.
     */
    public void addModule(int Index,TripTalkBaseItem inputItem)
    {
        moduleList.add(Index,inputItem);
    }

    public void addSetReppleListData(EvtTripTalkBbCmntList EvtTripTalkBbCmntList)
    {
        TripTalkBaseItem item = new TripTalkBaseItem(106);
        item.setData(EvtTripTalkBbCmntList);
        moduleList.add(item);
        notifyItemInserted(moduleList.size() - 1);
    }

    /**
     * Puts a new comment at row 1, just under the post, pushing older comments down one place. The
     * list needs at least one row already, or add(1, item) throws.
     */
    public void addSetTopReppleListData(EvtTripTalkBbCmntList EvtTripTalkBbCmntList)
    {
        TripTalkBaseItem item = new TripTalkBaseItem(106);
        item.setData(EvtTripTalkBbCmntList);
        moduleList.add(1,item);
        notifyItemInserted(1);
    }

    public void setReppleListData(List<EvtTripTalkBbCmntList> inputData)
    {
        // Rebuilds from scratch: the post row, then one row per comment. With null or empty input,
        // the list shrinks to the post row.
        moduleList.clear();
        TripTalkBaseItem item = null;
        mListCmnt = inputData;

        item = new TripTalkBaseItem(105);
        item.Number = 0;
        item.setData(mEvtTripTalkBbList);
        moduleList.add(item);

        if(mListCmnt != null && mListCmnt.size()>0) {

            for (EvtTripTalkBbCmntList listItem : mListCmnt) {
                TripTalkBaseItem module = new TripTalkBaseItem(106);
                module.setData(listItem);
                moduleList.add(module);
            }
        }
        notifyDataSetChanged();
    }

    public void addReppleListData(List<EvtTripTalkBbCmntList> inputData, ArrayList<String> cmntList)
    {
        // Rows appended here start at the current end. Example: a post plus 3 comments gives
        // startIndex 4; if 5 new comments arrive and the third is already in cmntList, two rows go
        // in at 4 and 5, and the notify call reports (4, 2).
        int startIndex = moduleList.size();
        // Holds only the latest page, not the whole comment list.
        mListCmnt = inputData;
        TripTalkBaseItem item = null;
        if(mListCmnt != null && mListCmnt.size()>0) {

            for (EvtTripTalkBbCmntList listItem : mListCmnt) {
                // Stops at the first comment whose number is already in cmntList. That comment and
                // all after it are dropped; rows added before it are still notified below.
                if(cmntList != null && cmntList.size() > 0 && cmntList.contains(listItem.getCmntNo()))
                    break;
                item  = new TripTalkBaseItem(106);
                item.setData(listItem);
                moduleList.add(item);
            }
            notifyItemRangeInserted(startIndex, moduleList.size() - startIndex);
        }
    }


    public void deleteListChange(int position)
    {
        // Removing row 0 would drop the post row. Every later row shifts up one place, so the
        // range notify makes rows from this position onward rebind with their new positions.
        moduleList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, moduleList.size());
    }
}
