/*
 * Shows a dialog with no title that lists special-order store contacts, each with a dial button.
 * Callers pass the list through setSpecialOrders before the list is laid out, because getItemCount
 * calls size on specialOrders. onCreate builds the RecyclerView with the inner StoreAdapter, which
 * reads specialOrders directly for its count and rows. Each row shows the branch name, category
 * name and phone number. Rows without a number are shrunk to zero size rather than removed, so
 * adapter positions still match list indices. The close button and the back key both dismiss the
 * dialog.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.voice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.before.data.model.SpclOrdList;

import java.util.List;

public class SearchSpecialOrderDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private StoreAdapter adapter;
    /**
     * Shared by the adapter and its holders, and stored as given by setSpecialOrders.
     */
    private List<SpclOrdList> specialOrders;

    public SearchSpecialOrderDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs from onCreate after setContentView, since the view lookups need the inflated layout.
     */
    private void setUp() {
        findViewById(R.id.ib_search_auto_store_dialog_close).setOnClickListener(this);
        recyclerView = findViewById(R.id.search_store_popup_recycler);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new StoreAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setSpecialOrders(List<SpclOrdList> specialOrders) {
        this.specialOrders = specialOrders;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_search_auto_store_dialog_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background replaces the default dialog background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.search_auto_brand_store_dialog);
        setUp();
    }

    /**
     * Adapter with one row per entry of the outer dialog's specialOrders, including rows that bind
     * later hides.
     */
    public class StoreAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_auto_brand_store_dialog_row_item, viewGroup, false);
            RecyclerView.ViewHolder holder = new StoreViewHolder(root);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof StoreViewHolder) {
                StoreViewHolder holder = (StoreViewHolder) viewHolder;
                holder.bind(specialOrders.get(i), i);
            }
        }

        @Override
        public int getItemCount() {
            // Counts every entry, even those with no phone number that bind collapses.
            return specialOrders.size();
        }

        public class StoreViewHolder extends RecyclerView.ViewHolder {
            TextView locationView;
            TextView nameView;
            TextView numberView;
            ImageButton callButton;
            View bottomLine;

            public StoreViewHolder(@NonNull View itemView) {
                super(itemView);
                callButton = itemView.findViewById(R.id.ib_search_auto_brand_row_call);
                locationView = itemView.findViewById(R.id.search_auto_brand_popup_row_location);
                nameView = itemView.findViewById(R.id.search_auto_brand_popup_row_name);
                numberView = itemView.findViewById(R.id.search_auto_brand_popup_row_number);
                bottomLine = itemView.findViewById(R.id.v_search_auto_brand_bottom_line);
            }

            /**
             * position is used only to decide whether the divider below the row is shown.
             */
            public void bind(SpclOrdList list, int position) {
                if (list != null) {
                    String brch = list.getBrchNm();
                    String name = list.getErpCatClfNm();
                    String telNo = list.getTelNo();
                    // A null or empty telNo hides the row and gives it 0x0 layout params so it
                    // takes no space; for example, with three entries where the middle one has no
                    // number, two rows are visible.
                    if (TextUtils.isEmpty(telNo)) {
                        itemView.setVisibility(View.GONE);
                        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(0, 0);
                        itemView.setLayoutParams(params);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                        // Restores full width and wrap-content height, since a recycled holder may
                        // still carry the 0x0 params from a hidden row.
                        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        itemView.setLayoutParams(params);
                        locationView.setText(brch);
                        nameView.setText(name);
                        numberView.setText(telNo);
                        // A new listener on each bind captures this row's telNo and replaces any
                        // listener left from an earlier use of this recycled view.
                        callButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_DIAL opens the dialer with the number filled in, and the
                                // user still places the call.
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:"+telNo));
                                itemView.getContext().startActivity(callIntent);
                            }
                        });
                        // Hides the divider only at the final list index, e.g. position 4 of a
                        // 5-item list; if that last entry has no number it is collapsed, and the
                        // visible row above it keeps its divider.
                        if (position == specialOrders.size() - 1) {
                            bottomLine.setVisibility(View.GONE);
                        } else {
                            bottomLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
