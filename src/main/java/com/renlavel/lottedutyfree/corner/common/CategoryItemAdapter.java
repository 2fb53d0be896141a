/*
 * Supplies a RecyclerView with category views that repeat in an endless loop. The reported item
 * count is a fixed, very large number, and each position is folded back onto the category list
 * with a modulo. setData must receive a CategoryItem before any bind. Its categories and imageUrls
 * lists must line up index by index. The Glide requests object given at construction is passed to
 * every holder for image loading.
 */
package com.renlavel.lottedutyfree.corner.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.common.model.CategoryImageUrl;
import com.renlavel.lottedutyfree.corner.common.model.CategoryItem;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryItemViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GlideRequests manager;
    private CategoryItem item;

    public CategoryItemAdapter(GlideRequests manager) {
        this.manager = manager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CategoryItemViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder categoryHolder = (CategoryItemViewHolder) holder;

        // This maps the position into the category list. With 5 categories, position 12 becomes
        // index 2. An empty list makes the modulo divide by zero and throw ArithmeticException.
        int realPosition = position % item.categories.size();

        Category category = item.categories.get(realPosition);
        CategoryImageUrl imageUrl = item.imageUrls.get(realPosition);

        // The holder is marked selected when the folded index equals currentIndex, so every repeat
        // of that category in the loop shows as selected.
        categoryHolder.bindView(manager, (realPosition == item.currentIndex), category.getDisplayName(), imageUrl.on, imageUrl.off);
    }

    // large count so the category list scrolls as an endless loop
    @Override
    public int getItemCount() {
        return 200000000;
    }

    public void setData(CategoryItem item) {
        this.item = item;
    }
}
