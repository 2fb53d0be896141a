package com.renlavel.lottedutyfree.tablet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;

/**
 * Tells that a newer app version is out. Confirm opens the app's store page and then tells the
 * listener, which decides whether the app may go on (optional update) or must close (forced).
 */
public class NewUpdateDialog extends Dialog {
    /** Set while an update prompt has been answered or is pending in this run. */
    private static boolean forceUpdate = false;

    public static boolean isForceUpdate() {
        return forceUpdate;
    }

    public static void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    public NewUpdateDialog(Context context, final DialogListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(context);
        message.setText(R.string.update_version);
        Button confirm = new Button(context);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (context instanceof Activity) {
                AppUtils.openMarket((Activity) context, context.getPackageName());
            }
            listener.onConfirm();
        });
        layout.addView(message);
        layout.addView(confirm);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
