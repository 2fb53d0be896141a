/*
 * Shows a product's description section in a RecyclerView list: an optional stock and usage-guide
 * text row, plus a description WebView held by PrdDetailDataManager, inside a frame that is either
 * folded to 780dp or expanded to wrap its content. bindData moves the web view into this holder,
 * registers this holder as its size listener and picks the initial fold state. onSizeChanged
 * records the content height that the fold animations read. The fold button and onToggle change
 * the state, post a WebInfoEvent on EventBus and rerun updateExpandState.
 */
package productdetail.info;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailNative;
import com.renlavel.lottedutyfree.common.views.IndentLeadingMarginSpan;

import java.util.Arrays;
import java.util.List;

import app.productholder.BindingAnimHolder;

import app.webview3.SizeWebView;

import app.binding.BannerBinding3;

import app.filter.model.ProductSection;

import app.event.WebInfoEvent;

import org.greenrobot.eventbus.EventBus;

import app.bundle.ViewExtensionsKt;

public class PrdInfoViewHolder extends BindingAnimHolder implements ToggleImageView.OnToggleListener, SizeWebView.SizeListener {

    private BannerBinding3 binding;
    private PrdDetailDataManager dataManager;
    /**
     * Web content height in pixels from the last size report; it stays 0 until a report arrives or
     * after a parse failure, and the expand animation is skipped while it is 0.
     */
    int infoHeight = 0;
    private int position;
    /**
     * Last smooth-mode size, truncated to int, compared with the next report to tell growth from
     * shrinkage.
     */
    private int lastSizeValue = 0;
    boolean isHtmlDescType; // 타입 구분
    boolean expanded = false;
    /**
     * Guards the one-time registration in bindData of the fold button click listener and hover
     * effect.
     */
    boolean sizeListenerSet;
    /**
     * Static, so it is shared by every instance and holds the pixel height from the most recent
     * size report of any holder.
     */
    public static int webHeightPx;

