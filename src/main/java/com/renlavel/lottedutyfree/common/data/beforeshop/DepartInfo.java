/*
 * Holds a departure record; getDepartDate joins its date and hour strings into a Date, returning
 * null when either is missing or unparsable.
 */
package com.renlavel.lottedutyfree.common.data.beforeshop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 출발정보 조회
 *
 */

public class DepartInfo {
    public String erpDprtPlcNm;
    public String dprtWyNm;
    public String psptNo;
    public String dprtHr;
    public String erpDprtPlcNo; // departPlaceCode
    public String dprtDt;       // dprtDd

    public Date getDepartDate(){
        if(dprtDt == null || dprtHr == null){
            return null;
        }
        // dprtDt must be yyyyMMdd and dprtHr HHmm so the joined string matches the pattern; the
        // default time zone applies.
        String departDateString = dprtDt + dprtHr;
        SimpleDateFormat departDatFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Date departDate = null;
        try {
            departDate = departDatFormat.parse(departDateString);
            return departDate;
        } catch (ParseException e) {
            return null;
        }
    }
}
