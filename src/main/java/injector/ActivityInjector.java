package injector;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

/**
 * Members injection of the main activity, done by the activity component.
 */
public interface ActivityInjector {
    void inject(MainViewPagerActivity activity);
}
