/*
 * Shows a panel of filter rows for one filter type at a time, built from the item passed to
 * show(). show() stores the mode, tab position and the caller's filter map, pushes the tab id and
 * any pending search into the adapter, then dispatchUpdate clears the adapter and picks one row
 * builder by mode. Each builder reads the current selection from the adapter's filters under the
 * position key, falls back to the caller's map, and marks matching rows selected. Apply and dim
 * clicks go through a Handler that re-posts every 300 ms while the keyboard is reported open, then
 * either pass the adapter's filter map to the listener or post a close event; both paths end in
 * hideContents.
 */
package com.renlavel.lottedutyfree.search.detailsearch;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.detailsearch.adapter.DetailSearchAdapter;
import com.renlavel.lottedutyfree.search.detailsearch.event.SelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.callback.KeyboardListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailSearchViewCloseEvent;
import com.renlavel.lottedutyfree.search.helper.SearchTextHelper;
import com.renlavel.lottedutyfree.search.detailsearch.item.BaseListItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.CategoryListItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.FilterGroupItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.KeywordListItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.PagedStringsItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.ProductFilterItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.ProductInfoItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.RecentSearchItem;
import com.renlavel.lottedutyfree.search.detailsearch.item.SubCategoryItem;
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterCategory;
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterGroup;
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordItem;
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordSelection;
import com.renlavel.lottedutyfree.search.detailsearch.model.PagedStrings;
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductFilter;
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductInfo;
import com.renlavel.lottedutyfree.search.detailsearch.model.RecentSearch;
import com.renlavel.lottedutyfree.search.detailsearch.model.SubCategory;
import com.renlavel.lottedutyfree.corner.filter.view.DetailSearchBrandText;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Panel that lists the options of one filter type (mode) in a RecyclerView and, on apply, hands
 * the adapter's filter map to the SelectedListener. Rows are rebuilt from scratch on every show()
 * and every brand toggle.
 */
public class DetailSearchContentsView extends ConstraintLayout implements View.OnClickListener, KeyboardListener {
    private ConstraintLayout contentLayout;
    private RecyclerView recyclerView;
    private LinearLayout topButtonLayout;
    private Button dimView;

    private TextView applyButton;
    private TextView cancelButton;
    private TextView titleView;
    private View brandContainer;

    private DetailSearchBrandText brandTextView;
    private DetailSearchBrandText brandGlobalTextView;

    private ImageView closeButton;
    private ImageView backButton;

    private DetailSearchAdapter adapter;
    /**
     * Tab position given to show(); -1 means none, and applySelectedPosition skips the adapter
     * while it stays there. Its decimal string is the key into both filter maps, e.g. position 3
     * looks up "3".
     */
    private int selectedPosition = -1;
    /**
     * Fallback selection source for the row builders. After show() this field holds the caller's
     * own map object, so clearAll empties the caller's map too.
     */
    private HashMap<String, ArrayList<SearchFilter>> filterMap = new HashMap<>();
    /**
     * Filter type from show(). dispatchUpdate uses it to pick a row builder, and it is passed into
     * most rows and to the listener on apply.
     */
    private int mode;
    private InputMethodManager inputMethodManager;
    /**
     * When true, applyBrandFilter lists getGlobalBrandList, otherwise getBrandList. initialize
     * forces it to false for English, and the two toggle clicks flip it.
     */
    private boolean isDomesticBrand = true;
    /**
     * Static, so setSharedValues on any instance overwrites the values for every instance.
     */
    public static String sharedFirst;
    public static String sharedSecond;
    /**
     * Set by setKeyboardEvent. It gates the delayed retries in getQueryData and dismissWithEvent
     * and the price reset in onContentTouched.
     */
    private boolean keyboardShown = false;
    /**
     * Kept across show() calls and replaced only when mode 104 arrives with a non-null item, so a
     * null item redraws the previous lists.
     */
    private KeywordSelection categoryData;
    /**
     * Set by the brand toggles and consumed once by applyBrandFilter, but only when the chosen
     * list is non-empty; otherwise it stays set for the next rebuild.
     */
    private boolean scrollToTop;

