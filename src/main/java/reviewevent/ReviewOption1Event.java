package reviewevent;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

/**
 * The first review option was chosen; its second-level options are loaded.
 */
public class ReviewOption1Event {
    public final PrdChocOptItem option;

    public ReviewOption1Event(PrdChocOptItem option) {
        this.option = option;
    }
}
