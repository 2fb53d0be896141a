/*
 * Shows a full-screen dialog with a hashtag message, bolds one fixed hashtag string inside that
 * message, and reports taps on the OK text to a listener. Callers construct it, call setListener,
 * which returns the dialog for chaining, and then show it. onCreate builds the content and the
 * bold span once. onStart resizes and styles the window each time the dialog starts.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;

public class TripTalkHashPopupDialog extends Dialog {

    /**
     * Must be set through setListener before the OK text is tapped, because the click handler
     * calls it directly.
     */
    private OnConfirmListener listener = null;
    @BindView(R.id.text_hash_count)
    TextView textHashCount;
    @BindView(R.id.text_hash)
    TextView textHashTag;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.constrant_main)
    ConstraintLayout constrantMain;
    @BindView(R.id.image_candy)
    ImageView imageCandy;
    @BindView(R.id.ll_hash_view)
    LinearLayout llHashView;
    @BindView(R.id.constraint_root)
    ConstraintLayout constraintRoot;
    @BindView(R.id.blurred_view_temp)
    View blurredViewTemp;
    @BindView(R.id.guideline1)
    Guideline guideline1;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    /**
     * Kept from the constructor's context so onCreate can look up the hashtag string to bold.
     */
    private Resources resources;

    public TripTalkHashPopupDialog(Context context, EditText etTag) {
        super(context);
        resources = context.getResources();
    }

    public TripTalkHashPopupDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.triptalk_hash_popup);
        ButterKnife.bind(this);

        SpannableStringBuilder builder = new SpannableStringBuilder(textHashTag.getText());
        final String hash = textHashTag.getText().toString();
        final String targetHash = resources.getString(R.string.triptalk_hash_tag);
        // The bold span covers the first occurrence of the resource string. For example, text
        // "Join #tag now" with target "#tag" gives indexOf 5 and a span of 5 to 9. The layout text
        // must contain the string, because indexOf returns -1 otherwise and setSpan rejects that
        // start. INCLUSIVE_EXCLUSIVE means characters inserted at the start become bold, while
        // those inserted at the end do not.
        builder.setSpan(new StyleSpan(Typeface.BOLD), hash.indexOf(targetHash), hash.indexOf(targetHash) + targetHash.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textHashTag.setText(builder);

        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart, which runs on every show after onCreate. The transparent background,
        // full-screen layout and blur flag are therefore applied again each time the window is
        // attached.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }

    /**
     * The single callback fired from the OK text's click handler. Any dismissal is left to the
     * implementer.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

}
