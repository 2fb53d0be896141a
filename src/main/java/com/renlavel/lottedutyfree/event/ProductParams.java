/*
 * Product reference set only by constructors: a product number plus option number, adult flag,
 * rcCode and three display shop numbers. The seven-argument form chains to the four-argument one,
 * which chains to the three-argument one. Defaults of "" and false come from field initialisers,
 * which run after the super constructor and before each body.
 */
package com.renlavel.lottedutyfree.event;

public class ProductParams extends BaseParams {

    private ProductParams() {
        // NO-OP
    }

    public ProductParams(String prdNo) {
        this.prdNo = prdNo;
    }

    public ProductParams(String prdNo, String prdOptNo) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
    }


    public ProductParams(String prdNo, String prdOptNo, boolean isAduldPrd) {
        this.prdNo = prdNo;

        // Unlike the two-argument form, a null option number becomes "", so getPrdOptNo is
        // non-null here.
        if (prdOptNo == null) {
            this.prdOptNo = "";
        } else {
            this.prdOptNo = prdOptNo;
        }

        this.adultPrd = isAduldPrd;
    }

    public ProductParams(String prdNo, String prdOptNo, String rcCode) {
        super(rcCode);

        this.prdNo = prdNo;

        if (prdOptNo == null) {
            this.prdOptNo = "";
        } else {
            this.prdOptNo = prdOptNo;
        }
    }

    public ProductParams(String prdNo, String prdOptNo, boolean isAduldPrd, String rcCode) {
        this(prdNo, prdOptNo, isAduldPrd);
        // Assigned directly after BaseParams() set "", so a null rcCode stays null, unlike the
        // three-string form.
        this.rcCode = rcCode;
    }

    public ProductParams(String prdNo, String prdOptNo, boolean isAduldPrd, String rcCode, String dispShopNo1, String dispShopNo2, String dispShopNo3) {
        this(prdNo, prdOptNo, isAduldPrd, rcCode);

        // A null shop number keeps the "" default from the field initialiser.
        if (dispShopNo1 != null) {
            this.dispShopNo1 = dispShopNo1;
        }

        if (dispShopNo2 != null) {
            this.dispShopNo2 = dispShopNo2;
        }

        if (dispShopNo3 != null) {
            this.dispShopNo3 = dispShopNo3;
        }
    }

    private String prdNo;
    private String prdOptNo = "";
    private boolean adultPrd = false;
    private String dispShopNo1= "";
    private String dispShopNo2= "";
    private String dispShopNo3= "";

    public String getDispShopNo1() {
        return dispShopNo1;
    }

    public String getDispShopNo2() {
        return dispShopNo2;
    }

    public String getDispShopNo3() {
        return dispShopNo3;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public boolean isAdultPrd() {
        return adultPrd;
    }
}
