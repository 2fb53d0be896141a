/*
 * Builds the three-tab header of the search results and reports tab switches over EventBus as
 * TabChangeEvent categories. bind settles the tab index, falling back to the query's collection
 * prefix, and restores the shared scroll offset. It then creates the tab view once, formats the
 * selected and unselected labels from the result counts and writes them into the tab view. bind
 * must set tabState before a tab selection arrives, because onTabSelected and updateTabLabels both
 * read and write it.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.ScrollSynchronizer;
import com.renlavel.lottedutyfree.search.data.TabChangeEvent;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultTabItems;
import com.renlavel.lottedutyfree.search.result.data.Common;
import com.renlavel.lottedutyfree.search.view.BaseTabLayout;
import com.renlavel.lottedutyfree.search.view.ThreeTabLayout2;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Header with product, brand and event tabs showing counts. The selected tab is stored back into
 * the bound SearchResultTabItems, and horizontal scroll follows the shared ScrollSynchronizer.
 */
public class SearchResultTabViewHolder extends SearchBaseViewHolder<SearchResultTabItems> implements BaseTabLayout.OnTabSelectListener {

    /**
     * Slot positions inside ThreeTabLayout2; updateTabLabels writes the texts to slots 0, 1 and 2
     * in this order.
     */
    private static final int TAB_INDEX_PRODUCT = 0;
    private static final int TAB_INDEX_BRAND = 1;
    private static final int TAB_INDEX_EVENT = 2;

    /**
     * Category codes carried by TabChangeEvent, one per tab; this holder does not interpret them
     * further.
     */
    private static final int CATEGORY_PRODUCT = 105;
    private static final int CATEGORY_BRAND = 108;
    private static final int CATEGORY_EVENT = 109;

    @BindView(R.id.hs_search_scroll)
    HorizontalScrollView scrollView;
    @BindView(R.id.ttl_search_result_tab_container)
    FrameLayout tabContainer;
    private ThreeTabLayout2 tabView;
    private Resources resources;
    private Context context;
    private ScrollSynchronizer scrollHolder;

    /**
     * initResources runs here, so the label format strings are ready before the first bind.
     */
    public SearchResultTabViewHolder(View v, ScrollSynchronizer scrollHolder) {
        super(v);
        this.context = v.getContext();
        this.resources = this.context.getResources();
        if (this.resources != null) {
            initResources();
        }

        this.scrollHolder = scrollHolder;
        // Only the first holder built for a given ScrollSynchronizer registers its scroll view as
        // the first one; later holders leave it as it is.
        if (scrollHolder != null && scrollHolder.firstScrollView == null)
            scrollHolder.setFirstScrollView(this.scrollView);
    }

    /**
     * Called lazily from bind, so each holder creates its tab view once and reuses it across
     * rebinds; the holder becomes its selection listener.
     */
    private void createTabView() {
        this.tabView = new ThreeTabLayout2(context);
        this.tabView.setBoldUse(true);
        this.tabView.setOnSelectListener(SearchResultTabViewHolder.this);
        if (this.tabView != null)
            this.tabContainer.addView(this.tabView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private String productTabText;
    private String brandTabText;
    private String eventTabText;
    private String productNotSelectedText;
    private String brandNotSelectedText;
    private String eventNotSelectedText;


    @Override
    public void bind(SearchResultTabItems condition) {
        this.tabState = condition;

        if (tabState.detail.getCondition() != null) {
            // An index outside 0..2 is replaced by the tab matching the condition's collection
            // name, taken as the text before the first "_". "BRAND_x" gives 1, and an unknown
            // prefix gives 0. A valid stored index is kept.
            if (!isValidTab(tabState.tabIndex)) {
                String queryType = tabState.detail.getCondition().getCollection().split("_")[0];
                switch (queryType) {
                    case "GOODS":
                        tabState.tabIndex = 0;
                        break;
                    case "BRAND":
                        tabState.tabIndex = 1;
                        break;
                    case "EVENT":
                        tabState.tabIndex = 2;
                        break;
                    default:
                        tabState.tabIndex = 0;
                        break;
                }
            }

        }

        if (scrollView != null && scrollHolder != null) {
            final int offset = scrollHolder.getScrollOffset();

            // The view is scrolled at once and again just before the next draw, after layout has
            // run. Returning false cancels that draw pass. The listener removes itself, so it
            // fires once per bind.
            scrollView.scrollTo(offset, 0);
            scrollView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                            scrollView.scrollTo(offset, 0);
                            return false;
                        }
                    });
        }

