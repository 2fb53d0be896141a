/*
 * Holds one product's detail as Gson parses it from the JSON keys in each @SerializedName, and
 * derives display and order state from those raw fields. Most flags arrive as "Y"/"N" strings and
 * are read case-insensitively through boolean getters. Counts and quantities arrive as strings and
 * are parsed when read. The add and select product lists are merged, then grouped into rows of
 * three and pages of three rows. setPrdActionBar combines the pre-order, product type, restock and
 * jjg checks into one of the PRD_* action codes.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response;

import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.model.RecommandProductPage;
import com.renlavel.lottedutyfree.productdetail.triple.Triplet;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.PrdBrchInfoItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.BrndLogoInfo;
import com.renlavel.lottedutyfree.search.result.data.BrndBestPrdList;
import com.renlavel.lottedutyfree.search.result.data.SmlrPrdList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    @Expose
    @SerializedName("cpnAplyYn")
    public String cpnAplyYn;

    @Expose
    @SerializedName("brndCpnAplyYn")
    public String brndCpnAplyYn;

    @Expose
    @SerializedName("erpBrndcCd")
    public String erpBrndcCd;

    @Expose
    @SerializedName("erpPrdNo")
    public String erpPrdNo;

    @Expose
    @SerializedName("erpRefNo")
    public String erpRefNo;

    /**
     * 상품유형구분코드
     * 02 패키지상품
     */
    @Expose
    @SerializedName("prdTpSctCd")
    public String prdTpSctCd;

    @Expose
    @SerializedName("prdNo")
    public String prdNo;

    @Expose
    @SerializedName("prdNm")
    public String prdNm;

    @Expose
    @SerializedName("crcAmt")
    public String crcAmt;

    @Expose
    @SerializedName("saleUntPrc")
    public BigDecimal saleUntPrc;

    @Expose
    @SerializedName("saleUntPrcGlbl")
    public BigDecimal saleUntPrcGlbl;

    @Expose
    @SerializedName("glblCrcCd")
    public String glblCrcCd;

    @Expose
    @SerializedName("lpntRsrvYn")
    public String lpntRsrvYn;

    @Expose
    @SerializedName("lpntUseYn")
    public String lpntUseYn;

    @Expose
    @SerializedName("srpCrcCd")
    public String srpCrcCd;

    @Expose
    @SerializedName("svmnUseYn")
    public String svmnUseYn;

    /**
     * Null until Gson fills it; isEmptyImgList treats null and an empty list the same.
     */
    @Expose
    @SerializedName("prdImgList")
    public List<PrdImg> prdImgList = null;

    @Expose
    @SerializedName("stockMgmtTpCd")
    public String stockMgmtTpCd;

    @Expose
    @SerializedName("staffGrdCd")
    public String staffGrdCd;

    @Expose
    @SerializedName("avgScr")
    public int avgScr;

    /**
     * Merged after addPrdList in getBuyWithOtherPeopleProducts, which also replaces a null value
     * here with an empty list.
     */
    @Expose
    @SerializedName("selectPrdList")
    public List<WithPrd> selectPrdList = null;

    @Expose
    @SerializedName("pkgPrdList")
    public List<WithPrd> pkgPrdList = null;

    /**
     * Stays an empty string when the key is absent from the JSON, because Gson runs field
     * initializers for classes that have a no-arg constructor.
     */
    @Expose
    @SerializedName("brndNo")
    public String brndNo = "";

    @Expose
    @SerializedName("brndNm")
    public String brndNm = "";

    @Expose
    @SerializedName("brndNmGlbl")
    public String brndNmGlbl;

    /**
     * Placed first in the merged with-products list; a null value is replaced with an empty list
     * on the first merge.
     */
    @Expose
    @SerializedName("addPrdList")
    public List<WithPrd> addPrdList = null;

    @Expose
    @SerializedName("erpSmclNo")
    public String erpSmclNo;

    @Expose
    @SerializedName("erpLrclNo")
    public String erpLrclNo;
    @Expose
    @SerializedName("erpMdclNo")
    public String erpMdclNo;
    @Expose
    @SerializedName("brndcNm")
    public String brndcNm;


    @Expose
    @SerializedName("mblPayYn")
    public String mblPayYn;

    /**
     * Kept as a string and parsed by AppUtils.parseIntSafe in isJjgYn and isPreOder; isPreOder
     * needs at least 1, and isJjgYn needs exactly 1.
     */
    @Expose
    @SerializedName("minBuyQty")
    public String minBuyQty;

    @Expose
    @SerializedName("brndBestPrdList")
    public ArrayList<BrndBestPrdList> brndBestPrdList = null;

    @Expose
    @SerializedName("prdasYn")
    public String prdasYn;

    @Expose
    @SerializedName("prdQnAYn")
    public String prdQnAYn;

    @Expose
    @SerializedName("adltPrdYn")
    public String adltPrdYn = "";

    @Expose
    @SerializedName("brndLogoInfo")
    public BrndLogoInfo brndLogoInfo;


    @Expose
    @SerializedName("colorLensPrdYn")
    public String colorLensPrdYn;

    /**
     * Read by setPrdActionBar, where "Y" sends general products to the restock action codes.
     */
    @Expose
    @SerializedName("rwhsgNtcYn")
    public String rwhsgNtcYn;

    /**
     * Raw flag; isJjgYn honors it only for general product types whose minimum buy quantity is 1.
     */
    @Expose
    @SerializedName("jjgYn")
    public String jjgYn = "";

    @Expose
    @SerializedName("intrstBrndCnt")
    public String intrstBrndCnt;

    @Expose
    @SerializedName("intrstBrndYn")
    public String intrstBrndYn;

    /**
     * Read by both is7ddShopUse and isPreOder, so it also decides whether setPrdActionBar returns
     * the pre-order code.
     */
    @Expose
    @SerializedName("bf7ddshpUseYn")
    public String bf7ddshpUseYn = "";

    @Expose
    @SerializedName("nrmCatNo")
    public String nrmCatNo;

    @Expose
    @SerializedName("dscntPrcExpWyCd")
    public String dscntPrcExpWyCd;

    @Expose
    @SerializedName("maxFvrPrcExpYn")
    public String maxFvrPrcExpYn;

    @Expose
    @SerializedName("svmnGiveYn")
    public String svmnGiveYn;          /* 적립금 유무 */

    @Expose
    @SerializedName("allShopCnctSctCd")
    public String allShopCnctSctCd;

    @Expose
    @SerializedName("brndDprtDdStdMaxOrdQty")
    public String brndDprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("lrwdGiveYn")
    public String lrwdGiveYn;          /* 포인트 적립 유무  */
    @Expose
    @SerializedName("brndOrdDdStdMaxOrdQty")
    public String brndOrdDdStdMaxOrdQty;

    @Expose
    @SerializedName("dprtDdStdMaxOrdQty")
    public String dprtDdStdMaxOrdQty;

    @Expose
    @SerializedName("ordDdStdMaxOrdQty")
    public String ordDdStdMaxOrdQty;

    @Expose
    @SerializedName("expectedPrcBtn")
    public String expectedPrcBtn;

    @Expose
    @SerializedName("ebtqYn")
    public String ebtqYn;

    @Expose
    @SerializedName("lrwdUseYn")
    public String lrwdUseYn;           /* 포인트 사용 유무 */

    @Expose
    @SerializedName("prdCdExpYn")
    public String prdCdExpYn;

    @Expose
    @SerializedName("ospcStockGrpNo")
    public String ospcStockGrpNo;

    @Expose
    @SerializedName("stockYm")
    public String stockYm;

    @Expose
    @SerializedName("erpPrdWgtVal")
    public String erpPrdWgtVal;

    @Expose
    @SerializedName("famlyMallOnlySaleYn")
    public String famlyMallOnlySaleYn;

    @Expose
    @SerializedName("pdgoYn")
    public String pdgoYn;

    @Expose
    @SerializedName("vstRsvPsbStatCd")
    public String vstRsvPsbStatCd;

    @Expose
    @SerializedName("arndImgDispYn")
    public String arndImgDispYn;

    @Expose
    @SerializedName("prdPdText")
    public String prdPdText;

    @Expose
    @SerializedName("dispShopNo")
    public String dispShopNo;

    @Expose
    @SerializedName("dispShopLrclNo")
    public String dispShopLrclNo;

    @Expose
    @SerializedName("dispShopMdclNo")
    public String dispShopMdclNo;

    @Expose
    @SerializedName("dispShopSmclNo")
    public String dispShopSmclNo;

    @Expose
    @SerializedName("dispShopAllPathNo")
    public String dispShopAllPathNo;

    @Expose
    @SerializedName("dispShopAllPathNm")
    public String dispShopAllPathNm;

    @Expose
    @SerializedName("prdVideoUrl1")
    public String prdVideoUrl1;

    @Expose
    @SerializedName("prdVideoUrl2")
    public String prdVideoUrl2;

    @Expose
    @SerializedName("brndDispShopInfo")
    public BrndDispShopInfo brndDispShopInfo;

    /**
     * Kept as a string; getPrdQnaCnt parses it to an int and setPrdQnaCnt writes it back as text.
     */
    @Expose
    @SerializedName("prdQnaCnt")
    private String prdQnaCnt;

    @Expose
    @SerializedName("prdasCnt")
    private String prdasCnt;

    @Expose
    @SerializedName("smlrPrdList")
    public ArrayList<SmlrPrdList> smlrPrdList = null;

    @Expose
    @SerializedName("oflStockExpYn")
    public String oflStockExpYn = "";

    /**
     * Starts as an empty list so isOflStockEnableValue can iterate when the key is missing from
     * the JSON.
     */
    @Expose
    @SerializedName("oflShopInfoList")
    public ArrayList<OflShopInfoList> oflShopInfoList = new ArrayList<>();

    @Expose
    @SerializedName("prdOptYn")
    private String prdOptYn;
    /**
     * Read through getPrdOptNo, which turns null into an empty string; getBrchOptList passes that
     * value to every branch option.
     */
    @Expose
    @SerializedName("prdOptNo")
    private String prdOptNo;

    @Expose
    @SerializedName("prdChocOpt")
    public PrdChocOpt prdChocOpt;

    @Expose
    @SerializedName("lnpPsbStatCd")
    public String lnpPsbStatCd;


    @Expose
    @SerializedName("dtlPageChovrYn")
    public String dtlPageChovrYn;

    @Expose
    @SerializedName("prdAiSmryExpYn")
    public String prdAiSmryExpYn;

    /**
     * Read by getBrchOptList and isBrchStockQty, and each of them checks for null before
     * iterating.
     */
    @Expose
    @SerializedName("prdBrchInfoList")
    public ArrayList<PrdBrchInfoItem> prdBrchInfoList = new ArrayList<>();        /* 매장 재고 조회 */

    @Expose
    @SerializedName("aclCgrtPrdYn")
    public String aclCgrtPrdYn;             /* ACL 인증 상품  여부 */

    @Expose
    @SerializedName("latlkPrdExclYn")
    public String latlkPrdExclYn;

    @Expose
    @SerializedName("parlImpYn")
    public String parlImpYn;

    /**
     * Any type code other than "02" or "04", including null, counts as general: "01" gives true
     * and "04" gives false.
     */
    public static boolean isGeneralPrd(String prdTpSctCd) {
        return !("02".equals(prdTpSctCd) || "04".equals(prdTpSctCd));
    }

    /**
     * Builds a fresh list on each call, with one PrdChocOptItem per branch entry in order. Each
     * item is tagged with this product's option number and that branch's offline stock quantity. A
     * null branch list yields an empty result.
     */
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

        // Walks the merged list three at a time and pads the last row with nulls: 7 products give
        // rows (0,1,2), (3,4,5) and (6,null,null), and no products give no rows.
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

        // Applies the same grouping to rows, so one page holds up to nine products: 10 products
        // make 4 rows, which form a full first page and a second page holding only row 4 with two
        // null slots.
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

    /**
     * Add products come before select products. Besides building a new list, it replaces a null
     * addPrdList or selectPrdList on this object with an empty list, so later reads of those
     * fields see non-null values.
     */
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


    /**
     * Null and empty both return an empty string, so callers never get null.
     */
    public String getOspcStockGrpNo() {
        if (ospcStockGrpNo != null && ospcStockGrpNo.length() > 0)
            return ospcStockGrpNo;
        else
            return "";
    }

    /**
     * Returns 0 when the count is null, empty or not an integer: "12" gives 12, and "abc" gives 0.
     */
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

    /**
     * Same parsing rule as getPrdAsCnt, applied to the Q&A count.
     */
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

    /**
     * Joins the global brand name and the product name with a space, then passes the text to
     * AppUtils.htmlToSpannedDefault to be read as HTML markup.
     */
    public Spanned getTitle() {
        return AppUtils.htmlToSpannedDefault(brndNmGlbl + " " + prdNm);
    }

    /**
     * The return type is a boxed Boolean, but the comparison always yields a value, so it is never
     * null; null or anything other than "Y" in any case gives false.
     */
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
        // A branch matches on its ERP branch number. The first match whose quantity is anything
        // but the exact string "0" returns true, and if no branch matches the result is false.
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

    /**
     * Both gates are checked before the flag: a "02" package with jjgYn "Y" still gives false, and
     * so does a general product with minimum quantity "2". Only a general product with minimum
     * quantity 1 passes the flag through.
     */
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

    /**
     * True if at least one shop entry reports an enabled value; the loop never stops early, but
     * the result is the same.
     */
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

    /**
     * Only "02" counts here, whereas isGeneralPrd excludes both "02" and "04".
     */
    public boolean isPackagePrd() {
        return "02".equals(prdTpSctCd);
    }

    public boolean isPrdAiSmryExpYn() {
        return "Y".equalsIgnoreCase(prdAiSmryExpYn);
    }

    public boolean isPrdasYn() {
        return "Y".equalsIgnoreCase(prdasYn);
    }

    /**
     * Pre-order needs a general type, a minimum buy quantity of at least 1, and bf7ddshpUseYn "Y".
     * That flag is shared with is7ddShopUse, so the two agree whenever the first two checks pass.
     */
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

    /**
     * Defaults to "N" when the server sent no value.
     */
    public String getArndImgDispYn() {
        return arndImgDispYn == null ? "N" : arndImgDispYn;
    }

    public String getPrdOptNo() {
        return prdOptNo == null ? "" : prdOptNo;
    }

    /**
     * A null or empty argument is ignored and the current list is kept, so a later empty result
     * cannot clear an earlier one.
     */
    public void setBrndBestPrdList(ArrayList<BrndBestPrdList> brndBestPrdList) {
        if (brndBestPrdList != null && brndBestPrdList.size() > 0) {
            this.brndBestPrdList = brndBestPrdList;
        }
    }

    public String getPrdOptYn() {
        return prdOptYn == null ? "" : prdOptYn;
    }

    /**
     * Defaults to "N" when unset.
     */
    public String getStaffGrdCd() {
        return staffGrdCd == null ? "N" : staffGrdCd;
    }

    /**
     * 주문 버튼 유형 결정
     */
    public int setPrdActionBar(boolean isOrder) {
        // Returns a PRD_* code without changing any field. Pre-order takes priority over every
        // other case. Otherwise, isOrder false gives PRD_CART_AND_BUY_ORDER, and isOrder true
        // picks among the jjg, restock and sold-out codes.
        int actionType;

        boolean isPrdTemporarilySdOut = "Y".equalsIgnoreCase(rwhsgNtcYn);   /*재입고 알림신청 (일시품절)*/

        if(isPreOder()) {
            actionType = PRD_PRE_ORDER;
        } else {
            // Example: a general product with rwhsgNtcYn "N", jjgYn "Y", minBuyQty "1" and
            // bf7ddshpUseYn "N", called with true, skips pre-order and reaches PRD_JJG (3). With
            // rwhsgNtcYn "Y", the same product gives PRD_JJG_AND_RESTOCK (1).
            if(isOrder) {
                if (isGeneralPrd(prdTpSctCd)) {
                    if (isPrdTemporarilySdOut) { //일시품절
                        actionType = isJjgYn() ? Prd.PRD_JJG_AND_RESTOCK : Prd.PRD_RESTOCK;
                    } else {
                        actionType = isJjgYn()? Prd.PRD_JJG : Prd.PRD_TEMPORARILY_SOLD_OUT;
                    }
                } else {
                    // Types "02" and "04" get the sold-out code whenever ordering is requested,
                    // regardless of the restock and jjg flags.
                    actionType = Prd.PRD_TEMPORARILY_SOLD_OUT;
                }
            } else {
                actionType = PRD_CART_AND_BUY_ORDER;
            }
        }
        return actionType;
    }

    /**
     * Stored back as text so that getPrdAsCnt reads the same number.
     */
    public void setPrdAsCnt(int prdasCnt) {
        this.prdasCnt = String.valueOf(prdasCnt);
    }

    public void setPrdQnaCnt(int prdQnaCnt) {
        this.prdQnaCnt = String.valueOf(prdQnaCnt);
    }

    /**
     * Same rule as setBrndBestPrdList: null or empty input leaves the existing list in place.
     */
    public void setSmlrPrdList(ArrayList<SmlrPrdList> smlrPrdList) {
        if (smlrPrdList != null && smlrPrdList.size() > 0) {
            this.smlrPrdList = smlrPrdList;
        }
    }
}
