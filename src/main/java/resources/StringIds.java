package resources;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringIds.
public final class StringIds {
    public static final int cartAddFailed = R.string.cartAddFailed;
}
