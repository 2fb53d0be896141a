package app.link;

/**
 * Asks the current screen to open a product (BaseActivity.onLinkEvent): the product and option
 * numbers, whether it is an adult product, the tracking values that go with the detail page
 * (rccode, display shop numbers, channel, utm), the on/off-line request and the product type code
 * the server is asked with. It stays a LinkEvent, since DefineUrl appends its rccode as for any link.
 */
public class AdultCheckParams extends LinkEvent {
    /** Product type codes: the key is a product number or an ERP number (links with erpNo). */
    public static final String KEY_TYPE_PRD_NO = "prdNo";
    public static final String KEY_TYPE_ERP_NO = "erpNo";

    /** Link type of a product opened from a scanned QR code. */
    public static final int LINK_TYPE_QR = 1;

    private static final String OFF = "off";

    private String prdNo;
    private String prdOptNo;
    private boolean adult;
    private String dispShopNo1;
    private String dispShopNo2;
    private String dispShopNo3;
    private String alsoBuy;
    private String channelCd;
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String onOff;
    private String ospcStockGrpNo;
    private String prdTypeCode;
    private String basicPrdNavData;
    private String cartPopupState;
    private int linkType;
    private boolean scanLink;
    private boolean barcodeScan;
    private boolean paymentPopup;
    private boolean loggedIn;
    private boolean autoLaunch;

    public boolean isPrdSale;
    public boolean isPrdasExposure;
    public boolean prdasExposureYn;
    public boolean rvEvt;

    public AdultCheckParams(String prdNo) {
        this(prdNo, "", false);
    }

    public AdultCheckParams(String prdNo, String prdOptNo, boolean adult) {
        this.prdNo = prdNo;
        this.prdOptNo = prdOptNo;
        this.adult = adult;
    }

    public AdultCheckParams(String prdNo, String prdOptNo, boolean adult, String rccode) {
        this(prdNo, prdOptNo, adult);
        setRccode(rccode);
    }

    public AdultCheckParams(String prdNo, String prdOptNo, String alsoBuy, boolean adult) {
        this(prdNo, prdOptNo, adult);
        this.alsoBuy = alsoBuy;
    }

    public AdultCheckParams(String prdNo, String prdOptNo, boolean adult, String rccode,
                            String dispShopNo1, String dispShopNo2, String dispShopNo3, String alsoBuy,
                            String channelCd, String onOff) {
        this(prdNo, prdOptNo, adult, rccode);
        this.dispShopNo1 = dispShopNo1;
        this.dispShopNo2 = dispShopNo2;
        this.dispShopNo3 = dispShopNo3;
        this.alsoBuy = alsoBuy;
        this.channelCd = channelCd;
        this.onOff = onOff;
    }

    public AdultCheckParams(String prdNo, String prdOptNo, boolean adult, String rccode,
                            String dispShopNo1, String dispShopNo2, String dispShopNo3, String alsoBuy,
                            String channelCd, String utmSource, String utmMedium, String utmCampaign,
                            String onOff) {
        this(prdNo, prdOptNo, adult, rccode, dispShopNo1, dispShopNo2, dispShopNo3, alsoBuy, channelCd, onOff);
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
    }

    public String getPrdNo() {
        return prdNo;
    }

    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    public String getPrdOptNo() {
        return prdOptNo;
    }

    public boolean isAdult() {
        return adult;
    }

    public boolean isAdultPrdYn() {
        return adult;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public String getDispShopNo1() {
        return dispShopNo1;
    }

    public String getDispShopNo2() {
        return dispShopNo2;
    }

    public String getDispShopNo3() {
        return dispShopNo3;
    }

    public String getChannelCd() {
        return channelCd;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    /** An "off" link asks for the off-line detail when the server says the product is sold both ways. */
    public boolean isOnOffCheck() {
        return OFF.equals(onOff);
    }

    public String getOspcStockGrpNo() {
        return ospcStockGrpNo;
    }

    public void setOspcStockGrpNo(String ospcStockGrpNo) {
        this.ospcStockGrpNo = ospcStockGrpNo;
    }

    public String getPrdTypeCode() {
        return prdTypeCode;
    }

    public void setPrdTypeCode(String prdTypeCode) {
        this.prdTypeCode = prdTypeCode;
    }

    /** The key type the product was looked up with (KEY_TYPE_PRD_NO or KEY_TYPE_ERP_NO). */
    public void setType(String keyType) {
        this.prdTypeCode = keyType;
    }

    /** The off-line type code opens the off-line product detail screen. */
    public boolean isOffline() {
        return OFF.equals(prdTypeCode);
    }

    /** A link's "off" on/off flag (LinkMover's product URLs) opens the off-line product detail screen. */
    public boolean isOffProduct() {
        return OFF.equals(onOff);
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public boolean isScanLink() {
        return scanLink;
    }

    public void setScanLink(boolean scanLink) {
        this.scanLink = scanLink;
    }

    public void setBarcodeScan(boolean barcodeScan) {
        this.barcodeScan = barcodeScan;
    }

    public void setBasicPrdNavData(String basicPrdNavData) {
        this.basicPrdNavData = basicPrdNavData;
    }

    public void setCartPopupState(String cartPopupState) {
        this.cartPopupState = cartPopupState;
    }

    public boolean isPaymentPopup() {
        return paymentPopup;
    }

    public void setPaymentPopup(boolean paymentPopup) {
        this.paymentPopup = paymentPopup;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    public void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }

    @Override
    public String toString() {
        return "AdultCheckParams{prdNo=" + prdNo + ", prdOptNo=" + prdOptNo + ", adult=" + adult
                + ", prdTypeCode=" + prdTypeCode + ", onOff=" + onOff + ", linkType=" + linkType
                + ", rccode=" + getRccode() + "}";
    }
}
