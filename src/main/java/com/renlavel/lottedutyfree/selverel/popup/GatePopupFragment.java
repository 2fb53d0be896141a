/*
 * Shows a full-screen, transparent, title-less dialog with close, live-camera and virtual-try-on
 * actions, and posts each choice to the default EventBus instead of calling back into a host. The
 * arguments Bundle is read in onCreate. View fields are bound in onViewCreated and released in
 * onDestroyView. The errorGate flag, read once from the arguments, changes the titles, the
 * close-button result and the back-key result.
 */
package com.renlavel.lottedutyfree.selverel.popup;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;

import org.greenrobot.eventbus.EventBus;

import events.GateCloseEvent;
import events.GateErrorCloseEvent;
import events.LiveCameraEvent;
import events.VtoEvent;

public class GatePopupFragment extends DialogFragment {
    private Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView sub_title;

    /**
     * Defaults to false when no arguments or no "isErrorGate" key is given.
     */
    private boolean errorGate = false;

    /**
     * Copied unchanged into the posted events. Any missing argument stays null.
     */
    private String prdNo, prdOptNo, brandShopYn, brndcNm, prdNm;

    /**
     * The button id for this and the two handlers below is attached in
     * GatePopupFragment_ViewBinding, not in these annotations.
     */
    @OnClick
    public void onClickClose() {
        // In error mode, only GateErrorCloseEvent is posted and the dialog is not dismissed here.
        if (errorGate) {
            EventBus.getDefault().post(new GateErrorCloseEvent());
        } else {
            EventBus.getDefault().post(new GateCloseEvent(brndcNm, prdNm));
            dismiss();
        }
    }

    /**
     * Posts the product fields without dismissing, so the popup stays open behind whatever reacts
     * to the event.
     */
    @OnClick
    public void onClickLiveCamera() {
        EventBus.getDefault().post(new LiveCameraEvent(prdNo, prdOptNo, brandShopYn, brndcNm, prdNm));
    }

    @OnClick
    public void onClickVto() {
        EventBus.getDefault().post(new VtoEvent(prdNo, prdOptNo, brandShopYn, brndcNm, prdNm));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key has a default: false for the flag and null for each string. A missing key
        // therefore never throws.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            errorGate = bundle.getBoolean("isErrorGate", false);
            prdNo = bundle.getString("prdNo", null);
            prdOptNo = bundle.getString("prdOptNo", null);
            brandShopYn = bundle.getString("brandShopYn", null);
            brndcNm = bundle.getString("brndcNm", null);
            prdNm = bundle.getString("prdNm", null);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overrides the back key on the dialog itself, so back presses are caught even though the
        // fragment has no handler of its own.
        final Dialog dlg = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // In error mode, the back key posts the error-close event in place of the default
                // back behaviour, so back does not cancel the dialog.
                if (hasErrorGate()) {
                    EventBus.getDefault().post(new GateErrorCloseEvent());
                } else {
                    super.onBackPressed();
                }
            }
        };
        final Window window = dlg.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dlg;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        // Allows a touch outside the content to cancel the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return inflater.inflate(R.layout.selverel_gate_popup, container, false);
    }

    @Override
    public void onDestroyView() {
        // The binder is null if the view was never created, for example when an error occurs
        // before onViewCreated.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, which is when the dialog is shown, so the size and background
        // apply to the visible window.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before title and sub_title are used below, because these fields are null until
        // bound.
        unbinder = ButterKnife.bind(this, view);
        // Only error mode changes the text. Otherwise, the titles keep the strings from the
        // layout.
        if (errorGate) {
            title.setText(R.string.selverel_gate_error_title);
            sub_title.setText(R.string.selverel_gate_error_sub_title);
        }
    }

    private boolean hasErrorGate() {
        return errorGate;
    }
}
