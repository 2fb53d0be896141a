/*
 * Shows a product discount tooltip popup whose body is a WebView, filled either from a URL built
 * by AppContextHolder or from HTML returned by an LDFService call for a list of cart items. A
 * constructor inflates a layout, computes an anchor point from the attached view's window
 * location, binds the views, then starts loading. When a page finishes, the WebViewClient asks the
 * page, through the "WebSizeChange" JavaScript bridge, for the height of the first 'saleinfoHel'
 * element, and for some flags posts an EventBus event carrying the popup view, anchor and
 * pageHeight. The bridge callback resizes the web view, reveals the container and places the popup
 * and its arrow against the anchor, with height limits per flag.
 */
package com.renlavel.lottedutyfree.productdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.AppContextHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.util.DimenUtil;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.util.AppLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;

import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

import http.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import event.ShowPcsCartPopupOverlayEvent;
import event.PointAnchorBelow;

public class PcsWebViewTooltip {

    private static final String TAG = "PcsWebViewTooltip";
    /**
     * Tooltip flags are compared case-insensitively in isEqualsFlag but exactly in the switch in
     * onPageFinished, so callers should pass these constants unchanged.
     */
    public static final String TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG = "4";
    public static final String TOOLTIP_FLAG_PRD_DETAIL_MAIN = "2";
    public static final String TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG = "1";
    public static final String TOOLTIP_FLAG_PRD_DETAIL_BENEFIT = "3";
    public static final String TOOLTIP_DEFAULT_QTY = "1";

    private View container;
    private View popupView;
    private ImageView btnClose;
    private ImageView secondBtnClose;
    private WebView webview;
    private WebView secondWebView;
    private TextView discountBenefit;

    /**
     * Window coordinates; x is where the arrow should point and y is the reference line that
     * setHeight places the popup against.
     */
    private Point anchor;
    /**
     * Raw height string reported by the page; null until the bridge callback has run on the main
     * thread.
     */
    private String pageHeight;
    private String pcsTooltipFlag;

    private Context context;

    private Prd prd;
    private String qty;
    private String selBrchNo;
    /**
     * True when selBrchNo is non-empty; it adds "off" and the branch number to the tooltip URL.
     */
    private boolean isOff;

    protected RequestCanceler requestCanceler = new RequestCanceler();

    private LDFService ldfService;

