/*
 * Decides how a product image is shown and what tapping the product does, based on its adult flag.
 * Both public methods turn adultPrdYn into a boolean, where "Y" in any case is true and anything
 * else, null included, is false. They then ask AdultPrdUtil for a state code and branch on it. On
 * screen, state 0 shows the real image and every other state shows a fixed adult image. On click,
 * state 0, state 3 and all remaining states each post a different EventBus event.
 */
package com.renlavel.lottedutyfree.corner.util;

import android.content.res.Resources;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import app.model.LabeledValue;
import app.link.AdultCheckEvent;
import app.link.AdultCheckParams;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.util.AdultPrdUtil;

import org.greenrobot.eventbus.EventBus;

public class ProductUtil {

    private ProductUtil() {
    }

    /**
     * 상품 이미지 처리 (어른이미지 처리)
     *
     * @param iv
     * @param requestManager
     * @param url
     * @param adultPrdYn
     */
    public static void applyProductImage(ImageView iv, GlideRequests requestManager, String url, String adultPrdYn) {
        boolean isAdultPrd = "Y".equalsIgnoreCase(adultPrdYn);
        int adultState = AdultPrdUtil.getAdultStateCode(isAdultPrd);

        // For state 0 the real image is loaded, and defaultSmallPlaceholder sets the small
        // no-image drawable as the error image in case the load fails.
        if (adultState == 0) {
            requestManager.load(url)
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(iv));
        } else {
            // Any non-zero state never requests the product URL and always shows the bundled adult
            // image instead.
            requestManager
                    .load(R.drawable.img_adult)
                    .into(iv);
        }
    }

    /**
     * 상품 클릭 이벤트 처리
     *
     * @param prdNo
     * @param catId
     * @param adultPrdYn
     */
    public static void clickProduct(Resources resources, String prdNo, String catId, String adultPrdYn) {
        boolean isAdultPrd = "Y".equalsIgnoreCase(adultPrdYn);
        int adultState = AdultPrdUtil.getAdultStateCode(isAdultPrd);
        String prdUrl = null;
        // For state 0, the product number, category and boolean flag are posted as
        // AdultCheckParams; no URL is built, so prdUrl stays null on this path.
        if (adultState == 0) {
            EventBus.getDefault().post(new AdultCheckParams(prdNo, catId, isAdultPrd));
        } else if (adultState == 3) {
            EventBus.getDefault().post(new LabeledValue(resources.getString(R.string.adult_product_notice)));
        } else {
            // Every other state gets a product URL built from the same number, category and flag,
            // and the state code is posted with it.
            prdUrl = ProductUtil.getPrdReturnUrl(prdNo, catId, adultPrdYn);
            EventBus.getDefault().post(new AdultCheckEvent(adultState, prdUrl));
        }
    }

    /**
     * Builds the product URL carried by the AdultCheckEvent, using the same case-insensitive "Y" rule
     * as the callers.
     */
    private static String getPrdReturnUrl(String prdNo, String catId, String adultPrdYn) {
        boolean isAdultPrd = false;
        // adultPrdYn must be non-null here because equalsIgnoreCase is called on it directly; from
        // clickProduct this line is reached only for states other than 0 and 3.
        if (adultPrdYn.equalsIgnoreCase("Y")) {
            isAdultPrd = true;
        }
        PrdLinkInfo prdLinkInfo = new PrdLinkInfo(prdNo, catId, isAdultPrd);
        return DefineUrl.getPrdUrl(prdLinkInfo);
    }
}
