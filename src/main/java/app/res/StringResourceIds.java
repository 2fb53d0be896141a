package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringResourceIds.
public final class StringResourceIds {
    public static final int notificationTitle = R.string.notificationTitle;
}
