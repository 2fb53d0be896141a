/*
 * Shows a single-choice airport picker and reports a changed choice through an optional
 * DepartPlaceListener. Each show() call rebuilds the choices from the airport list with a null
 * entry first that stands for no airport, marks the current selection, and dismisses after any
 * tap. A tap made while no callback is set is not reported.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.beforeshop.model.DepartPlace;

import java.util.ArrayList;

public class DepartPlaceSelectDialog {

    private Context context;
    private String emptyAirportLabel = "";
    private ArrayList<DepartPlace> airports;
    private DepartPlace selectedAirport;
    private DepartPlaceListener callback;

    public DepartPlaceSelectDialog(Context context, ArrayList<DepartPlace> airports, DepartPlace selectedAirport) {
        this.context = context;
        this.airports = airports;
        this.selectedAirport = selectedAirport;
        // Label for the null entry, shown as its row text and passed to the listener as the
        // display text when that entry is chosen.
        this.emptyAirportLabel = context.getString(R.string.select_an_airport_of_your_departure);
    }

    public interface DepartPlaceListener {
        void onSelectDepartPlace(String departPlace, DepartPlace airport);
    }

    public void setCallback(DepartPlaceListener callback) {
        this.callback = callback;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        ArrayList<DepartPlace> options = new ArrayList<>();
        // Index 0 is the no-airport choice, so airport i of the given list sits at index i + 1;
        // airports must be non-null for addAll.
        options.add(null);
        options.addAll(airports);

        String[] airportNames = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            DepartPlace airport = options.get(i);
            if (airport != null) {
                airportNames[i] = options.get(i).dprtArptNm;
            } else {
                airportNames[i] = emptyAirportLabel;
            }
        }

        int selectedIndex = 0;
        // indexOf uses equals; a null selectedAirport matches the null entry and gives 0, and an
        // airport not in the list also stays at 0. Example: airports [A, B] with B selected gives
        // options [null, A, B] and index 2.
        if (options.contains(selectedAirport)) {
            selectedIndex = options.indexOf(selectedAirport);
        }

        final int finalSelectedIndex = selectedIndex;
        builder.setSingleChoiceItems(airportNames, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping the already selected row only dismisses; any other row reports either
                // the airport's name and object or the empty label with null.
                if (which != finalSelectedIndex) {
                    DepartPlace airport = options.get(which);
                    if (airport != null) {
                        notifyDepartPlaceSelected(airport.dprtArptNm, airport);
                    } else {
                        notifyDepartPlaceSelected(emptyAirportLabel, null);
                    }
                }
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void notifyDepartPlaceSelected(String displayText, DepartPlace airport) {
        if (callback != null) {
            callback.onSelectDepartPlace(displayText, airport);
        }
    }
}
