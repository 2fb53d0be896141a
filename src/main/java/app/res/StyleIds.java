package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StyleIds.
public final class StyleIds {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
    public static final int reviewPopupTheme = R.style.reviewPopupTheme;
}
