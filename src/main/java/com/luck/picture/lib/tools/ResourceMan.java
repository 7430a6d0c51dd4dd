/*
 * Looks up a static int constant by field name on a given class, such as a generated resource
 * class, and returns -1 when the lookup fails.
 */
package com.luck.picture.lib.tools;

import java.lang.reflect.Field;

public class ResourceMan{
    public static int getResId(String identifier, Class<?> defType)
    {
        try {
            Field localField = defType.getDeclaredField(identifier);
            // For a static field getInt ignores its object argument; a missing or non-int field
            // throws and lands in the catch.
            return localField.getInt(localField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
