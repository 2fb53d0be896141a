package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through MenuRes.
public final class MenuRes {
    public static final int subWebMenu = R.menu.sub_web_menu;
}
