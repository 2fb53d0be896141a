/*
 * Shows at most eight PrdAs reviews through VideoReviewViewHolder; the last visible card is bound
 * with hasReviewLink set to true.
 */
package app.review2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.PrdAs;

import java.util.ArrayList;

import productreview.VideoReviewViewHolder;

public class ReviewPreviewAdapter extends RecyclerView.Adapter<VideoReviewViewHolder> {

  private ArrayList<PrdAs> items = new ArrayList<>();

  @Override public VideoReviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return (VideoReviewViewHolder) VideoReviewViewHolder.create(viewGroup);
  }

  @Override public void onBindViewHolder(VideoReviewViewHolder videoReviewViewHolder, int i) {
    bindPreviewItem(videoReviewViewHolder, i);
  }

  @Override public int getItemCount() {
    return items.size() > 8 ? 8 : items.size();
  }

  public void bindPreviewItem(VideoReviewViewHolder holder, int position) {
    // True only for the last shown position: with twelve items the count is eight and position 7
    // gets it, while with three items position 2 does.
    boolean hasReviewLink = position == getItemCount() - 1;
    ((VideoReviewViewHolder)holder).bind(items.get(position), hasReviewLink, position);
  }

  /**
   * Replaces the current items with the given references and redraws all rows.
   */
  public void setItems(ArrayList<PrdAs> items) {
    if (this.items != null && this.items.size() > 0) {
      this.items.clear();
    }
    this.items.addAll(items);
    notifyDataSetChanged();
  }
}
