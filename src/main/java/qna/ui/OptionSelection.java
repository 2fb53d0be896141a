/*
 * Groups a chosen inquiry type with up to two chosen option items as plain public fields.
 */
package qna.ui;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.data.qna.PrdInqTpList;

public class OptionSelection {
    public PrdInqTpList inqType;
    public PrdChocOptItem firstOption;
    public PrdChocOptItem secondOption;
}
