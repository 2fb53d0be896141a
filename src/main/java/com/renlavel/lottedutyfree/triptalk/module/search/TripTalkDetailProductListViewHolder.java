/*
 * Shows a row whose nested RecyclerView lists products that can be opened and closed. bindData
 * takes the row's SearchProduct list, builds a new adapter and vertical layout manager for it, and
 * sets the title from the status object. Inside TripTalkMainActivity, the arrow and toggle layout
 * open and close the list, post a TripTalkExpandEvent and write the new state back into the status
 * object. Elsewhere the arrow and bottom line are hidden, and a null list hides the whole row.
 * bindData reads what setStatusData and setDependencies store, so those are called first.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkProductItemAdapter;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkListStatusData;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.event.TripTalkExpandEvent;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TripTalkDetailProductListViewHolder extends TriptalkBaseViewHolder {

    /**
     * Replaced on every bind by the list passed in, then handed to the adapter in setupList.
     */
    private ArrayList<SearchProduct> productItems = new ArrayList<>();

    private TripTalkProductItemAdapter productAdapter;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.list_item_root)
    LinearLayout listItemRoot;

    @BindView(R.id.item_list_rec)
    RecyclerView itemListRec;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.item_list_root)
    LinearLayout itemListRoot;

    @BindView(R.id.bottom_line)
    View bottomLine;

    @BindView(R.id.toggle_layout)
    LinearLayout toggleLayout;

    private GlideRequests glideRequests;

    /**
     * Starts as a new object so bindData can read it even without setStatusData. Once it is
     * replaced, toggles write into the caller's object, so the open or closed state outlives this
     * holder and is read back on the next bind.
     */
    TripTalkListStatusData listStatus = new TripTalkListStatusData();
    private Context context;

    public TripTalkDetailProductListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Default context for drawables and the adapter; setDependencies may replace it.
        context = itemView.getContext();

    }

    /**
     * Runs on every bind, so a recycled holder gets a new adapter and layout manager rather than
     * keeping the old ones. glideRequests and context are used as they stand at that moment.
     */
    private void setupList() {

        productAdapter = new TripTalkProductItemAdapter(this.glideRequests , this.context , false);
        layoutManager = new LinearLayoutManager(this.itemListRec.getContext(),
                RecyclerView.VERTICAL,
                false);
        itemListRec.setLayoutManager(layoutManager);
        itemListRec.setAdapter(productAdapter);
        productAdapter.setItems(productItems);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triptalk_detail_product_list_item, parent, false);
        return new TripTalkDetailProductListViewHolder(view);
    }

    @Override
    public boolean bindData(Object data, int position) {

        // Null data passes this cast; data that is not an ArrayList throws ClassCastException
        // here.
        productItems = (ArrayList<SearchProduct>) data;
        setupList();
        txtTitle.setText(listStatus.getStrExpandString());

        // The open and close toggle is offered only when the row sits in TripTalkMainActivity; the
        // null-list check below is reached only outside it.
        if(itemView.getContext() instanceof TripTalkMainActivity) {
            imgArrow.setVisibility(View.VISIBLE);
            // Rebuilds the view from the stored state, so a rebound row shows the list open or
            // closed as before.
            if(listStatus.getIsExpand()) {
                itemListRoot.setVisibility(View.VISIBLE);
                imgArrow.setImageDrawable(context.getDrawable(R.drawable.add_list_arrow_close));
            } else {
                itemListRoot.setVisibility(View.GONE);
                imgArrow.setImageDrawable(context.getDrawable(R.drawable.add_list_arrow_open));
            }

            // The listener keeps the position of this bind. For example, a row bound at 3 and
            // tapped while open posts TripTalkExpandEvent(3, false), shows the open arrow, stores
            // false and hides the list.
            toggleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listStatus.getIsExpand()) {
                        EventBus.getDefault().post(new TripTalkExpandEvent(position, false));
                        imgArrow.setImageDrawable(context.getDrawable(R.drawable.add_list_arrow_open));
                        listStatus.setIsExpand(false);
                        itemListRoot.setVisibility(View.GONE);
                    } else {
                        EventBus.getDefault().post(new TripTalkExpandEvent(position, true));
                        imgArrow.setImageDrawable(context.getDrawable(R.drawable.add_list_arrow_close));
                        listStatus.setIsExpand(true);
                        itemListRoot.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        else if (productItems == null) {
            // Outside the main activity a null list hides the whole item view; the else branch
            // makes it visible again, so a recycled row does not stay hidden.
            this.itemView.setVisibility(View.GONE);
            return false;
        } else {
            this.itemView.setVisibility(View.VISIBLE);
            imgArrow.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }

        // Every path returns false.
        return false;
    }

    @Override
    public void setStatusData(TripTalkListStatusData data) {
        // Kept by reference, so the toggle's writes land in the object the caller passed.
        this.listStatus = data;
    }

    /**
     * Replaces the context from the constructor; takes effect at the next setupList.
     */
    public void setDependencies(GlideRequests glideRequests, Context mContext) {
        this.glideRequests = glideRequests;
        context = mContext;
    }
}
