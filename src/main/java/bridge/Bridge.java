/*
 * Holds one Player built from a source and a listener: startAll resets it and then starts it,
 * stopAll only resets it, and setVolume passes the value straight through.
 */
package bridge;

import player.Callbacks;
import player.Player;
import source.Source;

public class Bridge {
    private Player delegate;

    public Bridge(Source source, Callbacks.Listener listener) {
        this.delegate = new Player(source, listener);
    }

    public void startAll() {
        Player player = this.delegate;
        if (player != null) {
            player.reset();
            this.delegate.start();
        }
    }

    public void stopAll() {
        Player player = this.delegate;
        if (player != null) {
            player.reset();
        }
    }

    public void setVolume(float f) {
        Player player = this.delegate;
        if (player != null) {
            player.setVolume(f);
        }
    }
}
