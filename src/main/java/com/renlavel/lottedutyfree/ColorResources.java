/*
 * Gives the app's colour resource ids short aliases in one class, so screens name ColorResources
 * fields instead of R.color.
 */
package com.renlavel.lottedutyfree;

// Resource ids the code reads through ColorResources.
public final class ColorResources {
    /**
     * Each field holds a resource id, not a colour: resolve it against a Context, for example
     * ContextCompat.getColor(context, ColorResources.action_button_text), before drawing with it.
     */
    public static final int action_button_text = R.color.action_button_text;
    public static final int action_button_text_disabled = R.color.action_button_text_disabled;
    /**
     * Each alias reads R.color directly, so removing or renaming a colour in the resources stops
     * this class from compiling rather than failing at run time.
     */
    public static final int alipay = R.color.alipay;
    public static final int applePay = R.color.applePay;
    public static final int awsTransFailBackground = R.color.awsTransFailBackground;
    public static final int awsTransProgressBackground = R.color.awsTransProgressBackground;
    public static final int commentApplyDisabled = R.color.commentApplyDisabled;
    public static final int commentApplyEnabled = R.color.commentApplyEnabled;
    public static final int disabledTextColor = R.color.disabledTextColor;
    public static final int enabledTextColor = R.color.enabledTextColor;
    public static final int kakaoPay = R.color.kakaoPay;
    public static final int lPay = R.color.lPay;
    public static final int nPay = R.color.nPay;
    public static final int payco = R.color.payco;
    public static final int quickPayStroke = R.color.quickPayStroke;
    public static final int quickPayText = R.color.quickPayText;
    public static final int quickPayTextAlt = R.color.quickPayTextAlt;
    public static final int samsungPay = R.color.samsungPay;
    public static final int smilePay = R.color.smilePay;
    public static final int tossPay = R.color.tossPay;
    public static final int unionPay = R.color.unionPay;
    public static final int weChat = R.color.weChat;
}
