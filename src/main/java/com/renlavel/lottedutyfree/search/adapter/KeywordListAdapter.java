/*
 * Fills a RecyclerView with one of two keyword lists, chosen once by contentsType: recent keywords
 * or recommended keywords. The caller sets both lists and a remove callback; the adapter reads the
 * lists when it counts and binds rows, and getItemCount uses only the list of its own mode. A tap
 * on a keyword is sent through the default EventBus. A recent keyword posts a ClickTarget. A
 * recommended keyword posts a UrlEvent and then a FinishEvent. A tap on the delete button passes
 * the row's position to the callback.
 */
package com.renlavel.lottedutyfree.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.link.UrlEvent;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.ClickTarget;
import com.renlavel.lottedutyfree.search.callback.ItemRemoveListener;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.search.model.RecentKeyword;
import com.renlavel.lottedutyfree.search.model.RecommendKeyword;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keyword list of one search window tab, fixed at construction: "lKeyword" shows the recent
 * keywords (left list, with a delete button per row), "rKeyword" the recommended keywords (right
 * list). Rows look and act like those of SearchTypeRecyclerAdapter.
 */
public class KeywordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String contentsType;
    /**
     * The setters keep the caller's lists and do not notify the adapter, so the caller refreshes
     * after setting them.
     */
    private List<RecentKeyword> leftKeywords;
    private List<RecommendKeyword> rightKeywords;
    private ItemRemoveListener keywordCallback;

    public KeywordListAdapter(String contentsType) {
        this.contentsType = contentsType;
    }

    public void setLeftKeywords(List<RecentKeyword> leftKeywords) {
        this.leftKeywords = leftKeywords;
    }

    public void setRightKeywords(List<RecommendKeyword> rightKeywords) {
        this.rightKeywords = rightKeywords;
    }

    /** Receives the position of a recent keyword whose delete button was tapped. */
    public void setKeywordCallback(ItemRemoveListener keywordCallback) {
        this.keywordCallback = keywordCallback;
    }

    /**
     * Any other contentsType, null included, gives the recommended mode.
     */
    private boolean isRecent() {
        return "lKeyword".equals(contentsType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType is not overridden, so every row of one adapter uses the same holder
        // type.
        if (isRecent()) {
            return new RecentHolder(inflater.inflate(R.layout.search_recent, parent, false));
        }
        return new RecommendHolder(inflater.inflate(R.layout.search_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding picks the list by holder type, which matches the list that getItemCount counted.
        if (holder instanceof RecentHolder) {
            ((RecentHolder) holder).bind(leftKeywords.get(position), position);
        } else if (holder instanceof RecommendHolder) {
            ((RecommendHolder) holder).bind(rightKeywords.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet gives 0 rows.
        List<?> list = isRecent() ? leftKeywords : rightKeywords;
        return list == null ? 0 : list.size();
    }

    /**
     * This is not static, because a row needs the adapter's keywordCallback.
     */
    private class RecentHolder extends RecyclerView.ViewHolder {
        private final TextView textRecent;
        private final ImageButton deleteButton;

        RecentHolder(View itemView) {
            super(itemView);
            textRecent = itemView.findViewById(R.id.txt_recent);
            deleteButton = itemView.findViewById(R.id.search_recent_deleted);
        }

        void bind(RecentKeyword item, final int position) {
            final String keyWord = item.getKeyWord();
            textRecent.setText(TextUtil.nonBreakingStr(keyWord));
            // The event carries the keyword and the tapped view.
            textRecent.setOnClickListener(v -> EventBus.getDefault().post(new ClickTarget(keyWord, textRecent)));
            // The position is the one given at bind time. With no callback set, a tap does
            // nothing.
            deleteButton.setOnClickListener(v -> {
                if (keywordCallback != null) keywordCallback.onItemRemove(position);
            });
        }
    }

    /**
     * This is static, because a recommended row needs nothing from the adapter.
     */
    private static class RecommendHolder extends RecyclerView.ViewHolder {
        private final TextView textType;
        private final TextView textKeyword;

        RecommendHolder(View itemView) {
            super(itemView);
            textType = itemView.findViewById(R.id.txt_recommnend);
            textKeyword = itemView.findViewById(R.id.txt_recommnend1);
        }

        void bind(RecommendKeyword item) {
            textType.setText(item.getAdvTypeName());
            textKeyword.setText(item.getKeyword());
            // The URL is read when the row is bound, and the tap posts that value.
            final String connectUrl = item.getConnectUrl();
            // The URL event is posted before FinishEvent, as on the other recommended rows.
            itemView.setOnClickListener(v -> {
                EventBus.getDefault().post(new UrlEvent(connectUrl));
                EventBus.getDefault().post(new FinishEvent());
            });
        }
    }
}
