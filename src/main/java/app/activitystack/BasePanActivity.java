package app.activitystack;

import com.renlavel.lottedutyfree.main.pancommon.SectionBinding;
import permission.RequestPermissionCallback;
import scope.PanActivityScope;
import viewmodel.ViewModelFactories;

/**
 * Abstract base joining section binding, pan scope, view-model entry and permission callbacks.
 */
public abstract class BasePanActivity
        implements SectionBinding, PanActivityScope, ViewModelFactories.PanActivityEntry, RequestPermissionCallback {


}
