/*
 * Turns raw search-filter depth lists into the view models of the detail-search screen. Option and
 * category trees are built by joining flat lists on ^-separated name keys: a child's name starts
 * with, or shares a segment with, its parent's key, and each parent scans the whole child list.
 * Brand, gender, five- and six-type lists are plain one-to-one copies. Some builders return null
 * when an input list is null while others return an empty list, so callers must check which one
 * they use.
 */
package com.renlavel.lottedutyfree.search.detailsearch.parser;

import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.detailsearch.model.BrandModel;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultBrandList;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategory;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategoryDepth;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultCategoryDepth2;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultFive;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultOption;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultOptionDepth;
import com.renlavel.lottedutyfree.search.detailsearch.model.SearchResultSix;
import com.renlavel.lottedutyfree.search.result.filter.data.Depth;
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive;
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItemTypeSix;
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth;

import java.util.ArrayList;
import java.util.List;

/**
 * 상세검색 카테고리 파서
 */
public class DetailSearchCategoryParser implements DetailViewTypeData {
    /**
     * split takes a regular expression, and a bare ^ would be an anchor, so the caret is escaped
     * to split on the literal character.
     */
    private final String splitCode = "\\^";
    /**
     * Paired by position with the names given to getGenderList, so the order of these four codes
     * decides which name gets which code.
     */
    private final String[] genderCode = {"E00002", "E00001", "E00003", "E00004"};


    /**
     * 옵션 리스트 가져오기
     */
    public ArrayList<SearchResultOption> getOptionList(List<PoaDepth> optionDeps, List<PoaDepth> optionList) {
        // Both lists are required; a null in either yields null rather than an empty list.
        if(optionDeps == null || optionList == null) {
            return null;
        }
        // 옵션 리스트 하나씩 추출
        ArrayList<SearchResultOption> resultOptionList = new ArrayList<>();

        for(PoaDepth item : optionDeps) {
            SearchResultOption option = new SearchResultOption();
            option.setCount(item.getCount());
            option.setDipName(item.getDispName());
            option.setDivision(item.getDivision());
            option.setName(item.getName());

            ArrayList<SearchResultOptionDepth> resultOptionDeps = new ArrayList<>();

            // 옵션 하위 아이템 추출
            for(PoaDepth optionItem : optionList) {
                SearchResultOptionDepth optionDeth = new SearchResultOptionDepth();
                // Child names are expected as parentKey^childName; only the second part becomes
                // the child's name, so a name that matches a group needs that second part.
                String[] result = optionItem.getName().split(splitCode);

                // 옵션 키하고 옵션 아이템 키가 같을 경우
                if(item.getName().equals(result[0])) {
                    // Only children whose first part equals this group's name get here, e.g. group
                    // A takes A^x as child x and skips B^y.
                    optionDeth.setName(result[1]);
                    optionDeth.setDipName(optionItem.getDispName());
                    optionDeth.setCount(optionItem.getCount());
                    optionDeth.setDivision(optionItem.getDivision());
                    // The group's position in optionDeps as a string, e.g. "0" for the first
                    // group, looked up with indexOf on each match.
                    optionDeth.setParentIndex("" + optionDeps.indexOf(item));
                    resultOptionDeps.add(optionDeth);
                }
            }
            option.setOptionList(resultOptionDeps);
            resultOptionList.add(option);
        }

        return resultOptionList;
    }

    /**
     * 5분류 until 6분류 리스트 가져오기
     */
    public ArrayList<SearchResultCategory> getCategoryList(List<Depth> mcat, List<Depth> fcat, List<Depth> sixcat, String selectSCATCD) {
        // All three lists are required; any null gives null.
        if(mcat == null || fcat == null || sixcat == null) {
            return null;
        }
        // 카테고리 리스트 하나씩 추출
        ArrayList<SearchResultCategory> resultMcat = new ArrayList<>();

        for(Depth item : mcat) {
            SearchResultCategory category = new SearchResultCategory();
            // setSubName is called only on the entry whose name equals a non-empty selectSCATCD,
            // marking the selected category.
            if(selectSCATCD != null && selectSCATCD.length() > 0 && item.getName().equals(selectSCATCD)){
                category.setSubName(item.getDispName());
            }
            category.setName(item.getName());
            category.setDipName(item.getDispName());
            category.setCount(item.getCount());
            // 카테고리 리스트 Depth1
            ArrayList<SearchResultCategoryDepth> resultFcat = new ArrayList<>();
            for (Depth fcatItem : fcat) {
                SearchResultCategoryDepth categoryDepth = new SearchResultCategoryDepth();
                // fcat names split as first^second: the first part must equal the top category's
                // name and the second part keys the next level, so each name needs a ^.
                String[] result = fcatItem.getName().split(splitCode);
                // 카테고리 첫번째 키 -> 카테고리 key 와 비교하고 같을 경우
                if(item.getName().equals(result[0])) {
                    // Unlike options, the full fcat name is kept, not just the part after ^.
                    categoryDepth.setName(fcatItem.getName());
                    // Breadcrumb label such as "M > F" built from the two display names.
                    categoryDepth.setSelectedName(item.getDispName() + " > " + fcatItem.getDispName());
                    categoryDepth.setDipName(fcatItem.getDispName());
                    categoryDepth.setCount(fcatItem.getCount());

                    // 카테고리 리스트 Depth2
                    ArrayList<SearchResultCategoryDepth2> resultSixcat = new ArrayList<>();
                    for (Depth sixcatItem : sixcat) {
                        SearchResultCategoryDepth2 categoryDepth2 = new SearchResultCategoryDepth2();
                        // sixcat names are matched on their second segment alone against this fcat
                        // entry's second segment; e.g. fcat A^B takes any sixcat x^B whatever x
                        // is, so each sixcat name needs at least two parts.
                        String[] result2 = sixcatItem.getName().split(splitCode);

                        // sixcatItem의 key값과 비교하고 맞을 경우
                        if(result[1].equals(result2[1])) {
                            categoryDepth2.setName(sixcatItem.getName());
                            // Three-level breadcrumb "M > F > S" from the display names of all
                            // three levels.
                            categoryDepth2.setSelectedName(item.getDispName() + " > " + fcatItem.getDispName() + " > " + sixcatItem.getDispName());
                            categoryDepth2.setDipName(sixcatItem.getDispName());
                            categoryDepth2.setCount(sixcatItem.getCount());
                            resultSixcat.add(categoryDepth2);
                        }
                    }
                    categoryDepth.setDepth2List(resultSixcat);
                    resultFcat.add(categoryDepth);
                }
            }
            category.setDepthList(resultFcat);

            resultMcat.add(category);
        }
        return resultMcat;
    }

