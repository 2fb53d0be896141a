package events;

/**
 * Posted by the makeup gate popup when the user chose the live camera try-on, with the product it is for.
 */
public class LiveCameraEvent {
    public final String prdNo;
    public final String prdOptNo;
    public final String brandShopYn;
    public final String brndcNm;
    public final String prdNm;

    public LiveCameraEvent(String prdNo, String prdOptNo, String brandShopYn, String brndcNm, String prdNm) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.brandShopYn = brandShopYn;
        this.brndcNm = brndcNm;
        this.prdNm = prdNm;
    }
}
