/*
 * Binds one first-level option row through the inherited helpers. It sets, in this order, the
 * picture, the name, the sold-out state, the notify state and a click listener tied to the product
 * and option group.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

public class Option1ViewHolder extends AbsOptionViewHolder {

    private final String TAG = Option1ViewHolder.class.getSimpleName();

    public Option1ViewHolder(View view) {
        super(view);
    }

    /**
     * Takes the option group and the notify and restock flags from the caller instead of deriving
     * them from prd.
     */
    public void bindView(@NonNull final Prd prd, @NonNull final PrdChocOpt prdChocOpt, @NonNull final PrdChocOptItem item, int position, boolean bIsNotifyTarget, boolean bIsRestock) {

        // A soYn equal to "Y", ignoring case, marks the option sold out; any other value,
        // including null, means available.
        boolean isSoldOut = "Y".equalsIgnoreCase(item.soYn);

        // 색상/패턴/대표이미지 등을 표시
        setColorOrPatternOrImg(item, isSoldOut);

        // 판매옵션명 표시
        setOptionName(item.prdChocOptNm);

        // 판매완료 상태 표시
        setSoldOutState(item, isSoldOut, prd.adltPrdYn);

        // 알림대상 알림신청 완료 상태 표시
        setNotifyState(bIsNotifyTarget, isSoldOut, bIsRestock);

        // 선택 이벤트 처리
        setOnClickListener(prd, prdChocOpt, item);
    }

    public static Option1ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_item, parent, false);

        return new Option1ViewHolder(view);
    }


    /**
     * Derives the flags from prd: the row is a notify target only when prdTpSctCd is exactly "04",
     * and restock is on when rwhsgNtcYn is "Y", ignoring case. The option group comes from
     * prd.prdChocOpt.
     */
    public void bindView(@NonNull final Prd prd, @NonNull final PrdChocOptItem item) {

        boolean rwhsgNtcYn = "Y".equalsIgnoreCase(prd.rwhsgNtcYn);
        boolean isTp04 = "04".equals(prd.prdTpSctCd);
        boolean isSoldOut = "Y".equalsIgnoreCase(item.soYn);

        // 색상/패턴/대표이미지 등을 표시
        setColorOrPatternOrImg(item, isSoldOut);

        // 판매옵션명 표시
        setOptionName(item.prdChocOptNm);

        // 판매완료 상태 표시
        setSoldOutState(item, isSoldOut, prd.adltPrdYn);

        // 알림대상 알림신청 완료 상태 표시
        setNotifyState(isTp04, isSoldOut, rwhsgNtcYn);

        // 선택 이벤트 처리
        setOnClickListener(prd, prd.prdChocOpt, item);
    }

}
