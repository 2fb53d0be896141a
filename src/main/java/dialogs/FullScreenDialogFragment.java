/*
 * Shows a content fragment full screen by adding this DialogFragment to the activity's
 * android.R.id.content container in a back-stack transaction, then nesting the content in its own
 * child container. newInstance stores the content. The show overload registers a back-stack
 * listener that, once this fragment is no longer visible, notifies content implementing
 * OnDismissListener and fades the close button out. The view is inflated in onCreateView, the
 * content is attached in onActivityCreated, and a Dismisser is handed to the content, which must
 * implement DismissHost. The close button, the back callback and the Dismisser all dismiss by
 * popping the back stack.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.res.AnimRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.util.BackPressedHelper;
import com.renlavel.lottedutyfree.common.util.Logger;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class FullScreenDialogFragment extends DialogFragment {
    private Dismisser dismisser;
    private Fragment content;
    private boolean animated = true;

    private View contentView;
    private View closeButton;

    /**
     * Static accessors that let the anonymous back-stack listener in show reach this instance's
     * content and its fade-out.
     */
    static Fragment contentOf(FullScreenDialogFragment target)
    {
        return target.content;
    }

    static void fadeOutBackground(FullScreenDialogFragment target)
    {
        target.fadeOut();
    }

    private void fadeOut() {
        // Skips the animation unless onCreateView has already set both views.
        if(animated && contentView != null && closeButton != null){
            int animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            closeButton.animate()
                    .alpha(0.0f)
                    .setDuration(animationDuration)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
        }
    }

    /**
     * Fits the Kotlin function shape BackPressedHelper takes by returning Unit, here as null.
     */
    private Unit dismissAndFadeOut()
    {
        dismiss();
        fadeOut();
        return null;
    }

    public static FullScreenDialogFragment newInstance(Context context, Fragment content) {
        Logger.log("FullScreenDialogFragment", "newInstance()");
        FullScreenDialogFragment f = new FullScreenDialogFragment();

        f.setContent(content);

        return f;
    }

    private void setContent(Fragment content)
    {
        this.content = content;
    }

    private void fadeIn() {
        if(animated) {
            int animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            closeButton.animate()
                    .alpha(0.7f)
                    .setDuration(animationDuration)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .start();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener(){
            @Override
            public void onBackStackChanged() {
                // Runs on every back-stack change. It acts only once this fragment is no longer
                // visible, then unregisters itself so later changes are ignored.
                if(!FullScreenDialogFragment.this.isVisible())
                {
                    manager.removeOnBackStackChangedListener(this);
                    if(contentOf(FullScreenDialogFragment.this) instanceof OnDismissListener)
                        ((OnDismissListener) contentOf(FullScreenDialogFragment.this)).onDismiss();
                    fadeOutBackground(FullScreenDialogFragment.this);
                }
            }
        });
        show(manager.beginTransaction(), tag);
    }

    public void showNow(FragmentManager manager, String tag)
    {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(AnimRes.transition, 0, 0, AnimRes.transition);
        transaction.add(android.R.id.content, this, tag)
                .addToBackStack(null)
                .commitNow();
    }

    public int show(FragmentTransaction transaction, String tag)
    {
        // Enter and pop-exit use the transition animation; exit and pop-enter use none.
        transaction.setCustomAnimations(AnimRes.transition, 0, 0, AnimRes.transition);
        // Returns the commit identifier, which refers to the back-stack entry created by
        // addToBackStack.
        return transaction.add(android.R.id.content, this, tag)
                .addToBackStack(null)
                .commit();
    }

    public void dismiss()
    {
        // Synchronously pops the entry this fragment was added with, before starting the fade.
        getFragmentManager().popBackStackImmediate();
        fadeOut();
    }

    public Fragment getContent()
    {
        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only on first creation. After recreation the child fragment manager restores the content
        // itself, and onCreate picks it up again.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimRes.transition, 0, 0, AnimRes.transition)
                    .add(ResourceIds.containerId, content)
                    .commitNow();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content field is not saved in the bundle, so after recreation it is recovered from
        // the child container.
        if(savedInstanceState != null)
        {
            content = getChildFragmentManager().findFragmentById(ResourceIds.containerId);
        }

        // Routes dismissal requests from the content back to this fragment's dismiss.
        dismisser = new Dismisser() {
            @Override
            public void dismiss() {
                FullScreenDialogFragment.this.dismiss();
            }
        };
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ComponentDialog dialog = new ComponentDialog(requireActivity(), getTheme());
        BackPressedHelper.addBackPressedCallback(this, dialog, this::dismissAndFadeOut);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutRes.dialog_fullscreen, container, false);

        contentView = root;

        // The close button is the view with id tabViewLayout. Clicking it dismisses, and fadeIn
        // raises its alpha to 0.7.
        closeButton = root.findViewById(ResourceIds.tabViewLayout);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        fadeIn();

        root.setFocusableInTouchMode(true);
        root.requestFocus();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Casts the content to DismissHost, so content that does not implement it throws
     * ClassCastException here.
     */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        ((DismissHost)getContent()).setDismisser(dismisser);
    }

    /**
     * Implemented by content fragments that need a way to close the dialog themselves.
     */
    public interface DismissHost {
        void setDismisser(Dismisser dismisser);
    }

    public interface Dismisser {
        void dismiss();
    }

    /**
     * Optional for content; it is called from the back-stack listener registered in show once the
     * dialog is gone.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
