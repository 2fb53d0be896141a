/*
 * Binds the product-detail best-review section: a horizontal RecyclerView backed by
 * BestReviewAdapter, a position counter in secondaryText, the total in emptyText and a
 * PageIndicator. The first bindBestReviews call with data wires the adapter and snap helper and
 * sets the starting scroll. Later calls react only to a replacing payload and read the new list
 * from the data manager. bindPosition does nothing, so content arrives only through
 * bindBestReviews.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListScreenBinding3;
import app.productholder.BasePrdDetailHolder;
import app.res.DrawableRes2;
import decoration.PageIndicator;
import decoration.SpaceItemDecoration2;

import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal best-review list that snaps one card at a time. Setup happens once per holder,
 * guarded by reviewsBound.
 */
public class BestReviewCarouselViewHolder extends BasePrdDetailHolder {

    private ListScreenBinding3 binding;
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private BestReviewAdapter adapter;
    private boolean reviewsBound = false;
    /**
     * Size of the list last shown; a replace payload resets the counter, scroll and indicator only
     * when the new size differs.
     */
    private int reviewCount = 0;

    public BestReviewCarouselViewHolder(ListScreenBinding3 binding) {
        super(binding);
        this.binding = binding;
        this.recyclerView = binding.list;
        adapter = new BestReviewAdapter();

        // Added in the constructor, which runs once per holder, so rebinds do not stack
        // decorations.
        int spacing = DensityUtils.dpToPx(itemView.getContext(), 15f);
        recyclerView.addItemDecoration(new SpaceItemDecoration2(spacing));
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        ListScreenBinding3 binding = ListScreenBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BestReviewCarouselViewHolder(binding);
    }

    /**
     * Builds a new PageIndicator over the list with the dot drawable, the review count and
     * secondaryText; the instance is not kept here.
     */
    private void openPhotoGallery(int reviewCount) {
        new PageIndicator(itemView.getContext(), null, recyclerView, DrawableRes2.pageIndicatorDot, reviewCount, binding.secondaryText, true, null, null, null);
    }

    @Override
    public void bindPosition(PrdDetailDataManager dataManager, int position, List payloads) { }

    public void bindBestReviews(ArrayList reviews, PrdDetailDataManager dataManager, List payloads) {
        // After the first bind, only a "replaceBest" payload swaps the reviews. Every other call
        // returns without changes.
        if (reviewsBound) {
            if (!payloads.isEmpty()) {
                if (payloads.contains("replaceBest")) {
                    if (adapter != null) {
                        Logger.d("LDF_INFO", "payloads: " + payloads, true);
                        // The new list comes from the data manager, not from the reviews argument.
                        this.adapter.setReviews(dataManager.getBestReviewList());
                        // A list of another size gets the counter, start position and indicator anew.
                        if (dataManager.getBestReviewList().size() != reviewCount) {
                            reviewCount = dataManager.getBestReviewList().size();
                            if (reviewCount > 0) {
                                binding.secondaryText.setText("1");
                                binding.emptyText.setText("" + reviewCount);
                            }
                            // Same midpoint start as the first bind below; with one review the
                            // adapter does not repeat, so it starts at 0.
                            this.recyclerView.scrollToPosition(reviewCount > 1 ? reviewCount * 500 : 0);
                            openPhotoGallery(reviewCount);
                        }
                    }
                }
            }
            return;
        }

        // Hides the whole block. reviewsBound stays false, so a later call with data can still set it
        // up.
        if ((reviews == null) || (dataManager == null)) {
            binding.container.setVisibility(View.GONE);
            return;
        }

        binding.container.setVisibility(View.VISIBLE);
        this.adapter.setReviews(reviews);
        reviewCount = reviews.size();
        this.recyclerView.setAdapter(this.adapter);
        // Attached only once, because of the reviewsBound guard.
        this.snapHelper.attachToRecyclerView(this.recyclerView);

        // getItemCount is nonzero exactly when reviews is not empty.
        if (adapter.getItemCount() > 0) {
            binding.secondaryText.setText("1");
            binding.emptyText.setText("" + reviews.size());
        }

        if (reviews.size() > 1) {
            // size * 500 is the midpoint of the adapter's size * 1000 items, so the user can swipe
            // both ways; e.g. 4 reviews start at 2000 of 4000, which is index 2000 % 4 = 0,
            // matching the counter's "1".
            this.recyclerView.scrollToPosition((reviews.size() * 500));
            openPhotoGallery(reviews.size());
        }
        reviewsBound = true;
    }
}
