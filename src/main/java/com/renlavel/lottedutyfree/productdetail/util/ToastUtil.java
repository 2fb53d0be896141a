/*
 * Shows short custom-layout toast messages for the product detail screen and keeps at most one on
 * screen. Each call to show builds a toast from the toast layout, cancels the stored toast if it
 * is visible, then stores and shows the new one. The two message helpers only pick and format a
 * string resource and pass it to show.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavel.lottedutyfree.R;

import javax.annotation.Nonnull;

public class ToastUtil {
    /**
     * Last toast passed to show, shared by all callers and replaced on every call.
     */
    static Toast currentToast;

    public static Toast show(@NonNull Context context, @NonNull CharSequence message) {
        Toast toast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = ((TextView) view.findViewById(R.id.toast_message));
        textView.setText(message);

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        cancelCurrentToast();
        currentToast = toast;
        toast.show();
        return toast;
    }

    public static void cancelCurrentToast() {
        if (currentToast != null) {
            // Cancels only when the old toast's window is visible, so a toast that is already
            // hidden is left alone.
            if (currentToast.getView().getWindowVisibility() == View.VISIBLE) {
                currentToast.cancel();
            }
        }
    }

    public static void showExcludeOption(@NonNull Context context, int count) {
        // Any count of 0 or less picks the message with no number; for example, a count of 3 is
        // formatted into the exclude-option string.
        if (count > 0) {
            show(context, context.getString(R.string.product_detail_exclude_option_message, count));
        } else {
            show(context, context.getString(R.string.product_detail_non_exclude_option_message));
        }
    }

    public static void showMinimumQuantity(@Nonnull Context context, int cannotBuyPrdCnt) {
        show(context, context.getString(R.string.product_detail_minimum_quantity_message, cannotBuyPrdCnt));
    }
}
