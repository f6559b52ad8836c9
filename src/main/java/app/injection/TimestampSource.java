/*
 * Reports a fixed timestamp given at construction: getValue returns it unchanged, isEnabled always
 * returns false and scale returns 0 for any input.
 */
package app.injection;

public final class TimestampSource implements TimeSource {
    public final long timestampMs;

    public TimestampSource(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final long getValue() {
        return this.timestampMs;
    }

    @Override
    public final long scale(long value) {
        return 0L;
    }
}
