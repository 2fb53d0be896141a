/*
 * Renders the footer row of a corner list by delegating layout and binding to a wrapped
 * HomeFooterViewHolder, and wires that footer's login text so a tap posts a UrlEvent on the
 * default EventBus. The login URL carries a returnurl query parameter derived from the corner type
 * given at construction. The hideSns and removeTopMargin calls are forwarded unchanged to the
 * wrapped module.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.HomeFooterViewHolder;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.link.UrlEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Footer row of a corner list. It wraps a HomeFooterViewHolder and adds a login link whose return URL points
 * back to this corner's page.
 */
public class FooterViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {

    private String cornerType;
    private TextView loginView;
    private HomeFooterViewHolder module;

    public FooterViewHolder(HomeFooterViewHolder module, String cornerType) {
        super(module.itemView);
        // The tag goes on the module's view, which is also this holder's itemView, because super
        // received module.itemView.
        module.itemView.setTag("footer");
        this.cornerType = cornerType;
        // The lookup runs on the footer module's own layout, so that layout must contain this id.
        // If it does not, findViewById returns null and bindItem then fails when it sets the click
        // listener.
        this.loginView = itemView.findViewById(R.id.tv_footer_bottom_popup_login);
        this.module = module;
    }

    /**
     * Prefixes uri with the base URL and appends from=display_corner. For example, "/display/best"
     * becomes "<base>/display/best" with that query parameter added.
     */
    public static String buildDisplayUrl(Context context, String uri){
        String displayUserUrl = DefineUrl.getBaseUrl(context, false) + uri;
        return UrlUtils.withQueryParam(displayUserUrl, "from", "display_corner");
    }

    public static FooterViewHolder create(ViewGroup parent, String cornerType) {
        HomeFooterViewHolder module = (HomeFooterViewHolder) HomeFooterViewHolder.newInstance(parent);
        return new FooterViewHolder(module, cornerType);
    }

    @Override
    public void bindItem(T item, CornerItem cornerItem) {
        module.bindView(item);

        // The listener is set again on every bind and reads the cornerType field fixed in the
        // constructor.
        loginView.setOnClickListener(v -> openLoginPage(cornerType));
    }


    public void openLoginPage(String cornerType) {
        // The three-argument getBaseUrl builds the login page base, while the redirect target uses
        // the two-argument form through buildDisplayUrl.
        String urlKey = DefineUrl.getBaseUrl(itemView.getContext(), false, true) +
                "/member/login";
        String redirectUrl = "";
        // A null or empty cornerType skips the switch, and any type not listed below matches no
        // case. In both situations redirectUrl stays "" and is passed on as the returnurl value.
        if(!TextUtils.isEmpty(cornerType)) {
            // 로그인 후 돌아갈 코너 페이지
            switch (cornerType) {
                case "HotSale":
                    redirectUrl = buildDisplayUrl(itemView.getContext(), "/display/hotSale");
                    break;

                case "BeforeShop":
                    redirectUrl = buildDisplayUrl(itemView.getContext(), "/display/beforeShop/beforeShopMain");
                    break;

                case "BestShop":
                    redirectUrl = buildDisplayUrl(itemView.getContext(), "/display/best");
                    break;

                case "GoodsBenefit":
                    redirectUrl = buildDisplayUrl(itemView.getContext(), "/display/event/goodsBenefit");
                    break;

                case "CustomerBenefit":
                    redirectUrl = buildDisplayUrl(itemView.getContext(), "/display/event/customerBenefit");
                    break;

                case "":
                    break;
            }
        }

        // The return target is attached as the returnurl query parameter of the login URL. Posting
        // the UrlEvent leaves the actual navigation to whichever subscriber handles it.
        urlKey = UrlUtils.withQueryParam(urlKey, "returnurl",redirectUrl);
        UrlEvent loginUrlEvent = new UrlEvent(urlKey);
        EventBus.getDefault().post(loginUrlEvent);
    }

    /** Drops the footer's SNS section (corner lists never show it). */
    public void hideSns() {
        module.hideSns();
    }

    /** Drops the footer's top margin (corner lists never show it). */
    public void removeTopMargin() {
        module.removeTopMargin();
    }

}
