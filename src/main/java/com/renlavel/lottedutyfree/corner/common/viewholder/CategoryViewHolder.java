/*
 * Binds a CategoryItem to a horizontal RecyclerView whose positions map to categories by position
 * modulo the category count. When an item first binds, the holder builds a fresh adapter and
 * scrolls so that a position at a multiple of the count sits in the middle of the screen. A tap
 * stores the index and the raw position back into the item, posts the selection and smooth-scrolls
 * the tapped cell to the center. The item keeps this state across rebinds, so a holder that gets
 * an already-shown item scrolls back to its stored position.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CategoryItem;
import com.renlavel.lottedutyfree.corner.common.model.CategoryItemAdapter;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.hotsale.event.HotSaleCategoryEvent;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.util.ItemClickSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Horizontal category carousel row. It keeps the selected cell centered and posts a
 * HotSaleCategoryEvent (the best corner subclasses post their own) when a category is tapped.
 */
public class CategoryViewHolder<T extends HomeInfo> extends CornerViewHolder<T> implements ItemClickSupport.OnItemClickListener{
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  CategoryItem item;
  CategoryItemAdapter adapter;
  LinearLayoutManager layoutManager;
  /**
   * Left offset that centers a category cell: half the screen width minus half the cell width. A
   * 1080 px screen with a 200 px cell gives 540 - 100 = 440.
   */
  public int centerOffset;

  public CategoryViewHolder(View itemView) {
    super(itemView);
    layoutManager = new LinearLayoutManager(this.itemView.getContext(), RecyclerView.HORIZONTAL, false);
    centerOffset = 0;
    recyclerView.setLayoutManager(layoutManager);
    // With no item animator, the range updates on a tap redraw at once, with no change animation.
    recyclerView.setItemAnimator(null);
    ItemClickSupport.from(recyclerView).setOnItemClickListener(this);

    // The offset is measured from the display width, so centering assumes the carousel spans the
    // full screen.
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(metrics);
    float halfWidth = metrics.widthPixels / 2.0F;
    float halfCircleWidth = itemView.getResources().getDimensionPixelSize(R.dimen.circle_category_width) / 2.0F;
    centerOffset = Math.round(halfWidth - halfCircleWidth);
  }

  /**
   * Inflates listitem_hotsale_category without attaching it to the parent; the constructor then
   * sets up the carousel.
   */
  public static <T extends HomeInfo> CategoryViewHolder<T> create(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hotsale_category, parent, false);
    return new CategoryViewHolder<>(view);
  }

  @Override
  public void bindItem(T info, CornerItem cornerItem) {
    CategoryItem previous = this.item;
    this.item = (CategoryItem) cornerItem;
    // Stores the display image base URL in the inherited tag field.
    this.tag = info.getDispImgBaseUrl();

    // The adapter is built when this holder takes an item. Later binds of the same item leave the
    // scroll position alone.
    if (item.initial || adapter == null || previous != item) {
      adapter = new CategoryItemAdapter(glideManager);
      recyclerView.setAdapter(adapter);
      adapter.setData(item);
      int count = item.categories.size();
      if (!item.initial) {
        // Keeps the position the item already holds.
      } else if (count > 0) {
        // Starts in the middle of the adapter on a multiple of the count, so the centered cell is
        // category 0. With 1000 positions and 7 categories: 1000 / 7 = 142, 142 / 2 = 71, 71 * 7 =
        // 497, and 497 % 7 = 0.
        item.adapterPosition = (adapter.getItemCount() / count / 2) * count;
      } else {
        // With no categories, falls back to the plain midpoint.
        item.adapterPosition = adapter.getItemCount() / 2;
      }
      adapter.notifyDataSetChanged();
      // Places the stored position's left edge at centerOffset, so that cell sits centered.
      layoutManager.scrollToPositionWithOffset(item.adapterPosition, centerOffset);
      // Cleared so that later binds of this same item skip the rebuild.
      item.initial = false;
    }
  }

  /**
   * Hook for subclasses; this version posts a HotSaleCategoryEvent that carries only the category.
   */
  protected void postCategorySelected(int position, Category model) {
    EventBus.getDefault().post(new HotSaleCategoryEvent(model));
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View v) {
    // Reduces the raw adapter position to a category index; for example, position 499 with 7
    // categories gives index 2.
    int index = position % item.categories.size();
    Category model = item.categories.get(index);
    item.currentIndex = index;
    // The raw position is kept as well, so rebinds and the scroll below use the tapped cell.
    item.adapterPosition = position;
    // Rebinds 20 positions, starting ten before the tap, so the cells around it redraw.
    adapter.notifyItemRangeChanged(position - 10, 20);
    postCategorySelected(index, model);
    // Scrolls by the tapped cell's distance from the centered spot, with FastOutSlowInInterpolator as the interpolator.
    recyclerView.smoothScrollBy((int) (layoutManager.findViewByPosition(item.adapterPosition).getX() - (float) centerOffset), 0, new FastOutSlowInInterpolator());
  }
}
