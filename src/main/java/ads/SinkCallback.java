/*
 * Result callback whose accept casts the incoming object to RenderEventSink, so an object of any
 * other type raises ClassCastException; the mode set at construction picks the branch, 0 or any
 * other value.
 */
package ads;

public final class SinkCallback implements ResultCallback {
    public final int mode;

    public SinkCallback(EventTarget target, int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    RenderEventSink renderEventSink = (RenderEventSink) obj;
                    return;
                }
            default:
                {
                    RenderEventSink renderEventSink2 = (RenderEventSink) obj;
                    return;
                }
        }
    }
}
