/*
 * Holds one product review as Gson builds it from the JSON keys named in @SerializedName, and
 * derives display values from those raw strings. The HTML body becomes a Spanned or plain text,
 * and "Y" flags become booleans compared without regard to case. The registration time has its
 * hyphens turned into dots, and the option line joins the first and second option names. The
 * attachment list drives a collapsed preview: getReviewImgList(false) keeps the first two items,
 * getMoreItemCount counts the rest, and getMorePlusCount builds the "+N" badge from that count.
 * The first attachment alone decides the thumbnail and the video flag.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.common.util.StringUtils;

import res.StringIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 상품상세 > 리뷰 목록 정보
 */
public class PrdAs implements Serializable {
    /**
     * isFirstItem treats the literal "1" here as the first review.
     */
    @Expose
    @SerializedName("seq")
    public String seq;
    @Expose
    @SerializedName("bestPrdasYn")
    public String bestPrdasYn;
    @Expose
    @SerializedName("trnsPrdasYn")
    public String trnsPrdasYn;
    /**
     * Score code that getRate turns into an int through StringUtils.parseIntSafe.
     */
    @Expose
    @SerializedName("prdasScrCd")
    public String prdasScrCd;
    @Expose
    @SerializedName("titNm")
    public String titNm;
    /**
     * Attachment flag; isReviewImage and isAppxFileYn both return true for "Y" in any case.
     */
    @Expose
    @SerializedName("appxFileYn")
    public String appxFileYn;
    @Expose
    @SerializedName("prdasSctCd")
    public String prdasSctCd;
    @Expose
    @SerializedName("prdasRegNo")
    public String prdasRegNo;
    /**
     * HTML review body; getPrdasCont and getReview convert it again on each call.
     */
    @Expose
    @SerializedName("prdasCont")
    public String prdasCont;
    @Expose
    @SerializedName("orgPrdasCont")
    public String orgPrdasCont;
    @Expose
    @SerializedName("autoHashtag")
    public String autoHashtag;
    @Expose
    @SerializedName("hashtag")
    public String hashtag;
    @Expose
    @SerializedName("prdasRecommYn")
    public String prdasRecommYn;
    @Expose
    @SerializedName("recommCnt")
    public String recommCnt;
    @Expose
    @SerializedName("mbrNo")
    public String mbrNo;
    @Expose
    @SerializedName("loginId")
    public String loginId;
    /**
     * Registration time text; every getter that reads it swaps each "-" for ".".
     */
    @Expose
    @SerializedName("sysRegDtime")
    public String sysRegDtime;
    @Expose
    @SerializedName("prdasAnsInfoList")
    public List<PrdasAnsInfoList> prdasAnsInfoList;
    /**
     * Attachment list, which may be null; element 0 supplies the thumbnail and the video flag, and
     * more than two entries switch on the more button.
     */
    @Expose
    @SerializedName("reviewImgs")
    public List<ReviewImg> reviewImgs = null;
    @Expose
    @SerializedName("ordYn")
    public String ordYn;
    @Expose
    @SerializedName("langCd")
    public String langCd;
    @Expose
    @SerializedName("cntryCd")
    public String cntryCd;
    @Expose
    @SerializedName("dvcCd")
    public String dvcCd;
    @Expose
    @SerializedName("dispYn")
    public String dispYn;
    @Expose
    @SerializedName("delYn")
    public String delYn;
    @Expose
    @SerializedName("dispCatId")
    public String dispCatId;

    @Expose
    @SerializedName("prdOptGrpCd1")
    public String prdOptGrpCd1;
    @Expose
    @SerializedName("opt1Val")
    public String opt1Val;
    @Expose
    @SerializedName("opt1ValNm")
    public String opt1ValNm;
    @Expose
    @SerializedName("prdOptGrpCd2")
    public String prdOptGrpCd2;
    @Expose
    @SerializedName("prdOptGrpNm2")
    public String prdOptGrpNm2;
    @Expose
    @SerializedName("opt2Val")
    public String opt2Val;
    @Expose
    @SerializedName("opt2ValNm")
    public String opt2ValNm;
    @Expose
    @SerializedName("genSctNm")
    public String genSctNm;
    @Expose
    @SerializedName("ageGrpNm")
    public String ageGrpNm;


    /**
     * getOptionName reads this object's option flag first, so it has to be set before that call.
     */
    @Expose
    @SerializedName("prdSimpleInfo")
    public PrdSimpleInfo prdSimpleInfo;

    /**
     * Passes the HTML body through StringUtils.htmlToSpannedDefault for styled display; getReview
     * returns the same conversion as plain text.
     */
    public Spanned getPrdasCont() {
        return StringUtils.htmlToSpannedDefault(prdasCont);
    }

    /**
     * Looks only at the first attachment, and a null or empty list gives false; isReviewVideo runs
     * the same test.
     */
    public boolean isVideoThumbnail() {
        if (reviewImgs == null || reviewImgs.size() <= 0) {
            return false;
        }
        return reviewImgs.get(0).isVideo();
    }

    /**
     * Returns an empty string when there are no attachments, otherwise the first attachment's URL
     * from ReviewImg.getImgUrl.
     */
    public String getThumbnailImg() {
        if (reviewImgs == null || reviewImgs.size() <= 0) {
            return "";
        }
        return reviewImgs.get(0).getImgUrl();
    }

    public String getReview() {
        return StringUtils.htmlToSpannedDefault(prdasCont).toString();
    }

    public int getRate() {
        return StringUtils.parseIntSafe(prdasScrCd);
    }

