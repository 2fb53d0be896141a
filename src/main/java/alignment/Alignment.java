/*
 * Three alignment choices, with their Kotlin enum entries held privately.
 */
package alignment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT;

    private static final EnumEntries<Alignment> entries = EnumEntriesKt.enumEntries(values());
}
