/*
 * Result of an interest-product request, where the failure cause is mapped to an int code.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

public class IntrstAjaxResponse {
    private static final String DUPLICATE_ERROR = "FME.member.msg.interestPrd.duplicate.error";

    public int procRsltCd;
    public String procRsltMsg;
    public String failCausDesc;
    private String failCausCd;

    /**
     * Both the duplicate message key (in any case) and the literal "600" give 600. Null or any
     * other cause gives 0.
     */
    public int getFailCausCd() {
        if (DUPLICATE_ERROR.equalsIgnoreCase(failCausCd)) {
            return 600;
        } else if ("600".equals(failCausCd)) {
            return 600;
        }
        return 0;
    }
}
