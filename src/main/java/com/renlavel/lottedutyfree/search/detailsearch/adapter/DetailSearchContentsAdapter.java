/*
 * Drives a RecyclerView of detail-search filter rows and collects the user's choices into a map of
 * SearchFilter lists. Callers add rows with initModule, pass per-type candidate lists through the
 * setters and choose the storage key with setFilterData. Each created holder that extends
 * DetailSearchContentsHolderBase gets this adapter as its selection listener. A selection callback
 * stores the type, key, position and query in fields, updates row checked flags, then routes to
 * single, multi or option handling; each of these replaces the map entry under filterDataKey. The
 * fields are shared scratch state: the callback writes them and the private helpers read them
 * straight away.
 */
package com.renlavel.lottedutyfree.search.detailsearch.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.search.detailsearch.event.ContentsSelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.detailsearch.event.PriceInputKeyboardListener;
import com.renlavel.lottedutyfree.search.detailsearch.model.PriceList;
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
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailSearchContentsHolderBase;
import com.renlavel.lottedutyfree.search.detailsearch.module.DetailSoldOutViewHolder;
import com.renlavel.lottedutyfree.search.detailsearch.moduletype.DetailSearchContentsData;
import com.renlavel.lottedutyfree.search.detailsearch.parser.DetailSearchMultiSelectedParser;
import com.renlavel.lottedutyfree.search.resultmodel.filter.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts both as the list adapter and as the ContentsSelectedListener that its holders call back
 * into.
 */
public class DetailSearchContentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DetailViewTypeData, ContentsSelectedListener {

    /**
     * Selected filters, keyed by the filter index string or by the keys given to setTcatCd and
     * setOptionList; each value is replaced whole on every update, never merged here.
     */
    private HashMap<String, ArrayList<SearchFilter>> filterListData = new HashMap<>();
    /**
     * Rows shown in the list; each row supplies its own view type code, data object and checked
     * flag.
     */
    private ArrayList<DetailSearchContentsData>      arrayList      = new ArrayList<>();

    // 필터 리스트.
    private DetailSearchMultiSelectedParser searchMultiSelectedParser;
    /**
     * Candidate lists per multi-select type, read by the parser in setMultiData; the setters keep
     * the caller's list reference, so clearing one here also empties the caller's list.
     */
    private ArrayList<SearchFilter>         brndList;
    private ArrayList<SearchFilter>         reservePriceList;
    private ArrayList<SearchFilter>         genderList;
    private ArrayList<SearchFilter>         benefitList;
    private ArrayList<SearchFilter>         prdStatusList;
    private ArrayList<SearchFilter>         soList;
    private ArrayList<SearchFilter>         couponList;
    private ArrayList<SearchFilter>         optionList;

    /**
     * String form of innerFilterIndex; every selection helper writes its result under this key, so
     * setFilterData should run before selection callbacks arrive. Until then it is null, which
     * HashMap accepts as a key.
     */
    private String filterDataKey;
    /**
     * Values from the latest selection callback, kept in fields so the private helpers can read
     * them without parameters.
     */
    private String queryKey;
    private String singleQuery;
    private String multiQuery;
    private String subTitle;
    private int    viewType;
    private int    selectedPosition;
    private int    innerFilterIndex;

    /**
     * Mode of the latest setContentsSelectedListener call; it decides between radio and toggle
     * checking in setCheckedModule and is returned by isMultiChecked().
     */
    private boolean isMultiChecked;
    /**
     * Handed to each base holder when it is created, so set it before the RecyclerView creates
     * holders; holders created earlier keep the old value.
     */
    private PriceInputKeyboardListener alertEventListener;

    public DetailSearchContentsAdapter() {
        searchMultiSelectedParser = new DetailSearchMultiSelectedParser();
        brndList = new ArrayList<>();

        reservePriceList = new ArrayList<>();
        genderList = new ArrayList<>();
        benefitList = new ArrayList<>();
        prdStatusList = new ArrayList<>();
        soList = new ArrayList<>();
        couponList = new ArrayList<>();
        optionList = new ArrayList<>();
    }

    /**
     * For example, index 3 stores later selections under the key "3".
     */
    public void setFilterData(int innerFilterIndex) {
        this.innerFilterIndex = innerFilterIndex;
        this.filterDataKey = String.valueOf(this.innerFilterIndex);
    }

    public void setAlertEvent(PriceInputKeyboardListener alertEvent) {
        this.alertEventListener = alertEvent;
    }

