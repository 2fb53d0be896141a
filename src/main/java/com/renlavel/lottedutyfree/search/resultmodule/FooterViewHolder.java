/*
 * Reuses the home screen's footer inside search results: the wrapped footer's item view becomes
 * this holder's view, and each footer method is forwarded to it. Binding configures the footer and
 * makes its login text post a login link event.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

public class FooterViewHolder extends SearchResultViewHolder<HomeInfo> {

    private HomeFooterViewHolder footer;
    private TextView loginText;
    public FooterViewHolder(HomeFooterViewHolder footer) {
        super(footer.itemView);
        this.footer=footer;
        // Looked up in the shared item view, so it comes from the wrapped footer's layout.
        loginText=itemView.findViewById(R.id.tv_footer_bottom_popup_login);
    }
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent){
        // The cast throws ClassCastException if HomeFooterViewHolder.newInstance returns another
        // holder type.
        HomeFooterViewHolder footerView=(HomeFooterViewHolder)HomeFooterViewHolder.newInstance(parent);
        return new FooterViewHolder(footerView);
    }
    public void footerLogin(){
        String loginUrl= DefineUrl.getBaseUrl(itemView.getContext(), false, true) + "/member/login";
        // Adds returnUrl as the returnurl query parameter to the login URL before posting the
        // event on the default EventBus.
        UrlEvent linkEvent=new UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", returnUrl));
        EventBus.getDefault().post(linkEvent);
    }
    public void hideSns(){
        footer.hideSns();
    }
    public void isLogin(){
        footer.isLogin();
    }
    public void removeTopMargin(){
        footer.removeTopMargin();
    }
    public void showTopBar(){
        footer.showTopBar();
    }
    @Override
    public void bindView(HomeInfo data) {
        // On null data nothing is bound and no click listener is set.
        if(data!=null) {
            footer.bindView(data);
            hideSns();
            removeTopMargin();
            showTopBar();
            isLogin();

            loginText.setOnClickListener(v -> {
                footerLogin();
            });
        }
    }



}
