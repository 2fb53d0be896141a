package app.activitystack;

import injector.ActivityInjector;
import permission.RequestPermissionCallback;
import scope.ActivityScope;
import viewmodel.ViewModelFactories;

/**
 * Abstract base combining injection, scope, view-model entry and permission-callback contracts.
 */
public abstract class BaseActivity
        implements ActivityInjector, ActivityScope, ViewModelFactories.ActivityEntry,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, RequestPermissionCallback {



}
