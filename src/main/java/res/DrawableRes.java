package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through DrawableRes.
public final class DrawableRes {
    public static final int PLACEHOLDER = R.drawable.placeholder;
}
