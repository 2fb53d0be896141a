/*
 * Shows a single-choice dialog of departure airports and reports a changed choice through a
 * callback. The list gets an extra leading entry for no selection, labelled with a localized
 * prompt. The current selection is preselected. setCallback must be called before a choice is
 * made, or the choice is silently dropped.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

import java.util.ArrayList;

public class DepartPlaceDialogController {
    private OnSelelctDepartPlaceCallback callback;
    public void setCallback(OnSelelctDepartPlaceCallback callback) {
        this.callback = callback;
    }

    private Context context;
    private ArrayList<DepartPlace> departPlaceList;
    private DepartPlace selected;
    private String defaultMessasge = "";
    public DepartPlaceDialogController(Context context, ArrayList<DepartPlace> departPlaceList, DepartPlace selected){
        this.context = context;
        this.departPlaceList = departPlaceList;
        this.selected = selected;
        // Resolved once here, this text labels the leading entry and is passed as the message when
        // the selection is cleared.
        defaultMessasge = context.getString(R.string.select_an_airport_of_your_departure);
    }

    public void show(){

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(context);

        // the first entry (null) stands for "no departure airport selected"
        final ArrayList<DepartPlace> list = new ArrayList<>();
        list.add(null);
        list.addAll(this.departPlaceList);

        // Labels parallel the list: index 0 holds the prompt, and index i+1 holds the name of
        // departPlaceList entry i.
        String[] dialogList = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {

            if(list.get(i) != null){
                dialogList[i] = list.get(i).dprtArptNm;
            }
            else{
                dialogList[i] = defaultMessasge;
            }

        }


        // For the list [null, A, B] with selected B, the index is 2. A null selected matches the
        // leading null, so the dialog opens on 0.
        int selectedQtn = 0;
        if(list.contains(selected)){
            selectedQtn = list.indexOf(selected);
        }

        final int selectedIndex = selectedQtn;

        dlgBuilder.setSingleChoiceItems(dialogList, selectedQtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the already-preselected row only dismisses. For example, with 2
                // preselected, tapping 0 reports the prompt text and null.
                if(which != selectedIndex){
                    DepartPlace departPlace = list.get(which);
                    if(departPlace != null){
                        onSelectDepartPlace(departPlace.dprtArptNm, departPlace);
                    }
                    else{
                        onSelectDepartPlace(defaultMessasge, null);
                    }

                }
                dialog.dismiss();
            }
        });

        dlgBuilder.create().show();
    }
    private void onSelectDepartPlace(String departPlaceNm, DepartPlace departPlace){
        if(this.callback != null){
            this.callback.onSelectDepartPlace(departPlaceNm, departPlace);
        }
    }
    public interface OnSelelctDepartPlaceCallback{
        void onSelectDepartPlace(String message, DepartPlace departPlace);
    }
}
