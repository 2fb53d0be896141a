/*
 * Holds string resource ids copied from R.string. Each field is an int id, and its text comes from
 * getString on a Context.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringIds.
public final class StringIds {
    public static final int adultCheckErrorMessage = R.string.adultCheckErrorMessage;
    public static final int bestReviewTitle = R.string.bestReviewTitle;
    public static final int filterTitle = R.string.filterTitle;
    public static final int initialTitleGlobal = R.string.initialTitleGlobal;
    public static final int initialTitleLocal = R.string.initialTitleLocal;
    /**
     * p_04_39 and p_04_47 keep their resource names unchanged, so a search for either name leads
     * to its string entry.
     */
    public static final int p_04_39 = R.string.p_04_39;
    public static final int p_04_47 = R.string.p_04_47;
    public static final int reviewCountFormat = R.string.reviewCountFormat;
    public static final int reviewTitle = R.string.reviewTitle;
    public static final int termsAgreeRequired = R.string.termsAgreeRequired;
}
