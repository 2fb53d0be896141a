/*
 * Shows selected filters as tappable chips in a horizontal scroll view, with a button that clears
 * them all. The chips list and filterContainer's child views are added and removed together, so a
 * chip's list index is also its child index, which scrollToChip relies on. The container is
 * visible while chips exist and hidden once they are gone. Each add, remove or clear reports the
 * current list to the listener.
 */
package com.renlavel.lottedutyfree.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import java.util.ArrayList;

/**
 * class : FilterContainer
 * description: 필터의 칩컨테이너
 */

public class FilterContainer extends ConstraintLayout {
    private HorizontalScrollView scrollView;
    private LinearLayout filterContainer;
    private ImageView btnClear;
    private LayoutInflater inflater;
    private OnFilterChangeListener listener;
    /**
     * Duplicates are judged by Chip.equals through contains.
     */
    private ArrayList<Chip> chips = new ArrayList<>();

    public FilterContainer(Context context) {
        super(context);
        initialize();
    }

    public FilterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public FilterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate( LayoutIds.FILTER_CONTAINER, this, true);
        scrollView = findViewById(  ViewIds.SCROLL_VIEW);
        filterContainer = findViewById(  ViewIds.FILTER_CONTAINER);
        btnClear = findViewById(  ViewIds.BTN_CLEAR);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearChip();
            }
        });
    }


    /**
     * A duplicate returns early with no notification; otherwise the container is shown and the
     * listener gets the updated list.
     */
    public void addChip(Chip chip) {
        if(chips.contains(chip))
            return;
        chips.add(chip);
        show();
        addChipInternal(chip);
        onFilterChange();
    }

    /**
     * Skips chips already present, including repeats within newChips: existing [A] plus [A, B, B]
     * adds only B. Visibility is refreshed even if nothing was added, but the listener is called
     * once, and only when something changed.
     */
    public void addChip(ArrayList<Chip> newChips) {
        if(newChips == null)
            return;
        boolean changed = false;
        for (int i = 0; i < newChips.size(); i++) {
            Chip chip = newChips.get(i);
            if(chips.contains(chip)) {
                continue;
            }
            chips.add(chip);
            addChipInternal(newChips.get(i));
            changed = true;
        }
        showOrHide(chips);
        if(changed)
            onFilterChange();
    }

    private void addChipInternal(final Chip chip) {
        View chipView = inflater.inflate( LayoutIds.CHIP, filterContainer, false);
        TextView chipText = chipView.findViewById(  ViewIds.CHIP_TEXT);
        chipText.setText(TextFormatUtils.normalizeHtmlSimple(chip.getName()));
        chipText.setText(StringUtils.normalize(chip.getName()));
        // The view and chip are captured here, so a tap removes exactly this child whatever its
        // current index.
        chipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removevChip(v, chip);
            }
        });
        filterContainer.addView(chipView);
    }

    public void scrollToChip(Chip chip) {
        int chipIndex = chips.indexOf(chip);
        // An unknown chip gives index -1, for which getChildAt returns null, so no scroll happens.
        View chipView = filterContainer.getChildAt(chipIndex);
        if(chipView != null) {
            scrollToChip((int)chipView.getX());
        }
    }

    public void scrollToChip(int scrollX) {
        scrollView.scrollTo(scrollX, 0);
    }

    public int getChiipsSize()
    {
        return chips.size();
    }

    public int getScrollChipX()
    {
        return scrollView.getScrollX();
    }

    /**
     * The listener sees the shortened list through onFilterChange before onRemoveFilter names the
     * removed chip.
     */
    private void removevChip(View v, Chip chip) {
        filterContainer.removeView(v);
        chips.remove(chip);
        showOrHide(chips);
        onFilterChange();
        onChipRemoved(chip);
    }

    /**
     * Empties everything silently: no visibility change and no listener calls, unlike the clear
     * button's path.
     */
    public void clearAllChips() {
        filterContainer.removeAllViews();
        chips.clear();
    }


    /**
     * Hides first, then reports an empty list through onFilterChange, then calls onClearFilter.
     */
    private void clearChip() {
        hide();
        filterContainer.removeAllViews();
        chips.clear();
        onFilterChange();
        if (listener != null) listener.onClearFilter();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    private void showOrHide(ArrayList<Chip> chips) {
        int size = chips.size();
        if(size > 0)
            show();
        else
            hide();
    }

    /**
     * Empty hook run after every reported change; subclasses can override it.
     */
    public void setClearText() {}


    protected void onFilterChange() {
        // Passes the internal list itself, so a listener that keeps or edits it sees or changes
        // this container's state.
        if (listener != null) listener.onFilterChange(chips);
        setClearText();
    }

    private void onChipRemoved(Chip chip) {
        if (listener != null) listener.onRemoveFilter(chip);
    }

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public OnFilterChangeListener getListener() {
        return listener;
    }

    public interface OnFilterChangeListener {
        void onFilterChange(ArrayList<Chip> chips);
        void onRemoveFilter(Chip lastChip);
        void onClearFilter();
    }
}