    /**
     * Picks the toggle label: the fold label when the full list is shown (isAll), the more label
     * when the list is collapsed.
     */
    public String getMoreAndFold(Context context, boolean isAll) {
        Resources resources = context.getResources();
        if (isAll) {
            return resources.getString(StringIds.foldLabel);
        } else {
            return resources.getString(StringIds.moreLabel);
        }
    }

    /**
     * True only with three or more attachments, which is the point where getReviewImgList(false)
     * starts cutting the list to two.
     */
    public boolean isMoreButton() {
        return reviewImgs != null && reviewImgs.size() > 2;
    }

    /**
     * For five attachments in the collapsed view this gives " +3"; the expanded view, or no hidden
     * items, gives an empty string.
     */
    public String getMorePlusCount(boolean isAll) {
        if (isAll) {
            return "";
        }

        if (getMoreItemCount() > 0) {
            return " +" + getMoreItemCount();
        } else {
            return "";
        }
    }

    /**
     * Subtracts the preview size from the total: with two or fewer items getReviewImgList hands
     * back the list itself, so the result is 0, and with five items it is 5 - 2 = 3.
     */
    public int getMoreItemCount() {
        if (reviewImgs == null) return 0;
        return reviewImgs.size() - getReviewImgList(false).size();
    }

    public boolean isMorePlus() {
        return getMoreItemCount() > 0;
    }

    /**
     * Returns the same list object, possibly null, when it has at most two items or isAll is true;
     * only the collapsed case with three or more builds a new list holding the first two in order.
     */
    public List<ReviewImg> getReviewImgList(boolean isAll) {
        List<ReviewImg> resultList = new ArrayList<>();
        if (reviewImgs == null || reviewImgs.size() <= 2) {
            return reviewImgs;
        } else if (isAll) {
            return reviewImgs;
        } else {
            resultList.clear();
            for (ReviewImg reviewItem : reviewImgs) {
                if (resultList.size() < 2) {
                    resultList.add(reviewItem);
                }
            }
        }
        return resultList;
    }

    public int getReviewCount() {
        if (reviewImgs != null && reviewImgs.size() > 0) {
            return reviewImgs.size();
        } else {
            return 0;
        }
    }

    public boolean isReviewImage() {
        return "Y".equalsIgnoreCase(appxFileYn);
    }

    public boolean isReviewVideo() {
        if (reviewImgs == null || reviewImgs.size() <= 0) {
            return false;
        }
        return reviewImgs.get(0).isVideo();
    }

    public boolean isAppxFileYn() {
        return "Y".equalsIgnoreCase(appxFileYn);
    }

    /**
     * Compares member numbers without regard to case; a null or empty stored number never matches,
     * and a null myNum makes equalsIgnoreCase return false.
     */
    public boolean isSameUserInfo(String myNum) {
        if (!TextUtils.isEmpty(this.mbrNo) && this.mbrNo.equalsIgnoreCase(myNum)) {
            return true;
        }
        return false;
    }

    public boolean isDispYn() {
        return "Y".equalsIgnoreCase(dispYn);
    }

    public boolean isFirstItem() {
        return "1".equalsIgnoreCase(seq);
    }

    public boolean isPrdasRecommYn() {
        return "Y".equalsIgnoreCase(prdasRecommYn);
    }

    public boolean isBuyUser() {
        return "Y".equalsIgnoreCase(ordYn);
    }

    /**
     * Returns "" for a null or empty time, otherwise the dotted form, the same result as
     * getSysRegDtime.
     */
    public String getSysRegtime() {
        String result = "";
        if (!TextUtils.isEmpty(sysRegDtime)) {
            result += getRegDtime();
        }

        return result;
    }

    /**
     * replaceAll takes a regex, but "-" is a plain character there, so a value shaped yyyy-MM-dd
     * becomes yyyy.MM.dd; callers check sysRegDtime for emptiness first because this method reads
     * it directly.
     */
    private String getRegDtime() {
        return sysRegDtime.replaceAll("-", ".");
    }

    public String getSysRegDtime() {
        if (TextUtils.isEmpty(sysRegDtime)) return "";
        return getRegDtime();
    }

    /**
     * 리뷰 정보
     */
    public String getLoginDay() {
        // Produces "id | time". With only an id the result ends with the " | " separator, with
        // only a time it is just the dotted time, and with neither it is empty.
        String result = "";

        if (!TextUtils.isEmpty(this.loginId)) {
            result += loginId + " | ";
        }

        if (!TextUtils.isEmpty(this.sysRegDtime)) {
            result += getRegDtime();
        }

        return result;
    }

    /**
     * 회원 정보
     */
    public String getLoginId() {
        // The local variable shadows the field, hence this.loginId; a null or empty id gives "".
        String loginId = "";

        if (!TextUtils.isEmpty(this.loginId)) {
            loginId += this.loginId;
        }

        return loginId;
    }

    /**
     * Returns "" unless the product has options and opt1ValNm has text. The second name follows "
     * ｜ " only when both opt2Val and opt2ValNm have text, e.g. opt1ValNm "Red", opt2Val "L" and
     * opt2ValNm "Large" give "Red ｜ Large".
     */
    public String getOptionName() {
        String opt1msg = "";
        String opt2msg = "";
        if (prdSimpleInfo.isPrdOptYn()) {
            if (!TextUtils.isEmpty(opt1ValNm)) {
                opt1msg = opt1ValNm;
                if (!TextUtils.isEmpty(opt2Val)) {
                    opt2msg = opt2ValNm;
                    if (!TextUtils.isEmpty(opt2ValNm)) {
                        opt1msg += " ｜ ";
                        opt1msg += opt2msg;
                    }
                }
            }
        }
        return opt1msg;
    }
}
