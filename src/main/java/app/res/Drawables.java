/*
 * Holds the drawable ids of the four shortcut icons, each copied from R.drawable, so callers use
 * these ints wherever a resource id is expected.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Drawables.
public final class Drawables {
    public static final int icShortcutCart = R.drawable.ic_shortcut_cart;
    public static final int icShortcutFavorites = R.drawable.ic_shortcut_favorites;
    public static final int icShortcutOrderList = R.drawable.ic_shortcut_order_list;
    public static final int icShortcutSearch = R.drawable.ic_shortcut_search;
}
