package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks and equality of Kotlin-compiled code, handed on to Kotlin's Intrinsics.
 */
public final class NullChecks {
    /**
     * Throws when value is null, and the message names the parameter.
     */
    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Runs the same check as checkParameterNotNull.
     */
    public static void checkArgumentNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Two nulls are equal; otherwise a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
