/*
 * Holds one category entry, filled either from the display shop pair or from the category name,
 * number and count constructors; getDisplayName returns whichever of the three name fields is set.
 */
package com.renlavel.lottedutyfree.common.data.filter;

public class Category {

    public String dispShopNo;
    public String dispShopNm;
    public int categoryCnt; //          	카테고리 상품 수
    public String categoryNm;
    public String categoryNo;
    public String iconClsNm;

    public String catNm;
    public String catCd;
    public Category() {
    }

    // dispShopNm, categoryNm, catNm 순으로 비어있지 않은 이름을 반환한다.
    public String getDisplayName() {
        // An empty string counts as unset, so dispShopNm "" with categoryNm "Bags" yields "Bags";
        // when all three names are null or empty the result is "", never null.
        if (dispShopNm != null && !dispShopNm.isEmpty()) {
            return dispShopNm;
        } else if (categoryNm != null && !categoryNm.isEmpty()) {
            return categoryNm;
        } else if (catNm != null && !catNm.isEmpty()) {
            return catNm;
        } else {
            return "";
        }
    }

    public Category(String dispShopNo, String dispShopNm) {
        this.dispShopNo = dispShopNo;
        this.dispShopNm = dispShopNm;
    }

    public Category(String categoryNm, String categoryNo, int categoryCnt) {
        this.categoryNm = categoryNm;
        this.categoryNo = categoryNo;
        this.categoryCnt = categoryCnt;
    }
}
