/*
 * Binds one second-level option row. It shows no picture, but otherwise sets the name, sold-out
 * state, notify state and click listener the same way as Option1ViewHolder's prd-only bindView.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;

public class Option2ViewHolder extends AbsOptionViewHolder {

    private final String TAG = Option2ViewHolder.class.getSimpleName();

    public Option2ViewHolder(View view) {
        super(view);
    }

    public static Option2ViewHolder newInstance(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_option_item, parent, false);

        return new Option2ViewHolder(view);
    }


    /**
     * The notify target and restock flags come from prd as in Option1ViewHolder: prdTpSctCd
     * exactly "04", and rwhsgNtcYn "Y" ignoring case. The option group used for clicks is
     * prd.prdChocOpt.
     */
    public void bindView(@NonNull final Prd prd, @NonNull final PrdChocOptItem parentItem, @NonNull final PrdChocOptItem item) {

        boolean rwhsgNtcYn = "Y".equalsIgnoreCase(prd.rwhsgNtcYn);
        boolean isTp04 = "04".equals(prd.prdTpSctCd);
        boolean isSoldOut = "Y".equalsIgnoreCase(item.soYn);

        // 패턴/2차 옵션은 이미지를 숨긴다
        hideProductImage();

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
