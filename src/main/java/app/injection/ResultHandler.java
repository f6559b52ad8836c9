/*
 * Consumes results by casting each one to RenderEventSink in the branch that mode picks, so a
 * non-null object of another type makes accept throw ClassCastException.
 */
package app.injection;

public final class ResultHandler implements ResultConsumer {
    /**
     * Set once in the constructor; any value other than 0 or 1 falls to the default branch.
     */
    public final int mode;

    public ResultHandler(RenderContext renderContext, int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Every mode only checks that the argument is a RenderEventSink.
        switch (this.mode) {
            case 0: {
                RenderEventSink sink = (RenderEventSink) obj;
                return;
            }
            case 1: {
                RenderEventSink sink = (RenderEventSink) obj;
                return;
            }
            default: {
                RenderEventSink sink = (RenderEventSink) obj;
                return;
            }
        }
    }
}
