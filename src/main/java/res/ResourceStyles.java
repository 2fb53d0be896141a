package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceStyles.
public final class ResourceStyles {
    public static final int confirmDialogTheme = R.style.confirmDialogTheme;
}
