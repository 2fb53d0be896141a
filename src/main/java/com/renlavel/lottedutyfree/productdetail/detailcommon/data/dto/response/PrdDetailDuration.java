/*
 * Measures how long a product detail screen stays open. setInStamp records the entry time, and
 * setOutStamp records the exit time and computes the whole-second difference. Each stamp is kept
 * as epoch milliseconds and as a 14-digit yyyyMMddHHmmss string.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import com.renlavel.lottedutyfree.common.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 상품 상세 진입 시간, 나간 시간을 기록하여
 * 상품상세에서 얼마나 머물렀는지 계산함.
 */
public class PrdDetailDuration {


    /**
     * Stays 0 until setOutStamp runs with both times positive.
     */
    private long duration;
    private Long in;
    private Long out;

    private String inStamp;
    private String outStamp;

    private String prdNo;
    private String mbrNo;

    public PrdDetailDuration() {
    }

    /**
     * A formatting failure is logged and yields "0" instead of a timestamp.
     */
    private String getFormat(Date time) {
        String formatted;
        try {
            formatted = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(time);
        } catch (Exception e) {
            Logger.e(e.toString());
            formatted = "0";
        }
        return formatted;

    }

    /**
     * Integer division truncates, so 1000 ms in and 62500 ms out give 61 seconds. setInStamp must
     * run first, because in is unboxed here.
     */
    private void setDuration() {
        if (in > 0 && out > 0)
            duration = (out - in) / 1000;
    }

    public void setInStamp() {
        try {
            Date date = new Date();
            in = date.getTime();
            inStamp = getFormat(date);
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    public void setOutStamp() {
        try {
            Date date = new Date();
            out = date.getTime();
            outStamp = getFormat(date);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        setDuration();
    }

    public long getDuration() {
        return duration;
    }

    public String getInStamp() {
        return inStamp;
    }

    public String getMbrNo() {
        return mbrNo;
    }

    public String getOutStamp() {
        return outStamp;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setMbrNo(String mbrNo) {
        this.mbrNo = mbrNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }
}
