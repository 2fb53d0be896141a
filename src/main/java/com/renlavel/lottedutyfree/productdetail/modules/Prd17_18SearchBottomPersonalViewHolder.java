/*
 * Binds a bottom product-detail row that shows the first ranked product list from the personal
 * data in PrdDetailDataManager, under a title set in the constructor. When that data is missing,
 * it logs the gap and posts a ReloadPrdBtmPersonalAjax event on EventBus at most once per holder
 * instance. It then clears isLoaded so a later bind reads the manager again.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.PersonalAjax;
import com.renlavel.lottedutyfree.productdetail.event.ReloadPrdBtmPersonalAjax;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Prd17_18SearchBottomPersonalViewHolder extends Prd17_18BottomPersonalViewHolderBase {

    /**
     * Set after the first reload request and never reset, so each holder instance asks for a
     * reload only once.
     */
    boolean isFirstRetry = false;

    private Prd17_18SearchBottomPersonalViewHolder(View itemView) {
        super(itemView);

        tvTitle.setText(R.string.prd_detail_search_prd_by_others);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> payloads) {
        // Once the row is loaded, a plain rebind with empty payloads is skipped, while any payload
        // forces a rebind.
        if(isLoaded && payloads.isEmpty()) {
            return;
        }
        isLoaded = true;

        final PersonalAjax personalAjax = prdDetailDataManager.getPersonalAjax();
        if(personalAjax != null) {
            if(Define.ISDEBUG) {
                if(personalAjax.rankedPrdList1 == null || personalAjax.rankedPrdList1.size() < 1) {
                    Toast.makeText(itemView.getContext(), "검색 데이터 오류", Toast.LENGTH_LONG).show();
                }
            }
            // Unlike the buy row, rankedPrdList1 is passed even when it is null or empty, because
            // the check above only shows a debug toast.
            processPersonalPrdList(personalAjax.rankedPrdList1, prdDetailDataManager.getPrdDetail().getDispImgUrl(), "개인화1");
        } else{
            TraceLog.D("DjY", "개인화 데이터 오류");
            // Records the missing data in Crashlytics as a non-fatal exception.
            Crashlytics.logException(new NullPointerException("개인화 데이터"));
            // 개인화 데이터 없을경우 전체 재 조회로 다시 조회
            // 한번만 조회
            if(!isFirstRetry) {
                EventBus.getDefault().post(new ReloadPrdBtmPersonalAjax());
                isFirstRetry = true;
            }

            if(Define.ISDEBUG) {
                Toast.makeText(itemView.getContext(), "개인화 데이터 오류", Toast.LENGTH_LONG).show();
            }

            // Cleared so the next bind, including a plain one with no payloads, calls
            // getPersonalAjax again.
            isLoaded = false;
        }
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        return new Prd17_18SearchBottomPersonalViewHolder(getViewHolder(parent));
    }

}
