package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through AppStrings.
public final class AppStrings {
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int noEndDate = R.string.noEndDate;
}
