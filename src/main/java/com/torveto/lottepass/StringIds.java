/*
 * Holds string resource identifiers; defaultTitle supplies the capture screen's fallback title.
 */
package com.torveto.lottepass;

public abstract class StringIds {
    public static int defaultTitle = 2131951858;
    public static int unusedMessage = 2131951859;
}
