/*
 * Builds a single-choice alert dialog that lists departure airports by name, with an extra leading
 * entry, labeled from a string resource, for having no airport. The caller sets a listener and
 * then calls show. Picking a row other than the preselected one reports that airport's name and
 * object, or the empty label and null for the leading entry. Every click closes the dialog.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

import java.util.ArrayList;

public class DepartPlaceDialog {
    private OnDepartPlaceSelectedListener listener;
    private ArrayList<DepartPlace> places;
    private DepartPlace selected;
    private Context context;
    private String emptyLabel = "";

    public DepartPlaceDialog(Context context, ArrayList<DepartPlace> places, DepartPlace current) {
        this.context = context;
        this.places = places;
        this.selected = current;
        emptyLabel = context.getString(R.string.select_an_airport_of_your_departure);
    }

    public void setListener(OnDepartPlaceSelectedListener listener) {
        this.listener = listener;
    }

    private void notifyListener(String placeName, DepartPlace place) {
        if(listener!=null) {
            listener.onDepartPlaceSelected(placeName, place);
        }
    }

    public interface OnDepartPlaceSelectedListener {
        void onDepartPlaceSelected(String placeName, DepartPlace place);
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // the first entry (null) stands for "no airport selected"
        ArrayList<DepartPlace> items =  new ArrayList<>();
        items.add(null);
        items.addAll(places);

        // choices lines up index for index with items, so a clicked position maps straight back to
        // its airport or to the null entry.
        String[] choices = new String[items.size()];
        for(int i=0;i<items.size();i++) {
            if(items.get(i)!=null) {
                choices[i] = items.get(i).dprtArptNm;
            } else {
                choices[i] = emptyLabel;
            }
        }

        // Preselects the current airport's row. When current is null or not in the list, row 0
        // (the empty entry) stays checked. If current equals the second place, the position is 2.
        int initPos = 0;
        if(items.contains(selected)) {
            initPos = items.indexOf(selected);
        }
        int finalInitPos = initPos;

        builder.setSingleChoiceItems(choices, finalInitPos, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking the preselected row again sends nothing, so the listener fires only on
                // an actual change.
                if(which!=finalInitPos) {
                    DepartPlace departPlace = items.get(which);
                    if(departPlace!=null) {
                        notifyListener(departPlace.dprtArptNm, departPlace);
                    } else {
                        notifyListener(emptyLabel, null);
                    }
                }
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
