/*
 * An empty abstract type joining the application callback with Hilt's fragment context fix and
 * activity-retained builder entry points; it adds no members.
 */
package app.activitystack;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseDialogFragment
        implements ApplicationCallback, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {



}
