/*
 * Builds a price tooltip whose body is a WebView and places it over an anchor point given in
 * window coordinates. Each constructor stores the flag, product, quantity and branch, inflates the
 * layout (a separate one for flag "3"), computes the anchor and binds the child views. The first
 * two constructors then load a URL, and the third posts cart options and loads the HTML that comes
 * back. For URL loads the container is hidden until the page reports its content height through
 * the WebSizeChange JavaScript bridge; the web view is then sized and the popup placed, with its x
 * clamped to the screen. Callers read the view, anchor and height through the getters or from the
 * EventBus events posted when a page finishes loading.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;

import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import cartmodel.TouchTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import anchor.AnchorHolder;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * The flag given at construction drives the layout, the URL, the event posted and the sizing
 * branch; it must be non-null, since isEqualsFlag calls a method on it and onPageFinished switches
 * on it.
 */
public class PcsWebViewTooltip {

    // pcs 툴팁 Flag
    public static final String TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG = "1";
    public static final String TOOLTIP_FLAG_PRD_DETAIL_MAIN = "2";
    public static final String TOOLTIP_FLAG_PRD_DETAIL_BENEFIT = "3";
    public static final String TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG = "4";

    // pcs 툴팁 기본 수량
    public static final String TOOLTIP_DEFAULT_QTY = "1";

    private static final String TAG = "PcsWebViewTooltip";

    private View popupView;
    /**
     * Set once in a constructor and not updated afterwards, even if the anchor view later moves.
     */
    private Point anchor;
    /**
     * Raw height string from the last getWebSize call, stored unparsed; null before the first
     * call.
     */
    private String pageHeight;

    private Context context;

