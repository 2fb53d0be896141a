package reviewevent;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

/**
 * The first option chosen in the review filter; null when none is chosen.
 */
public class FirstOptionSelectedEvent {
    public final PrdChocOptItem firstOption;

    public FirstOptionSelectedEvent(PrdChocOptItem firstOption) {
        this.firstOption = firstOption;
    }
}
