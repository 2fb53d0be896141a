/*
 * Same shape as QnaOption1ChangeEvent: a single public QnaQueryOption, told apart only by the
 * class.
 */
package com.renlavel.lottedutyfree.productdetail.event;

import com.renlavel.lottedutyfree.productdetail.modules.QnaQueryOption;

public class QnaOption2ChangeEvent {
    public QnaQueryOption option;

    /**
     * @param option qna option
     */
    public QnaOption2ChangeEvent(QnaQueryOption option) {
        this.option = option;
    }
}
