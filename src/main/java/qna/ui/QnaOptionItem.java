/*
 * OptionItemBase subclass that only forwards the enabled flag to its superclass.
 */
package qna.ui;

import option.OptionItemBase;

public class QnaOptionItem extends OptionItemBase {

    public QnaOptionItem(boolean optionEnabled) {
        super(optionEnabled);
    }
}
