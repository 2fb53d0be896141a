/*
 * Holds layout resource identifiers as static int fields; initCamera passes layoutRecogInvite to
 * setContentView.
 */
package com.torveto.lottepass;

public abstract class LayoutIds {
    public static int layoutPreview = 2131558474;
    public static int layoutButtons = 2131558648;
    public static int layoutRecogInvite = 2131558821;
    public static int layoutCaptureBar = 2131558822;
    public static int layoutFrameGuide = 2131558823;
}
