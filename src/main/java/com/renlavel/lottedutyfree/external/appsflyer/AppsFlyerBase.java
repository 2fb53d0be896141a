/*
 * Empty abstract base with no fields or methods; it cannot be instantiated.
 */
package com.renlavel.lottedutyfree.external.appsflyer;

public abstract class AppsFlyerBase {
}
