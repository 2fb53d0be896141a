package com.renlavel.lottedutyfree.corner.common.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;
import com.renlavel.lottedutyfree.glide.ImageLoader;

public class CategoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CategoryItem item;
    private ImageLoader manager;

    public CategoryItemAdapter(ImageLoader manager) {
        this.manager = manager;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        int realIndex = position % item.categories.size();
        Category category = item.categories.get(realIndex);
        CategoryImageUrl categoryImageUrl = item.imageUrls.get(realIndex);
        boolean isSelected = realIndex == item.currentIndex;
        categoryViewHolder.bind(manager, isSelected, category.getDisplayName(), categoryImageUrl.on, categoryImageUrl.off);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return CategoryViewHolder.create(viewGroup);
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
