/*
 * Builds and removes the coach-mark images shown as tips on the home screen. showLangCoachMark
 * adds a generated-id ImageView to the home ConstraintLayout, anchors it to the language button
 * through a cloned ConstraintSet, starts the entry animation and returns the view.
 * hideLangCoachMark takes that same view, runs the exit animation on it and removes it from the
 * container only when the animation ends. The deprecated settings coach mark is instead wrapped in
 * a PopupWindow, which it returns without showing.
 */
package com.renlavel.lottedutyfree.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.SizeUtil;

public class PopupWindowFactory {
    @Deprecated
    public static PopupWindow createRecommandSettingCoachMark(Context context) {
        ImageView coachMarkImage = new ImageView(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tutorial_setting);
        coachMarkImage.setImageDrawable(drawable);
        // The popup takes the image's own size from WRAP_CONTENT in both directions, and showing
        // it is left to the caller.
        return new PopupWindow(coachMarkImage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ImageView showLangCoachMark(Activity activity, final ConstraintLayout homeContainer, View langButton) {
        ImageView coachMarkImage = new ImageView(activity);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.tutorial_language);
        coachMarkImage.setImageDrawable(drawable);
        // ConstraintSet works by view id, so the new image needs a generated id, and langButton
        // must already have an id of its own.
        int coachMarkId = ViewCompat.generateViewId();
        coachMarkImage.setId(coachMarkId);
        homeContainer.addView(coachMarkImage, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        final ConstraintSet ConstraintSet = new ConstraintSet();
        // The set is cloned after addView so that it includes the new image. Applying a set cloned
        // earlier would not position the image.
        ConstraintSet.clone(homeContainer);
        // The image's top is connected to the button's top with a 30dp margin, which places it
        // 30dp below the top of the button. Its right edge lines up with the button's right edge.
        ConstraintSet.connect(coachMarkImage.getId(), ConstraintSet.TOP, langButton.getId(), ConstraintSet.TOP, SizeUtil.dpToPx(activity, 30));
        ConstraintSet.connect(coachMarkImage.getId(), ConstraintSet.RIGHT, langButton.getId(), ConstraintSet.RIGHT, SizeUtil.dpToPx(activity, 0));
        ConstraintSet.applyTo(homeContainer);

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.show_coach_mark);
        coachMarkImage.startAnimation(animation);
        return coachMarkImage;
    }


    public static void hideLangCoachMark(Activity activity, final ConstraintLayout homeContainer, final ImageView langCoachMark) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.hide_coach_mark);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed only in onAnimationEnd, so the exit animation finishes
                // before the view leaves the container.
                homeContainer.removeView(langCoachMark);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        langCoachMark.startAnimation(animation);
    }
}
