/*
 * Gives named int constants to the color resource ids of R.color, one field per color, for code
 * that refers to colors through ColorRes. Each value is an id, so it must be resolved against a
 * Context or Resources to get the actual color.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ColorRes.
public final class ColorRes {
    /**
     * This points at the same resource as ColorIds.adultBackground, so both names yield one id and
     * a change to that color shows through either.
     */
    public static final int adultBackground = R.color.adultBackground;
    public static final int adultImageBackground = R.color.adultImageBackground;
    public static final int adultThumbnailBackground = R.color.adultThumbnailBackground;
    public static final int adult_hidden_background = R.color.adult_hidden_background;
    public static final int brand_text = R.color.brand_text;
    /**
     * This field keeps the resource's own name; the color it yields comes from the resource file,
     * whatever the name says.
     */
    public static final int color_F7F7F7 = R.color.color_F7F7F7;
    public static final int dimmedBackground = R.color.dimmedBackground;
    public static final int emptySpaceBackground = R.color.emptySpaceBackground;
    public static final int grayBackground = R.color.grayBackground;
    public static final int hotLabelText = R.color.hotLabelText;
    public static final int hoverOverlay = R.color.hoverOverlay;
    public static final int loadedBackground = R.color.loadedBackground;
    public static final int loadingBackground = R.color.loadingBackground;
    public static final int newLabelText = R.color.newLabelText;
    public static final int optionSeparator = R.color.optionSeparator;
    public static final int recommendNormal = R.color.recommendNormal;
    public static final int recommendSelected = R.color.recommendSelected;
    public static final int reviewFlagStroke = R.color.reviewFlagStroke;
    public static final int selectedCategoryText = R.color.selectedCategoryText;
    public static final int spaceDefault = R.color.spaceDefault;
    public static final int spaceGray = R.color.spaceGray;
    public static final int tabTextSelected = R.color.tabTextSelected;
    public static final int tabTextUnselected = R.color.tabTextUnselected;
    public static final int unselectedCategoryText = R.color.unselectedCategoryText;
}
