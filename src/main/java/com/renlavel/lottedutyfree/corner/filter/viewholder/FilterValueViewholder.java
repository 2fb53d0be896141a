/*
 * Shows one option row as its label plus a check icon that is visible only while the option is
 * selected.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.filter.model.FilterRow;
import com.renlavel.lottedutyfree.corner.filter.model.OptionRow;

public class FilterValueViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.list_item)
    TextView title;
    @BindView(R.id.icon_check)
    ImageView check;
    @BindView(R.id.middle_bar)
    View middleBar;

    public FilterValueViewholder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static FilterValueViewholder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_detail_search_listitem_single_line, parent, false);
        return new FilterValueViewholder(v);
    }

    public void bind(FilterRow filterRow) {
        title.setText(filterRow.label);

        // The cast means only OptionRow rows may be bound here; the adapter routes view type 1 and
        // any unknown type to this holder.
        OptionRow row = (OptionRow) filterRow;
        // The icon is set in both branches, so a reused holder always matches the current option's
        // flag.
        if (row.option.selected) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
    }

}
