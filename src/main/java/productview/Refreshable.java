/*
 * Declares refresh and reset, each with no arguments or result; implementers define both.
 */
package productview;

public interface Refreshable {
    void refresh();

    void reset();
}
