package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Drawables.
public final class Drawables {
    public static final int adult_restricted_image = R.drawable.adult_restricted_image;
    public static final int no_image = R.drawable.no_image;
}