    /**
     * 5분류 리스트 가져오기 (행사보기)
     */
    public ArrayList<SearchResultCategory> getEventCategoryList(List<Depth> mcat, String selectSCATCD) {
        // Created before the null check, so a null mcat returns an empty list, not null as in
        // getCategoryList.
        ArrayList<SearchResultCategory> resultMcat = new ArrayList<>();

        // 카테고리 아이템이 전부 없을때
        if (mcat == null) {
            return resultMcat;
        }

        // Top level only; no fcat or sixcat nesting is built here.
        for(Depth item : mcat) {
            SearchResultCategory category = new SearchResultCategory();
            if(selectSCATCD != null && selectSCATCD.length() > 0 && item.getName().equals(selectSCATCD)){
                category.setSubName(item.getDispName());
            }
            category.setName(item.getName());
            category.setDipName(item.getDispName());
            category.setCount(item.getCount());
            resultMcat.add(category);
        }
        return resultMcat;
    }

    /**
     * 브랜드 전체 가져오기
     */
    public BrandModel getBrandModel(List<Depth> brand, List<Depth> brandGlbl) {
        // Both brand lists must be present, otherwise null, even though getBrandList itself
        // accepts null.
        if(brand == null || brandGlbl == null) {
            return null;
        }

        BrandModel brandModel = new BrandModel();
        brandModel.setBrand(getBrandList(brand));
        brandModel.setBrandGlbl(getBrandList(brandGlbl));
        return brandModel;
    }

    /**
     * One SearchResultBrandList per Depth, copying name, display name and count in input order;
     * null gives an empty list.
     */
    public List<SearchResultBrandList> getBrandList(List<Depth> item) {
        List<SearchResultBrandList> brandList = new ArrayList<>();
        if(item == null) {
            return brandList;
        }

        for(Depth data : item) {
            brandList.add(new SearchResultBrandList(data.getName(), data.getDispName(), data.getCount()));
        }
        return brandList;
    }

    /**
     * Pairs genderName[i] with genderCode[i], so genderName is expected to hold at most four names
     * in genderCode's order. The name goes where getFiveList puts getComCdTrns and the code where
     * it puts getComCd; the other three fields are empty strings.
     */
    public List<SearchResultFive> getGenderList(String[] genderName) {
        List<SearchResultFive> genderList = new ArrayList<>();
        for(int i = 0; i < genderName.length; i++) {
            genderList.add(new SearchResultFive(genderName[i], "", "", genderCode[i], ""));
        }
        return genderList;
    }

    /**
     * One SearchResultFive per filter item, copying its five fields in constructor order; null
     * gives an empty list.
     */
    public List<SearchResultFive> getFiveList(List<FilterItemTypeFive> item) {
        List<SearchResultFive> fiveList = new ArrayList<>();
        if(item == null) {
            return fiveList;
        }
        for(FilterItemTypeFive fiveItem : item) {
            fiveList.add(new SearchResultFive(fiveItem.getComCdTrns(), fiveItem.getComGrpCd(), fiveItem.getDtlAplyStrtDtime(), fiveItem.getComCd(), fiveItem.getComGrpCdTrns()));
        }
        return fiveList;
    }

    /**
     * Same as getFiveList with a sixth field, getCdDesc, in third position; null gives an empty
     * list.
     */
    public List<SearchResultSix> getSixList(List<FilterItemTypeSix> item) {
        List<SearchResultSix> sixList = new ArrayList<>();
        if(item == null) {
            return sixList;
        }
        for(FilterItemTypeSix sixItem : item) {
            sixList.add(new SearchResultSix(sixItem.getComCdTrns(), sixItem.getComGrpCd(), sixItem.getCdDesc(), sixItem.getDtlAplyStrtDtime(), sixItem.getComCd(), sixItem.getComGrpCdTrns()));
        }
        return sixList;
    }
}
