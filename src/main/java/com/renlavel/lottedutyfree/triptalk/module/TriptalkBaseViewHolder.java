/*
 * Abstract base for TripTalk list rows: each subclass fills its views in bindData, and every
 * holder carries a per-post TripTalkListStatusData that setStatusData can replace.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;

public abstract class TriptalkBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public boolean visible = true;
    public boolean refreshing = false;
    public boolean finished = false;
    /******* 리스트 컨트롤 클래스 콤보 현재 게시물 하나에 대한 콤보 상태변수 *********/
    protected TripTalkListStatusData statusData = new TripTalkListStatusData();

    public TriptalkBaseViewHolder(View v) {
        super(v);
    }

    /**
     * Receives the row's item and its adapter position; the meaning of the returned flag is left
     * to callers.
     */
    public abstract boolean bindData(Object data,int position);

    public void setStatusData(TripTalkListStatusData statusData) {
        this.statusData = statusData;
    }
}
