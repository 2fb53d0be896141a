/*
 * Fills a three-column grid with special brand tiles, each built from a DispConrGrpInfoLst group
 * whose contents are looked up by content type. Type "02" supplies the brand logo and brand name,
 * and type "07" supplies a banner background image and link. StoreGridAdapter drives inflation,
 * padding with filler cells and click dispatch, and calls back into onCreateViewHolder, bindData
 * and onItemClick here. A tap posts the banner link as a UrlEvent on the default EventBus and,
 * separately, sends an analytics event named after the tile position.
 */
package com.renlavel.lottedutyfree.category.adapter;

import androidx.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.ListDataValidator;
import com.renlavel.lottedutyfree.category.model.BrndImg;
import com.renlavel.lottedutyfree.category.model.DispConrContBrndInfoList;
import com.renlavel.lottedutyfree.category.model.DispConrContImgInfo;
import com.renlavel.lottedutyfree.category.model.DispConrContInfoLst;
import com.renlavel.lottedutyfree.category.model.DispConrGrpInfoLst;
import app.link.UrlEvent;

import org.greenrobot.eventbus.EventBus;

public class SpecialBrandAdapter extends StoreGridAdapter {
    private final String TAG = SpecialBrandAdapter.class.getSimpleName();

    public SpecialBrandAdapter() {

        // Three columns means StoreGridAdapter.setDataSet pads the list with "nomore" fillers
        // until its size is a multiple of 3, so 7 groups become 9 cells.
        super(R.layout.category_special_brand_grid_item, 3);
    }

    /**
     * view holder 생성
     *
     * @param view 화면에 추가된 view
     * @return view holder
     */
    @Override
    StoreViewHolder onCreateViewHolder(View view) {
        return new SpecialBrandViewHolder(view);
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
        // 데이터 체크
        if (data instanceof DispConrGrpInfoLst) {
            // 데이터 변환
            DispConrGrpInfoLst brandContents = (DispConrGrpInfoLst) data;

            // Both lookups may return null, and each is checked on its own below. A group with
            // only a banner still navigates, and a group with only a brand still logs.
            DispConrContInfoLst brandContent = ListDataValidator.findItemByContentType(brandContents.dispConrContInfoLst,
                    "02");

            DispConrContInfoLst bannerContent = ListDataValidator.findItemByContentType(brandContents.dispConrContInfoLst,
                    "07");

            // Only the first image of the banner content is used; with no banner or an empty image
            // list, the tap posts no UrlEvent.
            if (bannerContent != null && bannerContent.dispConrContImgInfoList != null && bannerContent.dispConrContImgInfoList.size() > 0) {
                String link = bannerContent.dispConrContImgInfoList.get(0).contsLnkUrl;
                EventBus.getDefault().post(new UrlEvent(link));
            }

            if (brandContent != null && brandContent.dispConrContBrndInfoList != null && brandContent.dispConrContBrndInfoList.size() > 0) {

                // Position is zero-based, so the fifth tile (position 4) is logged as "공식스토어_05".
                // The value is the global brand name of the first brand entry.
                String name = String.format("공식스토어_%02d", (position + 1));
                String value = brandContent.dispConrContBrndInfoList.get(0).brndNmGlbl;
                LotteApplication.getInstance().sendGAEvent("MO_공통_카테고리", name, value);

            }
        }
    }

    /**
     * view holder
     */
    class SpecialBrandViewHolder extends StoreViewHolder {

        public SpecialBrandViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Center-crops the background, then rounds its corners with a 16-pixel radius. It also
         * makes the logo visible and hides the placeholder group, which undoes the hiding done by
         * noMoreData when a view that last showed a filler cell is reused for real data.
         */
        protected void setBackImage(String image_url) {
            RequestOptions gallery1 = new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(16)));

            brandImage.setVisibility(View.VISIBLE);
            nomoreImage.setVisibility(View.GONE);
            Glide.with(brandBackImage).load(image_url).apply(gallery1).into(brandBackImage);

        }

        /**
         * data binding
         *
         * @param data 리스트 데이터
         */
        @Override
        public void bindData(Object data) {
            // 데이터 변환
            DispConrGrpInfoLst brandContents = (DispConrGrpInfoLst) data;

            DispConrContInfoLst brandContent = ListDataValidator.findItemByContentType(brandContents.dispConrContInfoLst,
                    "02");

            DispConrContInfoLst bannerContent = ListDataValidator.findItemByContentType(brandContents.dispConrContInfoLst,
                    "07");

            // The background comes from the first banner image, with baseUrl as prefix; a null
            // first entry is skipped.
            if (bannerContent != null && bannerContent.dispConrContImgInfoList != null && bannerContent.dispConrContImgInfoList.size() > 0) {
                DispConrContImgInfo dispConrContImgInfo = bannerContent.dispConrContImgInfoList.get(0);
                if (dispConrContImgInfo != null) {
                    setBackImage(baseUrl + dispConrContImgInfo.contsImgFilePathNm + dispConrContImgInfo.contsImgSysFileNm);
                }
            }

            // The logo URL is baseUrl plus the brand image path and file name, taken from the
            // first brand entry only.
            if (brandContent != null && brandContent.dispConrContBrndInfoList != null && brandContent.dispConrContBrndInfoList.size() > 0) {
                DispConrContBrndInfoList brandInfo = brandContent.dispConrContBrndInfoList.get(0);
                if (brandInfo != null) {
                    BrndImg brndImg = brandInfo.brndImg;
                    if (brndImg != null) {
                        String image_url = baseUrl + brndImg.imgPath + brndImg.imgSysFileNm;
                        Glide.with(brandImage).load(image_url).into(brandImage);
                    }
                }
            }
        }
    }
}
