package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ColorIds.
public final class ColorIds {
    public static final int adultBackground = R.color.adultBackground;
}
