/*
 * Deprecated Gson model that holds a product's choosable options and a processing result, plus one
 * method that turns the options into request bodies. getOptionTypeList walks prdChocOptList in
 * order and builds a display label for each option. It adds a localized suffix to offline-only or
 * sold-out options, copies the option codes into a new ItemOptionSelectedApiBody and appends it to
 * the caller's list.
 */
package com.renlavel.lottedutyfree.productdetail.unused.qna.data;

import android.content.Context;

import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.res.ResourceIds3;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class PrdOptInfoList1 {

    @SerializedName("prdChocOptList")
    @Expose
    public List<PrdChocOptItem> prdChocOptList = null;
    @SerializedName("procRslt")
    @Expose
    public ProcRslt procRslt;

    /**
     * This appends to the list it is given and returns that same list, so any entries already in
     * it are kept. When prdChocOptList is null it returns bodyList unchanged. bodyList must be
     * non-null whenever there are options.
     */
    public List<ItemOptionSelectedApiBody> getOptionTypeList(Context context, ArrayList<ItemOptionSelectedApiBody> bodyList, String prdNo) {
        if (prdChocOptList!=null) {
            for (PrdChocOptItem option: prdChocOptList) {
                String optionText = option.prdChocOptNm;
                // The offline-only check comes first, so an option that is both offline-only and
                // sold out gets only the offline suffix. For example, a sold-out option named Red
                // becomes "Red " followed by the sold-out string.
                if (option.isOfflineExclsvPrdYn()) {
                    //오프라인 전용 상품 옵션이면 안내 문구 붙이기
                    optionText = optionText + " " + context.getString(ResourceIds3.qna_option_only_online_goods);
                } else if("Y".equals(option.soYn)) {
                    //품절옵션값은 품절 문구 붙이기
                    optionText = optionText + " " + context.getString(ResourceIds3.qna_option_soldout);
                }

                ItemOptionSelectedApiBody body = new ItemOptionSelectedApiBody();
                body.setPrdNo(prdNo);
                body.setAddInptVal(optionText);
                body.setPrdOptGrpCd(option.prdOptGrpCd);
                body.setPrdOptItemCd(option.prdOptItemCd);
                body.setSoYn(option.soYn);
                // The label may now carry a suffix, so the bare option name is also kept as the
                // original value.
                body.setOriginalVal(option.prdChocOptNm);

                // prdOptNo is copied only when present, which leaves the body's own value
                // otherwise.
                if (option.prdOptNo!=null) {
                    body.setPrdOptNo(option.prdOptNo);
                }
                bodyList.add(body);
            }
        }
        return bodyList;
    }
}
