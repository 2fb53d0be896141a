package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through LayoutRes.
public final class LayoutRes {
    public static final int activityLivePlayer = R.layout.activity_live_player;
}
