/*
 * Holds the activity and service that controllers share. It fetches the basket count and passes it
 * to one optional listener. Requests are handed to the activity through cancelOnDestroy before
 * they are sent.
 */
package com.renlavel.lottedutyfree.common.controller;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.BaseActivity;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 전시코너 웹뷰에서 필요한 기능
 * - 장바구니
 */
public class VeldeDexController {

    protected BaseActivity activity;
    protected LDFService service;

    public VeldeDexController(BaseActivity activity, LDFService service) {
        this.activity = activity;
        this.service = service;
    }

    public void showAlert(String message) {
        activity.showAlert(message);
    }

    /**
     * Delegates to the activity's addRequest, so the activity keeps track of the fetcher.
     */
    protected void cancelOnDestroy(DataFetcher dataFetcher){
        activity.addRequest(dataFetcher);
    }

    /**
     * Does nothing when no listener is set.
     */
    public void onRefreshBasketCount(int basketCount){
        if (onRefreshBasketCountListener != null) onRefreshBasketCountListener.onRefreshBasketCount(basketCount);
    }

    /**
     * Only one listener is kept, and setting a new one replaces the previous one.
     */
    private OnRefreshBasketCount onRefreshBasketCountListener;

    public void setOnRefreshBasketCountListener(OnRefreshBasketCount listener){
        onRefreshBasketCountListener = listener;
    }

    public interface OnRefreshBasketCount {
        void onRefreshBasketCount(int count);
    }

    /**
     * 장바구니 카운트 조회
     */
    public void requestGetBasketCount() {
        // Both codes are upper-cased before the request. On error the listener receives 0, so a
        // failed lookup shows an empty basket rather than a stale count.
        String dlvCntryCd = activity.getCountryCode();
        String dlvCntryLangCd = activity.getLanguageCode();

        DataFetcher<Integer> fetcher = new DataFetcher<>(service.getBasketCnt(dlvCntryCd.toUpperCase(), dlvCntryLangCd.toUpperCase()),
                new DefaultCallback<Integer>() {
                    @Override
                    public void onError(Call<Integer> call, Response<Integer> response, Throwable t) {
                        onRefreshBasketCount(0);
                    }

                    @Override
                    public void onResponse(@NonNull Integer basketCnt) {
                        onRefreshBasketCount(basketCnt);
                    }
                });

        cancelOnDestroy(fetcher);
        fetcher.request();
    }
}
