/*
 * Popup listing stores from a list of SpclOrdList records in a vertical RecyclerView. Each row
 * shows the branch name, category name and phone number, with a button that opens the dialer.
 * setStoreList must be called before the dialog is first shown, because the inner adapter reads
 * the outer storeList directly for both its count and its rows. The close button and back both
 * dismiss.
 */
package com.renlavel.lottedutyfree.search.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.before.data.model.SpclOrdList;

import java.util.List;

public class StoreGuideDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared by the adapter and every row. It stays null until setStoreList, and getItemCount
     * calls size() on it.
     */
    private List<SpclOrdList> storeList;
    private RecyclerView recyclerView;
    private StoreGuideAdapter adpater;

    public StoreGuideDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Call this before show(): onCreate attaches the adapter, and RecyclerView then asks it for
     * the item count.
     */
    public void setStoreList(List<SpclOrdList> list) {
        storeList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title removal must come before setContentView. The transparent background lets the
        // layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.search_auto_brand_store_dialog);
        initView();
    }

    private void initView() {
        findViewById(R.id.ib_search_auto_store_dialog_close).setOnClickListener(this);
        recyclerView = findViewById(R.id.search_store_popup_recycler);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adpater = new StoreGuideAdapter();
        recyclerView.setAdapter(adpater);
    }

    @Override
    public void onClick(View v) {
        // Only the close button registers this listener, so the id check is the only case.
        if(v.getId() == R.id.ib_search_auto_store_dialog_close) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    public class StoreGuideAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every viewType inflates the same row layout.
            return new StoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_auto_brand_store_dialog_row_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof StoreViewHolder) {
                // The adapter position indexes storeList directly.
                SpclOrdList result = storeList.get(position);
                ((StoreViewHolder) holder).setBind(result, position);
            }
        }

        @Override
        public int getItemCount() {
            return storeList.size();
        }

        public class StoreViewHolder extends RecyclerView.ViewHolder{

            ImageButton call;
            TextView txt_location, txt_name, txt_number;
            View line;

            public StoreViewHolder(@NonNull View itemView) {
                super(itemView);
                call = itemView.findViewById(R.id.ib_search_auto_brand_row_call);
                txt_location = itemView.findViewById(R.id.search_auto_brand_popup_row_location);
                txt_name = itemView.findViewById(R.id.search_auto_brand_popup_row_name);
                txt_number = itemView.findViewById(R.id.search_auto_brand_popup_row_number);
                line = itemView.findViewById(R.id.v_search_auto_brand_bottom_line);
            }

            /**
             * A null entry skips all binding, so a recycled row keeps whatever it showed before.
             */
            public void setBind(SpclOrdList info, int position) {
                if(info != null) {
                    String location = info.getBrchNm();
                    String name = info.getErpCatClfNm();
                    String number = info.getTelNo();

                    txt_location.setText(location);
                    txt_name.setText(name);
                    txt_number.setText(number);

                    // Each bind sets a fresh listener that captures this row's number. ACTION_DIAL
                    // only opens the dialer with tel:number filled in, so it needs no call
                    // permission.
                    call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + number));
                            itemView.getContext().startActivity(callIntent);
                        }
                    });

                    // 마지막 항목은 하단 구분선을 숨김
                    if(position == storeList.size() -1) {
                        // Example: with 3 stores, position 2 hides its divider while positions 0
                        // and 1 show theirs. The else branch restores the divider on recycled
                        // rows.
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
