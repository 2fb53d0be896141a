/*
 * Gives short aliases for the styleable resources that custom views use to read their XML
 * attributes. The int[] fields are attribute sets for obtainStyledAttributes, and the int fields
 * are indexes into one of those sets. An index is only meaningful in the TypedArray built from its
 * own set.
 */
package com.renlavel.lottedutyfree;

// Resource ids the code reads through StyleableIds.
public final class StyleableIds {
    /**
     * For example, obtainStyledAttributes(attrs, StyleableIds.BarChart) gives a TypedArray in
     * which StyleableIds.BarChart_legends selects the legends attribute.
     */
    public static final int[] BarChart = R.styleable.BarChart;
    public static final int BarChart_legends = R.styleable.BarChart_legends;
    /**
     * CHECKED is an index into CHECKED_TEXT_VIEW, declared just below, not a set of its own.
     */
    public static final int CHECKED = R.styleable.CHECKED_TEXT_VIEW_CHECKED;
    public static final int[] CHECKED_TEXT_VIEW = R.styleable.CHECKED_TEXT_VIEW;
    public static final int[] DOTTED_LINE_VIEW = R.styleable.DOTTED_LINE_VIEW;
    /**
     * DOT_COLOR, DOT_RADIUS, MINIMUM_DOT_GAP and ORIENTATION all index DOTTED_LINE_VIEW despite
     * their bare names.
     */
    public static final int DOT_COLOR = R.styleable.DOTTED_LINE_VIEW_DOT_COLOR;
    public static final int DOT_RADIUS = R.styleable.DOTTED_LINE_VIEW_DOT_RADIUS;
    public static final int[] GenderBar = R.styleable.GenderBar;
    public static final int GenderBar_icon = R.styleable.GenderBar_icon;
    public static final int GenderBar_title = R.styleable.GenderBar_title;
    public static final int[] HeaderStyleable = R.styleable.HeaderStyleable;
    public static final int MINIMUM_DOT_GAP = R.styleable.DOTTED_LINE_VIEW_MINIMUM_DOT_GAP;
    public static final int ORIENTATION = R.styleable.DOTTED_LINE_VIEW_ORIENTATION;
    public static final int[] ScrollViewWithMaxHeight = R.styleable.ScrollViewWithMaxHeight;
    public static final int ScrollViewWithMaxHeight_maxHeight = R.styleable.ScrollViewWithMaxHeight_maxHeight;
    public static final int[] actionBarView = R.styleable.actionBarView;
    /**
     * actionBarViewSearchAnimation indexes actionBarView, and the two actionTopView aliases index
     * actionTopView.
     */
    public static final int actionBarViewSearchAnimation = R.styleable.actionBarView_searchAnimation;
    public static final int[] actionTopView = R.styleable.actionTopView;
    public static final int actionTopViewTitle = R.styleable.actionTopView_title;
    public static final int actionTopViewType = R.styleable.actionTopView_type;
    /**
     * headerTitle and headerType index HeaderStyleable, declared above.
     */
    public static final int headerTitle = R.styleable.HeaderStyleable_headerTitle;
    public static final int headerType = R.styleable.HeaderStyleable_headerType;
    public static final int[] lottieSwipeRefreshLayout = R.styleable.lottieSwipeRefreshLayout;
    public static final int lottieSwipeRefreshLayoutRawRes = R.styleable.lottieSwipeRefreshLayout_rawRes;
    public static final int[] qnaSortView = R.styleable.qnaSortView;
    public static final int qnaSortViewText = R.styleable.qnaSortView_text;
    public static final int[] toggleImageButton = R.styleable.toggleImageButton;
    public static final int toggleImageButtonIsOn = R.styleable.toggleImageButton_isOn;
    public static final int toggleImageButtonOffImage = R.styleable.toggleImageButton_offImage;
    public static final int toggleImageButtonOnImage = R.styleable.toggleImageButton_onImage;
}
