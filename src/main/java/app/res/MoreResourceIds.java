/*
 * Holds two overwritable static ints set during class initialization, plus three final icon ids
 * read from R.mipmap.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

public abstract class MoreResourceIds
{
    /**
     * These are non-final, so callers may reassign them after the static block runs.
     */
    public static int a;
    public static int b;

    static {
        MoreResourceIds.a = 2131755009;
        MoreResourceIds.b = 2131755013;
    }

    public MoreResourceIds() {
        super();
    }
    public static final int notificationIcon = R.mipmap.notification_icon;
    public static final int notificationLargeIcon = R.mipmap.notification_large_icon;
    public static final int smallIcon = R.mipmap.small_icon;
}
