/*
 * Result holder whose getFailCausCd maps the private failCausCd text to an int code.
 */
package com.renlavel.lottedutyfree.common.data;

public class IntrstAjaxResponse {
    public int procRsltCd;
    public String procRsltMsg;
    public String failCausDesc;
    private static final String DUPLICATE_ERROR = "FME.member.msg.interestPrd.duplicate.error";
    private String failCausCd;



    /**
     * DUPLICATE_ERROR in any letter case, or exactly "600", yields 600; null or any other text
     * yields 0.
     */
    public int getFailCausCd() {
        if(DUPLICATE_ERROR.equalsIgnoreCase(failCausCd)){
            return 600;
        }else if("600".equals(failCausCd)){
            return 600;
        }else{
            return 0;
        }
    }
}
