/*
 * Gives the drawable resources used for backgrounds and button styling one shared static name
 * each.
 */
package com.torveto.lottepass;

public abstract class DrawableIds {
    public static int bgTitleBar = R.drawable.bg_title_bar;
    public static int bgPrimary  = R.drawable.bg_primary;
    public static int bgDialog   = R.drawable.bg_dialog;

    public static int buttonConfirmBackground = R.drawable.button_confirm_background;
    public static int buttonRetakeBackground  = R.drawable.button_retake_background;
}
