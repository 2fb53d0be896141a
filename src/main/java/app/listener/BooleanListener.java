/*
 * Callback that receives a single boolean result through onResult.
 */
package app.listener;

public interface BooleanListener {

    void onResult(boolean newValue);
}
