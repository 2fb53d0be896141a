/*
 * Base class for product rows in the detail search list. The constructor binds the subclass's
 * annotated views with ButterKnife, then caches an exchange rate from the shared HomeInfoHolder
 * singleton. Subclasses fill the row in bindView and can read the cached rate, the listeners and
 * the view type. Those listeners and the view type are injected through setters after
 * construction.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.home.HomeInfoHolder;
import com.renlavel.lottedutyfree.search.detailsearch.event.ContentsSelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.listener.KeyboardListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;

import java.math.BigDecimal;

public abstract class DetailProductViewHolder<T> extends RecyclerView.ViewHolder implements DetailViewTypeData {

    /**
     * Both listeners stay null until their setters are called, so subclasses must cope with a
     * holder that has no listener attached.
     */
    protected ContentsSelectedListener selectedListener;
    protected KeyboardListener alertEventListener;
    protected BigDecimal exchangeRate;
    private HomeInfoHolder homeInfoManager;

    public boolean isMultiChecked;
    public boolean isLoaded;

    /**
     * Defaults to 0 until setViewType is called.
     */
    protected int viewType;

    public DetailProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        homeInfoManager = HomeInfoHolder.getInstance();
        // The rate is read only here, so a holder that RecyclerView reuses keeps the rate from the
        // moment it was created.
        loadExchangeRate();
    }

    public abstract void bindView(T item, int position, boolean checked);

    // Falls back to zero when the home info or its exchange rate is unavailable
    private void loadExchangeRate() {
        try{
            exchangeRate = homeInfoManager.getHomeInfo().exchrtRate.getCrcAmt();
        } catch (Exception e) {
            exchangeRate = BigDecimal.valueOf(0L);
        }
    }

    public void setAlertEventListener(KeyboardListener eventListener) {
        this.alertEventListener = eventListener;
    }

    public void setSelectedListener(ContentsSelectedListener selectedListener){
        this.selectedListener = selectedListener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
