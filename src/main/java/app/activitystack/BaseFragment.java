package app.activitystack;

import permission.RequestPermissionCallback;
import scope.FragmentScope;

/**
 * Abstract base for fragments joining fragment scope and permission-callback contracts.
 */
public abstract class BaseFragment
        implements FragmentScope, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, RequestPermissionCallback {



}
