/*
 * Defines code group name constants and a shape carrying a list of code rows plus paging, search
 * and session fields. Its fields have no Gson annotations, so a Gson set to serialize only @Expose
 * fields would skip them all, and otherwise keys must match the field names.
 */
package com.renlavel.lottedutyfree.common.data.dto.commoncode;

import java.util.List;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;

public class CommonCode {
    /**
     * Each constant's value equals its own name, so WDAY_CD is the string "WDAY_CD" and the string
     * sent or compared is the name itself.
     */
    public static final String PRD_SORT_STD_CD = "PRD_SORT_STD_CD";
    public static final String WDAY_CD = "WDAY_CD";

    public static final String PRD_ATTR_COM_FLTR_CD = "PRD_ATTR_COM_FLTR_CD";
    public static final String MSCR_TP_CD = "MSCR_TP_CD";
    public static final String DISP_SALE_UNIT_CNT = "DISP_SALE_UNIT_CNT";

    public static final String ORD_YN = "ORD_YN";
    public static final String EMBDD_STOCK_PRX_CD = "EMBDD_STOCK_PRX_CD";
    public static final String EMBDD_STOCK_SALE_TXT_CD = "EMBDD_STOCK_SALE_TXT_CD";
    public static final String AI_SEARCH_YN = "AI_SEARCH_YN";
    public static final String OFL_GRD_CD = "OFL_GRD_CD";
    public static final String ONL_GRD_CD = "ONL_GRD_CD";
    public static final String SO_EXCL_CD = "SO_EXCL_CD";
    public static final String AGE_GRP_CD = "AGE_GRP_CD";
    public static final String DVC_CD = "DVC_CD";
    public static final String GEN_SCT_CD = "GEN_SCT_CD";
    public static final String STAFF_GRD_CD = "STAFF_GRD_CD";
    public static final String EVT_SUP_COND_CD = "EVT_SUP_COND_CD";
    public static final String SVMN_DISP_APLY_YN = "SVMN_DISP_APLY_YN";
    public static final String BEST_STD_CD = "BEST_STD_CD";
    public static final String WED_MBR_TGT_YN = "WED_MBR_TGT_YN";
    public static String EVT_PRCTN_LMT_CD = "EVT_PRCTN_LMT_CD";

    /**
     * The element type is the sub_data CmCodeInfo from the explicit import, which shadows the
     * CmCodeInfo declared in this package; the list starts null, not empty.
     */
    public List<CmCodeInfo> cmCodeInfoLst = null;
    public Integer pageIndex;
    public Integer pageUnit;
    public Integer pageSize;
    public Integer firstIndex;
    public Integer lastIndex;
    public Integer recordCountPerPage;
    public Integer totalCount;
    public String searchCondition;
    public String searchKeyword;
    public String rsv1Val;
    public String sessionUsrNo;
    public String sessionLoginId;
    public String usrNo;


}
