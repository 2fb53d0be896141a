/*
 * Drives the brand search list: position 0 is a single header holding two initial-sound grids and
 * the result text, and every later position shows one brand row. The owner creates the adapter and
 * sets a BrandSearchCallback. It then passes the BrandSearchResponse to setData to fill the grids,
 * and passes each search result to setSearchResult, which replaces the rows and updates the
 * header. Taps on a grid cell, on the language toggle or on a result row go back through the
 * callback. The header holder is kept in a field, so header updates only take effect once
 * RecyclerView has created it.
 */
package com.renlavel.lottedutyfree.brand;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.BrandSearchResponse;
import com.renlavel.lottedutyfree.brand.model.Common;
import com.renlavel.lottedutyfree.brand.model.Condition;
import com.renlavel.lottedutyfree.brand.model.InitialSound;
import com.renlavel.lottedutyfree.brand.model.Row;
import com.renlavel.lottedutyfree.brand.model.SearchResultContainer;
import com.renlavel.lottedutyfree.brand.view.CheckedTextView;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

class BrandSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the owning screen; onInitialSoundClick gets the tapped cell's InitialSound
     * and the grid's language code, "01" from the local grid and "02" from the English grid.
     */
    public interface BrandSearchCallback {
        void onInitialSoundClick(InitialSound it, String isndLang);

        void onSearchResultClick(Row row);
    }

    /**
     * View type codes; getItemViewType returns HEADER only for position 0.
     */
    private final int HEADER = 1;
    private final int ITEM = 2;

    private LayoutInflater inflater;

    // index 0 holds a placeholder for the header, search result rows follow
    private ArrayList<Object> rows;

    /**
     * Set in onCreateViewHolder and read by setData(BrandSearchResponse) and setSearchResult; null
     * until the header has been created.
     */
    private HeaderViewHolder headerViewHolder;
    private BrandSearchCallback initialSoundClickCallback;

    /**
     * The placeholder is added at once, so the header exists before any results arrive and
     * getItemCount is at least 1.
     */
    public BrandSearchResultAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        rows = new ArrayList<>();
        rows.add("header");
    }

    public void setInitialSoundClickCallback(BrandSearchCallback initialSoundClickCallback) {
        this.initialSoundClickCallback = initialSoundClickCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the newest header holder, so later header updates go to the one on screen.
        if (viewType == HEADER) {
            View view = inflater.inflate(R.layout.brand_search_header_layout, parent, false);
            headerViewHolder = new HeaderViewHolder(view);
            return headerViewHolder;
        } else if (viewType == ITEM) {
            View view = inflater.inflate(R.layout.brand_search_result_item, parent, false);
            return new ItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header is filled through its own methods, not through binding, so position 0 is
        // skipped. Rows get their index among results, e.g. position 3 becomes 2.
        if (position != 0) {
            ((ItemHolder) holder).bind(position - 1, (Row) rows.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Replaces the result rows while keeping the header at index 0. oldLen excludes the header:
     * with a header and 5 old rows the size is 6, so positions 1 to 5 are reported removed, then
     * the new rows are reported inserted from position 1. Position 0 is never notified, so the
     * header keeps its state.
     */
    public void setData(List<Row> list) {
        int oldLen = rows.size() - 1;

        rows.clear();
        rows.add("header");

        if (oldLen > 0) {
            notifyItemRangeRemoved(1, oldLen);
        }

        rows.addAll(list);
        notifyItemRangeInserted(1, list.size());
    }

    /**
     * Fills the two grids from the initial response; does nothing if the header has not been
     * created yet.
     */
    public void setData(BrandSearchResponse response) {
        if (headerViewHolder != null) {
            headerViewHolder.initLayout(response);
        }
    }

    /**
     * A null container or null searchResult only updates the header text with a count of 0 and
     * leaves the current rows in place.
     */
    public void setSearchResult(SearchResultContainer searchContainer, String initialSound) {
        if (searchContainer == null || searchContainer.searchResult == null) {
            headerViewHolder.setEmptyResult(initialSound);
            return;
        }

        // Rows come from the first entry of the nested result list. A null list is swapped for an
        // empty one, so the previous rows are still cleared.
        List<Row> rows = searchContainer.searchResult.result.lotte.searchResult.get(0).rows;
        setData(rows != null ? rows : new ArrayList<>());
        if (headerViewHolder != null) {
            if (rows == null || rows.size() == 0) {
                headerViewHolder.showNoDataLayout();
            } else {
                headerViewHolder.hideNoDataLayout();
            }

            // The keyword and count text change only when both condition and common are present.
            final Condition condition = searchContainer.searchResult.condition;
            final Common common = searchContainer.searchResult.common;
            if (condition != null && common != null) {
                headerViewHolder.setResultKeyword(condition, common, initialSound);
            }
        }
    }

    /**
     * True when the app language code is "en", ignoring case; then the header hides the local grid
     * and its toggle and shows only the English grid.
     */
    private boolean isSupportLocalLanguage() {
        return LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en");
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : ITEM;
    }

    /**
     * Holds one result row; a click reports the Row at the holder's current adapter position.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        final String TAG = "ItemHolder";
        TextView result;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            this.result = itemView.findViewById(R.id.brand_search_result_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (initialSoundClickCallback != null) {
                        int pos = getAdapterPosition();
                        // getAdapterPosition returns -1 while the holder has no position, e.g.
                        // during removal, so such clicks are dropped. pos indexes rows directly
                        // because rows also holds the header at 0.
                        if (pos > -1) {
                            initialSoundClickCallback.onSearchResultClick(((Row) rows.get(pos)));
                        }
                    }
                }
            });
        }

        public void bind(int gridViewPosition, Row data) {
            // Joins brand name and sub-name with a space; trim drops the spare space when the
            // sub-name is empty.
            String result = data.bRNDNM + " " + data.bRSUBNM;
            this.result.setText(TextUtil.nonBreakingStr(result.trim()));
        }
    }

    /**
     * Header with the language toggle, the local and English initial-sound grids, the keyword and
     * count lines and the no-data layout. Both grid adapters are made here; their data comes later
     * through initLayout.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final String TAG = HeaderViewHolder.class.getSimpleName();
        private View header;
        private ViewGroup langChangeConatiner;
        private ImageView btnLang;
        private GridView localGrid;
        private GridView engGrid;
        private InitialSpellGridViewAdapter localAdapter;
        private InitialSpellGridViewAdapter engAdapter;

        private TextView searchResultKeyword;
        private TextView searchResultCount;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.header = itemView;
            this.langChangeConatiner = header.findViewById(R.id.brand_search_select_container);
            this.btnLang = header.findViewById(R.id.btn_lang_change);
            this.localGrid = header.findViewById(R.id.local_spell_grid_view);
            this.engGrid = header.findViewById(R.id.foreing_spell_grid_view);
            this.searchResultKeyword = header.findViewById(R.id.brand_search_initial_sound);
            this.searchResultCount = header.findViewById(R.id.brand_search_result_count);

            hideSelectButtonByLanguage();

            setupGridView();
            setupLanguageChangeButton();
        }

        /**
         * Only hides the local controls; in other languages the visibility is left as it is.
         */
        private void hideSelectButtonByLanguage() {
            if (isSupportLocalLanguage()) {
                langChangeConatiner.setVisibility(View.GONE);
                localGrid.setVisibility(View.GONE);
                engGrid.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Both padding sizes come from resources and go to the adapters, which apply them only to
         * the last cell of each grid.
         */
        private void setupGridView() {
            int localEtcPaddingSize = localGrid.getResources().getDimensionPixelSize(R.dimen.brand_search_etc_local_padding);
            int engEtcPaddingSize = localGrid.getResources().getDimensionPixelSize(R.dimen.brand_search_etc_eng_padding);

            localAdapter = new InitialSpellGridViewAdapter();
            localAdapter.setEtcPaddingSize(localEtcPaddingSize);
            localGrid.setAdapter(localAdapter);
            engAdapter = new InitialSpellGridViewAdapter();
            engAdapter.setEtcPaddingSize(engEtcPaddingSize);
            engGrid.setAdapter(engAdapter);
        }


        /**
         * The toggle's selected state tracks the visible grid, selected meaning the local grid,
         * and it starts selected. Each click flips the state and swaps the grids. It then reports
         * the first cell of the newly shown grid with its language code and moves the check mark
         * to that cell.
         */
        private void setupLanguageChangeButton() {
            if (!isSupportLocalLanguage()) {
                btnLang.setImageResource(R.drawable.brand_search_lang_change_selector);
            }

            btnLang.setSelected(true);
            langChangeConatiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnLang.isSelected()) {
                        btnLang.setSelected(false);
                        localGrid.setVisibility(View.GONE);
                        engGrid.setVisibility(View.VISIBLE);
                        // Nothing is reported while the grid's adapter has no data.
                        if (engAdapter.getItem(0) != null) {
                            initialSoundClickCallback.onInitialSoundClick(engAdapter.getItem(0), "02");
                            resetInitialSound(engGrid);
                        }
                    } else {
                        btnLang.setSelected(true);
                        localGrid.setVisibility(View.VISIBLE);
                        engGrid.setVisibility(View.GONE);
                        if(localAdapter.getItem(0) != null) {
                            initialSoundClickCallback.onInitialSoundClick(localAdapter.getItem(0), "01");
                            resetInitialSound(localGrid);
                        }
                    }
                }
            });
        }

        /**
         * Moves the check mark to the grid's first visible child. It acts only after a layout
         * listener has installed the item click listener, and only Local and Eng listeners are
         * installed, so the cast holds.
         */
        private void resetInitialSound(GridView gv) {
            if(gv != null && gv.getOnItemClickListener() != null) {
                final CheckedTextView firstIndexView = (CheckedTextView) gv.getChildAt(0);
                final InitialSoundItemClickListenerBase l = (InitialSoundItemClickListenerBase) gv.getOnItemClickListener();
                if (l.getCheckedItem() != null && firstIndexView != null) {
                    l.getCheckedItem().setChecked(false);
                    l.setCheckedTextView(firstIndexView);
                }
            }
        }

        /**
         * Loads grid data and re-applies language visibility. It then registers one-shot layout
         * listeners that, once cells exist, check the first cell, offset the grid and install its
         * click listener. In the "en" case only the English grid gets one, since the local grid
         * stays hidden.
         */
        public void initLayout(BrandSearchResponse response) {

            if (response.langInitialList != null) {
                localAdapter.setDataSet(response.langInitialList);
            }

            if (response.alphabetList != null) {
                engAdapter.setDataSet(response.alphabetList);
            }

            hideSelectButtonByLanguage();

            if (isSupportLocalLanguage()) {
                new GridViewLayoutListener(engGrid);
            } else {
                new LocalGridViewLayoutListener(localGrid);
                new GridViewLayoutListener(engGrid);
            }

        }


        public void showNoDataLayout() {
            itemView.findViewById(R.id.brand_search_no_data_layout).setVisibility(View.VISIBLE);
        }

        public void hideNoDataLayout() {
            itemView.findViewById(R.id.brand_search_no_data_layout).setVisibility(View.GONE);
        }

        /**
         * Puts the initial sound in the keyword line; the formatted count string is parsed as HTML
         * so its markup is styled.
         */
        public void setResultKeyword(Condition condition, Common common, String initialSound) {
            Resources res = itemView.getResources();
            if (TextUtils.isEmpty(condition.query)) {
                searchResultKeyword.setText(res.getString(R.string.brand_search_result_initial_sound, initialSound));
            } else {
                searchResultKeyword.setText(res.getString(R.string.brand_search_result_initial_sound, initialSound));
            }
            Spanned spanned = HtmlCompat.fromHtml(res.getString(R.string.brand_search_result_count, common.totalCount), HtmlCompat.FROM_HTML_MODE_LEGACY);
            searchResultCount.setText(spanned);
        }

        /**
         * Same header text as setResultKeyword, but with the count fixed at 0.
         */
        public void setEmptyResult(String initialSound) {
            Resources res = itemView.getResources();
            searchResultKeyword.setText(res.getString(R.string.brand_search_result_initial_sound, initialSound));
            Spanned spanned = HtmlCompat.fromHtml(res.getString(R.string.brand_search_result_count, 0), HtmlCompat.FROM_HTML_MODE_LEGACY);
            searchResultCount.setText(spanned);
        }

        /**
         * Stays registered through layout passes until the local grid has a first child, then
         * removes itself, so its work runs once.
         */
        class LocalGridViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            GridView localGrid;

            public LocalGridViewLayoutListener(GridView localGrid) {
                super();
                this.localGrid = localGrid;
                localGrid.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            @Override
            public void onGlobalLayout() {

                final CheckedTextView firstIndexView = (CheckedTextView) localGrid.getChildAt(0);
                if (firstIndexView == null) {
                    return;
                }

                localGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                firstIndexView.setChecked(true);
                // Shifts the grid right by half the gap between a seventh of its width and the
                // size SizeUtil.dpToPx gives for 29. For a 700 px grid and 58: (100 - 58) / 2 = 21
                // px; integer division drops remainders.
                float initialW = 29.0F;
                int w = ((localGrid.getWidth() / 7) - SizeUtil.dpToPx(itemView.getContext(), initialW)) / 2;
                localGrid.setX(w);

                // Keeps a repeat initLayout from replacing the listener and losing its current
                // selection.
                if (localGrid.getOnItemClickListener() == null) {
                    AdapterView.OnItemClickListener l = new LocalItemClickListener(firstIndexView, localAdapter, localGrid);
                    localGrid.setOnItemClickListener(l);
                }
            }
        }

        /**
         * Same one-shot steps for the English grid; offset and click listener are applied to
         * engGrid.
         */
        class GridViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            GridView target;

            public GridViewLayoutListener(GridView target) {
                super();
                this.target = target;
                target.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            @Override
            public void onGlobalLayout() {

                final CheckedTextView firstIndexView = (CheckedTextView) target.getChildAt(0);
                if (firstIndexView == null) {
                    return;
                }

                target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                firstIndexView.setChecked(true);
                float initialW = 29.0F;
                int w = ((target.getWidth() / 7) - SizeUtil.dpToPx(itemView.getContext(), initialW)) / 2;
                engGrid.setX(w);

                if (engGrid.getOnItemClickListener() == null) {
                    AdapterView.OnItemClickListener l = new EngItemClickListener(firstIndexView, engAdapter, engGrid);
                    engGrid.setOnItemClickListener(l);
                }
            }
        }

    }

    /**
     * Keeps one checked cell per grid: a tap unchecks the previous cell, checks the tapped one and
     * reports the adapter item with this listener's language code.
     */
    class InitialSoundItemClickListenerBase implements AdapterView.OnItemClickListener {

        public String isndLang = "01";
        public CheckedTextView selectedView;
        public InitialSpellGridViewAdapter adapter;

        public InitialSoundItemClickListenerBase(CheckedTextView selectedView, String isndLang, InitialSpellGridViewAdapter adapter) {
            this.selectedView = selectedView;
            this.adapter = adapter;
            this.isndLang = isndLang;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (selectedView != null) {
                selectedView.setChecked(false);
            }
            selectedView = (CheckedTextView) view;
            selectedView.setChecked(true);

            // The check mark moves even when no callback is set or the item is missing.
            if (initialSoundClickCallback != null && this.adapter.getItem(position) != null) {
                initialSoundClickCallback.onInitialSoundClick(this.adapter.getItem(position), this.isndLang);
            }
        }

        public CheckedTextView getCheckedItem() {
            return selectedView;
        }

        /**
         * Called by resetInitialSound after the old cell was unchecked; view must not be null.
         */
        public void setCheckedTextView(CheckedTextView view) {
            this.selectedView = view;
            this.selectedView.setChecked(true);
        }
    }

    /**
     * Listener for the local grid, fixing the language code "01".
     */
    class LocalItemClickListener extends InitialSoundItemClickListenerBase {

        GridView target;

        public LocalItemClickListener(CheckedTextView selectedView, InitialSpellGridViewAdapter adapter, GridView target) {
            super(selectedView, "01", adapter);
            if (this.target == null) {
                this.target = target;
            }
        }


        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            super.onItemClick(adapterView, view, position, l);
        }
    }


    /**
     * Listener for the English grid, fixing the language code "02".
     */
    class EngItemClickListener extends InitialSoundItemClickListenerBase {
        GridView target;

        public EngItemClickListener(CheckedTextView selectedView, InitialSpellGridViewAdapter adapter, GridView target) {
            super(selectedView, "02", adapter);
            if (this.target == null) {
                this.target = target;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            super.onItemClick(adapterView, view, position, l);
        }
    }


}
