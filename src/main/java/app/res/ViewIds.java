/*
 * Holds view ids copied from R.id. findViewById with one of them returns the view of that id in
 * the inflated layout, or null if that layout lacks it.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ViewIds.
public final class ViewIds {
    public static final int bar1 = R.id.bar1;
    public static final int bar2 = R.id.bar2;
    public static final int bar3 = R.id.bar3;
    public static final int bar4 = R.id.bar4;
    public static final int bar5 = R.id.bar5;
    public static final int bar_fill = R.id.bar_fill;
    public static final int bar_track = R.id.bar_track;
    public static final int gender_icon = R.id.gender_icon;
    public static final int legend_text = R.id.legend_text;
    public static final int percent_text = R.id.percent_text;
}
