/*
 * Shows one card per brand item in a RecyclerView, loading a logo and a main image through the
 * image request manager and labelling each card with its place in the list and the brand name.
 * Each card's main image and bottom area get a click listener that reads the item's shop code,
 * posts either a BrandLinkEvent or a QueryParam on the default EventBus, then sends an analytics
 * event. The card count is read once from the list size at construction.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.BrndImgItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContBrndInfoItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import app.link.BrandLinkEvent;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class BrandNewStoreAdapter extends RecyclerView.Adapter {
    private List<DispConrContBrndInfoItem> items;
    /**
     * Stays 0 when the constructor gets a null list, so no card is ever bound.
     */
    protected int itemCount = 0;
    protected String imageBaseUrl;
    protected ImageRequestManager glideRequests;
    /**
     * Layout inflated for every card; it must contain all six ids bound in
     * BrandNewStoreViewHolder.
     */
    protected int layoutResId;

    public BrandNewStoreAdapter(String baseUrl, List<DispConrContBrndInfoItem> items, ImageRequestManager glideRequests, int layoutResId) {
        this.imageBaseUrl = baseUrl;
        this.items = items;
        this.glideRequests = glideRequests;
        this.layoutResId = layoutResId;
        if (items != null) {
            this.itemCount = items.size();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int _position) {
        BrandNewStoreViewHolder viewHolder = (BrandNewStoreViewHolder) holder;
        int position = _position;
        DispConrContBrndInfoItem item = items.get(position);

        BrndImgItem brndImg = item.getBrndImg();
        // The brand image record gives both URLs: the logo from imgPath plus imgSysFileNm, the
        // main image from imgPathA plus imgSysFileNmA, each appended to imageBaseUrl with no
        // separator added.
        String url = imageBaseUrl + brndImg.imgPath + brndImg.imgSysFileNm;

        ImageRequestBuilder<Drawable> logoBuilder = glideRequests.load(url);
        logoBuilder.applyNoImage01();
        logoBuilder.into(new DrawableImageViewTarget(viewHolder.ivBrandLodo));

        // Both views get new listeners holding this position and item on every bind, replacing
        // those left on a recycled view by its earlier item.
        viewHolder.ivBrandImage.setOnClickListener(new ItemClickListener(position, item));
        viewHolder.brandBottomContainer.setOnClickListener(new ItemClickListener(position, item));

        String urlSub = brndImg.imgPathA + brndImg.imgSysFileNmA;
        String imageUrl = imageBaseUrl + urlSub;
        ImageRequestBuilder<Drawable> builder = glideRequests.load(imageUrl);
        builder.applyNoImage01();
        builder.into(new DrawableImageViewTarget(viewHolder.ivBrandImage));
        // Integer addition runs before concatenation, so the label is one-based over the total,
        // e.g. position 0 of 5 items gives 1/5.
        String count = position + 1 + "/" + items.size();
        viewHolder.tvCount.setText(count);

        String brandText = item.brndNmGlbl;
        // Empty text is set explicitly so a recycled view does not keep the previous brand's name.
        if (!TextUtils.isEmpty(brandText)) {
            viewHolder.tvBtmTxt.setText(item.brndNmGlbl);
        } else {
            viewHolder.tvBtmTxt.setText("");
        }
  }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BrandNewStoreViewHolder(view);
    }

    /**
     * Holds the card's views; ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, which throws if an id is missing.
     */
    static class BrandNewStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBrandImage)
        ImageView ivBrandImage;
        @BindView(R.id.ivBrandLogo)
        ImageView ivBrandLodo;
        @BindView(R.id.tvBtmTxt)
        TextView tvBtmTxt;
        @BindView(R.id.tvBrandCount)
        TextView tvCount;
        @BindView(R.id.brandBottomContainer)
        LinearLayout brandBottomContainer;
        @BindView(R.id.brandNewStoreContainer)
        LinearLayout brandNewStoreContainer;

        BrandNewStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the position and item from bind time and routes a click by the item's shop code.
     */
    class ItemClickListener implements View.OnClickListener {
        private int position;
        private DispConrContBrndInfoItem item;

        ItemClickListener(int position, DispConrContBrndInfoItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                int shopCode = 0;
                // A null or non-numeric shop code makes parseInt throw; the exception is ignored
                // and the code stays 0.
                try {
                    shopCode = Integer.parseInt(item.getShopCnctSctCd());
                } catch (Exception e) {
                }

                // Code 1 posts a BrandLinkEvent with the display shop number. Code 3 posts the
                // content URL as a QueryParam, and code 0 does the same only when that URL is
                // non-empty. Any other code does nothing. Each taken branch sends the same
                // analytics event, whose action ends in the two-digit one-based position, e.g.
                // position 2 gives _03.
                if (1 == shopCode) {
                    EventBus.getDefault().post(new BrandLinkEvent(item.getDispShopNo()));
                    LotteApplication.getInstance().sendGaEvent("MO_메인_신규입점브랜드", "브랜드선택_" + String.format(Locale.US, "%02d", position + 1), item.brndNmGlbl);
                } else if (3 == shopCode) {
                    EventBus.getDefault().post(new QueryParam(item.contsCnctUrl));
                    LotteApplication.getInstance().sendGaEvent("MO_메인_신규입점브랜드", "브랜드선택_" + String.format(Locale.US, "%02d", position + 1), item.brndNmGlbl);
                } else if (0 == shopCode && !TextUtils.isEmpty(item.contsCnctUrl)) {
                    EventBus.getDefault().post(new QueryParam(item.contsCnctUrl));
                    LotteApplication.getInstance().sendGaEvent("MO_메인_신규입점브랜드", "브랜드선택_" + String.format(Locale.US, "%02d", position + 1), item.brndNmGlbl);
                }
            }
        }
    }

}
