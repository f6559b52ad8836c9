/*
 * Creates sessions by asking the inherited component for a TrackingSession and attaching the
 * caller's event channel and request to it. The constructor only forwards its seven arguments to
 * BaseSessionFactory.
 */
package app.injection;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorSessionFactory extends BaseSessionFactory {
    @Override
    public final Session createSession(SessionComponents components, EventChannel eventBus, SessionRequest sessionRequest) {
        TrackingSession trackingSession = 
            component.createTrackingSession();
        
        trackingSession.eventChannel = eventBus;
        trackingSession.request = sessionRequest;
        
        return trackingSession;
    }
    
    public ExecutorSessionFactory(Context context, Executor executor, TimeSource timeProvider, 
    TimestampSource timestampService, SessionIdGenerator sessionIdGenerator, ResponseService responseService, 
    ParameterFactory parameterFactory) {
        super(context, executor, timeProvider, timestampService, sessionIdGenerator, 
        responseService, parameterFactory);
    }
}
