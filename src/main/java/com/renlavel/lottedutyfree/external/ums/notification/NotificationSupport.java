/*
 * Declares an empty abstract class that adds no state or behaviour.
 */
package com.renlavel.lottedutyfree.external.ums.notification;

public abstract class NotificationSupport {
}
