/*
 * A serializable callback that receives a single value of any type.
 */
package app.callback;

import java.io.Serializable;

public interface ObjectCallback extends Serializable {

    void accept(Object value);
}
