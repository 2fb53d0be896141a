package reviewevent;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem;

/**
 * The first option chosen in the review filter; null when none is chosen.
 */
public class FirstOptionSelectedEvent {
    public final PrdChocOptItem firstOption;

    public FirstOptionSelectedEvent(PrdChocOptItem firstOption) {
        this.firstOption = firstOption;
    }
}
