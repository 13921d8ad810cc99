/*
 * Null-safe emptiness check where null and an empty collection both count as empty.
 */
package com.draroria.library_common.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection coll) {
        return coll == null || coll.isEmpty();
    }
}
