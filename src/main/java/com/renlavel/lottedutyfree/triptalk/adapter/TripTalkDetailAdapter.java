/*
 * Shows a single trip talk post in a RecyclerView as one row, and plays or pauses that row's video
 * as it enters or leaves the window. Each bind hands the row holder the image loader, the recycler
 * view and a status object carrying the viewer's member number, then binds the post. Half a second
 * later the video resumes if the row is still shown. Detaching the row pauses its video.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkListViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkPublicItem;
import com.renlavel.lottedutyfree.util.TraceLog;

public class TripTalkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders, TripTalkPublicItem {
    private static final String TAG = TripTalkDetailAdapter.class.getSimpleName();
    private Context mContext;
    private EvtTripTalkBbList mEvtTripTalkBbList;
    private BetterRecyclerView mRecyclerView;
    private GlideRequests glideRequestManager;
    private String mbrNo = "";
    /**
     * Shared with every bound holder, so a member number set through setMbrNo reaches holders
     * through this object.
     */
    TripTalkListStatusData mListStatusData = new TripTalkListStatusData();
    /**
     * Holds the most recently bound holder. The delayed resume reads it when it runs, not when it
     * was posted.
     */
    TripTalkListViewHolder holder;
    public TripTalkDetailAdapter(Context mContext, GlideRequests glideRequestManager, EvtTripTalkBbList PrdList, String inputMbrNo, BetterRecyclerView recyclerView) {
        mEvtTripTalkBbList = PrdList;
        this.glideRequestManager = glideRequestManager;
        this.mContext = mContext;
        mListStatusData = new TripTalkListStatusData();
        mListStatusData.setMbrNo(inputMbrNo);
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean isStickyHeader(int position) {
        // No row is ever a sticky header.
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same list holder.
        return  TripTalkListViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        this.holder  = (TripTalkListViewHolder) holder;
        this.holder.setRequestManager(glideRequestManager);
        this.holder.setBottomLineHidden(true);
        this.holder.setRecyclerView(mRecyclerView);
        this.holder.setStatusData(mListStatusData);
        this.holder.bindData(mEvtTripTalkBbList,position);

        // This Handler is created during binding on the main thread, so it posts to the main
        // looper, and the check and resume run on the UI thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only starts video while the row is still on a visible screen.
                if (TripTalkDetailAdapter.this.holder.itemView.isShown())
                    TripTalkDetailAdapter.this.holder.resumeCurrentVideo();
            }
        },500);
    }

    @Override
    public int getItemCount() {
        // One row when there is a post, none while the post is null.
        return mEvtTripTalkBbList != null ? 1 : 0;
    }

    public void setData(EvtTripTalkBbList inputData )
    {
        // There is no notify call here, so the shown row changes only when it is bound again.
        mEvtTripTalkBbList = inputData;
    }

    public void setMbrNo(String inputData)
    {
        mbrNo = inputData;
        mListStatusData.setMbrNo(inputData);
    }

    public EvtTripTalkBbList getData()
    {
        return mEvtTripTalkBbList;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try{
            // A holder of any other type throws ClassCastException here, which is caught and
            // logged instead of crashing.
            TripTalkListViewHolder viewHolder = (TripTalkListViewHolder)holder;
            if(viewHolder != null)
                viewHolder.pauseCurrentVideo();
        }catch (Exception e)
        {
            TraceLog.WW(TAG,e.toString());
        }

    }
}
