package app.link;

/** Asks the current screen to open the brand shop page of a display shop number. */
public class BrandLinkEvent extends LinkEvent {
    private final String dispShopNo;

    public BrandLinkEvent(String dispShopNo) {
        this.dispShopNo = dispShopNo;
    }

    public String getDispShopNo() {
        return dispShopNo;
    }
}
