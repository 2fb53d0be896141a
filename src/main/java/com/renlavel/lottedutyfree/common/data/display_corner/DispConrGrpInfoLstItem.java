/*
 * Holds one display corner as Gson reads it from the keys named in @SerializedName, together with
 * its ordered list of content items, and answers the questions the list views ask about that
 * corner. Nearly every accessor walks dispConrContInfoLst in order, picks an item of one content
 * kind whose matching sub-list is non-empty, and returns a field of that sub-list's first entry.
 * When nothing matches it falls back to "", null or a fixed code. Image and video paths are made
 * absolute by prefixing the display image base URL from HomeInfoStore.getInstance().getHomeInfo(),
 * so those getters depend on that store being readable when they run. Click methods pass the
 * chosen link and screen-open code to LinkMover. The overloads that take a MoveListener send links
 * that match a GNB entry held in DataManager through LinkMover.moveUrl instead.
 */
package com.renlavel.lottedutyfree.common.data.display_corner;

import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContVideoInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.common.define.BannerTypes;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;
import productview.ListViewTypeProvider;
import app.data.DataManager;
import app.lorvorio.CornerItem;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.config.HomeInfoStore;
import app.link.LinkMover;

/**
 * Java serialization writes every non-transient field below, including the UI state fields and the
 * content list. Each element of that list must therefore itself be Serializable for the object to
 * serialize. getListViewType is the ListViewTypeProvider hook that lists use to pick a layout.
 */
public class DispConrGrpInfoLstItem implements Serializable, ListViewTypeProvider {

    @SerializedName("dispConrDesc")
    public String dispConrDesc; // 전시코너설명
    @SerializedName("dispConrNm")
    public String dispConrNm; // 전시코너명
    @SerializedName("dispConrTmplNo")
    public String dispConrTmplNo; // 전시코너템플릿번호
    @SerializedName("dispShopNo")
    public String dispShopNo; // 전시매장번호
    @SerializedName("expTrn")
    public String expTrn; // 전개순번  = 정렬 순번
    @SerializedName("dispConrContInfoLst")
    public List<DispConrContInfoItem> dispConrContInfoLst = new ArrayList<>();// 전시코너상세 정보
    @SerializedName("conrId")
    public String conrId = "";


    public String mainTitle = "";

    public String welcomeBannerText1 = "";
    public String welcomeBannerText2 = "";
    public String welcomeBannerText3 = "";

    /**
     * Layout state kept on the data object. checkedTextHeight is a separate flag beside
     * textHeight, so a measured height of 0 can be told apart from one that was never measured.
     */
    public int videoHeight = 0;
    public int textHeight = 0;
    public boolean checkedTextHeight = false;
    public boolean isLastDummyForSeeMore = false;
    public int magazineIdx = 0;

