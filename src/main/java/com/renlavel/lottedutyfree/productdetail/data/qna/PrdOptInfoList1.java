/*
 * Maps the prdChocOptList and procRslt JSON keys, and turns each PrdChocOptItem into an
 * ItemOptionSelectedApiBody added to a list the caller supplies. QnaHeaderResponse carries this
 * type, and getOptionTypeList uses the Context only to read two localized suffix strings.
 */
package com.renlavel.lottedutyfree.productdetail.data.qna;

import android.content.Context;

import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptInfoList1 {
    @Expose
    @SerializedName("prdChocOptList")
    public List<PrdChocOptItem> prdChocOptList = null;
    @Expose
    @SerializedName("procRslt")
    public ProcRslt procRslt;

    /**
     * Appends to the list passed in and returns that same list, after any entries it already held.
     * A null prdChocOptList returns it unchanged.
     */
    public List<ItemOptionSelectedApiBody> getOptionTypeList(Context context, ArrayList<ItemOptionSelectedApiBody> optionTypeList, String strPrdNo) {
        List<PrdChocOptItem> list = this.prdChocOptList;
        if (list != null) {
            for (PrdChocOptItem prdChocOptItem : list) {
                // Offline-exclusive is checked first, so it wins over sold-out, and soYn must be
                // exactly "Y". Example: name "Red", soYn "Y", not exclusive gives "Red " plus the
                // sold_out text, while originalVal keeps the plain "Red".
                String selctInptVal = prdChocOptItem.isOfflineExclsvPrdYn() ? prdChocOptItem.prdChocOptNm + " " + context.getString(StringRes.offline_exclusive) : "Y".equals(prdChocOptItem.soYn) ? prdChocOptItem.prdChocOptNm + " " + context.getString(StringRes.sold_out) : prdChocOptItem.prdChocOptNm;
                ItemOptionSelectedApiBody addOptionItem = new ItemOptionSelectedApiBody();
                addOptionItem.setPrdNo(strPrdNo);
                addOptionItem.setAddInptVal(selctInptVal);
                addOptionItem.setPrdOptGrpCd(prdChocOptItem.prdOptGrpCd);
                addOptionItem.setPrdOptItemCd(prdChocOptItem.prdOptItemCd);
                addOptionItem.setSoYn(prdChocOptItem.soYn);
                addOptionItem.setOriginalVal(prdChocOptItem.prdChocOptNm);
                String prdOptNo = prdChocOptItem.prdOptNo;
                // A null prdOptNo is not copied, so the body keeps its own default.
                if(prdOptNo != null) {
                    addOptionItem.setPrdOptNo(prdOptNo);
                }
                optionTypeList.add(addOptionItem);
            }
        }
        return optionTypeList;
    }
}
