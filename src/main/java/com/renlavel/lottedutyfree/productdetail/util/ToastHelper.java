/*
 * Shows short toasts with a custom layout and keeps the latest one in the static lastToast, so
 * each new show first cancels a previous toast that is still visible instead of queuing behind it.
 * The two message helpers format string resources and route through show.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.lottedutyfree.R;

public class ToastHelper {

    static Toast lastToast;

    public static void cancelPrevious() {
        if (lastToast != null && lastToast.getView().getWindowVisibility() == View.VISIBLE) {
            lastToast.cancel();
        }
    }

    public static Toast show(Context context, CharSequence message) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_layout,null);

        ((TextView) layout.findViewById(R.id.toast_message)).setText(message);

        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Must run before lastToast is reassigned, or it would check the new, not yet shown toast
        // and leave the old one on screen.
        cancelPrevious();
        lastToast = toast;
        toast.show();
        return toast;
    }

    public static void showExcludeOptionMessage(Context context, int selectCount) {
        // A positive count picks the message formatted with the count, so 3 fills the placeholder
        // with 3. Zero or less uses the message without a count.
        if (selectCount > 0) {
            ToastHelper.show(context, context.getString(R.string.product_detail_exclude_option_message, selectCount));
        } else {
            ToastHelper.show(context, context.getString(R.string.product_detail_non_exclude_option_message));
        }
    }

    public static void showMinimumQuantityMessage(Context context, int limit) {
        ToastHelper.show(context, context.getString(R.string.product_detail_minimum_quantity_message, limit));
    }
}
