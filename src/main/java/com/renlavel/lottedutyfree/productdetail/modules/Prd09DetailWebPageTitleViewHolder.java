/*
 * Shows a product's detail-description web view inside a list row, with an optional guide-message
 * block above it. bind takes the shared data manager and fills the guide messages from a
 * common-code table and the product's native detail data. It then moves the manager's web view
 * into this row and decides whether the row is collapsible and expanded. Height reports from the
 * web view arrive through onSizeChanged and update the stored content height. refreshLayout uses
 * that height either to collapse the container to a fixed 780dp with a more button or to expand it
 * to wrap the content. Expand and collapse actions log an analytics event and post a DetailEvent
 * on the EventBus.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.views.IndentLeadingMarginSpan;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdDetailNative;
import com.renlavel.lottedutyfree.util.DebugLog;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import events.DetailEvent;
import ui.ViewUtil;
import webview.ResizableWebView;

import java.util.Arrays;
import java.util.List;

/**
 * 상품종류.상세정보 웹로딩 타이틀
 */
public class Prd09DetailWebPageTitleViewHolder extends BaseViewHolder implements ToggleImageView.OnToggleListener, ResizableWebView.OnSizeChangedListener {
    /**
     * Static, so the last reported pixel height is shared by every instance of this holder, unlike
     * webContentHeight below.
     */
    public static int contentHeight;
    @BindView(R.id.detail_contents_ospc_prd_container)
    LinearLayout ospcPrdContainerLayout;
    @BindView(R.id.detail_contents_ospc_prd_title)
    TextView ospcPrdTitleTextview;
    @BindView(R.id.detail_contents_ospc_prd_message_container)
    LinearLayout ospcPrdMessagesContainer;

    @BindView(R.id.webview_container)
    ViewGroup webviewContainer;
    @BindView(R.id.fl_webview)
    FrameLayout webLayout;
    @BindView(R.id.bottom_gradient)
    View bottomGradient;
    @BindView(R.id.ll_web_more)
    RelativeLayout webMore;
    /**
     * Web content height in pixels from onSizeChanged; it is 0 until a height is reported or after
     * a parse failure, and expandWebView only animates when it is positive.
     */
    int webContentHeight = 0;
    /**
     * Raw height value from the last loader report, compared with the next one to tell whether the
     * content grew.
     */
    private int lastContentHeight = 0;
    /**
     * True when the description type code is "01"; only then are the gradient and more button
     * shown in the collapsed state.
     */
    boolean collapsible;
    /**
     * Chooses between expandWebView and applyWebHeight in refreshLayout; forced to true for
     * non-collapsible content.
     */
    boolean expanded;
    boolean isListenerSet;
    /**
     * Set by expandWebView when the layout manager's first visible position equals this row's
     * position.
     */
    boolean isFirstVisibleItem;
    private PrdDetailDataManager dataManager;
    /**
     * Adapter position given at creation, used to detect whether this row is at the top of the
     * list.
     */
    private int position;

