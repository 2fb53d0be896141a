package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through LayoutRes.
public final class LayoutRes {
    public static final int dialog_fullscreen = R.layout.dialog_fullscreen;
}
