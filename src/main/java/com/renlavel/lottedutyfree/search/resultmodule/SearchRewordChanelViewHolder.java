/*
 * Renders the related-keyword block and the collection-count block of search results. bind shows
 * or hides the count section by the parsed count, and the keyword section by the word list. A
 * positive count calls showChanelCount, which builds a search path from searchConfig and wires the
 * more and link taps. Keyword taps come from RelationContainer through onRelationClick and are
 * posted as ReWordEvent. setSearchConfig must be called before any bind with a positive count,
 * because building the path reads searchConfig.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.event.ReWordEvent;
import com.renlavel.lottedutyfree.search.result.data.ConnectionWordList;
import com.renlavel.lottedutyfree.search.resultmodel.SearchWordChanelList;
import com.renlavel.lottedutyfree.search.view.RelationContainer;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.NamedProduct;
import com.renlavel.lottedutyfree.event.QueryParam;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchRewordChanelViewHolder extends SearchBaseViewHolder<SearchWordChanelList> implements RelationContainer.OnRelationClickListener {

	@BindView(R.id.ll_search_result_keyword_container)
	LinearLayout container;

	@BindView(R.id.relation_container)
	RelationContainer relationContainer;

	@BindView(R.id.ll_search_result_tab_chanel_container)
	LinearLayout chanelContainer;
	@BindView(R.id.tv_search_result_Tab_chanel_count)
	TextView tvChanel;
	@BindView(R.id.tv_search_result_chanel_more)
	TextView tvChanelMore;

	@BindView(R.id.tv_search_result_chanel_link)
	TextView tvChanelLink;

	/**
	 * A relative path; the more tap puts the base URL in front of it.
	 */
	private String chanelSearchPath = "search/chanelSearch?";
	/**
	 * Rebuilt on each showChanelCount call and read when the more text is tapped.
	 */
	private String chanelMoreParam;
	/**
	 * Keeps the value from the last bind that had a non-empty shop number; an empty value later
	 * doesn't clear it.
	 */
	private String chanelLinkUrl;

	private String language;

	private Resources resources;

	/**
	 * relationContainer can be used here because the base constructor has already run the
	 * ButterKnife binding.
	 */
	public SearchRewordChanelViewHolder(View view) {
		super(view);
		this.resources = view.getContext().getResources();
		relationContainer.setListener(this);
		relationContainer.setRelationDivider(R.drawable.divider_h_8dp_keywordlayout);
		relationContainer.setItemViewResource(R.layout.relation_reword_item_view);
		relationContainer.setContainerPadding(0, 0, 10, 0);

		// Read once per holder, so a later language change isn't seen here.
		language = LotteApplication.language;
	}

	@SuppressLint("StringFormatInvalid")
	private void showChanelCount(int cnt) {
		// Only the three language codes shown, compared without case, fill the section. Any other
		// language hides it again, even though bind just made it visible.
		if(language.equalsIgnoreCase("ko") || language.equalsIgnoreCase("zh") || language.equalsIgnoreCase("tw")) {
			String chanelTxt = resources.getString(R.string.chanel_product);

			try {
				// The format takes the collection label and the count; for example, a count of 12
				// fills the number slot with 12. Any formatting or HTML failure is swallowed, and
				// the text keeps what it showed before.
				String chanelStr = String.format(resources.getString(R.string.search_result_chanel_total_count), chanelTxt, cnt);
				Spanned text = HtmlCompat.fromHtml(chanelStr, HtmlCompat.FROM_HTML_MODE_LEGACY);
				tvChanel.setText(text);
			} catch (Exception  e) {
			}

			// Runs before the listeners are set, so a tap on more always finds chanelMoreParam
			// built from the current searchConfig.
			buildChanelSearchUrl();

			tvChanelMore.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The URL is the base URL plus the relative path and query built above.
					String url = ServerUrls.getBaseUrl(itemView.getContext(), true) + chanelMoreParam;
					EventBus.getDefault().post(new QueryParam(url));
				}
			});

			tvChanelLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No event is posted while no shop number has been seen.
					if(!TextUtils.isEmpty(chanelLinkUrl)) {
						EventBus.getDefault().post(new NamedProduct(chanelLinkUrl));
					}
				}
			});
		} else {
			chanelContainer.setVisibility(View.GONE);
		}
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_reword_chanel_layout, parent, false);
		return new SearchRewordChanelViewHolder(view);
	}


	/**
	 * Starts from the relative search path and adds each filter as a query parameter, in the order
	 * shown. Numbers become strings through "" +, so page 2 becomes "2". The collection parameter
	 * is a constant; every other value comes from searchConfig.
	 */
	private void buildChanelSearchUrl() {
		if(!TextUtils.isEmpty(chanelMoreParam)) {
			chanelMoreParam = "";
		}

		chanelMoreParam = UrlUtils.withQueryParam(chanelSearchPath, "searchWord", searchConfig.searchWord);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "collection", "CHANEL");
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "startCount", "" + searchConfig.pageSize);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "listCount", "" + searchConfig.pageIndex);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "sort", searchConfig.filterText);

		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "curPageNo", "" + searchConfig.page);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "tcatCD", searchConfig.tcatCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "mcatCD", searchConfig.mcatCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "scatCD", searchConfig.scatCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "priceMin", searchConfig.priceMin);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "priceMax", searchConfig.priceMax);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "erpPrdGenVal_YN", searchConfig.erpPrdGenValYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "hsaleIcon_YN", searchConfig.hsaleIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "saleIcon_YN", searchConfig.saleIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "svmnIcon_YN", searchConfig.svmnIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "giftIcon_YN", searchConfig.giftIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "mblSpprcIcon_YN", searchConfig.mblSpprcIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "ltOnlyBrnd_YN", searchConfig.itOnlyBrndYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "onlOnlySale_YN", searchConfig.onIOnlySaleYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "dfsOnly_YN", searchConfig.dfsOnlyYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "newPrd_YN", searchConfig.newPrdYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "bestPrd_YN", searchConfig.bestPrdYn);

		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "giftIcon_YN", searchConfig.giftIconYn);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "mblSpprcIcon_YN", searchConfig.mblSpprcIconYn);

		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "bf3hrshpCD", searchConfig.bf3hrshpCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "so_YN", searchConfig.soYn);

		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "cpnIcon_YN", searchConfig.cpnAplyYn);

		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "svmnUseRt", searchConfig.svmnUseRt);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "prdOptItemCD", searchConfig.prdOptItemCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "flteCD", searchConfig.fIteCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "brndNo", searchConfig.brandNo);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "eventCd", searchConfig.eventCd);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "requery", searchConfig.requery);
		chanelMoreParam = UrlUtils.withQueryParam(chanelMoreParam, "rt", searchConfig.rt);
	}

	/**
	 * Always clears the container before giving it the new list.
	 */
	private void bindRelationKeywords(List<ConnectionWordList> keywordList) {
		relationContainer.clearKeywords();
		relationContainer.setKeyWordList(keywordList);
	}


	@Override
	public void bind(SearchWordChanelList brands) {

		if (!TextUtils.isEmpty(brands.getChanelShopNo())) {
			chanelLinkUrl = brands.getChanelShopNo();
		}

		// A missing or non-numeric count, or a null common section, leaves 0 and hides the count
		// section.
		int totCnt = 0;
		try {
			totCnt = Integer.parseInt(brands.getCommon().getCNcount());
		} catch (Exception e) {
		}

		if (totCnt > 0) {

			chanelContainer.setVisibility(View.VISIBLE);

			showChanelCount(totCnt);

		} else {

			chanelContainer.setVisibility(View.GONE);
		}

		// A null or empty word list clears the keywords and hides the keyword section.
		if(brands.getWordLists() != null && brands.getWordLists().size() > 0) {
			container.setVisibility(View.VISIBLE);
			bindRelationKeywords(brands.getWordLists());
		} else {
			relationContainer.clearKeywords();
			container.setVisibility(View.GONE);
		}

	}

	@Override
	public void onRelationClick(String keyword) {
		// Null or empty keywords are ignored.
		if (!TextUtils.isEmpty(keyword)) {
			EventBus.getDefault().post(new ReWordEvent(keyword));
		}
	}
}