    public Prd09DetailWebPageTitleViewHolder(View itemView, int position) {
        super(itemView);
        this.position = position;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new Prd09DetailWebPageTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_web_page_title, parent, false), position);
    }

    /**
     * Adds one full-width, wrap-height grey text row; unit 1 in setTextSize is
     * TypedValue.COMPLEX_UNIT_DIP, so the size is 12.5dp, and the optional top margin is 20 raw
     * pixels.
     */
    private void addMessageView(ViewGroup group, SpannableStringBuilder msg, boolean isAddTopMargin) {
        TextView messageText = new TextView(this.itemView.getContext());
        messageText.setText(msg);
        messageText.setTextSize(1, 12.5f);
        messageText.setTextColor(Color.parseColor("#999999"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        if (isAddTopMargin) {
            params.topMargin = 20;
        }
        group.addView(messageText, params);
    }

    @Override
    public void bind(PrdDetailDataManager dm, @NonNull List<Object> payloads) {
        // Runs on every bind, including the early-return paths below.
        dm.sendChangePkgPrdOptInfo();
        // On a rebind without payloads, the layout is refreshed only when the collapsible flag
        // derived from the type code has changed; the first bind only marks the holder as bound
        // and falls through to the full setup.
        if (this.isBound && payloads.isEmpty()) {
            if (this.collapsible == "01".equalsIgnoreCase(dm.getPrdDescContsTpCd())) {
                return;
            }
            this.collapsible = "01".equalsIgnoreCase(dm.getPrdDescContsTpCd());
            this.isFirstVisibleItem = false;
            refreshLayout(false);
        } else {
            this.isBound = true;
        }
        this.dataManager = dm;

        // A "resize" payload only forces the collapsed 780dp height with the gradient and more
        // button visible, and skips the rest of the bind.
        if (payloads.contains("resize")) {
            android.view.ViewGroup.LayoutParams params = this.webviewContainer.getLayoutParams();
            params.height = DisplayUtil.dpToPx(this.itemView.getContext(), 780.0f);
            this.webviewContainer.setLayoutParams(params);
            this.bottomGradient.setVisibility(View.VISIBLE);
            this.webMore.setVisibility(View.VISIBLE);
            return;
        }
        // With this payload the send is repeated, but only when the manager already has a web
        // view.
        if (payloads.contains("changePkgPrdOptInfo") && dm.getDetailInfoWebView() != null) {
            DebugLog.print("LP25-437 이종패키지 옵션상품 옵션선택", "prdDetailDataManager isAppToWeb 앱에서 선택한 정보 웹으로 전달 2222");
            dm.sendChangePkgPrdOptInfo();
        }

        // Any exception while building the guide block, such as absent common-code or native data,
        // hides the whole block instead of failing the bind.
        if (this.dataManager.isOspcPrd()) {
            try {
                this.ospcPrdContainerLayout.setVisibility(View.VISIBLE);
                CommonCode commonCode = LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_SALE_TXT_CD");
                PrdDetailNative prdDetailNativeData = (PrdDetailNative) dm.getPrdDetail();
                JsonObject jsonObject = prdDetailNativeData.prdInfoUseGdnc158;
                int stockStatus;
                try {
                    stockStatus = Integer.parseInt(prdDetailNativeData.prd.stockMgmtTpCd);
                } catch (Exception e) {
                    e.printStackTrace();
                    // fall back to the sold-out state when the stock type code is not numeric
                    if (dm.getPrdDetail().isOptSoldOut()) {
                        stockStatus = 4;
                    } else {
                        stockStatus = 0;
                    }
                }
                String stockInfo = null;
                String abstractContentStr = null;
                // The entry whose comCd equals stockStatus supplies the message, and the entry
                // with comCd 5 supplies the title; when stockStatus is 5 itself, that entry goes
                // to the first branch and the title stays null.
                for (int i = 0; i < commonCode.cmCodeInfoLst.size(); i++) {
                    if (Integer.parseInt(commonCode.cmCodeInfoLst.get(i).comCd) == stockStatus) {
                        abstractContentStr = commonCode.cmCodeInfoLst.get(i).comCdTrns;
                        // Statuses 1 to 3 get the stock year and month filled in: for a stockYm of
                        // 202503, YY becomes 25 and MM becomes 3, since parseInt drops the leading
                        // zero.
                        if (abstractContentStr != null && abstractContentStr.length() > 0 && (stockStatus == 1 || stockStatus == 2 || stockStatus == 3)) {
                            abstractContentStr = abstractContentStr.replace("YY", Integer.parseInt(prdDetailNativeData.prd.stockYm.substring(2, 4)) + "");
                            abstractContentStr = abstractContentStr.replace("MM", Integer.parseInt(prdDetailNativeData.prd.stockYm.substring(4, 6)) + "");
                        }
                    } else if (Integer.parseInt(commonCode.cmCodeInfoLst.get(i).comCd) == 5) {
                        stockInfo = commonCode.cmCodeInfoLst.get(i).comCdTrns;
                    }
                }
                this.ospcPrdTitleTextview.setText(stockInfo);
                this.ospcPrdMessagesContainer.removeAllViews();
                if (abstractContentStr != null && abstractContentStr.length() > 0) {
                    // Each message starts with a marker character and gets an
                    // IndentLeadingMarginSpan.
                    SpannableStringBuilder ssb = new SpannableStringBuilder("\u318d" + abstractContentStr);
                    ssb.setSpan(new IndentLeadingMarginSpan(), 0, abstractContentStr.length(), 0);
                    addMessageView(this.ospcPrdMessagesContainer, ssb, false);
                }
                String htmlContent = jsonObject.D("htmlCont").q();
                if (htmlContent != null && htmlContent.length() > 0) {
                    // split the guide html into one message per line break (<br>, <br >, <br/>, <br />)
                    List<String> strArr = Arrays.asList(htmlContent.split("<br ?/?>"));
                    for (int i = 0; i < strArr.size(); i++) {
                        SpannableStringBuilder s_int = new SpannableStringBuilder("\u318d" + strArr.get(i));
                        s_int.setSpan(new IndentLeadingMarginSpan(), 0, strArr.get(i).length(), 0);
                        // The first html line gets a top margin only when the stock message was
                        // already added above it.
                        if (i == 0) {
                            if (abstractContentStr == null || abstractContentStr.length() <= 0) {
                                addMessageView(this.ospcPrdMessagesContainer, s_int, false);
                            } else {
                                addMessageView(this.ospcPrdMessagesContainer, s_int, true);
                            }
                        } else {
                            addMessageView(this.ospcPrdMessagesContainer, s_int, true);
                        }
                    }
                    // When isParlImp is true, the block loses its bottom padding.
                    if (dm.isParlImp()) {
                        this.ospcPrdContainerLayout.setPadding(this.ospcPrdContainerLayout.getPaddingLeft(), this.ospcPrdContainerLayout.getPaddingTop(), this.ospcPrdContainerLayout.getPaddingRight(), 0);
                    }
                }
            } catch (Exception e) {
                this.ospcPrdContainerLayout.setVisibility(View.GONE);
            }
        } else {
            this.ospcPrdContainerLayout.setVisibility(View.GONE);
        }
        // The web view comes from the manager and is moved into this row; it then reports its size
        // changes back to onSizeChanged.
        WebView webView = dm.getDetailInfoWebView();
        if (webView != null) {
            attachWebView(webView);
            ((ResizableWebView) webView).setSizeListener(this);
        }
        // Non-collapsible content is always expanded; collapsible content follows the manager's
        // isOpenDetailWebview flag.
        this.collapsible = "01".equalsIgnoreCase(dm.getPrdDescContsTpCd());
        if (!this.collapsible) {
            expanded = true;
        } else {
            expanded = dm.isOpenDetailWebview;
        }
        // Click handling is registered once per holder; isListenerSet prevents registering it
        // again on rebind. The size listener is set whenever a web view is attached.
        if (!this.isListenerSet) {
            setupMoreButton();
            ViewUtil.setup(this.webMore, null, null);
            this.isListenerSet = true;
        }
        refreshLayout(false);
    }

    /**
     * A view can have only one parent, so the web view is removed from any previous container
     * before it is added at full width with wrap-content height.
     */
    private void attachWebView(WebView webView) {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        this.webLayout.addView(webView, -1, -2);
    }

    /**
     * Scales the reported height by display density, so "1200" at density 3 gives 3600 px. A
     * loader report also posts DetailEvent 10, with true when the raw value exceeds the previous
     * one. A fractional value in a loader report, or any unparsable value, falls into the catch
     * and resets both heights to 0.
     */
    @Override
    public void onSizeChanged(String height, boolean isFromLoader) {
        try {
            if (!TextUtils.isEmpty(height)) {
                contentHeight = (int) (Float.parseFloat(height) * this.itemView.getContext().getResources().getDisplayMetrics().density);
                this.webContentHeight = contentHeight;
                if (isFromLoader) {
                    if (Integer.parseInt(height) > this.lastContentHeight) {
                        EventBus.getDefault().post(new DetailEvent(10, true));
                    } else {
                        EventBus.getDefault().post(new DetailEvent(10, false));
                    }
                    this.lastContentHeight = Integer.parseInt(height);
                }
            }
        } catch (Exception e) {
            this.webContentHeight = 0;
            contentHeight = 0;
        }
    }

    /**
     * The more button expands the content, logs it, posts DetailEvent 9 with true, and asks the
     * page to run showFoldBtn. It then refreshes with postRequestLayout set, which skips the
     * minimum-height step in expandWebView.
     */
    private void setupMoreButton() {
        this.webMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Prd09DetailWebPageTitleViewHolder.this.sendFoldLog(true);
                Prd09DetailWebPageTitleViewHolder.this.expanded = true;
                EventBus.getDefault().post(new DetailEvent(9, true));
                Prd09DetailWebPageTitleViewHolder.this.dataManager.getDetailInfoWebView().evaluateJavascript("javascript:showFoldBtn()", null);
                Prd09DetailWebPageTitleViewHolder.this.refreshLayout(true);
            }
        });
    }

    /**
     * Single entry point for applying the expanded flag to the layout.
     */
    private void refreshLayout(boolean postRequestLayout) {
        if (this.expanded) {
            expandWebView(postRequestLayout);
        } else {
            applyWebHeight();
        }
    }

    /**
     * Collapsed state: the container is fixed at 780dp. The animation starts from the content
     * height capped at screenY and ends at the 780dp pixel value, using collapseAnimation. For
     * example, content of 3600 with screenY 2000 starts at 2000.
     */
    private void applyWebHeight() {
        android.view.ViewGroup.LayoutParams params = this.webviewContainer.getLayoutParams();
        params.height = DisplayUtil.dpToPx(this.itemView.getContext(), 780.0f);
        this.webviewContainer.setLayoutParams(params);
        boolean z = true;
        this.bottomGradient.setVisibility(this.collapsible ? View.VISIBLE : View.GONE);
        RelativeLayout relativeLayout = this.webMore;
        if (!this.collapsible) {
            z = false;
        }
        relativeLayout.setVisibility(z ? View.VISIBLE : View.GONE);
        animateWebHeight(this.webviewContainer, this.webContentHeight > this.dataManager.screenY ? this.dataManager.screenY : this.webContentHeight, params.height, collapseAnimation);
    }

    /**
     * Expanded state: the container wraps its content, and a collapsible row opened by bind or
     * onToggle keeps a minimum height of 780dp.
     */
    private void expandWebView(boolean postRequestLayout) {
        int screenY;
        if (!(this.dataManager == null || this.dataManager.getManager() == null)) {
            boolean z = this.dataManager.getManager().findFirstVisibleItemPosition() == this.position;
            this.isFirstVisibleItem = z;
        }
        android.view.ViewGroup.LayoutParams params = this.webviewContainer.getLayoutParams();
        params.height = -2;
        this.webviewContainer.setLayoutParams(params);
        if (this.collapsible && !postRequestLayout) {
            this.webviewContainer.setMinimumHeight(DisplayUtil.dpToPx(this.itemView.getContext(), 780.0f));
        }
        this.bottomGradient.setVisibility(View.GONE);
        this.webMore.setVisibility(View.GONE);
        // Only the top row with a known content height animates, from its current height to a
        // target. Content above screenY targets twice screenY, so 3600 with screenY 2000 gives
        // 4000; otherwise the target is the content height itself.
        if (this.isFirstVisibleItem && this.webContentHeight > 0) {
            View view = this.webviewContainer;
            int height = view.getHeight();
            int i = this.webContentHeight;
            if (i > this.dataManager.screenY) {
                screenY = this.dataManager.screenY * 2;
            } else {
                screenY = i;
            }
            animateWebHeightFrom(view, height, screenY, expandAnimation);
        }
    }

    /**
     * Works like the more button in both directions, but without the showFoldBtn script call and
     * with a normal refresh.
     */
    @Override
    public void onToggle(boolean isOpen) {
        sendFoldLog(isOpen);
        this.expanded = isOpen;
        EventBus.getDefault().post(new DetailEvent(9, isOpen));
        refreshLayout(false);
    }

    /**
     * Sends the open or close analytics event through the application instance.
     */
    private void sendFoldLog(boolean isOpen) {
        if (isOpen) {
            LotteApplication.getInstance().sendEvent("MO_상품상세", "상품설명 펼쳐보기", "상품설명 펼쳐보기");
        } else {
            LotteApplication.getInstance().sendEvent("MO_상품상세", "상품설명 닫기", "상품설명 닫기");
        }
    }
}
