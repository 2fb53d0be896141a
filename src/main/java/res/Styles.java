package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Styles.
public final class Styles {
    public static final int subWebTheme = R.style.subWebTheme;
}
