package reviewevent;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem;

/**
 * The first review option was chosen; its second-level options are loaded.
 */
public class ReviewOption1Event {
    public final PrdChocOptItem option;

    public ReviewOption1Event(PrdChocOptItem option) {
        this.option = option;
    }
}
