package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

/**
 * Short result popup after a wish (type 1), cart (type 3) or interest-brand (type 7) request:
 * message when the server gave one, else the text of that type for success or failure. A tap
 * or an outside touch closes it.
 */
public class MessageDialog extends Dialog {

    private final TextView text;
    private String branchNo = "";

    public MessageDialog(Context context, int type, boolean success) {
        this(context, type, success, "");
    }

    public MessageDialog(Context context, int type, boolean success, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        text = new TextView(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
        } else {
            text.setText(textOf(type, success));
        }
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
    }

    /** Replaces the shown text with message; an empty message keeps the text of the type. */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            text.setText(message);
        }
    }

    /** Branch (pickup shop) number of the cart item the dialog reports on; null is kept as empty. */
    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo == null ? "" : branchNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    private static int textOf(int type, boolean success) {
        switch (type) {
            case 1:
                return success ? R.string.message_dialog_wish_done : R.string.message_dialog_wish_failed;
            case 3:
                return success ? R.string.message_dialog_cart_done : R.string.message_dialog_cart_failed;
            case 7:
                return success ? R.string.message_dialog_brand_done : R.string.message_dialog_brand_failed;
            default:
                return success ? R.string.message_dialog_done : R.string.message_dialog_failed;
        }
    }
}
