/*
 * Shows the spell-correction notice in search results. bind reads the corrected word and the
 * original query from the nested result data and puts each into its own string resource format. It
 * renders both through an HTML helper. Tapping the second line posts a WrongSearchEvent carrying
 * the original query.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.data.WrongSearchEvent;
import com.renlavel.lottedutyfree.search.resultmodel.SearchResultList;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchResultWrongKeywordViewHolder extends SearchBaseViewHolder<SearchResultList> {
	@BindView(R.id.changed_keyword)
	TextView changedKeyword;
	@BindView(R.id.search_result_txt)
	TextView searchResultTxt;

	private String autoChangedKeyword;
	private String resultKeyword;

	public SearchResultWrongKeywordViewHolder(View view) {
		super(view);
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_wrong_layout, parent, false);
		return new SearchResultWrongKeywordViewHolder(view);
	}

	/**
	 * The word the search was changed to (the server's SpellWord) and the word as searched (the
	 * condition's query). Both messages are formatted, then rendered as HTML spans.
	 */
	public void bindKeyword(SearchResultList data) {
		// Every getter in these chains must return non-null, or bind throws a
		// NullPointerException. Both words are stored in fields so the listener can use them
		// later.
		autoChangedKeyword = data.getSearchResult().getSearchResult().getCommon().getSpellWord();
		resultKeyword = data.getSearchResult().getSearchResult().getCondition().getQuery();

		String changedTxt = itemView.getContext().getResources().getString(R.string.detail_search_auto_change_message, autoChangedKeyword);
		String resultTxt = itemView.getContext().getResources().getString(R.string.detail_search_auto_change_result_message, resultKeyword);

		changedKeyword.setText(AppUtils.toSpannedHtml(changedTxt));
		searchResultTxt.setText(AppUtils.toSpannedHtml(resultTxt));
		// The listener reads the resultKeyword field at tap time, so it always posts the value
		// from the most recent bind.
		searchResultTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new WrongSearchEvent(resultKeyword));
			}
		});
	}

	@Override
	public void bind(SearchResultList data) {
		bindKeyword(data);

	}

}
