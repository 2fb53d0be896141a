/*
 * Feeds a GridView with code entries and shows each entry's translated text in a recycled cell.
 * Entries accumulate through addItems. The last cell is drawn at content width with a settable
 * side padding, and every other cell gets back its inflated width and padding.
 */
package com.renlavel.lottedutyfree.brand;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.CommonCode2;

import java.util.ArrayList;
import java.util.List;

/**
 * 검색 가능 자음 리스트 어댑터
 */
public class InitialSoundAdapter extends BaseAdapter {

    private List<CommonCode2> items = new ArrayList<>(50);

    private int padding;
    public InitialSoundAdapter() {
        items = new ArrayList<>(50);
    }

    @Override
    public CommonCode2 getItem(int position) {
        if(items != null && items.size() > 0 && items.size() >= position)
            return items.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        // Every entry reports the same id, 0.
        return 0L;
    }

    /**
     * A non-null list is appended to the current entries; a null list replaces them with an empty
     * list.
     */
    public void addItems(List<CommonCode2> items) {
        if (items != null) {
            this.items.addAll(items);
        } else {
            this.items = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setItemPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.brand_search_initial_sound_item, parent, false);
            // Saves the inflated width and the left, top, right and bottom padding, so a recycled
            // cell can be restored after it served as the last cell.
            convertView.setTag(new int[]{convertView.getLayoutParams().width,
                    convertView.getPaddingLeft(), convertView.getPaddingTop(),
                    convertView.getPaddingRight(), convertView.getPaddingBottom()});
        }

        // The last cell wraps its content, with the padding from setItemPadding on both sides and
        // none at top and bottom.
        if( position == items.size() - 1){
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            params.width = AbsListView.LayoutParams.WRAP_CONTENT; // skip spread
            convertView.setPadding(padding,0,padding,0);
            convertView.setLayoutParams(params);
        } else {
            int[] defaults = (int[]) convertView.getTag();
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            params.width = defaults[0];
            convertView.setPadding(defaults[1], defaults[2], defaults[3], defaults[4]);
            convertView.setLayoutParams(params);
        }

        TextView itemView = (TextView) convertView;
        // A cell whose entry is null keeps whatever text it showed before.
        if(getItem(position) != null) {
            itemView.setText(getItem(position).translatedCode);
        }
        return itemView;
    }
}
