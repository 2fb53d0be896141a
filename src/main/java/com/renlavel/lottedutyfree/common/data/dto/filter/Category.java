package com.renlavel.lottedutyfree.common.data.dto.filter;

/**
 * 카테고리 필터링 dto 클래스
 * Object of beans
 */
public class Category {

    /**
     * categoryCnt : 15
     * categoryNm : film
     * categoryNo : B0000
     */

    //Category
    public int categoryCnt;
    public String categoryNm;
    public String categoryNo;

    // DisplayName
    public String dispShopNo;
    public String dispShopNm;

    // Top Category
    public String catCd;
    public String catNm;
    public String iconClsNm;

    /**
     * Leaves every String field null and categoryCnt at 0.
     */
    public Category(){}

    /**
     * Get display name
     * dispShopNm, categoryNm, catNm 순으로 비어있지 않은 값을 반환
     */
    public String getDisplayName() {
        // Display Name
        if (dispShopNm != null && !dispShopNm.isEmpty()) {
            return dispShopNm;
        }
        // Category Name
        if (categoryNm != null && !categoryNm.isEmpty()) {
            return categoryNm;
        }
        // Top Category Name
        if (catNm != null && !catNm.isEmpty()) {
            return catNm;
        }
        // Never returns null: yields an empty string when all three names are null or empty.
        return "";
    }

    /**
     * Fills only the display pair; the category and top-category fields stay null.
     */
    public Category(String dispShopNo, String dispShopNm) {
        this.dispShopNo = dispShopNo;
        this.dispShopNm = dispShopNm;
    }

    /**
     * Argument order is name, number, count, unlike the two-argument form, which takes the number
     * first.
     */
    public Category(String categoryNm, String categoryNo, int categoryCnt) {
        this.categoryNm = categoryNm;
        this.categoryNo = categoryNo;
        this.categoryCnt = categoryCnt;
    }
}
