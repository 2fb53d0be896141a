/*
 * String resource ids in two forms: non-final literal ints that any code can reassign, and final
 * fields copied from the matching R.string entries of the app package.
 */
package app.payment;

import com.renlavel.lottedutyfree.R;

public abstract class StringIds {
    public static int string_7f1300f7 = 2131951863;
    public static int string_7f1300fb = 2131951867;
    public static int string_7f1300fe = 2131951870;
    public static int string_7f1300ff = 2131951871;
    public static final int connectWalletDisabled = R.string.connectWalletDisabled;
    public static final int defaultDisableReason = R.string.defaultDisableReason;
    public static final int emptyHeader = R.string.emptyHeader;
    public static final int noSelectionToast = R.string.noSelectionToast;
    public static final int optionsHeader = R.string.optionsHeader;
}
