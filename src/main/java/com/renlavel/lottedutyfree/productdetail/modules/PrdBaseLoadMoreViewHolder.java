/*
 * Base holder for product-detail rows with a load-more button that expand or collapse a list.
 * createLoadMoreView inflates the shared row layout, and the constructor caches Resources and
 * posts the subclass's getClickItem() object to EventBus on each tap. H binds a LoadMoreItem: its
 * a() flag picks the arrow icon and label, and the optional tvCount shows a formatted count. A
 * does nothing.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.res.Resources;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.inneritems.InnerItem;
import com.renlavel.lottedutyfree.productdetail.inneritems.LoadMoreItem;

import java.util.List;

/**
 * 더보기 버튼 VIEW HOLDER
 */
public abstract class PrdBaseLoadMoreViewHolder extends BaseViewHolder {

    @BindView
    ImageView arrow;

    @BindView
    TextView tvLoadMore;

    @Nullable
    @BindView
    TextView tvCount;

    /**
     * Starts true and is overwritten on each H call; true shows the open02 arrow with the
     * view_more text, false the close02 arrow with view_less.
     */
    protected boolean expanded = true;

    protected Resources resources;

    protected static View createLoadMoreView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_load_more, parent, false);
    }

    public PrdBaseLoadMoreViewHolder(View itemView) {
        super(itemView);

        if (resources == null) {
            // Cached so H can format strings without asking the view for a Context again.
            resources = itemView.getContext().getResources();
        }

        // A tap anywhere on the row passes the subclass's getClickItem() result to EventBus.getDefault().post.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(getClickItem());
            }
        });
    }

    /**
     * Whatever this returns is posted to EventBus on every tap of the row.
     */
    public abstract hc.j_2 getClickItem();

    @Override
    public void A(PrdDetailDataManager manager, @NonNull List<Object> payloads) {
    }

    public void H(PrdDetailDataManager manager, InnerItem innerItem, List<Object> payloads) {
        // innerItem must be a LoadMoreItem, or this cast throws ClassCastException.
        LoadMoreItem loadMoreItem = (LoadMoreItem) innerItem;

        expanded = loadMoreItem.a();

        arrow.setImageResource(expanded ? R.drawable.prddtl_btn_arrow_open02 : R.drawable.prddtl_btn_arrow_close02);
        tvLoadMore.setText(expanded ? R.string.product_detail_view_more : R.string.product_detail_view_less);

        // tvCount is nullable, so layouts without a count view skip this block.
        if (tvCount != null) {
            // Any exception while formatting is caught, leaving tvCount with its previous text and
            // visibility.
            try {
                int reviewCount = loadMoreItem.b;
                int filterReviewCount = manager.getTotalFilterReviewCount();
                // With b = 12 and a filtered total of 5, prd_review_more_count gets 12 and 5 as
                // format arguments and the result is parsed as HTML.
                Spanned text = HtmlCompat.fromHtml(resources.getString(R.string.prd_review_more_count, reviewCount, filterReviewCount), HtmlCompat.FROM_HTML_MODE_LEGACY);
                tvCount.setText(text);

                // Once shown, the count stays visible on later binds.
                if (tvCount.getVisibility() == View.GONE) {
                    tvCount.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    }
}
