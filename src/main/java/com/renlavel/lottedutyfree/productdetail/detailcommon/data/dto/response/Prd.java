package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.Triplet;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;
import com.renlavel.lottedutyfree.productdetail.unused.data.BrndLogoInfo;
import com.renlavel.lottedutyfree.search.result.data.BrndBestPrdList;
import com.renlavel.lottedutyfree.search.result.data.SmlrPrdList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import p7.a_2;
import p7.c_2;

public class Prd {

    // 재고관리유형코드
    public static final int STOCK_MGMT_TP_CD_01 = 1;
    public static final int STOCK_MGMT_TP_CD_02 = 2;
    public static final int STOCK_MGMT_TP_CD_03 = 3;
    public static final int STOCK_MGMT_TP_CD_04 = 4;
    public static final int STOCK_MGMT_TP_CD_05 = 5;
    // 상품 주문 처리
    public static final int PRD_JJG = 3; // 찜 하기 가능
    public static final int PRD_RESTOCK = 2; // 재입고 알림신청 가능
    public static final int PRD_JJG_AND_RESTOCK = 1;// 재입고 알림신청 가능 +찜하기 가능
    public static final int PRD_PRE_ORDER = 5; //예약 주문 상품
    public static final int PRD_TEMPORARILY_SOLD_OUT = 4; // 품절 상품 - 앞에해당하지 않는경우 (일시품절)
    public static final int PRD_CART_AND_BUY_ORDER = 6; // 바로 주문 or 장바구니 처리 상품

    @a_2
    @c_2("cpnAplyYn")
    public String cpnAplyYn;

