/*
 * Adapts a shared footer row to the settings list: create wraps a FooterViewHolder so this holder
 * reuses its view, and bind drives the footer's own methods to reshape it and wires the login text
 * to post a login page request on the event bus.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LoginFooterViewHolder extends BaseSettingViewHolder {

    private FooterViewHolder module;
    private TextView loginText;


    public LoginFooterViewHolder(FooterViewHolder module) {
        super(module.itemView);
        this.module = module;
        this.loginText = itemView.findViewById(R.id.tv_footer_bottom_popup_login);


    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        FooterViewHolder module =  (FooterViewHolder) FooterViewHolder.create(parent);
        return new LoginFooterViewHolder(module);
    }




    @Override
    public void bind(List<Object> payload) {
        // A full bind runs only once; later calls with an empty payload are skipped, while
        // non-empty payloads still get through.
        if(bound && payload.isEmpty()) return;
        bound = true;
        // A payload holding "all" only hides the top bar again, without refreshing home data or
        // the click listener.
        if (!payload.isEmpty() && payload.contains("all")) {
            bindFourthSection();
            return;
        }

        module.bind(HomeInfoManager.getInstance().getHomeInfo());

        bindFirstSection();
        bindThirdSection();
        bindSecondSection();
        bindFourthSection();

       this.loginText.setOnClickListener(view -> openLogin());

    }



    /**
     * Builds the login address from the base server URL plus the member login path and posts it as
     * a QueryParam to event bus subscribers.
     */
    public void openLogin() {
        String loginUrl = ServerUrls.buildBaseUrl
                (itemView.getContext(), false, true) + "/member/login";
        QueryParam param = new QueryParam(loginUrl);
        EventBus.getDefault().post(param);

    }

    public void bindFirstSection() {
        module.hideChinaSnsIcon();
    }

    public void bindSecondSection() {
        module.updateLoginButtons();
    }

    public void bindThirdSection() {
        module.resetTopMargin();
    }

    public void bindFourthSection() {
        module.hideTopBar();
    }
}
