package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Layouts.
public final class Layouts {
    public static final int searchTabItem = R.layout.search_tab_item;
}
