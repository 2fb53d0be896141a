/*
 * A product-list toolbar that inflates its own layout in every constructor and routes taps on its
 * sort container, filter icon and list-type container to one optional listener. The current layout
 * type is kept in one field. setLayoutType only changes which list-type icon is visible. A tap on
 * the list-type container toggles the type between line and grid, updates the icon and then
 * notifies the listener. The count label is filled either from a template with a formatted number
 * or from an HTML string resource.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import app.bundle.ViewExtensionsKt;

/**
 * Toolbar with a total-count label, a sort-option button, a filter button and a list-type button. Only the button
 * matching the current layout type is shown.
 */
public class FilterToolbar extends ConstraintLayout implements View.OnClickListener {
    /**
     * Layout type codes. convertLayoutType compares against the same values written as the
     * literals 0, 2 and 1, so a change here must be made there too.
     */
    public static final int GRID = 0;
    public static final int SINGLE_LINE = 1;
    public static final int BIG_IMAGE = 2;

    /**
     * Starts at 100, which matches no code. Until setLayoutType sets GRID or SINGLE_LINE, a tap on
     * the list-type container does nothing.
     */
    private int layoutType = 100;
    private ImageView btnConvertBigImage;
    private ImageView btnConvertGrid;
    private ImageView btnConvertLine;
    private ConstraintLayout btnListTypeContainer;
    private TextView sortOption;
    private TextView totalCount;
    private ConstraintLayout sortOptionFrameContainer;
    /** The help (question mark) icon beside the count. */
    private ImageView questionMark;
    /** The filter button: opens the listener's filter panel. */
    private ImageView btnFilter;

    View middleLine;

    /**
     * The three layout callbacks fire only after a tap has actually changed the type, never from
     * setLayoutType.
     */
    public interface FilterToolbarClickLisener{
        void onClickGrid();
        void onClickLine();
        void onClickBigImage();
        void onClickOption();
        void onClickFilter();
    }

    /**
     * Every call site checks for null, so with no listener a tap still swaps the icon but notifies
     * no one.
     */
    private FilterToolbarClickLisener listener;

    public void setListener(FilterToolbarClickLisener listener){
        this.listener = listener;
    }

    public FilterToolbar(Context context) {
        super(context);
        initialize();
    }

