package event;

/**
 * The product and brand numbers of the detail info row just bound; either is null when unknown.
 */
public class PrdInfoEvent {
    public final String prdNo;
    public final String brndNo;

    public PrdInfoEvent(String prdNo, String brndNo) {
        this.prdNo = prdNo;
        this.brndNo = brndNo;
    }
}
