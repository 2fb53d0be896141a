package app.link;

/** Asks the current screen to open the detail page of an event (its display number). */
public class EventLinkEvent extends LinkEvent {
    private final String evtDispNo;

    public EventLinkEvent(String evtDispNo) {
        this.evtDispNo = evtDispNo;
    }

    public String getEvtDispNo() {
        return evtDispNo;
    }
}
