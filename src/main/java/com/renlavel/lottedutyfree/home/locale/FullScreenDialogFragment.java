/*
 * Shows a content fragment as a full-screen overlay: the show methods add this fragment into
 * android.R.id.content and onto the back stack, and onActivityCreated places the content in its
 * own fragmentContainer. A dim view fades to 0.7 alpha when the view is created and back to 0 on
 * dismissal, unless showWithoutAnimation turned that off. The content must implement
 * DialogContent, because onViewCreated casts it and hands it a DialogController for dismissing or
 * toggling the dim. Content that also implements DismissCallback is told once a back-stack change
 * leaves this fragment invisible.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.renlavel.lottedutyfree.AnimRes;
import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;
import com.renlavel.lottedutyfree.util.AppLogger;

public class FullScreenDialogFragment extends DialogFragment {

    public static final String TAG = "FullScreenDialogFragment";

    /**
     * Set by newInstance before showing. After recreation it is found again in the child fragment
     * manager, since it is not kept in arguments.
     */
    private Fragment content;
    private View dialogRoot;
    private View dim;
    private DismissCallback callback;
    private DialogController dialogController;
    /**
     * Cleared only by showWithoutAnimation. While false, both dim fades are skipped.
     */
    private boolean showDimAnimation = true;

    /**
     * Fades the dim to fully transparent over the system medium animation time. The view checks
     * make it a no-op before onCreateView has run.
     */
    private void hideDimAnimation() {
        if (showDimAnimation && dialogRoot != null && dim != null) {
            int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            dim.animate().alpha(0.0f).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).start();
        }
    }

    /**
     * The content is kept only in a field, so onCreate must recover it from the child manager when
     * the fragment is recreated.
     */
    public static FullScreenDialogFragment newInstance(Context context, Fragment content) {
        AppLogger.log(TAG, "newInstance()");
        FullScreenDialogFragment fragment = new FullScreenDialogFragment();
        fragment.setContent(content);
        return fragment;
    }

    private void setContent(Fragment content) {
        this.content = content;
    }

    public Fragment getContent() {
        return this.content;
    }

    /**
     * Unlike the hide fade, this does not check that dim is null, so it must run only after
     * onCreateView has set dim.
     */
    private void showDimAnimation() {
        if (showDimAnimation) {
            int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            dim.animate().alpha(0.7f).setDuration(duration).setInterpolator(new FastOutSlowInInterpolator()).start();
        }
    }

    @Override
    public void dismiss() {
        // Pops the top back-stack entry synchronously, assuming it is the one added when this
        // fragment was shown, then fades the dim.
        getFragmentManager().popBackStackImmediate();
        hideDimAnimation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on first creation: after recreation the child manager restores the content itself,
        // and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().setCustomAnimations(AnimRes.slideUp, 0, 0, AnimRes.slideUp).add(ViewIds.fragmentContainer, content).commitNow();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            content = getChildFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        }
        // Built once per instance and handed to the content in onViewCreated. Each call goes back
        // to this fragment's own methods.
        dialogController = new DialogController() {
            @Override
            public void dismiss() {
                FullScreenDialogFragment.this.dismiss();
            }

            @Override
            public void hideDim() {
                FullScreenDialogFragment.this.hideDimAnimation();
            }

            @Override
            public void showDim() {
                FullScreenDialogFragment.this.showDimAnimation();
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back on the dialog window runs this fragment's dismiss, which pops the back stack, and
        // then fades the dim.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
                hideDimOf(FullScreenDialogFragment.this);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain both the dim view and the fragment container used by
        // onActivityCreated.
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.fullScreenLayout, container, false);
        dialogRoot = root;
        dim = root.findViewById(ViewIds.dimView);
        // A tap on the dimmed area dismisses just like the controller's dismiss.
        dim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showDimAnimation();
        // Focusable-in-touch-mode lets the root actually take focus when it is requested.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The content is cast to DialogContent without a check, so content of any other type throws
     * ClassCastException here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ((DialogContent) getContent()).onDialogCreated(dialogController);
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void show(final FragmentManager manager, String tag) {
        // Runs on every back-stack change. Once this fragment is no longer visible, it unregisters
        // itself so it fires only once, notifies the content if it is a DismissCallback, and fades
        // the dim.
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean visible = isVisible();
                if (!visible) {
                    manager.removeOnBackStackChangedListener(this);
                    if (getContentOf(FullScreenDialogFragment.this) instanceof DismissCallback) {
                        ((DismissCallback) getContentOf(FullScreenDialogFragment.this)).onDismiss();
                    }
                    hideDimOf(FullScreenDialogFragment.this);
                }
            }
        });
        // Goes through the show(FragmentTransaction) override, so the slide animation and
        // back-stack entry come from there.
        show(manager.beginTransaction(), tag);
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Commits synchronously and registers no back-stack listener, so on this path
        // DismissCallback is never called by this class.
        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(AnimRes.slideUp, 0, 0, AnimRes.slideUp);
        ft.add(android.R.id.content, this, tag).addToBackStack(null).commitNow();
    }

    public void showWithoutAnimation(final FragmentManager manager, String tag) {
        // Disables both dim fades before the view exists. Its listener therefore only notifies
        // DismissCallback and does not fade the dim.
        showDimAnimation = false;
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                boolean visible = isVisible();
                if (!visible) {
                    manager.removeOnBackStackChangedListener(this);
                    if (getContentOf(FullScreenDialogFragment.this) instanceof DismissCallback) {
                        ((DismissCallback) getContentOf(FullScreenDialogFragment.this)).onDismiss();
                    }
                }
            }
        });
        // Adds without custom animations and commits asynchronously, but still onto the back stack
        // so dismiss's pop removes it.
        manager.beginTransaction().add(android.R.id.content, this, tag).addToBackStack(null).commit();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setCustomAnimations(AnimRes.slideUp, 0, 0, AnimRes.slideUp);
        // Returns the back-stack entry id produced by commit.
        return transaction.add(android.R.id.content, this, tag).addToBackStack(null).commit();
    }

    /**
     * Static helpers that let the anonymous listener and dialog classes reach private state of a
     * given instance.
     */
    static void hideDimOf(FullScreenDialogFragment dialog) {
        dialog.hideDimAnimation();
    }

    static Fragment getContentOf(FullScreenDialogFragment dialog) {
        return dialog.content;
    }

    public interface DialogContent {
        void onDialogCreated(DialogController controller);
    }

    public interface DialogController {
        void dismiss();
        void hideDim();
        void showDim();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    static void showDimOf(FullScreenDialogFragment dialog) {
        dialog.showDimAnimation();
    }
}
