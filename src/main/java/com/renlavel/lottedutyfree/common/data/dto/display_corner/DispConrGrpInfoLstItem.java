/*
 * Wraps one display corner group read from JSON through Gson and its list of content items,
 * `dispConrContInfoLst`, which every method here reads. Most getters walk that list in order and
 * pick either the first or the last item of one content kind (image, text, brand, magazine, video,
 * product review, product). They then return a field of its first entry, or build a full URL by
 * putting the display image base URL from `HomeInfoStore` in front of it. Click handlers pick an
 * entry the same way and open its link through `LinkMover`, passing the entry's screen open type
 * code. The view type comes from `conrId`.
 */
package com.renlavel.lottedutyfree.common.data.dto.display_corner;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import productview.ListViewTypeProvider;

import app.config.HomeInfoStore;
import app.data.DataManager;
import app.lorvorio.CornerItem;
import app.link.LinkMover;

import com.renlavel.lottedutyfree.common.define.BannerTypes;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as a row model for list views through `ListViewTypeProvider`, so the view type
 * getters below decide which row layout shows this corner.
 */
public class DispConrGrpInfoLstItem implements Serializable, ListViewTypeProvider {
    @SerializedName("dispConrDesc")
    public String dispConrDesc;
    /**
     * Starts as an empty string, so the view type lookups get a non-null key when the JSON has no
     * `conrId` key.
     */
    @SerializedName("conrId")
    public String conrId = "";
    @SerializedName("dispConrTmplNo")
    public String dispConrTmplNo;
    @SerializedName("dispConrNm")
    public String dispConrNm;
    @SerializedName("dispShopNo")
    public String dispShopNo;
    @SerializedName("expTrn")
    public String expTrn;
    public String mainTitle = "";
    public String welcomeBannerText1 = "";
    public String welcomeBannerText2 = "";
    public String welcomeBannerText3 = "";
    /**
     * Starts as an empty list. Many methods below iterate it without a null check and rely on it
     * staying non-null. Its order matters, because most getters stop at the first matching item.
     */
    @SerializedName("dispConrContInfoLst")
    public List<DispConrContInfoItem> dispConrContInfoLst = new ArrayList<>();
    public int videoHeight = 0;
    public int textHeight = 0;
    public boolean checkedTextHeight = false;
    public boolean isLastDummyForSeeMore = false;
    public int magazineIdx = 0;

    /**
     * Returns an empty string whatever the corner holds.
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
     * Maps the corner id to a row type code through the banner code lookup table.
     */
    @Override
    public int getListViewType() {
        return BannerTypes.BannerCodeLookup.getBannerCode(conrId);
    }

    /**
     * Resolves the row type from the corner id alone; the second argument is passed as null.
     */
    public int getListViewTypeNew() {
        return CornerItem.Companion.resolveViewType(conrId, null);
    }

