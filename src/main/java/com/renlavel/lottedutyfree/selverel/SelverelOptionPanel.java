/*
 * Wires a panel view to its product list. The constructor finds the handle and the list, adds a
 * divider, and routes handle clicks and list item clicks. setProducts must run before any item
 * click, because onItemSelected reads from the adapter it creates, and each call replaces that
 * adapter. Showing and hiding only change panelView's visibility, and only hide notifies a
 * listener.
 */
package com.renlavel.lottedutyfree.selverel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.selverel.model.SelverelProduct;
import com.renlavel.lottedutyfree.util.RecyclerViewUtils;

import java.util.List;

/**
 * Panel listing the Selverel products to choose from. It toggles panelView's visibility and passes
 * selections and hides to the listeners.
 */
public class SelverelOptionPanel {
    private View handleView;
    private PanelHideListener hideListener;
    private SelverelProductAdapter adapter;
    private RecyclerView optionList;
    private View panelView;
    private ProductSelectListener selectListener;

    interface PanelHideListener {
        void onHide();
    }

    interface ProductSelectListener {
        void onProductSelected(SelverelProduct product);
    }

    public SelverelOptionPanel(View panelView) {
        this.panelView = panelView;
        handleView = panelView.findViewById(R.id.handle);
        optionList = panelView.findViewById(R.id.option_list);

        DividerItemDecoration optionDivider = new DividerItemDecoration(panelView.getContext(), RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(panelView.getContext(), R.drawable.divider_v_1dp_0dffffff);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (divider != null) optionDivider.setDrawable(divider);
        optionList.addItemDecoration(optionDivider);

        handleView.setOnClickListener(v -> {
            if (handleView.getVisibility() == View.VISIBLE) {
                hide();
            }
            else {
                show();
            }
        });

        // Clicks arrive as positions, which onItemSelected maps to products through the current
        // adapter.
        RecyclerViewUtils.addTo(optionList)
                .setOnItemClickListener((recyclerView, position, v) -> onItemSelected(position));
    }

    public void hide() {
        panelView.setVisibility(View.GONE);
        // The listener is told on every hide call, even when the panel was already gone.
        if (hideListener != null) hideListener.onHide();
    }

    protected void onItemSelected(int position) {
        // Without a select listener, the click is ignored.
        if (selectListener != null) selectListener.onProductSelected(adapter.getProduct(position));
    }

    public void setProducts(GlideRequests glideRequests, String productNo, List<SelverelProduct> products) {
        // productNo goes to the adapter, which passes it to each row's bind call.
        adapter = new SelverelProductAdapter(glideRequests, productNo, products);
        optionList.setAdapter(adapter);
    }

    public void setSelectListener(ProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setHideListener(PanelHideListener hideListener) {
        this.hideListener = hideListener;
    }

    public void show() {
        panelView.setVisibility(View.VISIBLE);
    }
}
