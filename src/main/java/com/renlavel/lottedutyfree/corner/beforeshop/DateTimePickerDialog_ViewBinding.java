/*
 * Connects the dialog's views and click handlers for ButterKnife. The constructor fills datePicker
 * and timePicker and attaches debounced click listeners that call the dialog's cancel and confirm
 * handlers. It keeps the two button views so unbind can detach those listeners. unbind clears the
 * fields and listeners and can run only once; a second call throws IllegalStateException.
 */
package com.renlavel.lottedutyfree.corner.beforeshop;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class DateTimePickerDialog_ViewBinding implements Unbinder {
    private DateTimePickerDialog target;

    private View cancelButton;
    private View confirmButton;

    public DateTimePickerDialog_ViewBinding(final DateTimePickerDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing from the inflated layout, naming the
        // field or method in the message.
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
        target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
        cancelButton = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DateTimePickerDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.datePicker = null;
        target.timePicker = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