    private String pcsTooltipFlag;
    private String qty;
    private String selBrchNo;
    private Prd prd;
    private boolean isOff;
    private WebView webview;
    private WebView secondWebView;
    private TextView discountBenefit;
    private ConstraintLayout btnClose;
    private ConstraintLayout secondBtnClose;
    private View container;
    protected RequestCanceler requestCanceler = new RequestCanceler();
    private LDFService ldfService;

    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context, View anchorView, String flag, Prd product, String quentity, String branch) {
        this.context = context;
        pcsTooltipFlag = flag;
        prd = product;
        qty = quentity;
        selBrchNo = branch;
        // A non-empty branch number selects the offline mode: the URL then gets "off" and the
        // branch, otherwise both arguments are empty strings.
        isOff = !TextUtils.isEmpty(branch);

        View v = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ?
                LayoutInflater.from(context).inflate(ResourceIds2.pcs_tooltip_benefit, null) :
                LayoutInflater.from(context).inflate(ResourceIds2.pcs_tooltip, null);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // The anchor is the horizontal center of the view at its top edge; e.g. a 200 px wide view
        // at window (40, 900) gives (140, 900).
        anchor = new Point(location[0] + anchorView.getWidth() / 2, location[1]);

        // setFindId must run first, because setWebView reads popupView and the web views it binds.
        setFindId(v);
        setWebView();

    }

    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context, View anchorView, String flag, Prd product, String quentity, String branch, Integer x, Integer y) {
        this.context = context;
        pcsTooltipFlag = flag;
        prd = product;
        qty = quentity;
        selBrchNo = branch;
        isOff = !TextUtils.isEmpty(branch);
        int margin = DensityUtils.dpToPx(context, 5);

        View v = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ?
                LayoutInflater.from(context).inflate(ResourceIds2.pcs_tooltip_benefit, null) :
                LayoutInflater.from(context).inflate(ResourceIds2.pcs_tooltip, null);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        // Here x and y are offsets inside the anchor view, plus a 5 dp margin on x; e.g. a view at
        // (40, 900) with x=10, y=20 and a 15 px margin gives (65, 920).
        anchor = new Point(location[0] + x + margin, location[1] + y);

        setFindId(v);
        setWebView();
    }

    /**
     * 옵션 바닥 타입 툴팁
     */
    @SuppressLint("InflateParams")
    public PcsWebViewTooltip(Context context, View anchorView, String flag, List<CartInfoItem> products, String promPrdInfos, Prd product, String quentity, String branch) {
        this.context = context;
        pcsTooltipFlag = flag;
        prd = product;
        qty = quentity;
        selBrchNo = branch;
        isOff = !TextUtils.isEmpty(branch);

        View v = LayoutInflater.from(context).inflate(ResourceIds2.pcs_tooltip, null);

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        anchor = new Point(location[0] + anchorView.getWidth() / 2, location[1]);

        setFindId(v);
        // This path never calls setWebView; the HTML comes from the request, and nothing is loaded
        // when the product list is null or empty.
        reqWebViewExpDscntPcsInfoTooltip(products, promPrdInfos);
    }

    /**
     * Loads through here hide the container, and getWebSize shows it again once the page reports
     * its height, so the unsized web view is not displayed.
     */
    private void loadWebView(WebView webView, String url) {
        webView.loadUrl(url);
        Logger.d("LDF_WEB", "loadUrl: " + url, true);
        container.setVisibility(View.INVISIBLE);
    }

    private void setWebView() {
        setJavaScriptEnable();

        String url = DefineUrl.getPcsTooltipUrl(popupView.getContext(), pcsTooltipFlag, prd, qty, isOff ? "off" : "", isOff ? selBrchNo : "");
        // The benefit layout hides the first web view, its label and close button and shows the
        // second pair instead, so sizing for this flag later targets secondWebView.
        if (isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT)) {
            View webViewArray[] = new View[]{webview, discountBenefit, btnClose};
            View secondWebViewArray[] = new View[]{secondWebView, secondBtnClose};
            hideView(webViewArray);
            showView(secondWebViewArray);
            loadWebView(secondWebView, url);
        } else {
            loadWebView(webview, url);
        }
    }

    private void hideView(View[] array) {
        for (View v : array) {
            v.setVisibility(View.GONE);
        }
    }

    private void showView(View[] array) {
        for (View v : array) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEqualsFlag(String flag) {
        return pcsTooltipFlag.equalsIgnoreCase(flag);
    }

    private void setFindId(View v) {
        popupView = v;
        container = v.findViewById(ResourceIds.container);
        webview = v.findViewById(ResourceIds.webview);
        discountBenefit = v.findViewById(ResourceIds.discount_benefit);
        btnClose = v.findViewById(ResourceIds.btn_close);
        secondWebView = v.findViewById(ResourceIds.second_webview);
        secondBtnClose = v.findViewById(ResourceIds.second_btn_close);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setJavaScriptEnable() {
        // Both web views get the same client and bridge, so whichever one is shown can answer the
        // injected script under the name WebSizeChange.
        webview.setWebViewClient(new WebViewSetting());
        secondWebView.setWebViewClient(new WebViewSetting());

        webview.getSettings().setJavaScriptEnabled(true);
        secondWebView.getSettings().setJavaScriptEnabled(true);

        webview.setVerticalScrollBarEnabled(true);
        secondWebView.setVerticalScrollBarEnabled(true);

        webview.addJavascriptInterface(new WebViewSizeInterface(), "WebSizeChange");
        secondWebView.addJavascriptInterface(new WebViewSizeInterface(), "WebSizeChange");
    }

    public String getHeight() {
        return pageHeight;
    }

    public Point getAnchor() {
        return anchor;
    }

    public View getPopView() {
        return popupView;
    }

    /**
     * Bridge object exposed to page scripts; getWebSize is called by the script injected in
     * onPageFinished.
     */
    public class WebViewSizeInterface {

        /**
         * 웹뷰 컨텐츠 사이즈를 가져와 높이 설정
         *
         * @param height 컨텐츠 높이
         */
        @JavascriptInterface
        public void getWebSize(final String height) {
            // JavaScript bridge calls arrive on a WebView background thread, so all view work is
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                pageHeight = height;

                WebView webView = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? secondWebView : webview;

                // The reported height is parsed with parseIntSafe and scaled with dpToPx before it
                // becomes the web view's layout height.
                float fHeight = DensityUtils.dpToPx(webView.getContext(), AppUtils.parseIntSafe(height));
                setViewHeight(webView, (int) fHeight);

                // The extra 100 ms lets the new height settle before setHeight measures the popup;
                // this Handler binds to the main looper because it is created on that thread.
                new Handler().postDelayed(() -> {
                    showView(new View[]{container});
                    setHeight();
                }, 100);
            });
        }

        /**
         * 툴팁 위치 조정
         */
        private void setHeight() {
            // The values 20, 28, 48, 68, 15 and 40 go through dpToPx, while 150, 70, 500 and the
            // pcsOverlayY values are used as raw pixels.
            int padding = 20;
            int oneDp = DensityUtils.dpToPx(popupView.getContext(), 1);

            // 뷰 중앙 정렬
            int sw = AppUtils.getScreenWidth(popupView.getContext(), true);
            int sidePadding = DensityUtils.dpToPx(popupView.getContext(), padding);
            // 스크린의 패딩값 제거
            if (anchor.x < sidePadding || anchor.x > sw - sidePadding) {
                sidePadding = 0;
            }
            int w = popupView.getWidth();
            float x = anchor.x - w / 2.0f;
            int minX = sidePadding;
            // The two minX terms and the added sidePadding leave sw - w - sidePadding, the same
            // margin on the right as on the left.
            int maxX = sw - w - minX - minX + sidePadding;

            // Example with sw 1080, sidePadding 60, w 600 and anchor.x 1000: x starts at 700, maxX
            // is 420, so the popup sits at 420.
            x = MathUtils.clamp(x, minX, maxX);

            popupView.setX(x);

            // 화살표 정렬
            View arrow = popupView.findViewById(ResourceIds.arrow);

            int minH = oneDp;
            int maxH = popupView.getWidth() - oneDp - oneDp - arrow.getWidth();

            float aX = anchor.x - x - arrow.getWidth() / 2.0f;
            // The arrow x is relative to the popup and stays 1 dp inside each side; continuing the
            // example with a 30 px arrow at 3 px per dp, aX is 565 and maxH 564, so the arrow goes
            // to 564.
            arrow.setX(MathUtils.clamp(aX, minH, maxH));

            int center = 150;
            int offY = 70;

            // 툴팁 Y 좌표
            int y = anchor.y - center;

            // The 150 px offset is kept only for flag "4"; other flags subtract pcsOverlayY when
            // the context is one of the detail activities, and 70 px otherwise.
            if (!isEqualsFlag(TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG)) {
                if (context instanceof ProductDetailActivity) {
                    y = anchor.y - ProductDetailActivity.pcsOverlayY;
                } else if (context instanceof ProductDetailOffActivity) {
                    y = anchor.y - ProductDetailOffActivity.pcsOverlayY;
                } else {
                    y = anchor.y - offY;

                }
            }

            // h is measured before the height changes below, which take effect only on the layout
            // pass after requestLayout, so nextAppearY is computed from the old height.
            int h = popupView.getHeight();
            int buttonHeight = DensityUtils.dpToPx(popupView.getContext(), 28); // 버튼 높이
            // By default the popup's bottom sits at y.
            float nextAppearY = (y - h);
            WebView webView = isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT) ? secondWebView : webview;

            int firstBenefitY = DensityUtils.dpToPx(popupView.getContext(), 68);
            int secondBenefitY = DensityUtils.dpToPx(popupView.getContext(), 48);

            // Flag "4": if the popup would rise above 68 dp, the web view is shrunk and the top
            // pinned at 68 dp; otherwise it moves up 20 dp more. E.g. y=900, h=1000, 68 dp=204:
            // overflow 304, top 204.
            if (isEqualsFlag(TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG)) {
                int miniContainerHeight = (y - firstBenefitY);
                int overflowHeight = h - miniContainerHeight;
                if (overflowHeight > 0) {
                    setViewHeight(webView, miniContainerHeight - arrow.getHeight() - buttonHeight - btnClose.getHeight() - DensityUtils.dpToPx(popupView.getContext(), 20));
                    nextAppearY = nextAppearY + overflowHeight;
                } else {
                    nextAppearY = nextAppearY - DensityUtils.dpToPx(popupView.getContext(), 20);
                }
            } else if (isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_BENEFIT)) {
                int modHeight = y - secondBenefitY;
                arrow.setY(arrow.getY() + oneDp);
                if ((h - modHeight) > 0) {
                    setViewHeight(webView, modHeight - arrow.getHeight() - buttonHeight - btnClose.getHeight());
                }
                nextAppearY = y + DensityUtils.dpToPx(popupView.getContext(), 15);
            } else if (isEqualsFlag(TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG)) {
                int closeOverflow = y - secondBenefitY;
                int benefitOverflow = h - closeOverflow;

                if (benefitOverflow > 0) {
                    setViewHeight(webView, closeOverflow - arrow.getHeight() - buttonHeight - btnClose.getHeight() + DensityUtils.dpToPx(popupView.getContext(), 5));
                    nextAppearY = DensityUtils.dpToPx(popupView.getContext(), 40);
                } else if (h > 500) {
                    setViewHeight(webView, h - arrow.getHeight() - buttonHeight - btnClose.getHeight());
                }
            } else {
                int benefitOverflow = h - (y - secondBenefitY);
                if (benefitOverflow > 0) {
                    setViewHeight(webView, (y - secondBenefitY) - arrow.getHeight() - buttonHeight - btnClose.getHeight());
                } else if (h > 500) {
                    setViewHeight(webView, h - arrow.getHeight() - buttonHeight - btnClose.getHeight());
                }
            }

            popupView.requestLayout();
            popupView.setY(nextAppearY);
        }

        /**
         * Reuses the view's existing layout params, which the web views get as children of the
         * inflated layout.
         */
        private void setViewHeight(View view, int height) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shared by both web views; it adds logging, the height request and the EventBus post on
     * finish, and otherwise keeps the default WebViewClient behavior.
     */
    public class WebViewSetting extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script reads clientHeight of the first element with class saleinfoHel and hands
            // it to getWebSize through the bridge.
            Logger.log(TAG, "onPageFinished url : " + url);
            // onPageFinished 호출 후 100ms 뒤에 컨텐츠 높이를 요청함.
            view.postDelayed(() -> view.loadUrl("javascript:window.WebSizeChange.getWebSize(document.getElementsByClassName('saleinfoHel')[0].clientHeight);"), 100);
            // The height request above runs later, so the pageHeight posted here comes from an
            // earlier getWebSize call, or is null on the first load; flag "1" posts a TouchTarget,
            // flags "2" and "3" an AnchorHolder, and other flags post nothing.
            switch (pcsTooltipFlag) {
                case TOOLTIP_FLAG_PRD_DETAIL_OPTION_DIALOG:
                    EventBus.getDefault().post(new TouchTarget(popupView, anchor, pageHeight));
                    break;

                case TOOLTIP_FLAG_PRD_DETAIL_MAIN:
                case TOOLTIP_FLAG_PRD_DETAIL_BENEFIT:
                    EventBus.getDefault().post(new AnchorHolder(popupView, anchor, pageHeight));
                    break;

                case TOOLTIP_FLAG_PRD_LIST_OPTION_DIALOG:
                    break;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * 다중 상품 옵션 담기
     */
    private void reqWebViewExpDscntPcsInfoTooltip(List<CartInfoItem> products, String promPrdInfos) {

        // Returning here also skips installing the bridge and client, so the web view stays empty.
        if (products == null || products.isEmpty()) {
            return;
        }

        // The service is created once per tooltip and reused on later calls.
        if (ldfService == null) {
            ldfService = Http.getRetrofit().create(LDFService.class);
        }

        setJavaScriptEnable();

        OmniPrdDtlPromInfoListReqDTO addOptionProduct = new OmniPrdDtlPromInfoListReqDTO();

        // Each cart item becomes one option entry; all entries carry the tooltip product's prdNo,
        // and only the option number and quantity come from the item.
        for (int i = 0; i < products.size(); i++) {
            CartInfoItem item = products.get(i);
            prdOptList prdDto = new prdOptList();
            prdDto.prdNo = prd.prdNo;
            prdDto.prdOptNo = item.prdOptNo;
            prdDto.prdQty = item.ordQty;
            addOptionProduct.prdOptList.add(prdDto);
        }
        addOptionProduct.prdNo = prd.prdNo;
        // A missing option number is sent as an empty string.
        String prdOptNo = TextUtils.isEmpty(prd.getPrdOptNo()) ? "" : prd.getPrdOptNo();
        DataFetcher<ResponseBody> fetcher = new DataFetcher<>(ldfService.getWebViewExpDscntPcsInfoTooltip(pcsTooltipFlag,
                prd.prdNo, prdOptNo, promPrdInfos, addOptionProduct), new DefaultCallback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull ResponseBody response) {
                try {
                    // The body is read whole as a string and loaded into the first web view with
                    // no base URL; this bypasses loadWebView, so the container is not hidden
                    // first, but sizing still follows from onPageFinished.
                    webview.loadDataWithBaseURL(null, response.string(), "text/html; charset=utf-8", "utf-8", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Call<ResponseBody> call, @Nullable Response<ResponseBody> response, @NonNull Throwable t) {

            }
        }, context);
        // The fetcher is registered with requestCanceler before request starts it.
        requestCanceler.cancelOnDestroy(fetcher);
        fetcher.request();
    }

    public class OmniPrdDtlPromInfoListReqDTO {
        /**
         * ifwSctCd is fixed at "04" for every request built here.
         */
        String prdNo, ifwSctCd = "04"; // 다중옵션 선택용
        ArrayList<prdOptList> prdOptList = new ArrayList<>(); // 상품옵션리스트
    }

    public class prdOptList {
        String prdNo, prdOptNo, prdQty;
    }
}
