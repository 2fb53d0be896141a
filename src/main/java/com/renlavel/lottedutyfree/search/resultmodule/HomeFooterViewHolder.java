/*
 * Puts the home screen's footer module into the search results list by wrapping an already built
 * home footer holder and sharing its item view. Binding passes the data to that module, refreshes
 * its four sections and makes the login link post a login URL event.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

public class HomeFooterViewHolder extends SearchResultBaseViewHolder<HomeInfo> {

    private com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder homeModule;
    private TextView loginButton;

    /**
     * Passing the wrapped holder's itemView makes both holders drive one view, so the login button
     * is looked up inside the module's layout.
     */
    public HomeFooterViewHolder(com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder homeModule) {
        super(homeModule.itemView);
        this.homeModule = homeModule;
        loginButton = homeModule.itemView.findViewById(R.id.tv_footer_bottom_popup_login);
    }

    public static RecyclerView.ViewHolder createViewHolder( ViewGroup container) {
        // The cast throws ClassCastException if newInstance returns a holder of any other type.
        com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder homeModule = (com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder) com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder.newInstance(container);
        return new HomeFooterViewHolder(homeModule);
    }

    @Override
    public void bind(HomeInfo item) {
        // A null item leaves the view and its click listener unchanged.
        if (item != null) {
            homeModule.bindView(item);
            refreshTop();
            refreshMiddle();
            refreshFooter();
            refreshBottom();
            loginButton.setOnClickListener(view -> openLoginPage());
        }
    }


    public void openLoginPage(){
        String url = DefineUrl.getBaseUrl(itemView.getContext(), false, true) + "/member/login";
        // returnUrl is whatever setReturnUrl last stored in the base class, and it is added as the
        // returnurl query parameter.
        UrlEvent urlEvent = new UrlEvent(UrlUtils.withQueryParam(url,"returnurl", returnUrl));
        // The page is not opened here; subscribers on the default EventBus handle the posted
        // event.
        EventBus.getDefault().post(urlEvent);
    }

    public void refreshTop(){
        homeModule.refreshTop();
    }

    public void refreshBottom(){
        homeModule.refreshBottom();
    }

    public void refreshMiddle(){
        homeModule.refreshMiddle();
    }

    public void refreshFooter(){
        homeModule.refreshFooter();
    }
}
