// Stand-in for androidx.viewbinding:viewbinding (Android Gradle plugin's library, not on Maven Central).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