    /**
     * Returns true as soon as one content item passes its own checkData. An empty list returns
     * false without looping, and a list whose items all fail also returns false.
     */
    public boolean checkData() {

        if (dispConrContInfoLst.isEmpty()) return false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.checkData()) return true;
        }
        return false;
    }

    /**
     * Which rule applies depends on getReviewTypeIsMagazine, which compares the magazine and
     * product ranks. On the magazine path, item order matters: a non-magazine item placed earlier
     * can return true through checkDataForSpecialReview before any magazine item is seen.
     */
    public boolean checkDataIsMagazine() {
        if (dispConrContInfoLst.isEmpty()) return false;

        if (getReviewTypeIsMagazine()) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType()) {
                    // The first magazine-type item ends the method whether the result is true or
                    // false, so later items are never checked. For example, a magazine item whose
                    // first entry has category code "17" returns false even if a later item would
                    // pass.
                    return (dispConrContInfoItem.dispConrContMgznInfoList != null &&
                            !dispConrContInfoItem.dispConrContMgznInfoList.isEmpty() &&
                            "18".equals(dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispTemaCatCd())
                    );
                } else if (dispConrContInfoItem.checkDataForSpecialReview()) {
                    return true;
                }
            }
        } else {
            // When the product rank wins, this is the same any-item test as checkData.
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.checkData()) return true;
            }
        }


        return false;
    }

    /**
     * Same magazine rule as checkDataIsMagazine, but with no special-review fallback. On the
     * product-ranked path, or when no item is magazine-typed, the result is false.
     */
    public boolean checkMagazineByDispTemaCatCd() {
        if (dispConrContInfoLst.isEmpty()) return false;

        if (getReviewTypeIsMagazine()) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType()) {
                    return (dispConrContInfoItem.dispConrContMgznInfoList != null &&
                            !dispConrContInfoItem.dispConrContMgznInfoList.isEmpty() &&
                            "18".equals(dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispTemaCatCd())
                    );
                }
            }
        }
        return false;
    }

    /**
     * The URL and the open type are chosen by two separate scans: the first brand-type item with
     * brand entries gives the link, and the first image-type item with image entries gives the
     * screen-open code. The two may come from different items.
     */
    public void clickBrandNew(Context context) {
        String brandUrl = "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isBrandType() && dispConrContInfoItem.dispConrContBrndInfoList.size() > 0) {
                brandUrl = dispConrContInfoItem.dispConrContBrndInfoList.get(0).contsCnctUrl;
                break;
            }
        }

        String screenOpenType = "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                screenOpenType = dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd;
                break;
            }
        }
        // A missing image item leaves the code as "", which is replaced by "01" before it is
        // passed to LinkMover.
        if (screenOpenType.isEmpty()) {
            screenOpenType = "01";
        }

        // Nothing opens when no brand item was found, so a corner without brand entries makes the
        // click a no-op.
        if(!brandUrl.isEmpty()) {
            LinkMover.openUrlWithType(context, brandUrl, screenOpenType);
        }
    }

    /**
     * Unlike clickBrandNew, neither scan checks the content type. Any item with image entries
     * supplies the open code, and any item with brand entries supplies the link.
     */
    public void clickEbtq(Context context) {
        String screenOpenType = "";

        // only the first item that has images decides the open type
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                screenOpenType = dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd;
                break;
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so a null scrnOpenTpCd also falls back to
        // "01".
        if (TextUtils.isEmpty(screenOpenType)) {
            screenOpenType = "01";
        }

        // Only the first item with brand entries is opened, thanks to the break. With no such
        // item, nothing happens.
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContBrndInfoList.size() > 0) {
                LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContBrndInfoList.get(0).contsCnctUrl, screenOpenType);
                break;
            }
        }

    }

    /**
     * There is no break, so clickImg runs on the first image entry of every qualifying image-type
     * item. Two image items mean two calls.
     */
    public void clickImg() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                dispConrContInfoItem.dispConrContImgInfoList.get(0).clickImg();
            }
        }
    }

    /**
     * Items whose first image entry has a null contsLnkUrl are skipped, and the scan moves on to
     * the next image item. Only the first usable link is opened.
     */
    public void clickImgNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0 && dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl != null) {
                LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl, dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd);
                break;
            }
        }
    }

    /**
     * Only the first magazine-type item with entries is clicked, and the action is delegated to
     * that entry's own clickMagazine.
     */
    public void clickMagazine() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                dispConrContInfoItem.dispConrContMgznInfoList.get(0).clickMagazine();
                break;
            }
        }
    }

    /**
     * Mirrors clickImgNew for magazine entries. A null link is skipped and the scan continues with
     * the next magazine item.
     */
    public void clickMagazineNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0 && dispConrContInfoItem.dispConrContMgznInfoList.get(0).getContsLnkUrl() != null) {
                LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContMgznInfoList.get(0).getContsLnkUrl(), dispConrContInfoItem.dispConrContMgznInfoList.get(0).getScrnOpenTpCd());
                break;
            }
        }
    }

    /**
     * The product click goes to the first entry of the first TT-type item that has prdas entries.
     * Any other item kinds are ignored.
     */
    public void clickProduct(Resources resources) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                dispConrContInfoItem.dispConrContPrdasInfoList.get(0).clickProduct(resources);
                break;
            }
        }
    }

    /**
     * Same selection as the one-argument overload. The boxed isReview flag is passed unchanged to
     * clickProductReview.
     */
    public void clickProduct(Resources resources, Boolean isReview) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                dispConrContInfoItem.dispConrContPrdasInfoList.get(0).clickProductReview(resources, isReview);
                break;
            }
        }
    }

    /**
     * Opens the first text-type item whose first text entry has a non-null link, using that
     * entry's own screen-open code.
     */
    public void clickTextNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0 && dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsLnkUrl != null) {
                LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsLnkUrl, dispConrContInfoItem.dispConrContTxtInfoList.get(0).scrnOpenTpCd);
                break;
            }
        }
    }

    /**
     * Like clickImg, this has no break, so every qualifying video item's first entry gets
     * clickVideo called on it.
     */
    public void clickVideo() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                dispConrContInfoItem.dispConrContVideoInfoList.get(0).clickVideo();
            }
        }
    }

    /**
     * Opens the first video-type item whose first video entry has a non-null link. Items with a
     * null link are passed over.
     */
    public void clickVideoNew(Context context) {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0 && dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl() != null) {
                LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(), dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd());
                break;
            }
        }
    }

    /**
     * Reads the second text entry (index 1), so a text item with only one entry is skipped, not
     * used. The first text item with at least two entries supplies the result.
     */
    public String getArContent() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 1) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(1).contsNm;
            }
        }
        return "";
    }

    /**
     * The inner loop returns its first element at once. A product-type item with an empty product
     * list falls through to the next product-type item, and null comes back when none has entries.
     */
    public DispConrContPrdInfoItem getArPrd() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isPrdType()) {
                for (DispConrContPrdInfoItem dispConrContPrdInfoItem : dispConrContInfoItem.dispConrContPrdInfoList) {
                    return dispConrContPrdInfoItem;
                }
            }
        }
        return null;
    }

    /**
     * Takes the first entry of the first text-type item with entries. getWelcomeTitle delegates
     * here.
     */
    public String getArTitle() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * The list must hold at least one element, because get(0) runs before the loop. A video-type
     * item with a non-null code anywhere in the list wins; otherwise the first item's code is
     * returned, which may itself be null.
     */
    public String getArType() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && dispConrContInfoItem.isVideoType()) {

                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }

        return "";
    }

    /**
     * Looks only at the first content item's first image. Images in later items are ignored, and
     * the list must be non-empty for get(0) to succeed.
     */
    public String getBannerImg(String size) {

        if (dispConrContInfoLst != null
                && dispConrContInfoLst.get(0) != null
                && dispConrContInfoLst.get(0).dispConrContImgInfoList != null
                && dispConrContInfoLst.get(0).dispConrContImgInfoList.size() != 0
                && dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0) != null
        ) {

            return dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0).getImgUrl(size);
        }
        return "";
    }

    public String getBannerImgUrl() {

        // The empty check returns before HomeInfoStore is read.
        if (dispConrContInfoLst == null || dispConrContInfoLst.size() == 0) return "";

        // The base URL is fetched once per call and prepended unchanged to the relative image
        // path. Image items whose first path is "" are skipped, so a later image item can still
        // supply the result.
        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Returns the code of the first item with a non-null code that is image, magazine or video
     * typed. Otherwise it returns the first item's code, which requires a non-empty list.
     * getMagazineType uses the same selection.
     */
    public String getBannerType() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }

        return "";
    }

    /**
     * Scans every text entry of every text-type item in list order. It returns the colour of the
     * first entry whose expTrn is exactly "1", so "01" would not match.
     */
    public String getBenefitBannerTitleColor() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                for (DispConrContTxtInfoItem item : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if ("1".equals(item.expTrn)) {
                        return item.contsRgbClorCd;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The image path comes from the content item's getBrandImgUrl rather than directly from the
     * brand list. Items whose brand path is "" are skipped.
     */
    public String getBrandImgUrl() {

        if (dispConrContInfoLst == null || dispConrContInfoLst.size() == 0) return "";

        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isBrandType() && dispConrContInfoItem.dispConrContBrndInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.getBrandImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Returns the assistant name of the first image-type item with entries, even when that name is
     * empty. Later image items are not consulted.
     */
    public String getContsAssNm() {
        if (dispConrContInfoLst == null || dispConrContInfoLst.size() == 0) return "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContImgInfoList.get(0).getContsAsstNm();
            }
        }
        return "";
    }

    /**
     * Has no content-type check. Any item with brand entries supplies the global brand name.
     */
    public String getEbtqBrndNm() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContBrndInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContBrndInfoList.get(0).brndNmGlbl;
            }
        }
        return "";
    }

    /**
     * Has no empty-list guard and no type check. The base URL is fetched even when the list is
     * empty, and any item with image entries can supply the path.
     */
    public String getEbtqImgUrl() {
        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * The result starts at "07" and is overwritten while scanning. A video item with entries
     * always sets its code, while an image item with entries sets its code unless the current
     * value is "10". For example, a video item with code "10" followed by an image item leaves
     * "10"; an image item first and a video item second yields the video code.
     */
    public String getEbtqMagazineType() {

        String magazineType = "07";
        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null) {

                    if (dispConrContInfoItem.isVideoType()) {
                        if (!dispConrContInfoItem.dispConrContVideoInfoList.isEmpty())
                            magazineType = dispConrContInfoItem.contsTpCd;
                    }
                    if (dispConrContInfoItem.isImageType()) {
                        if (!dispConrContInfoItem.dispConrContImgInfoList.isEmpty()) {
                            if (!magazineType.equals("10")) magazineType = dispConrContInfoItem.contsTpCd;
                        }
                    }

                }
            }
            // "07" is returned only when the list is non-empty but no item qualified. An empty
            // list fails at get(0) on the line above.
            return magazineType;
        }
        return "";
    }

    /**
     * Returns the first text entry of the first item with text entries, whatever that item's type.
     */
    public String getEbtqTxtNm() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * Same search as getEbtqImgUrl: the first non-empty image path of any item, prefixed with the
     * base URL.
     */
    public String getEventDalbeTixImgUrl() {

        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Uses two passes, so a video item with a URL wins wherever it sits. For [image with URL,
     * video with URL], the video's code is returned. If neither kind has a URL, the first item's
     * code is returned.
     */
    public String getEventDalbeTixType() {
        if (dispConrContInfoLst == null || dispConrContInfoLst.get(0) == null) return "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoTypeHaveUrl()) {
                return dispConrContInfoItem.contsTpCd;
            }
        }
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageTypeHaveUrl()) {
                return dispConrContInfoItem.contsTpCd;
            }
        }

        return dispConrContInfoLst.get(0).contsTpCd;
    }

    /**
     * Returns the first entry object itself, so callers act on the same instance stored in the
     * list.
     */
    @Nullable
    public DispConrContImgInfoItem getImgInfoItem() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContImgInfoList.get(0);
            }
        }
        return null;
    }

    /**
     * Returns the product list of the first product-type item, even when that list is empty, and
     * it is the same list instance held by the item. The fallback is a new empty list on each
     * call, never null.
     */
    public List<DispConrContPrdInfoItem> getLdfRankingList() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isPrdType()) {
                return dispConrContInfoItem.dispConrContPrdInfoList;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same selection as getArTitle: the first entry name of the first text-type item with entries.
     */
    public String getLdfRankingType() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * The list layout comes only from conrId, through BannerTypes.BannerCodeLookup.
     */
    @Override
    public int getListViewType() {
        return BannerTypes.BannerCodeLookup.getBannerCode(this.conrId);
    }

    /**
     * Same conrId-based lookup through CornerItem, called with null as its second argument.
     */
    public int getListViewTypeNew() {
        return  CornerItem.Companion.resolveViewType(this.conrId, null);
    }

    /**
     * Both list identifiers are the constant "", so items cannot be told apart by these values.
     */
    @NonNull
    public String getListId() {
        return "";
    }

    @NonNull
    public String getListDetail() {
        return "";
    }

    /**
     * Uses whichever qualifying item comes first: a magazine item with entries gives its shop
     * description, and a text item with at least two entries gives its second name.
     */
    public String getMagazineContent() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispShopDesc();
            } else if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 1) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(1).contsNm;
            }
        }
        return "";
    }

    /**
     * Magazine-only form of getMagazineContent. Text items are never used here.
     */
    public String getMagazineDispShopDesc() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispShopDesc();
            }
        }
        return "";
    }

    /**
     * Same pattern as getBannerImgUrl, but it reads magazine entries and skips those whose image
     * path is "".
     */
    public String getMagazineImgUrl() {

        if (dispConrContInfoLst == null || dispConrContInfoLst.size() == 0) return "";

        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Reads image-type items rather than magazine items. isHaveMagazineDataUrl uses it when the
     * selected item is image typed.
     */
    public String getMagazineNormalImgUrl() {

        if (dispConrContInfoLst == null || dispConrContInfoLst.size() == 0) return "";

        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Returns the tag of the first magazine item with entries, without checking whether that tag
     * is empty.
     */
    public String getMagazineTemaTag() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getTemaTag();
            }
        }
        return "";
    }

    /**
     * First qualifying item wins: a magazine entry gives its theme title, and a text entry gives
     * its name. The list order decides which of the two is used.
     */
    public String getMagazineTitle() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getTemaTit();
            } else if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * Returns the colour of the first text entry only, unlike the title-colour getters that search
     * by expTrn.
     */
    public String getMagazineTitleColor() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsRgbClorCd;
            }
        }
        return "";
    }

    public String getMagazineType() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }
        return "";
    }

    /**
     * Same selection as getMagazineType, but it returns the item itself. isHaveMagazineDataUrl
     * relies on it, and it needs a non-empty list because of get(0).
     */
    public DispConrContInfoItem getMagazineTypeItem() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                    return dispConrContInfoItem;
                }
            }
            return dispConrContInfoLst.get(0);
        }
        return null;
    }

    /**
     * Works like getBenefitBannerTitleColor, but matches expTrn "2" instead of "1".
     */
    public String getMainBannerTitleColor() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                for (DispConrContTxtInfoItem item : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if ("2".equals(item.expTrn)) {
                        return item.contsRgbClorCd;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reads the product number from the first prdas entry of the first TT-type item with entries.
     */
    public String getPrdNo() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getPrdNo();
            }
        }
        return "";
    }

    /**
     * The flag chooses the source: the first magazine entry when true, and the first TT-type prdas
     * entry when false. The same split is used by getReviewRating and getReviewTitle.
     */
    public String getReviewContent(boolean isMagazine) {
        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewContent();
                }
            }
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewContent();
                }
            }
        }

        return "";
    }


    /**
     * The base URL is read before either branch runs. Both local paths start as "", so "" is
     * returned when nothing usable is found.
     */
    public String getReviewImg(boolean isMagazine) {

        String imgUrl = "";
        String prdImgUrl = "";
        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        if (isMagazine) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                    String _imgUrl = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getImgUrl();
                    if (!_imgUrl.equals("")) {
                        return dispImgBaseUrl + _imgUrl;
                    }
                }
            }
        } else {

            // There is no break, so the last TT item with entries sets prdImgUrl and the last
            // image item with entries sets imgUrl. A later item overwrites an earlier one.
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType()) {
                    if (dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0)
                        prdImgUrl = dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewImgUrl();

                } else if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                    imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                }
            }


            // Without review text only the product image is used. With review text, a corner image
            // is preferred and the product image is the fallback. For example, content "good",
            // imgUrl "/a.jpg" and prdImgUrl "/p.jpg" return base + "/a.jpg".
            if (getReviewContent(false).isEmpty()) {
                if (!prdImgUrl.equals("")) {

                    return dispImgBaseUrl + prdImgUrl;
                }
            } else {

                if (!imgUrl.isEmpty()) {

                    return dispImgBaseUrl + imgUrl;
                }

                if (!prdImgUrl.equals("")) {

                    return dispImgBaseUrl + prdImgUrl;
                }

            }
        }
        return "";
    }

    /**
     * Same source selection as getReviewContent, returning the rating string of the chosen entry.
     */
    public String getReviewRating(boolean isMagazine) {

        if (isMagazine) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewRating();
                }
            }
        } else {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewRating();
                }
            }
        }
        return "";
    }

    /**
     * Same source selection again, returning the review title.
     */
    public String getReviewTitle(boolean isMagazine) {

        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewTitle();
                }
            }
        } else {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewTitle();
                }
            }
        }
        return "";
    }

    /**
     * Both ranks start at "9999" and are replaced by the expTrn of the last matching magazine or
     * TT item. A missing kind therefore keeps the high default.
     */
    public boolean getReviewTypeIsMagazine() {
        String magazineRank = "9999";
        String productRank = "9999";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && dispConrContInfoItem.dispConrContMgznInfoList.size() > 0) {
                magazineRank = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getExpTrn();
            }

            if (dispConrContInfoItem.isTTType() && dispConrContInfoItem.dispConrContPrdasInfoList.size() > 0) {
                productRank = dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getExpTrn();
            }
        }

        // Ties favour the magazine. With ranks 2 and 5 the result is true; with neither kind
        // present, 9999 <= 9999 is also true.
        return StringUtils.toInt(magazineRank, 9999) <= StringUtils.toInt(productRank, 9999);
    }

    /**
     * Like getBannerType, but magazine items are not considered. getVrType applies the identical
     * selection.
     */
    public String getStyleArType() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {

            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }
        return "";
    }

    /**
     * Reads index 1, the second content item. That index must exist, so the list needs at least
     * two elements.
     */
    public String getTripTalkImg(String size) {

        if (dispConrContInfoLst != null
                && dispConrContInfoLst.get(1) != null
                && dispConrContInfoLst.get(1).dispConrContImgInfoList != null
                && dispConrContInfoLst.get(1).dispConrContImgInfoList.size() != 0
                && dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0) != null
        ) {

            return dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0).getImgUrl(size);
        }

        return "";
    }

    /**
     * Same guard on the second item's first image. It returns the raw contsLnkUrl without
     * prefixing any base URL.
     */
    public String getTripTalkLink() {

        if (dispConrContInfoLst != null
                && dispConrContInfoLst.get(1) != null
                && dispConrContInfoLst.get(1).dispConrContImgInfoList != null
                && dispConrContInfoLst.get(1).dispConrContImgInfoList.size() != 0
                && dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0) != null
        ) {

            return dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0).contsLnkUrl;
        }
        return "";
    }

    /**
     * Reads only the first item's first text entry, the counterpart to the image and link taken
     * from the second item.
     */
    public String getTripTalkTxt() {

        if (dispConrContInfoLst != null
                && dispConrContInfoLst.get(0) != null
                && dispConrContInfoLst.get(0).dispConrContTxtInfoList != null
                && dispConrContInfoLst.get(0).dispConrContTxtInfoList.size() != 0
                && dispConrContInfoLst.get(0).dispConrContTxtInfoList.get(0) != null
        ) {

            return dispConrContInfoLst.get(0).dispConrContTxtInfoList.get(0).contsNm;
        }
        return "";
    }

    /**
     * Returns the assistant name of the first video item with entries.
     */
    public String getVideoContsAssNm() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsAssNm();
            }
        }
        return "";
    }

    /**
     * Returns the stored first video entry of the first video item with entries, or null when
     * there is none.
     */
    @Nullable
    public DispConrContVideoInfoItem getVideoInfoItem() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContVideoInfoList.get(0);
            }
        }
        return null;
    }

    /**
     * With no break, the last video item with entries supplies the thumbnail path. The base URL is
     * read only when that path is non-empty.
     */
    public String getVideoThumbnailUrl() {

        String videoPath = "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                videoPath = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoThumbnailImgFullPath();
            }
        }
        if (videoPath.equals("")) return "";

        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + videoPath;
    }

    /**
     * The value stays "01" when there are no video entries. Otherwise the last video item's choice
     * code wins, and isHaveMagazineDataUrl branches on that code.
     */
    public String getVideoType() {

        String videoType = "01";    //default

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                videoType = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoChocCd();
            }
        }
        return videoType;
    }

    /**
     * The last video item's full path wins and is prefixed with the display image base URL, just
     * like image paths.
     */
    public String getVideoUrl() {

        String videoPath = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                videoPath = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoFullUrl();
            }
        }
        if (videoPath.equals("")) return "";

        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + videoPath;
    }

    /**
     * Builds on getVideoUrl, so an empty or missing video yields "".
     */
    public String getVideoUrlToJson() {

        String videoUrl = getVideoUrl();

        if (TextUtils.isEmpty(videoUrl)) return "";

        if (videoUrl.contains("m3u8")) {

            // String.replace swaps every occurrence, so "/v/a.m3u8" becomes "/v/a.json", and
            // "m3u8" anywhere else in the URL is changed as well.
            videoUrl = videoUrl.replace("m3u8", "json");
        }

        return videoUrl;
    }

    /**
     * Same second-text-entry rule as getArContent.
     */
    public String getVrContent() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 1) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(1).contsNm;
            }
        }
        return "";
    }

    /**
     * First image-type item with a non-empty path, prefixed with the base URL. It has no
     * empty-list guard, so the base URL is always fetched.
     */
    public String getVrImgUrl() {

        String dispImgBaseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return dispImgBaseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Same selection as getArTitle.
     */
    public String getVrTitle() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    public String getVrType() {

        if (dispConrContInfoLst != null && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }

        return "";
    }

    /**
     * Welcome banners reuse the generic image-type banner lookup.
     */
    public String getWelcomeBannerImgUrl() {
        return getBannerImgUrl();
    }

    public String getWelcomeTitle() {
        return getArTitle();
    }

    /**
     * The last video item's path is prefixed with the display image base URL, the same way
     * getVideoUrl builds its result.
     */
    public String getYouKuVideoUrl() {

        String videoPath = "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                videoPath = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getYouKuVideoUrl();
            }
        }

        if (videoPath.equals("")) return "";

        return HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl() + videoPath;
    }

    /**
     * Unlike the other video getters, no base URL is added. The result is either the raw path or
     * the part after the embed marker.
     */
    public String getYouTubVideoUrl() {

        String videoPath = "";

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                videoPath = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getYouTubVideoUrl();
            }
        }

        if (videoPath.equals("")) return "";

        // lastIndexOf takes the final occurrence, so "x/embed/abc" becomes "abc". A path without
        // the marker is returned unchanged.
        final String EMBED = "/embed/";
        int lastPosInStr = videoPath.lastIndexOf(EMBED);
        if (lastPosInStr == -1) {
            return videoPath;
        } else {
            int startIndex = lastPosInStr + EMBED.length();
            videoPath = videoPath.substring(startIndex);
        }


        // A path that ends in "/embed/" leaves an empty remainder, which is returned as "".
        if (videoPath.equals("")) return "";

        return videoPath;
    }

    /**
     * The text and image may come from different items, and item types are not checked. The result
     * is true only if some item's first text name is non-empty and some item's first image path is
     * non-empty.
     */
    public boolean hasImageAndTextCheck() {
        boolean b = false;
        boolean hasText = false;
        boolean hasImage = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {

            if (dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                if (dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm != null && !dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm.isEmpty())
                    hasText = true;
            }
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty())
                    hasImage = true;
            }

        }

        if (hasText && hasImage) {
            b = true;
        }
        return b;

    }

    /**
     * True when any item's first image entry has a non-empty path. The loop does not stop early,
     * but the result is the same.
     */
    public boolean hasImageCheck() {
        boolean b = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {

            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty())
                    b = true;
            }

        }

        return b;
    }

    /**
     * True once an item with a non-null code passes any of the image, magazine or video has-URL
     * checks.
     */
    public boolean isBannerType() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isImageTypeHaveUrl()) return true;
                if (dispConrContInfoItem.isMagazineTypeHaveUrl()) return true;
                if (dispConrContInfoItem.isVideoTypeHaveUrl()) return true;
            }
        }
        return false;
    }

    /**
     * Same as isBannerType without the magazine check.
     */
    public boolean isEventDalbeTixType() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isImageTypeHaveUrl()) return true;
                if (dispConrContInfoItem.isVideoTypeHaveUrl()) return true;
            }
        }
        return false;
    }

    /**
     * Only a video item with a URL makes this true.
     */
    public boolean isEventDalbeTixVideo() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isVideoTypeHaveUrl()) return true;
            }
        }
        return false;
    }

    /**
     * The result depends only on the image and video flags: it is true when any item passes
     * isImageTypeHaveUrl or isVideoTypeHaveUrl.
     */
    public boolean isHaveArData() {
        boolean b = false;
        boolean 영상 = false;
        boolean 상품정보 = false;
        boolean 이미지 = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoTypeHaveUrl()) 영상 = true;
        }
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoTypeHavePrd()) 상품정보 = true;
        }
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageTypeHaveUrl()) 이미지 = true;
        }
        if (이미지 || 영상) {
            b = true;
        }
        return b;
    }

    /**
     * The type of the item chosen by getMagazineTypeItem decides which URL getter is tried. Those
     * getters then scan the whole list again, so the URL found may belong to a different item of
     * the same kind.
     */
    public boolean isHaveMagazineDataUrl() {

        DispConrContInfoItem dispConrContInfoItem = getMagazineTypeItem();
        if (dispConrContInfoItem == null) return false;

        if (dispConrContInfoItem.isImageType()) {

            return !getMagazineNormalImgUrl().isEmpty();
        } else if (dispConrContInfoItem.isMagazineType()) {

            return !getMagazineImgUrl().isEmpty();
        } else if (dispConrContInfoItem.isVideoType()) {

            // getVideoType defaults to "01" and uses the last video item. A code outside "01" to
            // "04" returns false.
            String videoType = getVideoType();
            if ("01".equals(videoType)) {   //01: BT영상,

                return !getVideoUrl().isEmpty();
            } else if ("02".equals(videoType)) {  //02: 유투브,

                return !getYouTubVideoUrl().isEmpty();
            } else if ("03".equals(videoType)) {  //03: 유쿠,

                return !getYouKuVideoUrl().isEmpty();
            } else if ("04".equals(videoType)) {  //04: 영상파일

                return !getVideoUrl().isEmpty();
            } else {

                return false;
            }
        }
        return false;
    }

    /**
     * Null-safe on each product list and ignores item type. Any item with product entries makes
     * the result true.
     */
    public boolean isHavePrdInfo() {
        boolean b = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContPrdInfoList != null && dispConrContInfoItem.dispConrContPrdInfoList.size() > 0) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Returns true at the first item that passes either the video or the image has-URL check.
     */
    public boolean isHaveVrData() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoTypeHaveUrl() || dispConrContInfoItem.isImageTypeHaveUrl()) return true;
        }
        return false;
    }

    /**
     * Looser than hasImageAndTextCheck: only list sizes are checked, so empty names or paths still
     * count.
     */
    public boolean isImageAndTextCheck() {
        boolean b = false;
        boolean hasText = false;
        boolean hasImage = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {

            if (dispConrContInfoItem.dispConrContTxtInfoList.size() > 0) {
                hasText = true;
            }
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                hasImage = true;
            }

        }

        if (hasText && hasImage) {
            b = true;
        }
        return b;

    }

    /**
     * Same item test as getBannerType, reduced to whether any item qualifies at all.
     */
    public boolean isMagazineType() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null && (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType())) {  //image or btVideo, youkukVideo, youtubeVideo, videofileVideo
                return true;
            }
        }
        return false;
    }

    /**
     * The brand side needs both a non-empty global brand name and a brand image path. The image
     * side needs any item whose first image path is non-empty, and both must hold.
     */
    public boolean isUsableLotteOnlyBrand() {
        boolean b = false;
        boolean isBrand = false;
        boolean hasImage = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {

            if (dispConrContInfoItem.dispConrContBrndInfoList.size() > 0) {
                if (!dispConrContInfoItem.getBrandNmGlbl().isEmpty() && !dispConrContInfoItem.getBrandImgUrl().isEmpty())
                    isBrand = true;
            }
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty())
                    hasImage = true;
            }

        }

        if (isBrand && hasImage) {
            b = true;
        }
        return b;
    }

    /**
     * A video counts only when both its full URL and its thumbnail path are non-empty. Either a
     * video or an image is then enough.
     */
    public boolean isUsablePromotionBanner() {
        boolean hasImage = false;
        boolean hasVideo = false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {

            if (dispConrContInfoItem.dispConrContVideoInfoList.size() > 0) {
                if (!dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoFullUrl().isEmpty() && !dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoThumbnailImgFullPath().isEmpty())
                    hasVideo = true;
            }
            if (dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty())
                    hasImage = true;
            }

        }

        return hasImage || hasVideo;
    }

    /**
     * Returns false when DataManager's item list is null or empty. Elements that are not
     * GnbLnbListItem are skipped.
     */
    private boolean isGnb(String cnctUrl){
        if(DataManager.INSTANCE.getItemList() != null && DataManager.INSTANCE.getItemList().size() > 0){
            ArrayList<?> gnblist = DataManager.INSTANCE.getItemList();
            for(Object gnbItem : gnblist){
                // The GNB URL is made absolute with DefineUrl.getAbsoluteUrl, but cnctUrl is
                // compared as given. A match therefore needs the link already in that same form,
                // and equals means an exact, case-sensitive match.
                if(gnbItem instanceof GnbLnbListItem && DefineUrl.getAbsoluteUrl(((GnbLnbListItem) gnbItem).getCnctUrl()).equals(cnctUrl)){
                    return true;
                }
            }
        }

        return  false;
    }

    /**
     * Only the first image item with a non-null link is handled. A GNB match goes through moveUrl
     * with the listener; any other link uses openUrlWithType, which is called without the
     * listener.
     */
    public void clickImgNew(Context context, LinkMover.MoveListener moveListener) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && dispConrContInfoItem.dispConrContImgInfoList.size() > 0 && dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl != null) {
                if(isGnb(dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl)){
                    LinkMover.moveUrl(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl, dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd, moveListener);
                }else {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl, dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd);
                }
                break;
            }
        }
    }

    /**
     * Video counterpart of the listener overload of clickImgNew, using the same GNB test and the
     * same first-match break.
     */
    public void clickVideoNew(Context context, LinkMover.MoveListener moveListener) {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && dispConrContInfoItem.dispConrContVideoInfoList.size() > 0 && dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl() != null) {
                if(isGnb(dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl())){
                    LinkMover.moveUrl(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(), dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd(), moveListener);
                }else {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(), dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd());
                }
                break;
            }
        }
    }


}
