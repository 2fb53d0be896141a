/*
 * Controls an option sheet view that holds a handle and a divided product list. setProducts builds
 * a fresh ProductAdapter each time. A tapped row is looked up in that adapter and passed to the
 * select listener, and hiding the sheet notifies the hide listener. show and hide only switch the
 * sheet's visibility.
 */
package com.renlavel.lottedutyfree.selverel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.selverel.model.SelverelProduct;
import com.renlavel.lottedutyfree.util.ItemClickSupport;

import java.util.List;

public class SelverelOptionSheet {
    private View sheet;
    private View handle;
    private ProductAdapter adapter;
    private RecyclerView optionList;
    private OnProductSelectListener selectListener;
    private OnHideListener hideListener;

    public SelverelOptionSheet(View sheet) {
        this.sheet = sheet;

        handle = sheet.findViewById(R.id.handle);
        optionList = sheet.findViewById(R.id.option_list);
        DividerItemDecoration decor = new DividerItemDecoration(sheet.getContext(), RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(sheet.getContext(), R.drawable.divider_v_1dp_0dffffff);
        // getDrawable can return null, and in that case the decoration keeps its default divider.
        if (divider != null) {
            decor.setDrawable(divider);
        }
        optionList.addItemDecoration(decor);

        handle.setOnClickListener(v -> {
            // The branch depends on the handle's own visibility, which show and hide do not change
            // because they act on the sheet.
            if (handle.getVisibility() == View.VISIBLE) {
                hide();
            } else {
                show();
            }
        });

        // ItemClickSupport routes row taps by adapter position to onItemClicked.
        ItemClickSupport.from(optionList).setOnItemClickListener((recyclerView, position, v) -> onItemClicked(position));
    }

    public void hide() {
        // GONE removes the sheet from layout. The hide listener runs on every call, even when the
        // sheet is already hidden.
        sheet.setVisibility(View.GONE);
        if (hideListener != null) {
            hideListener.onHide();
        }
    }

    /**
     * setProducts must have run first, since adapter stays null until then.
     */
    protected void onItemClicked(int position) {
        if (selectListener != null) {
            selectListener.onProductSelected(adapter.getProduct(position));
        }
    }

    public void setProducts(ImageRequestManager imageLoader, String optionKey, List<SelverelProduct> products) {
        adapter = new ProductAdapter(imageLoader, optionKey, products);
        optionList.setAdapter(adapter);
    }

    public void setSelectListener(OnProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setHideListener(OnHideListener hideListener) {
        this.hideListener = hideListener;
    }

    public void show() {
        sheet.setVisibility(View.VISIBLE);
    }

    interface OnHideListener {
        void onHide();
    }

    interface OnProductSelectListener {
        void onProductSelected(SelverelProduct product);
    }
}
