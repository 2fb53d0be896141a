/*
 * Shows popular search keywords as chips. onCreate pulls the PopWordData out of the
 * SearchConfigResult argument. onCreateView binds the KeywordLayout through ButterKnife and waits
 * for its first global layout before turning the queries into KeywordChip items. A tap on a chip
 * is posted on the default EventBus as a ClickTarget. Missing data at any level leaves
 * popularKeywords null, so no chips are built.
 */
package com.renlavel.lottedutyfree.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.ClickTarget;
import com.renlavel.lottedutyfree.search.model.AutoWordQuery;
import com.renlavel.lottedutyfree.search.model.PopWordData;
import com.renlavel.lottedutyfree.search.model.SearchConfigResult;
import com.renlavel.lottedutyfree.search.view.KeywordLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PopularKeywordFragment extends Fragment {


    /**
     * Packs the config result under "search_List", the key onCreate reads back.
     */
    public static PopularKeywordFragment newInstance(SearchConfigResult result, String searchType) {
        PopularKeywordFragment fragment = new PopularKeywordFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("search_List", result);
        bundle.putString("search_Type", searchType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.keyword_layout)
    KeywordLayout keywordLayout;

    private SearchConfigResult searchResult;
    private PopWordData popularKeywords;

    private Unbinder unbinder;

    public PopularKeywordFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            searchResult = getArguments().getParcelable("search_List");
            popularKeywords = extractPopularKeywords(searchResult);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_popular_keyword_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Chips are set only after the first layout pass. The listener removes itself first
        // because global layout fires on every pass, and staying registered would rebuild the
        // chips each time.
        keywordLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keywordLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                keywordLayout.setKeywords(toKeywordChips(popularKeywords));
            }
        });

        keywordLayout.setOnKeywordClickListener(new KeywordLayout.KeywordClickListener() {
            @Override
            public void onKeywordClick(String keyword, View view) {
                // The keyword and the tapped view go out on the default EventBus; this fragment
                // handles no click itself.
                EventBus.getDefault().post(new ClickTarget(keyword, view));

            }
        });

        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so keywordLayout is nulled along with the view; a
        // second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Builds one chip per query in list order, passing its position as the chip index. Returns
     * null when there is no data or no query list, and an empty array for an empty list.
     */
    private KeywordChip[] toKeywordChips(PopWordData words) {
        KeywordChip[] keywordChips = null;
        if(words != null && words.getQuery()  != null) {
            int count = words.getQuery().size();
            keywordChips = new KeywordChip[count];
            List<AutoWordQuery> recents = words.getQuery();

            for (int i = 0; i < count; i++) {
                AutoWordQuery query = recents.get(i);
                keywordChips[i] = new KeywordChip(query, i);
            }
        }

        return keywordChips;
    }

    /**
     * Walks popWordList, then simpleJson, then data, returning null as soon as a link is missing.
     */
    private PopWordData extractPopularKeywords(SearchConfigResult searchConfigResult) {
        PopWordData data = null;
        if(searchConfigResult != null && searchConfigResult.getPopWordList() != null) {
            if(searchConfigResult.getPopWordList().getSimpleJson() != null) {
                data = searchConfigResult.getPopWordList().getSimpleJson().getData();
            }
        }

        return data;
    }

    /**
     * Adapts an AutoWordQuery to KeywordLayout's item interface; a null query becomes an
     * empty-text placeholder whose color stays 0.
     */
    class KeywordChip implements KeywordLayout.KeywordItem {

        AutoWordQuery keyword;
        int color;
        int index;

        public KeywordChip(AutoWordQuery a, int idx) {
            keyword = a;
            index = idx;

            if(keyword == null) {
                keyword = new AutoWordQuery();
                keyword.setContent("");
            } else {
                // Indices 0 to 2 get 0xFF333333 and the rest 0xFF666666; for example, the fourth
                // query, index 3, takes the second color.
                if (getNumberIndex() < 3) {
                    color = 0xFF333333;
                } else {
                    color = 0xFF666666;
                }
            }
        }

        @Override
        public int getNumberIndex() {
            return index;
        }

        @Override
        public int getTextColor() {
            return color;
        }

        @Override
        public String getText() {
            return keyword.getContent();
        }

        @Override
        public boolean isEmpty() {
            return false;
        }
    }

}
