/*
 * Runs a settings screen whose rows come from SettingPresenter, which calls back into this
 * activity with the basket count, load completion, marketing confirmation and permission names to
 * request. A permission request either redraws the permission row or shows a dialog that opens
 * this app's system settings page; only the settings launch made for a permanent denial comes back
 * through onActivityResult to redraw the row. SettingScrollListener links the list, app bar and
 * bottom action bar to the scroll-to-top button, and a tap on that button detaches it and builds
 * it again. onResume either reloads the web view, refreshes everything after a login change, or
 * refreshes the marketing, biometric and permission rows, skipping that last case right after a
 * trip to system settings.
 */
package com.renlavel.lottedutyfree.privatesetting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.HeaderBaseActivity;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.LoginAwareActivity;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerOffsetListener;
import com.renlavel.lottedutyfree.corner.VeldeDexActivity;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.HomeNavigator;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.selverel.camera.PermissionHelper;
import com.renlavel.lottedutyfree.privatesetting.adapter.SettingAdapter;
import com.renlavel.lottedutyfree.privatesetting.presenter.SettingPresenter;
import com.renlavel.lottedutyfree.privatesetting.scroll.SettingScrollListener;
import app.ui.dialog.ConfirmDialog;
import com.renlavel.lottedutyfree.tablet.dialog.DialogListener;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.HiddenWebViewReadyEvent;
import com.renlavel.lottedutyfree.web.event.TextHolder;
import com.renlavel.lottedutyfree.event.QueryParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateSettingActivity extends HeaderBaseActivity implements SettingPresenter.CountCallback,
        SettingPresenter.ResultCallback, SettingPresenter.ConfirmCallback, SettingPresenter.ValueCallback2,
        View.OnClickListener {
    @BindView(R.id.bottom_nav)
    ActionBarLayout actionBar;
    private SettingScrollListener scrollHelper;
    private CornerOffsetListener topButtonController;
    @BindView(R.id.rv_setting)
    RecyclerView recyclerView;

    private SettingAdapter adapter;
    @BindView(R.id.fab_top_container)
    ViewGroup top;
    private SettingPresenter presenter;
    private PermissionHelper permissionHelper = new PermissionHelper();
    // Set when the system settings screen was opened, so the next resume skips the item refresh
    private boolean returningFromSettings = false;

    /**
     * Picks a localized message from the permission name and grant flag, then shows it in the
     * dialog; an unmatched permission leaves the message empty but still shows the dialog.
     * Example: "android.permission.CAMERA" with isChecked true selects
     * permission_camera_msg_disagree.
     */
    private void showPermissionMessage(String permission, boolean isChecked) {
        String message = "";
        if (permission.equals("android.permission.CAMERA")) {
            if (isChecked) {
                message = getResources().getString(R.string.permission_camera_msg_disagree);
            } else {
                message = getResources().getString(R.string.permission_camera_msg_agree);
            }
        } else if (permission.equals("android.permission.RECORD_AUDIO")) {
            if (isChecked) {
                message = getResources().getString(R.string.permission_mic_msg_disagree);
            } else {
                message = getResources().getString(R.string.permission_mic_msg_agree);
            }
        } else if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (isChecked) {
                message = getResources().getString(R.string.permission_storage_msg_disagree);
            } else {
                message = getResources().getString(R.string.permission_storage_msg_agree);
            }
        } else if (permission.equals("android.permission.READ_PHONE_STATE")) {
            if (isChecked) {
                message = getResources().getString(R.string.permission_read_phone_state_disagree);
            } else {
                message = getResources().getString(R.string.permission_read_phone_state_agree);
            }
        }

        showPermissionDialog(message, isChecked);
    }

    /**
     * Granted results show a message with isChecked true and a permanent denial shows one with
     * false; an ordinary denial does nothing, so the row simply keeps its state.
     */
    private void initPermissionHelper() {
        permissionHelper.setListener(new PermissionHelper.PermissionListener() {
            @Override
            public void onPermissionsGranted(ArrayList<String> arrayList) {
                // Only the first granted permission is looked at, and the list must not be empty.
                showPermissionMessage(arrayList.get(0), true);
            }

            @Override
            public void onPermissionsDenied(ArrayList<String> arrayList) {
            }

            @Override
            public void onPermissionPermanentlyDenied(String permission) {
                showPermissionMessage(permission, false);
            }
        });
    }

    private void initActionBarCallback() {
        // Action bar indexes 101 to 105 map to closing, search, a locale restart, the member page
        // and the link page; any other index is ignored.
        final HomeNavigator navigator = new HomeNavigator() {
            @Override
            public void onNavigate(Activity activity, int index) {
                switch (index) {
                    case 101:
                        finish();
                        break;
                    case 102:
                        openSearch(activity);
                        break;
                    case 103:
                        LocaleManager.restartApp(PrivateSettingActivity.this);
                        break;
                    case 104:
                        openMemberPage(activity);
                        break;
                    case 105:
                        openLinkPage(activity);
                        break;
                }
            }
        };

        actionBar.setCallback(new ActionBarLayoutBase.ActionBarEventCallback() {
            @Override
            public void onActionBarClick(int index) {
                navigator.onNavigate(PrivateSettingActivity.this, index);
            }

            @Override
            public void onActionBarLongClick(int index) {
            }
        });
    }

    /**
     * Needs actionBar, topButtonController and gnbView to be ready, so onCreate creates the
     * controller first. It registers the scroll, fling and app-bar offset delegators from a single
     * helper.
     */
    private void attachScrollHelper() {
        if (isFinishing()) {
            return;
        }
        scrollHelper = new SettingScrollListener(actionBar, topButtonController, gnbView);
        recyclerView.addOnScrollListener(scrollHelper.getScrollDelegator());
        recyclerView.setOnFlingListener(scrollHelper.getFlingDelegator());
        appbar.addOnOffsetChangedListener(scrollHelper.getOffsetChangeDelegator());
    }

    private void setupGnb() {
        toolbar.setVisibility(View.VISIBLE);
        gnbView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
        gnbView.initTabs();
        gnbView.setGnbSelectColorEvent(false);
        gnbPopupView.setGnbData(HomeInfoManager.getInstance().getHomeInfo());
    }

    /**
     * Each callback is set before the load that reports to it: count before loadCount and load
     * before loadSettingData. Results therefore reach onCount and onResult even if they arrive at
     * once.
     */
    private void initPresenter() {
        presenter = new SettingPresenter();
        presenter.setActivity(this);

        presenter.setCountCallback(this);
        presenter.loadCount();
        presenter.setLoadCallback(this);
        presenter.loadSettingData();
        presenter.setConfirmCallback(this);
        presenter.setValueCallback(this);

        initPermissionHelper();
        setupGnb();
    }

    /**
     * Runs in full only once, on the first onResult; later calls do nothing. The top button gets
     * its click listener here, so tapping it before the data loads has no effect.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new SettingAdapter(presenter);
            recyclerView.setAdapter(adapter);
            StickyHeadersLinearLayoutManager<SettingAdapter> layoutManager = new StickyHeadersLinearLayoutManager<>(this);
            recyclerView.setLayoutManager(layoutManager);
            top.setOnClickListener(this);
        }
    }

    private void initTopButton() {
        if (topButtonController == null) {
            topButtonController = new CornerOffsetListener(top);
        }
        attachScrollHelper();
    }

    /**
     * Acts only when both the controller and the helper exist. It resets the button, shows the
     * action bar, removes the scroll and offset listeners and nulls both fields, so initTopButton
     * builds fresh ones.
     */
    private void releaseScrollAndTop() {
        if (topButtonController != null && scrollHelper != null) {
            topButtonController.reset();
            actionBar.show();
            recyclerView.removeOnScrollListener(scrollHelper.getScrollDelegator());
            appbar.removeOnOffsetChangedListener(scrollHelper.getOffsetChangeDelegator());
            scrollHelper = null;
            topButtonController = null;
        }
    }

    /**
     * The confirm button, labelled with the setting string, opens app settings with the same flag;
     * cancel only closes the dialog.
     */
    private void showPermissionDialog(String message, boolean isChecked) {
        ConfirmDialog dialog = new ConfirmDialog(PrivateSettingActivity.this, message, getResources().getString(R.string.setting), getResources().getString(R.string.cancel), new DialogListener() {
            @Override
            public void onConfirm() {
                openAppSettings(isChecked);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Opens this app's details page, or the app list screen if no activity handles that intent.
     * With isChecked false it launches for result with 11013 so onActivityResult redraws the
     * permission row; with true it launches without a result.
     */
    public void openAppSettings(boolean isChecked) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));

            if (!isChecked) {
                startActivityForResult(intent, 11013);
            } else {
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            CrashLogger.logException(e);
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);

            if (!isChecked) {
                startActivityForResult(intent, 11013);
            } else {
                startActivity(intent);
            }
        }
        // Set after either branch so the next onResume skips the partial row refresh.
        returningFromSettings = true;
    }

    /**
     * Shows the count on both the bottom bar and the toolbar, checking each for null.
     */
    @Override
    public void onCount(int i) {
        if (actionBar != null) {
            actionBar.setBasketNumber(i);
        }

        if (toolbar != null) {
            toolbar.setBasketNumber(i);
        }
    }

    @Override
    public void onValue(String arg) {
        // The presenter passes a permission name, and the helper requests it with its default
        // request code.
        permissionHelper.requestPermissionsWithDefaultCode(this, arg);
    }

    /**
     * The flag is ignored: every load result only makes sure the adapter exists.
     */
    @Override
    public void onResult(boolean flag) {
        initAdapter();
    }

    @Override
    public void onConfirm() {
        if (adapter != null) {
            // Only the marketing row is redrawn, with a "marketing" payload that lets the adapter
            // rebind part of it.
            adapter.notifyItemChanged(adapter.getMarketingPosition(), "marketing");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are ignored; the permission row is redrawn to show whatever the user
        // changed in settings.
        if (requestCode == 11013) {
            if (adapter != null) {
                adapter.notifyItemChanged(adapter.getPermissionPosition(), "permission");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            releaseScrollAndTop();

            // Waiting 250 ms means scroll events from the jump fire while no helper is attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && scrollHelper == null) {
                        initTopButton();
                    }
                }
            }, 250);
            if (gnbView.getVisibility() == View.VISIBLE) {
                appbar.setExpanded(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed instead of being rebuilt
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_private_setting);
        initViews();
        setupToolbar();

        // Created before initPresenter and attachScrollHelper because SettingScrollListener
        // receives it in its constructor.
        topButtonController = new CornerOffsetListener(top);
        actionBar.setupButtons();

        initPresenter();
        attachScrollHelper();
        initActionBarCallback();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGnbSelected(TextHolder pageEvent) {
        if (gnbView == null || gnbPopupView == null) {
            return;
        }
        String eventUrl = pageEvent.getText();
        Intent corner = VeldeDexActivity.getStartIntent(this, eventUrl);
        if (corner != null) {
            startActivity(corner);
            return;
        }

        String store = ServerUrls.getBaseUrlWithSlash(this) + eventUrl;
        onLinkEvent(new QueryParam(store));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHiddenWebViewReady(HiddenWebViewReadyEvent pageEvent) {
        if (isFinishing()) {
            return;
        }

        AppUtils.saveString(getApplicationContext(), "nativeSetting", "00");
        loadLoginSession(LoadingDialog.create(PrivateSettingActivity.this), new LoginAwareActivity.SessionCallback() {
            @Override
            public void onSessionLoaded(LoginSession session) {
                refreshGnb();
                if (adapter != null) {
                    adapter.refreshAll();
                    setLoginChanged(false);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // For 10101, a grant in the first result redraws the permission row. A denial or an empty
        // result goes to the helper, which decides which listener message to show. Other request
        // codes go to the base class.
        if (requestCode == 10101) {
            if (results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                if (adapter != null) {
                    adapter.notifyItemChanged(adapter.getPermissionPosition(), "permission");
                }
            } else {
                permissionHelper.onRequestPermissionsResult(this, requestCode, permissions, results);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    @Override
    protected void onResume() {
        // The three branches exclude each other: a pending load reloads the web view, a login
        // change refreshes everything, and otherwise three rows are refreshed.
        super.onResume();

        if (isLoading()) {
            LotteApplication.getInstance().reloadWebViewWithLang(false);
        } else if (isLoginChanged()) {
            refreshGnb();
            if (adapter != null) {
                adapter.refreshAll();
                setLoginChanged(false);
            }
        } else {
            // After a trip to system settings the partial refresh is skipped; onActivityResult
            // redraws the permission row when settings were launched for a result.
            if (!returningFromSettings) {
                if (adapter != null) {
                    adapter.refreshItems(adapter.getMarketingPosition(), adapter.getBiometricPosition(), adapter.getPermissionPosition());
                }
            }
        }

        // Cleared on every resume, so only the first resume after leaving for settings is
        // affected.
        if (returningFromSettings) {
            returningFromSettings = false;
        }
    }
}
