/*
 * Registers a new event target for a request: it reaches the ConnectionPool behind the owner
 * state's source, creates a target and stores it in the pool's sessions under key 1008, then
 * enqueues a kind-8 pending task carrying the target and request id under the same key and flushes
 * the dispatcher.
 */
package ads;

public final class TargetRegistration implements Runnable {
    public final OwnerState state;
    public final String requestId;

    @Override
    public final void run() {
        OwnerState state = this.state;
        String requestId = this.requestId;
        StateSource source = state.source;
        int sdkLevel = PlatformInfo.SDK_INT;
        ConnectionPool eventManager = (ConnectionPool) ((Wrapper) source).holder.manager;
        EventTarget create = eventManager.newTarget();
        PendingTask unfinishedEvent = new PendingTask(create, requestId, 8);
        eventManager.sessions.put(1008, create);
        Dispatcher batchingQueue = eventManager.dispatcher;
        batchingQueue.enqueue(1008, unfinishedEvent);
        batchingQueue.flush();
    }

    public TargetRegistration(OwnerState state, String requestId, long start, long end) {
        this.state = state;
        this.requestId = requestId;
    }
}
