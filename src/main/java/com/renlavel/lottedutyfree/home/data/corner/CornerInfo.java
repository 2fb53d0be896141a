/*
 * Holds the corner numbers for one language, one string per JSON key, as Gson fills them from the
 * object that a LangSet stores under a language code. Values stay raw strings with no parsing or
 * checks, so a missing key leaves its field null and the matching getter returns null. Java field
 * names follow two styles, camelCase and the JSON key spelled out, and in a few places the field
 * name differs from its key. The @SerializedName string, not the field or getter name, decides
 * which JSON value a member carries. Gson writes the fields by reflection, so the setters matter
 * only to code that builds an instance by hand.
 */
package com.renlavel.lottedutyfree.home.data.corner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CornerInfo {
    @Expose
    @SerializedName("affil_banner_bottom_corner_no")
    private String affilBannerBottomCornerNo;
    @Expose
    @SerializedName("affil_banner_fix_corner_no")
    private String affilBannerFixCornerNo;
    @Expose
    @SerializedName("benefits_corner_no")
    private String benefitsCornerNo;
    @Expose
    @SerializedName("benefits_marketing_corner_no")
    private String benefitsMarketingCornerNo;
    @Expose
    @SerializedName("best_corner_no")
    private String bestCornerNo;
    /**
     * This field is filled from the big_banner_corner_no key even though its name and getter say
     * otherwise. Code that wants the big banner corner must call getDalbeTixCornerNo.
     */
    @Expose
    @SerializedName("big_banner_corner_no")
    private String dalbeTixCornerNo;
    @Expose
    @SerializedName("brand_new_store_corner_no")
    private String brandNewStoreCornerNo;
    /**
     * The 1st and 2nd brand promo banners come from two separate keys, so either can be present
     * while the other stays null.
     */
    @Expose
    @SerializedName("brand_promo_banner_1st_corner_no")
    private String brandPromoBanner1stCornerNo;
    @Expose
    @SerializedName("brand_promo_banner_2nd_corner_no")
    private String brandPromoBanner2ndCornerNo;
    @Expose
    @SerializedName("category_brand_marketing_banner_corner_no")
    private String categoryBrandMarketingBannerCornerNo;
    /**
     * The field is spelled like its JSON key, but its getter and setter use camelCase names, so
     * search by the key when tracing where the value is read.
     */
    @Expose
    @SerializedName("category_together_app_banner_corner_no")
    private String category_together_app_banner_corner_no;
    @Expose
    @SerializedName("common_upper_banner_corner_no")
    private String commonUpperBannerCornerNo;
    @Expose
    @SerializedName("excul_promo_banner_corner_no")
    private String exculPromoBannerCornerNo;
    /**
     * Filled from main_fav_corner_no, not from a key containing fab, so getFabCornerNo returns the
     * main_fav value. The fab_layout key below fills a separate field.
     */
    @Expose
    @SerializedName("main_fav_corner_no")
    private String fabCornerNo;
    @Expose
    @SerializedName("fab_layout_banner_corner_no")
    private String fab_layout_banner_corner_no;
    @Expose
    @SerializedName("keyboard_banner_corner_no")
    private String keyboard_banner_corner_no;
    /**
     * Distinct from both benefits_corner_no and benefits_marketing_corner_no; the three keys fill
     * three separate fields.
     */
    @Expose
    @SerializedName("main_benefits_marketing_banner_corner_no")
    private String mainBenefitsMarketingBannerCornerNo;
    @Expose
    @SerializedName("main_disp_popup_corner_no")
    private String mainDispPopupCornerNo;
    @Expose
    @SerializedName("main_event_banner_1_corner_no")
    private String mainEventBanner1CornerNo;
    @Expose
    @SerializedName("main_event_banner_2_corner_no")
    private String mainEventBanner2CornerNo;
    /**
     * Read and written through getMainPopupMemberCornerNo and setMainPopupMemberCornerNo, whose
     * names drop the snake_case form of the field.
     */
    @Expose
    @SerializedName("main_popup_member_corner_no")
    private String main_popup_member_corner_no;
    /**
     * Exposed as getSsoBannerCornerNo and setSsoBannerCornerNo, which leave out the main prefix
     * that the JSON key carries.
     */
    @Expose
    @SerializedName("main_sso_banner_corner_no")
    private String main_sso_banner_corner_no;
    /**
     * brand_new_store_corner_no and more_brand_new_store_corner_no are two separate keys and
     * fields, so filling one never fills the other.
     */
    @Expose
    @SerializedName("more_brand_new_store_corner_no")
    private String more_brand_new_store_corner_no;
    @Expose
    @SerializedName("personal_recomm_prd_corner_no")
    private String personalRecommPrdCornerNo;
    /**
     * personal_recomm_prd_corner_no and this product_detail key are distinct, and each getter
     * returns only its own value.
     */
    @Expose
    @SerializedName("product_detail_personal_recomm_prd_corner_no")
    private String product_detail_personal_recomm_prd_corner_no;
    @Expose
    @SerializedName("recent_related_prd_corner_no")
    private String recent_related_prd_corner_no;
    @Expose
    @SerializedName("shortcut_corner_no")
    private String shortcutCornerNo;
    @Expose
    @SerializedName("store_banner_corner_no")
    private String storeBannerCornerNo;
    @Expose
    @SerializedName("bradaro_corner_no")
    private String bradaroCornerNo;
    @Expose
    @SerializedName("today_special_corner_no")
    private String todaySpecialCornerNo;
    @Expose
    @SerializedName("tripplus_banner_corner_no")
    private String tripplus_banner_corner_no;
    @Expose
    @SerializedName("triptalk_banner_corner_no")
    private String triptalk_banner_corner_no;

    /**
     * Each getter returns its field unchanged, with no default put in its place, so callers must
     * handle null for any corner the server did not send.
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
     * Returns the value of the big_banner_corner_no key.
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

    public String getCategoryBrandMarketingBannerCornerNo() {
        return categoryBrandMarketingBannerCornerNo;
    }

    /**
     * Returns the category_together_app_banner_corner_no value despite the camelCase method name.
     */
    public String getCategoryTogetherAppBannerCornerNo() {
        return category_together_app_banner_corner_no;
    }

    public String getCommonUpperBannerCornerNo() {
        return commonUpperBannerCornerNo;
    }

    public String getExculPromoBannerCornerNo() {
        return exculPromoBannerCornerNo;
    }

    /**
     * Returns the main_fav_corner_no value.
     */
    public String getFabCornerNo() {
        return fabCornerNo;
    }

    /**
     * Here the getter keeps the snake_case field name, so accessor style differs from field to
     * field and cannot be predicted from the key alone.
     */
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

    public String getMainPopupMemberCornerNo() {
        return main_popup_member_corner_no;
    }

    public String getMore_brand_new_store_corner_no() {
        return more_brand_new_store_corner_no;
    }

    public String getPersonalRecommPrdCornerNo() {
        return personalRecommPrdCornerNo;
    }

    public String getProduct_detail_personal_recomm_prd_corner_no() {
        return product_detail_personal_recomm_prd_corner_no;
    }

    public String getRecent_related_prd_corner_no() {
        return recent_related_prd_corner_no;
    }

    public String getShortcutCornerNo() {
        return shortcutCornerNo;
    }

    /**
     * Returns the main_sso_banner_corner_no value.
     */
    public String getSsoBannerCornerNo() {
        return main_sso_banner_corner_no;
    }

    public String getStoreBannerCornerNo() {
        return storeBannerCornerNo;
    }

    public String getBradaroCornerNo() {
        return bradaroCornerNo;
    }

    public String getTodaySpecialCornerNo() {
        return todaySpecialCornerNo;
    }

    public String getTripplus_banner_corner_no() {
        return tripplus_banner_corner_no;
    }

    public String getTriptalk_banner_corner_no() {
        return triptalk_banner_corner_no;
    }

    /**
     * Each setter overwrites its field with the argument as given, null included, with no trimming
     * or validation.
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
     * Writes the field that Gson fills from big_banner_corner_no. A value set here is what
     * getDalbeTixCornerNo returns and what Gson writes under that key when serializing.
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

    public void setCategoryBrandMarketingBannerCornerNo(String categoryBrandMarketingBannerCornerNo) {
        this.categoryBrandMarketingBannerCornerNo = categoryBrandMarketingBannerCornerNo;
    }

    /**
     * Stores the category_together_app_banner_corner_no value behind a camelCase method name.
     */
    public void setCategoryTogetherAppBannerCornerNo(String category_together_app_banner_corner_no) {
        this.category_together_app_banner_corner_no = category_together_app_banner_corner_no;
    }

    public void setCommonUpperBannerCornerNo(String commonUpperBannerCornerNo) {
        this.commonUpperBannerCornerNo = commonUpperBannerCornerNo;
    }

    public void setExculPromoBannerCornerNo(String exculPromoBannerCornerNo) {
        this.exculPromoBannerCornerNo = exculPromoBannerCornerNo;
    }

    /**
     * Stores the value that belongs to the main_fav_corner_no key.
     */
    public void setFabCornerNo(String fabCornerNo) {
        this.fabCornerNo = fabCornerNo;
    }

    public void setFab_layout_banner_corner_no(String fab_layout_banner_corner_no) {
        this.fab_layout_banner_corner_no = fab_layout_banner_corner_no;
    }

    public void setKeyboard_banner_corner_no(String keyboard_banner_corner_no) {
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

    public void setMainPopupMemberCornerNo(String main_popup_member_corner_no) {
        this.main_popup_member_corner_no = main_popup_member_corner_no;
    }

    public void setMore_brand_new_store_corner_no(String more_brand_new_store_corner_no) {
        this.more_brand_new_store_corner_no = more_brand_new_store_corner_no;
    }

    public void setPersonalRecommPrdCornerNo(String personalRecommPrdCornerNo) {
        this.personalRecommPrdCornerNo = personalRecommPrdCornerNo;
    }

    public void setProduct_detail_personal_recomm_prd_corner_no(String product_detail_personal_recomm_prd_corner_no) {
        this.product_detail_personal_recomm_prd_corner_no = product_detail_personal_recomm_prd_corner_no;
    }

    public void setRecent_related_prd_corner_no(String recent_related_prd_corner_no) {
        this.recent_related_prd_corner_no = recent_related_prd_corner_no;
    }

    public void setShortcutCornerNo(String shortcutCornerNo) {
        this.shortcutCornerNo = shortcutCornerNo;
    }

    /**
     * Stores the main_sso_banner_corner_no value, which getSsoBannerCornerNo reads back.
     */
    public void setSsoBannerCornerNo(String main_sso_banner_corner_no) {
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

    public void setTripplus_banner_corner_no(String tripplus_banner_corner_no) {
        this.tripplus_banner_corner_no = tripplus_banner_corner_no;
    }
}
