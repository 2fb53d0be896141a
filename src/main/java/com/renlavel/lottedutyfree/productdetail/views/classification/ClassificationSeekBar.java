/*
 * Turns a seek bar into a tab indicator in which each tab takes ten progress units and the thumb
 * is a drawable stretched to one tab's width. setup() must run first: it sets the range, defers
 * thumb sizing to the first layout, and installs a touch filter and a change listener. The touch
 * filter consumes taps and only lets the seek bar see a drag once a press that started on the
 * thumb moves over 20 px. While dragging, the nearest tab index is reported; on release the thumb
 * returns to snapProgress.
 */
package com.renlavel.lottedutyfree.productdetail.views.classification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.R;

public class ClassificationSeekBar extends AppCompatSeekBar {

    private boolean thumbTouched;
    private boolean moved;
    /**
     * Progress uses ten units per tab: snapProgress is the position the thumb returns to, and
     * thumbOffset is half the thumb width.
     */
    private int snapProgress, tabIndex, maxProgress, thumbOffset, halfHeight;
    private boolean touchedOutside;
    private OnReturnIndexListener returnIndexListener;
    private float touchStartX, touchStartY, touchX;

    public ClassificationSeekBar(Context context) {
        super(context);
        initStyle();
    }

    private void setTabIndex(int index) {
        // Rounds progress to the nearest tab: 14 gives (14+5)/10 = 1, and 15 gives 2. The listener
        // fires only when the index actually changes.
        index = Math.abs((index + 5) / 10);

        if (tabIndex != index) {
            tabIndex = index;
            if (returnIndexListener != null) {
                returnIndexListener.onIndexChanged(index);
            }
        }
    }

