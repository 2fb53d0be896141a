package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringRes2.
public final class StringRes2 {
    public static final int adultRestrictedMessage = R.string.adultRestrictedMessage;
}
