/*
 * Base row holder for the detail-search filter lists. The constructor binds the subclass's
 * annotated views and reads an exchange rate from the shared home-info instance. The adapter
 * supplies the filter listener, the keyboard listener and an outer position through setters,
 * separately from bind.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.search.detailsearch.callback.FilterChangeListener;
import com.renlavel.lottedutyfree.search.detailsearch.callback.KeyboardListener;

import java.math.BigDecimal;

public abstract class BaseBindableViewHolder<T> extends RecyclerView.ViewHolder {


    private HomeInfoManager session;
    protected BigDecimal exchangeRate;
    public boolean checkable;
    public boolean trackable;

    protected FilterChangeListener checkListener;

    protected KeyboardListener watcher;
    /**
     * Outer position set by setPosition; subclasses send it to the filter listener together with
     * the row position passed to bind.
     */
    protected int position;

    public BaseBindableViewHolder(View itemView) {
        super(itemView);

        // Binding in the base constructor fills the subclass's annotated view fields before its
        // own constructor body runs, so bind can use them.
        ButterKnife.bind(this, itemView);
        session = HomeInfoManager.getInstance();
        loadExchangeRate();
    }

    private void loadExchangeRate() {
        try {
            // A null link in this chain, or any other exception, sets the rate to zero instead of
            // failing construction; the rate is read once per holder, not on each bind.
            exchangeRate = session.getHomeInfo().exchrtRate.getCrcAmt();
        } catch (Exception e) {
            exchangeRate = BigDecimal.valueOf(0);
        }
    }

    public void setWatcher(KeyboardListener watcher) {
        this.watcher = watcher;
    }

    /**
     * Implementations fill the row from item; the boolean gives the row's starting checked state.
     */
    public abstract void bind(T item, int position, boolean isSave);

    public void setCheckListener(FilterChangeListener listener) {
        this.checkListener = listener;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }

}
