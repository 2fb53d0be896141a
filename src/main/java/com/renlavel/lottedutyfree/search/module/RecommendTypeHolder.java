/*
 * Shows one recommended search entry as two texts: its type name and its search word. Tapping
 * anywhere on the row posts a UrlEvent with the entry's connect URL and then a FinishEvent.
 */
package com.renlavel.lottedutyfree.search.module;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.search.event.FinishEvent;
import com.renlavel.lottedutyfree.search.model.RecommSrchwList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendTypeHolder extends SearchHolderBase<List<RecommSrchwList>> {

    private TextView text_recomened;
    private TextView text_recomened1;

    public RecommendTypeHolder(View itemView) {
        super(itemView);
        this.text_recomened = itemView.findViewById(R.id.txt_recommnend);
        text_recomened1 = itemView.findViewById(R.id.txt_recommnend1);
    }

    @Override
    public void bindView(List<RecommSrchwList> entity, int position) {
        // A null or empty list leaves the texts and any earlier click listener unchanged.
        if (entity != null && entity.size() > 0) {
            String schwndwAdvTpNm = entity.get(position).getSchwndwAdvTpNm();
            String srchw = entity.get(position).getSrchw();
            // The URL is captured at bind time, so each bind installs a listener for that entry's
            // own link.
            final String cnctUrl = entity.get(position).getCnctUrl();
            text_recomened.setText(schwndwAdvTpNm);
            text_recomened1.setText(srchw);
           itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The UrlEvent is posted before the FinishEvent, as in the brand and
                    // special-order clicks.
                    EventBus.getDefault().post(new UrlEvent(cnctUrl));
                    EventBus.getDefault().post(new FinishEvent());
                }
            });

        }

    }


    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recommend, parent, false);
        return new RecommendTypeHolder(view);
    }

}
