/*
 * Declares destroy, pause and resume notifications; the caller decides when each fires.
 */
package productview;

public interface LifecycleListener {
    void onDestroy();

    void onPause();

    void onResume();
}
