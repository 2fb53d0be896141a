package qna.ui;

import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdInqTpList;

/**
 * Chosen inquiry type plus first and second option. Fields not set stay null.
 */
public class OptionSelection {
    public PrdInqTpList inqType;
    public PrdChocOptItem firstOption;
    public PrdChocOptItem secondOption;
}
