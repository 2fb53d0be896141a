/*
 * Holds group-code names as static String constants, and per instance paging values, search fields
 * and a list of CmCodeInfo entries taken from the sub_data package.
 */
package com.renlavel.lottedutyfree.common.data;

import java.util.List;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class CommonCode {
    /**
     * Each constant's value is the same text as its name.
     */
    public static final String BEST_STD_CD = "BEST_STD_CD";
    public static final String WDAY_CD = "WDAY_CD";
    public static final String GEN_SCT_CD = "GEN_SCT_CD";
    public static final String PRD_SORT_STD_CD = "PRD_SORT_STD_CD";
    public static final String ONL_GRD_CD = "ONL_GRD_CD";
    public static final String AGE_GRP_CD = "AGE_GRP_CD";
    public static final String EVT_SUP_COND_CD = "EVT_SUP_COND_CD";
    public static final String DVC_CD = "DVC_CD";//디바이스 타입 공통코드
    public final static String OFL_GRD_CD = "OFL_GRD_CD";
    public final static String STAFF_GRD_CD = "STAFF_GRD_CD";
    public final static String WED_MBR_TGT_YN = "WED_MBR_TGT_YN";

    public final static String ORD_YN = "ORD_YN";
    /**
     * Not final like the others, so any code can reassign it at runtime and every later reader
     * sees the new value.
     */
    public static String EVT_PRCTN_LMT_CD = "EVT_PRCTN_LMT_CD";

    public Integer pageIndex;
    public Integer recordCountPerPage;
    public Integer lastIndex;
    public Integer totalCount;
    public Integer pageSize;
    public Integer firstIndex;
    public Integer pageUnit;
    public String searchCondition;
    public String searchKeyword;
    public String usrNo;
    public String sessionLoginId;
    public String sessionUsrNo;
    /**
     * Starts as null until a list is assigned, so iterate only after a null check.
     */
    public List<CmCodeInfo> cmCodeInfoLst = null;
}
