package review2;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdLoadMoreItem;

import option.OptionItemBase;

/**
 * "More reviews" event: flag follows the bound load-more item (true while it is the "more" type).
 */
public class ReviewOptionItem extends OptionItemBase {

    public ReviewOptionItem(PrdItem detailData) {
        super(!(detailData instanceof PrdLoadMoreItem) || ((PrdLoadMoreItem) detailData).isMoreType());
    }
}
