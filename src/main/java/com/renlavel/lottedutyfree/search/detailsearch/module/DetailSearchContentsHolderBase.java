/*
 * Abstract RecyclerView view holder for detail-search content rows. On construction it binds the
 * annotated views with ButterKnife and reads the current exchange rate once from the shared
 * HomeInfoManager. Callers set the listeners and view type through the setters, and subclasses
 * render each row in bindView.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.search.detailsearch.event.ContentsSelectedListener;
import com.renlavel.lottedutyfree.search.detailsearch.event.DetailViewTypeData;
import com.renlavel.lottedutyfree.search.detailsearch.event.PriceInputKeyboardListener;

import java.math.BigDecimal;

public abstract class DetailSearchContentsHolderBase<T> extends RecyclerView.ViewHolder implements DetailViewTypeData {

    private final String TAG = DetailSearchContentsHolderBase.class.getSimpleName();
    public boolean isLoaded;
    public boolean isMultiChecked;
    protected ContentsSelectedListener selectedListener;
    protected PriceInputKeyboardListener alertEventListener;
    protected int viewType;
    protected BigDecimal exchrtRate;
    private HomeInfoManager manager;

    public DetailSearchContentsHolderBase(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        manager = HomeInfoManager.getInstance();

        // The rate is read only here, so a holder keeps the value it had when created even if the
        // home info changes later.
        checkExchrtRate();
    }

    public void setSelectedListener(ContentsSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setAlertEventListener(PriceInputKeyboardListener alertEventListener) {
        this.alertEventListener = alertEventListener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * 현재 환율
     */
    private void checkExchrtRate() {
        // Any exception along the lookup chain, including a null at any step, is caught and the
        // rate becomes zero, so subclasses always get a non-null BigDecimal.
        try {
            exchrtRate = manager.getHomeInfo().exchrtRate.getCrcAmt();
        }catch (Exception ex){
            exchrtRate = BigDecimal.valueOf(0);
        }
    }

    /**
     * isChecked gives the row's selection state so subclasses can draw it alongside the item at
     * that position.
     */
    public abstract void bindView(T item, int position, boolean isChecked);
}
