package app.activitystack;

import permission.RequestPermissionCallback;
import scope.ViewHolderScope;
import viewmodel.ViewModelSupport;

/**
 * Abstract base joining view-holder scope, view-model entry and permission callbacks.
 */
public abstract class BaseViewHolder
        implements ViewHolderScope, ViewModelSupport.ViewHolderEntry, RequestPermissionCallback {



}
