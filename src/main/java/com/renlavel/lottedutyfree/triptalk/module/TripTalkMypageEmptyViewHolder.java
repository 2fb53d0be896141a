/*
 * Shows a placeholder row with an add button; tapping the button posts a SearchOpenEvent on the
 * default EventBus for any registered subscriber. create inflates the layout, and bindData only
 * wires the listener.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.ui.event.SearchOpenEvent;

import org.greenrobot.eventbus.EventBus;

public class TripTalkMypageEmptyViewHolder extends TriptalkBaseViewHolder {
    @BindView(R.id.text_add_btn)
    TextView textAddBtn; // 추가 버튼


    @BindView(R.id.constraint_root)
    ConstraintLayout constraintRoot; // 루트 레이아웃


    public TripTalkMypageEmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Inflates without attaching to parent, leaving the attachment to RecyclerView.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_mypage_empty_view, parent, false);
        return new TripTalkMypageEmptyViewHolder(view);
    }

    /**
     * data and position are ignored. The listener is set again on each bind, and the method always
     * returns false.
     */
    @Override
    public boolean bindData(Object data, int position) {

        textAddBtn.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SearchOpenEvent());
            }
        });

        return false;
    }
}
