/*
 * Holds layout resource ids as int constants, so other code reaches these four layouts through
 * this class rather than through R.
 */
package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through ResourceLayouts.
public final class ResourceLayouts {
    public static final int dialogReminder = R.layout.dialog_reminder;
    public static final int frameItemLayout = R.layout.frame_item_layout;
    public static final int itemCloseUrl = R.layout.item_close_url;
    public static final int screenContentLayout = R.layout.screen_content_layout;
}
