/*
 * Binds a bottom product-detail row that shows the second ranked product list from the personal
 * data in PrdDetailDataManager, under a title set once in the constructor. bindView passes
 * rankedPrdList2, the product's display image URL and a tag string to the base's
 * processPersonalPrdList.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.PersonalAjax;

import java.util.List;

public class Prd17_18BuyBottomPersonalViewHolder extends Prd17_18BottomPersonalViewHolderBase {

    private Prd17_18BuyBottomPersonalViewHolder(View itemView) {
        super(itemView);

        tvTitle.setText(R.string.prd_detail_buy_prd_by_others);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        // Once the row is loaded, a plain rebind with empty payloads is skipped, while any payload
        // forces a rebind.
        if(isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;

        PersonalAjax personalAjax = prdDetailDataManager.getPersonalAjax();
        if(personalAjax != null) {
            // An empty or null list is not processed, yet isLoaded stays true, so plain rebinds
            // will not retry it.
            if (personalAjax.rankedPrdList2 != null && personalAjax.rankedPrdList2.size() >= 1) {
                processPersonalPrdList(personalAjax.rankedPrdList2, prdDetailDataManager.getPrdDetail().getDispImgUrl(), "개인화2");
            } else{
                if(Define.ISDEBUG) {
                    Toast.makeText(itemView.getContext(), "구매 데이터 오류", Toast.LENGTH_LONG).show();
                }
            }
        } else{
            if(Define.ISDEBUG) {
                Toast.makeText(itemView.getContext(), "개인화 데이터 오류", Toast.LENGTH_LONG).show();
            }

            // Cleared so the next bind retries even when it has no payloads.
            isLoaded = false;
        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        return new Prd17_18BuyBottomPersonalViewHolder(getViewHolder(parent));
    }
}
