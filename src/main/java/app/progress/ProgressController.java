/*
 * Process-wide singleton that forwards progress calls to one TimingRecorder: show clears it,
 * showMessage records the message, and hide marks itself not showing and calls begin.
 */
package app.progress;

import com.renlavel.lottedutyfree.common.util.TimingRecorder;

public class ProgressController {
    private TimingRecorder delegate = new TimingRecorder();
    private boolean isShowing = true;

    /**
     * Class initialisation on first getInstance creates the single instance lazily.
     */
    private static abstract class InstanceHolder {
        private static final ProgressController instance = new ProgressController();

        static ProgressController getInstance() {
            return instance;
        }
    }

    public static ProgressController getInstance() {
        return InstanceHolder.getInstance();
    }

    public void show() {
        this.delegate.clear();
    }

    public void showMessage(String message) {
        this.delegate.record(message);
    }

    public void hide() {
        this.isShowing = false;
        this.delegate.begin();
    }
}
