/*
 * Builds four launcher shortcuts (search, cart, favorites, order list) and publishes them as the
 * app's dynamic shortcut set. createShortcuts makes one Intent per shortcut, each aimed at
 * ShortcutIntentActivity and carrying a custom-scheme URI as its data. It then hands all four to
 * publishShortcuts, which wraps each in a ShortcutInfo with a label and an icon. Both methods
 * return at once below API 25 (N_MR1), because ShortcutManager and ShortcutInfo do not exist
 * there.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;


import com.renlavel.lottedutyfree.common.app.widget.activity.ShortcutIntentActivity;

import app.res.Drawables;
import app.res.Strings;

import java.util.ArrayList;
import java.util.List;

public abstract class ShortcutHelper {
    /**
     * The four URIs differ only in the value of the method query parameter, so that value is what
     * tells one shortcut's intent from another's.
     */
    static String SEARCH_URL = "lotteDfs://call?class=shortcut&method=search";
    static String CART_URL = "lotteDfs://call?class=shortcut&method=cart";
    static String FAVORITES_URL = "lotteDfs://call?class=shortcut&method=favorites";
    static String ORDERLIST_URL = "lotteDfs://call?class=shortcut&method=orderlist";

    /**
     * setDynamicShortcuts replaces the whole current dynamic list, so calling this again leaves
     * the same four shortcuts in place rather than adding copies.
     */
    private static void publishShortcuts(Context context, Intent searchIntent, Intent cartIntent, Intent favoritesIntent, Intent orderlistIntent) {
        // This repeats the caller's check so the API 25 calls below stay guarded even if the
        // method gets another caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        List<ShortcutInfo> list = new ArrayList<>();
        // The IDs "search", "cart", "favorites" and "orderlist" are the shortcuts' keys;
        // republishing under the same ID updates that shortcut. The short and long labels use the
        // same string.
        ShortcutInfo search = new ShortcutInfo.Builder(context, "search")
                .setShortLabel(context.getString(Strings.shortcutSearch))
                .setLongLabel(context.getString(Strings.shortcutSearch))
                .setIcon(Icon.createWithResource(context, Drawables.icShortcutSearch)).setIntent(searchIntent).build();
        list.add(search);

        ShortcutInfo cart = new ShortcutInfo.Builder(context, "cart").setShortLabel(context.getString(Strings.shortcutCart))
                .setLongLabel(context.getString(Strings.shortcutCart)).setIcon(Icon.createWithResource(context, Drawables.icShortcutCart)).setIntent(cartIntent).build();
        list.add(cart);

        ShortcutInfo favorites = new ShortcutInfo.Builder(context, "favorites").setShortLabel(context.getString(Strings.shortcutFavorites))
                .setLongLabel(context.getString(Strings.shortcutFavorites)).setIcon(Icon.createWithResource(context, Drawables.icShortcutFavorites)).setIntent(favoritesIntent).build();
        list.add(favorites);

        ShortcutInfo orderlist = new ShortcutInfo.Builder(context, "orderlist").setShortLabel(context.getString(Strings.shortcutOrderList))
                .setLongLabel(context.getString(Strings.shortcutOrderList)).setIcon(Icon.createWithResource(context, Drawables.icShortcutOrderList)).setIntent(orderlistIntent).build();
        list.add(orderlist);

        // The boolean result of setDynamicShortcuts is ignored, so a refused update passes
        // silently.
        shortcutManager.setDynamicShortcuts(list);
    }

    public static void createShortcuts(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        Intent searchIntent = new Intent(context, ShortcutIntentActivity.class);
        // A shortcut intent must have an action, or ShortcutInfo.Builder.setIntent throws
        // IllegalArgumentException; ACTION_MAIN meets that rule.
        searchIntent.setAction(Intent.ACTION_MAIN);
        searchIntent.setData(Uri.parse(SEARCH_URL));

        Intent cartIntent = new Intent(context, ShortcutIntentActivity.class);
        cartIntent.setAction(Intent.ACTION_MAIN);
        cartIntent.setData(Uri.parse(CART_URL));

        Intent favoritesIntent = new Intent(context, ShortcutIntentActivity.class);
        favoritesIntent.setAction(Intent.ACTION_MAIN);
        favoritesIntent.setData(Uri.parse(FAVORITES_URL));

        Intent orderlistIntent = new Intent(context, ShortcutIntentActivity.class);
        orderlistIntent.setAction(Intent.ACTION_MAIN);
        orderlistIntent.setData(Uri.parse(ORDERLIST_URL));

        publishShortcuts(context, searchIntent, cartIntent, favoritesIntent, orderlistIntent);
    }
}
