/*
 * Gives the code one place to reach the app's dimension resource ids. Each field copies the
 * matching R.dimen id, so it holds an id, not a size in pixels or dp. It becomes a length only
 * when passed to Resources, for example getDimensionPixelSize.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through DimenResources.
public final class DimenResources {
    /**
     * BOTTOM_OFFSET and TOP_OFFSET keep the upper-case names of their resources. Renaming a dimen
     * entry means renaming the R.dimen reference here too, or the build fails.
     */
    public static final int BOTTOM_OFFSET = R.dimen.BOTTOM_OFFSET;
    public static final int TOP_OFFSET = R.dimen.TOP_OFFSET;
    public static final int actionBarContentHeight = R.dimen.actionBarContentHeight;
    public static final int dotIndicatorSize = R.dimen.dotIndicatorSize;
    public static final int dotIndicatorSpacing = R.dimen.dotIndicatorSpacing;
    public static final int edgeSwipeMaxOffset = R.dimen.edgeSwipeMaxOffset;
    public static final int edgeSwipeThreshold = R.dimen.edgeSwipeThreshold;
    public static final int hashtagItemSpacing = R.dimen.hashtagItemSpacing;
    public static final int passportGuideMargin = R.dimen.passportGuideMargin;
    public static final int passportGuideWidth = R.dimen.passportGuideWidth;
    public static final int popupOffset = R.dimen.popupOffset;
    public static final int productItemSpacing = R.dimen.productItemSpacing;
    public static final int productItemWidth = R.dimen.productItemWidth;
    public static final int productListPadding = R.dimen.productListPadding;
    public static final int scrollOffsetDimen = R.dimen.scrollOffsetDimen;
    public static final int share_grid_spacing = R.dimen.share_grid_spacing;
    public static final int sortItemHeight = R.dimen.sortItemHeight;
    public static final int sortItemSpacing = R.dimen.sortItemSpacing;
}
