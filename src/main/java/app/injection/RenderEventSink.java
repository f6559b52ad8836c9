/*
 * Declares thirteen callbacks a render run reports through: onStart and onStop take the same
 * StartInfo and ExtraInfo types, and the calls between them report frames, retries, costed values,
 * ranges, counts, patches, signals, moves and errors. Every callback except onBatch receives the
 * Target it concerns.
 */
package app.injection;

import java.io.IOException;

public interface RenderEventSink {
    void onStart(Target target, StartInfo info, ExtraInfo extra);
    void onFrame(Target target, FrameData frame);
    void onRetry(Target target, int attempt);
    void onValue(Target target, Object value, long cost);
    void onRange(Target target, int offset, long size, long total);
    void onCount(Target target, int done, long total);
    void onBatch(Source source, TaskGraph batch);
    void onPatch(Target target, Patch patch);
    void onSignal(Target target, Signal signal);
    void onError(Target target, Error error);
    void onMove(Target target, Point from, Point to, int flags);
    /**
     * Carries an Error, an IOException and a cancelled flag in one call, so one handler can tell
     * cancellation apart from I/O and other errors.
     */
    void onFailure(Target target, Cause cause, Error error, IOException ex, boolean cancelled);
    void onStop(Target target, StartInfo info, ExtraInfo extra);
}
