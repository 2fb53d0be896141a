/*
 * Holds one product entry of a search result, read by Gson from upper-case JSON keys, and adapts
 * it to the ProductView interface so list cells can render it. Most members are plain field
 * accessors. The logic sits in the ProductView methods, which read Y/N flag strings, product type
 * codes and amount fields and turn them into cart button types, sold-out and restock states, price
 * strings and badge flags. Several of them read application-wide state from LotteApplication and
 * LocaleManager, so the same row can render differently as login, device or locale state changes.
 */
package com.renlavel.lottedutyfree.search.result.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import productview.ProductView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;

import com.renlavel.lottedutyfree.home.locale.LocaleManager;

import app.res.ResourceIds3;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Row implements ProductView {

    /**
     * Only the exact text "Y", in any case, marks the row as adult-only. getAdultCheck and
     * getAdultCode derive from it, and getAdultPrdYnVal returns it raw.
     */
    @Expose
    @SerializedName("ADLT_PRD_YN")
    public String aDLTPRDYN;
    @Expose
    @SerializedName("ATTR_VAL_TRNS_NM")
    public String aTTRVALTRNSNM;
    @Expose
    @SerializedName("AVG_SRC")
    public String aVGSRC;
    @Expose
    @SerializedName("BEST_PRD_YN")
    public String bESTPRDYN;
    /**
     * Parsed by getprdTpFlag as '^'-separated "key:value" pairs, for example "a:Y^b:N". The value
     * whose key matches LotteApplication.currentUrlSuffix becomes the bf3hrshpYn badge flag.
     */
    @Expose
    @SerializedName("BF3HRSHP_CD")
    public String bF3HRSHPCD;
    @Expose
    @SerializedName("BRAND_CATEGROUP")
    public String bRANDCATEGROUP;
    @Expose
    @SerializedName("BRAND_CATEGROUP2")
    public String bRANDCATEGROUP2;
    @Expose
    @SerializedName("BRND_NM")
    public String bRNDNM;
    @Expose
    @SerializedName("BRND_NM_GLBL")
    public String bRNDNMGLBL;
    @Expose
    @SerializedName("BRND_NO")
    public String bRNDNO;
    @Expose
    @SerializedName("BRND_SRCHW")
    public String bRNDSRCHW;
    @Expose
    @SerializedName("CATEGORY_CATEGROUP")
    public String cATEGORYCATEGROUP;

    @Expose
    @SerializedName("COLOR_LENS_PRD_YN")
    public String colorLensPrdYn;

    @Expose
    @SerializedName("CMPS_PRD_NO")
    public String cMPSPRDNO;
    @Expose
    @SerializedName("CMPS_PRD_OPT_NO")
    public String cMPSPRDOPTNO;
    @Expose
    @SerializedName("CNCT_URL")
    public String CNCT_URL;
    @Expose
    @SerializedName("CNTRY_CD")
    public String cNTRYCD;
    @Expose
    @SerializedName("CPN_APLY_YN")
    public String cPNAPLYYN;
    @Expose
    @SerializedName("CRC_CD")
    public String cRCCD;
    @Expose
    @SerializedName("CRC_CD_INPUT")
    public String cRCCDINPUT;
    @Expose
    @SerializedName("DATE")
    public String dATE;
    @Expose
    @SerializedName("DFS_ONLY_YN")
    public String dFSONLYYN;
    @Expose
    @SerializedName("DOCID")
    public String dOCID;
    /**
     * Starts as an empty string so getPriceData falls to its default branch when nothing else is
     * set. getPriceData still checks for null, because the setter or Gson can store null here.
     */
    @Expose
    @SerializedName("DSCNT_PRC_EXP_WY_CD")
    public String dSCNTPRCEXPWYCD = "";
    @Expose
    @SerializedName("DVC_APLY_SCT_CD")
    public String dVCAPLYSCTCD;
    @Expose
    @SerializedName("DVC_CD")
    public String dVCCD;
    @Expose
    @SerializedName("ERP_BRNDC_CD")
    public String eRPBRNDCCD;
    @Expose
    @SerializedName("ERP_PRD_GEN_VAL")
    public String eRPPRDGENVAL;
    @Expose
    @SerializedName("ERP_PRD_NO")
    public String eRPPRDNO;
    @Expose
    @SerializedName("ERP_REF_NO")
    public String eRPREFNO;
    /**
     * Read only by getPriceData, which formats it with TextFormatUtils.formatCurrency as the
     * second string of the result when the member-grade price is chosen.
     */
    @Expose
    @SerializedName("EX_MO_GRD_AMT")
    public BigDecimal eXMOGRDAMT;
    @Expose
    @SerializedName("FLTR_CD")
    public String fLTRCD;
    @Expose
    @SerializedName("GRP_ERP_REF_NO")
    public String gRPERPREFNO;
    @Expose
    @SerializedName("ISND_CHR_CD")
    public String iSNDCHRCD;
    @Expose
    @SerializedName("LANG_CD")
    public String lANGCD;
    @Expose
    @SerializedName("LANG_ISND_CHR_CD")
    public String lANGISNDCHRCD;
    @Expose
    @SerializedName("LT_ONLY_BRND_YN")
    public String lTONLYBRNDYN;
    @Expose
    @SerializedName("MAST_YN")
    public String mASTYN;
    @Expose
    @SerializedName("MCAT_CD")
    public String mCATCD;
    @Expose
    @SerializedName("MCAT_NM")
    public String mCATNM;
    @Expose
    @SerializedName("MO_CPN_ICON_YN")
    public String mOCPNICONYN;
    /**
     * Kept as text and read in three ways. getDiscountRate and getDiscountVisibility parse it as a
     * float, isShowDiscount parses it as an int, and getPriceData compares it literally with "0".
     */
    @Expose
    @SerializedName("MO_DSCNT_RT")
    public String mODSCNTRT;
    @Expose
    @SerializedName("MO_GIFT_ICON_YN")
    public String mOGIFTICONYN;
    /**
     * Formatted as the dollar amount that getPriceData shows when the discount path is taken.
     */
    @Expose
    @SerializedName("MO_GRD_AMT")
    public BigDecimal mOGRDAMT;
    @Expose
    @SerializedName("MO_HSALE_ICON_YN")
    public String mOHSALEICONYN;
    @Expose
    @SerializedName("MO_MBL_SPPRC_ICON_YN")
    public String mOMBLSPPRCICONYN;
    @Expose
    @SerializedName("MO_PRD_SVMN_USE_RT")
    public String mOPRDSVMNUSERT;
    @Expose
    @SerializedName("MO_SALE_ICON_YN")
    public String mOSALEICONYN;
    @Expose
    @SerializedName("MO_SVMN_ICON_YN")
    public String mOSVMNICONYN;
    @Expose
    @SerializedName("NEWPRD_YN")
    public String nEWPRDYN;
    @Expose
    @SerializedName("NRM_CAT_NO")
    public String nRMCATNO;
    @Expose
    @SerializedName("ONL_ONLY_SALE_YN")
    public String oNLONLYSALEYN;
    @Expose
    @SerializedName("ORD_QTY")
    public String oRDQTY;
    @Expose
    @SerializedName("PRDAS_CNT")
    public String pRDASCNT;
    @Expose
    @SerializedName("PRD_ATTR_GRP_CATEGROUP")
    public String pRDATTRGRPCATEGROUP;
    @Expose
    @SerializedName("PRD_ATTR_TRNS_NM")
    public String pRDATTRTRNSNM;
    @Expose
    @SerializedName("PRD_ATTR_VAL_ID")
    public String pRDATTRVALID;
    @Expose
    @SerializedName("PRD_BRCD")
    public String pRDBRCD;
    /**
     * Prefix that getImageUrl joins directly with PRD_IMG_NM, with no separator inserted between
     * them.
     */
    @Expose
    @SerializedName("PRD_IMG_FILE_PATH_NM")
    public String pRDIMGFILEPATHNM;
    @Expose
    @SerializedName("PRD_IMG_NM")
    public String pRDIMGNM;
    @Expose
    @SerializedName("PRD_NM")
    public String pRDNM;

    @Expose
    @SerializedName("PRD_NO")
    public String pRDNO;

    @Expose
    @SerializedName("PRD_OPT_GRP_CATEGROUP")
    public String pRDOPTGRPCATEGROUP;
    @Expose
    @SerializedName("PRD_OPT_GRP_CD")
    public String pRDOPTGRPCD;
    @Expose
    @SerializedName("PRD_OPT_GRP_NM")
    public String pRDOPTGRPNM;
    @Expose
    @SerializedName("PRD_OPT_ITEM_CD")
    public String pRDOPTITEMCD;
    @Expose
    @SerializedName("PRD_OPT_ITEM_NM")
    public String pRDOPTITEMNM;
    @Expose
    @SerializedName("PRD_OPT_NO")
    public String pRDOPTNO;
    @Expose
    @SerializedName("PRD_OPT_YN")
    public String pRDOPTYN;
    /**
     * Product type code. "02" replaces the brand name with a fixed resource string. "02" and "04"
     * are grouped by isPrdPackageOrNecktie and getRestockCheck. Prd.isGeneralPrd decides the
     * remaining cart and pre-order logic.
     */
    @Expose
    @SerializedName("PRD_TP_SCT_CD")
    public String pRDTPSCTCD;
    @Expose
    @SerializedName("PR_TXT_CONT")
    public String pRTXTCONT;
    @Expose
    @SerializedName("RANK_SCORE")
    public String rANKSCORE;
    @Expose
    @SerializedName("RE_STOCK_YN")
    public String rESTOCKYN;
    /**
     * Returned as-is by getRecommendText, so it may be null when the JSON has no such key.
     */
    @Expose
    @SerializedName("RECOMM_TEXTS")
    public List<String> recommTexts;
    /**
     * "Y" selects button types 1 or 2 over 3 or 4 in getCartButtonType. In getRestockCheck, "Y"
     * turns the restock result off for types other than "02" and "04".
     */
    @Expose
    @SerializedName("RWHSG_NTC_YN")
    public String rWHSGNTCYN;
    /**
     * Base sale price. getNormalPrice, getNormalPriceNoneStrike and the non-discount branches of
     * getPriceData all format this same value behind a "$" sign.
     */
    @Expose
    @SerializedName("SALE_UNT_PRC")
    public BigDecimal sALEUNTPRC;
    /**
     * Global-currency twin of SALE_UNT_PRC. getPriceData formats it through
     * TextFormatUtils.formatCurrency, and the result is blanked on a tablet once the web view is
     * ready.
     */
    @Expose
    @SerializedName("SALE_UNT_PRC_GLBL")
    public BigDecimal sALEUNTPRCGLBL;
    @Expose
    @SerializedName("SCAT_CD")
    public String sCATCD;
    @Expose
    @SerializedName("SCAT_NM")
    public String sCATNM;
    @Expose
    @SerializedName("SCH_TAG")
    public String sCHTAG;
    /**
     * Read by three checks with different tests. getCartButtonType requires "Y". getStockCheck and
     * getSoldOutCheck return true only for "N". Any other value, null included, makes
     * getCartButtonType return 6.
     */
    @Expose
    @SerializedName("SO_YN")
    public String sOYN;
    @Expose
    @SerializedName("SRCHW")
    public String sRCHW;
    @Expose
    @SerializedName("SRP_CRC_CD")
    public String sRPCRCCD;
    @Expose
    @SerializedName("SYS_MOD_DTIME")
    public String sYSMODDTIME;
    @Expose
    @SerializedName("TEMP_01")
    public String tEMP01;
    @Expose
    @SerializedName("TEMP_02")
    public String tEMP02;
    @Expose
    @SerializedName("TEMP_03")
    public String tEMP03;
    @Expose
    @SerializedName("TEMP_04")
    public String tEMP04;
    @Expose
    @SerializedName("TEMP_05")
    public String tEMP05;
    @Expose
    @SerializedName("TEMP_06")
    public String tEMP06;
    @Expose
    @SerializedName("TEMP_07")
    public String tEMP07;
    @Expose
    @SerializedName("TEMP_08")
    public String tEMP08;
    @Expose
    @SerializedName("TEMP_09")
    public String tEMP09;
    @Expose
    @SerializedName("TEMP_10")
    public String tEMP10;
    @Expose
    @SerializedName("DTL_PAGE_CHOVR_YN")
    public String DTLPAGECHOVRYN;

    /**
     * Combined with MIN_BUY_QTY in isJjgYn. The flag counts only when the minimum purchase
     * quantity parses to exactly 1.
     */
    @Expose
    @SerializedName("JJG_YN")
    public String jJGYN;
    /**
     * "Y" makes isPreOrder eligible, given a general product type and a minimum quantity of at
     * least 1. The same "Y" also stops getSoldOutCheckNew from reporting sold out.
     */
    @Expose
    @SerializedName("BF7DDSHP_USE_YN")
    public String bF7DDSHPUSEYN;
    /**
     * Carries no Gson annotations and starts as false. No method in this class reads it.
     */
    public boolean isEmpty = false;

    /**
     * Prefix joined directly with BNR_IMG_SYS_FILE_NM in getBannerImageUrl.
     */
    @Expose
    @SerializedName("BNR_IMG_FILE_PATH_NM")
    public String BNRIMGFILEPATHNM;

    @Expose
    @SerializedName("BNR_IMG_SYS_FILE_NM")
    public String BNRIMGSYSFILENM;
    @Expose
    @SerializedName("PARL_IMP_YN")
    public String parlImpYn;

    @Expose
    @SerializedName("SCH_RSLT_EXCL_YN")
    public String sCHRSLTEXCLYN;
    @Expose
    @SerializedName("USE_YN")
    public String uSEYN;
    @Expose
    @SerializedName("BASE_BRND_NM")
    public String bASEBRNDNM;
    @Expose
    @SerializedName("BRND_SUB_NM")
    public String bRNDSUBNM;
    @Expose
    @SerializedName("BRND_IMG_TP_CD")
    public String bRNDIMGTPCD;

    @Expose
    @SerializedName("BRND_SUB_NM_CD")
    public String bRNDSUBNMCD;
    @Expose
    @SerializedName("BRND_DISP_TP_CD")
    public String bRNDDISPTPCD;

    @Expose
    @SerializedName("BRND_TP_CD")
    public String bRNDTPCD;

    @Expose
    @SerializedName("BRANDNO")
    public String bRANDNO;

    @Expose
    @SerializedName("VIEW")
    public String vIEW;

    //카테고리 번호
    @Expose
    @SerializedName("CATE_NO")
    public String cATENO;
    //카테고리
    @Expose
    @SerializedName("CATE_NM")
    public String cATENM;
    @Expose
    @SerializedName("TCAT_CD")
    public String tCATCD;
    @Expose
    @SerializedName("TCAT_NM")
    public String tCATNM;

    //회차 주문 수량(최소 주문수량)
    @Expose
    @SerializedName("MIN_BUY_QTY")
    public String mINBUYQTY;

    @Expose
    @SerializedName("WEIGHT")
    public String wEIGHT;

    @Expose
    @SerializedName("MO_IMG_FILE_NM1")
    public String mOIMGFILENM1;

    @Expose
    @SerializedName("MO_IMG_FILE_NM2")
    public String mOIMGFILENM2;

    @Expose
    @SerializedName("MO_IMG_FILE_NM3")
    public String mOIMGFILENM3;

    @Expose
    @SerializedName("MV_URL")
    public String mVURL;

    @Expose
    @SerializedName("IMG_SYS_FILE_NM")
    public String iMGSYSFILENM;

    @Expose
    @SerializedName("EVT_DISP_NO")
    public String eVTDISPNO;

    @Expose
    @SerializedName("EVENT_CD")
    public String eVENTCD;

    @Expose
    @SerializedName("PCS_DSCNT_YN")
    public String pCSDSCNTYN;

    /**
     * A non-empty value is what isOspcPrdYn tests. getOspcStockGrpNo hands out the raw value.
     */
    @Expose
    @SerializedName("OSPC_STOCK_GRP_NO")
    public String OSPC_STOCK_GRP_NO;

    @Expose
    @SerializedName("EVT_DISP_NM")
    public String eVTDISPNM;

    @Expose
    @SerializedName("DISP_STRT_DTIME")
    public String dISPSTRTDTIME;

    @Expose
    @SerializedName("DISP_END_DTIME")
    public String dISPENDDTIME;

    @Expose
    @SerializedName("EVT_STRT_DTIME")
    public String eVTSTRTDTIME;

    @Expose
    @SerializedName("EVT_END_DTIME")
    public String eVTENDDTIME;


    @Expose
    @SerializedName("OSPC_DSCNT_RT")
    public String OSPC_DSCNT_RT;

    @Expose
    @SerializedName("IMG_FILE_NM")
    public String iMGFILENM;

    @Expose
    @SerializedName("DISP_TIT")
    public String dISPTIT;

    @Expose
    @SerializedName("DISP_SUB_TIT")
    public String dISPSUBTIT;

    @Expose
    @SerializedName("SHOP_CNCT_SCT_CD")
    public String sHOPCNCTSCTCD;

    @Expose
    @SerializedName("DISP_SHOP_NO")
    public String dISPSHOPNO;

    @Expose
    @SerializedName("HGRNK_BRND_NO")
    public String hGRNKBRNDNO;

    @Expose
    @SerializedName("HGRNK_BRND_SCT_CD")
    public String hGRNKBRNDSCTCD;

    @Expose
    @SerializedName("OFL_EXCLSV_PRD_YN")
    public String OFLEXCLSVPRDYN;

    @Expose
    @SerializedName("IMG_FILE_PATH_NM")
    public String iMGFILEPATHNM;

    @Expose
    @SerializedName("IMG_ASST_NM")
    public String iMGASSTNM;

    @Expose
    @SerializedName("ACL_PRD_YN")
    public String aclPrdYn;

    @Expose
    @SerializedName("OSPC_DSCNT_AMT")
    public BigDecimal OSPC_DSCNT_AMT;

    @Expose
    @SerializedName("EX_OSPC_DSCNT_AMT")
    public BigDecimal EX_OSPC_DSCNT_AMT;

    /**
     * Not mapped from JSON. getprdTpFlag replaces it with a freshly built PrdTpFlg on every call,
     * so any change made to a previously returned flag object is dropped on the next call.
     */
    public PrdTpFlg prdTpFlg;

    @Expose
    @SerializedName("MO_VOTE_DSCNT_ICON_YN")
    public String mOVOTEDSCNTICONYN;
    @Expose
    @SerializedName("MO_ASO_BUY_ICON_YN")
    public String mOASOBUYICONYN;
    @Expose
    @SerializedName("MO_LMT_QTY_ICON_YN")
    public String mOLMTQTYICONYN;

    /**
     * Backs getFunctionDim and setFunctionDim. The state lives only on this in-memory row and
     * starts false.
     */
    public boolean isLoaded = false;

    /**
     * Exposed read-only through getItemPosition. The field is public, so callers assign it
     * directly.
     */
    public int itemPosition = 0;

    /**
     * Both conditions must hold. For example, JJG_YN "y" with MIN_BUY_QTY "1" gives true, while
     * "Y" with "2" gives false. Only getCartButtonType uses the result, to choose between paired
     * button codes.
     */
    private boolean isJjgYn() {
        return "Y".equalsIgnoreCase(jJGYN) && StringUtils.parseIntSafe(mINBUYQTY) == 1 ? true : false;
    }

    /**
     * getCartButtonType checks this first, so a pre-order row returns 5 whatever its SO_YN or
     * restock flags say.
     */
    private boolean isPreOrder() {
        return "Y".equalsIgnoreCase(bF7DDSHPUSEYN)
                && Prd.isGeneralPrd(pRDTPSCTCD)
                && StringUtils.parseIntSafe(mINBUYQTY) >= 1;
    }

    public boolean getAdultCheck() {
        return ("Y".equalsIgnoreCase(aDLTPRDYN));
    }

    @Override
    public int getAdultCode() {
        // Maps the boolean adult flag to the integer certification code that AlcoholUtil defines.
        return AlcoholUtil.getAdultCertCode(getAdultCheck());
    }

    public String getBannerImageUrl() {
        // Plain concatenation. The path field must already end where the file name begins, and a
        // null part appears as the text "null" in the URL.
        return BNRIMGFILEPATHNM + BNRIMGSYSFILENM;
    }

    @NonNull
    @Override
    public String getBrandName(@NonNull Context context) {
        // The string "02" wins over any stored brand name. Every other type, and null or empty
        // codes, returns BRND_NM_GLBL unchanged.
        if (!TextUtils.isEmpty(pRDTPSCTCD) && "02".equals(pRDTPSCTCD)) {
            return context.getResources().getString(ResourceIds3.packageBrandName);
        } else {
            return bRNDNMGLBL;
        }
    }

    @Override
    public int getCartButtonType() {
        // Traced order: pre-order gives 5. Otherwise SO_YN "Y" with type "02" or "04" gives 4. A
        // general type gives 1 or 2 when restock notice is "Y" (1 if isJjgYn) and 3 or 4 otherwise
        // (3 if isJjgYn). Any other type gives 0, and SO_YN not "Y" gives 6. For example, SO_YN
        // "Y", general type, RWHSG_NTC_YN "N", JJG_YN "Y", MIN_BUY_QTY "1" gives 3.
        boolean soYnFlag = "Y".equalsIgnoreCase(sOYN);
        boolean rwhsgNtcYnFlag = "Y".equalsIgnoreCase(rWHSGNTCYN);

        if (isPreOrder()) {
            return 5;
        }

        if (soYnFlag) {
            if (isPrdPackageOrNecktie()) {
                return 4;
            }
            if (Prd.isGeneralPrd(pRDTPSCTCD)) {
                if (rwhsgNtcYnFlag) {
                    return isJjgYn() ? 1 : 2;
                }
                return isJjgYn() ? 3 : 4;
            }
            return 0;
        }
        return 6;
    }

    @NonNull
    public Spanned getDiscountRate(@NonNull Context context) {
        String convRateString = "";
        String moDscnt = this.mODSCNTRT;
        // In the zh locale group the stored rate is turned into (100 - rate) / 10. For example,
        // "30" becomes 7.0 and is shown as "7.0". A null or non-numeric rate throws inside the try
        // and leaves the text empty. Other locales pass the stored text through unchanged.
        if (LocaleManager.isZhGroup()) {
            // tablet shows the rate converted to a tenth-based value; left empty if it can't be parsed
            try {
                float convRate = (100 - Float.parseFloat(this.mODSCNTRT)) / 10f;
                convRateString = "" + convRate;
            } catch (Exception e) {
            }
        } else {
            convRateString = moDscnt;
        }
        // The resource string is a format pattern taking the rate text, and its output is parsed
        // as HTML in legacy mode, so any markup in the resource is applied to the returned
        // Spanned.
        return HtmlCompat.fromHtml(context.getResources().getString(ResourceIds3.discountRateFormat, convRateString), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public boolean getDiscountVisibility() {
        // Null or empty counts as 0 and gives false. A fractional value such as "12.5" parses here
        // and gives true, unlike isShowDiscount.
        float moDscntRtFloat = !TextUtils.isEmpty(this.mODSCNTRT) ? Float.parseFloat(this.mODSCNTRT) : 0f;
        return (moDscntRtFloat > 0f);
    }

    public String getGaTag() {
        // Category, brand and product name joined with underscores, for example "Bag_BrandX_Tote".
        return cATENM + "_" + bRNDNM + "_" + pRDNM;
    }

    @Override
    public String getGaTagSale(boolean isDfsNow) {
        // When isDfsNow is false, a fixed Korean label is inserted between category and product
        // name. The brand name is never part of this tag.
        if (isDfsNow) {
            return cATENM + "_" + pRDNM;
        } else {
            return cATENM + "_장바구니_" + pRDNM;
        }
    }

    @NonNull
    @Override
    public String getImageUrl() {
        // Same direct concatenation rule as getBannerImageUrl, using the product image path and
        // file name.
        return pRDIMGFILEPATHNM + pRDIMGNM;
    }

    @NonNull
    @Override
    public Spanned getNormalPrice() {
        // The same "$" amount as getNormalPriceNoneStrike, wrapped by TextFormatUtils.strikeThrough.
        return TextFormatUtils.strikeThrough("$" + TextFormatUtils.formatAmount(sALEUNTPRC), 0);
    }

    @Override
    public String getNormalPriceNoneStrike() {
        return "$" + TextFormatUtils.formatAmount(sALEUNTPRC);
    }

    @NotNull
    @Override
    public String getPrdNm() {
        // PRD_NM goes through StringUtils.htmlToSpannedDefault, and only the plain text of the
        // result is returned, so markup or entities in the name become their display text.
        return StringUtils.htmlToSpannedDefault(pRDNM).toString();
    }

    @NonNull
    @Override
    public String[] getPriceData(@NonNull Context context) {
        // Login state matters only for price type "03". The other types ignore it.
        final boolean useDiscount = LotteApplication.getInstance().isLoggedInFlag();
        // A missing rate is treated as "0". The later comparisons are textual, so "0.0" or "00"
        // count as a real discount.
        final String moDscnt = mODSCNTRT != null ? this.mODSCNTRT : "0";

        // Despite its name, this holds the formatted base SALE_UNT_PRC. The member-grade amount is
        // held separately in moGrdAmt.
        String discountedPrice = TextFormatUtils.formatAmount(sALEUNTPRC);

        String discountedPriceG = TextFormatUtils.formatCurrency(context, sALEUNTPRCGLBL);
        // Only the global-currency text is cleared with the web view ready on a tablet. The dollar amount in element 0 is kept either way.
        if (LotteApplication.isWebReadyFlag && LotteApplication.isTablet) {
            discountedPriceG = "";
        }
        // Member-grade amounts get the same tablet blanking rule as the sale price, so both
        // candidates for the second result string are treated alike.
        String moGrdAmt = TextFormatUtils.formatAmount(this.mOGRDAMT);
        String moGrdAmtG = TextFormatUtils.formatCurrency(context, this.eXMOGRDAMT);
        if (LotteApplication.isWebReadyFlag && LotteApplication.isTablet) {
            moGrdAmtG = "";
        }

        // Always two strings: the "$" amount first, then the global-currency text, which may be
        // empty.
        String[] result = new String[]{"", ""};

        String priceType = "";
        int index = -1;
        // Code "01" maps to 0, "03" to 1 and "02" to 2. Any other code, the empty default
        // included, keeps -1 and uses the base price.
        priceType = this.dSCNTPRCEXPWYCD != null ? this.dSCNTPRCEXPWYCD : "";
        switch (priceType) {
            case "01":
                index = 0;
                break;
            case "02":
                index = 2;
                break;
            case "03":
                index = 1;
                break;
        }
        switch (index) {
            case 0:
                // Type "01" shows the member-grade price whenever the rate text is not "0",
                // regardless of login. For example, rate "15" gives "$" plus the formatted
                // MO_GRD_AMT.
                if (!moDscnt.equalsIgnoreCase("0")) {
                    result[0] = "$" + moGrdAmt;
                    result[1] = moGrdAmtG;
                } else {
                    result[0] = "$" + discountedPrice;
                    result[1] = discountedPriceG;
                }
                break;
            case 1:
                // Type "03" needs both a logged-in user and a rate other than "0". For example, a
                // logged-out user with rate "10" still sees the base price.
                if (!useDiscount || moDscnt.equalsIgnoreCase("0")) {
                    result[0] = "$" + discountedPrice;
                    result[1] = discountedPriceG;
                } else {
                    result[0] = "$" + moGrdAmt;
                    result[1] = moGrdAmtG;
                }
                break;
            case 2:
                result[0] = "$" + discountedPrice;
                result[1] = discountedPriceG;
                break;
            default:
                result[0] = "$" + discountedPrice;
                result[1] = discountedPriceG;
                break;
        }
        return result;
    }

    @NonNull
    @Override
    public String getProductName() {
        // Global brand name, a space, then the local brand name. A null field appears as the text
        // "null".
        return bRNDNMGLBL + " " + bRNDNM;
    }

    @Override
    public int getRating() {
        // AVG_SRC is converted through StringUtils.parseIntSafe, so the rating is a whole number.
        return StringUtils.parseIntSafe(aVGSRC);
    }

    /**
     * 재입고 대기
     */
    public boolean getRestockCheck() {
        // getStockCheck is true only for SO_YN "N", which returns false straight away. For any
        // other SO_YN, types "02" and "04" give true (matches needs the whole string to equal one
        // of them). Other types give true unless RWHSG_NTC_YN is "Y".
        if (!getStockCheck()) {
            if (pRDTPSCTCD != null && pRDTPSCTCD.matches("(02|04)")) {
                return true;
            } else {
                return "Y".equalsIgnoreCase(rWHSGNTCYN)
                        ? false
                        : true;
            }

        }

        return false;
    }

    @NonNull
    @Override
    public String getReviewCount() {
        // Wraps the raw count in parentheses, for example "12" becomes "(12)". A null count yields
        // "(null)".
        return "(" + pRDASCNT + ")";
    }

    /**
     * 품절
     */
    public boolean getSoldOutCheck() {
        // Same test as getStockCheck. Both are true only for SO_YN "N".
        return ("N".equalsIgnoreCase(sOYN));
    }

    @Override
    public boolean getSoldOutCheckNew() {
        // False for SO_YN "N". For any other SO_YN the row reports sold out unless BF7DDSHP_USE_YN
        // is "Y", so a pre-order-capable row is not shown as sold out.
        if (getStockCheck()) {
            return false;
        } else {
            return "Y".equalsIgnoreCase(bF7DDSHPUSEYN)
                    ? false
                    : true;
        }
    }

    public boolean getStockCheck() {
        return ("N".equalsIgnoreCase(sOYN));
    }

    @NonNull
    @Override
    public PrdTpFlg getprdTpFlag() {
        prdTpFlg = new PrdTpFlg();
        // Stays empty unless both the URL suffix and BF3HRSHP_CD are non-empty and a pair's key
        // equals the suffix, ignoring case.
        String bf3hrshpYn = "";
        // BF3HRSHP_CD holds "key:value" pairs separated by '^'
        if (!TextUtils.isEmpty(LotteApplication.currentUrlSuffix) && !TextUtils.isEmpty(bF3HRSHPCD)) {
            String tempBF3HRSHP[] = bF3HRSHPCD.split("\\^");
            if (tempBF3HRSHP != null && tempBF3HRSHP.length > 0) {
                for (String string : tempBF3HRSHP) {
                    // Entries without exactly one colon are skipped. The first matching key wins,
                    // so a later duplicate key is ignored. For example, "a:Y^a:N" with suffix "a"
                    // gives "Y".
                    String splitCountryCode[] = string.split(":");
                    if (splitCountryCode != null && splitCountryCode.length == 2) {
                        if (LotteApplication.currentUrlSuffix.equalsIgnoreCase(splitCountryCode[0])) {
                            bf3hrshpYn = splitCountryCode[1];
                            break;
                        }
                    }
                }
            }
        }
        prdTpFlg.bf3hrshpYn = bf3hrshpYn;
        // The remaining badge flags are copied raw from their JSON fields, so each keeps its
        // original text or null.
        prdTpFlg.cpnYn = mOCPNICONYN;
        prdTpFlg.ltOnlyBrndYn = lTONLYBRNDYN;
        prdTpFlg.dfsOnlyYn = dFSONLYYN;
        prdTpFlg.hotSaleYn = mOHSALEICONYN;
        prdTpFlg.mblSpprYn = mOMBLSPPRCICONYN;
        prdTpFlg.saleYn = mOSALEICONYN;
        prdTpFlg.svmnYn = mOSVMNICONYN;
        prdTpFlg.newprdYn = nEWPRDYN;
        prdTpFlg.bestYn = bESTPRDYN;
        prdTpFlg.gwpPrdYn = mOGIFTICONYN;
        prdTpFlg.pcsDscntYn = pCSDSCNTYN;
        prdTpFlg.parlImpYn = parlImpYn;

        return prdTpFlg;
    }

    @Override
    public boolean getSoldOutCartButtonType() {
        // Always false for search rows, whatever the stock fields hold.
        return false;
    }

    @Override
    public boolean isAclPrd() {
        // True only for "Y" in any case. Null or other values give false.
        return "Y".equalsIgnoreCase(aclPrdYn);
    }

    @Override
    public boolean isColorLensPrd() {
        return "Y".equalsIgnoreCase(colorLensPrdYn);
    }

    @Override
    @NonNull
    public String getDscnt() {
        // Returns the raw rate text, which may be null even though it is annotated @NonNull.
        return mODSCNTRT;
    }

    @Override
    public String getOspcStockGrpNo() {
        return OSPC_STOCK_GRP_NO;
    }

    public boolean isOspcPrdYn() {
        // True for any non-null, non-empty group number. Whitespace alone still counts.
        return (OSPC_STOCK_GRP_NO != null && OSPC_STOCK_GRP_NO.length() > 0);
    }

    public boolean isOfflineExclsvPrdYn() {
        // Case-insensitive "Y" test. Null gives false.
        if ("Y".equalsIgnoreCase(OFLEXCLSVPRDYN)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPageChovrYn() {
        // Case-insensitive "Y" test on DTL_PAGE_CHOVR_YN. Null gives false.
        if ("Y".equalsIgnoreCase(DTLPAGECHOVRYN)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPrdPackageOrNecktie() {
        // Both comparisons are made on the literal, so a null type code gives false.
        return ("02".equalsIgnoreCase(pRDTPSCTCD) | "04".equalsIgnoreCase(pRDTPSCTCD));
    }

    @Override
    public boolean isShowDiscount() {
        // Parses as an int. Fractional text such as "12.5" fails, stays 0 and hides the discount,
        // and zero or negative rates are also hidden.
        if (null == mODSCNTRT) {
            return false;
        }

        int discountedRate = 0;
        try {
            discountedRate = Integer.parseInt(mODSCNTRT);
        } catch (NumberFormatException e) {

        }

        return (discountedRate > 0);
    }

/******************************* implemented *****************************************************/

    @Override
    public void clickProduct(@NonNull Resources resources) {
    }

    @NotNull
    @Override
    public String getAdultPrdYnVal() {
        // Raw text of the adult flag, unlike the boolean from getAdultCheck.
        return aDLTPRDYN;
    }

    @NonNull
    public List<Pair<String, String>> getFlagData() {
        return null;
    }

    @Override
    public boolean getFunctionDim() {
        // Reports the isLoaded flag that setFunctionDim stores.
        return isLoaded;
    }

    @Override
    @NonNull
    public String getLnbNm() {
        // Always an empty string for rows built here.
        return "";
    }


    @Nullable
    @Override
    public PrdChocOpt getOptionList() {
        // Always null. Option data has to come from another source.
        return null;
    }

    @Override
    @Nullable
    public ArrayList<ItemOptionSelectedApiBody> getOptionColorList(Context context) {
        // Always null, whatever the Context.
        return null;
    }

    @Override
    @Nullable
    public List<ItemOptionSelectedApiBody> getOptionTypeList(Context context) {
        // Always null, whatever the Context.
        return null;
    }

    @NotNull
    @Override
    public String getPrdNo() {
        // Same field that getPRDNO returns.
        return pRDNO;
    }

    @NotNull
    @Override
    public String getPrdOptNo() {
        // Same field that getPRDOPTNO returns.
        return pRDOPTNO;
    }

    @NotNull
    @Override
    public List<String> getRecommendText() {
        // Hands out the stored list itself, so changes a caller makes to it are visible to this
        // row.
        return recommTexts;
    }

    @Override
    public boolean isWish() {
        // Always false. setWish does not store its argument, so wish state never sticks on this
        // row.
        return false;
    }

    @Override
    public void setFunctionDim(boolean isLoaded) {
        // Updates the flag that getFunctionDim reads back.
        this.isLoaded = isLoaded;
    }

    @Override
    public void setWish(boolean isWish) {
    }

    public String getADLTPRDYN() {
        return aDLTPRDYN;
    }

    /**
     * Changes the result of getAdultCheck, getAdultCode and getAdultPrdYnVal at once.
     */
    public void setADLTPRDYN(String adultPrdYn) {
        this.aDLTPRDYN = adultPrdYn;
    }

    public String getATTRVALTRNSNM() {
        return aTTRVALTRNSNM;
    }

    public void setATTRVALTRNSNM(String attrValTrnsNm) {
        this.aTTRVALTRNSNM = attrValTrnsNm;
    }

    /**
     * Source of getRating.
     */
    public String getAVGSRC() {
        return aVGSRC;
    }

    public void setAVGSRC(String avgSrc) {
        this.aVGSRC = avgSrc;
    }

    public String getBESTPRDYN() {
        return bESTPRDYN;
    }

    public void setBESTPRDYN(String bestPrdYn) {
        this.bESTPRDYN = bestPrdYn;
    }

    public String getBF3HRSHPCD() {
        return bF3HRSHPCD;
    }

    /**
     * A new value takes effect on the next getprdTpFlag call, which re-parses the string each
     * time.
     */
    public void setBF3HRSHPCD(String bf3hrshpCode) {
        this.bF3HRSHPCD = bf3hrshpCode;
    }

    public String getBRANDCATEGROUP() {
        return bRANDCATEGROUP;
    }

    public void setBRANDCATEGROUP(String brandCategroup) {
        this.bRANDCATEGROUP = brandCategroup;
    }

    public String getBRANDCATEGROUP2() {
        return bRANDCATEGROUP2;
    }

    public void setBRANDCATEGROUP2(String brandCategroup2) {
        this.bRANDCATEGROUP2 = brandCategroup2;
    }

    public String getBRNDNM() {
        return bRNDNM;
    }

    /**
     * Feeds getProductName and getGaTag, but not getBrandName, which uses the global name.
     */
    public void setBRNDNM(String brndName) {
        this.bRNDNM = brndName;
    }

    public String getBRNDNMGLBL() {
        return bRNDNMGLBL;
    }

    /**
     * Shown by getBrandName for every product type except "02", and used as the first part of
     * getProductName.
     */
    public void setBRNDNMGLBL(String brndNameGlobal) {
        this.bRNDNMGLBL = brndNameGlobal;
    }

    public String getBRNDNO() {
        return bRNDNO;
    }

    public void setBRNDNO(String brndNo) {
        this.bRNDNO = brndNo;
    }

    public String getBRNDSRCHW() {
        return bRNDSRCHW;
    }

    public void setBRNDSRCHW(String brndSearchWord) {
        this.bRNDSRCHW = brndSearchWord;
    }

    public String getCATEGORYCATEGROUP() {
        return cATEGORYCATEGROUP;
    }

    public void setCATEGORYCATEGROUP(String categoryCategroup) {
        this.cATEGORYCATEGROUP = categoryCategroup;
    }

    public String getCMPSPRDNO() {
        return cMPSPRDNO;
    }

    public void setCMPSPRDNO(String cmpsPrdNo) {
        this.cMPSPRDNO = cmpsPrdNo;
    }

    public String getCMPSPRDOPTNO() {
        return cMPSPRDOPTNO;
    }

    public void setCMPSPRDOPTNO(String cmpsPrdOptNo) {
        this.cMPSPRDOPTNO = cmpsPrdOptNo;
    }

    public String getCNCT_URL() {
        return CNCT_URL;
    }

    public void setCNCT_URL(String cnctUrl) {
        this.CNCT_URL = cnctUrl;
    }

    public String getCNTRYCD() {
        return cNTRYCD;
    }

    public void setCNTRYCD(String cntryCode) {
        this.cNTRYCD = cntryCode;
    }

    public String getCPNAPLYYN() {
        return cPNAPLYYN;
    }

    public void setCPNAPLYYN(String cpnAplyYn) {
        this.cPNAPLYYN = cpnAplyYn;
    }

    public String getCRCCD() {
        return cRCCD;
    }

    public void setCRCCD(String crcCode) {
        this.cRCCD = crcCode;
    }

    public String getCRCCDINPUT() {
        return cRCCDINPUT;
    }

    public void setCRCCDINPUT(String crcCodeInput) {
        this.cRCCDINPUT = crcCodeInput;
    }

    public String getDATE() {
        return dATE;
    }

    public void setDATE(String date) {
        this.dATE = date;
    }

    public String getDFSONLYYN() {
        return dFSONLYYN;
    }

    public void setDFSONLYYN(String dfsOnlyYn) {
        this.dFSONLYYN = dfsOnlyYn;
    }

    public String getDOCID() {
        return dOCID;
    }

    public void setDOCID(String docId) {
        this.dOCID = docId;
    }

    public String getDSCNTPRCEXPWYCD() {
        return dSCNTPRCEXPWYCD;
    }

    /**
     * Accepts null. getPriceData maps null to the default base-price branch.
     */
    public void setDSCNTPRCEXPWYCD(String dscntPrcExpWyCd) {
        this.dSCNTPRCEXPWYCD = dscntPrcExpWyCd;
    }

    /**
     * Interface-facing alias that returns the same field as getDSCNTPRCEXPWYCD.
     */
    @Override
    public String getDscntPrcExpWyCd() {
        return dSCNTPRCEXPWYCD;
    }

    public String getDVCAPLYSCTCD() {
        return dVCAPLYSCTCD;
    }

    public void setDVCAPLYSCTCD(String dvcAplySctCode) {
        this.dVCAPLYSCTCD = dvcAplySctCode;
    }

    public String getDVCCD() {
        return dVCCD;
    }

    public void setDVCCD(String dvcCode) {
        this.dVCCD = dvcCode;
    }

    public String getERPBRNDCCD() {
        return eRPBRNDCCD;
    }

    public void setERPBRNDCCD(String erpBrndcCode) {
        this.eRPBRNDCCD = erpBrndcCode;
    }

    public String getERPPRDGENVAL() {
        return eRPPRDGENVAL;
    }

    public void setERPPRDGENVAL(String erpPrdGenVal) {
        this.eRPPRDGENVAL = erpPrdGenVal;
    }

    public String getERPPRDNO() {
        return eRPPRDNO;
    }

    public void setERPPRDNO(String erpPrdNo) {
        this.eRPPRDNO = erpPrdNo;
    }

    public String getERPREFNO() {
        return eRPREFNO;
    }

    public void setERPREFNO(String erpRefNo) {
        this.eRPREFNO = erpRefNo;
    }

    public BigDecimal getEXMOGRDAMT() {
        return eXMOGRDAMT;
    }

    /**
     * Only getPriceData reads this amount, as the global-currency member price.
     */
    public void setEXMOGRDAMT(BigDecimal exMoGrdAmt) {
        this.eXMOGRDAMT = exMoGrdAmt;
    }

    public String getFLTRCD() {
        return fLTRCD;
    }

    public void setFLTRCD(String filterCode) {
        this.fLTRCD = filterCode;
    }

    public String getGRPERPREFNO() {
        return gRPERPREFNO;
    }

    public void setGRPERPREFNO(String grpErpRefNo) {
        this.gRPERPREFNO = grpErpRefNo;
    }

    public String getISNDCHRCD() {
        return iSNDCHRCD;
    }

    public void setISNDCHRCD(String isndChrCode) {
        this.iSNDCHRCD = isndChrCode;
    }

    public String getLANGCD() {
        return lANGCD;
    }

    public void setLANGCD(String langCode) {
        this.lANGCD = langCode;
    }

    public String getLANGISNDCHRCD() {
        return lANGISNDCHRCD;
    }

    public void setLANGISNDCHRCD(String langIsndChrCode) {
        this.lANGISNDCHRCD = langIsndChrCode;
    }

    public String getLTONLYBRNDYN() {
        return lTONLYBRNDYN;
    }

    public void setLTONLYBRNDYN(String ltOnlyBrndYn) {
        this.lTONLYBRNDYN = ltOnlyBrndYn;
    }

    public String getMASTYN() {
        return mASTYN;
    }

    public void setMASTYN(String mastYn) {
        this.mASTYN = mastYn;
    }

    public String getMCATCD() {
        return mCATCD;
    }

    public void setMCATCD(String mcatCode) {
        this.mCATCD = mcatCode;
    }

    public String getMCATNM() {
        return mCATNM;
    }

    public void setMCATNM(String mcatName) {
        this.mCATNM = mcatName;
    }

    public String getMOCPNICONYN() {
        return mOCPNICONYN;
    }

    public void setMOCPNICONYN(String moCpnIconYn) {
        this.mOCPNICONYN = moCpnIconYn;
    }

    /**
     * Same field that getDscnt returns.
     */
    public String getMODSCNTRT() {
        return mODSCNTRT;
    }

    /**
     * Changes the outcome of getDiscountRate, getDiscountVisibility, isShowDiscount and
     * getPriceData, which each parse the text differently.
     */
    public void setMODSCNTRT(String moDscntRt) {
        this.mODSCNTRT = moDscntRt;
    }

    public String getMOGIFTICONYN() {
        return mOGIFTICONYN;
    }

    public void setMOGIFTICONYN(String moGiftIconYn) {
        this.mOGIFTICONYN = moGiftIconYn;
    }

    public BigDecimal getMOGRDAMT() {
        return mOGRDAMT;
    }

    /**
     * Dollar member-grade amount used by getPriceData types "01" and "03".
     */
    public void setMOGRDAMT(BigDecimal moGrdAmt) {
        this.mOGRDAMT = moGrdAmt;
    }

    public String getMOHSALEICONYN() {
        return mOHSALEICONYN;
    }

    public void setMOHSALEICONYN(String moHsaleIconYn) {
        this.mOHSALEICONYN = moHsaleIconYn;
    }

    public String getMOMBLSPPRCICONYN() {
        return mOMBLSPPRCICONYN;
    }

    public void setMOMBLSPPRCICONYN(String moMblSpprIconYn) {
        this.mOMBLSPPRCICONYN = moMblSpprIconYn;
    }

    public String getMOPRDSVMNUSERT() {
        return mOPRDSVMNUSERT;
    }

    public void setMOPRDSVMNUSERT(String moPrdSvmnUseRt) {
        this.mOPRDSVMNUSERT = moPrdSvmnUseRt;
    }

    public String getMOSALEICONYN() {
        return mOSALEICONYN;
    }

    public void setMOSALEICONYN(String moSaleIconYn) {
        this.mOSALEICONYN = moSaleIconYn;
    }

    public String getMOSVMNICONYN() {
        return mOSVMNICONYN;
    }

    public void setMOSVMNICONYN(String moSvmnIconYn) {
        this.mOSVMNICONYN = moSvmnIconYn;
    }

    public String getNEWPRDYN() {
        return nEWPRDYN;
    }

    public void setNEWPRDYN(String newPrdYn) {
        this.nEWPRDYN = newPrdYn;
    }

    public String getNRMCATNO() {
        return nRMCATNO;
    }

    public void setNRMCATNO(String nrmCatNo) {
        this.nRMCATNO = nrmCatNo;
    }

    public String getONLONLYSALEYN() {
        return oNLONLYSALEYN;
    }

    public void setONLONLYSALEYN(String onlOnlySaleYn) {
        this.oNLONLYSALEYN = onlOnlySaleYn;
    }

    public String getORDQTY() {
        return oRDQTY;
    }

    public void setORDQTY(String ordQty) {
        this.oRDQTY = ordQty;
    }

    public String getPRDASCNT() {
        return pRDASCNT;
    }

    /**
     * Source of getReviewCount.
     */
    public void setPRDASCNT(String prdAsCnt) {
        this.pRDASCNT = prdAsCnt;
    }

    public String getPRDATTRGRPCATEGROUP() {
        return pRDATTRGRPCATEGROUP;
    }

    public void setPRDATTRGRPCATEGROUP(String prdAttrGrpCategroup) {
        this.pRDATTRGRPCATEGROUP = prdAttrGrpCategroup;
    }

    public String getPRDATTRTRNSNM() {
        return pRDATTRTRNSNM;
    }

    public void setPRDATTRTRNSNM(String prdAttrTrnsNm) {
        this.pRDATTRTRNSNM = prdAttrTrnsNm;
    }

    public String getPRDATTRVALID() {
        return pRDATTRVALID;
    }

    public void setPRDATTRVALID(String prdAttrValId) {
        this.pRDATTRVALID = prdAttrValId;
    }

    public String getPRDBRCD() {
        return pRDBRCD;
    }

    public void setPRDBRCD(String prdBrcd) {
        this.pRDBRCD = prdBrcd;
    }

    /**
     * Path half of getImageUrl.
     */
    public String getPRDIMGFILEPATHNM() {
        return pRDIMGFILEPATHNM;
    }

    public void setPRDIMGFILEPATHNM(String prdImgFilePath) {
        this.pRDIMGFILEPATHNM = prdImgFilePath;
    }

    /**
     * File-name half of getImageUrl.
     */
    public String getPRDIMGNM() {
        return pRDIMGNM;
    }

    public void setPRDIMGNM(String prdImgName) {
        this.pRDIMGNM = prdImgName;
    }

    public String getPRDNM() {
        return pRDNM;
    }

    /**
     * Affects getPrdNm and both GA tag builders.
     */
    public void setPRDNM(String prdName) {
        this.pRDNM = prdName;
    }

    public String getPRDNO() {
        return pRDNO;
    }

    public void setPRDNO(String prdNo) {
        this.pRDNO = prdNo;
    }

    public String getPRDOPTGRPCATEGROUP() {
        return pRDOPTGRPCATEGROUP;
    }

    public void setPRDOPTGRPCATEGROUP(String prdOptGrpCategroup) {
        this.pRDOPTGRPCATEGROUP = prdOptGrpCategroup;
    }

    public String getPRDOPTGRPCD() {
        return pRDOPTGRPCD;
    }

    public void setPRDOPTGRPCD(String prdOptGrpCode) {
        this.pRDOPTGRPCD = prdOptGrpCode;
    }

    public String getPRDOPTGRPNM() {
        return pRDOPTGRPNM;
    }

    public void setPRDOPTGRPNM(String prdOptGrpName) {
        this.pRDOPTGRPNM = prdOptGrpName;
    }

    public String getPRDOPTITEMCD() {
        return pRDOPTITEMCD;
    }

    public void setPRDOPTITEMCD(String prdOptItemCode) {
        this.pRDOPTITEMCD = prdOptItemCode;
    }

    public String getPRDOPTITEMNM() {
        return pRDOPTITEMNM;
    }

    public void setPRDOPTITEMNM(String prdOptItemName) {
        this.pRDOPTITEMNM = prdOptItemName;
    }

    public String getPRDOPTNO() {
        return pRDOPTNO;
    }

    public void setPRDOPTNO(String prdOptNo) {
        this.pRDOPTNO = prdOptNo;
    }

    public String getPRDOPTYN() {
        return pRDOPTYN;
    }

    public void setPRDOPTYN(String prdOptYn) {
        this.pRDOPTYN = prdOptYn;
    }

    /**
     * Same code that drives getBrandName, getCartButtonType, isPrdPackageOrNecktie, isPreOrder and
     * getRestockCheck.
     */
    public String getPRDTPSCTCD() {
        return pRDTPSCTCD;
    }

    /**
     * Changing the type code can change the cart button type and restock result of an already
     * shown row.
     */
    public void setPRDTPSCTCD(String prdTpSctCode) {
        this.pRDTPSCTCD = prdTpSctCode;
    }

    public String getPRTXTCONT() {
        return pRTXTCONT;
    }

    public void setPRTXTCONT(String prTxtCont) {
        this.pRTXTCONT = prTxtCont;
    }

    public String getRANKSCORE() {
        return rANKSCORE;
    }

    public void setRANKSCORE(String rankScore) {
        this.rANKSCORE = rankScore;
    }

    public String getRESTOCKYN() {
        return rESTOCKYN;
    }

    public void setRESTOCKYN(String reStockYn) {
        this.rESTOCKYN = reStockYn;
    }

    public String getRWHSGNTCYN() {
        return rWHSGNTCYN;
    }

    /**
     * Used by getCartButtonType and getRestockCheck.
     */
    public void setRWHSGNTCYN(String rwhsgNtcYn) {
        this.rWHSGNTCYN = rwhsgNtcYn;
    }

    public BigDecimal getSALEUNTPRC() {
        return sALEUNTPRC;
    }

    /**
     * Base amount behind every "$" price string this class builds.
     */
    public void setSALEUNTPRC(BigDecimal saleUntPrc) {
        this.sALEUNTPRC = saleUntPrc;
    }

    public BigDecimal getSALEUNTPRCGLBL() {
        return sALEUNTPRCGLBL;
    }

    /**
     * Global base amount used for getPriceData's second string outside the member-price branches.
     */
    public void setSALEUNTPRCGLBL(BigDecimal saleUntPrcGlobal) {
        this.sALEUNTPRCGLBL = saleUntPrcGlobal;
    }

    public String getSCATCD() {
        return sCATCD;
    }

    public void setSCATCD(String scatCode) {
        this.sCATCD = scatCode;
    }

    public String getSCATNM() {
        return sCATNM;
    }

    public void setSCATNM(String scatName) {
        this.sCATNM = scatName;
    }

    public String getSCHTAG() {
        return sCHTAG;
    }

    public void setSCHTAG(String schTag) {
        this.sCHTAG = schTag;
    }

    public String getSOYN() {
        return sOYN;
    }

    /**
     * Changes getCartButtonType, getStockCheck, getSoldOutCheck, getSoldOutCheckNew and
     * getRestockCheck together.
     */
    public void setSOYN(String soYn) {
        this.sOYN = soYn;
    }

    public String getSRPCRCCD() {
        return sRPCRCCD;
    }

    public void setSRPCRCCD(String srpCrcCode) {
        this.sRPCRCCD = srpCrcCode;
    }

    public String getSYSMODDTIME() {
        return sYSMODDTIME;
    }

    public void setSYSMODDTIME(String sysModDtime) {
        this.sYSMODDTIME = sysModDtime;
    }

    public String getTCATCD() {
        return tCATCD;
    }

    public void setTCATCD(String tcatCode) {
        this.tCATCD = tcatCode;
    }

    public String getTCATNM() {
        return tCATNM;
    }

    public void setTCATNM(String tcatName) {
        this.tCATNM = tcatName;
    }

    public String getTEMP01() {
        return tEMP01;
    }

    public void setTEMP01(String temp01) {
        this.tEMP01 = temp01;
    }

    public String getTEMP02() {
        return tEMP02;
    }

    public void setTEMP02(String temp02) {
        this.tEMP02 = temp02;
    }

    public String getTEMP03() {
        return tEMP03;
    }

    public void setTEMP03(String temp03) {
        this.tEMP03 = temp03;
    }

    public String getTEMP04() {
        return tEMP04;
    }

    public void setTEMP04(String temp04) {
        this.tEMP04 = temp04;
    }

    public String getTEMP05() {
        return tEMP05;
    }

    public void setTEMP05(String temp05) {
        this.tEMP05 = temp05;
    }

    public String getTEMP06() {
        return tEMP06;
    }

    public void setTEMP06(String temp06) {
        this.tEMP06 = temp06;
    }

    public String getTEMP07() {
        return tEMP07;
    }

    public void setTEMP07(String temp07) {
        this.tEMP07 = temp07;
    }

    public String getTEMP08() {
        return tEMP08;
    }

    public void setTEMP08(String temp08) {
        this.tEMP08 = temp08;
    }

    public String getTEMP09() {
        return tEMP09;
    }

    public void setTEMP09(String temp09) {
        this.tEMP09 = temp09;
    }

    public String getTEMP10() {
        return tEMP10;
    }

    public void setTEMP10(String temp10) {
        this.tEMP10 = temp10;
    }

    public String getVIEW() {
        return vIEW;
    }

    public void setVIEW(String view) {
        this.vIEW = view;
    }

    public String getWEIGHT() {
        return wEIGHT;
    }

    public void setWEIGHT(String weight) {
        this.wEIGHT = weight;
    }

    /**
     * Read-only access. Callers set the position through the public field.
     */
    public int getItemPosition() {
        return this.itemPosition;
    }

    public String getbASEBRNDNM() {
        return bASEBRNDNM;
    }

    public void setbASEBRNDNM(String baseBrandName) {
        this.bASEBRNDNM = baseBrandName;
    }

    public String getbRANDNO() {
        return bRANDNO;
    }

    public void setbRANDNO(String brandNo) {
        this.bRANDNO = brandNo;
    }

    public String getbRNDDISPTPCD() {
        return bRNDDISPTPCD;
    }

    public void setbRNDDISPTPCD(String brndDispTpCode) {
        this.bRNDDISPTPCD = brndDispTpCode;
    }

    public String getbRNDIMGTPCD() {
        return bRNDIMGTPCD;
    }

    public void setbRNDIMGTPCD(String brndImgTpCode) {
        this.bRNDIMGTPCD = brndImgTpCode;
    }

    public String getbRNDSUBNM() {
        return bRNDSUBNM;
    }

    public void setbRNDSUBNM(String brndSubName) {
        this.bRNDSUBNM = brndSubName;
    }

    public String getbRNDSUBNMCD() {
        return bRNDSUBNMCD;
    }

    public void setbRNDSUBNMCD(String brndSubNameCode) {
        this.bRNDSUBNMCD = brndSubNameCode;
    }

    public String getbRNDTPCD() {
        return bRNDTPCD;
    }

    public void setbRNDTPCD(String brndTpCode) {
        this.bRNDTPCD = brndTpCode;
    }

    public String getcATENM() {
        return cATENM;
    }

    /**
     * First part of both GA tags.
     */
    public void setcATENM(String cateName) {
        this.cATENM = cateName;
    }

    public String getcATENO() {
        return cATENO;
    }

    public void setcATENO(String cateNo) {
        this.cATENO = cateNo;
    }

    public String getdISPENDDTIME() {
        return dISPENDDTIME;
    }

    public void setdISPENDDTIME(String dispEndDtime) {
        this.dISPENDDTIME = dispEndDtime;
    }

    public String getdISPSHOPNO() {
        return dISPSHOPNO;
    }

    public void setdISPSHOPNO(String dispShopNo) {
        this.dISPSHOPNO = dispShopNo;
    }

    public String getdISPSTRTDTIME() {
        return dISPSTRTDTIME;
    }

    public void setdISPSTRTDTIME(String dispStrtDtime) {
        this.dISPSTRTDTIME = dispStrtDtime;
    }

    public String getdISPSUBTIT() {
        return dISPSUBTIT;
    }

    public void setdISPSUBTIT(String dispSubTit) {
        this.dISPSUBTIT = dispSubTit;
    }

    public String getdISPTIT() {
        return dISPTIT;
    }

    public void setdISPTIT(String dispTit) {
        this.dISPTIT = dispTit;
    }

    public String geteVENTCD() {
        return eVENTCD;
    }

    public void seteVENTCD(String eventCode) {
        this.eVENTCD = eventCode;
    }

    public String geteVTDISPNM() {
        return eVTDISPNM;
    }

    public void seteVTDISPNM(String evtDispName) {
        this.eVTDISPNM = evtDispName;
    }

    public String geteVTDISPNO() {
        return eVTDISPNO;
    }

    public void seteVTDISPNO(String evtDispNo) {
        this.eVTDISPNO = evtDispNo;
    }

    public String geteVTENDDTIME() {
        return eVTENDDTIME;
    }

    public void seteVTENDDTIME(String evtEndDtime) {
        this.eVTENDDTIME = evtEndDtime;
    }

    public String geteVTSTRTDTIME() {
        return eVTSTRTDTIME;
    }

    public void seteVTSTRTDTIME(String evtStrtDtime) {
        this.eVTSTRTDTIME = evtStrtDtime;
    }

    public String gethGRNKBRNDNO() {
        return hGRNKBRNDNO;
    }

    public void sethGRNKBRNDNO(String hgrnkBrndNo) {
        this.hGRNKBRNDNO = hgrnkBrndNo;
    }

    public String gethGRNKBRNDSCTCD() {
        return hGRNKBRNDSCTCD;
    }

    public void sethGRNKBRNDSCTCD(String hgrnkBrndSctCode) {
        this.hGRNKBRNDSCTCD = hgrnkBrndSctCode;
    }

    public String getiMGASSTNM() {
        return iMGASSTNM;
    }

    public void setiMGASSTNM(String imgAsstName) {
        this.iMGASSTNM = imgAsstName;
    }

    public String getiMGFILENM() {
        return iMGFILENM;
    }

    public void setiMGFILENM(String imgFileName) {
        this.iMGFILENM = imgFileName;
    }

    public String getiMGFILEPATHNM() {
        return iMGFILEPATHNM;
    }

    public void setiMGFILEPATHNM(String imgFilePath) {
        this.iMGFILEPATHNM = imgFilePath;
    }

    public String getiMGSYSFILENM() {
        return iMGSYSFILENM;
    }

    public void setiMGSYSFILENM(String imgSysFileName) {
        this.iMGSYSFILENM = imgSysFileName;
    }

    public String getmINBUYQTY() {
        return mINBUYQTY;
    }

    /**
     * Parsed by isJjgYn, which needs exactly 1, and by isPreOrder, which needs at least 1.
     */
    public void setmINBUYQTY(String minBuyQty) {
        this.mINBUYQTY = minBuyQty;
    }

    public String getmOIMGFILENM1() {
        return mOIMGFILENM1;
    }

    public void setmOIMGFILENM1(String moImgFileName1) {
        this.mOIMGFILENM1 = moImgFileName1;
    }

    public String getmOIMGFILENM2() {
        return mOIMGFILENM2;
    }

    public void setmOIMGFILENM2(String moImgFileName2) {
        this.mOIMGFILENM2 = moImgFileName2;
    }

    public String getmOIMGFILENM3() {
        return mOIMGFILENM3;
    }

    public void setmOIMGFILENM3(String moImgFileName3) {
        this.mOIMGFILENM3 = moImgFileName3;
    }

    public String getmVURL() {
        return mVURL;
    }

    public void setmVURL(String mvUrl) {
        this.mVURL = mvUrl;
    }

    public String getpCSDSCNTYN() {
        return pCSDSCNTYN;
    }

    /**
     * Copied into PrdTpFlg.pcsDscntYn the next time getprdTpFlag runs.
     */
    public void setpCSDSCNTYN(String pcsDscntYn) {
        this.pCSDSCNTYN = pcsDscntYn;
    }

    public String getsCHRSLTEXCLYN() {
        return sCHRSLTEXCLYN;
    }

    public void setsCHRSLTEXCLYN(String schRsltExclYn) {
        this.sCHRSLTEXCLYN = schRsltExclYn;
    }

    public String getsHOPCNCTSCTCD() {
        return sHOPCNCTSCTCD;
    }

    public void setsHOPCNCTSCTCD(String shopCnctSctCode) {
        this.sHOPCNCTSCTCD = shopCnctSctCode;
    }

    public String getsRCHW() {
        return sRCHW;
    }

    public void setsRCHW(String srchw) {
        this.sRCHW = srchw;
    }

    public String getuSEYN() {
        return uSEYN;
    }

    /**
     * Stored as given. No method in this class reads USE_YN.
     */
    public void setuSEYN(String useYn) {
        this.uSEYN = useYn;
    }
}
