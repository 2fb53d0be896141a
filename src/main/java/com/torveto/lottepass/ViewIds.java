/*
 * Maps layout view ids to static fields so screens look views up by one shared name, as
 * confirmPass does for its title bar, buttons, images and result text.
 */
package com.torveto.lottepass;

/**
 * The fields are static but not final, so reassigning one changes the id that every later
 * findViewById uses.
 */
public abstract class ViewIds {

    public static int confirmButton        = R.id.confirm_button;
    public static int retakeButton         = R.id.retake_button;
    public static int originalImageView    = R.id.original_image;
    public static int cropImageView        = R.id.crop_image;
    public static int titleBar             = R.id.title_bar;
    public static int titleText            = R.id.title;
    public static int resultContainer      = R.id.result_container;
    public static int resultLayout         = R.id.result_layout;
    public static int resultText           = R.id.result_text;
    public static int resultDetailText     = R.id.result_detail_text;
    public static int cameraPreviewView    = R.id.preview_view;
    public static int frameView            = R.id.camera_frame;
    public static int guideView            = R.id.guild_text;
    public static int closeView            = R.id.btn_close;
    public static int footerView           = R.id.footer;
    public static int cancelView           = R.id.btn_cancel;
    public static int flashView            = R.id.btn_flash;
    public static int progressView         = R.id.progress;
    public static int helpView             = R.id.help;
    public static int statusView           = R.id.status_view;
    public static int headerView            = R.id.header;
}
