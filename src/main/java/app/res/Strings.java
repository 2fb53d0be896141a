/*
 * Holds the string ids of the four shortcut labels, and Context.getString turns each int into its
 * text.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Strings.
public final class Strings {
    public static final int shortcutCart = R.string.shortcutCart;
    public static final int shortcutFavorites = R.string.shortcutFavorites;
    public static final int shortcutOrderList = R.string.shortcutOrderList;
    public static final int shortcutSearch = R.string.shortcutSearch;
}
