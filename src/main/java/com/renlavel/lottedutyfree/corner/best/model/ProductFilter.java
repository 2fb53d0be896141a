/*
 * Product filter row: three lists of code options, each paired with its selected entry, which
 * clearSelection resets and setAge fills from an age.
 */
package com.renlavel.lottedutyfree.corner.best.model;

import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.best.ItemType;

import java.util.List;

public class ProductFilter extends CornerItem {

    public List<CmCodeInfo> bestStdCd;
    public CmCodeInfo selectedBestStdCd;
    public List<CmCodeInfo> genSctCd;
    public CmCodeInfo selectedGenSctCd;
    public List<CmCodeInfo> ageGrpCd;
    public CmCodeInfo selectedAgeGrpCd;

    public ProductFilter() {
        super(ItemType.BEST_PRODUCT_FILTER);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    /**
     * Each list that is set goes back to its first entry; a null list leaves its selection
     * untouched, and a list that is set must be non-empty or get(0) throws.
     */
    public void clearSelection() {
        if (bestStdCd != null)
            selectedBestStdCd = bestStdCd.get(0);
        if (genSctCd != null)
            selectedGenSctCd = genSctCd.get(0);
        if (ageGrpCd != null)
            selectedAgeGrpCd = ageGrpCd.get(0);
    }

    /**
     * Brackets the age into a code: under 30 gives "01", 30 to 39 "02", 40 to 49 "03", anything
     * else "04"; 35 fails the first test and passes the second, giving "02". ageScope must not be
     * null, since the comparison unboxes it.
     */
    public void setAge(Integer ageScope) {
        if (ageScope < 30) {
            selectedAgeGrpCd = findAgeGrpCode("01");
        } else if (ageScope < 40) {
            selectedAgeGrpCd = findAgeGrpCode("02");
        } else if (ageScope < 50) {
            selectedAgeGrpCd = findAgeGrpCode("03");
        } else {
            selectedAgeGrpCd = findAgeGrpCode("04");
        }
    }

    /**
     * Case-insensitive linear search by comCd; a null list or no match returns null, which setAge
     * then stores.
     */
    private CmCodeInfo findAgeGrpCode(String ageGrpStr) {
        if (ageGrpCd != null)
            for (CmCodeInfo cmCodeInfo : ageGrpCd) {
                if (ageGrpStr.equalsIgnoreCase(cmCodeInfo.comCd))
                    return cmCodeInfo;
            }
        return null;
    }
}
