package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceStrings.
public final class ResourceStrings {
    public static final int widgetDefaultText = R.string.widgetDefaultText;
}
