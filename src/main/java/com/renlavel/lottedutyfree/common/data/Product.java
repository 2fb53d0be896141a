/*
 * Normalises product data from four sources into one flat set of public fields: a search Row, a
 * SearchProduct, a WithPrd, and a ProductDetail with its promotion info. Each constructor copies
 * what its source has and leaves or sets the review count and score at 0. Which fields end up null
 * therefore depends on the constructor used.
 */
package com.renlavel.lottedutyfree.common.data;

import android.text.TextUtils;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.common.data.dto.PrdTpFlg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdDtlPromInfo;
import com.renlavel.lottedutyfree.productdetail.data.ProductDetail;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.search.result.data.Row;
import com.renlavel.lottedutyfree.search.model.SearchProduct;

import java.math.BigDecimal;

public class Product {
    public String brndNmGlbl;
    public String prdNo;
    public BigDecimal dscntAmt;
    public BigDecimal saleUntPrcGlbl;
    public BigDecimal dscntAmtGlbl;
    public String minBuyQty;
    public String glblCrcCd;
    public String srpCrcCd;
    public String prdOptNo;
    public String brndNo;
    public String nrmCatNo;
    public String prdTpSctCd;
    public String prTxtCont;
    public String prdOptYn;
    public int prdasCnt;
    public String dscntRt;
    public String erpBrndcCd;
    public String soYn;
    public int avgSrc;
    public String brndNm;
    public String dscntPrcExpWyCd;
    /**
     * Built fresh from the row flags in the Row and SearchProduct constructors and taken as the
     * detail's own prdIconInfo object in the ProductDetail one. It is null from WithPrd, so check
     * it before use.
     */
    public PrdTpFlg prdTpFlg;
    /**
     * Set, with path and name only, by the Row and SearchProduct constructors; the other two leave
     * it null.
     */
    public PrdMastImg prdMastImg;
    public String rwhsgNtcYn;
    public BigDecimal saleUntPrc;
    public String prdNm;
    public String erpPrdNo;
    public String adltPrdYn;
    public BrndLogoBtype brndLogoBtype;

    //검색 결과
    public Product(Row row, String hrshpCd) {
        // Copies the Row's oddly cased fields one by one, and several names differ from their
        // targets. For example, dscntAmt comes from mOGRDAMT, dscntAmtGlbl from eXMOGRDAMT, brndNo
        // from bRANDNO and dscntRt from mODSCNTRT.
        this.brndNmGlbl = row.bRNDNMGLBL;
        this.dscntAmt = row.mOGRDAMT;
        this.srpCrcCd = row.sRPCRCCD;
        this.nrmCatNo = row.nRMCATNO;
        this.dscntAmtGlbl = row.eXMOGRDAMT;
        this.saleUntPrcGlbl = row.sALEUNTPRCGLBL;
        this.brndNo = row.bRANDNO;
        this.prdTpSctCd = row.pRDTPSCTCD;
        this.prdOptNo = row.pRDOPTNO;
        this.prdNo = row.pRDNO;
        this.prTxtCont = row.pRTXTCONT;
        this.prdOptYn = row.pRDOPTYN;
        // The review count arrives as text; any parse failure, null included, falls back to 0
        // instead of aborting the whole conversion.
        try {
            this.prdasCnt = Integer.parseInt(row.pRDASCNT);
        } catch (Exception e) {
            this.prdasCnt = 0;
        }
        this.dscntRt = row.mODSCNTRT;
        this.erpBrndcCd = row.eRPBRNDCCD;
        this.soYn = row.sOYN;
        // Same fallback for the score: "4.5" fails parseInt because of the decimal point and
        // becomes 0.
        try {
            this.avgSrc = Integer.parseInt(row.aVGSRC);
        } catch (Exception e) {
            this.avgSrc = 0;
        }
        this.brndNm = row.bRNDNM;
        this.dscntPrcExpWyCd = row.dSCNTPRCEXPWYCD;
        this.prdTpFlg = new PrdTpFlg();

        // Stays "" when hrshpCd is empty or no entry matches.
        String bf3hrshpYn = "";
        if (!TextUtils.isEmpty(hrshpCd)) {
            // bF3HRSHPCD is a "^"-separated list of code:value pairs, with the caret escaped
            // because split takes a regex. It must be non-null whenever hrshpCd is non-empty. For
            // "A:Y^B:N" and hrshpCd "b", the entry "B:N" matches ignoring case and gives "N".
            String[] bF3HRSHPCDs = row.bF3HRSHPCD.split("\\^");
            for (String bF3HRSHPCD : bF3HRSHPCDs) {
                String[] split = bF3HRSHPCD.split(":");
                // An entry like "A:" splits to one part, since split drops trailing empty strings,
                // and is skipped; the break keeps the first match.
                if (split.length == 2 && hrshpCd.equalsIgnoreCase(split[0])) {
                    bf3hrshpYn = split[1];
                    break;
                }
            }
        }
        this.prdTpFlg.bf3hrshpYn = bf3hrshpYn;

        // Flags are copied as they are, so a flag missing from the row stays null in prdTpFlg.
        this.prdTpFlg.cpnYn = row.mOCPNICONYN;
        this.prdTpFlg.ltOnlyBrndYn = row.lTONLYBRNDYN;
        this.prdTpFlg.dfsOnlyYn = row.dFSONLYYN;
        this.prdTpFlg.hotSaleYn = row.mOHSALEICONYN;
        this.prdTpFlg.mblSpprYn = row.mOMBLSPPRCICONYN;
        this.prdTpFlg.saleYn = row.mOSALEICONYN;
        this.prdTpFlg.svmnYn = row.mOSVMNICONYN;
        this.prdTpFlg.newprdYn = row.nEWPRDYN;
        this.prdTpFlg.bestYn = row.bESTPRDYN;
        this.prdTpFlg.gwpPrdYn = row.mOGIFTICONYN;
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(row.pRDIMGFILEPATHNM);
        this.prdMastImg.setPrdImgNm(row.pRDIMGNM);
        this.rwhsgNtcYn = row.rWHSGNTCYN;
        this.saleUntPrc = row.sALEUNTPRC;
        this.prdNm = row.pRDNM;
        this.erpPrdNo = row.eRPPRDNO;
        this.adltPrdYn = row.aDLTPRDYN;
    }

