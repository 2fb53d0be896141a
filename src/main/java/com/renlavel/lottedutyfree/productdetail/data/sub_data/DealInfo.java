package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.renlavel.lottedutyfree.util.PriceFormatter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * 딜정보
 */
public class DealInfo {

    /** 상품번호 */
    @SerializedName("prdNo")
    public String prdNo;
    /** 상품옵션번호 */
    @SerializedName("prdOptNo")
    public String prdOptNo;
    /** 딜이벤트번호 */
    @SerializedName("dealEvtNo")
    public String dealEvtNo;
    /** 딜이벤트상태코드 */
    @SerializedName("dealEvtStatCd")
    public String dealEvtStatCd;
    /** 당첨자발표시간 */
    @SerializedName("wnrAncmHr")
    public String wnrAncmHr;
    /** 당첨자발표일시 */
    @SerializedName("wnrAncmDtime")
    public String wnrAncmDtime;
    /** 당첨자발표일 */
    @SerializedName("wnrAncmDt")
    public String wnrAncmDt;
    /** 지불시간 */
    @SerializedName("payHr")
    public String payHr;
    /** 지불시간(2차 기한) */
    @SerializedName("paySecondHr")
    public String paySecondHr;
    /** 지불일시 */
    @SerializedName("payDtime")
    public String payDtime;
    /** 지불일시(2차 기한) */
    @SerializedName("paySecondDtime")
    public String paySecondDtime;
    /** 지불일자 */
    @SerializedName("payDt")
    public String payDt;
    /** 지불일(2차 기한) */
    @SerializedName("paySecondDt")
    public String paySecondDt;
    /** 당첨자발표여부 */
    @SerializedName("wnrAncmYn")
    public String wnrAncmYn;
    /** 신청만료여부 */
    @SerializedName("aplyExpYn")
    public String aplyExpYn;

    /** 남은일수 */
    @SerializedName("leftDay")
    public String leftDay;

    /** 회원전용딜여부 */
    @SerializedName("mbrDealAplyYn")
    public String mbrDealAplyYn;

    /** 마감적용여부 */
    @SerializedName("endDealLstExpYn")
    public String endDealLstExpYn;

    /** 딜시작시간 */
    @SerializedName("dealEvtStrtHr")
    public String dealEvtStrtHr;

    /** 딜시작일시 */
    @SerializedName("dealEvtStrtDtime")
    public String dealEvtStrtDtime;

    /** 딜시작일자 */
    @SerializedName("dealEvtStrtDt")
    public String dealEvtStrtDt;

    /** 딜종료시간 */
    @SerializedName("dealEvtEndHr")
    public String dealEvtEndHr;

    /** 딜종료일시 */
    @SerializedName("dealEvtEndDtime")
    public String dealEvtEndDtime;

    /** 딜종료일자 */
    @SerializedName("dealEvtEndDt")
    public String dealEvtEndDt;

    /** 회원 딜 주문수량 */
    public String mbrDealOrdQty;

    /** 마감예정수량 */
    @SerializedName("endAprchExpQty")
    public String endAprchExpQty;

    /** 딜적용금액 */
    @SerializedName("dealDscntAmtGlbl")
    public BigDecimal dealDscntAmtGlbl;

    /** 딜적용금액Lcl */
    @SerializedName("dealDscntAmtLcl")
    public BigDecimal dealDscntAmtLcl;

    /** 판매AMT */
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    /** 딜이벤트유형코드 */
    @SerializedName("dealTpCd")
    public String dealTpCd;

    /** 기본 할인비율 */
    @SerializedName("baseDscntRt")
    public String baseDscntRt = "0";

    /** 플러스 할인비율 */
    @SerializedName("plusDscntRt")
    public String plusDscntRt = "0";

    /** 딜 할인 금액 */
    @SerializedName("dealDscntAmt")
    public String dealDscntAmt;

    /** 할인율 */
    @SerializedName("dealDscntRt")
    public String dealDscntRt;

    /** 딜 예약 추가옵션 명 */
    public String mbrDealRsvOptNm;

    /** 딜 신청현황 */
    @SerializedName("dealAplyCnt")
    public String dealAplyCnt;

    /** 통화코드 */
    @SerializedName("crcCd")
    public String crcCd;

    /** 딜최대목표수량 */
    @SerializedName("maxGoalQty")
    public String maxGoalQty;

    /** 딜최소목표수량 */
    @SerializedName("minGoalQty")
    public String minGoalQty;

    /** 딜신청율 */
    @SerializedName("dealAplyRt")
    public String dealAplyRt;

    /** 인당최대구매수량 */
    @SerializedName("prsnMaxBuyQty")
    public String prsnMaxBuyQty;

    /** 회원 딜 당첨 여부 */
    public String mbrDealWinYn;


    /**
     * 회원전용딜여부가 "Y"인지 여부
     */
    public boolean getMbrDealYN() {
        return "Y".equalsIgnoreCase(mbrDealAplyYn);
    }

    /**
     * Turns 14-digit yyyyMMddHHmmss text into "yyyy-MM-dd HH:mm" and drops the seconds. New
     * SimpleDateFormat instances are made per call because the class is not thread-safe and cannot
     * be shared.
     */
    private String getSimpleDateFormat(String date) {
        SimpleDateFormat dtf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

        try {
            Date d = dtf.parse(date);
            return sdf.format(d);
        } catch (ParseException e) {
            // A parse failure becomes an empty string, so callers get "" rather than an exception.
            return "";
        }
    }

