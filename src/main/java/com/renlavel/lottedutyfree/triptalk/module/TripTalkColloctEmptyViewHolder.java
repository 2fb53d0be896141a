/*
 * RecyclerView holder for the empty-list message on TripTalk screens; it shows no per-item data,
 * so bindData does nothing. The type of the hosting context picks the message. The main and
 * add-product activities get a fixed text at construction. Any other host starts with the
 * list-empty text and can switch to the hash-empty one through setCollectMode.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.TripTalkAddProductActivity;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

public class TripTalkColloctEmptyViewHolder extends TriptalkBaseViewHolder{

    @BindView(R.id.image_noti_icon)
    ImageView imageNotiIcon;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    private boolean collectMode = false;

    public TripTalkColloctEmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Runs in the constructor, so the initial message is set when the holder is created; only the
        // context's type selects the branch.
        if (view.getContext() instanceof TripTalkMainActivity) {
            textEmpty.setText(view.getContext().getString(R.string.triptalk_collect_hash_empty_noti));
        } else if (view.getContext() instanceof TripTalkAddProductActivity) {
            textEmpty.setText(view.getContext().getString(R.string.triptalk_search_empty_noti));
        } else {
            // Evaluated before setCollectMode can be called, so this always takes the list-empty
            // branch; later setCollectMode calls update the text.
            if (collectMode) {
                textEmpty.setText(view.getContext().getString(R.string.triptalk_collect_hash_empty_noti));
            } else {
                textEmpty.setText(view.getContext().getString(R.string.triptalk_collect_list_empty_noti));
            }
        }

    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // Inflates the shared empty-view layout without attaching it; the RecyclerView adds it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_search_empty_view, parent, false);

        return new TripTalkColloctEmptyViewHolder(v);
    }

    /**
     * Changes the text only outside the two named activities: true in any other host shows the
     * hash-empty notice, while in TripTalkMainActivity only the field changes.
     */
    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
        if (!(textEmpty.getContext() instanceof TripTalkMainActivity)
                && !(textEmpty.getContext() instanceof TripTalkAddProductActivity)) {
            textEmpty.setText(textEmpty.getContext().getString(collectMode
                    ? R.string.triptalk_collect_hash_empty_noti : R.string.triptalk_collect_list_empty_noti));
        }
    }

    @Override
    public boolean bindData(Object data, int pos) {
        // Nothing to bind; the constructor and setCollectMode set the message.
        return false;
    }
}
