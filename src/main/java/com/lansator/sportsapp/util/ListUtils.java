package com.lansator.sportsapp.util;

import java.util.List;

public class ListUtils {

    /**
     * 首先判断是否只有一个为 null, 然后比较 objects.size().
     *
     * @return true both are null, or objects equal one by one.
     * false one is null, or objects' size do not equal.
     */
    public static boolean listsEqual(List<?> objects1, List<?> objects2) {
        if (objects1 == null && objects2 == null) return true;

        // Lists of different sizes are unequal before any element is compared.
        if (objects1 == null || objects2 == null || objects1.size() != objects2.size()) {
            return false;
        }

        boolean eq = true;
        int i = 0;
        for (Object object : objects1) {
            // A null in objects1 is never compared, so it matches any element in objects2, but a
            // null in objects2 against non-null fails.
            if (object != null) {
                if (!object.equals(objects2.get(i))) {
                    eq = false;
                    break;
                }
            }
            i++;
        }
        return eq;
    }
}