    /**
     * @param attachedView    표시될 영역의 view
     * @param pcsTooltipType  - TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG
     *                        - TOOLTIP_FLAG_PRD_DETAIL_MAIN
     *                        - TOOLTIP_FLAG_PRD_DETAIL_BENEFIT
     * @param qty             / 수량 필요 없을 경우 PcsWebViewTooltip.TOOLTIP_DEFAULT_QTY
     * @param selBrchNo       / 비어 있지 않으면 "off" 툴팁으로 요청
     */
    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context, View attachedView, String pcsTooltipType, Prd prd, String qty, String selBrchNo) {
        this.context = context;
        this.pcsTooltipFlag = pcsTooltipType;
        this.prd = prd;
        this.qty = qty;
        this.selBrchNo = selBrchNo;

        this.isOff = !TextUtils.isEmpty(selBrchNo);
        // The benefit flag uses the second layout, whose second web view is shown. Every flag
        // calls setJavaScriptEnable, which configures both webview and secondWebView, so each
        // layout has to contain both ids.
        View view = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? LayoutInflater.from(context).inflate(R.layout.layout_pcs_second_web_view_tooltip, null) : LayoutInflater.from(context).inflate(R.layout.layout_pcs_web_view_tooltip, null);
        int[] location = new int[2];
        attachedView.getLocationInWindow(location);
        // Anchor sits at the horizontal center of the top edge: a view at window (100, 800) with
        // width 60 gives (130, 800).
        this.anchor = new Point(location[0] + attachedView.getWidth() / 2, location[1]);

        setFindId(view);
        setWebView();
    }

    /**
     * @param attachedView       표시될 영역의 view
     * @param pcsTooltipType     - TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG
     *                           - TOOLTIP_FLAG_PRD_DETAIL_MAIN
     *                           - TOOLTIP_FLAG_PRD_DETAIL_BENEFIT
     * @param qty                / 수량 필요 없을 경우 PcsWebViewTooltip.TOOLTIP_DEFAULT_QTY
     * @param selBrchNo          / 비어 있지 않으면 "off" 툴팁으로 요청
     * @param anchorViewWidthGap / 화면 location 의 x 에 더해주는 값
     * @param anchorViewHeightGap / 화면 location 의 y 에 더해주는 값
     */
    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context, View attachedView, String pcsTooltipType, Prd prd, String qty, String selBrchNo, Integer anchorViewWidthGap, Integer anchorViewHeightGap) {
        this.context = context;
        this.pcsTooltipFlag = pcsTooltipType;
        this.prd = prd;
        this.qty = qty;
        this.selBrchNo = selBrchNo;

        this.isOff = !TextUtils.isEmpty(selBrchNo);
        View view = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? LayoutInflater.from(context).inflate(R.layout.layout_pcs_second_web_view_tooltip, null) : LayoutInflater.from(context).inflate(R.layout.layout_pcs_web_view_tooltip, null);
        int[] location = new int[2];
        attachedView.getLocationInWindow(location);
        // Uses the caller's gaps instead of the view width, plus 5dp: location (100, 800), gaps 10
        // and 20, density 3 gives (100+10+15, 820) = (125, 820).
        this.anchor = new Point(
                location[0] + anchorViewWidthGap + DimenUtil.dpToPx(context, 5.0f),
                location[1] + anchorViewHeightGap
        );

        setFindId(view);
        setWebView();
    }

    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context,
                             View attachedView, String pcsTooltipFlag,
                             List<CartInfoItem> cartItems, String prdNo,
                             Prd prd, String qty, String selBrchNo) {
        this.context = context;
        this.pcsTooltipFlag = pcsTooltipFlag;
        this.prd = prd;
        this.qty = qty;
        this.selBrchNo = selBrchNo;

        this.isOff = !TextUtils.isEmpty(selBrchNo);
        // Always uses the single-web-view layout and skips setWebView; content arrives only from
        // the API request, so with null or empty cartItems nothing is loaded.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pcs_web_view_tooltip, null);
        int[] location = new int[2];
        attachedView.getLocationInWindow(location);
        this.anchor = new Point(location[0] + attachedView.getWidth() / 2, location[1]);

        setFindId(view);
        reqWebViewExpDscntPcsInfoTooltip(cartItems, prdNo);
    }

    public Point getAnchor() {
        return anchor;
    }

    public String getHeight() {
        return pageHeight;
    }

    public View getPopView() {
        return popupView;
    }

    private void showView(View[] goneViews){
        for(View v : goneViews){
            v.setVisibility(View.VISIBLE);
        }
    }
    private void hideView(View[] goneViews){
        for(View v : goneViews){
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Throws if pcsTooltipFlag is null, because the flag is the receiver of equalsIgnoreCase.
     */
    private boolean isEqualsFlag(String flag) {
        return pcsTooltipFlag.equalsIgnoreCase(flag);
    }

    private void setFindId(View view) {
        this.popupView = view;
        this.container = view.findViewById(R.id.container);
        this.webview = view.findViewById(R.id.web_view);
        this.discountBenefit = view.findViewById(R.id.discount_benefit);
        this.btnClose = view.findViewById(R.id.btn_close);
        this.secondWebView = view.findViewById(R.id.second_tool_tip_web_view);
        this.secondBtnClose = view.findViewById(R.id.second_btn_close);
    }

    private void setWebView() {
        setJavaScriptEnable();

        // Branch arguments are passed only in the off case; otherwise both are empty strings.
        String url = AppContextHolder.getPcsTooltipUrl(popupView.getContext(), pcsTooltipFlag, prd, qty, isOff ? "off" : "", isOff ? selBrchNo : "");

        // For the benefit flag the first web view, discount label and close button are hidden and
        // the second pair is shown and loaded.
        if(isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT)){
            View[] first = new View[]{ webview, discountBenefit, btnClose};
            View[] second = new View[]{ secondWebView, secondBtnClose};
            hideView(first);
            showView(second);
            loadWebView(secondWebView, url);
        }else {
            loadWebView(webview, url);
        }
    }

    private void loadWebView(WebView view, String url) {
        view.loadUrl(url);
        // The container stays invisible until getWebSize reveals it, so the popup is not seen at
        // its unsized height.
        container.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setJavaScriptEnable() {
        webview.setWebViewClient(new WebViewSetting());
        secondWebView.setWebViewClient(new WebViewSetting());

        webview.getSettings().setJavaScriptEnabled(true);
        secondWebView.getSettings().setJavaScriptEnabled(true);

        webview.setVerticalScrollBarEnabled(true);
        secondWebView.setVerticalScrollBarEnabled(true);

        // The bridge name must match "window.WebSizeChange" in the script injected by
        // onPageFinished.
        webview.addJavascriptInterface(new WebViewSizeInterface(), "WebSizeChange");
        secondWebView.addJavascriptInterface(new WebViewSizeInterface(), "WebSizeChange");
    }

    public class WebViewSetting extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.debug(TAG, "onPageFinished url : " + url);

            // After 100 ms, the page passes the clientHeight of its first 'saleinfoHel' element
            // back into getWebSize as a string.
            view.postDelayed(() -> view.loadUrl("javascript:window.WebSizeChange.getWebSize(document.getElementsByClassName('saleinfoHel')[0].clientHeight);"), 100);

            // Only the detail option dialog flag and the main and benefit flags post an event; the
            // list option flag "4" and unknown flags post nothing.
            switch(pcsTooltipFlag) {
                case TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG:
                    EventBus.getDefault().post(new ShowPcsCartPopupOverlayEvent(PcsWebViewTooltip.this.popupView, PcsWebViewTooltip.this.anchor, pageHeight));
                    break;
                case TOOLTIP_FLAG_PRD_DETAIL_MAIN:
                case TOOLTIP_FLAG_PRD_DETAIL_BENEFIT:
                    EventBus.getDefault().post(new PointAnchorBelow(PcsWebViewTooltip.this.popupView, anchor, pageHeight));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    public class WebViewSizeInterface {
        @JavascriptInterface
        public void getWebSize(String height) {
            // JavascriptInterface methods run off the UI thread, so all view and field updates are
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                pageHeight = height;
                WebView webView = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? secondWebView : webview;
                // The page height is treated as dp: "120" at density 3 sets the web view to 360
                // px.
                setViewHeight(webView, DimenUtil.dpToPx(webView.getContext(), StringUtils.parseFloat(height)));

                // The second 100 ms delay lets the new web view height lay out before setHeight
                // reads the popup's width and height.
                new Handler().postDelayed(() -> {
                    showView(new View[]{container}); // 컨테이너 보여주기.
                    setHeight();
                }, 100);
            });
        }

        /**
         * Clamps the popup horizontally around anchor.x, points the arrow at the anchor, then
         * picks a vertical reference per flag and host activity and shrinks the web view when the
         * popup would not fit above it.
         */
        private void setHeight() {
            int borderPx = DimenUtil.dpToPx(popupView.getContext(), 1.0f);
            int value = StringUtils.getScreenWidth(popupView.getContext(), true);
            int x = DimenUtil.dpToPx(popupView.getContext(), 20.0f);
            // 앵커가 화면 가장자리에 가까우면 좌우 여백 없이 배치
            int padding = (anchor.x < x || anchor.x > value - x) ? 0 : x;
            int width = popupView.getWidth();
            float centeredX = anchor.x - width / 2.0f;
            // This reduces to screen width minus popup width minus one padding. With screen 1080,
            // padding 60, width 600 and anchor.x 900: centeredX 600 is clamped to maxX 420.
            float maxX = value - width - padding - padding + (float) padding;

            float xPos = MathUtils.clamp(centeredX, (float) padding, maxX);

            popupView.setX(xPos);

            View arrow = popupView.findViewById(R.id.arrow);

            // Arrow offset is relative to the popup. Continuing the example with a 30 px arrow:
            // 900-420-15 = 465, inside the range from 3 to 600-3-3-30 = 564.
            float arrowX = anchor.x - xPos - (arrow.getWidth() / 2.0f);
            float arrowXBorderEnd = popupView.getWidth() - borderPx - borderPx - arrow.getWidth();
            float arrowXBorderMin = borderPx;
            arrow.setX(MathUtils.clamp(arrowX, arrowXBorderMin, arrowXBorderEnd));

            // The 150 px default is kept only for the list option flag; the other cases replace it
            // with an offset stored by the host activity, or with 70.
            int popupYPos = anchor.y - 150;

            if (isEqualsFlag(TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG)){
                // 기본 위치 유지
            } else if (context instanceof ProductDetailActivity) {
                popupYPos = anchor.y - ProductDetailActivity.rootY;
            } else if (context instanceof ProductDetailOffActivity) {
                popupYPos = anchor.y - ProductDetailOffActivity.cartOverlayY;
            } else {
                popupYPos = anchor.y - 70;
            }

            int popHeight = popupView.getHeight();
            int btnCloseHeight = DimenUtil.dpToPx(popupView.getContext(), 28.0f);
            // Starting top so that the popup's bottom edge lands on popupYPos.
            float popYPos = popupYPos - popHeight;

            // Resizing below targets the visible web view for the current flag.
            WebView h = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? secondWebView : webview;

            int bottomMargin = DimenUtil.dpToPx(popupView.getContext(), 68.0f);
            int topAreaHeightOffset = DimenUtil.dpToPx(popupView.getContext(), 48.0f);

            // List option: yInvert is the room above a 68dp bottom margin. With popupYPos 900 and
            // density 3, yInvert is 696, so a popup 800 high gives gap 104; the web view shrinks
            // and the top becomes 900-800+104 = 204.
            if (isEqualsFlag(TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG)) {
                int yInvert = popupYPos - bottomMargin;
                int heightGap = popHeight - yInvert;
                if(heightGap > 0){
                    int webViewHeight = yInvert - arrow.getHeight() - btnCloseHeight - btnClose.getHeight() - DimenUtil.dpToPx(popupView.getContext(), 20.0f);
                    setViewHeight(h, webViewHeight);
                    popYPos += (heightGap);
                }else{
                    // When it fits, the popup is lifted a further 20dp.
                    popYPos -= DimenUtil.dpToPx(popupView.getContext(), 20.0f);
                }
            } else if (isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT)) {
                // Benefit: the arrow moves down by one border width and the popup top is placed
                // 15dp below popupYPos instead of above it. The web view shrinks only when the
                // popup is taller than the room left after the 48dp top offset.
                int appropriatePopOutHeightPosition = popupYPos - topAreaHeightOffset;
                arrow.setY(arrow.getY() + borderPx);
                int heightGap = popHeight - appropriatePopOutHeightPosition;
                if(heightGap > 0){
                    int webViewHeight = appropriatePopOutHeightPosition - arrow.getHeight() - btnCloseHeight - btnClose.getHeight();
                    setViewHeight(h, webViewHeight);
                }
                popYPos = popupYPos + DimenUtil.dpToPx(popupView.getContext(), 15.0f);
            } else if (isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG)) {
                // This 500 is compared directly with pixel heights. A popup that fits but exceeds
                // it sets its web view to the popup height minus arrow and close-button heights.
                int maxWebPopOutHeight = 500;
                int appropriatePopOutHeightPosition = popupYPos - topAreaHeightOffset;
                int heightGap = popHeight - appropriatePopOutHeightPosition;
                if(heightGap > 0){
                    int webViewHeight = appropriatePopOutHeightPosition - arrow.getHeight() - btnCloseHeight - btnClose.getHeight() + DimenUtil.dpToPx(popupView.getContext(), 5.0f);
                    setViewHeight(h, webViewHeight);
                    // When shrunk, the popup top is pinned 40dp from the top instead of hanging
                    // above the anchor.
                    popYPos = DimenUtil.dpToPx(popupView.getContext(), 40.0f);
                }else if(popHeight > maxWebPopOutHeight){
                    int webViewHeight = popHeight - arrow.getHeight() - btnCloseHeight - btnClose.getHeight();
                    setViewHeight(h, webViewHeight);
                }
            } else {
                int maxWebPopOutHeight = 500;
                int appropriatePopOutHeightPosition = popupYPos - topAreaHeightOffset;
                int heightGap = popHeight - appropriatePopOutHeightPosition;
                if(heightGap > 0){
                    int webViewHeight = appropriatePopOutHeightPosition - arrow.getHeight() - btnCloseHeight - btnClose.getHeight();
                    setViewHeight(h, webViewHeight);
                }else if(popHeight > maxWebPopOutHeight){
                    int webViewHeight = popHeight - arrow.getHeight() - btnCloseHeight - btnClose.getHeight();
                    setViewHeight(h, webViewHeight);
                }
            }
            // Requests layout so the height changes apply, then sets the final top.
            popupView.requestLayout();
            popupView.setY(popYPos);
        }

        private void setViewHeight(View view, int height) {
            // Edits the view's existing layout params in place, so the view must already have
            // them.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    private void reqWebViewExpDscntPcsInfoTooltip(List<CartInfoItem> cartItems,
                                                  String prdNo) {
        // Null or empty cart items leave the tooltip empty, with no client, bridge or request set
        // up.
        if (cartItems == null || cartItems.isEmpty()) {
            return;
        }
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);
        }
        // The client and bridge are installed here because this path skips setWebView; the HTML
        // loaded below follows the same sizing path in onPageFinished.
        setJavaScriptEnable();
        OmniPrdDtlPromInfoListReqDTO omniPrdDtlPromInfoListReqDTO = new OmniPrdDtlPromInfoListReqDTO();

        for (CartInfoItem cartInfoItem : cartItems) {
            prdOptList prdOptList = new prdOptList();
            // Each option entry uses this.prd's number; the prdNo argument is passed to the
            // service separately.
            prdOptList.prdNo = this.prd.prdNo;
            prdOptList.prdOptNo = cartInfoItem.prdOptNo;
            prdOptList.prdQty = cartInfoItem.ordQty;
            omniPrdDtlPromInfoListReqDTO.prdOptList.add(prdOptList);
        }
        omniPrdDtlPromInfoListReqDTO.prdNo = prd.prdNo;
        // An empty or null option number is sent as "".
        String prdOptNo = TextUtils.isEmpty(prd.getPrdOptNo()) ? "" : prd.getPrdOptNo();
        Call<ResponseBody> reqCall =
                ldfService.reqExpDscntPcsInfoTooltip(pcsTooltipFlag, prd.prdNo, prdOptNo, prdNo, omniPrdDtlPromInfoListReqDTO);

        DataFetcher apiCall = new DataFetcher(reqCall, new DefaultCallback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull ResponseBody data) {
                try {
                    // Loads the response HTML with a null base URL. A failure to read the body is
                    // only printed, and the tooltip then stays empty.
                    webview.loadDataWithBaseURL(null, data.string(), "text/html; charset=utf-8", "utf-8", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Call<ResponseBody> call, @Nullable Response<ResponseBody> response, @NonNull Throwable throwable) {

            }
        }, context);
        // Registers the call for cancellation before executing it.
        requestCanceler.cancelOnDestroy(apiCall);
        apiCall.execute();
    }

    /**
     * 상품 옵션별 툴팁 정보 조회 요청 DTO
     */
    public class OmniPrdDtlPromInfoListReqDTO {
        /**
         * Request body for reqExpDscntPcsInfoTooltip: the product number, one entry per cart item,
         * and ifwSctCd fixed at "04".
         */
        String prdNo;
        ArrayList<prdOptList> prdOptList = new ArrayList<>();
        String ifwSctCd = "04";
    }

    public class prdOptList {
        /**
         * Product number, option number and ordered quantity for one cart item.
         */
        String prdNo;
        String prdOptNo;
        String prdQty;
    }
}
