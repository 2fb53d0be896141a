// Stand-in for ExoPlayer 2.8-era API (com.google.android.exoplayer2; that version is not served by Maven Central) built on androidx.media3 (real): a view that shows a player's video, holding a media3 PlayerView.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private final androidx.media3.ui.PlayerView view;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = new androidx.media3.ui.PlayerView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        view.setPlayer(player == null ? null : player.getMedia3Player());
    }

    public void setUseController(boolean useController) {
        view.setUseController(useController);
    }

    public void hideController() {
        view.hideController();
    }

    public void setResizeMode(int resizeMode) {
        view.setResizeMode(resizeMode);
    }
}
