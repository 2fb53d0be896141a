/*
 * Shows a horizontal strip of hash tags in a list row, with a dim image laid over it. The factory
 * inflates the row layout, and the constructor binds the views and keeps the row's context. Each
 * bindData call builds a fresh adapter and a fresh horizontal layout manager. It then posts a task
 * that scrolls the strip to the adapter's hashtag index. setHashTag must run before bindData,
 * because the current hashTag value is handed to the adapter when the adapter is built.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.ui.common.adapter.TripTalkHashRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

import java.util.ArrayList;

public class TripTalkHashTagViewHolder extends TriptalkBaseViewHolder {

    @BindView(R.id.rv_hash_tag)
    ScrollCenterRecyclerView rvHashTag;
    @BindView(R.id.image_dim)
    ImageView imageViewDim;
    /**
     * Taken from the item view in the constructor and used to build a new layout manager on every
     * bind.
     */
    private Context context;
    private ArrayList<Object> list = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;


    private String hashTag = "";

    public TripTalkHashTagViewHolder(final View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }


    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_hashtag_view, parent, false);
        return new TripTalkHashTagViewHolder(view);
    }

    @Override
    public boolean bindData(final Object object, int gridType) {
        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // object's tags.
        final TripTalkHashRecyclerAdapter tripTalkHashRecyclerAdapter = new TripTalkHashRecyclerAdapter(object, rvHashTag, hashTag);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvHashTag.setAdapter(tripTalkHashRecyclerAdapter);
        rvHashTag.setLayoutManager(linearLayoutManager);
        imageViewDim.setAlpha(0.8f);

        // Posted rather than run inline, so the adapter and layout manager set above are in place
        // before positions are read. It only scrolls when nothing is selected (-1) and the index
        // is not 0. For an index of 5, the manager first jumps to item 5 and scrollToCenter then
        // centres it.
        rvHashTag.post(new Runnable() {
            @Override
            public void run() {
                int slectedPosition = tripTalkHashRecyclerAdapter.getSelectedPosition();
                int hashIndex = tripTalkHashRecyclerAdapter.getHashtagIndex();

                if (slectedPosition == -1 && hashIndex != 0) {
                    linearLayoutManager.scrollToPosition(hashIndex);
                    rvHashTag.scrollToCenter(linearLayoutManager, rvHashTag, hashIndex);
                }
            }
        });

        rvHashTag.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        // Always returns false.
        return false;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }
}
