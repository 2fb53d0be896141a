/*
 * Holds a page of common code entries in cmCodeInfoLst together with the paging and search fields
 * that describe that page. The static strings name code groups and belong to the class rather than
 * to any instance.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import java.util.List;

public class CommonCode {
    /**
     * Every numeric field is an Integer, not int, so each stays null until set, and unboxing an
     * unset one into an int throws NullPointerException.
     */
    public Integer totalCount;
    public Integer recordCountPerPage;
    public Integer pageIndex;
    public String searchKeyword;
    public String searchCondition;
    public Integer pageUnit;
    public Integer pageSize;
    public Integer firstIndex;
    public Integer lastIndex;
    public String sessionUsrNo;
    public String usrNo;
    public String sessionLoginId;
    public String rsv1Val;
    /**
     * Null until assigned, so an unset list and an empty page of codes are different states that
     * callers have to tell apart.
     */
    public List<CmCodeInfo> cmCodeInfoLst = null;

    /**
     * Each value equals its own constant name, so the key string is exactly the identifier as
     * written.
     */
    public static final String SO_EXCL_CD = "SO_EXCL_CD"; //			해외면세점제외대상코드
    public static final String PRD_SORT_STD_CD = "PRD_SORT_STD_CD";
    public static final String PRD_ATTR_COM_FLTR_CD = "PRD_ATTR_COM_FLTR_CD";
    public static final String SVMN_DISP_APLY_YN = "SVMN_DISP_APLY_YN";
    public static final String WDAY_CD = "WDAY_CD"; //			요일코드
    public static final String AGE_GRP_CD = "AGE_GRP_CD"; //			연령대코드
    public static final String GEN_SCT_CD = "GEN_SCT_CD"; //			성별구분코드
    public static final String MSCR_TP_CD = "MSCR_TP_CD"; //			마스크 유형 코드
    public static final String EMBDD_STOCK_PRX_CD = "EMBDD_STOCK_PRX_CD"; //			임베딩_재고소진임박코드
    public static final String EMBDD_STOCK_SALE_TXT_CD = "EMBDD_STOCK_SALE_TXT_CD"; //			임베딩_재고소진문구코드
    public static final String OFL_GRD_CD = "OFL_GRD_CD"; //			오프라인등급코드
    public static final String ONL_GRD_CD = "ONL_GRD_CD"; //			온라인등급코드
    public static final String STAFF_GRD_CD = "STAFF_GRD_CD"; //			직원 등급코드
    public static final String DVC_CD = "DVC_CD"; //			디바이스코드
    public static final String BEST_STD_CD = "BEST_STD_CD"; //			베스트기준코드
    public static final String DISP_SALE_UNIT_CNT = "DISP_SALE_UNIT_CNT"; //			표출판매단위수
    public static String EVT_PRCTN_LMT_CD = "EVT_PRCTN_LMT_CD"; //			이벤트참여제한코드
    public static final String EVT_SUP_COND_CD = "EVT_SUP_COND_CD"; //			이벤트지원조건코드
    public static final String ORD_YN = "ORD_YN"; //			주문여부코드
    public static final String WED_MBR_TGT_YN = "WED_MBR_TGT_YN"; //		통합회원대상여부코드

    //OVS 상품관련 코드
    public static final String OVS_PRD_DTL_TXT_CD = "OVS_PRD_DTL_TXT_CD";

    public static String MODFC_CAT_ITEM_CD = "MODFC_CAT_ITEM_CD";
    public static String MODFC_EXP_YN = "MODFC_EXP_YN";

    /**
     * Sets nothing, so every instance field starts out null.
     */
    public CommonCode() {
    }

}
