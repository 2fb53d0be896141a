/*
 * Shows a full-screen dimmed popup with a swipeable image banner and a member area showing either
 * the member's name and balances or a login prompt. Callers choose which sections are visible and
 * may set a MemberBenefit before calling show. show refreshes the member area, auto-scrolls two or
 * more banners and marks the current language in the static shownFlags. Banner and member-area
 * taps post a QueryParam on EventBus and dismiss. Every dismiss stops auto-scroll and posts
 * DismissEvent. Closing for today stores the date under a per-language key that isClosedToday
 * compares against.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.MemberBenefit;
import com.renlavel.lottedutyfree.corner.CornerAnalytics;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.EmptyCart;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;

import com.viewpagerindicator.BannerWhitePagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 패달시 뜨는 상단 팝업
 * 1. 뜰때마다 캔디 영역은 수정한다.(명시적으로 캔디영역을 보여줄때)
 */
public class MainPopupDialog extends Dialog {

    /**
     * Because it is static, the per-language shown state outlives each dialog and is shared by all
     * instances for the life of the process.
     */
    public static LocaleShownFlags shownFlags = new LocaleShownFlags();
    /**
     * Prefix that is joined directly with each banner's path and file name to build its image URL.
     */
    final String imageBaseUrl;
    final List<DispConrContImgInfoItem> bannerItems;
    @BindView(R.id.viewpager)
    UltraViewPager viewpager;
    @BindView(R.id.indicator)
    LinearLayout indicatorLayout;
    @BindView(R.id.btn_today_close)
    TextView btnTodayClose;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.indicator_dim)
    ImageView indicatiorDim;
    @BindView(R.id.dialog_root)
    ViewGroup root;
    @BindView(R.id.banner_layout)
    ViewGroup marketingLayout;
    @BindView(R.id.candy_root)
    ViewGroup candyRoot;
    @BindView(R.id.progress)
    ImageView progress;
    /**
     * Wraps the views under candyRoot and is bound separately from the dialog's own fields.
     */
    CandyHolder candyHolder;
    private ImageRequestManager imageRequestManager;
    private MemberBenefit memberBenefit;
    /**
     * 접근성 aria의 read event를 아직 사용하지 않았는지
     */
    private boolean accessibilityPending = false;

    public MainPopupDialog(final Activity ownerActivity,
                           String baseURL,
                           List<DispConrContImgInfoItem> bannerItems,
                           ImageRequestManager imageRequestManager) {
        super(ownerActivity);
        this.imageBaseUrl = baseURL;
        this.bannerItems = bannerItems;
        this.imageRequestManager = imageRequestManager;
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_popup_dialog);
        // Binding must follow setContentView so the annotated ids can be found in the dialog's
        // layout.
        ButterKnife.bind(this);
        candyHolder = new CandyHolder(candyRoot);

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter();
        // viewpager 가로방향으로 설정
        viewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewpager.setAdapter(pagerAdapter);
        // indicator를 표시하는 view 객체를 만든다
        PagerIndicator indicator = new BannerWhitePagerIndicator(getContext(), viewpager.getViewPager(), indicatorLayout);
        indicator.setInitPage(pagerAdapter.getCount());

        // Looping, the indicator and its dim backdrop are only used with two or more banners. With
        // one or none, the pager stays a plain non-looping page.
        if (pagerAdapter.getCount() > 1) {
            indicatiorDim.setVisibility(View.VISIBLE);
            viewpager.setInfiniteLoop(true);
            indicator.show();
        } else {
            indicatiorDim.setVisibility(View.GONE);
        }

        // The listener set here runs on every dismiss, whichever button or item caused it. That
        // stops the auto-scroll started in show and tells EventBus subscribers the popup closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (viewpager != null) {
                    viewpager.disableAutoScroll();
                }
                EventBus.getDefault().post(new DismissEvent());
            }
        });
    }

    public void hideMarketingBanner() {
        marketingLayout.setVisibility(View.GONE);
    }

    public void hideCandy() {
        candyRoot.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Only the first event after setAccessibilityPending(true), and only when the app language
        // is "ko", gets the assistant_text string. Returning true skips default population, and
        // clearing the flag sends later events down the default path.
        if (accessibilityPending && "ko".equalsIgnoreCase(LotteApplication.language)) {
            CharSequence eventText = getContext().getText(R.string.assistant_text);
            event.getText().add(eventText);
            accessibilityPending = false;
            return true;
        }

        return super.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean isCandyVisible() {
        // Reports whether the logged-in layout is visible, not whether candyRoot itself is shown.
        return candyHolder.isLoggedIn();
    }

    public boolean isClosedToday() {
        // The date is formatted as yyyy.MM.dd in the device locale and compared with the string
        // onViewClicked saved under the same key, so both places must keep the same pattern and
        // key. For language "ko" the key is main_popup_date.ko.
        Date today = Calendar.getInstance().getTime();
        String todayStr = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(today);
        String shownLastTime = AppUtils.getDeviceInfoString(getContext(), "main_popup_date." + LotteApplication.language.toLowerCase());

        return shownLastTime.equalsIgnoreCase(todayStr);
    }

    public void setMemberBenefit(MemberBenefit memberBenefit) {
        this.memberBenefit = memberBenefit;
    }

    public void setAccessibilityPending(boolean accessibilityPending) {
        this.accessibilityPending = accessibilityPending;
    }

    public void showMarketingBanner() {
        marketingLayout.setVisibility(View.VISIBLE);
    }

    public void showCandyNotLogin() {
        candyHolder.showNotLoggedInLayout();
    }

    public void showCandy() {
        candyRoot.setVisibility(View.VISIBLE);
    }

    public void updateCandy() {
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        // The logged-in layout needs benefit data, a session, and a session that allows showing
        // the name. If any of these is missing, the login prompt is shown instead.
        if (memberBenefit != null && session != null && !session.isNotShowName) // don't public information if isNotShowName
        {
            // A null or empty member name is passed on as an empty string.
            candyHolder.setUserName(!TextUtils.isEmpty(session.getMbrNm()) ? session.getMbrNm() : "");
            candyHolder.setDreamMoney(memberBenefit.rmndSvmn);
            candyHolder.setCandyAmount(memberBenefit.rmndLbeanCnt);
            candyHolder.showLoggedInLayout();

            // A session that has benefits but does not report isLogin() still gets the logged-in
            // layout. Only the EmptyCart post is skipped.
            if (session.isLogin()) {
                EventBus.getDefault().post(new EmptyCart());
            }
        } else {
            candyHolder.showNotLoggedInLayout();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because these are applied in onStart, the window gets a 0.7 dim behind it, a transparent
        // background and full-screen width and height every time the dialog starts.
        getWindow().setDimAmount(0.7f);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.btn_close, R.id.btn_today_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today_close:
                // This case has no break: after saving today's date it falls through to the close
                // case and dismisses.
                Date today = Calendar.getInstance().getTime();

                @SuppressLint("SimpleDateFormat") String todayStr = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(today);
                // The language suffix keeps each app language's close-for-today date separate and
                // matches the key isClosedToday reads.
                AppUtils.saveString(getContext(), "main_popup_date." + LotteApplication.language.toLowerCase(), todayStr);

            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show runs first, so the member area is refreshed only once the window is showing.
        // Without a MemberBenefit, the holder keeps whatever layout the callers set.
        if (memberBenefit != null) {
            updateCandy();
        }
        // Auto-scroll every 3000 ms follows the same two-or-more rule as the infinite loop set in
        // initViews, and the dismiss listener stops it.
        if (viewpager != null && bannerItems != null && bannerItems.size() > 1) {
            viewpager.setAutoScroll(3000);
        }
        // Only the current language's flag is set, and a language matched by none of
        // LocaleShownFlags' checks leaves every flag unchanged.
        shownFlags.setShownForLocale(true);
    }

    /**
     * Empty marker that the dismiss listener posts on EventBus.
     */
    static public class DismissEvent {
    }

    final class CandyHolder {
        @BindView(R.id.candy_layout)
        ConstraintLayout candyLoginLayout;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.dream_money_amount)
        TextView dreamMoney;
        @BindView(R.id.candy_amount)
        TextView candyAmount;
        @BindView(R.id.candy_not_login_layout)
        ViewGroup candyNotLoginLayout;

        public CandyHolder(View view) {
            ButterKnife.bind(this, view);
        }

        private boolean isVietnamese() {
            return LotteApplication.language.equalsIgnoreCase("vi");
        }

        public boolean isLoggedIn() {
            // Logged-in state is read from the layout's visibility, so it reflects the last
            // showLoggedInLayout or showNotLoggedInLayout call rather than the session.
            return candyLoginLayout.getVisibility() == View.VISIBLE;
        }

        public void setCandyAmount(int candy) {
            // The int is wrapped in BigDecimal so it goes through the same formatAmount as the
            // money value.
            String candyAmaountStr = TextFormatUtils.formatAmount(new BigDecimal(candy));
            candyAmount.setText(candyAmaountStr);
        }

        public void setDreamMoney(double money) {
            // new BigDecimal(double) keeps the double's exact binary value, so rounding for
            // display is left to formatAmount.
            String moneyStr = TextFormatUtils.formatAmount(new BigDecimal(money));
            dreamMoney.setText(moneyStr);
        }

        public void setUserName(String userNameStr) {
            String userName = getContext().getString(R.string.main_popup_username, userNameStr);
            //Access to '~' vietnamese strings
            SpannableString ss = new SpannableString(userName);
            AbsoluteSizeSpan spanSizeUserName = new AbsoluteSizeSpan(DisplayUtil.dpToPx(getContext(), 13.5f));
            // For "vi" the size span starts where the name sits inside the formatted string, and
            // for other languages it starts at 0. With the name "Kim" outside "vi", the span
            // covers characters 0 to 3. An empty name gives a zero-length span.
            int start = isVietnamese() ? userName.indexOf(userNameStr) : 0;
            ss.setSpan(spanSizeUserName, start, start + (!TextUtils.isEmpty(userNameStr) ? userNameStr.length() : 0), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            this.userName.setText(ss);
        }

        public void showLoggedInLayout() {
            TransitionSet transition = new androidx.transition.AutoTransition();
            // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so fades and moves play at once.
            // beginDelayedTransition must come before the visibility changes below for them to
            // animate.
            transition.setOrdering(0);
            TransitionManager.beginDelayedTransition(root, transition);
            root.setVisibility(View.VISIBLE);

            // These null checks let the method run even after the holder's bindings have been
            // cleared.
            if (candyLoginLayout != null) candyLoginLayout.setVisibility(View.VISIBLE);
            if (candyNotLoginLayout != null) candyNotLoginLayout.setVisibility(View.GONE);
        }

        public void showNotLoggedInLayout() {
            // Same steps as showLoggedInLayout with the two layouts swapped.
            TransitionSet transition = new androidx.transition.AutoTransition();
            transition.setOrdering(0);
            TransitionManager.beginDelayedTransition(root, transition);
            root.setVisibility(View.VISIBLE);
            if (candyNotLoginLayout != null) candyNotLoginLayout.setVisibility(View.VISIBLE);
            if (candyLoginLayout != null) candyLoginLayout.setVisibility(View.GONE);
        }

        @OnClick(R.id.candy_layout)
        public void onClickCandyLayout() {
            CornerAnalytics.trackPickupBannerBottom();
            String url = ServerUrls.buildMyPageLoginUrl(getContext());
            EventBus.getDefault().post(new QueryParam(url));
            dismiss();
        }

        @OnClick(R.id.candy_not_login_layout)
        public void onClickNotLoginLayout() {
            CornerAnalytics.trackPickupBannerBottom();
            LoginSession session = LotteApplication.getInstance().getLoginSession();
            // A session that is already logged in gets the my-page login URL. Otherwise the login
            // URL is built with my page as its return target.
            if (session != null && session.isLogin()) {
                String url = ServerUrls.buildMyPageLoginUrl(getContext());
                EventBus.getDefault().post(new QueryParam(url));
            } else {
                String url = com.renlavel.lottedutyfree.common.define.DefineUrl.getLoginUrlWithReturn(getContext(), com.renlavel.lottedutyfree.common.define.DefineUrl.getMyPageUrl(getContext()));
                EventBus.getDefault().post(new QueryParam(url));
            }

            dismiss();
        }
    }

    /**
     * viewpager 가 보여줄 view를 만드는 factory
     */
    class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null list gives zero pages, which also keeps infinite loop and auto-scroll off.
            return bannerItems == null ? 0 : bannerItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough.
            return view == o;
        }

        // item 을 생성
        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            final View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.main_popup_imageview, container, false);
            final DispConrContImgInfoItem item = bannerItems.get(position);

            ImageView image = view.findViewById(R.id.image);
            // The parts are joined without separators, so the base and path must carry their own
            // slashes: "b/" + "p/" + "f.jpg" gives "b/p/f.jpg".
            String imageUrl = imageBaseUrl
                    + item.contsImgFilePathNm
                    + item.contsImgSysFileNm;

            ImageRequestBuilder<Drawable> requestBuilder = imageRequestManager.load(imageUrl);
            requestBuilder.applyNoImage02();
            requestBuilder.into(new DrawableImageViewTarget(image));

            // item 클릭시 내야할 작업들
            view.setOnClickListener(v -> {
                // Items that are not clickable ignore taps and leave the popup open.
                if (item.isClickAble()) {
                    // A screen-open code of "02" posts the link with QueryParam's second argument
                    // set to true. Any other value, including null, uses the single-argument form.
                    if ("02".equalsIgnoreCase(item.scrnOpenTpCd)) {
                        EventBus.getDefault().post(new QueryParam(item.contsLnkUrl, true));
                    } else {
                        EventBus.getDefault().post(new QueryParam(item.contsLnkUrl));
                    }
                    CornerAnalytics.trackPickupBannerOn(item.getContsAsstNm());
                    dismiss();
                }
            });
            // The pager requires each page to be added to the container here, and destroyItem
            // removes the same view.
            container.addView(view);
            return view;
        }

        // item 을 remove
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Holds one shown flag per supported language for the running process.
     */
    public static class LocaleShownFlags {
        boolean koShown = false;
        boolean jaShown = false;
        boolean zhShown = false;
        boolean enShown = false;
        boolean twShown = false;
        boolean viShown = false;

        public boolean isShownForLocale() {
            // Languages are checked in a fixed order and the first match wins. A language that
            // none of the checks match always reads as not shown.
            if (LocaleManager.isKo()) return koShown;
            else if (LocaleManager.isJa()) return jaShown;
            else if (LocaleManager.isZh()) return zhShown;
            else if (LocaleManager.isEn()) return enShown;
            else if (LocaleManager.isTw()) return twShown;
            else if (LanguageManager.isVietnamese()) return viShown;
            else return false;
        }

        public void clearAll() {
            koShown = false;
            jaShown = false;
            zhShown = false;
            enShown = false;
            twShown = false;
            viShown = false;
        }

        public void setShownForLocale(boolean shown) {
            // The check order is the same as in isShownForLocale, so a value written here is read
            // back for the same language. Unmatched languages are not stored.
            if (LocaleManager.isKo()) koShown = shown;
            else if (LocaleManager.isJa()) jaShown = shown;
            else if (LocaleManager.isZh()) zhShown = shown;
            else if (LocaleManager.isEn()) enShown = shown;
            else if (LocaleManager.isTw()) twShown = shown;
            else if (LanguageManager.isVietnamese()) viShown = shown;
        }
    }
}
