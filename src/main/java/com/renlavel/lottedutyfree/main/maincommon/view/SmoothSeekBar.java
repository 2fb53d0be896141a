/*
 * Seek bar that passes its three change callbacks on to a listener supplied by the caller, and
 * ignores a press that lands far from the current progress, so a tap cannot jump the value.
 * setOnSeekBarChangeListener stores that listener and installs this object as the real one.
 */
package com.renlavel.lottedutyfree.main.maincommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SmoothSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnSeekBarChangeListener userSeekListener; // 사용자가 설정한 리스너
    private boolean alwaysNotify = true; // 사용자 조작이 아닌 변경도 리스너에 알릴지 여부

    public SmoothSeekBar(Context context, AttributeSet attrs){
        super(context, attrs);
        init(context);
    }

    public void init(Context context) { }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // alwaysNotify stays true in this class, so changes made in code are forwarded as well.
        if (fromUser || alwaysNotify) {
            if (userSeekListener != null) {
                userSeekListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (userSeekListener != null) {
            userSeekListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (userSeekListener != null) {
            userSeekListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * 해당 부분으로 넘어가는 부분이나 뒤로 건너 뛰기 작업을 하지 않도록 터치 이벤트 비활성화.
     */

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Only the press is screened; move and up events go straight to super, so a drag that was
        // accepted on press carries on normally.
        if(event.getAction() != MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(event);
        }
        int width = getWidth();
        int available = width - getPaddingLeft() - getPaddingRight();
        int touchX = (int) event.getX();
        float ratio;

        // 터치 위치를 0~1 비율로 환산:
        if (touchX < getPaddingLeft())
            ratio = 0.0F;
        else if (touchX > width - getPaddingRight())
            ratio = 1.0F;
        else
            ratio = (float) (touchX - getPaddingLeft()) / available;

        // 진행 위치 계산 (0 ~ max 범위로 제한):
        float range = getMax();
        // The product is in progress units, so the later 10-unit threshold scales with max. With
        // max 100, no padding and width 1000, a press at x=500 gives 50, which is accepted when
        // progress is 45 and rejected when it is 20.
        float seekPos = ratio * range;
        if (seekPos < 0.0F)
            seekPos = 0.0F;
        else if (seekPos > range)
            seekPos = range;

        // 현재 진행 위치와 가까울 때만 터치 처리.
        if(Math.abs(seekPos - getProgress()) < 10.0F) {
            return super.onTouchEvent(event);
        }else{
            // Returning false on ACTION_DOWN also keeps the rest of that gesture from reaching
            // this view.
            return false;
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener){
        this.userSeekListener = listener;
        // A null listener is stored too; this object stays installed and the forwarding methods
        // just skip the call.
        super.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }
}
