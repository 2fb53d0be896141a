/*
 * RecyclerView adapter that shows either recent search keywords or recommended search words, with
 * the choice fixed once by the mode string given to the constructor. That mode decides which
 * holder is created, which list is bound and which list's size is reported. The lists and the
 * delete listener are supplied later through setters and are read lazily when rows are counted and
 * bound.
 */
package com.renlavel.lottedutyfree.search.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.search.eventlistener.DeletedEvent;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;
import com.renlavel.lottedutyfree.search.model.RecommSrchwList;
import com.renlavel.lottedutyfree.search.module.RecentTypeHolder;
import com.renlavel.lottedutyfree.search.module.RecommendTypeHolder;
import com.renlavel.lottedutyfree.search.module.SearchHolderBase;

import java.util.List;

public class SearchTypeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecentKeywordList> recentKeywordLists;
    private List<RecommSrchwList> recommSrchwLists;
    /**
     * Mode key: "lKeyword" selects recent keywords and "rKeyword" selects recommended words.
     */
    private String CONTENTS_TYPE;
    private DeletedEvent deletedEvent;

    public SearchTypeRecyclerAdapter(String CONTENTS_TYPE) {
        this.CONTENTS_TYPE = CONTENTS_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The holder class depends only on the mode and never on viewType, so every row in one
        // adapter uses the same holder type.
        switch (CONTENTS_TYPE) {
            case "lKeyword":
                viewHolder = RecentTypeHolder.newInstance(viewGroup);
                break;
            case "rKeyword":
                viewHolder = RecommendTypeHolder.newInstance(viewGroup);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SearchHolderBase) {
            // Each holder receives the whole list plus the position and picks its own item; only
            // recent-keyword rows get the delete listener.
            if (CONTENTS_TYPE.equalsIgnoreCase("lKeyword")) {
                ((SearchHolderBase) viewHolder).bindView(recentKeywordLists, position);
                ((SearchHolderBase) viewHolder).setDeletedListener(deletedEvent);
            } else {
                ((SearchHolderBase) viewHolder).bindView(recommSrchwLists, position);
            }
        }
    }

    @Override
    public int getItemCount() {

        // The list for the current mode must be set before the RecyclerView asks for the count,
        // since size() is called on it directly; any other mode yields zero rows.
        switch (CONTENTS_TYPE) {
            case "lKeyword":
                return recentKeywordLists.size();

            case "rKeyword":
                return recommSrchwLists.size();
        }
        return 0;
    }

    /**
     * Only swaps the reference; nothing here refreshes rows already on screen.
     */
    public void setRecentKeywordLists(List<RecentKeywordList> recentKeywordLists) {
        this.recentKeywordLists = recentKeywordLists;
    }

    public void setRecommSrchwLists(List<RecommSrchwList> recommSrchwLists) {
        this.recommSrchwLists = recommSrchwLists;
    }


    public void setDeletedListener(DeletedEvent deletedEvent) {
        this.deletedEvent = deletedEvent;
    }


}
