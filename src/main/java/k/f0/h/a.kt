/*
 * Checked IOException subclass built with no message or cause, so a thrown instance carries only
 * its type.
 */
package k.f0.h

import java.io.IOException

public class a :
    IOException()
