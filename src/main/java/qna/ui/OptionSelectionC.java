/*
 * Wraps one OptionSelection in a public field that the constructor sets.
 */
package qna.ui;

public class OptionSelectionC {
    public OptionSelection optionSet;

    public OptionSelectionC(OptionSelection _optionSet) {
        optionSet = _optionSet;
    }
}
