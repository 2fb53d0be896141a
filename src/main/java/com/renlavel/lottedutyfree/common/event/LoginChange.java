/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.renlavel.lottedutyfree.common.event;

public class LoginChange {
    public LoginChange() {
    }
}
