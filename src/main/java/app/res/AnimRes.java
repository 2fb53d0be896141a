/*
 * Maps the app's animation resources to named int constants, one field per R.anim entry, so other
 * code can refer to them by these names. Each value is only the generated resource id; the
 * animation itself is loaded wherever that id is passed.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through AnimRes.
public final class AnimRes {
    /**
     * Each field name is the camel-cased resource file name, so renaming or deleting a file under
     * res/anim makes the matching line here fail to compile.
     */
    public static final int animCloseExit = R.anim.anim_close_exit;
    public static final int animOpenEnter = R.anim.anim_open_enter;
    public static final int animOpenExit = R.anim.anim_open_exit;
    public static final int closeEnter = R.anim.close_enter;
    public static final int closeEnterAnim = R.anim.close_enter_anim;
    public static final int closeExit = R.anim.close_exit;
    public static final int closeExitAnim = R.anim.close_exit_anim;
    public static final int enterAnim = R.anim.enter_anim;
    public static final int enterDefault = R.anim.enter_default;
    public static final int enterFromActionBar = R.anim.enter_from_action_bar;
    public static final int exitAnim = R.anim.exit_anim;
    public static final int exitDefault = R.anim.exit_default;
    public static final int exitToActionBar = R.anim.exit_to_action_bar;
    public static final int hold = R.anim.hold;
    public static final int openEnter = R.anim.open_enter;
    public static final int openExit = R.anim.open_exit;
    public static final int pushEnter = R.anim.push_enter;
    public static final int pushExit = R.anim.push_exit;
    public static final int slideInRes = R.anim.slide_in_res;
    public static final int slideInRight = R.anim.slide_in_right;
    public static final int slideOutRes = R.anim.slide_out_res;
    public static final int slideOutRight = R.anim.slide_out_right;
    public static final int stay = R.anim.stay;
    public static final int transition = R.anim.transition;
}
