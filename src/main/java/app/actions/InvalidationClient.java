/*
 * Groups the state used for Room multi-instance invalidation: context, instance id, stop flag,
 * tracker, service, callback, connection and observer, all public and mutable.
 */
package app.actions;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationClient {

    public Context context;
    public int instanceId;
    public AtomicBoolean stopped;
    public androidx.room.InvalidationTracker tracker;
    public androidx.room.IMultiInstanceInvalidationService service;
    public androidx.room.IMultiInstanceInvalidationCallback callback;
    public ServiceConnection connection;
    public androidx.room.InvalidationTracker.Observer observer;

}
