/*
 * Maps a JSON object of corner numbers onto private String fields through Gson, one field per
 * screen area, each bound to a snake_case key by @SerializedName and included by @Expose. Gson
 * fills the object and callers read it back through the getters, while the setters let code build
 * or patch one by hand. No field has a default value, so any key the JSON leaves out reads back as
 * null. @Nullable marks some fields and accessors for lint and Kotlin callers, but nothing here
 * checks it at run time.
 */
package com.renlavel.lottedutyfree.common.data.dto.corner;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CornerInfo {
    @Expose // 여행혜택 하단 어필배너
    @SerializedName("affil_banner_bottom_corner_no")
    @Nullable
    private String affilBannerBottomCornerNo;

    @Expose
    @SerializedName("affil_banner_fix_corner_no") // 여행혜택 상단 어필배너
    @Nullable
    private String affilBannerFixCornerNo;

    @Expose
    @SerializedName("benefits_corner_no") // 멤버십 - "멤버십카드"의 멤버십혜택 배너
    private String benefitsCornerNo;

    @Expose
    @SerializedName("benefits_marketing_corner_no") // 멤버십 - 하단 마케팅 배너
    private String benefitsMarketingCornerNo;

    @Expose
    @SerializedName("best_corner_no")
    private String bestCornerNo;

    @Expose
    @SerializedName("big_banner_corner_no") // 면세점 카테고리영역 - Big배너영역
    private String dalbeTixCornerNo;

    @Expose
    @SerializedName("brand_new_store_corner_no") // 면세점 카테고리영역 -  브랜드신규영역
    private String brandNewStoreCornerNo;

    @Expose
    @SerializedName("brand_promo_banner_1st_corner_no") // 면세점 카테고리영역 -  브랜드소개행사배너 (1행)
    private String brandPromoBanner1stCornerNo;

    @Expose
    @SerializedName("brand_promo_banner_2nd_corner_no") // 면세점 카테고리영역 - 브랜드소개행사배너 (2행)
    private String brandPromoBanner2ndCornerNo;

    @Expose
    @SerializedName("category_brand_marketing_banner_corner_no")
    @Nullable
    private String categoryBrandMarketingBannerCornerNo;

    /**
     * The field keeps its snake_case name, but its accessors are
     * getCategoryTogetherAppBannerCornerNo and setCategoryTogetherAppBannerCornerNo, so search by
     * those when tracing where it is used.
     */
    @Expose
    @SerializedName("category_together_app_banner_corner_no")
    @Nullable
    private String category_together_app_banner_corner_no;

    @Expose
    @SerializedName("common_upper_banner_corner_no") // 메인 - 최상단 배너영역
    private String commonUpperBannerCornerNo;

    @Expose
    @SerializedName("excul_promo_banner_corner_no")
    private String exculPromoBannerCornerNo;

    /**
     * Bound to the key main_fav_corner_no rather than a key matching the field name, and read
     * through getFabCornerNo.
     */
    @Expose
    @SerializedName("main_fav_corner_no")
    @Nullable
    private String fabCornerNo;

    @Expose
    @SerializedName("fab_layout_banner_corner_no")
    @Nullable
    private String fab_layout_banner_corner_no;

    @Expose
    @SerializedName("keyboard_banner_corner_no")
    @Nullable
    private String keyboard_banner_corner_no;

    @SerializedName("main_benefits_marketing_banner_corner_no") // 여행혜택 - 하단 마케팅 배너 코너번호
    @Expose
    private String mainBenefitsMarketingBannerCornerNo;

    @SerializedName("main_disp_popup_corner_no") // 메인영역 - 팝업창영역
    @Expose
    private String mainDispPopupCornerNo;

    @SerializedName("main_event_banner_1_corner_no") // 메인 이벤트 배너1
    @Expose
    private String mainEventBanner1CornerNo;

    @SerializedName("main_event_banner_2_corner_no") // 메인 이벤트 배너2
    @Expose
    private String mainEventBanner2CornerNo;

    /**
     * Reached through getMainPopupMemberCornerNo and setMainPopupMemberCornerNo, not through
     * accessors named after the field.
     */
    @Expose
    @SerializedName("main_popup_member_corner_no")
    @Nullable
    private String main_popup_member_corner_no;

    @SerializedName("more_brand_new_store_corner_no")// 면세점 카테고리영역 - 더 많은 브랜드신규영역 배너코너번호
    @Nullable
    @Expose
    private String more_brand_new_store_corner_no;

    @SerializedName("personal_recomm_prd_corner_no") // 개인화 상품 추천 코너번호
    @Expose
    private String personalRecommPrdCornerNo;

    @Expose
    @SerializedName("product_detail_personal_recomm_prd_corner_no")
    @Nullable
    private String product_detail_personal_recomm_prd_corner_no;

    @Expose
    @SerializedName("recent_related_prd_corner_no")
    @Nullable
    private String recent_related_prd_corner_no;//상품상세 하단 최근 본 상품 코너 번호

    /**
     * Read as shortcut_corner_no; like the fields around it, it gets no value unless that exact
     * key is present in the JSON.
     */
    @SerializedName("shortcut_corner_no") // 메인 단축아이콘 영역
    @Expose
    private String shortcutCornerNo;

    /**
     * Exposed as getSsoBannerCornerNo and setSsoBannerCornerNo, while the JSON key stays
     * main_sso_banner_corner_no.
     */
    @Expose
    @SerializedName("main_sso_banner_corner_no")
    @Nullable
    private String main_sso_banner_corner_no;

    @Expose
    @SerializedName("store_banner_corner_no") // 면세점 카테고리영역 - 매장운영안내배너
    private String storeBannerCornerNo;

    @SerializedName("bradaro_corner_no") // 메인 타임세일 영역
    @Expose
    private String bradaroCornerNo;

    @SerializedName("today_special_corner_no")
    @Expose
    private String todaySpecialCornerNo;

    @Expose
    @SerializedName("tripplus_banner_corner_no")
    @Nullable
    private String tripplus_banner_corner_no;

    /**
     * Getters return the stored reference directly with no fallback, so each yields null until
     * Gson or a setter supplies a value.
     */
    public String getAffilBannerBottomCornerNo() {
        return affilBannerBottomCornerNo;
    }

    public String getAffilBannerFixCornerNo() {
        return affilBannerFixCornerNo;
    }

    public String getBenefitsCornerNo() {
        return benefitsCornerNo;
    }

    public String getBenefitsMarketingCornerNo() {
        return benefitsMarketingCornerNo;
    }

    public String getBestCornerNo() {
        return bestCornerNo;
    }

    /**
     * Returns the value Gson read from big_banner_corner_no.
     */
    public String getDalbeTixCornerNo() {
        return dalbeTixCornerNo;
    }

    public String getBrandNewStoreCornerNo() {
        return brandNewStoreCornerNo;
    }

    public String getBrandPromoBanner1stCornerNo() {
        return brandPromoBanner1stCornerNo;
    }

    public String getBrandPromoBanner2ndCornerNo() {
        return brandPromoBanner2ndCornerNo;
    }

    /**
     * A compact one-line getter; like the rest it returns the field unchanged, which is null when
     * the key was absent.
     */
    @Nullable
    public String getCategoryBrandMarketingBannerCornerNo(){return categoryBrandMarketingBannerCornerNo;}

    @Nullable
    public String getCategoryTogetherAppBannerCornerNo(){ return category_together_app_banner_corner_no;}

    public String getCommonUpperBannerCornerNo() {
        return commonUpperBannerCornerNo;
    }

    public String getExculPromoBannerCornerNo() {
        return exculPromoBannerCornerNo;
    }

    /**
     * Returns the value read from main_fav_corner_no.
     */
    @Nullable
    public String getFabCornerNo(){return fabCornerNo;}

    @Nullable
    public String getFab_layout_banner_corner_no() {
        return fab_layout_banner_corner_no;
    }

    public String getKeyboard_banner_corner_no() {
        return keyboard_banner_corner_no;
    }

    public String getMainBenefitsMarketingBannerCornerNo() {
        return mainBenefitsMarketingBannerCornerNo;
    }

    public String getMainDispPopupCornerNo() {
        return mainDispPopupCornerNo;
    }

    public String getMainEventBanner1CornerNo() {
        return mainEventBanner1CornerNo;
    }

    public String getMainEventBanner2CornerNo() {
        return mainEventBanner2CornerNo;
    }

    /**
     * Camel-case accessor for the snake_case field main_popup_member_corner_no.
     */
    @Nullable
    public String getMainPopupMemberCornerNo() {
        return main_popup_member_corner_no;
    }

    @Nullable
    public String getMore_brand_new_store_corner_no() {
        return more_brand_new_store_corner_no;
    }

    public String getPersonalRecommPrdCornerNo() {
        return personalRecommPrdCornerNo;
    }

    @Nullable
    public String getProduct_detail_personal_recomm_prd_corner_no() {
        return product_detail_personal_recomm_prd_corner_no;
    }

    @Nullable
    public String getRecent_related_prd_corner_no() {
        return recent_related_prd_corner_no;
    }

    public String getShortcutCornerNo() {
        return shortcutCornerNo;
    }

    /**
     * Returns main_sso_banner_corner_no, which is null when that key is absent.
     */
    public String getSsoBannerCornerNo(){
        return main_sso_banner_corner_no;
    }

    public String getStoreBannerCornerNo() {
        return storeBannerCornerNo;
    }

    public String getBradaroCornerNo() {
        return bradaroCornerNo;
    }

    /**
     * Returns the value read from today_special_corner_no, or null when the response left it out.
     */
    public String getTodaySpecialCornerNo() {
        return todaySpecialCornerNo;
    }

    @Nullable
    public String getTripplus_banner_corner_no() {
        return tripplus_banner_corner_no;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks.
     */
    public void setAffilBannerBottomCornerNo(String affilBannerBottomCornerNo) {
        this.affilBannerBottomCornerNo = affilBannerBottomCornerNo;
    }

    public void setAffilBannerFixCornerNo(String affilBannerFixCornerNo) {
        this.affilBannerFixCornerNo = affilBannerFixCornerNo;
    }

    public void setBenefitsCornerNo(String benefitsCornerNo) {
        this.benefitsCornerNo = benefitsCornerNo;
    }

    public void setBenefitsMarketingCornerNo(String benefitsMarketingCornerNo) {
        this.benefitsMarketingCornerNo = benefitsMarketingCornerNo;
    }

    public void setBestCornerNo(String bestCornerNo) {
        this.bestCornerNo = bestCornerNo;
    }

    /**
     * Writes the field that Gson fills from big_banner_corner_no, so a value set here is what
     * getDalbeTixCornerNo returns.
     */
    public void setDalbeTixCornerNo(String dalbeTixCornerNo) {
        this.dalbeTixCornerNo = dalbeTixCornerNo;
    }

    public void setBrandNewStoreCornerNo(String brandNewStoreCornerNo) {
        this.brandNewStoreCornerNo = brandNewStoreCornerNo;
    }

    public void setBrandPromoBanner1stCornerNo(String brandPromoBanner1stCornerNo) {
        this.brandPromoBanner1stCornerNo = brandPromoBanner1stCornerNo;
    }

    public void setBrandPromoBanner2ndCornerNo(String brandPromoBanner2ndCornerNo) {
        this.brandPromoBanner2ndCornerNo = brandPromoBanner2ndCornerNo;
    }

    public void setCategoryBrandMarketingBannerCornerNo(@Nullable String categoryBrandMarketingBannerCornerNo) {
        this.categoryBrandMarketingBannerCornerNo = categoryBrandMarketingBannerCornerNo;
    }

    /**
     * Writes category_together_app_banner_corner_no, the field read by
     * getCategoryTogetherAppBannerCornerNo.
     */
    public void setCategoryTogetherAppBannerCornerNo(@Nullable String category_together_app_banner_corner_no){this.category_together_app_banner_corner_no = category_together_app_banner_corner_no;}

    public void setCommonUpperBannerCornerNo(String commonUpperBannerCornerNo) {
        this.commonUpperBannerCornerNo = commonUpperBannerCornerNo;
    }

    public void setExculPromoBannerCornerNo(String exculPromoBannerCornerNo) {
        this.exculPromoBannerCornerNo = exculPromoBannerCornerNo;
    }

    /**
     * Sets the field that Gson would otherwise fill from main_fav_corner_no.
     */
    public void setFabCornerNo(@Nullable String fabCornerNo) {
        this.fabCornerNo = fabCornerNo;
    }

    public void setFab_layout_banner_corner_no(@Nullable String fab_layout_banner_corner_no) {
        this.fab_layout_banner_corner_no = fab_layout_banner_corner_no;
    }

    public void setKeyboard_banner_corner_no(@Nullable String keyboard_banner_corner_no) {
        this.keyboard_banner_corner_no = keyboard_banner_corner_no;
    }

    public void setMainBenefitsMarketingBannerCornerNo(String mainBenefitsMarketingBannerCornerNo) {
        this.mainBenefitsMarketingBannerCornerNo = mainBenefitsMarketingBannerCornerNo;
    }

    public void setMainDispPopupCornerNo(String mainDispPopupCornerNo) {
        this.mainDispPopupCornerNo = mainDispPopupCornerNo;
    }

    public void setMainEventBanner1CornerNo(String mainEventBanner1CornerNo) {
        this.mainEventBanner1CornerNo = mainEventBanner1CornerNo;
    }

    public void setMainEventBanner2CornerNo(String mainEventBanner2CornerNo) {
        this.mainEventBanner2CornerNo = mainEventBanner2CornerNo;
    }

    /**
     * Sets main_popup_member_corner_no, which getMainPopupMemberCornerNo returns.
     */
    public void setMainPopupMemberCornerNo(@Nullable String main_popup_member_corner_no) {
        this.main_popup_member_corner_no = main_popup_member_corner_no;
    }

    public void setMore_brand_new_store_corner_no(@Nullable String more_brand_new_store_corner_no) {
        this.more_brand_new_store_corner_no = more_brand_new_store_corner_no;
    }

    public void setPersonalRecommPrdCornerNo(String personalRecommPrdCornerNo) {
        this.personalRecommPrdCornerNo = personalRecommPrdCornerNo;
    }

    public void setProduct_detail_personal_recomm_prd_corner_no(@Nullable String product_detail_personal_recomm_prd_corner_no) {
        this.product_detail_personal_recomm_prd_corner_no = product_detail_personal_recomm_prd_corner_no;
    }

    public void setRecent_related_prd_corner_no(@Nullable String recent_related_prd_corner_no) {
        this.recent_related_prd_corner_no = recent_related_prd_corner_no;
    }

    public void setShortcutCornerNo(String shortcutCornerNo) {
        this.shortcutCornerNo = shortcutCornerNo;
    }

    /**
     * Sets main_sso_banner_corner_no under the shorter accessor name; getSsoBannerCornerNo reads
     * it back.
     */
    public void setSsoBannerCornerNo(@Nullable String main_sso_banner_corner_no){
        this.main_sso_banner_corner_no = main_sso_banner_corner_no;
    }

    public void setStoreBannerCornerNo(String storeBannerCornerNo) {
        this.storeBannerCornerNo = storeBannerCornerNo;
    }

    public void setBradaroCornerNo(String bradaroCornerNo) {
        this.bradaroCornerNo = bradaroCornerNo;
    }

    public void setTodaySpecialCornerNo(String todaySpecialCornerNo) {
        this.todaySpecialCornerNo = todaySpecialCornerNo;
    }

    /**
     * Replaces any value Gson read from tripplus_banner_corner_no; passing null clears it.
     */
    public void setTripplus_banner_corner_no(@Nullable String tripplus_banner_corner_no) {
        this.tripplus_banner_corner_no = tripplus_banner_corner_no;
    }

}
