/*
 * Wraps one OptionSelection in a public field that the constructor sets.
 */
package qna.ui;

public class OptionSelectionA {
    public OptionSelection optionSet;

    public OptionSelectionA(OptionSelection _optionSet) {
        optionSet = _optionSet;
    }
}
