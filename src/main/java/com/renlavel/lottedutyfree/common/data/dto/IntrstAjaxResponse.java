/*
 * Carries the result of an interest-product request and turns its failure-cause code into a number
 * that callers compare against.
 */
package com.renlavel.lottedutyfree.common.data.dto;

public class IntrstAjaxResponse {
    public int procRsltCd;
    public String procRsltMsg;
    public String failCausDesc;

    private static final String DUPLICATE_ERROR = "FME.member.msg.interestPrd.duplicate.error";

    // 관심상품 담기 실패원인 코드
    private String failCausCd;

    /**
     * Returns 600 both when failCausCd equals DUPLICATE_ERROR, ignoring case, and when it is
     * exactly "600". Any other value, including null, gives 0.
     */
    public int getFailCausCd() {
        if (DUPLICATE_ERROR.equalsIgnoreCase(failCausCd)) return 600;
        if ("600".equals(failCausCd)) return 600;
        return 0;
    }
}
