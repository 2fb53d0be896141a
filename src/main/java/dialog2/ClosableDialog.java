/*
 * Title-less dialog inflated from closable_dialog whose close button cancels it.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import res.R;

public class ClosableDialog extends Dialog implements View.OnClickListener {

	private final String tag = getClass().getSimpleName();

	private TextView titleText;
	private TextView messageText;

	private Button closeButton;
	public ClosableDialog(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {

		// This must run before setContentView, because requesting a window feature after content
		// has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.closable_dialog);

		closeButton = findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);

		titleText = findViewById(R.id.titleText);
		messageText = findViewById(R.id.messageText);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.closeButton) {
			// Uses cancel() rather than dismiss(), so an OnCancelListener set by the caller runs
			// before the dialog closes.
			cancel();
		}
	}

}
