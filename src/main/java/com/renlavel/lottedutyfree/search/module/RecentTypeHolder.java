/*
 * Shows one recent search keyword in a list. bindView receives the whole keyword list and this
 * row's position. Tapping the text posts a ClickTarget with the keyword. Tapping the delete button
 * calls DeletedEvent on the inherited deletedEvent field with the position.
 */
package com.renlavel.lottedutyfree.search.module;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.ClickTarget;
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecentTypeHolder extends SearchHolderBase<List<RecentKeywordList>> {

    Context context;
    TextView text_Recent;
    ImageButton ib_del;

    public RecentTypeHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        text_Recent = itemView.findViewById(R.id.txt_recent);
        ib_del = itemView.findViewById(R.id.search_recent_deleted);
    }

    @Override
    public void bindView(final List<RecentKeywordList> entity, final int position) {

        // A null or empty list leaves the text and the listeners from any earlier bind unchanged.
        if (entity != null && entity.size() > 0) {
            final String keyWord = entity.get(position).getKeyWord();
            // The keyword is shown through nonBreakingStr, but the click event carries the keyword
            // as stored.
            text_Recent.setText(TextUtil.nonBreakingStr(keyWord));

            text_Recent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     EventBus.getDefault().post(new ClickTarget(keyWord, text_Recent));
                 }
            });

            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    deletedEvent.DeletedEvent(position);
                }
            });
        }
    }

   public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recent, parent, false);
        return new RecentTypeHolder(view);
    }

}
