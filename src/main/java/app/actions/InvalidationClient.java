package app.actions;

import android.content.Context;
import android.content.ServiceConnection;

import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationClient {

    public Context context;
    public int instanceId;
    public AtomicBoolean stopped;
    public ChangeTracker tracker;
    public androidx.room.b_2 service;
    public androidx.room.a_2 callback;
    public ServiceConnection connection;
    public ChangeTracker.Observer observer;

}