    /**
     * Stores a one-entry category selection (type 101, query key "tcatCD") under its own key,
     * replacing any list already there.
     */
    public void setTcatCd(String key, String title, String query, int selectedPosition) {
        ArrayList<SearchFilter> filterList = new ArrayList<>();
        filterList.add(new SearchFilter(key, selectedPosition, "tcatCD", title, query, 101));
        filterListData.put(key, filterList);
    }

    public void setBrndList(ArrayList<SearchFilter> brndList) {
        this.brndList = brndList;
    }

    public void setGenderList(ArrayList<SearchFilter> genderList) {
        this.genderList = genderList;
    }

    public void setReservePriceList(ArrayList<SearchFilter> reservePriceList) {
        this.reservePriceList = reservePriceList;
    }

    public void setBenefitList(ArrayList<SearchFilter> benefitList) {
        this.benefitList = benefitList;
    }

    public void setPrdStatusList(ArrayList<SearchFilter> prdStatusList) {
        this.prdStatusList = prdStatusList;
    }

    public void setSoldOutList(ArrayList<SearchFilter> soList) {
        this.soList = soList;
    }

    public void setCouponList(ArrayList<SearchFilter> couponList) {
        this.couponList = couponList;
    }

    /**
     * Puts the given list straight into the selection map under optionDataKey; when filterDataKey
     * equals that key, setOptionData builds on it instead of on an empty list. The optionList
     * field is left as it is.
     */
    public void setOptionList(ArrayList<SearchFilter> couponList, String optionDataKey) {
        filterListData.put(optionDataKey, couponList);
    }

