/*
 * Binds one brand header row of the best-seller list. It loads the brand image from the shared
 * display base URL plus the brand's image path and file name, picks a rank badge by the item's
 * index, and installs a click listener. A click posts up to two events on the default EventBus.
 * The first is a header event carrying the first product's global brand name, posted only when the
 * brand has products. The second is a brand link event for the brand's display shop number.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.best.event.BestBrandHeaderGaEvent;
import com.renlavel.lottedutyfree.corner.best.model.BrandHeader;
import app.link.BrandLinkEvent;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.best.BestBrndInfo;

import java.util.List;

public class BrandHeaderViewHolder extends CornerViewHolder<Best> {

    /**
     * Rank badges in display order, selected by item.index, so the index must lie in 0 to 9 and
     * index 0 shows the first badge; any other value throws ArrayIndexOutOfBoundsException.
     */
    final int[] rankImages = {
            R.drawable.best_tit_num_01,
            R.drawable.best_tit_num_02,
            R.drawable.best_tit_num_03,
            R.drawable.best_tit_num_04,
            R.drawable.best_tit_num_05,
            R.drawable.best_tit_num_06,
            R.drawable.best_tit_num_07,
            R.drawable.best_tit_num_08,
            R.drawable.best_tit_num_09,
            R.drawable.best_tit_num_10
    };


    public BrandHeaderViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Inflates the header layout without attaching it, so the parent can attach the row later.
     */
    public static BrandHeaderViewHolder newInstance(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext())
                .inflate(R.layout.listitem_brand_best_header, root, false);

        return new BrandHeaderViewHolder(view);
    }

    @BindView(R.id.brand_image) ImageView brandImage;
    @BindView(R.id.brand_logo_text) TextView brandLogoText;
    @BindView(R.id.text_rank) ImageView textRank;

    @Override
    public void bindItem(Best sh, CornerItem cornerItem) {
        // Stores the sheet's image base URL in the inherited field before any URL below is built
        // from it.
        baseUrl = sh.getDispImgBaseUrl();

        BrandHeader item = (BrandHeader) cornerItem;

        final BestBrndInfo brandItem = (BestBrndInfo) cornerItem.getData();
        final String imagePath = brandItem.brandImage.imgPath + brandItem.brandImage.imgSysFileNm;

        glideManager.load(baseUrl + imagePath)
                .into(brandImage);
        glideManager.load(rankImages[item.index]).into(textRank);


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Product> productItems = brandItem.bestBrndPrdInfoList;
                // The header event is skipped for a null or empty product list, while the link
                // event below is posted in every case.
                if (productItems != null && productItems.size() > 0) {

                    BestBrandHeaderGaEvent brandCornerModel = new BestBrandHeaderGaEvent(brandItem.bestBrndPrdInfoList.get(0).brndNmGlbl);
                    org.greenrobot.eventbus.EventBus.getDefault().post(brandCornerModel);

                }

                org.greenrobot.eventbus.EventBus.getDefault().post(new BrandLinkEvent(brandItem.dispShopNo));
            }
        });
    }
}
