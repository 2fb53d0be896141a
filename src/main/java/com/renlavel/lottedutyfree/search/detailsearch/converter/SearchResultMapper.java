package com.renlavel.lottedutyfree.search.detailsearch.converter;

import com.renlavel.lottedutyfree.search.detailsearch.model.FilterCategory;
import com.renlavel.lottedutyfree.search.detailsearch.model.FilterGroup;
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordItem;
import com.renlavel.lottedutyfree.search.detailsearch.model.KeywordSelection;
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductFilter;
import com.renlavel.lottedutyfree.search.detailsearch.model.ProductInfo;
import com.renlavel.lottedutyfree.search.detailsearch.model.RecentSearch;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultOption;
import com.renlavel.lottedutyfree.search.detailsearch.model.SubCategory;
import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth;
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive;
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItemTypeSix;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the filter block of a search result (SearchResultFilter) into the sections of the filter
 * panel, as DetailSearchCategoryParser does for the older panel. Child entries name their parent
 * in a caret-separated name: a second level category "A^B" belongs to top category "A", a third
 * level one "X^B^C" to the second level "A^B", an option value "D^V" to division "D".
 */
public class SearchResultMapper {

    private static final String SPLIT = "\\^";

    /** The gender codes, in the order of the gender labels of the panel. */
    private static final String[] GENDER_CODES = {"E00002", "E00001", "E00003", "E00004"};

    /**
     * The three category levels as a tree. Chip labels read "Bags > Totes" and "Bags > Totes >
     * Mini". Null when a level is missing.
     */
    public ArrayList<FilterGroup> buildFilterCategories(List<Depth> top, List<Depth> second, List<Depth> third, String selectedCode) {
        if (top == null || second == null || third == null) {
            return null;
        }
        ArrayList<FilterGroup> groups = new ArrayList<>();
        for (Depth item : top) {
            ArrayList<FilterCategory> categories = new ArrayList<>();
            for (Depth secondItem : second) {
                String[] key = secondItem.getName().split(SPLIT);
                if (key.length > 1 && item.getName().equals(key[0])) {
                    String label = item.getDispName() + " > " + secondItem.getDispName();
                    ArrayList<ProductFilter> filters = new ArrayList<>();
                    for (Depth thirdItem : third) {
                        String[] key2 = thirdItem.getName().split(SPLIT);
                        if (key2.length > 1 && key[1].equals(key2[1])) {
                            filters.add(new ProductFilter(thirdItem.getName(), thirdItem.getDispName(), label + " > " + thirdItem.getDispName()));
                        }
                    }
                    categories.add(new FilterCategory(secondItem.getName(), secondItem.getDispName(), label, filters));
                }
            }
            FilterGroup group = new FilterGroup(item.getName(), item.getDispName(), categories);
            group.setSelected(selectedCode != null && selectedCode.equals(item.getName()));
            groups.add(group);
        }
        return groups;
    }

    /** The top categories only (event results); an empty list when there are none. */
    public ArrayList<FilterGroup> toFilterGroupItems(List<Depth> top, String selectedCode) {
        ArrayList<FilterGroup> groups = new ArrayList<>();
        if (top == null) {
            return groups;
        }
        for (Depth item : top) {
            FilterGroup group = new FilterGroup(item.getName(), item.getDispName(), null);
            group.setSelected(selectedCode != null && selectedCode.equals(item.getName()));
            groups.add(group);
        }
        return groups;
    }

    /** Brands by local and by global name; null when either list is missing. */
    public KeywordSelection toKeywordSelection(List<Depth> brands, List<Depth> globalBrands) {
        if (brands == null || globalBrands == null) {
            return null;
        }
        return new KeywordSelection(toKeywordItems(brands), toKeywordItems(globalBrands));
    }

    private List<KeywordItem> toKeywordItems(List<Depth> depths) {
        List<KeywordItem> items = new ArrayList<>();
        for (Depth depth : depths) {
            items.add(new KeywordItem(depth.getName(), depth.getDispName()));
        }
        return items;
    }

    /** Common codes as choices (code, translated label); empty for null. */
    public List<ProductInfo> toProductInfos(List<FilterItemTypeFive> codes) {
        List<ProductInfo> infos = new ArrayList<>();
        if (codes == null) {
            return infos;
        }
        for (FilterItemTypeFive code : codes) {
            infos.add(new ProductInfo(code.getComCd(), code.getComCdTrns()));
        }
        return infos;
    }

    /** The gender choices; names holds at most four labels, in the order of the gender codes. */
    public List<ProductInfo> toProductInfosFromNames(String[] names) {
        List<ProductInfo> infos = new ArrayList<>();
        for (int i = 0; i < names.length && i < GENDER_CODES.length; i++) {
            infos.add(new ProductInfo(GENDER_CODES[i], names[i]));
        }
        return infos;
    }

    /** Common codes as switches (code, translated label, code as the value sent); empty for null. */
    public List<RecentSearch> toRecentSearches(List<FilterItemTypeSix> codes) {
        List<RecentSearch> searches = new ArrayList<>();
        if (codes == null) {
            return searches;
        }
        for (FilterItemTypeSix code : codes) {
            searches.add(new RecentSearch(code.getComCd(), code.getComCdTrns(), code.getComCd()));
        }
        return searches;
    }

    /** The product option divisions with their values; null when either list is missing. */
    public ArrayList<SearchResultOption> buildCategories(List<PoaDepth> divisions, List<PoaDepth> values) {
        if (divisions == null || values == null) {
            return null;
        }
        ArrayList<SearchResultOption> options = new ArrayList<>();
        for (PoaDepth division : divisions) {
            ArrayList<SubCategory> subItems = new ArrayList<>();
            for (PoaDepth value : values) {
                String[] key = value.getName().split(SPLIT);
                if (key.length > 1 && division.getName().equals(key[0])) {
                    subItems.add(new SubCategory(key[1], value.getDispName(), value.getDivision()));
                }
            }
            options.add(new SearchResultOption(division.getDispName(), division.getName(), subItems));
        }
        return options;
    }
}
