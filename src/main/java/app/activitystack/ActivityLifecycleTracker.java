/*
 * A single app-wide lifecycle listener keeps track of the last resumed activity, the latest main
 * screen, the most recently created fragment and how many activities are started. When an activity
 * is created, the listener attaches one shared fragment callback to that activity and stores a
 * weak reference keyed by its hash code. When an activity is destroyed its entry is removed; once
 * no entries remain outside a configuration change, the registered disposables are cleared and the
 * application is marked as not running. The started counter detects the background: when it
 * reaches zero beacon monitoring stops and a flag is set, and the next resume uses up that flag to
 * restart the beacon loop.
 */
package app.activitystack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

import beacon.BeaconMonitor;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Created eagerly, and the constructor is private, so getInstance always hands out this one
	 * object.
	 */
	private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

	/**
	 * Static so the static fragment callback can write it; it holds the fragment most recently
	 * created in any registered activity, which is not necessarily the visible one.
	 */
	private static WeakReference currentFragment;
	/**
	 * Counts activities between onStart and onStop; zero means none is visible, which
	 * isInBackground reports.
	 */
	private int startedCount = 0;
	private WeakReference resumedActivity;
	/**
	 * Set only when a MainViewPagerActivity resumes and never reset on its destruction, so
	 * getMainActivity filters it by liveness.
	 */
	private WeakReference mainActivity;
	/**
	 * Values are read as CompositeDisposable; the map is supplied through setDisposables and
	 * emptied when the last activity is destroyed.
	 */
	private Map disposables = null;

	/**
	 * Whether this map is empty decides if any activity is still alive.
	 */
	private SparseArrayCompat activityRefs = new SparseArrayCompat();

	// variable que permite logear las lifecycle o no
	private boolean loggingEnabled = false;

	// Lifecycle de todos los fragments usando fragmentCallbacks
	private static final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
		@Override
		public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
			super.onFragmentCreated(fm, f, savedInstanceState);

			FragmentActivity activity = f.getActivity();
			if (activity != null) {
				Logger.d("LDF_LIFECYCLE", "Parent Activity : "
						+ activity.getClass().getName() + "\n"
						+ "│ Create Fragment : " + f.getClass().getName(), true);
			}


			// 새로운 프래그먼트가 생성되었을 경우
			if (ActivityLifecycleTracker.getCurrentFragment() != null) {
				// The older reference is cleared and then replaced, so only the newest creation is
				// tracked: creating fragment A and then B leaves B here even while A is still on
				// screen.
				ActivityLifecycleTracker.getCurrentFragment().clear();
			}

			ActivityLifecycleTracker.setCurrentFragment(new WeakReference(f));
		}

		@Override
		public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
			super.onFragmentDestroyed(fm, f);

			// 현재 프래그먼트가 destroy되었을 경우
			if (ActivityLifecycleTracker.getCurrentFragment() != null
					&& ActivityLifecycleTracker.getCurrentFragment().get() == f) {
				// Reset only when the destroyed fragment is the tracked one; destroying any other
				// fragment leaves the current value in place.
				ActivityLifecycleTracker.setCurrentFragment(null);
			}

			FragmentActivity activity = f.getActivity();
			if (activity != null) {
				Logger.d("LDF_LIFECYCLE", "Parent Activity : "
						+ activity.getClass().getName() + "\n"
						+ "│ Destroy Fragment" + f.getClass().getName(), true);
			}
		}
	};

	private ActivityLifecycleTracker() {
	}

	/**
	 * Package-level accessors that the static callback uses to reach the shared static field.
	 */
	static WeakReference getCurrentFragment() {
		return ActivityLifecycleTracker.currentFragment;
	}

	static void setCurrentFragment(WeakReference fragment) {
		ActivityLifecycleTracker.currentFragment = fragment;
	}

	/**
	 * Null gives false, and a finishing or destroyed Activity gives false; any other non-null
	 * Context, such as the application context, gives true.
	 */
	public static boolean isContextAlive(Context context) {
		if (context == null) {
			return false;
		}
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return !(activity.isFinishing() || activity.isDestroyed());
		}
		return true;
	}

	public static ActivityLifecycleTracker getInstance() {
		return INSTANCE;
	}

	private void logDestroy(Activity activity) {
		Logger.d("LDF_LIFECYCLE", activity.getClass().getName() + " onDestroy()", true);
		// Activities whose simple name contains "Web" also log under a separate tag.
		if (activity.getClass().getSimpleName().contains("Web")) {
			Logger.d("LDF_WEB", activity.getClass().getSimpleName() + "onDestroy()", true);
		}
		// 현재 액티비티가 destroy되었을 경우 연결된 Fragment의 콜백을 제거한다
		unregisterFragmentCallbacks(activity);
	}

	private void logResume(Activity activity) {
		Logger.d("LDF_CORNER", activity.getClass().getSimpleName(), true);
		Logger.d("LDF_LIFECYCLE", activity.getClass().getName() + " onResume()", true);
	}

	private void logCreate(Activity activity) {
		Logger.d("LDF_LIFECYCLE", activity.getClass().getName() + " onCreate()", true);
		Logger.d("LDF_API", activity.getClass().getSimpleName() + " onCreate()", true);
		if (activity.getClass().getSimpleName().contains("Web")) {
			Logger.d("LDF_WEB", activity.getClass().getSimpleName() + "onCreate()", true);
		}
	}

	private void registerFragmentCallbacks(Activity activity) {
		// Registered with the recursive flag set, so fragments in child fragment managers also
		// report; activities that are not FragmentActivity get no fragment tracking.
		if (activity instanceof FragmentActivity) {
			((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
		}
	}

	private void unregisterFragmentCallbacks(Activity activity) {
		if (activity instanceof FragmentActivity) {
			((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
		}
	}

	public Activity getMainActivity() {
		// Returns null both before any main screen has resumed and after it starts finishing or is
		// destroyed.
		if (mainActivity != null && isContextAlive((Context) mainActivity.get())) {
			return (Activity) mainActivity.get();
		} else {
			return null;
		}
	}

	public boolean isInBackground() {
		// Also true before any activity has started.
		return startedCount == 0;
	}

	public void setDisposables(Map disposables) {
		this.disposables = disposables;
	}

	public Activity getResumedActivity() {
		if (resumedActivity != null && isContextAlive((Context) resumedActivity.get())) {
			return (Activity) resumedActivity.get();
		} else {
			return null;
		}
	}

	/**
	 * Has no liveness check, so it returns null if no fragment was created, if the tracked one was
	 * destroyed, or if it was garbage-collected.
	 */
	public Fragment getTopFragment() {
		if (currentFragment != null) {
			return (Fragment) ActivityLifecycleTracker.currentFragment.get();
		}
		return null;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if (loggingEnabled) {
			logCreate(activity);
		}
		registerFragmentCallbacks(activity);

		// The hash code key matches the removal in onActivityDestroyed.
		activityRefs.put(activity.hashCode(), new WeakReference(activity));
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (loggingEnabled) {
			logDestroy(activity);
		}

		activityRefs.remove(activity.hashCode());

		// After the last activity is destroyed, unless it is being recreated for a configuration
		// change, each CompositeDisposable is cleared (disposed but
		// reusable) and skipped if null. The map is then emptied and the app is marked as not
		// running.
		if (activityRefs.isEmpty() && !activity.isChangingConfigurations()) {
			if(disposables != null) {
				// activity가 모두 destroy면 구독한 이벤트를 해지 하고 disposables 정보 삭제
				for (Map.Entry entry : (Set<Map.Entry>) disposables.entrySet()) {
					CompositeDisposable value = (CompositeDisposable) entry.getValue();
					if (value != null) {
						value.clear();
					}
				}
				disposables.clear();
			}
			// Runs even when no disposables map was ever set.
			LotteApplication.getInstance().isRunning = false;
		}
	}

	@Override
	public void onActivityPaused(Activity activity) { }

	@Override
	public void onActivityResumed(Activity activity) {
		if (loggingEnabled) {
			logResume(activity);
		}

		// The previous reference is dropped before the newly resumed activity replaces it.
		if (this.resumedActivity != null) {
			this.resumedActivity.clear();
		}

		this.resumedActivity = new WeakReference(activity);

		if (activity instanceof MainViewPagerActivity) {
			mainActivity = new WeakReference(activity);
		}

		// 백그라운드 진입 시 중단된 비콘 감지를 onResume 에서 다시 시작
		if (LotteApplication.getInstance().restartBeaconOnResume) {
			LotteApplication.getInstance().restartBeaconOnResume = false;
			BeaconMonitor.Companion.getInstance().startBeaconLoop();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// The guard keeps the counter from going negative if a stop arrives without a matching
		// start.
		if (startedCount > 0) {
			startedCount--;
		}

		// While moving from screen A to screen B, B starts (count 2) before A stops (count 1), so
		// ordinary navigation never reaches zero; only leaving the app or closing the last screen
		// does.
		if (startedCount == 0) {
			Logger.log("CommonActivityLifeCycle", "onActivityStopped app finished or background");
			// The restart flag is set only when the beacon service was actually running, so
			// resuming never starts beacons that were off.
			if (BeaconMonitor.Companion.getInstance().isBeaconServiceRunning()) {
				LotteApplication.getInstance().restartBeaconOnResume = true;

				// BeaconMonitoring 종료
				BeaconMonitor.Companion.getInstance().stopMonitoring();
			}
		}
	}
}