    public FilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FilterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Updates the field and the icons only; unlike a tap, it never calls onClickGrid, onClickLine
     * or onClickBigImage.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        convertLayoutType();
    }

    /**
     * Exactly one icon is visible for 0, 1 or 2, and any other value hides all three. The icon
     * shown is the current type, e.g. type 1 shows btnConvertLine.
     */
    private void convertLayoutType() {
        if (layoutType == 0) {
            btnConvertGrid.setVisibility(VISIBLE);
            btnConvertLine.setVisibility(GONE);
            btnConvertBigImage.setVisibility(GONE);
        } else if (layoutType == 2){
            btnConvertLine.setVisibility(GONE);
            btnConvertGrid.setVisibility(GONE);
            btnConvertBigImage.setVisibility(VISIBLE);
        } else if (layoutType == 1){
            btnConvertLine.setVisibility(VISIBLE);
            btnConvertGrid.setVisibility(GONE);
            btnConvertBigImage.setVisibility(GONE);
        } else {
            btnConvertLine.setVisibility(GONE);
            btnConvertGrid.setVisibility(GONE);
            btnConvertBigImage.setVisibility(GONE);
        }
    }

    /** Shows the list-type (grid/line/big image) button, e.g. for goods results. */
    public void showListItemType() {
        btnListTypeContainer.setVisibility(VISIBLE);
    }

    /** Hides the list-type button, e.g. for event results, which have one layout only. */
    public void hideListItemType() {
        btnListTypeContainer.setVisibility(GONE);
    }

    /** Hides the sort-option button, for lists with one order only. */
    public void hideSortOption() {
        sortOptionFrameContainer.setVisibility(GONE);
    }

    /** Hides the help (question mark) icon. */
    public void hideQuestionMark() {
        questionMark.setVisibility(GONE);
    }

    public void setSortOption(String optionName) {
        sortOption.setText(optionName);
    }

    /**
     * Runs from every constructor, so all view fields are set before any public method can run.
     * attachToRoot true adds the inflated views as children of this toolbar. The three click
     * targets all route to onClick.
     */
    private void initialize() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.filterToolbar, this, true);
        totalCount = findViewById(ViewIds.totalCount);
        sortOptionFrameContainer = findViewById(ViewIds.sortOptionFrameContainer);
        sortOption = findViewById(ViewIds.sortOption);
        middleLine = findViewById(ViewIds.middleLine);
        btnListTypeContainer = findViewById(ViewIds.btnListTypeContainer);
        btnConvertGrid = findViewById(ViewIds.btnConvertGrid);
        btnConvertLine = findViewById(ViewIds.btnConvertLine);
        btnConvertBigImage = findViewById(ViewIds.btnConvertBigImage);
        questionMark = findViewById(com.renlavel.lottedutyfree.R.id.filterQuestionMark);
        btnFilter = findViewById(com.renlavel.lottedutyfree.R.id.btnFilter);
        btnFilter.setOnClickListener(this);

        sortOptionFrameContainer.setOnClickListener(this);
        ViewExtensionsKt.applyHoverEffect(sortOptionFrameContainer, null, null);
        btnListTypeContainer.setOnClickListener(this);
        ViewExtensionsKt.applyHoverEffect(btnListTypeContainer, null, null);
    }

    /**
     * Fills the resource template with the count formatted by TextFormatUtils.formatInteger, then
     * passes the result through StringUtils.toStyledText before setting the label.
     */
    public void setTotalCount(int totalCount) {
        String counts = getResources().getString(StringRes.filterTotalCount);
        counts = TextFormatUtils.formatTemplate(counts, TextFormatUtils.formatInteger(totalCount));
        counts = StringUtils.toStyledText(counts);
        this.totalCount.setText(counts);
    }

    /**
     * Here the count is a format argument to getString, and the result is parsed as HTML with
     * flags 0, so markup in the resource styles the label.
     */
    public void setTotalCountForGoodsBenefit(int totalCount){
        String countString = getResources().getString(StringRes.goodsBenefitTotalCount, totalCount);
        Spanned span = HtmlCompat.fromHtml(countString, 0);
        this.totalCount.setText(span);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so the three clickable views need distinct ids in the layout.
        int id = v.getId();
        if(id == sortOptionFrameContainer.getId()){
            if(listener != null){
                listener.onClickOption();
            }
        } else if(id == btnFilter.getId()){
            if(listener != null){
                listener.onClickFilter();
            }
        } else if(id == btnListTypeContainer.getId()){
            // Toggles only between SINGLE_LINE and GRID. From 1 a tap gives 0 and onClickGrid;
            // from 0 it gives 1 and onClickLine. BIG_IMAGE or any other value is left unchanged.
            if(layoutType == SINGLE_LINE){
                updateLayoutType(GRID);
            } else if (layoutType == GRID){
                updateLayoutType(SINGLE_LINE);
            }
        }
    }

    /**
     * Returns without notifying when the type is already current.
     */
    private void updateLayoutType(int type){
        if(layoutType != type){
            layoutType = type;
            convertLayoutType();
            onLayoutTypeChange();
        }
    }

    /**
     * Any type other than GRID or BIG_IMAGE falls through to onClickLine.
     */
    private void onLayoutTypeChange(){
        if(layoutType == GRID){
            if(listener != null){
                listener.onClickGrid();
            }
        } else if(layoutType == BIG_IMAGE){
            if(listener != null){
                listener.onClickBigImage();
            }
        } else {
            if(listener != null){
                listener.onClickLine();
            }
        }
    }
}
