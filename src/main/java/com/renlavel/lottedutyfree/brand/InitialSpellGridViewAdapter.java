/*
 * Supplies the cells of an initial-sound grid, one text cell per InitialSound showing its
 * comCdTrns. The width and padding of the first inflated cell are saved in fields and restored for
 * every cell except the last. The last cell takes content width and the padding given to
 * setEtcPaddingSize. Restoring is needed because GridView reuses views, so a former last cell can
 * come back at another position.
 */
package com.renlavel.lottedutyfree.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.InitialSound;

import java.util.ArrayList;
import java.util.List;

public class InitialSpellGridViewAdapter extends BaseAdapter {

    private final String TAG = InitialSpellGridViewAdapter.class.getSimpleName();
    private List<InitialSound> dataSet = new ArrayList<>(50);
    private int padding;
    private int itemWidth;
    private int itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom;

    public InitialSpellGridViewAdapter() {
        this.dataSet = new ArrayList<>(50);
    }

    /**
     * A non-null list is added after the items already held; null replaces the data with an empty
     * list. Either way the grid is told to redraw.
     */
    public void setDataSet(List<InitialSound> list) {
        if (list != null) {
            this.dataSet.addAll(list);
        } else {
            this.dataSet = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataSet != null) {
            return dataSet.size();
        }
        return 0;
    }

    @Override
    public InitialSound getItem(int position) {
        // Returns null when there is no data; callers check for null before using the item.
        if (dataSet != null && dataSet.size() > 0) {
            if (dataSet.size() >= position) {
                return dataSet.get(position);
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    public void setEtcPaddingSize(int padding) {
        this.padding = padding;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = convertView;
        if (root == null) {
            root = inflater.inflate(R.layout.brand_search_initial_sound_item, parent, false);
            // Captured only when a view is inflated, from the layout's own values, before any cell
            // is changed.
            itemWidth = root.getLayoutParams().width;
            itemPaddingLeft = root.getPaddingLeft();
            itemPaddingTop = root.getPaddingTop();
            itemPaddingRight = root.getPaddingRight();
            itemPaddingBottom = root.getPaddingBottom();
        }

        // the last cell is sized to its content with extra side padding
        if (position == this.dataSet.size() - 1) {
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) root.getLayoutParams();
            params.width = AbsListView.LayoutParams.WRAP_CONTENT;
            root.setPadding(padding, 0, padding, 0);
            root.setLayoutParams(params);
        } else {
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) root.getLayoutParams();
            params.width = itemWidth;
            root.setPadding(itemPaddingLeft, itemPaddingTop, itemPaddingRight, itemPaddingBottom);
            root.setLayoutParams(params);
        }

        TextView textBtn = (TextView) root;
        // A cell without an item keeps whatever text it had.
        if (getItem(position) != null) {
            textBtn.setText(getItem(position).comCdTrns);
        }

        return root;
    }
}
