/*
 * Base for home-screen module rows in a RecyclerView. The constructor binds subclass views with
 * ButterKnife and looks up an optional vModuleRoot container, which showMe and hideMe switch
 * between visible and gone. Subclasses implement bindView and can use the bound flag to skip
 * repeat binding.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.Logger;

public abstract class BaseModuleViewHolder extends RecyclerView.ViewHolder {
    private final String tag = BaseModuleViewHolder.class.getSimpleName();
    private View rootView;
    private View moduleRootView;
    protected GlideRequests glideRequestManager;
    protected boolean bound = false;

    public BaseModuleViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        ButterKnife.bind(this, rootView);

        // May be null when the inflated layout has no vModuleRoot. In that case showMe and hideMe
        // only log the given layout type and change no visibility.
        moduleRootView = rootView.findViewById(R.id.vModuleRoot);
    }

    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    public void showMe(String layoutType) {
        if (moduleRootView != null) {
            moduleRootView.setVisibility(View.VISIBLE);
        } else {
            Logger.d(tag, "add vModuleRoot at layout: " + layoutType);
        }
    }

    public void hideMe(String layoutType) {
        if (moduleRootView != null) {
            moduleRootView.setVisibility(View.GONE);
        } else {
            Logger.d(tag, "add vModuleRoot at layout: " + layoutType);
        }
    }

    public abstract void bindView(HomeInfo data);
}
