/*
 * Turns a footer view holder into a search-result row that asks the user to log in. The footer
 * holder is built first, and its itemView becomes this holder's view, so both work on one layout.
 * bind hands the data to the footer and then adjusts four of its sections. Tapping the login text
 * posts an EventBus QueryParam that points at the member login page, with currentUrl as the return
 * target.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginPopupViewHolder extends SearchBaseViewHolder<HomeInfo> {
	private FooterViewHolder modulePresenter;
	private TextView loginButton;

	public LoginPopupViewHolder(FooterViewHolder fvp) {
		super(fvp.itemView);
		this.modulePresenter = fvp;
		loginButton = (TextView) itemView.findViewById(R.id.tv_footer_bottom_popup_login);
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		FooterViewHolder fvp = (FooterViewHolder) FooterViewHolder.create(parent);
		return new LoginPopupViewHolder(fvp);
	}


	@Override
	public void bind(HomeInfo footerInfo) {
		if (footerInfo != null) {
			modulePresenter.bind(footerInfo);
			bindTopSection();
			bindMiddleSection();
			bindExtraSection();
			bindBottomSection();

			loginButton.setOnClickListener(v -> goToLogin());
		}
	}

	public void goToLogin() {
		// The base URL depends on the two boolean flags shown. The returnurl value is whatever
		// setCurrentUrl last stored.
		String loginPath = ServerUrls.buildBaseUrl(itemView.getContext(), false, true) + "/member/login";
		QueryParam param = new QueryParam(UrlUtils.withQueryParam(loginPath, "returnurl", currentUrl));
		EventBus.getDefault().post(param);
	}

	public void bindTopSection() {
		modulePresenter.hideChinaSnsIcon();
	}

	public void bindBottomSection() {
		modulePresenter.updateLoginButtons();
	}

	public void bindMiddleSection() {
		modulePresenter.resetTopMargin();
	}

	public void bindExtraSection() {
		modulePresenter.hideTopBar();
	}
}
