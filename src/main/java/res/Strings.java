/*
 * Holds string resource ids as int constants that alias R.string entries; the three tab titles,
 * first through third, are separate resources.
 */
package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through Strings.
public final class Strings {
    public static final int branch_option_title = R.string.branch_option_title;
    public static final int firstTabTitle = R.string.firstTabTitle;
    public static final int option_title = R.string.option_title;
    public static final int option_title_format = R.string.option_title_format;
    public static final int package_items_title = R.string.package_items_title;
    public static final int secondTabTitle = R.string.secondTabTitle;
    public static final int sold_out = R.string.sold_out;
    public static final int thirdTabTitle = R.string.thirdTabTitle;
}