    // 당첨자 발표일 년-월-일 format
    private String getSimpleDateFormatWinner(String date) {
        // Same conversion for 8-digit yyyyMMdd text, producing "yyyy-MM-dd". Unparseable text
        // yields "".
        SimpleDateFormat dtf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        try {
            Date d = dtf.parse(date);
            return sdf.format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 딜진행상태
     */
    public boolean isDealProceeding() {
        return "03".equalsIgnoreCase(this.dealEvtStatCd);
    }

    /**
     * 딜 당첨 여부
     */
    public boolean isMbrWin() {
        return "Y".equalsIgnoreCase(this.mbrDealWinYn);
    }

    /**
     * 신청자 노출 여부
     * <p>
     * 신청만료여부 "Y" 이면서 dealAplyCnt 응모현황 값 > 0
     */
    public boolean isLotteryUserVisible() {
        // Both conditions must hold. A null or non-numeric dealAplyCnt counts as 0, which gives
        // false.
        return "Y".equalsIgnoreCase(this.aplyExpYn)
                && getParseData(this.dealAplyCnt) > 0;
    }

    // 당첨자 발표여부
    public boolean isWinnerOpen() {
        return "Y".equalsIgnoreCase(wnrAncmYn);
    }

    // 당첨자 발표일
    public String getExpectedDate() {
        return getSimpleDateFormat(wnrAncmDtime);
    }

    // 당첨자 미당첨 발표일
    public String getWinnerOpenDate(String date) {
        // The caller's date and the winner date as yyyy-MM-dd both go to PriceFormatter. An
        // unparseable wnrAncmDt is passed as "".
        return PriceFormatter.formatWinnerDate(date, getSimpleDateFormatWinner(wnrAncmDt));
    }

    // 구매가능 지불기간
    public String getPayWinnersDate() {
        return getSimpleDateFormat(payDtime);
    }

    public String getPeriodDate() {
        // Each end is converted on its own. An unparseable end leaves that side blank around the "
        // ~ " separator.
        return getSimpleDateFormat(dealEvtStrtDtime) + " ~ " + getSimpleDateFormat(dealEvtEndDtime);
    }

    public String getDealEvtEndDtime() {
        // Null and empty both come back as "", so callers never receive null here.
        if (TextUtils.isEmpty(dealEvtEndDtime)) {
            return "";
        }
        return dealEvtEndDtime;
    }

    public String getDealEvtNo() {
        // Same rule: null or empty becomes "".
        if (TextUtils.isEmpty(dealEvtNo)) {
            return "";
        }
        return dealEvtNo;
    }

    /**
     * 남은일자에 따른 데이 스트링
     */
    public String getDday() {
        // leftDay is appended without formatting: "3" gives "D-3".
        return "D-" + this.leftDay;
    }

    /**
     * 판매가 String 형태로 가져오기
     */
    public String getPriceAmount(BigDecimal dealDscntAmt) {
        // 달러 외국통화 세팅
        return "$" + PriceFormatter.formatForeignPrice(dealDscntAmt);
    }

    public SpannableStringBuilder getDscntPrice(Context context) {
        // 딜 할인 금액
        String dealDscntAmtLclFormat = PriceFormatter.formatLocalPrice(context, dealDscntAmtLcl);
        // The formatted rate is compared first; the down arrow is prefixed to it before the text
        // is combined.
        String dealDscntRtFormat = PriceFormatter.formatRate(this.dealDscntRt);
        if ("0".equalsIgnoreCase(dealDscntRtFormat)) {
            return new SpannableStringBuilder(dealDscntAmtLclFormat);
        }
        dealDscntRtFormat = "\u2193" + dealDscntRtFormat;
        // The full text is the local amount followed directly by the arrowed rate. The rate text
        // and "#000000" go to buildColoredSpan separately.
        return PriceFormatter.buildColoredSpan(dealDscntRtFormat, dealDscntAmtLclFormat + dealDscntRtFormat, "#000000");
    }

    /**
     * 딜 마감까지 남은 시간
     * @return 남은 시간(ms)
     */
    public Long getCountTime() {
        // Milliseconds from now until dealEvtEndDtime. The result is negative once the end has
        // passed and 0 when the text does not parse.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        try {
            Date d = dtf.parse(getDealEvtEndDtime());
            Long end = d.getTime();
            Long start = System.currentTimeMillis();
            // The Long values unbox for the subtraction and box again on return.
            return end - start;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 남은일수가 0보다 큰지 여부
     */
    public boolean isDday() {
        // A null, empty or non-numeric leftDay counts as 0, so it gives false.
        return getParseData(this.leftDay) > 0;
    }

    /**
     * 딜신청율
     */
    public int getDealAplyRtPercent() {
        // Any failure leaves 0. Decimal text such as "12.5" also yields 0 because parseInt accepts
        // integers only.
        int temp = 0;
        try {
            temp = Integer.parseInt(dealAplyRt);
        } catch (Exception e) {
        }
        return temp;
    }


    /**
     * Returns 0 for null, empty, non-numeric or out-of-int-range text, so a real "0" and a failure
     * look the same.
     */
    private int getParseData(String data) {
        try {
            return Integer.parseInt(data);
        } catch (Exception e) {
        }
        return 0;
    }

}
