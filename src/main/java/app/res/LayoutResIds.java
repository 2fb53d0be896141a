package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through LayoutResIds.
public final class LayoutResIds {
    public static final int splashView = R.layout.splash_view;
}
