/*
 * Shows the empty-list row and sets its top divider's visibility from NoListItem.topDivider. For
 * any other item type, the divider keeps its current visibility.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.model.NoListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class NoItemViewHolder<T extends HomeInfo> extends CornerViewHolder<T> {
  @BindView(R.id.top_divider)
  View topDivider;

  public NoItemViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bindItem(T data, CornerItem item) {
    if (item instanceof NoListItem) {
      topDivider.setVisibility(((NoListItem) item).topDivider ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Inflates listitem_empty_listitem without attaching it to the parent, because RecyclerView
   * attaches the view itself.
   */
  public static NoItemViewHolder create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_empty_listitem, parent, false);
    return new NoItemViewHolder<>(view);
  }
}
