/*
 * Drives a brand list whose position 0 is a fixed header and whose later positions are BrandItem
 * rows, all held in one Object list that starts with a "header" placeholder. The header holder
 * shows two grids of codes (local initial sounds and a foreign alphabet), a toggle between them, a
 * no-data panel and a result count. Grid taps and toggle taps report the chosen code through
 * BrandSearchListener, and row taps report the tapped BrandItem. Callers pass the code lists
 * through showResult, then push search results through bindResult, which replaces the rows and
 * updates the header. The header holder reference is only set once RecyclerView creates it, so
 * header updates made before that are skipped.
 */
package com.renlavel.lottedutyfree.brand;

import android.content.Context;
import android.content.res.Resources;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.BrandItem;
import com.renlavel.lottedutyfree.brand.model.BrandListBody;
import com.renlavel.lottedutyfree.brand.model.CommonCode2;
import com.renlavel.lottedutyfree.brand.model.CommonHeader;
import com.renlavel.lottedutyfree.brand.model.SearchCondition;
import com.renlavel.lottedutyfree.brand.model.SearchResponse;
import com.renlavel.lottedutyfree.brand.view.CheckedTextView;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 브랜드 리스트 표시를 위한 어댑터, 헤더 영역과 리스트 아이템 영역으로 구성됨
 */
class BrandSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index 0 always holds the "header" placeholder string and every later index a BrandItem.
     * onBindViewHolder and the row click handler cast on this layout, and replaceItems puts the
     * placeholder back after clearing.
     */
    private ArrayList<Object> items;
    private BrandSearchListener listener;
    private LayoutInflater inflater;
    /**
     * Set when RecyclerView creates the header holder; until then showResult and bindResult skip
     * every header update.
     */
    private HeaderViewHolder headerHolder;
    public BrandSearchAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        // Seeding the placeholder makes getItemCount 1, so the header is shown before any result
        // arrives.
        items.add("header");
    }

    private boolean isEnglish(){
        // Reads the application-wide language code; any value equal to "en", ignoring case, counts
        // as English.
        return LotteApplication.language.equalsIgnoreCase("en");
    }

    public void showResult(BrandListBody data) {
        if (headerHolder != null) {
            // Passes the code lists to the header grids; nothing happens if the header has not
            // been created yet.
            headerHolder.showSearchResult(data);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<BrandItem> brandItems) {
        // Counts the old rows below the header. For a header plus 5 rows this is 5, so positions 1
        // to 5 are reported removed before the new rows are reported inserted from position 1. An
        // empty new list gives a zero-size insert.
        int itemsToRemove = items.size() - 1;
        items.clear();
        items.add("header");
        if (itemsToRemove > 0) {
            notifyItemRangeRemoved(1, itemsToRemove);
        }
        items.addAll(brandItems);
        notifyItemRangeInserted(1, brandItems.size());
    }

    public void setListener(BrandSearchListener listener) {
        this.listener = listener;
    }

    public void bindResult(SearchResponse data, String sound) {
        if (data != null && data.searchResultBody != null) {

            // Only the rows of the first data entry are shown.
            List<BrandItem> items = data.searchResultBody.result.lotteResult.data.get(0).rows;
            // A null row list becomes an empty list, so the old rows are still cleared.
            replaceItems(items != null ? items : new ArrayList<>());

            if (headerHolder != null) {

                // The no-data panel follows the row count of this response alone.
                if (items == null || items.size() == 0) headerHolder.showNoData();
                else headerHolder.hideNoData();

                SearchCondition condition = data.searchResultBody.condition;
                CommonHeader header = data.searchResultBody.common;
                // The count text is refreshed only when both the condition and the common header
                // came with the response; otherwise the previous text stays.
                if (condition != null && header != null) {
                    headerHolder.showResultCount(condition, header, sound);
                }
            }
        } else {
            // skip to the case where there're no data
            if(headerHolder != null) {
                // Without a response body the header shows the searched sound with a zero count,
                // while the rows already in the list are left as they are.
                headerHolder.showNoResult(sound);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) return; // header has its own binder
        BrandResultViewHolder viewHolder = (BrandResultViewHolder) holder;
        // Adapter position 3 is the third row, so the holder gets index 2, while items.get still
        // uses 3 because the placeholder occupies index 0.
        viewHolder.bindItem(position - 1, (BrandItem) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is the header and 2 a brand row, matching getItemViewType.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.brand_search_header_layout, parent, false);
            // Keeps the created header holder so later header updates can reach it.
            return headerHolder = new HeaderViewHolder(view);
        }

        if (viewType == 2) {
            View view = inflater.inflate(R.layout.brand_search_result_item, parent, false);
            return new BrandResultViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 1;
        else return 2;
    }

    /**
     * 브랜드 초성 클릭 시 발생는 이벤트 리스너
     */
    public interface BrandSearchListener {

        void onBrandItemClick(BrandItem item);

        /**
         * spellCode is "01" for the local grid and "02" for the foreign grid, as passed by the
         * grid listeners and by the language toggle.
         */
        void onBrandSpellClick(CommonCode2 initialSound, String spellCode);
    }

    /**
     * Grid click listener for the local grid; every pick is tagged with "01".
     */
    class LocalSpellClickListener extends SpellItemClickListener{

        GridView grid;
        public LocalSpellClickListener(CheckedTextView selectedView, InitialSoundAdapter spellAdapter, GridView gridView) {
            super(selectedView, "01", spellAdapter);
            grid = grid == null ? gridView : grid;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);

        }
    }

    /**
     * Grid click listener for the foreign grid; every pick is tagged with "02".
     */
    class ForeignSpellClickListener extends SpellItemClickListener{

        GridView grid;
        public ForeignSpellClickListener(CheckedTextView selectedView, InitialSoundAdapter spellAdapter, GridView gridView) {
            super(selectedView,"02", spellAdapter);
            grid = grid == null ? gridView : grid;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            super.onItemClick(parent, view, position, id);
        }
    }

    /**
     * Keeps one checked cell per grid. A tap unchecks the previously selected cell and checks the
     * tapped one. When the adapter has an entry at that position, the tap then forwards that code
     * and this listener's spellCode.
     */
    class SpellItemClickListener implements AdapterView.OnItemClickListener{

        public CheckedTextView selectedView;
        public String spellCode = "01";
        public InitialSoundAdapter spellAdapter;


        public SpellItemClickListener(CheckedTextView selectedView, String spellCode, InitialSoundAdapter spellAdapter) {
            this.selectedView = selectedView;
            this.spellAdapter = spellAdapter;
            this.spellCode = spellCode;
        }

        public CheckedTextView getSelectedView() {
            return selectedView;
        }

        /**
         * Used by resetSelection to move the check to the first cell; the given view must be
         * non-null because it is checked right away.
         */
        public void setSelectedView(CheckedTextView selectedView){
            this.selectedView = selectedView;
            this.selectedView.setChecked(true);

        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(selectedView != null){
                selectedView.setChecked(false);
            }
            // The grid cells are CheckedTextView instances, so the tapped view is cast directly.
            selectedView = (CheckedTextView) view;
            selectedView.setChecked(true);

            // listener is the enclosing adapter's BrandSearchListener, so no event is sent before
            // setListener is called.
            if(listener != null && spellAdapter.getItem(position) != null)
                listener.onBrandSpellClick(spellAdapter.getItem(position), spellCode);
        }
    }

    /**
     * 검색 쓰기 가능 자모음 리스트 표시 및 건 수 표시
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {


        /**
         * Runs once after the local grid has laid out its first cell. It checks that cell, shifts
         * the grid horizontally and attaches the click listener, which starts with that cell as
         * its selection.
         */
        class LocalGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            GridView gridView;
            public LocalGridLayoutListener(GridView gridView) {
                this.gridView = gridView;
                this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            @Override
            public void onGlobalLayout() {

                CheckedTextView v = (CheckedTextView) gridView.getChildAt(0);
                // Before the adapter has produced any children, the listener stays registered and
                // waits for a later layout pass.
                if(v == null)
                    return;
                // Unregistering here limits the setup to one run per listener instance.
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                v.setChecked(true);
                // offset so that a 29dp item sits centered within a 1/7-width column
                int width = (gridView.getWidth() / 7 - DisplayUtil.toPx(itemView.getContext(),  29)) / 2;
                gridView.setX(width);

                // A listener attached by an earlier pass is kept, so a repeated showResult does
                // not replace the current selection state.
                if(gridView.getOnItemClickListener() == null) {
                    gridView.setOnItemClickListener(outerAdapter().new LocalSpellClickListener(v, localAdapter, gridView));
                }

            }
        }

        /**
         * Same one-time setup for the foreign grid. The offset is measured on the given grid, but
         * the shift and the click listener are applied to the holder's foreignGrid field.
         */
        class ForeignGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            GridView gridView;

            public ForeignGridLayoutListener(GridView gridView){
                this.gridView = gridView;
                this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            @Override
            public void onGlobalLayout() {
                CheckedTextView v = (CheckedTextView) gridView.getChildAt(0);
                if(v == null)
                    return;
                gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                v.setChecked(true);
                // offset so that a 29dp item sits centered within a 1/7-width column
                int width = (gridView.getWidth()/7 - DisplayUtil.toPx(itemView.getContext(), 29)) / 2;
                foreignGrid.setX(width);
                if(foreignGrid.getOnItemClickListener() == null) {

                    foreignGrid.setOnItemClickListener(outerAdapter().new ForeignSpellClickListener(v, foreignAdapter, foreignGrid));
                }
            }
        }



        private GridView localGrid;
        private GridView foreignGrid;
        private ImageView langButton;
        private TextView initialSoundText;
        private TextView resultCountText;
        /**
         * Both adapters are created once in setupAdapters and kept for the holder's lifetime;
         * showResult appends codes to them.
         */
        private InitialSoundAdapter localAdapter;
        private InitialSoundAdapter foreignAdapter;
        private ViewGroup selectContainer;

        /**
         * The views must be looked up first, because the visibility, adapter and toggle setup that
         * follow all read these fields.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            selectContainer = itemView.findViewById(R.id.brand_search_select_container);
            langButton = itemView.findViewById(R.id.btn_lang_change);
            localGrid = itemView.findViewById(R.id.local_spell_grid_view);
            foreignGrid = itemView.findViewById(R.id.foreing_spell_grid_view);
            initialSoundText = itemView.findViewById(R.id.brand_search_initial_sound);
            resultCountText = itemView.findViewById(R.id.brand_search_result_count);

            updateLanguageVisibility();
            setupAdapters();
            setupLanguageToggle();
        }

        /**
         * Only the English case changes visibility; in other languages the visibility from the
         * layout is left in place.
         */
        private void updateLanguageVisibility(){
            if(isEnglish()){ // when language is english, hide language switcher and local spell
                selectContainer.setVisibility(View.GONE);
                localGrid.setVisibility(View.GONE);

                foreignGrid.setVisibility(View.VISIBLE); // always show foreign grid view
            }
        }

        /**
         * Moves the check back to the first cell after a language switch. It returns early if the
         * grid has no click listener yet. It acts only when the listener already holds a selected
         * cell and a first cell exists.
         */
        private void resetSelection(GridView gridView) {
            if(gridView == null || gridView.getOnItemClickListener() == null)
                return;

            CheckedTextView first = (CheckedTextView) gridView.getChildAt(0);
            // Every grid listener attached in this holder is a SpellItemClickListener subclass,
            // which is what this cast relies on.
            SpellItemClickListener listener = (SpellItemClickListener)gridView.getOnItemClickListener();

            if(listener.getSelectedView() != null && first != null){
                listener.getSelectedView().setChecked(false);
                listener.setSelectedView(first);
            }

        }

        private void setupAdapters() {

            // Both pixel paddings come from dimension resources; the adapters apply them only to
            // the last cell.
            int localItemPadding = localGrid.getResources().getDimensionPixelSize(R.dimen.brand_search_etc_local_padding);
            int foreignItemPadding = localGrid.getResources().getDimensionPixelSize(R.dimen.brand_search_etc_eng_padding);
            // setup adapters
            localAdapter = new InitialSoundAdapter();
            localAdapter.setItemPadding(localItemPadding);
            localGrid.setAdapter(localAdapter);
            
            foreignAdapter = new InitialSoundAdapter();
            foreignAdapter.setItemPadding(foreignItemPadding);
            foreignGrid.setAdapter(foreignAdapter);
        }

        private void setupLanguageToggle() {
            if (!isEnglish()) {
                // Only non-English sessions get the toggle drawable.
                langButton.setImageResource(R.drawable.brand_search_lang_change_selector);
            }

            // Selected means the local grid is showing; the click handler flips this state.
            langButton.setSelected(true);
            selectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // switch between the local and the foreign spell grid
                    if(langButton.isSelected()){
                        langButton.setSelected(false);
                        localGrid.setVisibility(View.GONE);
                        foreignGrid.setVisibility(View.VISIBLE);

                        // query default value
                        if(foreignAdapter.getItem(0) != null) {
                            // Switching to the foreign grid loads its first code with "02" and
                            // moves the check to its first cell. If the adapter is empty, nothing
                            // is loaded.
                            listener.onBrandSpellClick(foreignAdapter.getItem(0), "02");

                            resetSelection(foreignGrid);
                        }

                    } else {
                        langButton.setSelected(true);
                        localGrid.setVisibility(View.VISIBLE);
                        foreignGrid.setVisibility(View.GONE);

                        if(localAdapter.getItem(0) != null) {
                            // The reverse switch does the same for the local grid with "01".
                            listener.onBrandSpellClick(localAdapter.getItem(0), "01");
                            resetSelection(localGrid);
                        }
                    }

                }
            });
        }

        public void hideNoData() {
            itemView.findViewById(R.id.brand_search_no_data_layout).setVisibility(View.GONE);
        }

        /**
         * Adds the received code lists to the grids and registers one-time layout listeners that
         * check the first cell and wire grid clicks. In English only the foreign grid gets one,
         * since the local grid is hidden.
         */
        public void showSearchResult(BrandListBody data) {
            // showing adapter initial soundItem list

            if (data.initialList != null) {
                // Codes are appended to any already present, not replaced.
                localAdapter.addItems(data.initialList);
            }
            if (data.alphabetList != null) {
                foreignAdapter.addItems(data.alphabetList);
            }

            updateLanguageVisibility();

            if(isEnglish()) {
                new ForeignGridLayoutListener(foreignGrid);
            } else {
                new LocalGridLayoutListener(localGrid);
                new ForeignGridLayoutListener(foreignGrid);
            }
        }

        public void showNoResult(String sound){
            Resources res = itemView.getResources();
            // Both strings take a format argument: the searched sound here, and a count of 0
            // below.
            String message = res.getString(R.string.brand_search_result_initial_sound, sound);
            initialSoundText.setText(message);

            message = res.getString(R.string.brand_search_result_count, 0);
            // The count string is parsed as HTML, so markup in the resource is rendered.
            Spanned resultCount = androidx.core.text.HtmlCompat.fromHtml(message, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
            resultCountText.setText(resultCount);

        }

        public void showResultCount(SearchCondition condition, CommonHeader header, String sound) {
            Resources res = itemView.getResources();
            if(TextUtils.isEmpty(condition.channelCode)){
                String message = res.getString(R.string.brand_search_result_initial_sound, sound);
                initialSoundText.setText(message);
            } else {
                String message = res.getString(R.string.brand_search_result_initial_sound, sound);
                initialSoundText.setText(message);
            }
            // The total comes from the response's common header, not from the number of rows
            // bound.
            String message = res.getString(R.string.brand_search_result_count, header.totalCount);
            Spanned resultCount = androidx.core.text.HtmlCompat.fromHtml(message, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
            resultCountText.setText(resultCount);
        }

        public void showNoData() {
            itemView.findViewById(R.id.brand_search_no_data_layout).setVisibility(View.VISIBLE);
        }

        /**
         * Lets the nested layout listeners reach the enclosing adapter so they can create its
         * inner listener classes with outerAdapter().new.
         */
        final BrandSearchAdapter outerAdapter(){
            return BrandSearchAdapter.this;
        }

    }

    /**
     * 브랜드 리스트 아이템을 담는 ViewHolder
     */
    class BrandResultViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public BrandResultViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.brand_search_result_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        int position;
                        // getAdapterPosition returns -1 while the holder has no current position,
                        // and the tap is then ignored. The position already counts the header, so
                        // it indexes items directly.
                        if ((position = getAdapterPosition()) > -1) {
                            listener.onBrandItemClick((BrandItem) items.get(position));
                        }
                    }
                }
            });
        }

        public void bindItem(int position, BrandItem item) {
            // trim removes the trailing space left when brandSubName is empty, and the joined text
            // is rendered as HTML.
            String brandName = item.brandName + " " + item.brandSubName;
            titleView.setText(AppUtils.toSpannedHtml(brandName.trim()));
        }
    }

}
