/*
 * Lists PrdAs reviews in a RecyclerView, each row made by ReviewThumbnailHolder.create and bound
 * with the review and its position. The adapter keeps its own list of the reviews; setReviews
 * replaces that list's contents and redraws every row.
 */
package app.review2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

import java.util.ArrayList;

import app.review.ReviewThumbnailHolder;

public class PrdAsListAdapter extends RecyclerView.Adapter {
  /**
   * Filled by copying the passed references, so changes to the caller's list do not reach the rows
   * until setReviews is called.
   */
  private ArrayList reviews = new ArrayList<PrdAs>();
  private PrdDetailDataManager dataManager;

  public PrdAsListAdapter(ArrayList<PrdAs> reviews, PrdDetailDataManager dataManager) {
    this.reviews.clear();
    this.reviews.addAll(reviews);
    this.dataManager = dataManager;
  }

  public void setReviews(ArrayList<PrdAs> reviews) {
    this.reviews.clear();
    this.reviews.addAll(reviews);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return ReviewThumbnailHolder.create(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ReviewThumbnailHolder) {
      ((ReviewThumbnailHolder) holder).bind((PrdAs) reviews.get(position), position);
    }
  }

  @Override
  public int getItemCount() {
    return reviews.size();
  }
}
