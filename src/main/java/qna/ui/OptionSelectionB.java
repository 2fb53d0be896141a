/*
 * Wraps one OptionSelection in a public field that the constructor sets.
 */
package qna.ui;

public class OptionSelectionB {
    public OptionSelection optionSet;

    public OptionSelectionB(OptionSelection _optionSet) {
        optionSet = _optionSet;
    }
}
