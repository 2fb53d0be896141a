/*
 * Feeds a list of media directories to a spinner, showing each directory's name in a single text
 * row. The same row layout serves both the closed spinner and its dropdown. Rows are recycled
 * through a view holder kept in the view's tag, so findViewById runs only when a new row is
 * inflated.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.file.loader.Directory;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the list it is given, keeping that same list
     * rather than a copy.
     */
    private List<Directory<MediaFile>> directoryArrayList = new ArrayList<>();
    private TextView mTextTitle;
    public SpinnerAdapter(Context context,List<Directory<MediaFile>> itemlist) {
        mContext = context;
        directoryArrayList = itemlist;
    }

    @Override
    public int getCount() {
        return directoryArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return directoryArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays tied to the same directory while the
        // list order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A fresh row is inflated and its holder stored in the tag. A recycled row brings its
        // holder back through getTag, so the cast relies on every row having first come through
        // this branch.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.triptalk_spinner_item, parent, false);

            viewHolder.textTitle = convertView.findViewById(R.id.text_itme_title);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textTitle.setText(directoryArrayList.get(position).getName());
        return convertView;
    }

    //this is what is shown in the dropdown list after drop down is selected.

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    private static class ViewHolder {
        TextView textTitle;
    }
}
