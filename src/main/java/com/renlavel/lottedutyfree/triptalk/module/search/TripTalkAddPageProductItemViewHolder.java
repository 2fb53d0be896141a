/*
 * Shows one product as a photo-only row in a RecyclerView and reports taps to a
 * TripTalkProductItemAdapter.ItemClickListener. createViewHolder inflates the row, and the
 * constructor fills the view fields through ButterKnife. The adapter then calls bind for each
 * SearchProduct, and setItemClickListener to attach the callback. bind builds the image URL, loads
 * it with the inherited Glide request manager and rewires the tap area. The listener receives the
 * adapter position rather than the product, so the adapter maps it back to its own data.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkProductItemAdapter;
import com.renlavel.lottedutyfree.common.util.Logger;

public class TripTalkAddPageProductItemViewHolder extends SearchResultBaseViewHolder<SearchProduct> {

    /**
     * Inflates triptalk_detail_one_item with attachToRoot false because RecyclerView attaches the
     * row itself. TripTalkAddProductHorizontalViewHolder uses the same layout.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(R.layout.triptalk_detail_one_item, parent, false);

        return new TripTalkAddPageProductItemViewHolder(view);
    }

    @BindView(R.id.root)
    ConstraintLayout rootRayout;

    @BindView(R.id.image_photo)
    ImageView itemImg;

    @BindView(R.id.image_icon)
    ImageView itemDeleteIcon;

    @BindView(R.id.on_touch)
    View onTouch;

    /**
     * Null until setItemClickListener is called; taps made before then are ignored by the check in
     * onClick.
     */
    public TripTalkProductItemAdapter.ItemClickListener itemClickListener;

    public TripTalkAddPageProductItemViewHolder(View itemView) {
        super(itemView);

        itemView.getContext().getResources();

        // Fills the @BindView fields through TripTalkAddPageProductItemViewHolder_ViewBinding;
        // they are null before this call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final SearchProduct searchProduct) {
        // A null product returns early, so the row keeps the image and listener from its previous
        // bind.
        if (searchProduct == null) return;

        // Here the Product is used only for the names written to the log below.
        Product product = new Product(searchProduct, LotteApplication.countryCode);

        // getHomeInfo() is dereferenced, so home info must already be loaded. The URL is plain
        // concatenation: base B, path P and name N give BPN, so any separators must already be
        // inside the parts.
        String imageUrl = HomeInfoHolder.getInstance().getHomeInfo().getDispImgBaseUrl() + searchProduct.getImagePath() + searchProduct.getImageName();

        Logger.e("TripTalkAddProductItemViewHolder", "Product imagUrl : " +imageUrl +
                "  Product name : "+product.brndNmGlbl + "  product nameEn : " + product.brndNm +  "   product prdNm : " +product.prdNm);

        GlideRequest<Drawable> builder = requestManager.load(imageUrl);
        // dontAnimate skips Glide's crossfade, so a recycled row swaps images without a
        // transition.
        builder.dontAnimate();
        builder.into(new DrawableImageViewTarget(itemImg));

        // A new listener is set on every bind, replacing the one left from the row's previous
        // product.
        onTouch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        // NO_POSITION occurs while the holder is being removed or before a layout
                        // pass, so the tap is dropped rather than reporting a stale index.
                        if (position != RecyclerView.NO_POSITION){
                            if(TripTalkAddPageProductItemViewHolder.this.itemClickListener != null) {
                                TripTalkAddPageProductItemViewHolder.this.itemClickListener.onItemClick(view, position);
                            }
                        }
                    }
                }
        );
    }

    public void setItemClickListener(TripTalkProductItemAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
