/*
 * Helpers for i_2 results: a wraps a Throwable into a failure object, and b rethrows the wrapped
 * exception when the value is a failure and returns normally for anything else.
 */
package xa;

public final class j_2 {
    public static final i_2.a_2 a(Throwable exception) {
        return new i_2.a_2(exception);
    }

    public static final void b(Object value) {
        try {
            if (value instanceof i_2.a_2) {
                throw ((i_2.a_2) value).a;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
