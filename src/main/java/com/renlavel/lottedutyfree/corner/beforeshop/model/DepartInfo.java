/*
 * Departure details kept as strings, with getDepartDate joining the date and hour into one Date.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DepartInfo {
    public String dprtDt;
    public String dprtHr;
    public String erpDprtPlcNm;
    public String erpDprtPlcNo;
    public String dprtWyNm;

    public String psptNo;

    /**
     * Concatenates dprtDt and dprtHr and parses them as yyyyMMddHHmm in the default locale and
     * time zone, e.g. an eight-digit date plus "0930" gives 09:30 that day. A missing or
     * unparsable part yields null.
     */
    public Date getDepartDate() {
        if (dprtDt == null || dprtHr == null) {
            return null;
        }
        String departDate = dprtDt + dprtHr;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            return simpleDateFormat.parse(departDate);
        } catch (ParseException pe) {
            return null;
        }
    }
}
