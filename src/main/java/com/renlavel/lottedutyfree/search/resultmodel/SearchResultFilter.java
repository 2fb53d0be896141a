/*
 * Gson model for the filter block of a search response. Each field is bound to an upper-case JSON
 * key through @SerializedName and reached through a plain getter and setter pair. The category,
 * brand and option-attribute groups decode into single nested objects. The code-keyed groups
 * decode into lists whose element type comes from the field's generic type. The two inner classes
 * add one more level, so option-attribute lists sit under ProductOptAttr1.POADepth1 and
 * ProductOptAttr2.POADepth2. Nothing is computed or checked, and any key missing from the response
 * leaves its field null.
 */
package com.renlavel.lottedutyfree.search.resultmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.search.resultmodel.filter.Brand;
import com.renlavel.lottedutyfree.search.resultmodel.filter.BrandGLBL;
import com.renlavel.lottedutyfree.search.resultmodel.filter.Category;
import com.renlavel.lottedutyfree.search.resultmodel.filter.Category2;
import com.renlavel.lottedutyfree.search.resultmodel.filter.Category3;
import com.renlavel.lottedutyfree.search.result.filter.data.FilterItemTypeFive;
import com.renlavel.lottedutyfree.search.resultmodel.filter.FilterItemTypeSix;
import com.renlavel.lottedutyfree.search.result.filter.data.PoaDepth;

import java.util.List;

public class SearchResultFilter {
    /**
     * The three category levels come from separate keys, Category, Category2 and Category3, each
     * with its own type, rather than from one nested tree.
     */
    @SerializedName("Category")
    @Expose
    private Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @SerializedName("Category2")
    @Expose
    private Category2 category2;

    public Category2 getCategory2() {
        return category2;
    }

    public void setCategory2(Category2 category2) {
        this.category2 = category2;
    }

    @SerializedName("Category3")
    @Expose
    private Category3 category3;

    public Category3 getCategory3() {
        return category3;
    }

    public void setCategory3(Category3 category3) {
        this.category3 = category3;
    }

    @SerializedName("Brand")
    @Expose
    private Brand brand;

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * BrandGLBL is read from its own key alongside Brand; the two are independent, and either may
     * be null.
     */
    @SerializedName("BrandGLBL")
    @Expose
    private BrandGLBL brandGLBL;

    public BrandGLBL getBrandGLBL() {
        return brandGLBL;
    }

    public void setBrandGLBL(BrandGLBL brandGLBL) {
        this.brandGLBL = brandGLBL;
    }

    /**
     * PRC_RNG_CD, FVR_COM_FLTR_CD and PRD_ATTR_COM_FLTR_CD hold FilterItemTypeFive items, while
     * the other code lists hold FilterItemTypeSix. Gson picks the element class from this declared
     * generic type, so changing it changes how each array entry is parsed.
     */
    @SerializedName("PRC_RNG_CD")
    @Expose
    private List<FilterItemTypeFive> prcRngCDList;

    public List<FilterItemTypeFive> getPrcRngCDList() {
        return prcRngCDList;
    }

    public void setPrcRngCDList(List<FilterItemTypeFive> prcRngCDList) {
        this.prcRngCDList = prcRngCDList;
    }
    /**
     * The JSON key is spelled RNG while the field and accessors use Rgn. Only the annotation value
     * decides which key is matched, so renaming the Java members does not affect parsing.
     */
    @SerializedName("SVMN_USE_RT_RNG_CD")
    @Expose
    private List<FilterItemTypeSix> svmnUseRtRgnCDList;

    public List<FilterItemTypeSix> getSvmnUseRtRgnCDList() {
        return svmnUseRtRgnCDList;
    }

    public void setSvmnUseRtRgnCDList(List<FilterItemTypeSix> svmnUseRtRgnCDList) {
        this.svmnUseRtRgnCDList = svmnUseRtRgnCDList;
    }
    @SerializedName("FVR_COM_FLTR_CD")
    @Expose
    private List<FilterItemTypeFive> fvrComFltrCDList;

    public List<FilterItemTypeFive> getFvrComFltrCDList() {
        return fvrComFltrCDList;
    }

    public void setFvrComFltrCDList(List<FilterItemTypeFive> fvrComFltrCDList) {
        this.fvrComFltrCDList = fvrComFltrCDList;
    }

    @SerializedName("PRD_ATTR_COM_FLTR_CD")
    @Expose
    private List<FilterItemTypeFive> prdAttrComFltrCDList;

    public List<FilterItemTypeFive> getPrdAttrComFltrCDList() {
        return prdAttrComFltrCDList;
    }

    public void setPrdAttrComFltrCDList(List<FilterItemTypeFive> prdAttrComFltrCDList) {
        this.prdAttrComFltrCDList = prdAttrComFltrCDList;
    }

    @SerializedName("SO_EXCL_CD")
    @Expose
    private List<FilterItemTypeSix> soExclCDList;

    public List<FilterItemTypeSix> getSoExclCDList() {
        return soExclCDList;
    }

    public void setSoExclCDList(List<FilterItemTypeSix> soExclCDList) {
        this.soExclCDList = soExclCDList;
    }

    @SerializedName("CPN_APLY_YN")
    @Expose
    private List<FilterItemTypeSix> cpnAplyYNList;

    public List<FilterItemTypeSix> getCpnAplyYNList() {
        return cpnAplyYNList;
    }

    public void setCpnAplyYNList(List<FilterItemTypeSix> cpnAplyYNList) {
        this.cpnAplyYNList = cpnAplyYNList;
    }

    /**
     * ProductOptAttr1 is an object that wraps a list, not a list itself. Reaching the entries
     * takes getPoaDepths().getPOADepth1(), with a null check at each step.
     */
    @SerializedName("ProductOptAttr1")
    @Expose
    private POADepth1 poaDepths;

    public POADepth1 getPoaDepths() {
        return poaDepths;
    }

    public void setPoaDepths(POADepth1 poaDepths) {
        this.poaDepths = poaDepths;
    }

    /**
     * Wrapper that matches the object enclosing the POADepth1 array; it adds no logic.
     */
    public class POADepth1 {

        @SerializedName("POADepth1")
        @Expose
        private List<PoaDepth> pOADepth1 = null;

        public List<PoaDepth> getPOADepth1() {
            return pOADepth1;
        }

        public void setPOADepth1(List<PoaDepth> pOADepth1) {
            this.pOADepth1 = pOADepth1;
        }

    }


    /**
     * Same shape as ProductOptAttr1, but read from ProductOptAttr2 and unwrapped through
     * getPOADepth2.
     */
    @SerializedName("ProductOptAttr2")
    @Expose
    private POADepth2 poaDepths2;

    public POADepth2 getPoaDepths2() {
        return poaDepths2;
    }

    public void setPoaDepths2(POADepth2 poaDepths2) {
        this.poaDepths2 = poaDepths2;
    }

    public class POADepth2 {

        @SerializedName("POADepth2")
        @Expose
        private List<PoaDepth> pOADepth2 = null;

        public List<PoaDepth> getPOADepth2() {
            return pOADepth2;
        }

        public void setPOADepth2(List<PoaDepth> pOADepth2) {
            this.pOADepth2 = pOADepth2;
        }

    }
}