    @a_2
    @c_2("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @a_2
    @c_2("erpBrndcCd")
    public String erpBrndcCd;

    @a_2
    @c_2("erpPrdNo")
    public String erpPrdNo;

    @a_2
    @c_2("erpRefNo")
    public String erpRefNo;

    /**
     * 상품유형구분코드
     * 02 패키지상품
     */
    @a_2
    @c_2("prdTpSctCd")
    public String prdTpSctCd;

    @a_2
    @c_2("prdNo")
    public String prdNo;

    @a_2
    @c_2("prdNm")
    public String prdNm;

    @a_2
    @c_2("crcAmt")
    public String crcAmt;

    @a_2
    @c_2("saleUntPrc")
    public BigDecimal saleUntPrc;

    @a_2
    @c_2("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    @a_2
    @c_2("glblCrcCd")
    public String glblCrcCd;

    @a_2
    @c_2("lpntRsrvYn")
    public String lpntRsrvYn;

    @a_2
    @c_2("lpntUseYn")
    public String lpntUseYn;

    @a_2
    @c_2("srpCrcCd")
    public String srpCrcCd;

    @a_2
    @c_2("svmnUseYn")
    public String svmnUseYn;

    @a_2
    @c_2("prdImgList")
    public List<PrdImg> prdImgList = null;

    @a_2
    @c_2("stockMgmtTpCd")
    public String stockMgmtTpCd;

    @a_2
    @c_2("staffGrdCd")
    public String staffGrdCd;

    @a_2
    @c_2("avgScr")
    public int avgScr;

    @a_2
    @c_2("selectPrdList")
    public List<WithPrd> selectPrdList = null;

    @a_2
    @c_2("pkgPrdList")
    public List<WithPrd> pkgPrdList = null;

    @a_2
    @c_2("brndNo")
    public String brndNo = "";

    @a_2
    @c_2("brndNm")
    public String brndNm = "";

    @a_2
    @c_2("brndNmGlbl")
    public String brndNmGlbl;

    @a_2
    @c_2("addPrdList")
    public List<WithPrd> addPrdList = null;

    @a_2
    @c_2("erpSmclNo")
    public String erpSmclNo;

    @a_2
    @c_2("erpLrclNo")
    public String erpLrclNo;
    @a_2
    @c_2("erpMdclNo")
    public String erpMdclNo;
    @a_2
    @c_2("brndcNm")
    public String brndcNm;


    @a_2
    @c_2("mblPayYn")
    public String mblPayYn;

    @a_2
    @c_2("minBuyQty")
    public String minBuyQty;

    @a_2
    @c_2("brndBestPrdList")
    public ArrayList<BrndBestPrdList> brndBestPrdList = null;

    @a_2
    @c_2("prdasYn")
    public String prdasYn;

    @a_2
    @c_2("prdQnAYn")
    public String prdQnAYn;

    @a_2
    @c_2("adltPrdYn")
    public String adltPrdYn = "";

    @a_2
    @c_2("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;


    @a_2
    @c_2("colorLensPrdYn")
    public String colorLensPrdYn;

    @a_2
    @c_2("rwhsgNtcYn")
    public String rwhsgNtcYn;

    @a_2
    @c_2("jjgYn")
    public String jjgYn = "";

    @a_2
    @c_2("intrstBrndCnt")
    public String intrstBrndCnt;

    @a_2
    @c_2("intrstBrndYn")
    public String intrstBrndYn;

    @a_2
    @c_2("bf7ddshpUseYn")
    public String bf7ddshpUseYn = "";

    @a_2
    @c_2("nrmCatNo")
    public String nrmCatNo;

    @a_2
    @c_2("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @a_2
    @c_2("maxFvrPrcExpYn")
    public String maxFvrPrcExpYn;

    @a_2
    @c_2("svmnGiveYn")
    public String svmnGiveYn;          /* 적립금 유무 */

    @a_2
    @c_2("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @a_2
    @c_2("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @a_2
    @c_2("lrwdGiveYn")
    public String lrwdGiveYn;          /* 포인트 적립 유무  */
    @a_2
    @c_2("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @a_2
    @c_2("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @a_2
    @c_2("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @a_2
    @c_2("expectedPrcBtn")
    public String expectedPrcBtn;

    @a_2
    @c_2("ebtqYn")
    public String ebtqYn;

    @a_2
    @c_2("lrwdUseYn")
    public String lrwdUseYn;           /* 포인트 사용 유무 */

    @a_2
    @c_2("prdCdExpYn")
    public String prdCdExpYn;

    @a_2
    @c_2("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @a_2
    @c_2("stockYm")
    public String stockYm;

    @a_2
    @c_2("erpPrdWgtVal")
    public String erpPrdWgtVal;

    @a_2
    @c_2("famlyMallOnlySaleYn")
    public String famlyMallOnlySaleYn;

    @a_2
    @c_2("pdgoYn")
    public String pdgoYn;

    @a_2
    @c_2("vstRsvPsbStatCd")
    public String vstRsvPsbStatCd;

    @a_2
    @c_2("arndImgDispYn")
    public String arndImgDispYn;

    @a_2
    @c_2("prdPdText")
    public String prdPdText;

    @a_2
    @c_2("dispShopNo")
    public String dispShopNo;

    @a_2
    @c_2("dispShopLrclNo")
    public String dispShopLrclNo;

    @a_2
    @c_2("dispShopMdclNo")
    public String dispShopMdclNo;

    @a_2
    @c_2("dispShopSmclNo")
    public String dispShopSmclNo;

    @a_2
    @c_2("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @a_2
    @c_2("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @a_2
    @c_2("prdVideoUrl1")
    public String prdVideoUrl1;

    @a_2
    @c_2("prdVideoUrl2")
    public String prdVideoUrl2;

    @a_2
    @c_2("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;

    @a_2
    @c_2("prdQnaCnt")
    private String prdQnaCnt;

    @a_2
    @c_2("prdasCnt")
    private String prdasCnt;

    @a_2
    @c_2("smlrPrdList")
    public ArrayList<SmlrPrdList> smlrPrdList = null;

    @a_2
    @c_2("oflStockExpYn")
    public String oflStockExpYn = "";

    @a_2
    @c_2("oflShopInfoList")
    public ArrayList<OflShopInfoList> oflShopInfoList = new ArrayList<>();

    @a_2
    @c_2("prdOptYn")
    private String prdOptYn;
    @a_2
    @c_2("prdOptNo")
    private String prdOptNo;

    @a_2
    @c_2("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @a_2
    @c_2("lnpPsbStatCd")
    public String lnpPsbStatCd;


    @a_2
    @c_2("dtlPageChovrYn")
    public String dtlPageChovrYn;

    @a_2
    @c_2("prdAiSmryExpYn")
    public String prdAiSmryExpYn;

    @a_2
    @c_2("prdBrchInfoList")
    public ArrayList<PrdBrchInfoItem> prdBrchInfoList = new ArrayList<>();        /* 매장 재고 조회 */

    @a_2
    @c_2("aclCgrtPrdYn")
    public String aclCgrtPrdYn;             /* ACL 인증 상품  여부 */

    @a_2
    @c_2("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @a_2
    @c_2("parlImpYn")
    public String parlImpYn;

    public static boolean isGeneralPrd(String prdTpSctCd) {
        return !("02".equals(prdTpSctCd) || "04".equals(prdTpSctCd));
    }

    public ArrayList<PrdChocOptItem> getBrchOptList() {
        ArrayList<PrdChocOptItem> arrayList = new ArrayList<>();
        if (prdBrchInfoList != null) {
            for (PrdBrchInfoItem item : prdBrchInfoList) {
                PrdChocOptItem optItem = new PrdChocOptItem();
                optItem.setBrchInfoItem(item, getPrdOptNo());
                optItem.oflStockQty = item.getOflStockQty();
                arrayList.add(optItem);
            }
        }
        return arrayList;
    }

    /**
     * 함께 구매할만한 상품
     * 구매+선택 상품을 노출한다.
     * 3개씩 묶도록 한다
     */
    @NonNull
    public ArrayList<Triplet<WithPrd>> getBuyWithOtherPeopleProductRows() {

        ArrayList<WithPrd> source = getBuyWithOtherPeopleProducts();
        int total = source.size();
        int i = 0;
        ArrayList<Triplet<WithPrd>> result = new ArrayList<Triplet<WithPrd>>();
        int max = 3;
        while (i < total) {
            WithPrd a = (i + 0) < total ? source.get(i + 0) : null;
            WithPrd b = (i + 1) < total ? source.get(i + 1) : null;
            WithPrd c = (i + 2) < total ? source.get(i + 2) : null;
            Triplet<WithPrd> row = new Triplet<>(a, b, c);
            result.add(row);
            i += max;
        }
        return result;
    }


    @NonNull
    public ArrayList<RecommandProductPage<WithPrd>> getBuyWithOtherPeopleProductPages() {

        ArrayList<Triplet<WithPrd>> source = getBuyWithOtherPeopleProductRows();
        int total = source.size();
        int i = 0;
        ArrayList<RecommandProductPage<WithPrd>> result = new ArrayList<>();
        int max = 3;
        while (i < total) {
            Triplet<WithPrd> a = (i + 0) < total ? source.get(i + 0) : null;
            Triplet<WithPrd> b = (i + 1) < total ? source.get(i + 1) : null;
            Triplet<WithPrd> c = (i + 2) < total ? source.get(i + 2) : null;
            RecommandProductPage<WithPrd> page = new RecommandProductPage<>(a, b, c);
            result.add(page);
            i += max;
        }
        return result;
    }

    public ArrayList<WithPrd> getBuyWithOtherPeopleProducts() {
        ArrayList<WithPrd> products = new ArrayList<WithPrd>();
        if (addPrdList == null)
            addPrdList = new ArrayList<WithPrd>();

        products.addAll(addPrdList);
        if (selectPrdList == null)
            selectPrdList = new ArrayList<WithPrd>();

        products.addAll(selectPrdList);
        return products;
    }


    public String getOspcStockGrpNo() {
        if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0)
            return ospcStockGrpNo;
        else
            return "";
    }

    public int getPrdAsCnt() {
        int value = 0;
        if (!TextUtils.isEmpty(prdasCnt)) {
            try {
                value = Integer.parseInt(prdasCnt);
            } catch (NumberFormatException e) {
                // error can ignore
            }
        }
        return value;
    }

    public int getPrdQnaCnt() {
        int value = 0;
        if (!TextUtils.isEmpty(prdQnaCnt)) {
            try {
                value = Integer.parseInt(prdQnaCnt);
            } catch (NumberFormatException e) {
                // error can ignore
            }
        }
        return value;
    }

    public Spanned getTitle() {
        return AppUtils.htmlToSpannedDefault(brndNmGlbl + " " + brndNmGlbl);
    }

    public Boolean getfamlyMallOnlySaleYn() {
        return "Y".equalsIgnoreCase(famlyMallOnlySaleYn);
    }

    public boolean is7ddShopUse() {
        return "Y".equalsIgnoreCase(bf7ddshpUseYn);
    }

    public boolean isAclCgrtPrdYn() {
        return "Y".equalsIgnoreCase(aclCgrtPrdYn);
    }

    /**
     * 매장별 재고 있음/없음 확인
     */
    public boolean isBrchStockQty(String brchNo) {
        if (prdBrchInfoList != null) {
            for (PrdBrchInfoItem item : prdBrchInfoList) {
                if (item.getErpBrchNo().equals(brchNo)) {
                    if (!"0".equals(item.getOflStockQty())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Boolean isColorLensPrd() {
        return "Y".equalsIgnoreCase(colorLensPrdYn);
    }

    public boolean isEmptyImgList() {
        return prdImgList == null || prdImgList.size() == 0;
    }

    public boolean isIntrstBrndYn() {
        return "Y".equalsIgnoreCase(this.intrstBrndYn);
    }

    public boolean isJjgYn() {
        boolean jjgYn = false;
        boolean isJJGPrdTypeGeneralPrdOrPackage = isGeneralPrd(prdTpSctCd);

        if(isJJGPrdTypeGeneralPrdOrPackage && AppUtils.parseIntSafe(minBuyQty) == 1) {
            jjgYn = "Y".equalsIgnoreCase(this.jjgYn);
        }
        return jjgYn;
    }

    public boolean isMaxFvrPrcExpYn() {
        return "Y".equalsIgnoreCase(maxFvrPrcExpYn);
    }

    public boolean isMblPayYn() {
        return "Y".equalsIgnoreCase(mblPayYn);
    }

    public boolean isOflStockEnableValue() {

        boolean result = false;
        for (OflShopInfoList info : oflShopInfoList) {
            if (info.isEnableValue()) {
                result = true;
            }
        }
        return result;
    }

    public boolean isOflStockExpYn() {
        return "Y".equalsIgnoreCase(oflStockExpYn);
    }

    public boolean isPackagePrd() {
        return "02".equals(prdTpSctCd);
    }

    public boolean isPrdAiSmryExpYn() {
        return "Y".equalsIgnoreCase(prdAiSmryExpYn);
    }

    public boolean isPrdasYn() {
        return "Y".equalsIgnoreCase(prdasYn);
    }

    public boolean isPreOder() {
        boolean rv = false;
        boolean isPreOderPrdTypeGeneralPrdOrPackage = isGeneralPrd(prdTpSctCd);
        if(isPreOderPrdTypeGeneralPrdOrPackage && AppUtils.parseIntSafe(minBuyQty) >= 1) {
            rv = "Y".equalsIgnoreCase(bf7ddshpUseYn);
        }
        return rv;
    }

    public boolean isExpectedPrcBtn() {
        return true;
    }

    public void setArndImgDispYn(String arndImgDispYn) {this.arndImgDispYn = arndImgDispYn; }

    public String getArndImgDispYn() {
        return arndImgDispYn == null ? "N" : arndImgDispYn;
    }

    public String getPrdOptNo() {
        return prdOptNo == null ? "" : prdOptNo;
    }

    public void setBrndBestPrdList(ArrayList<BrndBestPrdList> brndBestPrdList) {
        if (brndBestPrdList != null && brndBestPrdList.size() > 0) {
            this.brndBestPrdList = brndBestPrdList;
        }
    }

    public String getPrdOptYn() {
        return prdOptYn == null ? "" : prdOptYn;
    }

    public String getStaffGrdCd() {
        return staffGrdCd == null ? "N" : staffGrdCd;
    }

    /**
     * 주문 버튼 유형 결정
     */
    public int setPrdActionBar(boolean isOrder) {
        int actionType;

        boolean isPrdTemporarilySdOut = "Y".equalsIgnoreCase(rwhsgNtcYn);   /*재입고 알림신청 (일시품절)*/

        if(isPreOder()) {
            actionType = PRD_PRE_ORDER;
        } else {
            if(isOrder) {
                if (isGeneralPrd(prdTpSctCd)) {
                    if (isPrdTemporarilySdOut) { //일시품절
                        actionType = isJjgYn() ? Prd.PRD_JJG_AND_RESTOCK : Prd.PRD_RESTOCK;
                    } else {
                        actionType = isJjgYn()? Prd.PRD_JJG : Prd.PRD_TEMPORARILY_SOLD_OUT;
                    }
                } else {
                    actionType = Prd.PRD_TEMPORARILY_SOLD_OUT;
                }
            } else {
                actionType = PRD_CART_AND_BUY_ORDER;
            }
        }
        return actionType;
    }

    public void setPrdAsCnt(int prdasCnt) {
        this.prdasCnt = String.valueOf(prdasCnt);
    }

    public void setPrdQnaCnt(int prdQnaCnt) {
        this.prdQnaCnt = String.valueOf(prdQnaCnt);
    }

    public void setSmlrPrdList(ArrayList<SmlrPrdList> smlrPrdList) {
        if (smlrPrdList != null && smlrPrdList.size() > 0) {
            this.smlrPrdList = smlrPrdList;
        }
    }
}
