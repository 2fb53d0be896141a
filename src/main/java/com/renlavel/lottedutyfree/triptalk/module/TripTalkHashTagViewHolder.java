/*
 * Shows a horizontal strip of hashtags. Each bindVIew builds a new TripTalkHashRecyclerAdapter
 * from the bound object, the RecyclerView and the selected tag, then attaches a fresh horizontal
 * LinearLayoutManager. It also dims the overlay image and, once the list is laid out, scrolls to
 * and centers a position reported by the adapter. setSelectHashTag only affects the next bind,
 * since the tag is passed in when the adapter is built.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkHashRecyclerAdapter;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkHashtagExpMgmtList;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TripTalkHashTagViewHolder extends TripTalkViewHoldrderBase {
    private final static String TAG = TripTalkHashTagViewHolder.class.getSimpleName();

    private List<EvtTripTalkHashtagExpMgmtList> mHashTagListData = new ArrayList<>();

    @BindView(R.id.rv_hash_tag)
    ScrollCenterRecyclerView rvHashTag;

    @BindView(R.id.image_dim)
    ImageView imageViewDim;


    private LinearLayoutManager mLayoutManager;
    /**
     * Stays the empty string until setSelectHashTag is called.
     */
    private String selectHashTag = "";
    private Context mContext;


    public TripTalkHashTagViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        mContext = itemView.getContext();
    }

    @Override
    public boolean bindVIew(Object o, int viewType) {

        // A new adapter and layout manager every bind, so the previous scroll offset is not kept.
        final TripTalkHashRecyclerAdapter adapter = new TripTalkHashRecyclerAdapter(o, rvHashTag, selectHashTag);
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHashTag.setAdapter(adapter);
        rvHashTag.setLayoutManager(mLayoutManager);

        imageViewDim.setAlpha(0.8f);   // 알파값 적용

        // Posted so it runs after the adapter and layout manager are attached. It scrolls only
        // when getSelectPos is -1 and getSelectPosCheck is nonzero: -1 and 5 scroll to 5, while a
        // check of 0 leaves the list at its start.
        rvHashTag.post(new Runnable() {
            @Override
            public void run() {
                int selectPos = adapter.getSelectPos();
                int selectPosCheck = adapter.getSelectPosCheck();
                if (selectPos == -1 && selectPosCheck != 0) {
                    // scrollToPosition first brings the item into the laid-out range, then the
                    // view's scrollToCenter is called for the same position.
                    mLayoutManager.scrollToPosition(selectPosCheck);
                    rvHashTag.scrollToCenter(mLayoutManager, rvHashTag, selectPosCheck);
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


    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_hashtag_view, parent, false);

        return new TripTalkHashTagViewHolder(view);
    }


    public void setSelectHashTag(String h) {
        selectHashTag = h;
    }


}
