package app.util;

/**
 * Accepts any argument, including null, and causes no side effects.
 */
public class NoOp {
    // Intentionally does nothing with its argument.
    public static void ignore(Object o) {
    }
}
