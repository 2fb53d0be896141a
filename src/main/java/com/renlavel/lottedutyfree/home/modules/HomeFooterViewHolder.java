/*
 * Binds the home screen's footer module inside a RecyclerView list and answers taps on the views
 * it wires. Either bindView overload pulls the exchange rate, footer names and outside-link flag
 * from its HomeInfo type and hands them to bindFooter. bindFooter stores the app language code and
 * then sets up each footer section in turn, and the language decides which optional rows appear
 * and where some taps lead. A single onClick switch on view id serves all wired views: in-app
 * pages are posted on the default EventBus as UrlEvent or PopupInfo, while phone, mail and outside
 * links start Android intents. Analytics taps share the EVENT_ACTION and EVENT_LABEL fields, which
 * must be set just before sendGaEvent reads them.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.model.PopupInfo;
import com.renlavel.lottedutyfree.common.event.ShowFooterLocaleEvent;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.home.data.ExchrtRate;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HomeFooterViewHolder extends HomeViewHolderBase implements View.OnClickListener {
    private static final String TAG = HomeFooterViewHolder.class.getSimpleName();

    /**
     * Analytics categories: the first goes with the guide and bottom-link taps, the second with
     * the Chinese SNS block, both its service shortcuts and its share icons.
     */
    private final String EVENT_CATEGORY = "MO_공통_풋터";
    private final String EVENT_CATEGORY_CH_SNS = "MO_메인_하단";
    /**
     * Title text appended to the share links built in getSNSUrl.
     */
    private final String MSG = "乐天网上免税店 : 著名品牌最优质的购物环境";

    /**
     * Action and label of the next analytics event; onClick cases write them and sendGaEvent reads
     * them, and the values linger between taps, so a case that sets only one relies on the other
     * having just been set.
     */
    private String EVENT_ACTION = "";
    private String EVENT_LABEL = "";
    /**
     * Copied from LotteApplication.LANGUAGE_CODE at bind time and read again by onClick; since
     * binding is one-shot, a later language change is not seen by an already bound holder.
     */
    private String language_code;

    /**
     * Whether the business info panel is open; it starts false on bind and flips on each tap of
     * the business row, kept in step with the toggle's selected state and the panel's visibility.
     */
    private boolean isBusinessPopup;
    private ImageButton businessToggle;
    private View businessContainer;

    /**
     * Taken from the item view once in the constructor and used for string lookups, base URLs and
     * starting intents.
     */
    private Context context;

    private Resources resources;

    public HomeFooterViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        resources = itemView.getResources();
    }

    /**
     * Inflates against the parent so the root gets proper layout params, but with attachToRoot
     * false because RecyclerView attaches item views itself.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_module_footer, viewGroup, false);
        return new HomeFooterViewHolder(view);
    }

    @Override
    public void bindView(HomeInfo info) {
        // The isLoaded flag from HomeViewHolderBase makes binding one-shot: a later call, even
        // with new data, returns here, so listeners and text are set once per holder.
        if (isLoaded) {
            return;
        }
        isLoaded = true;

        // A missing HomeInfo hides the module instead of drawing an empty footer.
        if (info == null) {
            hideMe("푸터");
            return;
        }

        ExchrtRate rate = info.exchrtRate;
        // With no exchange rate, all three rate values go in as null and setExChangeLink leaves
        // the rate text as the layout has it.
        bindFooter(rate == null ? null : rate.getStdRsv1Val(), rate == null ? null : rate.getStdCrcUntCnt(),
                rate == null ? null : rate.getCrcAmt(), info.footer.ceo, info.footer.cpo, info.otsdLnkExpYn);
    }

    /**
     * The same footer drawn from the corner pages' HomeInfo (home.data.sub_data), which carries the
     * same exchange rate, footer and outside-link fields under its own types.
     */
    public void bindView(com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo info) {
        // Same one-shot and null rules as the other overload; the sub_data types offer the same
        // getters and fields.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        if (info == null) {
            hideMe("푸터");
            return;
        }
        com.renlavel.lottedutyfree.home.data.sub_data.ExchrtRate rate = info.exchrtRate;
        bindFooter(rate == null ? null : rate.getStdRsv1Val(), rate == null ? null : rate.getStdCrcUntCnt(),
                rate == null ? null : rate.getCrcAmt(), info.footer.ceo, info.footer.cpo, info.otsdLnkExpYn);
    }

    /**
     * language_code is stored first because the business, ICP, bottom-link and SNS steps all
     * branch on it.
     */
    private void bindFooter(String stdRsv1Val, String stdCrcUntCnt, BigDecimal crcAmt, String ceo, String cpo, String otsdLnkExpYn) {
        language_code = LotteApplication.LANGUAGE_CODE;
        setExChangeLink(stdRsv1Val, stdCrcUntCnt, crcAmt);
        setGuidePopup();
        setBusinessInfo(ceo, cpo);
        setICPInformation();
        setBottomLink();
        setSNS(otsdLnkExpYn);
        setCopyRight();
    }

    private void setExChangeLink(String stdRsv1Val, String stdCrcUntCnt, BigDecimal crcAmt) {

        // The whole exchange row opens the rate popup even when no rate text gets drawn.
        itemView.findViewById(R.id.ll_footer_exchange_container).setOnClickListener(this);
        {

            String leftText = resources.getString(R.string.footer_exchange_country_left);
            String rightText = resources.getString(R.string.footer_exchange_country_right);

            // All three parts are needed; for example values "A", "1" and an amount x give "A1 = "
            // + left + TextUtil.formatAmount(x) + right, with left and right taken from string
            // resources.
            if (stdRsv1Val != null && stdCrcUntCnt != null && crcAmt != null) {
                TextView tv_footer_exchange =
                        itemView.findViewById(R.id.tv_footer_exchange);

                tv_footer_exchange.setText(stdRsv1Val + stdCrcUntCnt + " = " + leftText + TextUtil.formatAmount(crcAmt) + rightText);
            }
        }
    }

    private void setGuidePopup() {
        itemView.findViewById(R.id.tv_footer_guide_left_to_order).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_guide_pickup_counters).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_guide_customer_support).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_guide_store_or_login).setOnClickListener(this);
    }

    private void setBusinessInfo(String ceo, String cpo) {

        // Each bind starts with the panel recorded as closed and the toggle unselected; the
        // panel's visibility is not touched here and only changes in onClick.
        isBusinessPopup = false;
        itemView.findViewById(R.id.ll_footer_business_container).setOnClickListener(this);
        businessToggle = itemView.findViewById(R.id.ib_footer_business_toggle);
        businessToggle.setSelected(isBusinessPopup);
        businessContainer = itemView.findViewById(R.id.il_footer_business_info);

        TextView tv_footer_business_info_ceo_name = itemView.findViewById(R.id.tv_footer_business_info_ceo_name);
        // A null or empty name keeps whatever text the layout supplies.
        if (!TextUtils.isEmpty(ceo)) {
            tv_footer_business_info_ceo_name.setText(ceo);
        }

        itemView.findViewById(R.id.tv_footer_business_info_corporation).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_business_customer_call).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_business_customer_email).setOnClickListener(this);

        // The null checks in these language branches let a layout lack the optional rows without a
        // crash, since findViewById returns null for an absent id.
        if (language_code.equalsIgnoreCase("zh") || language_code.equalsIgnoreCase("tw")) {
            TextView tv_footer_business_customer_call1 = itemView.findViewById(R.id.tv_footer_business_customer_call1);
            if (tv_footer_business_customer_call1 != null)
                tv_footer_business_customer_call1.setOnClickListener(this);

            TextView tv_footer_business_customer_call2 = itemView.findViewById(R.id.tv_footer_business_customer_call2);
            if (tv_footer_business_customer_call2 != null)
                tv_footer_business_customer_call2.setOnClickListener(this);
        }
        // Korean footers make the safety-service and blindness rows visible and tappable; only
        // this branch shows them.
        if (language_code.equalsIgnoreCase("ko")) {
            TextView tv_footer_business_safety_service = itemView.findViewById(R.id.tv_footer_business_safety_service);
            TextView tv_footer_blindness = itemView.findViewById(R.id.tv_footer_blindness);
            if (tv_footer_business_safety_service != null) {
                tv_footer_business_safety_service.setOnClickListener(this);
                tv_footer_business_safety_service.setVisibility(View.VISIBLE);
            }
            if (tv_footer_blindness != null) {
                tv_footer_blindness.setVisibility(View.VISIBLE);
                tv_footer_blindness.setOnClickListener(this);
            }
        }
        // Japanese footers shrink the license text to 12dp and reveal the extra business info
        // link, which is looked up only when the license row exists.
        if (language_code.equalsIgnoreCase("ja")) {
            TextView textView = itemView.findViewById(R.id.tv_footer_business_license);
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                TextView tv_footer_business_ldf_info_ja = itemView.findViewById(R.id.tv_footer_business_ldf_info_ja);
                tv_footer_business_ldf_info_ja.setOnClickListener(this);
                tv_footer_business_ldf_info_ja.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setICPInformation() {
        // Only zh shows the ICP text; it is parsed from an HTML string resource in legacy mode,
        // and LinkMovementMethod is what makes its link spans respond to taps.
        if (language_code.equalsIgnoreCase("zh")) {
            TextView tv_footer_business_icp_guide = itemView.findViewById(R.id.tv_footer_business_icp_guide);
            tv_footer_business_icp_guide.setVisibility(View.VISIBLE);
            String html = itemView.getContext().getString(R.string.footer_business_icp_guide);
            tv_footer_business_icp_guide.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
            tv_footer_business_icp_guide.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setBottomLink() {
        // The image-policy link is wired only for Korean and only if the layout contains it.
        if (language_code.equalsIgnoreCase("ko")) {
            if (itemView.findViewById(R.id.tv_footer_bottom_popup_policy) != null)
                itemView.findViewById(R.id.tv_footer_bottom_popup_policy).setOnClickListener(this);
        }

        itemView.findViewById(R.id.tv_footer_bottom_popup_ldf).setOnClickListener(this); //회사소개
        itemView.findViewById(R.id.tv_footer_bottom_popup_terms).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_bottom_popup_privacy).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_bottom_popup_pc).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_bottom_popup_account_or_store).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_bottom_locale_popup).setOnClickListener(this);
        itemView.findViewById(R.id.tv_footer_bottom_popup_green).setOnClickListener(this);
    }

    private void setSNS(String otsdLnkExpYn) {
        itemView.findViewById(R.id.ib_footer_social_youtube).setOnClickListener(this);
        itemView.findViewById(R.id.ib_footer_social_instagram).setOnClickListener(this);
        itemView.findViewById(R.id.ib_footer_social_facebook).setOnClickListener(this);


        // The three global SNS buttons above are wired for every language; zh and tw also reveal
        // the Chinese SNS block and wire its three service shortcuts and eight share icons.
        if (language_code.equalsIgnoreCase("zh") || language_code.equalsIgnoreCase("tw")) {
            itemView.findViewById(R.id.ii_footer_china_sns).setVisibility(View.VISIBLE);

            itemView.findViewById(R.id.ll_footer_china_sns_container_one_qq).setOnClickListener(this);
            itemView.findViewById(R.id.ll_footer_china_sns_container_one_faq).setOnClickListener(this);
            itemView.findViewById(R.id.ll_footer_china_sns_container_one_to_one).setOnClickListener(this);

            itemView.findViewById(R.id.iv_footer_china_sns_link_qq).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_sina).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_renren).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_qqtv).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_baidu).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_pengyou).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_kaixin).setOnClickListener(this);
            itemView.findViewById(R.id.iv_footer_china_sns_link_wechat).setOnClickListener(this);
        }
    }

    /**
     * Changes the existing margin params in place, which needs requestLayout to take effect;
     * footer_root's params must be MarginLayoutParams for the cast to hold.
     */
    public void removeTopMargin() {
        RelativeLayout footerRoot = itemView.findViewById(R.id.footer_root);
        ((ViewGroup.MarginLayoutParams) footerRoot.getLayoutParams()).topMargin = 0;
        footerRoot.requestLayout();
    }

    /**
     * Can be called after binding to hide the Chinese SNS block that setSNS revealed for zh and
     * tw.
     */
    public void hideSns() {
        itemView.findViewById(R.id.ii_footer_china_sns).setVisibility(View.GONE);
    }

    /**
     * The top bar is only made visible here; nothing in this class hides it again.
     */
    public void showTopBar() {
        itemView.findViewById(R.id.v_footer_top_bar).setVisibility(View.VISIBLE);
    }

    /**
     * The URL builders below join one of the two DefineUrl base forms, wrapped by getBaseUrlHttps
     * and getBaseUrlHttp, with a fixed path.
     */
    private String getExChange() {
        // The exchange, corporation and Japanese license pages are posted as PopupInfo; the other
        // in-app pages go out as UrlEvent.
        return getBaseUrlHttps()+"footer/napp/getRatePopUp";
    }

    private String getLeftToOrderUrl() {
        return getBaseUrlHttp() + "footer/geTinquiryTime";
    }

    private String getPickupUrl() {
        // Uses the same DefineUrl call as getBaseUrlHttps, with fixed prmr and scnd query values.
        return DefineUrl.getBaseUrl(context, true, true)+"customer/csContents?prmr=01&scnd=05";
    }

    private String getCustomerUrl() {
        return getBaseUrlHttps()+ "customer/csSubMain";
    }

    private String getMemberLoginUrl() {
        return getBaseUrlHttps()+"member/employeeInfo";
    }

    private String getBranchInfoUrl(){
        return getBaseUrlHttps()+ "quickMenu/vipClub/brchInfoList";
    }

    private String getCorporation() {
        return getBaseUrlHttp() + "footer/napp/companyInfoPopup";
    }

    private String getLicenseUrl() {
        return getBaseUrlHttp()+"footer/napp/businessLawPopup";
    }

    private String getComInfoUrl() {
        return getBaseUrlHttp() + "footer/getCompanyInfo";
    }

    private String getUseTermsUrl() {
        // The term pages share one getClseInfo path and differ only by clse_tp_cd: 01 here, 08 and
        // 10 below, and 23 in getGreenUrl.
        return getBaseUrlHttp() + "footer/getClseInfo?clse_tp_cd=01";
    }

    private String getPrivacyPolicyUrl() {
        return getBaseUrlHttp() + "footer/getClseInfo?clse_tp_cd=08";
    }

    private String getImageInfoPolicyUrl() {
        return getBaseUrlHttp() + "footer/getClseInfo?clse_tp_cd=10";
    }

    private String getPcVersionUrl() {
        // Unlike the other builders, this uses the two-argument getBaseUrl with false and adds
        // pcview=y; the result opens outside the app through sendOutLink.
        return DefineUrl.getBaseUrl(context, false) + "?pcview=y";
    }

    private void sendCall(String number) {
        // ACTION_DIAL only fills the dialer with the number and leaves placing the call to the
        // user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No dialer on this device; the tap does nothing.
        }
    }

    private void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Uri.fromParts builds a mailto URI from the address, so ACTION_SENDTO reaches mail apps
        // only.
        intent.setData(Uri.fromParts("mailto", email, null));
        context.startActivity(intent);
    }

    private void sendOutLink(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW, usually a browser, so these pages
        // open outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private String getGreenUrl() {
        return getBaseUrlHttp() + "footer/getClseInfo?clse_tp_cd=23";
    }

    private String getBuyInfoUrl() {
        // Fixed outside page opened by the Korean safety-service row.
        String Url = "http://pgims.ksnet.co.kr/pg_infoc/src/dealinfo/pg_shop_info2.jsp?shop_id=2242101000";
        return Url;
    }

    private String getSNSUrl(String name) {

        String snsUrl = "";
        // Share links carry the base URL followed by a title parameter holding MSG; an unknown
        // name falls to the default and returns an empty string.
        String shareUrl = getBaseUrlHttp()+"&title="+MSG;
        // Set on every call, including the three global buttons that send no event; the Chinese
        // share-icon cases in onClick set only the label and depend on this action.
        EVENT_ACTION = "SNS링크";
        switch (name) {
            case "facebook":
                snsUrl = "https://www.facebook.com/LOTTEDFS";
                break;
            case "instagram":
                snsUrl = "https://www.instagram.com/lottedutyfree/";
                break;
            case "youtube":
                snsUrl = "https://www.youtube.com/user/lottedfs";
                break;
            case "qq":
                snsUrl = "http://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey?tracking=NEW_SNS_01&url="+shareUrl;
                break;
            case "sina":
                snsUrl = "http://service.t.sina.com.cn/share/share.php?tracking=NEW_SNS_02&url="+shareUrl;
                break;
            case "renren":
                snsUrl = "http://www.connect.renren.com/share/sharer?tracking=NEW_SNS_03&url="+shareUrl;
                break;
            case "qqtv":
                snsUrl = "http://v.t.qq.com/share/share.php?tracking=NEW_SNS_04&url="+shareUrl;
                break;
            case "baidu":
                snsUrl = "http://tieba.baidu.com/i/app/open_share_api?tracking=NEW_SNS_05&url="+shareUrl;
                break;
            case "pengyou":
                snsUrl = "http://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey?tracking=NEW_SNS_06&url="+shareUrl;
                break;
            case "kaixin":
                snsUrl = "http://www.kaixin001.com/repaste/bshare.php?tracking=NEW_SNS_07&url="+shareUrl;
                break;
            case "wechat":
                snsUrl = "http://www.wechat.com";
                break;
            default:
                break;
        }
        return snsUrl;
    }

    private void setCopyRight() {
        TextView tv_footer_copyright = itemView.findViewById(R.id.tv_footer_copyright);
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String year = simpleDateFormat.format(date);
        tv_footer_copyright.setText(String.format(resources.getString(R.string.footer_copyright), year));
    }

    /**
     * The three Chinese service shortcuts open in-app pages: the customer main page at its qqDiv
     * anchor, the FAQ page and the contact page.
     */
    private String getCustomerQQ() {
        return getBaseUrlHttps()+"customer/csSubMain#qqDiv";
    }

    private String getFaqPage() {
        return getBaseUrlHttps()+"customer/faq";
    }

    private String getOneToOne() {
        return getBaseUrlHttps()+"customer/contact";
    }

    /**
     * Both base-URL helpers defer to DefineUrl and rebuild the base on each call.
     */
    private String getBaseUrlHttps() {
        return DefineUrl.getBaseUrl(context, true, true);
    }

    private String getBaseUrlHttp() {
        return DefineUrl.getBaseUrlWithSlash(context);
    }

    /**
     * Sends whatever EVENT_ACTION and EVENT_LABEL hold, so callers must set them first.
     */
    private void sendGaEvent(String category) {
        LotteApplication.getInstance().sendGAEvent(category, EVENT_ACTION, EVENT_LABEL);
    }

    @Override
    public void onClick(View view) {
        // One switch on view id serves every view wired during bind; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_footer_business_container:
                // The flag, the toggle's selected state and the panel's visibility change
                // together, so they stay in step starting from the closed state set at bind.
                if (isBusinessPopup) {
                    isBusinessPopup = false;
                    businessToggle.setSelected(isBusinessPopup);
                    businessContainer.setVisibility(View.GONE);
                } else {
                    isBusinessPopup = true;
                    businessToggle.setSelected(isBusinessPopup);
                    businessContainer.setVisibility(View.VISIBLE);
                }
                break;

            // Phone rows pass numbers from string resources to sendCall, so each localized
            // resource set supplies its own number.
            case R.id.tv_footer_blindness:
                sendCall(resources.getString(R.string.footer_blindness_call_number));
                break;

            case R.id.tv_footer_business_customer_call:
                sendCall(resources.getString(R.string.footer_business_customer_service_number));
                break;

            case R.id.tv_footer_business_customer_call1:
                sendCall(resources.getString(R.string.footer_business_customer_service_number1));
                break;
            case R.id.tv_footer_business_customer_call2:
                sendCall(resources.getString(R.string.footer_business_customer_service_number2));
                break;
            case R.id.tv_footer_business_customer_email:
                sendEmail(resources.getString(R.string.footer_business_customer_email));
                break;

            case R.id.tv_footer_business_safety_service:
                sendOutLink(getBuyInfoUrl());
                break;

            // Popups go out as PopupInfo with an empty second argument, and a subscriber on the
            // default EventBus displays them.
            case R.id.tv_footer_business_ldf_info_ja:
                EventBus.getDefault().post(new PopupInfo(getLicenseUrl(), ""));
                break;

            // The locale tap carries no data; whatever subscriber handles ShowFooterLocaleEvent
            // responds.
            case R.id.tv_footer_bottom_locale_popup:
                EventBus.getDefault().post(new ShowFooterLocaleEvent());
                break;

            // In-app pages go out as UrlEvent for an EventBus subscriber to load; the analytics
            // fields are set after posting and before sendGaEvent reads them.
            case R.id.tv_footer_guide_left_to_order:
                EventBus.getDefault().post(new UrlEvent(getLeftToOrderUrl()));
                EVENT_ACTION = "주문가능시간";
                EVENT_LABEL = "주문가능시간";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_guide_pickup_counters:
                EventBus.getDefault().post(new UrlEvent(getPickupUrl()));
                EVENT_ACTION = "인도장안내";
                EVENT_LABEL = "인도장안내";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_guide_customer_support:
                EventBus.getDefault().post(new UrlEvent(getCustomerUrl()));
                EVENT_ACTION = "고객센터";
                EVENT_LABEL = "고객센터";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_guide_store_or_login:
                // Korean sends this guide row to the member page and other languages to branch
                // info; the account_or_store row below uses the opposite mapping.
                if (language_code.equalsIgnoreCase("ko")) {
                    EventBus.getDefault().post(new UrlEvent(getMemberLoginUrl()));
                } else {
                    EventBus.getDefault().post(new UrlEvent(getBranchInfoUrl()));
                }
                EVENT_ACTION = "임직원등록";
                EVENT_LABEL = "임직원등록";
                sendGaEvent(EVENT_CATEGORY);
                break;

            case R.id.ll_footer_exchange_container:
                EventBus.getDefault().post(new PopupInfo(getExChange(), ""));
                break;
            case R.id.tv_footer_business_info_corporation:
                EventBus.getDefault().post(new PopupInfo(getCorporation(), ""));
                break;

            case R.id.ll_footer_china_sns_container_one_qq:
                EventBus.getDefault().post(new UrlEvent(getCustomerQQ()));
                EVENT_ACTION = "QQ채팅";
                EVENT_LABEL = "QQ채팅";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;

            case R.id.ll_footer_china_sns_container_one_faq:
                EventBus.getDefault().post(new UrlEvent(getFaqPage()));
                EVENT_ACTION = "FAQ";
                EVENT_LABEL = "FAQ";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;

            case R.id.ll_footer_china_sns_container_one_to_one:
                EventBus.getDefault().post(new UrlEvent(getOneToOne()));
                EVENT_ACTION = "1:1문의";
                EVENT_LABEL = "1:1문의";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;

            // The global SNS buttons open outside links and send no analytics event.
            case R.id.ib_footer_social_youtube:
                sendOutLink(getSNSUrl("youtube"));
                break;
            case R.id.ib_footer_social_instagram:
                sendOutLink(getSNSUrl("instagram"));
                break;
            case R.id.ib_footer_social_facebook:
                sendOutLink(getSNSUrl("facebook"));
                break;

            case R.id.tv_footer_bottom_popup_green:
                EventBus.getDefault().post(new UrlEvent(getGreenUrl()));
                EVENT_ACTION = "그린회원약관";
                EVENT_LABEL = "그린회원약관";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_bottom_popup_policy:
                EventBus.getDefault().post(new UrlEvent(getImageInfoPolicyUrl()));
                EVENT_ACTION = "영상정보처리관리방침";
                EVENT_LABEL = "영상정보처리관리방침";
                sendGaEvent(EVENT_CATEGORY);
                break;

            case R.id.tv_footer_bottom_popup_ldf:
                EventBus.getDefault().post(new UrlEvent(getComInfoUrl()));
                EVENT_ACTION = "회사소개";
                EVENT_LABEL = "회사소개";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_bottom_popup_terms:
                EventBus.getDefault().post(new UrlEvent(getUseTermsUrl()));
                EVENT_ACTION = "이용약관";
                EVENT_LABEL = "이용약관";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_bottom_popup_privacy:
                EventBus.getDefault().post(new UrlEvent(getPrivacyPolicyUrl()));
                EVENT_ACTION = "개인정보처리방침";
                EVENT_LABEL = "개인정보처리방침";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_bottom_popup_pc:
                // The PC page opens outside the app instead of going through UrlEvent.
                sendOutLink(getPcVersionUrl());
                EVENT_ACTION = "PC버전";
                EVENT_LABEL = "PC버전";
                sendGaEvent(EVENT_CATEGORY);
                break;
            case R.id.tv_footer_bottom_popup_account_or_store:
                if (language_code.equalsIgnoreCase("ko")) {
                    EventBus.getDefault().post(new UrlEvent(getBranchInfoUrl()));
                } else {
                    EventBus.getDefault().post(new UrlEvent(getMemberLoginUrl()));
                }
                EVENT_ACTION = "지점안내";
                EVENT_LABEL = "지점안내";
                sendGaEvent(EVENT_CATEGORY);
                break;

            // Chinese share icons set only the label; the action was just set to the SNS link
            // value inside getSNSUrl.
            case R.id.iv_footer_china_sns_link_baidu:
                sendOutLink(getSNSUrl("baidu"));
                EVENT_LABEL = "baidu";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_kaixin:
                sendOutLink(getSNSUrl("kaixin"));
                EVENT_LABEL = "kaixin";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_pengyou:
                sendOutLink(getSNSUrl("pengyou"));
                EVENT_LABEL = "pengyou";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_qq:
                sendOutLink(getSNSUrl("qq"));
                EVENT_LABEL = "QQ";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_qqtv:
                sendOutLink(getSNSUrl("qqtv"));
                EVENT_LABEL = "qqtv";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_renren:
                sendOutLink(getSNSUrl("renren"));
                EVENT_LABEL = "renren";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_sina:
                sendOutLink(getSNSUrl("sina"));
                EVENT_LABEL = "sina";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
            case R.id.iv_footer_china_sns_link_wechat:
                sendOutLink(getSNSUrl("wechat"));
                EVENT_LABEL = "wechat";
                sendGaEvent(EVENT_CATEGORY_CH_SNS);
                break;
        }
    }
}
