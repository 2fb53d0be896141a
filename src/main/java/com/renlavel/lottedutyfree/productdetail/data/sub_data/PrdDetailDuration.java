/*
 * Records a start and end time for a member number and product number and derives the whole
 * seconds between them. setInStamp stores the current time in milliseconds plus a yyyyMMddHHmmss
 * text stamp. setOutStamp does the same for the end and then computes the duration. setInStamp
 * must run first, because setDuration unboxes the in value and a null would throw outside any try
 * block.
 */
package com.renlavel.lottedutyfree.productdetail.data.sub_data;

import com.renlavel.lottedutyfree.util.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 상품상세 체류시간
 */
@SuppressWarnings({"PMD.DataClass", "PMD.AvoidCatchingGenericException"})
public class PrdDetailDuration {

    private String mbrNo;
    private String prdNo;
    private String inStamp;
    private String outStamp;
    private long duration;

    private Long in;
    private Long out;

    // Formats in the Korea locale and the device's default time zone. On any exception it logs and
    // returns "0" instead of a stamp.
    private String getFormat(final Date date){
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(date);
        }catch (Exception ex){
            AppLogger.d(ex.toString());
            return "0";
        }
    }

    // Integer division drops the fraction: in 1,000 and out 4,999 give 3. If either time is 0 or
    // less, duration keeps its previous value, which is 0 for a new object.
    private void setDuration() {
        if(in > 0 && out > 0){
            duration = (out - in)/1000;
        }
    }

    public long getDuration() {  return duration;    }
    public String getInStamp() { return inStamp;   }
    public String getMbrNo() { return mbrNo;    }
    public String getOutStamp() { return outStamp; }
    public String getPrdNo() {  return prdNo; }

    // Each call overwrites both the time and the stamp, so calling it again restarts the
    // measurement.
    public void setInStamp() {
        try {
            final Date date = new Date();
            in = date.getTime();
            inStamp = getFormat(date);
        }catch (Exception ex){
            AppLogger.d(ex.toString());
        }
    }

    public void setMbrNo(final String mbrNo) { this.mbrNo = mbrNo;    }

    // setDuration runs after the try block, so it runs even if stamping failed.
    public void setOutStamp() {
        try {
            final Date date = new Date();
            out = date.getTime();
            outStamp = getFormat(date);
        }catch (Exception ex){
            AppLogger.d(ex.toString());
        }
        setDuration();
    }

    public void setPrdNo(final String prdNo) { this.prdNo = prdNo;  }
}
