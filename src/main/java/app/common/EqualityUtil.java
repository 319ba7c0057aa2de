/*
 * Null-tolerant equality: two nulls are equal, one null is not.
 */
package app.common;

import java.util.Objects;

public final class EqualityUtil {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
