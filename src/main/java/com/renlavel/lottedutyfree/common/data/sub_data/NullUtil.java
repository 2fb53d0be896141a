/*
 * Keeps a registry from data classes to NullChecker instances and tells, for a given object,
 * whether it holds usable content. isNonNull chooses the checker by the object's exact runtime
 * class, so only TabMenuCodeList is recognised and any other class, subclasses included, throws
 * NotRegisteredDataException.
 */
package com.renlavel.lottedutyfree.common.data.sub_data;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class NullUtil {

    /**
     * True only for a non-null object whose list has at least one entry; a null object, a null
     * list or an empty list all give false.
     */
    public static final NullChecker<TabMenuCodeList> TAB_MENU_CODE_LIST_CHECKER = new NullChecker<TabMenuCodeList>() {
        @Override
        public boolean isNonNull(TabMenuCodeList data) {
            if (data != null) {
                List<CmCodeInfo> cmCodeInfoLst = data.cmCodeInfoLst;
                if (cmCodeInfoLst != null && cmCodeInfoLst.size() > 0) {
                    return true;
                }
            }
            return false;
        }
    };

    private static HashMap<Class<?>, NullChecker<?>> checker = new HashMap<>();

    static {
        checker.put(TabMenuCodeList.class, TAB_MENU_CODE_LIST_CHECKER);
    }

    public static <T> boolean isNonNull(@NonNull T data) throws NotRegisteredDataException {
        // The unchecked cast holds because each key is registered with a checker for that same
        // class.
        NullChecker<T> nullChecker = (NullChecker<T>) checker.get(data.getClass());
        if (nullChecker == null) {
            throw new NotRegisteredDataException();
        }
        return nullChecker.isNonNull(data);
    }

    public static class NotRegisteredDataException extends RuntimeException {
        public NotRegisteredDataException() {
            super("not registered data");
        }
    }
}
