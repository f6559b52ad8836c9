package app.listeners;

public final class NoOpCompleteListener implements o3.c_2 {
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener();
    @Override
    public final void a(o3.b_2 it) {
        // Do nothing
    }
}