        if (this.tabView == null) {
            createTabView();
        }

        // Without count data every tab shows "0" and selectNoEvent is not called, so only the
        // labels change.
        if (tabState.detail.getCommon() != null) {
            Common countResult = tabState.detail.getCommon();

            setProductLabels(countResult.getGcount());
            setBrandLabels(countResult.getBcount());
            setEventLabels(countResult.getEcount());
            this.tabView.selectNoEvent(tabState.tabIndex);
            updateTabLabels(tabState.tabIndex);
        } else {
            setProductLabels("0");
            setBrandLabels("0");
            setEventLabels("0");
            updateTabLabels(tabState.tabIndex);
        }
    }

    /**
     * Formats the count into both the selected and the unselected brand text, so a later tab
     * switch needs no new formatting.
     */
    private void setBrandLabels(String numLabel) {
        brandTabText = String.format(brandLabel, numLabel);
        brandNotSelectedText = String.format(brandNotSelectedLabel, numLabel);
    }

    private void setEventLabels(String numLabel) {
        eventTabText = String.format(eventLabel, numLabel);
        eventNotSelectedText = String.format(eventNotSelectedLabel, numLabel);
    }


    /**
     * Example: the first bind with count "120" stores tabCount "120". A later bind on the brand
     * tab with "80" keeps the unselected product label at 120. A bind on the product tab with "80"
     * updates both texts and sets tabCount to "80".
     */
    private void setProductLabels(String numLabel) {
        // 최초 진입
        if (TextUtils.isEmpty(productNotSelectedText) || TextUtils.isEmpty(tabState.tabCount)) {
            // tabState.tabCount holds the last product count seen while the products tab was
            // selected. The unselected label shows that stored count, not the new one.
            if (TextUtils.isEmpty(tabState.tabCount)) {
                tabState.tabCount = numLabel;
            }
            productTabText = String.format(productsLabel, numLabel);
            productNotSelectedText = String.format(productsNotSelectedLabel, tabState.tabCount);
        } else if (tabState.tabIndex == TAB_INDEX_PRODUCT) { // 상품탭인경우
            productTabText = String.format(productsLabel, numLabel);
            productNotSelectedText = String.format(productsNotSelectedLabel, numLabel);
            tabState.tabCount = numLabel;
        } else {
            productNotSelectedText = String.format(productsNotSelectedLabel, tabState.tabCount);
        }
    }

    /**
     * Each of the six strings is used as a String.format pattern that takes the count as its only
     * argument.
     */
    private void initResources() {
        productsLabel = resources.getString(R.string.search_result_tab_products);
        brandLabel = resources.getString(R.string.search_result_tab_brand);
        eventLabel = resources.getString(R.string.search_result_tab_event);
        productsNotSelectedLabel = resources.getString(R.string.search_result_tab_not_select_products);
        brandNotSelectedLabel = resources.getString(R.string.search_result_tab_not_select_brand);
        eventNotSelectedLabel = resources.getString(R.string.search_result_tab_not_select_event);

        // The container is resized to the width from AppUtils.getScreenWidth only if it is already
        // bound when the constructor runs.
        if (tabContainer != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(AppUtils.getScreenWidth(context, true), FrameLayout.LayoutParams.MATCH_PARENT);
            tabContainer.setLayoutParams(lp);
        }
    }

    /**
     * Copies the characters of the parsed HTML into a new SpannableString and shrinks the part
     * from "(" through ")" to 85%; for "Brand (12)" the span covers "(12)". Without both brackets
     * in that order, setSpan throws, the error is logged and the text is returned unsized.
     */
    private Spanned applyHalfSizeSpan(Spanned spanned) {
        SpannableString spannable = new SpannableString(spanned.toString());
        try {
            spannable.setSpan(new RelativeSizeSpan(0.85f), spanned.toString().indexOf("("),
                    spanned.toString().indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            FileLogger.logErrorToFile(tag, e.toString());
        }
        return spannable;
    }

    /**
     * Same sizing rule, applied directly to an unselected label with no HTML parsing.
     */
    private Spanned createHalfSizeSpan(String str) {
        SpannableString spannable = new SpannableString(str);

        try {
            spannable.setSpan(new RelativeSizeSpan(0.85f), str.indexOf("("),
                    str.indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            FileLogger.logErrorToFile(tag, e.toString());
        }
        return spannable;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ScrollSynchronizer scrollHolder) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_tab_layout, parent, false);
        return new SearchResultTabViewHolder(view, scrollHolder);
    }


    private void postTabEvent(int category) {
        EventBus.getDefault().post(new TabChangeEvent(category));
    }

    @Override
    public void onTabSelected(int index, final TextView tabItemView) {
        // Negative indexes are ignored, and an index above 2 leaves category at -1, so it does
        // nothing as well.
        if (index < 0) return;
        int category = -1;
        switch (index) {
            case TAB_INDEX_PRODUCT:
                // Tapping the tab that is already current posts nothing and leaves the labels as
                // they are.
                if (tabState.tabIndex != TAB_INDEX_PRODUCT) {
                    category = CATEGORY_PRODUCT;
                }
                break;
            case TAB_INDEX_BRAND:
                if (tabState.tabIndex != TAB_INDEX_BRAND) {
                    category = CATEGORY_BRAND;
                }
                break;
            case TAB_INDEX_EVENT:
                if (tabState.tabIndex != TAB_INDEX_EVENT) {
                    category = CATEGORY_EVENT;
                }
                break;
        }

        if (category > -1) {
            // Labels are updated before the event is posted, and updateTabLabels stores the new
            // index in tabState.
            updateTabLabels(index);
            postTabEvent(category);
        }
    }

    private boolean isValidTab(int tabIndex) {
        return tabIndex == TAB_INDEX_PRODUCT || tabIndex == TAB_INDEX_BRAND || tabIndex == TAB_INDEX_EVENT;
    }

    /**
     * The chosen tab gets its HTML-parsed selected text and the other two get their unselected
     * texts. An index outside 0..2 writes no text but is still stored.
     */
    private void updateTabLabels(int tabIndex) {
        switch (tabIndex) {
            case TAB_INDEX_BRAND:
                tabView.setText(createHalfSizeSpan(productNotSelectedText), 0);
                tabView.setText(applyHalfSizeSpan(HtmlCompat.fromHtml(brandTabText, HtmlCompat.FROM_HTML_MODE_LEGACY)), 1);
                tabView.setText(createHalfSizeSpan(eventNotSelectedText), 2);
                break;
            case TAB_INDEX_EVENT:
                tabView.setText(createHalfSizeSpan(productNotSelectedText), 0);
                tabView.setText(createHalfSizeSpan(brandNotSelectedText), 1);
                tabView.setText(applyHalfSizeSpan(HtmlCompat.fromHtml(eventTabText, HtmlCompat.FROM_HTML_MODE_LEGACY)), 2);
                break;
            case TAB_INDEX_PRODUCT:
                tabView.setText(applyHalfSizeSpan(HtmlCompat.fromHtml(productTabText, HtmlCompat.FROM_HTML_MODE_LEGACY)), 0);
                tabView.setText(createHalfSizeSpan(brandNotSelectedText), 1);
                tabView.setText(createHalfSizeSpan(eventNotSelectedText), 2);
                break;
        }
        this.tabState.tabIndex = tabIndex;
    }


    /**
     * The bound object itself: tabIndex and tabCount written here stay in it across rebinds of
     * this holder.
     */
    SearchResultTabItems tabState;

    private String productsLabel;
    private String brandLabel;
    private String eventLabel;

    private String productsNotSelectedLabel;
    private String brandNotSelectedLabel;
    private String eventNotSelectedLabel;
}
