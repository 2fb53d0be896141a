package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkPrdInfo;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one flat list of TripTalkBaseItem rows; each row's type picks the view holder, so the product
 * list, the empty state and the bottom spacer share one RecyclerView.
 */
public class TripTalkSearchProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final GlideRequests glideRequests;
    private ArrayList<TripTalkBaseItem> items = new ArrayList<>();


    public TripTalkSearchProductAdapter2(GlideRequests glideRequests) {
        this.glideRequests = glideRequests;
    }

    /**
     * Makes one SearchProduct per input, in input order. Every input must carry a master image,
     * because the image path and name are read from it.
     */
    private ArrayList<SearchProduct> toProductModels(List<EvtTripTalkPrdInfo> product){

        ArrayList<SearchProduct> models = new ArrayList<>();
        for(EvtTripTalkPrdInfo input: product){
            SearchProduct prod = new SearchProduct();
            prod.brndNm = input.getBrndNm();
            prod.brndNmGlbl = input.getBrndNmGlbl();
            prod.prdImgFilePathNm = input.getPrdMastImg().getPrdImgFilePathNm();
            prod.prdImgNm = input.getPrdMastImg().getPrdImgNm();
            prod.prdNm = input.getPrdNm();
            prod.brndNo = input.getBrndNo();
            prod.prdNo = input.getPrdNo();
            prod.displayText = "";
            prod.adltPrdYn = input.getAdltPrdYn();
            models.add(prod);
        }

        return models;
    }

    // view types: 1107 product result, 117 bottom margin, 116 empty result
    public void setProducts(List<EvtTripTalkPrdInfo> product) {
        // Cleared first, so each call replaces the rows instead of appending to them.
        items.clear();

        // A null list and an empty list both end up as a single empty-result row.
        if (product != null && !product.isEmpty()) {
            ArrayList<SearchProduct> prods = toProductModels(product);

            for (SearchProduct itm : prods) {
                TripTalkBaseItem item = new TripTalkBaseItem(1107);
                item.setData(itm);
                items.add(item);
            }
            // One bottom-margin row always follows the products, so 3 products give 4 rows.
            TripTalkBaseItem item = new TripTalkBaseItem(117);
            items.add(item);

        } else {
            TripTalkBaseItem item = new TripTalkBaseItem(116);
            items.add(item);
        }

        // The whole list is replaced, so every row is invalidated rather than a range.
        notifyDataSetChanged();
    }

    /**
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    //뷰 홀더의 타입 설정
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();

    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should update
     * the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only product rows carry data. Empty and bottom-margin rows are bound with null.
        if (holder instanceof TripTalkSearchProductResultViewHolder) {
            SearchProduct product = (SearchProduct) items.get(position).getData();

            TripTalkSearchProductResultViewHolder PrdHold = (TripTalkSearchProductResultViewHolder) holder;
            PrdHold.setRequestManager(glideRequests);
            PrdHold.bindData(product, position);

        }  else if (holder instanceof TripTalkSearchEmptyViewHolder) {
            TripTalkSearchEmptyViewHolder ItemHold = (TripTalkSearchEmptyViewHolder) holder;
            ItemHold.bindData(null, position);
        } else if(holder instanceof TripTalkBottomMarginViewHolder) {
            TripTalkBottomMarginViewHolder bottom = (TripTalkBottomMarginViewHolder) holder;
            bottom.setImageManager(glideRequests);
            bottom.bindData(null, position);
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case 116:
                return TripTalkSearchEmptyViewHolder.create(parent);


            case 1107:
                return TripTalkSearchProductResultViewHolder.create(parent);


            // Type 117 and any unknown type get the bottom-margin holder.
            default:
                return TripTalkBottomMarginViewHolder.create(parent);

        }
    }



}