    /**
     * Adds one gray 12.5dp text line spanning the parent width; the 20 top margin is in raw
     * pixels, since layout params margins are pixel values.
     */
    private void addInfoText(ViewGroup parent, SpannableStringBuilder text, boolean addTopMargin) {
        TextView textView = new TextView(itemView.getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
        textView.setTextColor(Color.parseColor("#999999"));
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (addTopMargin) {
            params.topMargin = 20;
        }
        parent.addView(textView, params);
    }

    public PrdInfoViewHolder(BannerBinding3 binding, int position) {
        super(binding);
        this.binding = binding;
        this.position = position;
    }

    /**
     * The fold button only expands: it tracks the event, posts an expanded title event, calls
     * showFoldBtn in the page if the web view exists, and passes smoothDelivery true so no 780dp
     * minimum height is set.
     */
    private void setupFoldButton() {
        binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackFoldEvent(true);
                expanded = true;
                EventBus.getDefault().post(new WebInfoEvent(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.getValue(), true));
                if (dataManager.getDetailInfoWebView() != null) {
                    dataManager.getDetailInfoWebView().evaluateJavascript("javascript:showFoldBtn()", null);
                }
                updateExpandState(true);
            }
        });
    }

    /**
     * smoothDelivery only affects the expanded layout.
     */
    private void updateExpandState(boolean smoothDelivery) {
        if (expanded) {
            applyExpandedLayout(smoothDelivery);
        } else {
            applyCollapsedLayout();
        }
    }

    private void applyCollapsedLayout() {
        // 접힌 상태
        ViewGroup.LayoutParams layoutParams = binding.secondFrame.getLayoutParams();
        // The frame is pinned to 780dp (2340px at density 3) before the null check, so the fold
        // applies even with no data manager; the overlay view and fold button show only for HTML
        // descriptions.
        int minHeight = DensityUtils.dpToPx(itemView.getContext(), 780);
        layoutParams.height = minHeight;
        binding.secondFrame.setLayoutParams(layoutParams);
        binding.view.setVisibility(isHtmlDescType ? View.VISIBLE : View.GONE);
        binding.relativeLayout.setVisibility(isHtmlDescType ? View.VISIBLE : View.GONE);
        if (dataManager == null) return;
        // The animation starts from the content height capped at the screen height, e.g.
        // infoHeight 5000 with screenY 2000 starts from 2000 and goes down to 780dp.
        int height = (infoHeight > dataManager.screenY) ? dataManager.screenY : infoHeight;
        animateHeight(binding.secondFrame, height, minHeight, fastAnimDuration);
    }

    /**
     * True when this holder's position is the first visible item; it keeps its previous value if
     * no layout manager is available.
     */
    boolean atTopPosition;

    private void applyExpandedLayout(boolean smoothDelivery) {
        // 펼쳐진 상태
        if (dataManager != null && dataManager.getManager() != null) {
            atTopPosition = dataManager.getManager().findFirstVisibleItemPosition() == position;
        }
        ViewGroup.LayoutParams layoutParams = binding.secondFrame.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.secondFrame.setLayoutParams(layoutParams);
        // A programmatic expand of an HTML description keeps a 780dp minimum, so the frame does
        // not drop below the folded height while the web content is still measuring; the fold
        // button path skips this.
        if (isHtmlDescType && !smoothDelivery) {
            int minHeight = DensityUtils.dpToPx(itemView.getContext(), 780);
            binding.secondFrame.setMinimumHeight(minHeight);
        }
        binding.view.setVisibility(View.GONE);
        binding.relativeLayout.setVisibility(View.GONE);
        // Runs only when the section is at the top of the list and a content height is known.
        if (atTopPosition && infoHeight > 0) {
            int hh = binding.secondFrame.getHeight();
            // Tall content targets twice the screen height, otherwise the content height, e.g.
            // screenY 2000 gives 4000 for infoHeight 5000 and 1500 for infoHeight 1500.
            int minHeight = (infoHeight > dataManager.screenY) ? dataManager.screenY * 2 : infoHeight;
            animateCollapseOnly(binding.secondFrame, hh, minHeight, longAnimDuration);
        }
    }

    private void trackFoldEvent(boolean expand) {
        if (expand) {
            LotteApplication.getInstance().trackEvent("MO_상품상세", "상품설명 펼쳐보기", "상품설명 펼쳐보기");
        } else {
            LotteApplication.getInstance().trackEvent("MO_상품상세", "상품설명 접기", "상품설명 접기");
        }
    }

    private void attachWebView(WebView webView) {
        // A view can have only one parent, so the web view is detached from any earlier parent
        // first; addView throws IllegalStateException otherwise.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        binding.firstFrame.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setupWebView(WebView webView) {
        webView.setOnTouchListener((view, motionEvent) -> {
            // With two or more pointers the parent list is told not to intercept, so pinch
            // gestures reach the web view; up or cancel restores list scrolling. Returning false
            // leaves the event to the web view's own handling.
            if (motionEvent.getPointerCount() > 1) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Lets the web view raster its content while offscreen, so it is drawn when scrolled into
        // view.
        webView.getSettings().setOffscreenPreRaster(true);
    }

    @Override
    public void onSizeChanged(String size, boolean smooth) {
        try {
            if (!TextUtils.isEmpty(size)) {
                // The reported size is in density-independent units, e.g. "1200" at density 3
                // gives 3600px. Fractional sizes are accepted, and any parse failure resets both
                // heights to 0.
                infoHeight = (int) (Float.parseFloat(size) * itemView.getContext().getResources().getDisplayMetrics().density);
                webHeightPx = infoHeight;
                // For example, with a last value of 1200, "1200.5" posts true and stores 1200,
                // while "1100" posts false.
                if (smooth) {
                    if (Float.parseFloat(size) > lastSizeValue) {
                        EventBus.getDefault().post(new WebInfoEvent(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE.getValue(), true));
                    } else {
                        EventBus.getDefault().post(new WebInfoEvent(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE.getValue(), false));
                    }
                    lastSizeValue = (int) Float.parseFloat(size);
                }
            }
        } catch (Exception ignored) {
            infoHeight = 0;
            webHeightPx = 0;
        }
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int position) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        BannerBinding3 binding = BannerBinding3.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new PrdInfoViewHolder(binding, position);
    }

    @Override
    public void onToggle(boolean expanded) {
        trackFoldEvent(expanded);
        this.expanded = expanded;
        EventBus.getDefault().post(new WebInfoEvent(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.getValue(), expanded));
        updateExpandState(false);
    }

    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
        // Sent on every bind, before any early return.
        dataManager.sendChangePkgPrdOptInfo();
        // A plain rebind of an already bound holder returns early unless the HTML description type
        // changed; when it changed, the fold state is rerun with atTopPosition cleared and the
        // full bind continues below.
        if (bound && payloads.isEmpty()) {
            boolean newHtmlDescType = "01".equalsIgnoreCase(dataManager.getPrdDescContsTpCd());
            if (isHtmlDescType == newHtmlDescType) return;
            isHtmlDescType = newHtmlDescType;
            atTopPosition = false;
            updateExpandState(false);
        } else {
            bound = true;
        }

        this.dataManager = dataManager;

        // A resize payload folds the frame to 780dp, shows the overlay and fold button, marks the
        // detail web view closed in the data manager, and returns before the web view is
        // reattached.
        if (payloads.contains("resize")) {
            Logger.d("LDF_INFO", "payloads: " + payloads, true);
            ViewGroup.LayoutParams layoutParams = binding.secondFrame.getLayoutParams();
            int minHeight = DensityUtils.dpToPx(itemView.getContext(), 780);
            layoutParams.height = minHeight;
            binding.secondFrame.setLayoutParams(layoutParams);
            binding.view.setVisibility(View.VISIBLE);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            dataManager.isOpenDetailWebview = false;
            return;
        } else if (payloads.contains("changePkgPrdOptInfo")) {
            if (dataManager.getDetailInfoWebView() != null) {
                // 상품 설명 항목 변경
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                dataManager.sendChangePkgPrdOptInfo();
            }
        }

        //OSPC 상품일때 - 텍스트(재고) + html코드
        if (dataManager.isOspcPrd()) {
            // Any exception here, such as a missing code list or htmlCont entry, hides the whole
            // stock text row.
            try {
                binding.firstLinearLayout.setVisibility(View.VISIBLE);
                String text = null;
                String text2 = null;

                CommonCode code = LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_SALE_TXT_CD");
                int stockMgmtTpCd;
                PrdDetailNative prdDetail = (PrdDetailNative) dataManager.getPrdDetail();
                JsonObject prdInfoUseGdnc158 = prdDetail.prdInfoUseGdnc158;
                try {
                    stockMgmtTpCd = Integer.parseInt(prdDetail.prd.stockMgmtTpCd);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dataManager.getPrdDetail().isOptSoldOut()) {
                        stockMgmtTpCd = 4; // 품절
                    } else {
                        stockMgmtTpCd = 0;
                    }
                }

                // The entry matching the stock code gives the stock text and the entry with code 5
                // gives the heading; with no match, text stays null and no stock line is added.
                for (int i = 0; i < code.cmCodeInfoLst.size(); i++) {
                    if (Integer.parseInt(code.cmCodeInfoLst.get(i).comCd) == stockMgmtTpCd) {
                        text = code.cmCodeInfoLst.get(i).comCdTrns;
                        if (text != null && text.length() > 0) {
                            if (stockMgmtTpCd == 1 || stockMgmtTpCd == 2 || stockMgmtTpCd == 3) {
                                // Digits 2-3 and 4-5 of stockYm are parsed to drop leading zeros,
                                // e.g. "120905" gives 9 and 5.
                                String stockYear = Integer.parseInt(prdDetail.prd.stockYm.substring(2, 4)) + "";
                                String stockMonth = Integer.parseInt(prdDetail.prd.stockYm.substring(4, 6)) + "";
                                text = text.replace("YY", stockYear).replace("MM", stockMonth);
                            }
                        }
                    } else if (Integer.parseInt(code.cmCodeInfoLst.get(i).comCd) == 5) {
                        text2 = code.cmCodeInfoLst.get(i).comCdTrns;
                    }
                }

                binding.text.setText(text2);
                binding.secondLinearLayout.removeAllViews();
                if (text != null && text.length() > 0) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder("\u318d" + text);
                    ssb.setSpan(new IndentLeadingMarginSpan(), 0, text.length(), 0);
                    addInfoText(binding.secondLinearLayout, ssb, false);
                }
                String htmlCont = prdInfoUseGdnc158.get("htmlCont").getAsString();
                if (htmlCont != null && htmlCont.length() > 0) {

                    // Every break variant (<br>, <br >, <br/>, <br />) splits the text. If no
                    // break tag is present, the whole text is one line.
                    List<String> items = Arrays.asList(htmlCont.split("<br ?/?>"));

                    for (int i = 0; i < items.size(); i++) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder("\u318d" + items.get(i));
                        ssb.setSpan(new IndentLeadingMarginSpan(), 0, items.get(i).length(), 0);
                        // The first guide line gets a top margin only when a stock line precedes
                        // it; every later line gets one.
                        if (i == 0) {
                            if (text != null && text.length() > 0) {
                                addInfoText(binding.secondLinearLayout, ssb, true);
                            } else {
                                addInfoText(binding.secondLinearLayout, ssb, false);
                            }
                        } else {
                            addInfoText(binding.secondLinearLayout, ssb, true);
                        }
                    }

                    // For isParlImp products the row's bottom padding is removed.
                    if (dataManager.isParlImp()) {
                        View topRow = binding.firstLinearLayout;
                        topRow.setPadding(topRow.getPaddingLeft(), topRow.getPaddingTop(), topRow.getPaddingRight(), 0);
                    }
                }
            } catch (Exception ignored) {
                binding.firstLinearLayout.setVisibility(View.GONE);
            }
        } else {
            binding.firstLinearLayout.setVisibility(View.GONE);
        }

        // The web view comes from the data manager and is moved into this holder's frame on each
        // full bind.
        WebView webView = dataManager.getDetailInfoWebView();
        if (webView != null) {
            attachWebView(webView);
            setupWebView(webView);
            ((SizeWebView) webView).setSizeListener(this);
        }
        isHtmlDescType = "01".equalsIgnoreCase(dataManager.getPrdDescContsTpCd());
        // Non-HTML description types always start expanded; HTML types follow isOpenDetailWebview.
        if (!isHtmlDescType) {
            expanded = true;
        } else {
            expanded = dataManager.isOpenDetailWebview;
        }
        // The fold button and hover effect are registered only once per holder, even across
        // rebinds. The size listener is set whenever a web view is attached.
        if (!sizeListenerSet) {
            setupFoldButton();

            ViewExtensionsKt.applyHoverEffect(binding.relativeLayout, null, null);
            sizeListenerSet = true;
        }
        updateExpandState(false);
    }

}
