/*
 * Abstract generic RecyclerView view holder for search results. The constructor caches the item
 * view's Context and a LayoutInflater built from it so subclasses can inflate child views.
 * Subclasses fill each row in bindView and may call the optional DeletedEvent listener.
 */
package com.renlavel.lottedutyfree.search.module;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.search.eventlistener.DeletedEvent;

/**
 * 통합검색 제네릭 뷰홀더
 */
public abstract class SearchHolderBase<T> extends RecyclerView.ViewHolder {

    /**
     * Stays null until setDeletedListener is called, so subclasses have to check it before calling
     * it.
     */
    protected DeletedEvent deletedEvent;

    protected Context context;
    private View mItemView;
    protected LayoutInflater inflater;


    public SearchHolderBase(View itemView)
    {
        super(itemView);
        context = itemView.getContext();
        this.mItemView = itemView;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Called for each row with that row's item and adapter position.
     */
    public abstract void bindView(@NonNull final T data, final int position);

    public void setDeletedListener(DeletedEvent event)
    {
        deletedEvent = event;
    }

    /**
     * 슬래시로 끝나는 기본 URL을 구하는 함수
     */
    public static String getBaseUrl(Context context)
    {
        // Delegates to DefineUrl, so the result depends on the context passed in.
        return DefineUrl.getBaseUrlWithSlash(context);
    }
}
