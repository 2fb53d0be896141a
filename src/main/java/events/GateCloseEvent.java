package events;

/**
 * Posted when the makeup gate popup is closed normally, with the brand and product names it showed.
 */
public class GateCloseEvent {
    public final String brndcNm;
    public final String prdNm;

    public GateCloseEvent(String brndcNm, String prdNm) {
        this.brndcNm = brndcNm;
        this.prdNm = prdNm;
    }
}
