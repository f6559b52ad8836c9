package app.listeners;

/**
 * Stateless, so one INSTANCE serves every caller; the result value is ignored.
 */
public final class NoOpResultListener implements b9.f {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();
    @Override
    public final void a(int result) {
        // Do nothing
    }
}
