package app.listeners;

/**
 * Stateless, so one INSTANCE serves every caller; the result value is ignored.
 */
public final class NoOpResultListener {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();
    public final void a(int result) {
        // Do nothing
    }
}
