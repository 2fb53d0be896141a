package optionevent;

/**
 * An offline option picked together with the store it is stocked in.
 */
public class OptionSelectEvent {
    public final String prdOptNo;
    public final String erpBrchNo;

    public OptionSelectEvent(String prdOptNo, String erpBrchNo) {
        this.prdOptNo = prdOptNo;
        this.erpBrchNo = erpBrchNo;
    }
}
