package events;

/**
 * Posted by the makeup gate popup when the user chose the photo try-on (virtual try-on on a chosen photo), with the product it is for.
 */
public class VtoEvent {
    public final String prdNo;
    public final String prdOptNo;
    public final String brandShopYn;
    public final String brndcNm;
    public final String prdNm;

    public VtoEvent(String prdNo, String prdOptNo, String brandShopYn, String brndcNm, String prdNm) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.brandShopYn = brandShopYn;
        this.brndcNm = brndcNm;
        this.prdNm = prdNm;
    }
}
