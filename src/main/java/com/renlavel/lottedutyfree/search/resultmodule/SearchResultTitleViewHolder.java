/*
 * Shows the search result title line, with the query word in a format string, a back button that
 * posts BackClickEvent, and a divider line. bind rewrites the title only when the query text
 * changes. It shows the divider when there are related word lists or a positive total count.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.data.BackClickEvent;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultTitleItem;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultTitleViewHolder extends SearchBaseViewHolder<SearchResultTitleItem> implements View.OnClickListener {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    Context context;
    Resources resources;
    private String lastTitle;

    private boolean hasCategories;
    private boolean hasResultCount;
    public SearchResultTitleViewHolder(View v) {
        super(v);
        this.context = v.getContext();
        this.resources = this.context.getResources();
        ivBack.setOnClickListener(this);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_title_layout, parent, false);
        return new SearchResultTitleViewHolder(view);
    }

    @Override
    public void bind(SearchResultTitleItem result) {
        // A result without a list or a title leaves the whole view as it was.
        if (result.getList() != null && result.getTitle() != null) {
            // Skips the title update while the query equals the stored title.
            if (lastTitle == null || !lastTitle.equals(result.getTitle())) {
                // The title is turned from HTML into plain characters before it goes into the
                // format string, and the formatted result is parsed as HTML again.
                String word = String.valueOf(AppUtils.toSpannedHtml(result.getTitle()));
                lastTitle = result.getTitle();
                String title = String.format(resources.getString(R.string.search_result_title), word);
                txt_title.setText(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            List<ConnectionWordList> searchItems = result.getList().getWordLists();
            if (searchItems != null && searchItems.size() > 0)
                hasCategories = true;
            else
                hasCategories = false;

            int count = 0;
            try {
                // A missing or non-numeric total, or a null common block, is caught and treated as
                // 0.
                count = Integer.parseInt(result.getList().getCommon().getTotalCount());
            } catch (Exception e) {
            }

            if (count > 0)
                hasResultCount = true;
            else
                hasResultCount = false;

            // Example: no word lists and a total of "0" hide the line; a single word list or a
            // total of "3" shows it.
            if (!hasCategories && !hasResultCount) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attached only to the back icon in the constructor, so every call means a back tap.
     */
    @Override
    public void onClick(View v) {

        EventBus.getDefault().post(new BackClickEvent());
    }
}
