/*
 * Base for home module view holders. On construction it binds ButterKnife views and looks up an
 * optional vModuleRoot view, which showMe and hideMe toggle. Subclasses implement bindView and can
 * use the shared isLoaded flag and the Glide requests set from outside.
 */
package com.renlavel.lottedutyfree.home.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.util.TraceLog;

public abstract class HomeViewHolderBase extends RecyclerView.ViewHolder {

    private final String TAG = HomeViewHolderBase.class.getSimpleName();

    protected final int AUTO_SCROLL_TIME = 4000;

    private View mItemView;
    private View vModuleRoot;
    /**
     * Subclasses set this to skip repeat binds. Nothing here resets it, so a recycled holder keeps
     * its value.
     */
    protected boolean isLoaded = false;
    protected GlideRequests glideRequestManager;

    public HomeViewHolderBase(View itemView) {
        super(itemView);
        mItemView = itemView;
        // Because this runs in the super constructor, subclass ButterKnife fields are filled
        // before the subclass constructor body runs.
        ButterKnife.bind(this, mItemView);
        // This is null when the layout lacks vModuleRoot. In that case showMe and hideMe only log
        // the name they are given.
        vModuleRoot = mItemView.findViewById(R.id.vModuleRoot);
    }

    public abstract void bindView(HomeInfo homeInfo);

    // Glide 이미지 통합 처리 용
    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        // The field stays null until this is called, so subclasses loading images need it set
        // before they bind.
        this.glideRequestManager = glideRequestManager;
    }

    public void hideMe(String name) {
        if (vModuleRoot != null) {
            vModuleRoot.setVisibility(View.GONE);
        } else {
            TraceLog.D(TAG, "add vModuleRoot at layout: " + name);
        }
    }

    public void showMe(String name) {
        if (vModuleRoot != null) {
            vModuleRoot.setVisibility(View.VISIBLE);
        } else {
            TraceLog.D(TAG, "add vModuleRoot at layout: " + name);
        }
    }

}
