package com.renlavel.lottedutyfree.util;

import java.lang.reflect.Field;

/**
 * Reads and writes private fields of library classes (scroll and fling state the views have no API
 * for). A missing field or a denied access is logged and gives null (or leaves the field as it is).
 */
public final class ReflectionUtil {
    private static final String TAG = "ReflectionUtil";

    private ReflectionUtil() {
    }

    /** The field named name declared by cls itself, or null when it has none. */
    public static Field getField(Class<?> cls, String name) {
        try {
            return cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            AppLogger.debug(TAG, "no field " + name + " in " + cls.getName());
            return null;
        }
    }

    /** The field's value in target, or defaultValue when it can't be read. */
    public static Object getFieldValue(Object target, Object defaultValue, Field field) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException | RuntimeException e) {
            AppLogger.debug(TAG, e.toString());
            return defaultValue;
        }
    }

    public static void setFieldValue(Object target, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException | RuntimeException e) {
            AppLogger.debug(TAG, e.toString());
        }
    }
}