    /**
     * Pending search parameters stored by setSearchParams. The flag is cleared as soon as
     * putTcatFilter has been called, so the search filter is applied only once.
     */
    private boolean pendingSearch = false;
    private String searchKey;
    private String searchText;
    private int searchPage;

    /**
     * getQueryData calls the listener without a null check, so it must be set before the apply
     * button can be pressed.
     */
    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private SelectedListener selectedListener;

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * this view's child. initialize must run after addView so that findViewById can reach the
     * inner views.
     */
    public DetailSearchContentsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.filter_detail_search_contents_layout, this, false);
        addView(view);

        initialize();
    }

    private void getQueryData() {
        // while the keyboard is open, retry after a short delay
        if(keyboardShown) {
            // sendDelayedMessage removes any queued copy of this message first, so repeated taps
            // keep only one retry pending.
            sendDelayedMessage(MSG_REQUEST_QUERY, 300);
        } else {
            // Passes the adapter's working filter map, which holds this panel's edits, not the
            // filterMap field given to show().
            selectedListener.setItemSelectedListener(mode, adapter.getFilterMap());
            hideContents();
        }
    }

    /**
     * Same keyboard wait as getQueryData, but it posts the DetailSearchViewCloseEvent instead of
     * applying filters. The retry loop ends only when setKeyboardEvent(false) arrives or
     * resetState cancels the message.
     */
    private void dismissWithEvent() {
        if(keyboardShown) {
            sendDelayedMessage(MSG_DISMISS_WITH_EVENT, 300);
        } else {
            EventBus.getDefault().post(new DetailSearchViewCloseEvent());
            hideContents();
        }
    }

    /**
     * Case-insensitive membership test by value. A null or empty list gives false. value must not
     * be null, because it is the receiver of equalsIgnoreCase. Example: code "abc" matches a
     * stored value "ABC".
     */
    private boolean containsValue(ArrayList<SearchFilter> filtersValue, String value) {
        if(filtersValue != null) {
            if(filtersValue.size() > 0) {
                for(SearchFilter filter : filtersValue) {
                    if(value.equalsIgnoreCase(filter.value)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void initialize() {
        // Used by hideContents and setKeyboardEvent to close the soft keyboard against this view's
        // window token.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        contentLayout = findViewById(R.id.cl_detail_contents);

        recyclerView = findViewById(R.id.rv_detail_search_contents);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // One adapter lives for the whole view; rows are cleared and re-added rather than the
        // adapter being replaced. The adapter gets this view as its callback, which is how
        // setKeyboardEvent is delivered.
        adapter = new DetailSearchAdapter();

        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);

        dimView = findViewById(R.id.dim_view);
        dimView.setOnClickListener(this);

        topButtonLayout = findViewById(R.id.btn_top);
        topButtonLayout.setOnClickListener(this);

        cancelButton = findViewById(R.id.btn_cancel_selection);
        cancelButton.setOnClickListener(this);

        applyButton = findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        backButton = findViewById(R.id.iv_detail_search_back);
        backButton.setOnClickListener(this);

        closeButton = findViewById(R.id.iv_detail_search_close);
        closeButton.setOnClickListener(this);

        titleView = findViewById(R.id.title_linear);

        brandContainer = findViewById(R.id.il_detail_filter_brand_container);

        // In English only tv_filter_brand is looked up; it is checked and has no click listener,
        // and brandGlobalTextView stays null. Otherwise both toggles are wired and checked as
        // opposites: with isDomesticBrand true, tv_filter_brand is unchecked and the global one is
        // checked.
        if(LotteApplication.language.equalsIgnoreCase("en")) {
            brandTextView = brandContainer.findViewById(R.id.tv_filter_brand);
            isDomesticBrand = false;
            brandTextView.setChecked(true);
        } else {
            brandTextView = brandContainer.findViewById(R.id.tv_filter_brand);
            brandTextView.setOnClickListener(this);
            brandTextView.setChecked(!isDomesticBrand);

            brandGlobalTextView = brandContainer.findViewById(R.id.tv_filter_brand_glbl);
            brandGlobalTextView.setOnClickListener(this);
            brandGlobalTextView.setChecked(isDomesticBrand);
        }

        // Only views present at this moment get the touch hook; row views the RecyclerView
        // attaches later are not covered by this walk.
        setTouchListeners(contentLayout);
    }

    /**
     * Result does not depend on any single row: it is true only when both lists are non-empty,
     * have the same size, and at least one filter value equals "Y" ignoring case. Example: stored
     * values [N, Y] with two rows give true for both rows; [Y] with two rows gives false.
     */
    private boolean hasMatchingFlag(ArrayList<SearchFilter> filtersValue, List<RecentSearch> recentSearchList) {
        if(filtersValue != null) {
            if(filtersValue.size() > 0 &&
                    recentSearchList != null && recentSearchList.size() > 0
                    && filtersValue.size() == recentSearchList.size()) {
                for(SearchFilter filter : filtersValue) {
                    if(filter.value.equalsIgnoreCase("Y")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Walks the tree depth-first. EditText views are skipped so typing is not disturbed, but their
     * children are still visited if they are groups.
     */
    private void setTouchListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    onContentTouched();
                    // Returning false leaves the event unconsumed, so clicks and scrolling keep
                    // working normally.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View innerView = group.getChildAt(i);
                setTouchListeners(innerView);
            }
        }
    }

    /**
     * In mode 105, touching anywhere in the panel while the keyboard is open makes the adapter
     * reset its price selection.
     */
    private void onContentTouched() {
        if(mode == 105) {
            if(keyboardShown) {
                adapter.resetPriceSelection();
            }
        }
    }

    /**
     * Message ids for the retry loops; each id is queued at most once because sendDelayedMessage
     * cancels before sending.
     */
    private static final int MSG_REQUEST_QUERY = 1;
    private static final int MSG_DISMISS_WITH_EVENT = 2;
    /**
     * Handler created with no Looper argument, so it runs on the looper of the thread that builds
     * the view, which lets the retries touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case MSG_REQUEST_QUERY:
                    getQueryData();
                    break;

                case MSG_DISMISS_WITH_EVENT:
                    dismissWithEvent();
                    break;
            }
        }
    };

    /**
     * Removes only queued messages with this id; a message already being handled is not affected.
     */
    private void cancelMessages(int id) {
        if(handler != null) {
            handler.removeMessages(id);
        }
    }

    private void cancelAllMessages() {
        cancelMessages(MSG_REQUEST_QUERY);
        cancelMessages(MSG_DISMISS_WITH_EVENT);
    }

    private void sendDelayedMessage(int id, long delay) {
        cancelMessages(id);

        if(handler != null) {
            handler.sendEmptyMessageDelayed(id, delay);
        }
    }

    /**
     * Builds rows for mode 104. A non-empty adapter list under the position key wins over the
     * caller's map; an empty adapter list falls back to the map. Each brand row is selected when
     * its code is among the stored values.
     */
    private void applyBrandFilter() {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        String value = "";

        if(categoryData != null) {
            List<KeywordItem> keywordItemList;

            // isDomesticBrand true picks the global list, and false picks getBrandList.
            if(isDomesticBrand) {
                keywordItemList = categoryData.getGlobalBrandList();
            } else {
                keywordItemList = categoryData.getBrandList();
            }

            if(keywordItemList != null && keywordItemList.size() > 0) {
                for(int i = 0; i < keywordItemList.size(); i++) {
                    boolean isSelected = containsValue(filterValue, keywordItemList.get(i).getCode());
                    if(isSelected) {
                        adapter.addItem(new KeywordListItem(mode, keywordItemList.get(i), true));
                        value = new SearchTextHelper().appendComma(value, keywordItemList.get(i).getName());
                    } else {
                        adapter.addItem(new KeywordListItem(mode, keywordItemList.get(i), false));
                    }
                }

                // Copies the current selection into the adapter with setBrandFilters so that its
                // brand state matches the rows just built.
                if(filterValue != null && filterValue.size() > 0) {
                    adapter.setBrandFilters(filterValue);
                }

                // After a toggle, the adapter's selection state for this mode is cleared and the
                // list jumps to the first row.
                if(scrollToTop) {
                    adapter.deselectType(mode);
                    scrollToTop = false;
                    recyclerView.scrollToPosition(0);
                }
            }
        }

        // Footer row of type 113 is added even when categoryData is null or the list is empty, so
        // the panel then shows only the footer.
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Flattens three levels into one list: each group row, then each of its category rows, each
     * followed by its filter rows. Only the first stored filter counts, and its key selects
     * exactly one level. Example: key "mcatCD" with value "M1" selects only the category whose
     * code is M1; all groups and filters are unselected. setSelected is written onto the model
     * objects, so the passed list is changed as well.
     */
    private void setDetailSearchCategory(Object item) {
        String key1st = "";
        String key2nd = "";
        String key3rd = "";
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        // the key of the stored filter tells which category level is selected
        if (filterValue != null && filterValue.size() > 0) {
            switch (filterValue.get(0).key) {
                case "tcatCD":
                    key1st = filterValue.get(0).value;
                    break;

                case "mcatCD":
                    key2nd = filterValue.get(0).value;
                    break;

                case "scatCD":
                    key3rd = filterValue.get(0).value;
                    break;
            }
        }

        // The item is cast unchecked, so for this mode it must be an ArrayList of FilterGroup;
        // anything else throws ClassCastException here.
        if(item != null) {
            ArrayList<FilterGroup> items = (ArrayList<FilterGroup>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    if(items.get(i).getCode().equals(key1st)) {
                        items.get(i).setSelected(true);
                        adapter.addItem(new FilterGroupItem(mode, items.get(i), true));
                    } else {
                        items.get(i).setSelected(false);
                        adapter.addItem(new FilterGroupItem(mode, items.get(i), false));
                    }

                    List<FilterCategory> categoryList = items.get(i).getCategoryList();
                    if(categoryList != null && categoryList.size() > 0) {
                        for(int j = 0; j < categoryList.size(); j++) {
                            if(categoryList.get(j).getCode().equals(key2nd)) {
                                categoryList.get(j).setSelected(true);
                                // Category and filter rows use the fixed types 102 and 103, while
                                // group rows carry the current mode.
                                adapter.addItem(new CategoryListItem(102, categoryList.get(j), categoryList.get(j).isSelected()));
                            } else {
                                categoryList.get(j).setSelected(false);
                                adapter.addItem(new CategoryListItem(102, categoryList.get(j), categoryList.get(j).isSelected()));
                            }

                            List<ProductFilter> filterList = categoryList.get(j).getFilterList();
                            if(filterList != null && filterList.size() > 0) {
                                for(int k = 0; k < filterList.size(); k++) {
                                    if(filterList.get(k).getCode().equals(key3rd)) {
                                        filterList.get(k).setSelected(true);
                                        adapter.addItem(new ProductFilterItem(103, filterList.get(k), filterList.get(k).isSelected()));
                                    } else {
                                        filterList.get(k).setSelected(false);
                                        adapter.addItem(new ProductFilterItem(103, filterList.get(k), filterList.get(k).isSelected()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows for mode 108. Any number of rows can be selected, one for each matching stored value,
     * and the stored list is handed back through setEventFilters.
     */
    private void setDetailSearchEvent(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if(item != null) {
            List<ProductInfo> items = (List<ProductInfo>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    boolean isSelected = containsValue(filterValue, items.get(i).getCode());

                    if(isSelected) {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), true));
                    } else {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), false));
                    }
                }

                if(filterValue != null && filterValue.size() > 0) {
                    adapter.setEventFilters(filterValue);
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Single-choice rows for mode 101 when the action is not 1001. Only the first stored value is
     * compared, ignoring case, with each group code, and setSelected is written onto the group
     * models.
     */
    private void setDetailSearchEventCategory(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;
        String value = "";

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if (filterValue != null && filterValue.size() > 0) {
            value = filterValue.get(0).value;
        }

        if(item != null) {
            ArrayList<FilterGroup> items = (ArrayList<FilterGroup>) item;
            if(items != null && items.size() > 0) {
                for(FilterGroup group : items) {
                    if(value.equalsIgnoreCase(group.getCode())) {
                        group.setSelected(true);
                        adapter.addItem(new FilterGroupItem(mode, group, group.isSelected()));
                    } else {
                        group.setSelected(false);
                        adapter.addItem(new FilterGroupItem(mode, group, group.isSelected()));
                    }
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows for mode 107. It matches rows the same way as setDetailSearchEvent, but hands the
     * stored list back through setGenderFilters.
     */
    private void setDetailSearchGender(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if(item != null) {
            List<ProductInfo> items = (List<ProductInfo>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    boolean isSelected = containsValue(filterValue, items.get(i).getCode());

                    if(isSelected) {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), true));
                    } else {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), false));
                    }
                }

                if(filterValue != null && filterValue.size() > 0) {
                    adapter.setGenderFilters(filterValue);
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rows for every mode not matched in dispatchUpdate. The stored list is put back into the
     * adapter under the same position key, so the next rebuild reads it from the adapter.
     */
    private void setDetailSearchListOption(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if(item != null) {
            ArrayList<SubCategory> items = (ArrayList<SubCategory>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    boolean isSelected = containsValue(filterValue, items.get(i).getCode());

                    if(isSelected) {
                        adapter.addItem(new SubCategoryItem(mode, items.get(i), true));
                    } else {
                        adapter.addItem(new SubCategoryItem(mode, items.get(i), false));
                    }
                }

                if(filterValue != null && filterValue.size() > 0) {
                    adapter.putFilters(filterValue, selectedKey);
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * Modes 106, 110 and 111. Mode 106 selects each row whose code is stored. The other two use
     * hasMatchingFlag, so every row gets the same selected state. The stored list then goes to the
     * reserve-price, sold-out or coupon setter by mode.
     */
    private void setDetailSearchListSix(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if(item != null) {
            List<RecentSearch> items = (List<RecentSearch>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    if(mode == 106) {
                        boolean isSelected = containsValue(filterValue, items.get(i).getCode());

                        if(isSelected) {
                            adapter.addItem(new RecentSearchItem(mode, items.get(i), true));
                        } else {
                            adapter.addItem(new RecentSearchItem(mode, items.get(i), false));
                        }
                    } else {
                        boolean isSelected = hasMatchingFlag(filterValue, items);

                        if(isSelected) {
                            adapter.addItem(new RecentSearchItem(mode, items.get(i), true));
                        } else {
                            adapter.addItem(new RecentSearchItem(mode, items.get(i), false));
                        }
                    }
                }

                if(filterValue != null && filterValue.size() > 0) {
                    if(mode == 106) {
                        adapter.setReservePriceFilters(filterValue);
                    } else if(mode == 110) {
                        adapter.setSoldOutFilters(filterValue);
                    } else {
                        adapter.setCouponFilters(filterValue);
                    }
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    private void setDetailSearchPrdStatus(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        if(item != null) {
            List<ProductInfo> items = (List<ProductInfo>) item;
            if(items != null && items.size() > 0) {
                for(int i = 0; i < items.size(); i++) {
                    boolean isSelected = containsValue(filterValue, items.get(i).getCode());

                    if(isSelected) {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), true));
                    } else {
                        adapter.addItem(new ProductInfoItem(mode, items.get(i), false));
                    }
                }

                if(filterValue != null && filterValue.size() > 0) {
                    adapter.setStatusFilters(filterValue);
                }
            }
        }
        adapter.addItem(new BaseListItem(113));
        adapter.notifyDataSetChanged();
    }

    /**
     * filterType starts at 50 and becomes the stored filter's index when one exists. Example:
     * value "1000:5000" gives value1 "1000" and value2 "5000"; "1000" gives value1 only.
     * String.split drops trailing empty parts, so "1000:" also gives one part.
     */
    private void setDetailSearchPriceList(Object item) {
        String selectedKey = selectedPosition + "";
        ArrayList<SearchFilter> filterValue;
        int filterType = 50;
        String value1 = "";
        String value2 = "";

        if(adapter.getFilters(selectedKey) != null && adapter.getFilters(selectedKey).size() > 0) {
            filterValue = adapter.getFilters(selectedKey);
        } else {
            filterValue = filterMap.get(selectedKey);
        }

        // a stored price filter holds "min:max" or only "min"
        if(filterValue != null && filterValue.size() > 0) {
            filterType = filterValue.get(0).index;
            String[] values = filterValue.get(0).value.split(":");

            if(values != null && values.length == 2) {
                value1 = values[0];
                value2 = values[1];
            } else if(values != null && values.length == 1) {
                value1 = values[0];
            }
        }

        if(item != null) {
            List<String> items = (List<String>) item;
            // Exactly five labels produce one paged row with the labels, the [min, max] pair and
            // filterType, and no footer. Any other count, or a null item, produces only the
            // footer.
            if(items != null && items.size() == 5) {
                List<String> selection = new ArrayList<>();
                selection.add(value1);
                selection.add(value2);

                PagedStrings pagedLabels = new PagedStrings(items, selection, filterType);

                if((filterType >= 0 && filterType < 5)) {
                    adapter.addItem(new PagedStringsItem(mode, pagedLabels, true));
                } else {
                    adapter.addItem(new PagedStringsItem(mode, pagedLabels, true));
                }
            } else {
                adapter.addItem(new BaseListItem(113));
            }
        } else {
            adapter.addItem(new BaseListItem(113));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Every show() starts from an empty list; rows from the previous mode never remain.
     */
    private void dispatchUpdate(int action, Object item) {
        if(adapter.getItemCount() > 0) {
            adapter.clearItems();
        }

        switch(mode) {
            case 101:
                if(action == 1001) {
                    setDetailSearchCategory(item);
                } else {
                    setDetailSearchEventCategory(item);
                }
                break;

            case 104:
                // A null item keeps the lists saved earlier, so the brand panel can be shown again
                // without new data.
                if(item != null) {
                    categoryData = (KeywordSelection) item;
                }

                // The brand toggle container is shown only for this mode; resetState hides it
                // again.
                brandContainer.setVisibility(VISIBLE);
                applyBrandFilter();

                break;

            case 108:
                setDetailSearchEvent(item);
                break;

            case 106:
            case 110:
            case 111:
                setDetailSearchListSix(item);
                break;

            case 105:
                setDetailSearchPriceList(item);
                break;

            case 107:
                setDetailSearchGender(item);
                break;

            case 109:
                setDetailSearchPrdStatus(item);
                break;

            default:
                setDetailSearchListOption(item);
                break;
        }
    }

    /**
     * Order of steps: reset the scroll for the next opening, close the keyboard, cancel queued
     * retries and clear rows in resetState, then hide the view.
     */
    private void hideContents() {
        recyclerView.scrollToPosition(0);

        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);

        resetState();
        setVisibility(GONE);
    }

    /**
     * Drops both the caller's map, through the shared reference, and all of the adapter's filter
     * state.
     */
    public void clearAll() {
        filterMap.clear();
        adapter.clearAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dim_view: {
                dismissWithEvent();
                break;
            }

            case R.id.btn_apply: {
                getQueryData();
                break;
            }

            case R.id.btn_top: {
                recyclerView.scrollToPosition(0);
                break;
            }

            // Clears this mode's filters and the entry under the position key in the adapter, and
            // resets its selection. The panel stays open and the rows are not rebuilt here.
            case R.id.btn_cancel_selection: {
                adapter.clearFilters(mode);
                adapter.removeFilters(selectedPosition + "");
                adapter.deselectType(mode);
                break;
            }

            // Back only hides the panel; no DetailSearchViewCloseEvent is posted, unlike close.
            case R.id.iv_detail_search_back: {
                hideContents();
                break;
            }

            case R.id.iv_detail_search_close: {
                EventBus.getDefault().post(new DetailSearchViewCloseEvent());
                hideContents();
                break;
            }

            // Acts only when switching away from the current list; tapping the toggle that is
            // already checked does nothing. In English neither toggle has a listener, so these two
            // cases run only in other languages.
            case R.id.tv_filter_brand: {
                if(isDomesticBrand) {
                    scrollToTop = true;
                    isDomesticBrand = !isDomesticBrand;
                    brandTextView.setChecked(!isDomesticBrand);
                    brandGlobalTextView.setChecked(isDomesticBrand);
                    // Rows are cleared without a notify; applyBrandFilter re-adds them and calls
                    // notifyDataSetChanged once at the end.
                    adapter.clearItems();
                    applyBrandFilter();
                }
                break;
            }

            case R.id.tv_filter_brand_glbl: {
                if(!isDomesticBrand) {
                    scrollToTop = true;
                    isDomesticBrand = !isDomesticBrand;
                    brandGlobalTextView.setChecked(isDomesticBrand);
                    brandTextView.setChecked(!isDomesticBrand);
                    adapter.clearItems();
                    applyBrandFilter();
                }
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling stops a queued retry from calling the listener or hiding a view that is no
        // longer attached.
        cancelAllMessages();
    }

    /**
     * Cancels both retry loops first, so a queued apply or close cannot fire after a reset. The
     * rows and the brand container are cleared only once initialize has created the recycler and
     * the adapter.
     */
    public void resetState() {
        cancelAllMessages();

        if(recyclerView != null && adapter != null) {
            brandContainer.setVisibility(GONE);
            adapter.clearItems();
        }
    }

    /**
     * The tab id and any pending search filter reach the adapter before dispatchUpdate builds rows
     * from its filters. show() itself does not change this view's visibility.
     */
    public void show(int action, int type, Object item, int selectedPosition, HashMap<String, ArrayList<SearchFilter>> filterMap) {
        this.mode = type;
        this.selectedPosition = selectedPosition;
        this.filterMap = filterMap;
        applySelectedPosition();
        dispatchUpdate(action, item);
    }

    @Override
    public void setKeyboardEvent(boolean shown) {
        keyboardShown = shown;
        // A hidden keyboard is also closed from here. Any queued retry then sees false on its next
        // run and finishes the apply or close.
        if(!shown) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void setTitle(String title) {
        titleView.setText(AppUtils.toSpannedHtml(title));
    }

    /**
     * Skipped while no position is set. A pending search is stored under tab key "0", not under
     * the current position, and the flag is cleared so it happens only once.
     */
    public void applySelectedPosition() {
        if(adapter != null && selectedPosition > -1) {
            adapter.setTabId(selectedPosition);

            if(pendingSearch) {
                adapter.putTcatFilter("0", searchText, searchKey, searchPage);
                pendingSearch = false;
            }
        }
    }

    public void setSearchParams(boolean pendingSearch, String searchKey, String searchText, int searchPage) {
        this.pendingSearch = pendingSearch;
        this.searchKey = searchKey;
        this.searchText = searchText;
        this.searchPage = searchPage;

        // The adapter is created in the constructor, so a pending search is applied at once here;
        // clearing the flag keeps applySelectedPosition from adding it again.
        if(adapter != null && pendingSearch) {
            adapter.putTcatFilter("0", searchText, searchKey, searchPage);
            this.pendingSearch = false;
        }
    }

    public void setSharedValues(String first, String second) {
        sharedSecond = second;
        sharedFirst = first;
    }
}
