/*
 * Six constants, each holding a fixed int returned by getValue: 1 through 5 in declaration order,
 * then -1 for AUTO_MIDDLE_LINE. entries is built from values() once, when the class loads.
 */
package search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchAutoType {
    SEARCH_AUTO_BRAND(1),
    SEARCH_AUTO_GOODS(2),
    SEARCH_AUTO_RECENT(3),
    SEARCH_AUTO_EMPTY(4),
    SEARCH_AUTO_EVENT(5),
    AUTO_MIDDLE_LINE(-1);
    
    private static final EnumEntries entries;
    private final int value;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    private SearchAutoType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
