/*
 * An empty abstract type tying ComponentHolder to Hilt's fragment component and its fragment
 * view-model factory entry point.
 */
package app.activitystack;

import com.renlavel.lottedutyfree.main.pancommon.ComponentHolder;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BasePanActivity
        implements ComponentHolder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {


}
