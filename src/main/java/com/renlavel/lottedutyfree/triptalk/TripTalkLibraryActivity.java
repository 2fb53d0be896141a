/*
 * Hosts a two-page pager, a gallery page and a capture page, that is switched only by three
 * buttons and never by swiping. selectMode records the active button. The gallery button shows
 * page 0, while the camera and video buttons both show page 1 and call setCaptureMode with true or
 * false respectively. Once the capture fragment reports captured media, every button click is
 * ignored. The back key outside gallery mode is handed to the capture fragment. The activity
 * registers with EventBus in onCreate, unregisters in onDestroy, and hides its loading indicator
 * when the gallery's media-loaded event arrives.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.fragment.CamCoderFragment;
import com.renlavel.lottedutyfree.triptalk.fragment.GalleyFragment;
import com.renlavel.lottedutyfree.triptalk.adapter.TripTalkFragmentPagerAdapter;
import com.renlavel.lottedutyfree.triptalk.view.SwipeDisableViewPager;
import com.renlavel.lottedutyfree.common.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripTalkLibraryActivity extends BaseActivity2 {

    private static final String TAG = TripTalkLibraryActivity.class.getSimpleName();
    /**
     * The mode values are compared only against selectMode. They never serve as page indexes,
     * since both capture modes use page 1.
     */
    private static int MODE_GALLERY = 0;
    private static int MODE_CAMERA = 1;
    private static int MODE_VIDEO = 2;

    @BindView(R.id.img_galley_btn)
    ImageView imgGalleyBtn;
    @BindView(R.id.img_camera_btn)
    ImageView imgCameraBtn;
    @BindView(R.id.img_video_btn)
    ImageView imgVideoBtn;
    @BindView(R.id.viewpager_camera)
    SwipeDisableViewPager viewpagerCamera;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    private TripTalkFragmentPagerAdapter pagerAdapter;
    /**
     * Starts in gallery mode to match page 0 and the gallery button selected in setupViewPager.
     */
    private int selectMode = MODE_GALLERY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes at once and returns before registering with EventBus,
        // binding views or building the pager.
        if (savedInstanceState != null) {
            Logger.e(TAG, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }
        EventBus.getDefault().register(this);

        // The fullscreen flag is added before setContentView, so the layout is first drawn without
        // the status bar.
        initWindow();
        setContentView(R.layout.activity_library);


        ButterKnife.bind(this);
        setupViewPager();
    }

    /**
     * The camera and gallery pages take the whole screen: the status bar is hidden before the
     * layout is set.
     */
    private void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the finished activity stops receiving the
        // media-loaded event.
        EventBus.getDefault().unregister(this);
    }

    private Fragment getFragmentAt(int index) {
        // Rebuilds the tag under which the pager's fragment manager stores a page, in the form
        // "android:switcher:<pager id>:<item id>". For example, pager id 42 and item id 0 give
        // "android:switcher:42:0". It returns null when no fragment with that tag has been added
        // yet.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpagerCamera.getId() + ":" + pagerAdapter.getItemId(index));
    }

    private void setupViewPager() {
        pagerAdapter = new TripTalkFragmentPagerAdapter(getSupportFragmentManager(), null);
        pagerAdapter.addFragment(new GalleyFragment());
        pagerAdapter.addFragment(new CamCoderFragment());
        // Set up the ViewPager with the sections adapter.
        viewpagerCamera.setAdapter(pagerAdapter);

        viewpagerCamera.setCurrentItem(0);

        // Paging is disabled, and the touch listener consumes every touch that reaches the pager
        // itself. As a result, page changes come only from setCurrentItem calls in this class.
        viewpagerCamera.setPagingEnabled(false);
        viewpagerCamera.setFocusableInTouchMode(false);
        viewpagerCamera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Marks the gallery button as selected to match the starting page and selectMode.
        imgGalleyBtn.setSelected(true);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The check runs on key release. In camera or video mode the capture fragment handles back
        // and the event is consumed. In gallery mode the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.debug(TAG, "showBottomLoading KEYCODE_BACK selectMode : " + selectMode);
            if (selectMode != MODE_GALLERY) {
                ((CamCoderFragment) pagerAdapter.getItem(1)).handleBackPress();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick
    public void onViewClicked(View view) {
        // One handler serves all three buttons; the binding class routes each button's click here.
        switch (view.getId()) {
            case R.id.img_galley_btn:
                //비디오 촬영이나 동영상 촬영이 시작이되면 화면을 변경할수없다.
                if (((CamCoderFragment) pagerAdapter.getItem(1)).hasCapturedMedia()) { //비디오를 촬영한후에는 화면 변경 이벤트가 발생하지 않도록 한다.
                    break;
                }
                // Tapping gallery while page 0 is already shown does not switch anything. Instead
                // it clears the gallery's selection through the fragment found by its pager tag.
                if (viewpagerCamera.getCurrentItem() != 0) {
                    if (selectMode != MODE_GALLERY) {
                        selectMode = MODE_GALLERY;
                        viewpagerCamera.setCurrentItem(0);
                        view.setEnabled(true);
                        view.setSelected(true);
                        imgCameraBtn.setSelected(false);
                        imgVideoBtn.setSelected(false);
                        ((GalleyFragment) pagerAdapter.getItem(0)).clearSelection();
                    }
                } else {//선택된 영상이 있을경우 선택해제!!
                    ((GalleyFragment) getFragmentAt(0)).deselectAll();
                }

                break;
            case R.id.img_camera_btn:
                //비디오 촬영이나 동영상 촬영이 시작이되면 화면을 변경할수없다.
                if (((CamCoderFragment) pagerAdapter.getItem(1)).hasCapturedMedia()) { //비디오를 촬영한후에는 화면 변경 이벤트가 발생하지 않도록 한다.
                    break;
                }

                // Tapping the active button again does nothing. Switching from video to camera
                // stays on page 1 and only flips the capture mode to true.
                if (selectMode != MODE_CAMERA) {
                    selectMode = MODE_CAMERA;

                    viewpagerCamera.setCurrentItem(1);
                    ((CamCoderFragment) pagerAdapter.getItem(1)).setCaptureMode(true);
                    view.setEnabled(true);
                    view.setSelected(true);
                    imgGalleyBtn.setSelected(false);
                    imgVideoBtn.setSelected(false);
                }
                break;
            case R.id.img_video_btn:
                //비디오 촬영이나 동영상 촬영이 시작이되면 화면을 변경할수없다.
                if (((CamCoderFragment) pagerAdapter.getItem(1)).hasCapturedMedia()) { //비디오를 촬영한후에는 화면 변경 이벤트가 발생하지 않도록 한다.
                    break;
                }
                // The video button also shows page 1, but sets the capture mode to false. Either
                // capture mode reaches the back-key branch in onKeyUp.
                if (selectMode != MODE_VIDEO) {
                    selectMode = MODE_VIDEO;

                    viewpagerCamera.setCurrentItem(1);
                    ((CamCoderFragment) pagerAdapter.getItem(1)).setCaptureMode(false);
                    view.setSelected(true);
                    imgGalleyBtn.setSelected(false);
                    imgCameraBtn.setSelected(false);
                }
                break;
        }
    }

    /**
     * MAIN thread mode makes hideLoading run on the UI thread even if the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingDialogDismissed(GalleyFragment.MediaLoadedEvent event) {
        hideLoading();
    }

    @Override
    public void showMessage(String msg) {
        // With a null listener the confirm button does nothing beyond closing the dialog.
        showMessageWithListener(msg, null);
    }

    public void showMessageWithListener(String msg, DialogInterface.OnClickListener listener) {

        // No dialog is built once the activity is finishing, since it would have no live window to
        // attach to.
        if (!isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.alert_confirm, listener);
            builder.create().show();
        }
    }
}
