package com.renlavel.lottedutyfree.category.adapter;

import androidx.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.model.DispConrContImgInfo;
import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Grid of two columns for official store images. Each item is a DispConrContImgInfo; padding cells
 * are handled by the base class.
 */
public class OfficialStoreAdapter extends StoreGridAdapter {
    private final String TAG = OfficialStoreAdapter.class.getSimpleName();

    public OfficialStoreAdapter() {
        super(R.layout.category_official_store_grid_item, 2);
    }

    /**
     * view holder 생성
     *
     * @param view 화면에 추가된 view
     * @return view holder
     */
    @Override
    StoreViewHolder onCreateViewHolder(View view) {
        return new OfficialStoreViewHolder(view);
    }

    /**
     * item click event
     *
     * @param position 포지션
     * @param view     view
     * @param data     data
     */
    @Override
    protected void onItemClick(int position, View view, Object data) {
        // Padding cells are the string "nomore", not null. They fail the instanceof check below,
        // so they raise no event.
        if (data == null) {
            return;
        }

        if (data instanceof DispConrContImgInfo) {
            DispConrContImgInfo brandContent = (DispConrContImgInfo) data;
            // The label is one-based and zero-padded to two digits, e.g. position 0 gives
            // "공식스토어_01" and position 11 gives "공식스토어_12".
            String name = String.format("공식스토어_%02d", (position + 1));
            String value = brandContent.contsAsstNm;
            LotteApplication.getInstance().sendGAEvent("MO_공통_카테고리", name, value);

            // Navigation is posted on the EventBus for whichever subscriber handles UrlEvent.
            // This adapter does not open the link itself.
            EventBus.getDefault().post(new UrlEvent(brandContent.contsLnkUrl));
        }
    }

    /**
     * view holder
     */
    class OfficialStoreViewHolder extends StoreViewHolder {

        public OfficialStoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * data binding
         *
         * @param data list data
         */
        @Override
        public void bindData(Object data) {
            if (data == null) {
                return;
            }

            // A recycled cell may have been a padding cell, so hide the placeholder it left
            // visible.
            nomoreImage.setVisibility(View.GONE);

            // 브랜드 콘텐츠 정보
            DispConrContImgInfo brandContent = (DispConrContImgInfo) data;
            // The parts are joined as-is with no separator added, so a path that lacks a trailing
            // separator gives a broken URL.
            String imgUrl = baseUrl + brandContent.contsImgFilePathNm + brandContent.contsImgSysFileNm;
            Glide.with(brandImage).load(imgUrl).into(brandImage);
        }
    }
}
