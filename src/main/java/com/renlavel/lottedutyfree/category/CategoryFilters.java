package com.renlavel.lottedutyfree.category;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.category.model.CategoryImage;
import com.renlavel.lottedutyfree.category.model.ContentImage;
import com.renlavel.lottedutyfree.category.model.ContentItem;
import com.renlavel.lottedutyfree.category.model.DisplayGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters of the category screen's display lists, over the category.model response types (the
 * same checks ListDataValidator makes over the DispConr* copies): an image is complete when both
 * its path and its file name are set; a brand group is shown when its brand content (02) or its
 * image content (07) is complete.
 */
public final class CategoryFilters {

    // 브랜드 붙임
    private static final String CONTENT_TYPE_BRAND = "02";
    // 이미지 붙임
    private static final String CONTENT_TYPE_IMAGE = "07";

    private CategoryFilters() {
    }

    /**
     * A copy of list holding the items filter keeps, in their order. A null list gives an empty
     * list.
     */
    @NonNull
    public static <T> List<T> filterList(@Nullable List<T> list, @NonNull ListDataValidator.DataValidator<T> filter) {
        List<T> result = new ArrayList<>();
        if (list == null) return result;
        for (T item : list) {
            if (filter.validate(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static final ListDataValidator.DataValidator<ContentImage> completeItemFilter = new ListDataValidator.DataValidator<ContentImage>() {
        @Override
        public boolean validate(@Nullable ContentImage item) {
            return item != null && !TextUtils.isEmpty(item.contentImagePath) && !TextUtils.isEmpty(item.contentImageFileName);
        }
    };

    public static final ListDataValidator.DataValidator<DisplayGroup> brandOrStoreFilter = new ListDataValidator.DataValidator<DisplayGroup>() {
        @Override
        public boolean validate(@Nullable DisplayGroup group) {
            if (group == null) return false;
            return isCompleteContent(findByContentType(group.contentList, CONTENT_TYPE_BRAND))
                    || isCompleteContent(findByContentType(group.contentList, CONTENT_TYPE_IMAGE));
        }
    };

    /** The first content of the type (ignoring case), or null. */
    @Nullable
    private static ContentItem findByContentType(@Nullable List<ContentItem> contents, @NonNull String contentType) {
        if (contents == null) return null;
        for (ContentItem content : contents) {
            if (content != null && contentType.equalsIgnoreCase(content.contentType)) {
                return content;
            }
        }
        return null;
    }

    /**
     * Content needs a non-empty image list first; brand content then needs its first brand's image
     * (path and file name), image content its first image complete. Other types fail.
     */
    private static boolean isCompleteContent(@Nullable ContentItem content) {
        if (content == null || content.imageList == null || content.imageList.isEmpty()) return false;
        if (CONTENT_TYPE_BRAND.equalsIgnoreCase(content.contentType)) {
            if (content.brandList == null || content.brandList.isEmpty()) return false;
            CategoryImage image = content.brandList.get(0).brandImage;
            return image != null && !TextUtils.isEmpty(image.imagePath) && !TextUtils.isEmpty(image.systemFileName);
        } else if (CONTENT_TYPE_IMAGE.equalsIgnoreCase(content.contentType)) {
            return completeItemFilter.validate(content.imageList.get(0));
        }
        return false;
    }
}
