package model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A product row of a search answer: names, brand, prices (local and global), discount, category
 * path, review count and score, the product type flags ("key:value^key:value" codes and the Y/N
 * flags), image path and the sale/stock state. Product(PrdInfo, pstDlType) copies it.
 */
public class PrdInfo implements Serializable {
    public String brndNmGlbl;
    public BigDecimal dscntAmt;
    public String srpCrcCd;
    public String nrmCatNo;
    public String aclPrdYn;
    public String colorLensPrdYn;
    public BigDecimal dscntAmtGlbl;
    public BigDecimal saleUntPrcGlbl;
    public String brndNo;
    public String prdTpSctCd;
    public String prdOptNo;
    public String prdNo;
    public String prTxtCont;
    public String prdOptYn;
    public String categoryLv1Nm;
    public String categoryLv2Nm;
    public String categoryLv3Nm;
    public String categoryLv1No;
    public String categoryLv2No;
    public String categoryLv3No;
    public String prdasCnt;
    public String dscntRt;
    public String erpBrndcCd;
    public String soYn;
    public String avgSrc;
    public String brndNm;
    public String dscntPrcExpWyCd;
    public String prdTpFlgCodes;
    public String cpnYn;
    public String ltOnlyBrndYn;
    public String dfsOnlyYn;
    public String hotSaleYn;
    public String mblSpprYn;
    public String saleYn;
    public String svmnYn;
    public String newprdYn;
    public String bestYn;
    public String gwpPrdYn;
    public String prdImgFilePathNm;
    public String prdImgNm;
    public String rwhsgNtcYn;
    public BigDecimal saleUntPrc;
    public String prdNm;
    public String erpPrdNo;
    public String adltPrdYn;
    public String pcsDscntYn;
    public String jjgYn;
    public String bf7ddshpUseYn;
    public String minBuyQty;
    public String dtlPageChovrYn;
    public String oflExclsvPrdYn;
    public String ospcStockGrpNo;

    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }
}
