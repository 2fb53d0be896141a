package com.renlavel.lottedutyfree.home.modules;

import android.view.View;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

/**
 * Base of the home module holders that draw from the loaded home info (the main.json answer the
 * home keeps in HomeInfoManager). It gives them the shared image requests as imageLoader, hides or
 * shows the module through its vModuleRoot, and binds them through bind(HomeInfo).
 */
public abstract class HomeModuleViewHolder extends HomeViewHolderBase {

    /**
     * The shared image requests, set with the Glide request manager before the first bind.
     */
    protected GlideRequests imageLoader;

    public HomeModuleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        super.setGlideRequestManager(glideRequestManager);
        this.imageLoader = glideRequestManager;
    }

    /**
     * The adapter binds with its own copy of the home info; the module draws from the home info
     * the home loaded (null while none is loaded).
     */
    @Override
    public void bindView(com.renlavel.lottedutyfree.home.data.HomeInfo homeInfo) {
        bind(homeInfo == null ? null : HomeInfoManager.getInstance().getHomeInfo());
    }

    /**
     * Draws the module from the home info; modules that show home data override this.
     */
    public void bind(HomeInfo homeInfo) {
    }

    public void hideModule(String name) {
        hideMe(name);
    }

    public void showModule(String name) {
        showMe(name);
    }
}
