/*
 * An empty abstract type that combines the activity injector with several Hilt activity component
 * and entry-point interfaces; subclasses must supply all their methods.
 */
package app.activitystack;

import injector.ActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity
        implements ActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {



}
