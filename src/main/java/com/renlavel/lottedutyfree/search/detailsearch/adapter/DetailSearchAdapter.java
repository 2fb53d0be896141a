/*
 * Builds the filter panel's rows by view type, binds each BaseListItem's data, and records what
 * the user checks as SearchFilter chips in filterMap under tabKey. Rows report changes through the
 * FilterChangeListener callbacks. These update the row checks through checkRow and rebuild the
 * section's chips with DetailSearchMultiSelectedParser. Category types 101-103 are single choice
 * and store one chip. Price (105) stores one range chip. Types 104 and 106-111 pass their own type
 * list to the parser, and option sections pass the section's stored list. Call setTabId before any
 * check arrives, because every put uses tabKey.
 */
package com.renlavel.lottedutyfree.search.detailsearch.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.search.detailsearch.callback.FilterChangeListener;
import com.renlavel.lottedutyfree.search.detailsearch.callback.KeyboardListener;
import com.renlavel.lottedutyfree.search.detailsearch.item.BaseListItem;
import com.renlavel.lottedutyfree.search.detailsearch.model.PagedStrings;
import com.renlavel.lottedutyfree.search.detailsearch.module.BaseBindableViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailBrandViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailCategoryDepthSubViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailCategoryDepthViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailCategoryViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailCouponViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailEventViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailGenderViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailNoticeViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailOptionViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailPriceViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailProductStatusViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailReservePriceViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailSoldOutViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.parser.DetailSearchMultiSelectedParser;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the filter contents panel (one filter section at a time) and the chips chosen in them.
 * Chips are kept by section key (the section's position as text, see setTabId): categories and
 * the price range hold one chip, the other sections a list that grows and shrinks with the
 * checked rows. Works like DetailSearchContentsAdapter, for the BaseBindableViewHolder rows.
 */
public class DetailSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FilterChangeListener {

    /**
     * Positions given to the callbacks index into this list.
     */
    private final ArrayList<BaseListItem> items = new ArrayList<>();
    /**
     * Callers can read and change this map through getFilterMap.
     */
    private final HashMap<String, ArrayList<SearchFilter>> filterMap = new HashMap<>();
    private final DetailSearchMultiSelectedParser parser = new DetailSearchMultiSelectedParser();

    // The chips of the current section, by type. The setters keep the caller's list.
    private ArrayList<SearchFilter> brandFilters = new ArrayList<>();
    private ArrayList<SearchFilter> reservePriceFilters = new ArrayList<>();
    private ArrayList<SearchFilter> genderFilters = new ArrayList<>();
    private ArrayList<SearchFilter> eventFilters = new ArrayList<>();
    private ArrayList<SearchFilter> statusFilters = new ArrayList<>();
    private ArrayList<SearchFilter> soldOutFilters = new ArrayList<>();
    private ArrayList<SearchFilter> couponFilters = new ArrayList<>();

    /**
     * Every bound row gets tabId through setPosition, while its own row position goes to bind.
     */
    private int tabId;
    private String tabKey;
    /**
     * It is given to each row as it is created, so rows created before setCallback keep the
     * earlier value.
     */
    private KeyboardListener callback;

    public void setCallback(KeyboardListener callback) {
        this.callback = callback;
    }

    /** The section whose rows are shown; its position is the key of its chips ("3" for 3). */
    public void setTabId(int tabId) {
        this.tabId = tabId;
        this.tabKey = String.valueOf(tabId);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 101:
                holder = DetailCategoryViewHolder.createViewHolder(parent);
                break;
            case 102:
                holder = DetailCategoryDepthViewHolder.createViewHolder(parent);
                break;
            case 103:
                holder = DetailCategoryDepthSubViewHolder.createViewHolder(parent);
                break;
            case 104:
                holder = DetailBrandViewHolder.createViewHolder(parent);
                break;
            case 105:
                holder = DetailPriceViewHolder.create(parent);
                break;
            case 106:
                holder = DetailReservePriceViewHolder.createViewHolder(parent);
                break;
            case 107:
                holder = DetailGenderViewHolder.createViewHolder(parent);
                break;
            case 108:
                holder = DetailEventViewHolder.createViewHolder(parent);
                break;
            case 109:
                holder = DetailProductStatusViewHolder.create(parent);
                break;
            case 110:
                holder = DetailSoldOutViewHolder.createViewHolder(parent);
                break;
            case 111:
                holder = DetailCouponViewHolder.createViewHolder(parent);
                break;
            case 113:
                holder = DetailNoticeViewHolder.createNoticeViewHolder(parent);
                break;
            // Every other type is a product option section (115 and up).
            default:
                holder = DetailOptionViewHolder.createOptionViewHolder(parent);
                break;
        }
        // Only BaseBindableViewHolder rows get this adapter as their listener; other holders
        // report no checks.
        if (holder instanceof BaseBindableViewHolder) {
            ((BaseBindableViewHolder<?>) holder).setCheckListener(this);
            ((BaseBindableViewHolder<?>) holder).setWatcher(callback);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseBindableViewHolder) {
            // Rows take item.getData() as an Object, whatever their row type.
            BaseBindableViewHolder<Object> row = (BaseBindableViewHolder<Object>) holder;
            BaseListItem item = items.get(position);
            row.setPosition(tabId);
            row.bind(item.getData(), position, item.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Appends a row; the caller refreshes the list. */
    public void addItem(BaseListItem item) {
        // A null item is ignored, and nothing is refreshed here.
        if (item != null) items.add(item);
    }

    /** Removes every row and refreshes; the chips stay. */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Drops every chip and every row. */
    public void clearAll() {
        // The type lists are cleared in place. A list handed in through a setter is the caller's
        // own, so the caller's list is emptied too.
        filterMap.clear();
        brandFilters.clear();
        reservePriceFilters.clear();
        genderFilters.clear();
        eventFilters.clear();
        statusFilters.clear();
        soldOutFilters.clear();
        couponFilters.clear();
        clearItems();
    }

    /** The live chip map, by section key. */
    public HashMap<String, ArrayList<SearchFilter>> getFilterMap() {
        // The adapter's own map, not a copy: changes made by the caller affect the chips.
        return filterMap;
    }

    public ArrayList<SearchFilter> getFilters(String key) {
        // Null when no chips are stored under the key.
        return filterMap.get(key);
    }

    /** Stores the chips of one section, e.g. the product options of the shown section. */
    public void putFilters(ArrayList<SearchFilter> filters, String key) {
        filterMap.put(key, filters);
    }

    public void removeFilters(String key) {
        filterMap.remove(key);
    }

    /** Puts one top category chip (type 101) under the key, replacing what was there. */
    public void putTcatFilter(String key, String title, String code, int position) {
        // For example, key "0", title "Bags", code "B1" and position 2 give one chip with param
        // "tcatCD" and type 101.
        ArrayList<SearchFilter> filters = new ArrayList<>();
        filters.add(new SearchFilter(key, position, "tcatCD", title, code, 101));
        filterMap.put(key, filters);
    }

    public void setBrandFilters(ArrayList<SearchFilter> filters) {
        this.brandFilters = filters;
    }

    public void setReservePriceFilters(ArrayList<SearchFilter> filters) {
        this.reservePriceFilters = filters;
    }

    public void setGenderFilters(ArrayList<SearchFilter> filters) {
        this.genderFilters = filters;
    }

    public void setEventFilters(ArrayList<SearchFilter> filters) {
        this.eventFilters = filters;
    }

    public void setStatusFilters(ArrayList<SearchFilter> filters) {
        this.statusFilters = filters;
    }

    public void setSoldOutFilters(ArrayList<SearchFilter> filters) {
        this.soldOutFilters = filters;
    }

    public void setCouponFilters(ArrayList<SearchFilter> filters) {
        this.couponFilters = filters;
    }

    /** Empties the chip list of one type; the stored map entries stay (see removeFilters). */
    public void clearFilters(int viewType) {
        // Categories, price and options have no type list, so for them this does nothing.
        ArrayList<SearchFilter> list = filtersOf(viewType);
        if (list != null) list.clear();
    }

    /**
     * Unchecks the rows of a type, or every row for a category type (101-103). The price row goes
     * back to no range (100).
     */
    public void deselectType(int viewType) {
        for (BaseListItem item : items) {
            // For a category type every row is unchecked, whatever its own type.
            if (isCategory(viewType)) {
                item.setSelected(false);
            } else if (item.getViewType() == viewType) {
                item.setSelected(false);
                if (viewType == 105 && item.getData() instanceof PagedStrings) {
                    ((PagedStrings) item.getData()).setPage(100);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Drops a price being typed: the price row shows no range (101) and is unchecked. */
    public void resetPriceSelection() {
        // Only the rows change; a price chip already stored in filterMap stays.
        for (BaseListItem item : items) {
            if (item.getViewType() == 105) {
                if (item.getData() instanceof PagedStrings) {
                    ((PagedStrings) item.getData()).setPage(101);
                }
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemChecked(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable) {
        // An out-of-range position gives -1. checkRow then returns at once, and filtersOf(-1) is
        // null, so nothing changes.
        int viewType = typeAt(position);
        if (isCategory(viewType)) {
            // Single choice: every row is unchecked first, and then this one is set.
            checkRow(position, checked, false);
            ArrayList<SearchFilter> filters = new ArrayList<>();
            // The parser names the chip's parameter after the row type. Putting a new one-chip
            // list under tabKey drops any earlier category chip of the section.
            filters.add(new SearchFilter(tabKey, position, parser.getCategoryKey(viewType), name, value, viewType));
            filterMap.put(tabKey, filters);
        } else {
            checkRow(position, checked, true);
            putMulti(viewType, paramKey, value, name, position, checked);
        }
    }

    @Override
    public void addFilter(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable) {
        // A category row that reaches this method is checked as multiple choice but gets no chip,
        // because filtersOf returns null for it.
        checkRow(position, checked, true);
        putMulti(typeAt(position), paramKey, value, name, position, checked);
    }

    /**
     * The price row reports its range as position and "min:max" (or "min") as value; it holds
     * one chip. A product status row works like the other multiple choice rows.
     */
    @Override
    public void onFilterChanged(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable) {
        // The price branch leaves the row checks alone. For example, "10:50" stays "10:50", "10"
        // becomes "10:", an empty value stays "", and "1:2:3" has three parts and gives "".
        if ("priceMin".equals(paramKey)) {
            String range = "";
            if (!TextUtils.isEmpty(value)) {
                String[] parts = value.split(":");
                if (parts.length == 1) {
                    range = parts[0] + ":";
                } else if (parts.length == 2) {
                    range = parts[0] + ":" + parts[1];
                }
            }
            ArrayList<SearchFilter> filters = new ArrayList<>();
            filters.add(new SearchFilter(tabKey, position, paramKey, name, range, 105));
            // This replaces whatever the section stored before, so only one price chip remains.
            filterMap.put(tabKey, filters);
        } else {
            checkRow(position, checked, true);
            putMulti(typeAt(position), paramKey, value, name, position, checked);
        }
    }

    @Override
    public void onOptionChecked(int tabPosition, String paramKey, String value, String name, int position, boolean checked, boolean trackable, String parentCode) {
        // Starts from the chips already stored for the section. The parser's result replaces that
        // entry.
        ArrayList<SearchFilter> filters = filterMap.get(tabKey);
        if (filters == null) filters = new ArrayList<>();
        filterMap.put(tabKey, parser.getOptionFilterList(tabKey, paramKey, name, value, filters, typeAt(position), position, checked, parentCode));
    }

    private void putMulti(int viewType, String paramKey, String value, String name, int position, boolean checked) {
        // For a type with no list, the row check has already changed but the chips stay as they
        // were.
        ArrayList<SearchFilter> list = filtersOf(viewType);
        if (list == null) return;
        // The parser gets the type's own list, and its result is stored under tabKey.
        filterMap.put(tabKey, parser.getMultiFilterList(tabKey, paramKey, name, value, list, viewType, position, checked));
    }

    private ArrayList<SearchFilter> filtersOf(int viewType) {
        switch (viewType) {
            case 104:
                return brandFilters;
            case 106:
                return reservePriceFilters;
            case 107:
                return genderFilters;
            case 108:
                return eventFilters;
            case 109:
                return statusFilters;
            case 110:
                return soldOutFilters;
            case 111:
                return couponFilters;
            default:
                return null;
        }
    }

    /** In a single choice list every other row is unchecked first. */
    private void checkRow(int position, boolean checked, boolean multi) {
        // A position outside the rows is ignored without a refresh.
        if (position < 0 || position >= items.size()) return;
        if (!multi) {
            for (BaseListItem item : items) item.setSelected(false);
        }
        items.get(position).setSelected(checked);
        // The whole list is refreshed on each check, because a single choice change can touch
        // every row.
        notifyDataSetChanged();
    }

    private int typeAt(int position) {
        // -1 matches no row type, so the callers treat the position as unknown.
        return position >= 0 && position < items.size() ? items.get(position).getViewType() : -1;
    }

    private static boolean isCategory(int viewType) {
        return viewType == 101 || viewType == 102 || viewType == 103;
    }
}
