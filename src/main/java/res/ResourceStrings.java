/*
 * Gathers string resource ids as int constants for code that reads them through this class. Each
 * field only aliases an R.string id, so changing a field changes which resource callers get, not
 * the text itself.
 */
package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceStrings.
public final class ResourceStrings {
    /**
     * Titles and bodies pair up by ordinal, first through eighth, and fifth also has a second
     * title id, fifthTitleApi34.
     */
    public static final int eighthBody = R.string.eighthBody;
    public static final int eighthTitle = R.string.eighthTitle;
    public static final int fifthBody = R.string.fifthBody;
    public static final int fifthTitle = R.string.fifthTitle;
    public static final int fifthTitleApi34 = R.string.fifthTitleApi34;
    public static final int firstBody = R.string.firstBody;
    public static final int firstTitle = R.string.firstTitle;
    public static final int fourthBody = R.string.fourthBody;
    public static final int fourthTitle = R.string.fourthTitle;
    public static final int marketingMessage = R.string.marketingMessage;
    public static final int reminderTitle = R.string.reminderTitle;
    public static final int secondBody = R.string.secondBody;
    public static final int secondTitle = R.string.secondTitle;
    public static final int seventhBody = R.string.seventhBody;
    public static final int seventhTitle = R.string.seventhTitle;
    public static final int sixthBody = R.string.sixthBody;
    public static final int sixthTitle = R.string.sixthTitle;
    public static final int thirdBody = R.string.thirdBody;
    public static final int thirdTitle = R.string.thirdTitle;
}
