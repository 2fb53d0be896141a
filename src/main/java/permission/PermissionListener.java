/*
 * Receives a request's outcome: onPermissionGranted with no arguments, or onPermissionDenied with
 * a list.
 */
package permission;

import java.util.List;

public interface PermissionListener {
    void onPermissionDenied(List list);

    void onPermissionGranted();
}
