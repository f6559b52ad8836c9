/*
 * Runs one of several deferred jobs, chosen by an integer kind fixed at construction, against a
 * single target object that each kind casts to the type it expects. Several kinds only pass a
 * follow-up step to the target's executor or to the main handler. Kind 0 finishes a loader's
 * preparation once every item has a frame, and kind 5 holds its target only through a weak
 * reference. A kind paired with a target of the wrong type fails with ClassCastException when run.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.Objects;

import adsclient.ClientRegistry;
import ads.internal.client.IAdManager;
import adsutil.AppEnvironment;
import adswrap.WrappedObject;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The kind must match the target's type as run() casts it: 0 Loader, 1 Stoppable, 2 Owner, 3
     * Pool, 4 AdHolder, 5 WeakReference to a NativeHandle, 6 QueuedWorker, 7 CallbackPair, 8
     * AsyncRunner, and any other value BridgeService.
     */
    public DeferredAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    Loader loader = (Loader) this.target;
                    // Because ready is set further down, a later run of the same action on an
                    // already prepared loader returns here without effect, as does one on a
                    // released, unstarted or sourceless loader.
                    if (!loader.released && !loader.ready && loader.source != null && loader.started) {
                        int size = loader.items.size();
                        // Every item needs its frame before the loader can be marked ready.
                        for (int i = 0; i < size; i++) {
                            if (((LoadItem) loader.items.valueAt(i)).getFrame() == null) {
                                // Returning here leaves profileFrag, the flags and the result
                                // untouched, so a partial set of frames changes no state.
                                return;
                            }
                        }
                        ProfileFrag profileFrag = loader.profileFrag;
                        synchronized (profileFrag) {
                            profileFrag.flag = false;
                        }
                        FormatGroup[] groups = new FormatGroup[size];
                        // Both flag arrays are sized to the item count; only flagsA is filled
                        // below, flagsB stays all false.
                        loader.flagsA = new boolean[size];
                        loader.flagsB = new boolean[size];
                        loader.startTime = loader.source.getTime();
                        for (int i = 0; i < size; i++) {
                            Frame frame = ((LoadItem) loader.items.valueAt(i)).getFrame();
                            Frame[] frames = {frame};
                            groups[i] = new FormatGroup(frames);
                            String typeName = frame.typeName;
                            boolean known;
                            // For two items where only the second frame's type name passes either
                            // Checks test, flagsA becomes {false, true} and anyFlag ends true;
                            // anyFlag is ORed with its earlier value, so it never goes back to
                            // false here.
                            if (!Checks.isKnown(typeName) && !Checks.isSafe(typeName)) {
                                known = false;
                            } else {
                                known = true;
                            }
                            loader.flagsA[i] = known;
                            loader.anyFlag = known | loader.anyFlag;
                        }
                        loader.result = new FormatGroupList(groups);
                        loader.ready = true;
                        MarkerDispatcher dispatcher = loader.dispatcher;
                        Object emptyMarker = Marker.EMPTY;
                        long startTime = loader.startTime;
                        // The source is refreshed before the start marker is published, and
                        // onPrepared comes last, after result and ready are already set for the
                        // listener to read.
                        loader.source.refresh();
                        dispatcher.publish(new Marker(startTime), null);
                        loader.listener.onPrepared(loader);
                    }
                    return;
                }
            case 1:
                ((Stoppable) this.target).stop();
                return;
            case 2:
                {
                    Child child = ((Owner) this.target).child;
                    // Without a child nothing happens; otherwise its tracker is reset on this
                    // thread and the kind-3 follow-up task runs later on the main handler.
                    if (child != null) {
                        ChildImpl childImpl = (ChildImpl) child;
                        childImpl.tracker.reset();
                        AppEnvironment.mainHandler.post(new Task(childImpl, 3));
                    }
                    return;
                }
            case 3:
                {
                    Pool pool = (Pool) this.target;
                    pool.executor.execute(new Step(pool, 3));
                    return;
                }
            case 4:
                {
                    AdHolder holder = (AdHolder) this.target;
                    LoadNotifier notifier = holder.config.listener;
                    // With no listener configured the manager is never fetched; a RemoteException
                    // from the notify call is logged and swallowed, so run() still returns
                    // normally.
                    if (notifier != null) {
                        try {
                            IAdManager manager = (IAdManager) holder.managerProvider.get();
                            Context context = holder.context;
                            notifier.notifyAdLoad(manager, new WrappedObject<>(context));
                        } catch (RemoteException e) {
                            AdLog.error("RemoteException when notifyAdLoad is called", e);
                        }
                    }
                    return;
                }
            case 5:
                {
                    ListenerDispatcher dispatcher = (NativeHandle) ((WeakReference) this.target).get();
                    // If the handle has been collected the reference yields null and nothing is
                    // dispatched; otherwise each listener is cast to ListenerHolder and executed.
                    if (dispatcher != null) {
                        dispatcher.dispatch(listener -> ((ListenerHolder) listener).execute());
                    }
                    return;
                }
            case 6:
                {
                    QueuedWorker worker = (QueuedWorker) this.target;
                    worker.executor.execute(new WorkerTask(worker, 2));
                    return;
                }
            case 7:
                {
                    CallbackPair pair = (CallbackPair) this.target;
                    // Marks the pair's key as true in its owner's registry.
                    pair.owner.registry.setState(pair.key, true);
                    return;
                }
            case 8:
                {
                    AsyncRunner runner = (AsyncRunner) this.target;
                    runner.executor.execute(new Step(runner, 7));
                    return;
                }
            default:
                {
                    BridgeService service = (BridgeService) this.target;
                    // A null service throws NullPointerException here, before any status is
                    // reported.
                    Objects.requireNonNull(service);
                    DeviceUtil deviceUtil = ClientRegistry.instance.deviceUtil;
                    // On the main thread status code 5 is reported directly; on any other thread a
                    // kind-9 BridgeTask goes to the executor obtained from the service.
                    if (DeviceUtil.isMainThread()) {
                        service.reportStatus(5);
                    } else {
                        service.executorSource.get().execute(new BridgeTask(service, 9));
                    }
                    return;
                }
        }
    }

    /**
     * Builds a kind-5 action that reaches the handle only through a WeakReference, so this pending
     * action does not keep the handle reachable.
     */
    public DeferredAction(NativeHandle handle) {
        this.kind = 5;
        this.target = new WeakReference<>(handle);
    }
}
