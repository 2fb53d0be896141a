/*
 * Wraps a QnaQueryOption by reference in a public field, like the two Qna option change events.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.modules.QnaQueryOption;

public class QnaSortTypeChangeEvent {
    public QnaQueryOption option;

    /**
     * @param option qna sort option
     */
    public QnaSortTypeChangeEvent(QnaQueryOption option) {
        this.option = option;
    }
}