    // 상품 검색 (trip talk): a SearchProduct carries only names, numbers, the adult flag and the
    // image; the house-ship code is not in it, so bf3hrshpYn stays "" as for an unmatched Row.
    public Product(SearchProduct searchProduct, String hrshpCd) {
        this.brndNmGlbl = searchProduct.brndNmGlbl;
        this.brndNm = searchProduct.brndNm;
        this.brndNo = searchProduct.brndNo;
        this.prdNo = searchProduct.prdNo;
        this.prdOptNo = searchProduct.prdOptNo;
        this.prdNm = searchProduct.prdNm;
        this.adltPrdYn = searchProduct.adltPrdYn;
        this.prdTpFlg = new PrdTpFlg();
        this.prdTpFlg.bf3hrshpYn = "";
        this.prdMastImg = new PrdMastImg();
        this.prdMastImg.setPrdImgFilePathNm(searchProduct.prdImgFilePathNm);
        this.prdMastImg.setPrdImgNm(searchProduct.prdImgNm);
    }

    /**
     * Prices, currency, option number, discount rate and sold-out flag come from the master option
     * returned by getMastCmpsPrdOpt, which must be non-null. Names and numbers come from withPrd,
     * with prdNo and prdNm taken from cmpsPrdNo and cmpsPrdNm.
     */
    public Product(WithPrd withPrd) {
        this.brndNmGlbl = withPrd.brndNmGlbl;

        CmpsPrdOpt mastCmpsPrdOpt = withPrd.getMastCmpsPrdOpt();
        this.dscntAmt = mastCmpsPrdOpt.dscntAmt;
        this.srpCrcCd = mastCmpsPrdOpt.srpCrcCd;
        this.nrmCatNo = withPrd.nrmCatNo;
        this.dscntAmtGlbl = mastCmpsPrdOpt.dscntAmtGlbl;
        this.saleUntPrcGlbl = mastCmpsPrdOpt.saleUntPrcGlbl;
        this.brndNo = withPrd.brndNo;
        this.prdOptNo = mastCmpsPrdOpt.prdOptNo;
        this.prdNo = withPrd.cmpsPrdNo;
        this.prdOptYn = withPrd.prdOptYn;
        this.prdasCnt = 0;
        this.dscntRt = mastCmpsPrdOpt.dscntRt;
        this.soYn = mastCmpsPrdOpt.soYn;
        this.avgSrc = 0;
        this.brndNm = withPrd.brndNm;
        // A fixed code here rather than a value read from the source; the Row and ProductDetail
        // constructors copy theirs.
        this.dscntPrcExpWyCd = "01";
        this.prdTpFlg = null;
        this.prdMastImg = null;
        this.rwhsgNtcYn = withPrd.rwhsgNtcYn;
        this.saleUntPrc = mastCmpsPrdOpt.saleUntPrc;
        this.prdNm = withPrd.cmpsPrdNm;
        this.erpPrdNo = null;
        this.adltPrdYn = withPrd.adltPrdYn;
    }

    /**
     * Discount amounts and rate are read from prdDtlProm.prdDtlProm.prdDtlDscntInfo rather than
     * from prd. That chain must be fully non-null, as must prdDetail.prd.
     */
    public Product(ProductDetail prdDetail, PrdDtlPromInfo prdDtlProm) {
        Prd prd = prdDetail.prd;

        //Prd
        this.brndNmGlbl = prd.brndNmGlbl;
        this.dscntAmt = prdDtlProm.prdDtlProm.prdDtlDscntInfo.srpDscntAmt;
        this.dscntAmtGlbl = prdDtlProm.prdDtlProm.prdDtlDscntInfo.glblDscntAmt;
        this.srpCrcCd = prd.srpCrcCd;
        this.nrmCatNo = prd.nrmCatNo;
        this.saleUntPrcGlbl = prd.saleUntPrcGlbl;
        this.brndNo = prd.brndNo;
        this.prdTpSctCd = prd.prdTpSctCd;
        this.prdOptNo = prd.getPrdOptNo();
        this.prdNo = prd.prdNo;
        this.prTxtCont = prd.prdPdText;
        this.prdOptYn = prd.getPrdOptYn();
        this.prdasCnt = 0;
        this.dscntRt = prdDtlProm.prdDtlProm.prdDtlDscntInfo.dscntRt;
        // Derived from the boolean isOptBtnSoYn as "Y" or "N", whereas the Row and WithPrd
        // constructors copy a string as it is.
        this.soYn = prdDetail.isOptBtnSoYn() ? "Y" : "N";
        this.avgSrc = 0;
        this.brndNm = prd.brndNm;
        this.dscntPrcExpWyCd = prd.dscntPrcExpWyCd;
        // Assigns the detail's icon object by reference, so later changes through either are
        // visible in both.
        this.prdTpFlg = prdDtlProm.prdDtlProm.prdIconInfo;
        this.prdMastImg = null;
        this.rwhsgNtcYn = prd.rwhsgNtcYn;
        this.saleUntPrc = prd.saleUntPrc;
        this.prdNm = prd.prdNm;
        this.erpPrdNo = prd.erpPrdNo;
        this.adltPrdYn = prd.adltPrdYn;
    }
}
