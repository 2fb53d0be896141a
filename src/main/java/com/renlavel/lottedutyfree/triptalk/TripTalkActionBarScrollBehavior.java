package com.renlavel.lottedutyfree.triptalk;

import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.renlavel.lottedutyfree.common.views.CombinedScrollListenerBase;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.triptalk.view.TripTalkTopButton;
import com.renlavel.lottedutyfree.util.TraceLog;

/**
 * @class 트립톡 ActionBar 스크롤 동작에 대한 행위 클래스
 * - CombinedScrollListenerBase 를 확장상속 구현한 Behavior Class
 * - 스크롤 방향에 따라 Bottom ActionBar Hide, Show 처리
 */
public class TripTalkActionBarScrollBehavior extends CombinedScrollListenerBase {
    private static final String TAG = TripTalkActionBarScrollBehavior.class.getSimpleName();

    private int scrollPositionY = 0;
    /**
     * Per-event scroll delta needed to toggle the bottom bar. For example, dy 41 hides it, dy -41
     * shows it, and dy 40 or -40 changes nothing.
     */
    private final int SCROLL_SPEED_THRESHOLD = 40;
    private ActionBarLayout bottomActionBar = null;
    private TripTalkTopButton topButton = null;
    private ImageView imgTopShadow = null;

    /**
     * @param imgTopShadow     Shadow 정렬용 ImageView(Shadow) 이미지뷰 전달받음, 상단에 위로 scroll 이 최상위 일경우 숨김,
     */
    public TripTalkActionBarScrollBehavior(ImageView imgTopShadow)
    {
        super();
        this.imgTopShadow = imgTopShadow;
    }

    /**
     * @param bottomActionBar   MainContainer Bottom ActionBar
     * @param imgTopShadow      Shadow 정렬용 ImageView(Shadow) 이미지뷰 전달받음, 상단에 위로 scroll 이 최상위 일경우 숨김,
     * @param topButton         TopButton 버튼 전달 받아 필요할경우 처리
     */
    public TripTalkActionBarScrollBehavior( ActionBarLayout bottomActionBar , ImageView imgTopShadow, TripTalkTopButton topButton)
    {
        super();
        this.bottomActionBar = bottomActionBar;
        this.topButton = topButton;
        this.imgTopShadow = imgTopShadow;
    }

    /**
     * @param bottomActionBar   MainContainer Bottom ActionBar
     * @param topButton         TopButton 버튼 전달 받아 필요할경우 처리
     */
    public TripTalkActionBarScrollBehavior( ActionBarLayout bottomActionBar , TripTalkTopButton topButton)
    {
        super();
        this.bottomActionBar = bottomActionBar;
        this.topButton = topButton;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
    }

    /**
     * At the top, the shadow is hidden and the top button hidden. Anywhere else, the button is
     * shown. The shadow becomes visible again only in flingUp.
     */
    @Override
    protected void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 스크롤이 상단에 있는 경우
        if(!recyclerView.canScrollVertically(-1)) {
            // shadow 영역 컨트롤 및 버튼의 visible 상태 컨트롤
            if(imgTopShadow != null) {
                imgTopShadow.setVisibility(View.GONE);
            }
            if(topButton != null) {
                topButton.hide();
            }
        }else{
            if(topButton != null) {
                topButton.show();
            }
        }
    }

    @Override
    public void onScroll(int dy) {
        TraceLog.WW(TAG, "TripTalkActionBarScrollBehavior ##@@ onScroll : dy " );
        scrollPositionY += dy;
        if(dy > SCROLL_SPEED_THRESHOLD) {
            if(bottomActionBar != null) {
                bottomActionBar.hide();
            }
        }

        if(dy < -SCROLL_SPEED_THRESHOLD) {
            if(bottomActionBar != null) {
                bottomActionBar.show();
            }

        }
    }

    /**
     * Shows the shadow and hides the bottom bar together.
     */
    @Override
    public void flingUp() {
        //shadow영역 노출시키기.
        if(imgTopShadow != null) {
            imgTopShadow.setVisibility(View.VISIBLE);
        }
        if(bottomActionBar != null) {
            bottomActionBar.hide();
        }

    }

    @Override
    public void flingDown() {
        if(bottomActionBar != null) {
            bottomActionBar.show();
        }
    }

    /**
     * Forces the bottom bar back on at the end of the list, whatever the last scroll direction
     * was.
     */
    @Override
    public void hitBottom() {
        if(bottomActionBar != null) {
            bottomActionBar.show();
        }
    }

    @Override
    public void hitTop() {
    }

}
