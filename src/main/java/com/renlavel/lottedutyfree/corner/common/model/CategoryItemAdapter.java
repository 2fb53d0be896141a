/*
 * Shows a CategoryItem's categories in a RecyclerView as a repeating strip: each adapter position
 * is folded back onto the category list. Each row gets the category's name, its on and off image
 * URLs, and whether it is the current index.
 */
package com.renlavel.lottedutyfree.corner.common.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryItemViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;

public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CategoryItem item;
    private GlideRequests manager;

    public CategoryItemAdapter(GlideRequests manager) {
        this.manager = manager;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryItemViewHolder categoryViewHolder = (CategoryItemViewHolder) holder;
        // Wraps the position onto the list. For example, with 5 categories, position 12 maps to
        // index 2. setData must have been called with a non-empty list first, or this fails.
        int realIndex = position % item.categories.size();
        Category category = item.categories.get(realIndex);
        // imageUrls is read at the same index, so it needs at least as many entries as categories.
        CategoryImageUrl categoryImageUrl = item.imageUrls.get(realIndex);
        boolean isSelected = realIndex == item.currentIndex;
        categoryViewHolder.bindView(manager, isSelected, category.getDisplayName(), categoryImageUrl.on, categoryImageUrl.off);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return CategoryItemViewHolder.newInstance(viewGroup);
    }

    // A very large count lets the categories scroll endlessly.
    @Override
    public int getItemCount() {
        return 200000000;
    }

    public void setData(CategoryItem item) {
        this.item = item;
    }
}