    @Override
    public int getItemViewType(int position) {
        return arrayList.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder tempViewholder = null;
        // Any code without a case here falls through to the option holder.
        switch (viewType) {
            // 1.분할
            case 101:
                tempViewholder = DetailCategoryViewHolder.newInstance(parent);
                break;
            // 2.분할
            case 102:
                tempViewholder = DetailCategoryDepthViewHolder.newInstance(parent);
                break;
            // 3.분할
            case 103:
                tempViewholder = DetailCategoryDepthSubViewHolder.newInstance(parent);
                break;
            //브랜드
            case 104:
                tempViewholder = DetailBrandViewHolder.newInstance(parent);
                break;
            //가격.
            case 105:
                tempViewholder = DetailPriceViewHolder.newInstance(parent);
                break;
            //예약구매 가격.
            case 106:
                tempViewholder = DetailReservePriceViewHolder.newInstance(parent);
                break;

            //성별.
            case 107:
                tempViewholder = DetailGenderViewHolder.newInstance(parent);
                break;
            //혜택.
            case 108:
                tempViewholder = DetailEventViewHolder.newInstance(parent);
                break;
            //상태.
            case 109:
                tempViewholder = DetailProductStatusViewHolder.newInstance(parent);
                break;
            //품절상품 노출.
            case 110:
                tempViewholder = DetailSoldOutViewHolder.newInstance(parent);
                break;
            //쿠폰종류
            case 111:
                tempViewholder = DetailCouponViewHolder.newInstance(parent);
                break;
            //설명영역
            case 113:
                tempViewholder = DetailNoticeViewHolder.newInstance(parent);
                break;
            default:
                tempViewholder = DetailOptionViewHolder.newInstance(parent);
                break;
        }
        // Only base holders are wired up; the listener, alert listener and type code are set once
        // here and reused across rebinds.
        if (tempViewholder instanceof DetailSearchContentsHolderBase) {
            DetailSearchContentsHolderBase holderBase = (DetailSearchContentsHolderBase) tempViewholder;
            holderBase.setSelectedListener(this);
            holderBase.setAlertEventListener(this.alertEventListener);
            holderBase.setViewType(viewType);
        }
        return tempViewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes the row's data, position and checked flag; holders of other types are left
        // unbound.
        if (holder instanceof DetailSearchContentsHolderBase) {
            ((DetailSearchContentsHolderBase) holder).bindView(arrayList.get(position).getData(), position, arrayList.get(position).isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void initModule(DetailSearchContentsData detailSearchContentsData) {
        // Null rows are ignored, and no notify is sent, so the caller must refresh the list after
        // adding rows.
        if (detailSearchContentsData != null) arrayList.add(detailSearchContentsData);
    }

    public void removePriceFocus() {
        // Only price rows (type 105) change, and their data must be a PriceList or the cast
        // throws. The selected position set here is 101, while setAllCheckedCancel uses 100.
        for (DetailSearchContentsData detailSearchContentsData : arrayList) {
            if (detailSearchContentsData.getItemViewType() == 105) {
                ((PriceList) detailSearchContentsData.getData()).setSelectedPosition(101);
                detailSearchContentsData.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void removeModule() {
        // Copying first and then calling removeAll with the copy empties the row list, because
        // every row matches itself.
        ArrayList<DetailSearchContentsData> tempArrList = new ArrayList<>();
        for (DetailSearchContentsData detailSearchContentsData : arrayList) {
            tempArrList.add(detailSearchContentsData);
        }
        arrayList.removeAll(tempArrList);
        notifyDataSetChanged();
    }

    public void setAllCheckedCancel(int viewType) {
        for (DetailSearchContentsData detailSearchContentsData : arrayList) {
            // A category code (101–103) unchecks every row whatever its type; any other code
            // unchecks only rows of that type. For example, setAllCheckedCancel(102) also clears a
            // brand row, while setAllCheckedCancel(104) leaves price rows alone.
            if (CategoryCheck(viewType)) {
                detailSearchContentsData.setChecked(false);
            } else if (detailSearchContentsData.getItemViewType() == viewType) {
                detailSearchContentsData.setChecked(false);
                // Price rows also get their PriceList selected position reset to 100.
                if (viewType == 105) {
                    ((PriceList) detailSearchContentsData.getData()).setSelectedPosition(100);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setRemoveDataList(int viewType) {
        // Clears the candidate list for the given type; codes without a case, such as 101–103, 105
        // and 113, do nothing, and code 115 clears optionList. No rows are redrawn.
        switch (viewType) {
            case 104:
                this.brndList.clear();
                break;
            case 106:
                reservePriceList.clear();
                break;
            case 107:
                genderList.clear();
                break;
            case 108:
                benefitList.clear();
                break;
            case 109:
                prdStatusList.clear();
                break;
            case 110:
                soList.clear();
                break;
            case 111:
                couponList.clear();
                break;
            case 115:
                optionList.clear();
                break;
        }
    }

    public void setRemoveSelectedList(String key) {
        // Drops the whole selection list for that key; row checked flags are not touched.
        this.filterListData.remove(key);
    }

    private void setCheckedModule(int pos, boolean isChecked) {

        // A position at or past the end is ignored, with no refresh.
        if (arrayList.size() > pos) {
            // Multi mode changes only the touched row. Single mode unchecks every row first, so at
            // most one row stays checked: with rows 0 and 2 checked, a single select of row 1
            // leaves only row 1 checked.
            if (isMultiChecked) {
                if (arrayList.get(pos).isChecked() != isChecked) {
                    arrayList.get(pos).setChecked(isChecked);
                }
            } else {
                for (DetailSearchContentsData detailSearchContentsData : arrayList) {
                    detailSearchContentsData.setChecked(false);
                }
                arrayList.get(pos).setChecked(isChecked);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public void setContentsSelectedListener(int type, String key, String query, String title, int pos, boolean isChecked, boolean isMulti) {
        // These fields must be set before the helpers run, because setCheckedModule, setSingleData
        // and setMultiData read them.
        this.isMultiChecked = isMulti;
        this.selectedPosition = pos;
        this.queryKey = key;
        this.viewType = type;

        // Price rows skip the checked-flag update.
        if (this.viewType != 105) {
            setCheckedModule(this.selectedPosition, isChecked);
        }
        if (this.isMultiChecked) {
            this.multiQuery = query;
            this.subTitle = title;
            setMultiData(isChecked);
        } else {
            this.singleQuery = query;
            this.subTitle = title;
            setSingleData();
        }
    }

    @Override
    public void setContentsSelectedOptionListener(int type, String key, String query, String title, int pos, boolean isChecked, boolean isMultiChecked, String optionQuery) {
        this.selectedPosition = pos;
        this.queryKey = key;
        this.viewType = type;
        this.multiQuery = query;
        this.subTitle = title;
        setOptionData(isChecked, optionQuery);
    }

    public void removeData() {
        // Resets every selection and candidate list, then empties the rows with a single notify in
        // removeModule; queryKey, multiQuery and the position fields keep their last values.
        filterListData.clear();
        brndList.clear();
        reservePriceList.clear();
        genderList.clear();
        benefitList.clear();
        prdStatusList.clear();
        soList.clear();
        couponList.clear();
        optionList.clear();

        singleQuery = "";
        subTitle = "";

        removeModule();
    }

    private void setSingleData() {
        // This local list shadows the row field. It is built fresh, so the previous entry under
        // filterDataKey is replaced, not extended; any type other than a category or price stores
        // an empty list.
        ArrayList<SearchFilter> arrayList = new ArrayList<>();
        if (CategoryCheck(this.viewType)) {
            // The parser maps the category depth code to its query key.
            String searchQueryKey = searchMultiSelectedParser.getCategoryKey(viewType);
            arrayList.add(new SearchFilter(filterDataKey, selectedPosition, searchQueryKey, subTitle, singleQuery, this.viewType));
        } else if (viewType == 105) {
            String splitQuery = "";
            String queryKey = this.queryKey;
            // Normalises the price query to the form min:max. "1000" splits to one part and
            // becomes "1000:". "1000:" also gives one part, since split drops trailing empty
            // parts. ":5000" gives two parts and stays ":5000", and "1000:5000" stays as it is.
            // Empty input, or three or more parts, leaves the query empty.
            if (!TextUtils.isEmpty(singleQuery)) {
                String[] spliteKey = singleQuery.split(":");
                if (spliteKey.length == 1) {
                    splitQuery = spliteKey[0] + ":";
                } else if (spliteKey.length == 2) {
                    splitQuery = spliteKey[0] + ":" + spliteKey[1];
                }
            }
            arrayList.add(new SearchFilter(filterDataKey, selectedPosition, queryKey, subTitle, splitQuery, this.viewType));
        }
        filterListData.put(filterDataKey, arrayList);
    }

    /**
     * True only for the three category depth codes 101, 102 and 103.
     */
    private boolean CategoryCheck(int viewType) {
        boolean isCategory = false;
        int[] viewTypes = {101, 102, 103};
        for (int i = 0; i < viewTypes.length; i++) {
            if (viewType == viewTypes[i]) {
                isCategory = true;
                break;
            }
        }
        return isCategory;
    }

    private void setMultiData(boolean ismulti) {
        ArrayList<SearchFilter> multiFilterList = null;
        // Picks the candidate list for the type and lets the parser build the new selection list
        // from it and the checked state. For any type without a case, such as 105 or 101, the list
        // stays null and null is stored under filterDataKey.
        switch (this.viewType) {
            case 104:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, brndList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 106:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, reservePriceList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 107:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, genderList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 108:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, benefitList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 109:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, prdStatusList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 110:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, soList, this.viewType, this.selectedPosition, ismulti);
                break;
            case 111:
                multiFilterList = searchMultiSelectedParser.getMultiFilterList(filterDataKey, queryKey, subTitle, multiQuery, couponList, this.viewType, this.selectedPosition, ismulti);
                break;
        }
        setMultiFilterData(multiFilterList);
    }

    private void setOptionData(boolean ismulti, String optionQuery) {
        ArrayList<SearchFilter> multiFilterList = null;
        // Feeds the current selection under filterDataKey to the parser, or an empty list when
        // there is none, so the first option choice starts from nothing.
        if (filterListData.get(filterDataKey) != null) {
            multiFilterList = searchMultiSelectedParser.getOptionFilterList(filterDataKey, queryKey, subTitle, multiQuery, filterListData.get(filterDataKey), this.viewType, this.selectedPosition, ismulti, optionQuery);
        } else {
            ArrayList<SearchFilter> tempList = new ArrayList<>();
            multiFilterList = searchMultiSelectedParser.getOptionFilterList(filterDataKey, queryKey, subTitle, multiQuery, tempList, this.viewType, this.selectedPosition, ismulti, optionQuery);
        }
        setMultiFilterData(multiFilterList);
    }

    private void setMultiFilterData(ArrayList<SearchFilter> multiFilterData) {
        // Overwrites any earlier list under the current key, even with null.
        this.filterListData.put(filterDataKey, multiFilterData);
    }

    /**
     * Returns the live map rather than a copy, so changes the caller makes show up here.
     */
    public HashMap<String, ArrayList<SearchFilter>> getFilterListData() {
        return filterListData;
    }

    /**
     * Null when nothing is stored under the key.
     */
    public ArrayList<SearchFilter> getData(String optionData) {
        return filterListData.get(optionData);
    }

    /**
     * Key from the most recent selection callback; null before the first one.
     */
    public String getKey() {
        return queryKey;
    }

    public boolean isMultiChecked() {
        return isMultiChecked;
    }
}
