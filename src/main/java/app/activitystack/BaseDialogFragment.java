package app.activitystack;

import permission.RequestPermissionCallback;
import util.ContextUtil;

/**
 * Abstract base combining application-ready, context-provider and permission-callback contracts.
 */
public abstract class BaseDialogFragment
        implements ApplicationCallback, ContextUtil.ContextProvider,
        dagger.hilt.android.internal.managers.b_2.b_3, RequestPermissionCallback {



}
