package app.event;

import com.renlavel.lottedutyfree.productdetail.event.RefreshEvent;

/**
 * Refresh of a web info row (target) that also tells whether the description is open.
 */
public class WebInfoEvent extends RefreshEvent {
    public final boolean open;

    public WebInfoEvent(int target, boolean open) {
        super(target);
        this.open = open;
    }
}
