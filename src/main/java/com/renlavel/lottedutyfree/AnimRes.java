/*
 * Collects the app's animation resource ids as named int constants, so code can refer to them
 * through one class instead of R.anim directly.
 */
package com.renlavel.lottedutyfree;

// Resource ids the code reads through AnimRes.
public final class AnimRes {
    /**
     * Each value is the id aapt generates for the animation file. Ids are assigned at build time,
     * so they can change between builds and should not be saved to persistent storage.
     */
    public static final int activityCloseEnter = R.anim.activity_close_enter;
    public static final int activityCloseExit = R.anim.activity_close_exit;
    public static final int activityOpenEnter = R.anim.activity_open_enter;
    public static final int activityOpenExit = R.anim.activity_open_exit;
    public static final int closeEnter = R.anim.close_enter;
    public static final int closeEnterAnim = R.anim.close_enter_anim;
    public static final int closeExit = R.anim.close_exit;
    public static final int closeExitAnim = R.anim.close_exit_anim;
    public static final int fadeIn = R.anim.fade_in;
    public static final int fadeOut = R.anim.fade_out;
    public static final int finishEnter = R.anim.finish_enter;
    public static final int finishExit = R.anim.finish_exit;
    public static final int openEnter = R.anim.open_enter;
    public static final int openEnterAnim = R.anim.open_enter_anim;
    public static final int openExit = R.anim.open_exit;
    public static final int openExitAnim = R.anim.open_exit_anim;
    public static final int searchHide = R.anim.search_hide;
    public static final int searchReveal = R.anim.search_reveal;
    public static final int searchScale = R.anim.search_scale;
    public static final int slideUp = R.anim.slide_up;
    public static final int startEnter = R.anim.start_enter;
    public static final int startExit = R.anim.start_exit;
}