    private Bitmap toBitmap(Drawable $drawable) {
        // A BitmapDrawable's own bitmap is returned as is; any other drawable is rendered into a
        // new ARGB_8888 bitmap of its intrinsic size.
        if ($drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) $drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;

        if (($drawable.getIntrinsicWidth() <= 0) || ($drawable.getIntrinsicHeight() <= 0)) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap($drawable.getIntrinsicWidth(), $drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(bitmap);
        $drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        $drawable.draw(canvas);
        return bitmap;
    }

    private void initStyle() {
        setBackgroundColor(Color.TRANSPARENT);
        setProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_classification_1dp));
    }

    private void loadThumb(final int thumbCount, final int resource) {

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so the thumb is built only on the first layout;
                // if the height is still zero then, no thumb is set.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (getHeight() > 0) {
                    Drawable thumb = ContextCompat.getDrawable(getContext(), resource);

                    int width = getMeasuredWidth();
                    int height = getResources().getDimensionPixelOffset(R.dimen.prd_classification_line_height);

                    Bitmap b = toBitmap(thumb);
                    // Thumb width is one tab's share of the bar, e.g. a 1080 px wide bar with 4
                    // tabs gives a 270 px thumb; its height is the line-height dimension.
                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(b, (width / thumbCount), height, true);
                    BitmapDrawable resizeDrawable = new BitmapDrawable(getResources(), resizeBitmap);
                    resizeDrawable.setTargetDensity(resizeBitmap.getDensity());
                    resizeDrawable.setBounds(resizeDrawable.getIntrinsicWidth() / 2, 0, resizeDrawable.getIntrinsicWidth() / 2, 0);

                    setThumb(resizeDrawable);

                    thumbOffset = resizeDrawable.getIntrinsicWidth() / 2;

                    setThumbOffset(thumbOffset);
                    // Progress is reapplied now that the thumb and offset exist, placing the thumb
                    // on the initially selected tab.
                    setProgress(snapProgress);


                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(metrics);
                    // one pixel of top padding on in-between densities
                    boolean extraTopPadding = false;
                    // Densities that are an odd multiple of 80 dpi, such as 240 or 400, get one
                    // pixel of top padding; 160, 320 and 480 get none.
                    if (metrics.densityDpi % 160 > 0) {
                        extraTopPadding = metrics.densityDpi % 160 == 80;
                    }
                    if (metrics.densityDpi % metrics.density > 0
                            && metrics.density * 160 != metrics.densityDpi) {
                        extraTopPadding = true;
                    }

                    // Side padding equal to half the thumb width keeps the whole thumb inside the
                    // view at progress 0 and at max.
                    setPadding(thumbOffset, extraTopPadding ? 1 : 0, thumbOffset, 0);
                }
            }
        });
    }

    public void setReturnIndexListener(OnReturnIndexListener listener) {
        returnIndexListener = listener;
    }

    public void setup(int count, int selectIndex, final int resource) {
        // Fewer than two tabs hides the bar and skips all setup, so no listeners are installed.
        if (count < 2 || count < selectIndex) {
            setVisibility(GONE);
            return;
        }

        if (selectIndex < 1)
            selectIndex = 0;

        halfHeight = (int) getResources().getDimension(R.dimen.prd_classification_height) / 2;

        // For 4 tabs the range is 0..30; selecting tab 2 puts snapProgress at 20.
        maxProgress = (count - 1) * 10;
        snapProgress = selectIndex * 10;
        tabIndex = selectIndex;

        setMax(maxProgress);
        incrementProgressBy(1);

        loadThumb(count, resource);

        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				//드래그 할때 탭 선택이 될수 있도록
				if (fromUser) {
					// The two end values are excluded, so reaching exactly 0 or max while dragging
					// does not change the index.
					if (progress > 0 && progress < maxProgress) {
						setTabIndex(progress);
					}
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				//손가락을 때면 탭 영역으로 이동한다
				if (moved && (seekBar.getProgress() > snapProgress + 5 || seekBar.getProgress() < snapProgress - 5)) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						setProgress(snapProgress, true);
					} else {
						setProgress(snapProgress);
					}
				} else {
					setProgress(snapProgress);
				}

				// Reports the snapped tab, replacing any index shown during the drag; moved is
				// cleared for the next gesture.
				setTabIndex(snapProgress);
				//초기화
				moved = false;
			}
		});

        // touch event
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //손가락을 눌린 상태
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //thumb가 클릭 되었는지 그외인지 구분
                    if (getThumb().getBounds().left + (thumbOffset / 5)< (int)event.getX() &&
                            getThumb().getBounds().right - (thumbOffset / 5) > (int)event.getX()) {
                        //thumb클릭되었을경우
                        touchStartX = event.getX();
                        thumbTouched = true;
                        touchedOutside = false;
                    } else {
                        //그외의 다른곳 클릭된경우
                        touchStartY = event.getY();
                        touchedOutside = true;
                    }

                    // Returning true consumes the press, so the seek bar's own touch handling
                    // never sees ACTION_DOWN and a tap on the track does not move the thumb.
                    return true;
                    //손가락이 떨어진 상태
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //thumb가 클릭이 된상태이면 탭으로 이동되는 이벤트는 동작 안함.
                    if (thumbTouched) {
                        thumbTouched = false;
                        touchStartX = touchX = 0;
                        // Returning false hands the release of a thumb press to the seek bar so it
                        // can finish any drag it started.
                        return false;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        //클릭이 되어있고, 다른 곳인 경우면서, thumb가 클릭이되어 있지 않은 경우이면
                        if (touchedOutside && (getThumb().getBounds().left > (int)event.getX() || getThumb().getBounds().right < event.getX())) {

                            if (event.getY() < 0) {
                                if (event.getY() > -halfHeight && halfHeight > touchStartY) {
                                    //if user moved to top from button
                                }
                            } else {
                                if (event.getY() < halfHeight && halfHeight < touchStartY) {
                                    //if user moved to button from top
                                }
                            }
                            touchedOutside = false;
                        }
                    }
                    //thumb영역을 클릭해서 이동하는 경우
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (thumbTouched) {
                        touchX = event.getX();

                        // Only moves more than 20 px from where the thumb was pressed pass to the
                        // seek bar; smaller moves stay consumed.
                        if (touchX < touchStartX - 20 || touchX > touchStartX + 20) {
                            moved = true;
                            return false;
                        }
                    }
                }

                return true;
            }
        });
    }

    public interface OnReturnIndexListener {
        public void onIndexChanged(int index);
    }
}
