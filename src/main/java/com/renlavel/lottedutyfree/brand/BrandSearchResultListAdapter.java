/*
 * Lists brand result rows, each in the brand search result item layout showing its position and
 * brand name. setData copies the given list into rows and tells the list to redraw. Views are
 * recycled with a ResultViewHolder kept in each view's tag.
 */
package com.renlavel.lottedutyfree.brand;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.brand.model.Row;

import java.util.ArrayList;
import java.util.List;

class BrandSearchResultListAdapter extends BaseAdapter {

    ArrayList<Row> rows;

    public BrandSearchResultListAdapter() {
        rows = new ArrayList<>();
    }

    public BrandSearchResultListAdapter(List<Row> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        rows = new ArrayList<>(list);
    }

    public void setData(List<Row> list) {
        rows.clear();
        rows.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Row getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row returns id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = convertView;
        // A holder is made only for a new view; recycled views reuse the one in their tag.
        if (root == null) {
            root = inflater.inflate(R.layout.brand_search_result_item, parent, false);
            root.setTag(new ResultViewHolder(root));
        }

        ResultViewHolder holder = (ResultViewHolder) root.getTag();
        holder.bind(position, getItem(position));

        return root;
    }

    class ResultViewHolder {
        final String TAG = "ResultViewHolder";
        TextView result;

        public ResultViewHolder(@NonNull View itemView) {
            this.result = itemView.findViewById(R.id.brand_search_result_title);
        }

        public void bind(int position, Row data) {
            this.result.setText(position + ":" + data.bRNDNM);
        }
    }

}
