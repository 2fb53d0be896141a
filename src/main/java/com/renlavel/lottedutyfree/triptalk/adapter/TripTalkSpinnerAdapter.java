/*
 * Supplies a spinner's rows from a list of media directories, showing each directory's name in an
 * inflated text row, and the drop-down list reuses the same row. Rows are recycled through a
 * holder stored in the view's tag, so getView inflates and looks up the title only when no
 * recycled view is passed in.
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

public class TripTalkSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<Directory<MediaFile>> items = new ArrayList<Directory<MediaFile>>();

    public TripTalkSpinnerAdapter(Context context, List<Directory<MediaFile>> list) {
        this.context = context;
        // The caller's list is kept by reference and replaces the initial empty list, so a null
        // list would throw on the first getCount call.
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so an id follows its position rather than its
        // directory if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.triptalk_spinner_item, parent, false);
            holder.title = convertView.findViewById(R.id.text_itme_title);

            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder set in the inflate branch, so the title
            // lookup is skipped.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(items.get(position).getName());

        return convertView;
    }

    private static class ViewHolder {
        TextView title;
    }
}
