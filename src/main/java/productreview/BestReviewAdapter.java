/*
 * Adapter for best-review cards that fakes an endless carousel: with more than one review it
 * reports a thousand times the real count, and each position maps back onto the list by modulo.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

import app.res.ResourceIds2;

import java.util.ArrayList;

class BestReviewAdapter extends RecyclerView.Adapter {

    public BestReviewAdapter() { }

    private ArrayList reviews = new ArrayList();

    /**
     * Example: with 3 reviews, position 1501 gives index 1501 % 3 = 0; the holder gets that real
     * index and the list size.
     */
    public void bind(BestReviewViewHolder holder,int position) {
        int index = position % reviews.size();
        holder.bind((PrdAs) reviews.get(index), index, reviews.size());
    }

    @Override
    public BestReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BestReviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.itemBestReview, parent, false));
    }

    /**
     * Replaces the list reference and redraws every item.
     */
    public void setReviews(ArrayList reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A single review is not repeated, and an empty list gives zero items.
        if (reviews.size() > 1) {
            return reviews.size() * 1000;
        }

        return reviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((BestReviewViewHolder)holder, position);
    }
}
