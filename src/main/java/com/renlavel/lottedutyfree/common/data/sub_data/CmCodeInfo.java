package com.renlavel.lottedutyfree.common.data.sub_data;

public class CmCodeInfo {
    public String comGrpCd; //	String	공통그룹코드
    public String comCd; //	String	공통코드
    public String comCdTrns; //	String	공식코드명
    public String cdDesc; //	String	설명
    public String explainText; //	String

    public String searchKeyword; //	String	검색키워드
    public String searchCondition; //	String	검색조건
    public String usrNo; //	String	등록사용자번호
    public String comGrpCdTrns; //	String	공통그룹코드명
    public String sessionUsrNo; //	String
    public String sessionLoginId; //	String
    /**
     * These are boxed Integers, so a paging value that is absent stays null rather than 0.
     */
    public Integer pageIndex; //	Integer	페이지 번호
    public Integer pageUnit; //	Integer	페이지 갯수
    public Integer pageSize; //	Integer	페이지 사이즈
    public Integer firstIndex; //	Integer	최초 페이지 번호
    public Integer lastIndex; //	Integer	최종 페이지 번호
    public Integer recordCountPerPage; //	Integer	페이지당 레코드 수
    public Integer totalCount; //		총 레코드 수

    public String dtlAplyStrtDtime;
    public String rsv1Val; //	String	cden or 결제수단코드
    public String rsv2Val; //	String	공통코드 2

    public CmCodeInfo() {
    }

    /**
     * Sets only comCd, comCdTrns and explainText; every other field stays null.
     */
    public CmCodeInfo(String comCd, String comCdTrns, String explainText) {
        this.comCd = comCd;
        this.comCdTrns = comCdTrns;
        this.explainText = explainText;
    }
}
