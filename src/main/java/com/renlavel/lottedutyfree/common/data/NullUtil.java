/*
 * Keeps a registry of NullChecker instances keyed by exact class, filled once in the static block.
 * isNonNull dispatches to the checker registered for the argument's runtime class.
 */
package com.renlavel.lottedutyfree.common.data;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class NullUtil {
    public static final NullChecker<TabMenuCodeList> TAB_MENU_CODE_LIST_CHECKER = new NullChecker<TabMenuCodeList>() {
        @Override
        public boolean isNonNull(TabMenuCodeList data) {
            // An empty cmCodeInfoLst counts as null too, so a size of 0 gives false.
            return data != null && data.cmCodeInfoLst != null && data.cmCodeInfoLst.size() > 0;
        }
    };

    private static HashMap<Class<?>, NullChecker<?>> checker = new HashMap<>();

    static {
        checker.put(TabMenuCodeList.class, TAB_MENU_CODE_LIST_CHECKER);
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean isNonNull(@NonNull T data) throws NotRegisteredDataException {
        // The lookup uses getClass, so a subclass of a registered type is not found and throws
        // NotRegisteredDataException. A null argument throws NullPointerException here.
        NullChecker<T> irnc = (NullChecker<T>) checker.get(data.getClass());
        if (irnc == null) {
            throw new NotRegisteredDataException();
        } else {
            return irnc.isNonNull(data);
        }
    }

    public static class NotRegisteredDataException extends RuntimeException {
        public NotRegisteredDataException() {
            super("not registered data");
        }
    }
}