    /**
     * True as soon as one content item passes its own data check. An empty list gives false
     * without looping.
     */
    public boolean checkData() {

        if (dispConrContInfoLst.isEmpty())
            return false;

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.checkData()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses `getReviewTypeIsMagazine` to choose which rule decides whether the corner has showable
     * data: the magazine rule or the plain per-item data check.
     */
    public boolean checkDataIsMagazine() {

        if (dispConrContInfoLst.isEmpty())
            return false;

        if (getReviewTypeIsMagazine()) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType()) {
                    // The first magazine-type item settles the result. It is true only if that
                    // item's first magazine entry has theme category code "18"; items after it are
                    // never checked. For example, with items [magazine with code "05", product
                    // review], the result is false even if the product review would pass.
                    return dispConrContInfoItem.dispConrContMgznInfoList != null
                            && !dispConrContInfoItem.dispConrContMgznInfoList.isEmpty()
                            && "18".equals(dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispTemaCatCd())
                            ;
                }
                // Items placed before the first magazine item can still return true here, through
                // the special review check.
                if (dispConrContInfoItem.checkDataForSpecialReview())
                    return true;
            }
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.checkData()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same category "18" test as `checkDataIsMagazine` but has no special review
     * fallback. When the review type is not magazine, the result is false.
     */
    public boolean checkMagazineByDispTemaCatCd() {

        if (dispConrContInfoLst.isEmpty())
            return false;

        if(getReviewTypeIsMagazine()){
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType()) {
                    return (dispConrContInfoItem.dispConrContMgznInfoList != null
                            && !dispConrContInfoItem.dispConrContMgznInfoList.isEmpty()
                            && "18".equals(dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispTemaCatCd()));
                }
            }
        }
        return false;
    }

    /**
     * Takes the link from the first brand item that has entries and the open type from the first
     * image item that has entries. These can be two different content items.
     */
    public void clickBrandNew(Context context) {
        String linkUrl = "";
        String type = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isBrandType() && 0 < dispConrContInfoItem.dispConrContBrndInfoList.size()) {
                linkUrl = dispConrContInfoItem.dispConrContBrndInfoList.get(0).contsCnctUrl;
                break;
            }
        }
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                type = dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd;
                break;
            }
        }
        // Falls back to open type "01" when no image item supplied a code or the code was empty.
        if (type.isEmpty()) {
            type = "01";
        }
        // Nothing opens when no brand item supplied a link.
        if (!linkUrl.isEmpty()) {
            LinkMover.openUrlWithType(context, linkUrl, type);
        }
    }

    /**
     * Skips brand items whose image path is empty and keeps looking. The first non-empty path is
     * returned with the base URL in front.
     */
    public String getBrandImgUrl() {
        if (dispConrContInfoLst == null || 0 == dispConrContInfoLst.size()) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isBrandType() && 0 < dispConrContInfoItem.dispConrContBrndInfoList.size()) {
                String brandImgUrl = dispConrContInfoItem.getBrandImgUrl();
                if (!brandImgUrl.equals("")) {
                    return baseUrl + brandImgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Does not check the content type. The first entry of any item's image list counts, as long as
     * its path is not empty.
     */
    public String getEbtqImgUrl() {
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return baseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Takes the global brand name from the first item that has any brand entry, whatever the
     * item's type code.
     */
    public String getEbtqBrndNm()
    {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContBrndInfoList.size()) {
                return dispConrContInfoItem.dispConrContBrndInfoList.get(0).brndNmGlbl;
            }
        }
        return "";
    }

    /**
     * Returns the name of the first text entry from the first item that has any text entries,
     * whatever its type code.
     */
    public String getEbtqTxtNm()
    {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * Empty list gives "". A non-empty list starts from "07" and lets later matching items
     * overwrite it, so the last video or image item with entries decides.
     */
    public String getEbtqMagazineType() {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null) {
            // Example: items [video with code "10", image with code "03"] end with "10", because
            // the image cannot replace it. Items [image with code "03", video with code "10"] also
            // end with "10". Items [video with code "02", image with code "03"] end with "03".
            String magazineType = "07";
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null) {
                    if (dispConrContInfoItem.isVideoType() && !dispConrContInfoItem.dispConrContVideoInfoList.isEmpty()) {
                        magazineType = dispConrContInfoItem.contsTpCd;
                    }
                    // an image does not replace a type already set to "10"
                    if (dispConrContInfoItem.isImageType() && !dispConrContInfoItem.dispConrContImgInfoList.isEmpty()
                            && !magazineType.equals("10")) {
                        magazineType = dispConrContInfoItem.contsTpCd;
                    }
                }
            }
            return magazineType;
        }
        return "";
    }

    /**
     * The first image-type item that has entries supplies the assistant name; other content types
     * are ignored.
     */
    public String getContsAssNm() {

        if (dispConrContInfoLst == null || 0 == dispConrContInfoLst.size()) {
            return "";
        }

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                return dispConrContInfoItem.dispConrContImgInfoList.get(0).getContsAsstNm();
            }
        }
        return "";
    }

    /**
     * There is no break here, so the first image entry of each image-type item gets its own click
     * call, not only the first one.
     */
    public void clickImg() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                dispConrContInfoItem.dispConrContImgInfoList.get(0).clickImg();
            }
        }
    }

    /**
     * Image items whose first entry has a null link are skipped, and the search goes on. Only the
     * first non-null link is opened.
     */
    public void clickImgNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl != null) {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl,
                            dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd
                    );
                    break;
                }
            }
        }
    }

    /**
     * Same selection as the two-argument overload, but the link is checked against the GNB menu
     * list to decide whether the listener is used.
     */
    public void clickImgNew(Context context, LinkMover.MoveListener moveListener) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl != null) {
                    // Only links that match a GNB menu item go through moveUrl with the listener, so
                    // moveListener is passed on just for those. Other links open without it.
                    if (isGnb(dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl)) {
                        LinkMover.moveUrl(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl,
                                dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd,
                                moveListener
                        );
                    } else {
                        LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContImgInfoList.get(0).contsLnkUrl,
                                dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd
                        );
                    }
                    // Stops after one link is handled, so at most one navigation happens per
                    // click.
                    break;
                }
            }
        }
    }

    /**
     * Same pattern for text items: the first text entry with a non-null link is opened, using its
     * own open type code.
     */
    public void clickTextNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                if (dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsLnkUrl != null) {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsLnkUrl,
                            dispConrContInfoItem.dispConrContTxtInfoList.get(0).scrnOpenTpCd
                    );
                    break;
                }
            }
        }
    }

    /**
     * The link opened is the connect URL of the first item that has any brand entry, whatever its
     * type code. That URL is passed to `LinkMover` without an emptiness check.
     */
    public void clickEbtq(Context context) {
        String scrnOpenTpCd = "";
        // the first item with an image decides the open type
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                scrnOpenTpCd = dispConrContInfoItem.dispConrContImgInfoList.get(0).scrnOpenTpCd;
                break;
            }
        }
        // "01" is used when no image entry was found or its open type code was null or empty.
        if (TextUtils.isEmpty(scrnOpenTpCd)) {
            scrnOpenTpCd = "01";
        }

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContBrndInfoList.size()) {
                LinkMover.openUrlWithType(context,
                        dispConrContInfoItem.dispConrContBrndInfoList.get(0).contsCnctUrl,
                        scrnOpenTpCd);
                break;
            }
        }
    }

    /**
     * Delegates to the first magazine entry's own click handling and stops after the first
     * magazine item that has entries.
     */
    public void clickMagazine() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                dispConrContInfoItem.dispConrContMgznInfoList.get(0).clickMagazine();
                break;
            }
        }
    }

    /**
     * Magazine items whose first entry has a null link are skipped; the first non-null link opens
     * with that entry's open type code.
     */
    public void clickMagazineNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                if (dispConrContInfoItem.dispConrContMgznInfoList.get(0).getContsLnkUrl() != null) {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContMgznInfoList.get(0).getContsLnkUrl(),
                            dispConrContInfoItem.dispConrContMgznInfoList.get(0).getScrnOpenTpCd()
                    );
                    break;
                }
            }
        }
    }

    /**
     * There is no break, so each video-type item with entries gets a click call on its first
     * entry.
     */
    public void clickVideo() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                dispConrContInfoItem.dispConrContVideoInfoList.get(0).clickVideo();
            }
        }
    }

    /**
     * Opens the first video entry that has a non-null link and stops. Video items with a null link
     * are passed over.
     */
    public void clickVideoNew(Context context) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                if (dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl() != null) {
                    LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(),
                            dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd()
                    );
                    break;
                }
            }
        }
    }

    /**
     * Same as the one-argument overload, except that links found in the GNB menu list go through
     * `moveUrl` together with the listener.
     */
    public void clickVideoNew(Context context, LinkMover.MoveListener moveListener) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                if (dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl() != null) {
                    if (isGnb(dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl())) {
                        LinkMover.moveUrl(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(),
                                dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd(),
                                moveListener
                        );
                    } else {
                        LinkMover.openUrlWithType(context, dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsLnkUrl(),
                                dispConrContInfoItem.dispConrContVideoInfoList.get(0).getScrnOpenTpCd()
                        );
                    }
                    break;
                }
            }

        }
    }

    // whether the url matches the link of one of the GNB menu items
    private boolean isGnb(String url) {
        // Scans the shared item list held by `DataManager`, which can hold other object types.
        // Only `GnbLnbListItem` entries are compared.
        DataManager dataManager = DataManager.INSTANCE;
        if (dataManager.getItemList() != null && dataManager.getItemList().size() > 0) {
            for (Object item : dataManager.getItemList()) {
                // Only the menu URL is made absolute. The given url is compared as is with exact
                // string equality, so a relative link passed in will not match.
                if (item instanceof GnbLnbListItem && DefineUrl.getAbsoluteUrl(((GnbLnbListItem) item).getCnctUrl()).equals(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the first content item. It returns true (data missing) when that item, its
     * magazine list, or the list's first entry is missing or empty.
     */
    private boolean isReviewDataNullCheck() {
        if (dispConrContInfoLst != null && 0 != dispConrContInfoLst.size()) {
            if (dispConrContInfoLst.get(0) != null
                    && dispConrContInfoLst.get(0).dispConrContMgznInfoList != null
                    && 0 != dispConrContInfoLst.get(0).dispConrContMgznInfoList.size()
                    && dispConrContInfoLst.get(0).dispConrContMgznInfoList.get(0) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first product-review item that has entries is clicked; later ones are ignored.
     */
    public void clickProduct(Resources resources) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                dispConrContInfoItem.dispConrContPrdasInfoList.get(0).clickProduct(resources);
                break;
            }
        }
    }

    /**
     * Same selection as the one-argument overload; `reviewFlag` is passed on unchanged to the
     * review click.
     */
    public void clickProduct(Resources resources, Boolean reviewFlag) {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                dispConrContInfoItem.dispConrContPrdasInfoList.get(0).clickProductReview(resources, reviewFlag);
                break;
            }
        }
    }

    /**
     * Unlike the other text getters, this one searches all text entries of each text item. It
     * returns the color of the first entry whose `expTrn` is "1".
     */
    public String getBenefitBannerTitleColor() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                for (DispConrContTxtInfoItem dispConrContTxtInfoItem : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if ("1".equals(dispConrContTxtInfoItem.expTrn)) {
                        return dispConrContTxtInfoItem.contsRgbClorCd;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same search as the benefit banner color, but for the first text entry whose `expTrn` is "2".
     */
    public String getMainBannerTitleColor() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                for (DispConrContTxtInfoItem dispConrContTxtInfoItem : dispConrContInfoItem.dispConrContTxtInfoList) {
                    if ("2".equals(dispConrContTxtInfoItem.expTrn)) {
                        return dispConrContTxtInfoItem.contsRgbClorCd;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Gives the same result as `getBannerImgUrl`: the first image-type item with a non-empty path,
     * with the base URL in front.
     */
    public String getMagazineNormalImgUrl() {
        if (dispConrContInfoLst == null || 0 == dispConrContInfoLst.size()) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                String magazineImgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!magazineImgUrl.equals("")) {
                    return baseUrl + magazineImgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Magazine counterpart of the image URL getters. The first magazine item whose first entry has
     * a non-empty image path wins.
     */
    public String getMagazineImgUrl() {
        if (dispConrContInfoLst == null || 0 == dispConrContInfoLst.size()) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                String magazineImgUrl = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getImgUrl();
                if (!magazineImgUrl.equals("")) {
                    return baseUrl + magazineImgUrl;
                }
            }
        }
        return "";
    }

    /**
     * The first item that is either a magazine item or a text item with entries decides the title.
     * An earlier text item therefore wins over a later magazine item.
     */
    public String getMagazineTitle() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getTemaTit();
            } else if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * The color comes from the first text entry only, whereas the title above may come from a
     * magazine entry.
     */
    public String getMagazineTitleColor() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsRgbClorCd;
            }
        }
        return "";
    }


    /**
     * Starts at "01". The loop has no break, so the last video item with entries sets the code.
     * Example: video items with codes "02" then "03" give "03".
     */
    public String getVideoType() {
        String videoType = "01";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                videoType = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoChocCd();
            }
        }
        return videoType;
    }

    /**
     * The last video item with entries supplies the path. An empty path returns "" instead of a
     * bare base URL.
     */
    public String getVideoUrl() {
        String videoUrl = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                videoUrl = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoFullUrl();
            }
        }
        if (videoUrl.equals("")) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + videoUrl;
    }

    /**
     * Unlike the other video getters, this one returns from the first video item with entries.
     */
    public String getVideoContsAssNm() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                return dispConrContInfoItem.dispConrContVideoInfoList.get(0).getContsAssNm();
            }
        }
        return "";
    }

    /**
     * Rewrites every occurrence of "m3u8" in the full URL, base URL included. Example: a URL
     * ending "/clip/index.m3u8" becomes one ending "/clip/index.json".
     */
    public String getVideoUrlToJson() {
        String videoUrl = getVideoUrl();
        if(TextUtils.isEmpty(videoUrl))
            return "";

        if (videoUrl.contains("m3u8"))
            videoUrl = videoUrl.replace("m3u8", "json");
        return videoUrl;
    }

    /**
     * The last video item with entries supplies the URL. Unlike the other video URL getters, no
     * base URL is added.
     */
    public String getYouTubVideoUrl() {
        String videoUrl = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                videoUrl = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getYouTubVideoUrl();
            }
        }
        if (videoUrl.equals("")) {
            return "";
        }
        // keep only the part after "/embed/" when the url is an embed link
        int startIndex = videoUrl.lastIndexOf("/embed/");
        // A URL without "/embed/" is returned whole. For one that has it, 7 is the length of
        // "/embed/": "x/embed/abc123?rel=0" gives "abc123?rel=0", so any query string is kept.
        if (startIndex == -1)
            return videoUrl;
        else
            videoUrl = videoUrl.substring(startIndex + 7);
        // A URL that ends in "/embed/" leaves nothing after the cut and yields "".
        if (videoUrl.equals("")) {
            return "";
        }
        return videoUrl;
    }

    /**
     * The last video item with entries supplies the path, which gets the base URL in front.
     */
    public String getYouKuVideoUrl() {
        String videoUrl = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                videoUrl = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getYouKuVideoUrl();
            }
        }
        if (videoUrl.equals("")) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + videoUrl;
    }

    /**
     * The last video item with entries supplies the thumbnail path. An empty path returns "" and
     * not just the base URL.
     */
    public String getVideoThumbnailUrl() {
        String videoThumbnailUrl = "";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                videoThumbnailUrl = dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoThumbnailImgFullPath();
            }
        }
        if (videoThumbnailUrl.equals("")) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        return baseUrl + videoThumbnailUrl;
    }


    /**
     * Gives the first entry of the first image-type item that has entries, or null when there is
     * none, so callers must handle null.
     */
    @Nullable
    public DispConrContImgInfoItem getImgInfoItem() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                return dispConrContInfoItem.dispConrContImgInfoList.get(0);
            }
        }
        return null;
    }

    /**
     * Gives the first entry of the first video-type item that has entries, or null when there is
     * none.
     */
    @Nullable
    public DispConrContVideoInfoItem getVideoInfoItem() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isVideoType() && 0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                return dispConrContInfoItem.dispConrContVideoInfoList.get(0);
            }
        }
        return null;
    }

    /**
     * The base URL is read before either branch. Every non-empty result here has it in front.
     */
    public String getReviewImg(boolean isMagazine) {
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        // Magazine branch: the first magazine item whose first entry has a non-empty image path
        // wins.
        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                    String magazineImgUrl = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getImgUrl();
                    if (!magazineImgUrl.equals("")) {
                        return baseUrl + magazineImgUrl;
                    }
                }
            }

        } else {
            // reviewImgUrl keeps the last product-review image and imageItemUrl the last image-type image. If
            // the product review has no content, only the product image can be used. Otherwise the
            // image item is preferred and the product image is the fallback.
            String reviewImgUrl = "";
            String imageItemUrl = "";
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType()) {
                    if (0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                        reviewImgUrl = dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewImgUrl();
                    }
                } else if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                    imageItemUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                }
            }
            // The check reads the content of the first product-review entry. Example: review image
            // "r.jpg", image item "i.jpg", empty review text gives base + "r.jpg"; review text
            // "Nice" gives base + "i.jpg". If the image item is "", the result is base + "r.jpg".
            if (getReviewContent(false).isEmpty()) {
                if (!reviewImgUrl.equals("")) {
                    return baseUrl + reviewImgUrl;
                }
            } else {

                if (!imageItemUrl.isEmpty()) {
                    return baseUrl + imageItemUrl;
                } else if (!reviewImgUrl.equals("")) {
                    return baseUrl + reviewImgUrl;
                }
            }
        }
        return "";
    }

    /**
     * The flag picks the source: the first magazine entry when true, the first product-review
     * entry when false.
     */
    public String getReviewTitle(boolean isMagazine) {
        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewTitle();
                }
            }
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewTitle();
                }
            }
        }
        return "";
    }

    /**
     * Same source choice as `getReviewTitle`. `getReviewImg(false)` depends on the product-review
     * branch of this method.
     */
    public String getReviewContent(boolean isMagazine) {
        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewContent();
                }
            }
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewContent();
                }
            }
        }
        return "";
    }

    /**
     * Same source choice as the review title and content getters, so all three read the same entry
     * for a given flag.
     */
    public String getReviewRating(boolean isMagazine) {
        if (isMagazine) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                    return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getReviewRating();
                }
            }
        } else {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                    return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getReviewRating();
                }
            }
        }
        return "";
    }

    // the magazine review wins unless the product review has a lower display order
    public boolean getReviewTypeIsMagazine() {
        // A local variable that shadows the int field of the same name; the field is not changed.
        // "9999" is the default, so a missing side loses, and the last matching item of each kind
        // supplies its `expTrn`.
        String magazineIdx = "9999";
        String productIdx = "9999";
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                magazineIdx = dispConrContInfoItem.dispConrContMgznInfoList.get(0).getExpTrn();
            }
            if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                productIdx = dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getExpTrn();
            }
        }
        // Non-numeric values also fall back to 9999, and a tie goes to magazine. Example: magazine
        // "3" and product "2" give 3 <= 2, so false. With neither kind present, 9999 <= 9999 gives
        // true.
        return AppUtils.parseIntOrDefault(magazineIdx, 9999) <= AppUtils.parseIntOrDefault(productIdx, 9999);
    }

    /**
     * The product number comes from the first product-review item that has entries.
     */
    public String getPrdNo() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTTType() && 0 < dispConrContInfoItem.dispConrContPrdasInfoList.size()) {
                return dispConrContInfoItem.dispConrContPrdasInfoList.get(0).getPrdNo();
            }
        }
        return "";
    }

    public String getMagazineDispShopDesc() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispShopDesc();
            }
        }
        return "";
    }

    /**
     * The text fallback needs at least two text entries and uses the second one.
     * `getMagazineTitle` uses the first, so title and content come from the first two text entries
     * of the same item.
     */
    public String getMagazineContent() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getDispShopDesc();
            } else if (dispConrContInfoItem.isTextType() && 1 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(1).contsNm;
            }
        }
        return "";
    }

    /**
     * The tag comes from the first magazine item that has entries; text items give no fallback.
     */
    public String getMagazineTemaTag() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isMagazineType() && 0 < dispConrContInfoItem.dispConrContMgznInfoList.size()) {
                return dispConrContInfoItem.dispConrContMgznInfoList.get(0).getTemaTag();
            }
        }
        return "";
    }

    /**
     * Ignores type codes. It is true when any item's first image entry has a non-null, non-empty
     * URL, and the loop never sets it back to false.
     */
    public boolean hasImageCheck() {
        boolean hasImg = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null
                        && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty()) {
                    hasImg = true;
                }
            }
        }
        return hasImg;
    }

    /**
     * The text and the image may come from different items. Each is checked only on the first
     * entry of its list and must be non-null and non-empty.
     */
    public boolean hasImageAndTextCheck() {
        boolean hasImg = false;
        boolean hasText = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                if (dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm != null
                        && !dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm.isEmpty()) {
                    hasText = true;
                }
            }
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null
                        && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty()) {
                    hasImg = true;
                }
            }
        }
        return (hasText && hasImg);
    }

    /**
     * Weaker than `hasImageAndTextCheck`: it only needs non-empty text and image lists somewhere
     * in the corner, whatever the values inside.
     */
    public boolean isImageAndTextCheck() {
        boolean hasImg = false;
        boolean hasText = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                hasText = true;
            }
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                hasImg = true;
            }
        }
        return (hasText && hasImg);
    }

    /**
     * The welcome banner shares the selection rule of the generic banner image.
     */
    public String getWelcomeBannerImgUrl() {
        return getBannerImgUrl();
    }

    /**
     * Returns the first image-type item whose first entry has a non-empty path, with the base URL
     * in front. An empty list gives "" before the base URL is read.
     */
    public String getBannerImgUrl() {
        if (dispConrContInfoLst == null || 0 == dispConrContInfoLst.size()) {
            return "";
        }
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isImageType() && 0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                String bannerImgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!bannerImgUrl.equals("")) {
                    return baseUrl + bannerImgUrl;
                }
            }
        }
        return "";
    }

    /**
     * Looks only at the first content item's first image entry and passes `type` on to its URL
     * getter. No base URL is added, unlike `getBannerImgUrl`.
     */
    public String getBannerImg(String type) {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null
                && dispConrContInfoLst.get(0).dispConrContImgInfoList != null && dispConrContInfoLst.get(0).dispConrContImgInfoList.size() != 0
                && dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0) != null) {

            return dispConrContInfoLst.get(0).dispConrContImgInfoList.get(0).getImgUrl(type);
        }
        return "";
    }

    /**
     * Same rule as `getEbtqImgUrl`: type codes are ignored, and the first non-empty image path
     * from any item's first image entry wins.
     */
    public String getEventDalbeTixImgUrl() {
        String baseUrl = HomeInfoStore.getInstance().getHomeInfo().getDispImgBaseUrl();
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                String imgUrl = dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl();
                if (!imgUrl.equals("")) {
                    return baseUrl + imgUrl;
                }
            }
        }
        return "";
    }

    /**
     * True when an item with a non-null type code is an image, magazine or video item that passes
     * its own URL check. Items without a code are skipped.
     */
    public boolean isBannerType() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isImageTypeHaveUrl()) {
                    return true;
                } else if (dispConrContInfoItem.isMagazineTypeHaveUrl()) {
                    return true;
                } else if (dispConrContInfoItem.isVideoTypeHaveUrl()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks by list position: the code of the first image, magazine or video item.
     */
    public String getBannerType() {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null) {
                    if (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType()) {
                        return dispConrContInfoItem.contsTpCd;
                    }
                }
            }
            // When no such item exists, this falls back to the first item's code, which may be
            // null or of another kind.
            return dispConrContInfoLst.get(0).contsTpCd;
        }
        return "";
    }

    /**
     * Uses the same rule as `getBannerType` and always returns the same code.
     * `getMagazineTypeItem` returns the item behind it.
     */
    public String getMagazineType() {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null) {
                    if (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType()) {
                        return dispConrContInfoItem.contsTpCd;
                    }
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }
        return "";
    }

    /**
     * Picks by priority over the whole list, not by position: a video with a URL beats an image
     * with a URL, which beats a magazine with a URL. Example: [image with URL, video with URL]
     * gives the video's code, while `getBannerType` would give the image's.
     */
    public String getEventDalbeTixType() {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null) {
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
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.isMagazineTypeHaveUrl()) {
                    return dispConrContInfoItem.contsTpCd;
                }
            }
            return dispConrContInfoLst.get(0).contsTpCd;
        }
        return "";
    }

    /**
     * Uses the same selection as `getMagazineType` but returns the item itself. It returns null
     * only for an empty list or a null first item.
     */
    public DispConrContInfoItem getMagazineTypeItem() {
        if (dispConrContInfoLst != null && !dispConrContInfoLst.isEmpty() && dispConrContInfoLst.get(0) != null) {
            for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
                if (dispConrContInfoItem.contsTpCd != null) {
                    if (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType()) {
                        return dispConrContInfoItem;
                    }
                }
            }
            return dispConrContInfoLst.get(0);
        }
        return null;
    }


    /**
     * Like `isBannerType`, but magazine items do not count; only image or video items that pass
     * their URL check.
     */
    public boolean isEventDalbeTixType() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isImageTypeHaveUrl()) {
                    return true;
                } else if (dispConrContInfoItem.isVideoTypeHaveUrl()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * True only when some item with a type code is a video that passes its own URL check.
     */
    public boolean isEventDalbeTixVideo() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isVideoTypeHaveUrl()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Usable when any item's first image entry has a URL, or any item's first video entry has both
     * a video URL and a thumbnail path. Type codes are not checked.
     */
    public boolean isUsablePromotionBanner() {
        boolean hasImg = false;
        boolean hasVideoAndThumbnail = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContVideoInfoList.size()) {
                if (!dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoFullUrl().isEmpty()
                        && !dispConrContInfoItem.dispConrContVideoInfoList.get(0).getVideoThumbnailImgFullPath().isEmpty()) {
                    hasVideoAndThumbnail = true;
                }
            }
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null
                        && !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty()) {
                    hasImg = true;
                }
            }
        }
        return (hasImg || hasVideoAndThumbnail);
    }

    /**
     * Needs both parts, possibly from different items: an image entry with a non-empty URL, and a
     * brand item with a non-empty global name and brand image URL.
     */
    public boolean isUsableLotteOnlyBrand() {
        boolean hasImg = false;
        boolean hasBrandAndText = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (0 < dispConrContInfoItem.dispConrContBrndInfoList.size()) {
                if (!dispConrContInfoItem.getBrandNmGlbl().isEmpty()
                        && !dispConrContInfoItem.getBrandImgUrl().isEmpty()) {
                    hasBrandAndText = true;
                }
            }
            if (0 < dispConrContInfoItem.dispConrContImgInfoList.size()) {
                if (dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl() != null &&
                        !dispConrContInfoItem.dispConrContImgInfoList.get(0).getImgUrl().isEmpty()) {
                    hasImg = true;
                }
            }
        }
        return (hasImg && hasBrandAndText);
    }

    /**
     * Unlike most loops here, this one checks the product list for null first. It is true when any
     * item has at least one product entry.
     */
    public boolean isHavePrdInfo() {
        boolean havePrdInfo = false;
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.dispConrContPrdInfoList != null && 0 < dispConrContInfoItem.dispConrContPrdInfoList.size()) {
                havePrdInfo = true;
            }
        }
        return havePrdInfo;
    }

    /**
     * Returns the first product-type item's own list, not a copy, so changes by the caller show up
     * in the item. The fallback is a new empty list each call.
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
     * The ranking type label is the name of the first text entry of the first text item that has
     * entries.
     */
    public String getLdfRankingType() {
        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.isTextType() && 0 < dispConrContInfoItem.dispConrContTxtInfoList.size()) {
                return dispConrContInfoItem.dispConrContTxtInfoList.get(0).contsNm;
            }
        }
        return "";
    }

    /**
     * Uses the same condition as `getMagazineTypeItem`'s loop. When this is true, that method
     * returns an image, magazine or video item rather than its fallback.
     */
    public boolean isMagazineType() {

        for (DispConrContInfoItem dispConrContInfoItem : dispConrContInfoLst) {
            if (dispConrContInfoItem.contsTpCd != null) {
                if (dispConrContInfoItem.isImageType() || dispConrContInfoItem.isMagazineType() || dispConrContInfoItem.isVideoType()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each URL getter below scans the whole list on its own, so the URL checked can come from a
     * different item than the one picked here. Example: if the picked image item has an empty path
     * but a later image item has one, the result is still true.
     */
    public boolean isHaveMagazineDataUrl() {
        DispConrContInfoItem dispConrContInfoItem = getMagazineTypeItem();
        if (dispConrContInfoItem == null) {
            return false;
        }
        if (dispConrContInfoItem.isImageType()) {
            return !getMagazineNormalImgUrl().isEmpty();
        } else if (dispConrContInfoItem.isMagazineType()) {
            return !getMagazineImgUrl().isEmpty();
        } else if (dispConrContInfoItem.isVideoType()) {
            // `getVideoType` uses the last video item. Codes "01" and "04" check the stored video
            // path, "02" the embed id, and "03" the YouKu path; any other code gives false.
            String videoType = getVideoType();
            if (videoType.equals("01")) {
                return !getVideoUrl().isEmpty();
            } else if (videoType.equals("02")) {
                return !getYouTubVideoUrl().isEmpty();
            } else if (videoType.equals("03")) {
                return !getYouKuVideoUrl().isEmpty();
            } else if (videoType.equals("04")) {
                return !getVideoUrl().isEmpty();
            }
        }
        return false;
    }

}
