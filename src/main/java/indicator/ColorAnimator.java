/*
 * Animates between two colours for an indicator. One ValueAnimator carries a forward property from
 * colorFrom to colorTo and a reverse property going the other way, both evaluated with
 * ArgbEvaluator. On each frame both values are copied into a shared ColorValues and passed to the
 * listener. setProgress has no effect until setColors has been called, because seeking is skipped
 * while the animator has no values.
 */
package indicator;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import indicatorcontrol.AnimationController;
import indicatorvalue.ColorValues;

public class ColorAnimator extends BaseAnimator {
    private ColorValues colorData = new ColorValues();

    int colorFrom;
    int colorTo;

    public ColorAnimator(AnimationController.UpdateListener l) {
        super(l);
    }

     private boolean isChanged(int colorFrom, int colorTo) {
        return this.colorFrom != colorFrom || this.colorTo != colorTo;
    }

    private void onColorUpdate(ValueAnimator animation) {

        // These names must match the property names set in createColorHolder.
        int color = (int) animation.getAnimatedValue("ANIMATION_COLOR");
        int reverseColor = (int) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE");

        colorData.setColor(color);
        colorData.setColorReverse(reverseColor);

        if (listener != null) {
            listener.onUpdate(colorData);
        }
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Fixed at 350 ms, the same as the inherited default duration field that setProgress uses.
        valueAnimator.setDuration(350);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                onColorUpdate(animation);
            }
        });

        return valueAnimator;
    }


    PropertyValuesHolder createColorHolder(boolean reverse) {
        int from;
        int to;
        String arg;
        if (!reverse) {
            from = colorFrom;
            to = colorTo;
            arg = "ANIMATION_COLOR";
        } else {
            from = colorTo;
            to = colorFrom;
            arg = "ANIMATION_COLOR_REVERSE";
        }

        PropertyValuesHolder colorHolder = PropertyValuesHolder.ofInt(arg, from, to);
        colorHolder.setEvaluator(new ArgbEvaluator());
        return colorHolder;
    }

    @Override
    public ColorAnimator setProgress(float progress) {
        if (animator != null) {
            // Maps progress onto play time: for example, 0.5 with the default 350 ms gives 175 ms.
            long playTime = (long) (progress * (float) duration);

            if (((ValueAnimator)animator).getValues() != null && ((ValueAnimator)animator).getValues().length > 0) {
                ((ValueAnimator)animator).setCurrentPlayTime(playTime);
            }
        }

        return this;
    }

    public ColorAnimator setColors(int colorFrom, int colorTo) {
        // Rebuilds the values only on a change. Both fields start at 0, so setColors(0, 0) on a
        // fresh animator leaves it without values.
        if (animator != null && isChanged(colorFrom, colorTo)) {
            this.colorFrom = colorFrom;
            this.colorTo = colorTo;

            PropertyValuesHolder holder1 = createColorHolder(false);
            PropertyValuesHolder holder2 = createColorHolder(true);

            (((ValueAnimator)animator)).setValues(holder1, holder2);
        }

        return this;
    }

}
