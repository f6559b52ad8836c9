/*
 * Builds and holds one object graph. The constructor creates every provider once, from the two
 * parent graphs, the context module, the app context holder and providers assigned earlier in the
 * same constructor. Many providers are gathered into paired lists, one of single providers and one
 * of collections, and passed to gd2, and the result then feeds further providers, so later fields
 * depend on earlier ones. createSnapshot and getUserSession combine several stored providers into
 * one result object. Each single-value getter casts the result of one provider's a() call.
 */
package app.injection;

import android.content.Context;

import common.AppRouterProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import app.injection.gd2;
import app.injection.id2;
import app.injection.is1;
import app.injection.js1;
import app.injection.zc2;

/**
 * Every field is final and assigned exactly once in the constructor, and no method reassigns any
 * field, so the wiring between providers is fixed once construction ends and only what a() returns
 * is read afterwards.
 */
public final class AppComponent2 extends BaseComponent {
    /**
     * Parent graph that supplies app-wide providers such as executorProvider, timeProvider,
     * diskStoreProvider, cacheProvider and configProvider. This class only reads it.
     */
    public final AppComponent4 appGraph;
    /**
     * Second parent graph that supplies the context provider, config and state providers, and most
     * of the listener collections merged into the gd2 groups built in the constructor.
     */
    public final AppComponent3 activityGraph;
    /**
     * Created fresh for each component and handed to sessionFactory, sessionBinder and
     * resourceBridge, so those three share this one instance.
     */
    public final ScopeCache scopeCache;
    /**
     * Created fresh for each component and passed only to cacheWriter.
     */
    public final LockRegistry lockRegistry;
    public final ContextModule contextModule;
    public final AppContextHolder appContext;
    /**
     * Created fresh for each component and used only by eventLoader.
     */
    public final EventBus eventBus;
    /**
     * Used only by mainThreadTask, which eventLoader and walletState in turn depend on.
     */
    public final MainThreadExecutor mainThreadExecutor;
    /**
     * Built from contextModule and passed to the session, token, request, timeline, upload,
     * download, job, batch, cache and context-task providers, so they all share this one instance.
     */
    public final id2 clockSource;
    public final id2 sessionLookup;
    public final id2 sessionFactory;
    public final id2 snapshotProvider;
    public final id2 tokenProvider;
    public final id2 requestProvider;
    public final id2 responseProvider;
    public final id2 timelineProvider;
    public final id2 accountProvider;
    public final id2 settingsProvider;
    public final id2 networkClient;
    public final id2 retryPolicy;
    public final id2 cacheWriter;
    public final id2 mergedRegistry;
    public final id2 providerGroup;
    /**
     * Holds either ScopeCache.sharedProvider itself or a zc2 around it. storageHandle,
     * storageResponse, storageObserver, audioProvider, mediaStateRoute, storageBridge and
     * storageMedia are all built on this field, and getUserSession reads its StateSnapshot from
     * it.
     */
    public final id2 storageProvider;
    public final id2 storageHandle;
    public final id2 serializerProvider;
    public final id2 parserProvider;
    public final id2 cryptoProvider;
    public final id2 loggerProvider;
    public final id2 uploadProvider;
    public final id2 uploadEventHandler;
    public final id2 downloadProvider;
    public final id2 fileProvider;
    public final id2 downloadSettings;
    public final id2 storageResponse;
    public final id2 storageObserver;
    public final id2 subscriberGroup;
    public final id2 sensorProvider;
    public final id2 eventHandler;
    public final id2 errorHandler;
    public final id2 dispatchProvider;
    public final id2 jobProvider;
    public final id2 workerProvider;
    public final id2 workerGroup;
    public final id2 workerSet;
    public final id2 batchProvider;
    public final id2 batchSender;
    public final id2 tracker;
    public final id2 trackerFactory;
    public final id2 reporterProvider;
    public final id2 reporter;
    public final id2 handlerGroup;
    public final id2 routerProvider;
    public final id2 routeProvider;
    public final id2 audioProvider;
    public final id2 uploadResponse;
    public final id2 rootStoreSet;
    public final id2 rootStore;
    public final id2 cacheHandle;
    public final id2 cacheMedia;
    public final id2 mediaCacheSet;
    public final id2 mediaCacheGroup;
    public final id2 mediaStateRoute;
    public final id2 mediaStateSet;
    public final id2 mediaState;
    public final id2 sessionBinder;
    public final id2 uploadObserver;
    public final id2 jobMonitor;
    public final id2 contextTask;
    public final id2 connectionSet;
    public final id2 connectionState;
    public final id2 resourceState;
    public final id2 resourceBridge;
    public final id2 storageBridge;
    public final id2 accountObserver;
    public final id2 jobStatus;
    public final id2 userSettingsSet;
    public final id2 userSettings;
    public final id2 notificationSet;
    public final id2 notificationState;
    public final id2 downloadObserver;
    public final id2 batchBridge;
    public final id2 listenerStateSet;
    public final id2 listenerState;
    public final id2 storageMedia;
    public final id2 uploadBridge;
    public final id2 batchObserver;
    public final id2 contextTracker;
    public final id2 contextReporter;
    public final id2 handlerSet;
    public final id2 handlerSetProvider;
    public final id2 downloadListener;
    public final id2 downloadListenerSet;
    public final id2 handlerState;
    public final id2 sessionKeysGroup;
    public final id2 sessionKeysAdapter;
    public final id2 trackerCache;
    public final id2 timelineSet;
    public final id2 timelineWorker;
    public final id2 timelineState;
    public final id2 billingSubscriber;
    public final id2 billingObserver;
    public final id2 pendingRequestSet;
    public final id2 pendingRequests;
    public final id2 accountLookup;
    public final id2 batchBinder;
    public final id2 timelineListenerSet;
    public final id2 contextTimeline;
    public final id2 mainThreadTask;
    public final id2 eventLoader;
    public final id2 executorReporter;
    public final id2 contextListenerSet;
    public final id2 contextGroup;
    public final id2 walletState;
    public final id2 remoteConfig;

    /**
     * Each final field is read by its simple name after it has been assigned, so the order of
     * assignments is the dependency order. Moving a line above the one that assigns a field it
     * reads leaves that blank final field not definitely assigned, and the class stops compiling.
     * For example, sessionLookup needs clockSource, and sessionFactory needs sessionLookup.
     */
    public AppComponent2(AppComponent4 appGraph, AppComponent3 activityGraph, ContextModule contextModule, AppContextHolder appContext) {
        this.appGraph = appGraph;
        this.activityGraph = activityGraph;
        this.scopeCache = new ScopeCache();
        this.lockRegistry = new LockRegistry();
        this.contextModule = contextModule;
        this.appContext = appContext;
        this.eventBus = new EventBus();
        this.mainThreadExecutor = new MainThreadExecutor(null);
        this.clockSource = new ClockSource(contextModule);
        this.sessionLookup = new zc2(new SessionLookup(activityGraph.contextProvider, clockSource, appGraph.sessionStoreProvider, 1));
        this.sessionFactory = new zc2(new SessionFactory(scopeCache, sessionLookup, 1));
        this.snapshotProvider = new zc2(new SnapshotProvider(appGraph.snapshotStoreProvider, 0));
        this.tokenProvider = new zc2(new TokenProvider(clockSource, 0));
        this.requestProvider = new zc2(new RequestProvider(clockSource, appGraph.timeProvider, tokenProvider, activityGraph.requestParamsProvider, 0));
        this.responseProvider = new zc2(new ResponseProvider(appGraph.appContextProvider, requestProvider, 1));
        this.timelineProvider = new zc2(new TimelineProvider(requestProvider, snapshotProvider, ClockUtils.clock, 0));
        this.accountProvider = new zc2(new AccountProvider(snapshotProvider, responseProvider, appGraph.executorProvider, timelineProvider, appGraph.schedulerProvider));
        // One shared defaults object is passed to every provider below that takes a settings
        // source, so they all hold the same reference.
        SettingsSource settingsSource = SettingsUtils.defaults;
        this.settingsProvider = new zc2(new SettingsProvider(accountProvider, settingsSource, tokenProvider, 0));
        this.networkClient = new NetworkClientFactory(appContext);
        this.retryPolicy = new RetryPolicyProvider(networkClient);
        this.cacheWriter = new CacheWriter(lockRegistry, retryPolicy, 1);
        // Each ArrayList's initial capacity equals the number of add calls it receives (2 and 3
        // here, and likewise for every group below), so no list has to grow. The adds to the two
        // lists are interleaved, but only the order within each list decides its contents.
        // mergedProviders ends as sessionFactory, cacheWriter. mergedCollections ends as the two
        // session-keys listener collections followed by settingsProvider.
        ArrayList mergedProviders = new ArrayList<>(2);
        ArrayList mergedCollections = new ArrayList<>(3);
        mergedCollections.add(activityGraph.sessionKeysListeners);
        mergedCollections.add(activityGraph.sessionKeysExtraListeners);
        mergedProviders.add(sessionFactory);
        mergedCollections.add(settingsProvider);
        mergedProviders.add(cacheWriter);
        this.mergedRegistry = new gd2(mergedProviders, mergedCollections);
        // providerGroup is the provider that getSessionKeys and getUserSession read for
        // SessionKeys, and sessionKeysGroup is built on it as well.
        this.providerGroup = new zc2(new ProviderGroup(mergedRegistry, 3));
        // The shared provider may already be scoped; only wrap it when it is not.
        id2 sharedProvider = ScopeCache.sharedProvider;
        this.storageProvider = !(sharedProvider instanceof zc2) ? new zc2(sharedProvider) : sharedProvider;
        this.storageHandle = new zc2(new StorageProvider(storageProvider, appGraph.executorProvider, 0));
        this.serializerProvider = new SerializerProvider(contextModule);
        this.parserProvider = new ParserProvider(contextModule);
        this.cryptoProvider = new zc2(new ProviderMerger(appGraph.diskStoreProvider, appGraph.cacheProvider, clockSource, parserProvider, activityGraph.sharedSettingsProvider, 2));
        this.loggerProvider = new LoggerProvider(appContext, 1);
        // Takes fourteen arguments, including cryptoProvider, loggerProvider and networkClient, so
        // those must be assigned first. uploadEventHandler, errorHandler, uploadResponse,
        // uploadObserver and uploadBridge are all built on this provider.
        this.uploadProvider = new zc2(new UploadProvider(appGraph.appContextProvider, settingsSource, appGraph.executorProvider, appGraph.uiExecutorProvider, serializerProvider, clockSource, activityGraph.uploadTargetProvider, cryptoProvider, loggerProvider, networkClient, appGraph.configProvider, activityGraph.uploadPolicyProvider, appGraph.uploadConfigProvider, activityGraph.sharedSettingsProvider));
        this.uploadEventHandler = new EventHandlerProvider(uploadProvider, settingsSource, 0);
        this.downloadProvider = new zc2(new DownloadProvider(appGraph.appContextProvider, appGraph.fileStoreProvider, appGraph.downloadCacheProvider, serializerProvider, clockSource, appGraph.diskStoreProvider));
        this.fileProvider = new zc2(new FileProvider2(appGraph.appContextProvider, appGraph.fileStoreProvider, serializerProvider, clockSource, appGraph.diskStoreProvider, appGraph.permissionProvider, activityGraph.fileConfigProvider));
        // Takes the pair downloadProvider and fileProvider with settingsSource. routeProvider,
        // downloadObserver and downloadListener take the same three arguments, so all four depend
        // on both fields above.
        this.downloadSettings = new zc2(new SettingsProvider(downloadProvider, settingsSource, fileProvider, 1));
        this.storageResponse = new zc2(new ResponseProvider(storageProvider, appGraph.executorProvider, 3));
        this.storageObserver = new zc2(new StateObserver(storageProvider, appGraph.executorProvider, 1));
        ArrayList subscriberProviders = new ArrayList<>(1);
        ArrayList subscriberCollections = new ArrayList<>(1);
        subscriberCollections.add(activityGraph.subscriberListeners);
        subscriberProviders.add(storageObserver);
        this.subscriberGroup = new gd2(subscriberProviders, subscriberCollections);
        this.sensorProvider = new zc2(new SubscriberGroupProvider(subscriberGroup, clockSource, 1));
        this.eventHandler = new SubscriberHandle(sensorProvider, settingsSource, 1);
        this.errorHandler = new SubscriberGroupProvider(uploadProvider, settingsSource, 0);
        this.dispatchProvider = new zc2(new DispatchProvider(accountProvider, settingsSource, tokenProvider, 0));
        this.jobProvider = new zc2(new JobProvider(appGraph.appContextProvider, networkClient, clockSource, appGraph.timeProvider, activityGraph.jobConfigProvider, 0));
        this.workerProvider = new JobWorkerProvider(appContext, jobProvider, 1);
        // Seven single providers go into this group: the two sync listeners, downloadSettings,
        // storageResponse, eventHandler, errorHandler and workerProvider. Three collections go in
        // as well: the two sync listener collections and dispatchProvider. workerSet wraps the
        // group and is read by getSyncState, createSnapshot and remoteConfig. batchProvider is
        // built on it.
        ArrayList workerProviders = new ArrayList<>(7);
        ArrayList workerCollections = new ArrayList<>(3);
        workerProviders.add(activityGraph.syncListener);
        workerProviders.add(activityGraph.syncStatusListener);
        workerCollections.add(activityGraph.syncListeners);
        workerCollections.add(activityGraph.syncExtraListeners);
        workerProviders.add(downloadSettings);
        workerProviders.add(storageResponse);
        workerProviders.add(eventHandler);
        workerProviders.add(errorHandler);
        workerCollections.add(dispatchProvider);
        workerProviders.add(workerProvider);
        this.workerGroup = new gd2(workerProviders, workerCollections);
        this.workerSet = new zc2(new WorkerGroupProvider(workerGroup, 0));
        // batchSender, batchBridge, batchObserver and batchBinder are built on batchProvider.
        // getUserSession also passes its current value to appContext.batchListeners.
        this.batchProvider = new zc2(new BatchProvider(workerSet, clockSource, appGraph.uiExecutorProvider, settingsSource, 0));
        this.batchSender = new SessionFactory(appContext, batchProvider, 2);
        this.tracker = new TrackerProvider(appContext, appGraph.appContextProvider, activityGraph.trackerConfigProvider);
        this.trackerFactory = new TrackerFactory(appContext);
        this.reporterProvider = new zc2(new ProviderMerger(tracker, appGraph.appContextProvider, appGraph.reportStoreProvider, trackerFactory, activityGraph.jobConfigProvider, 0));
        this.reporter = new ReporterProvider(appContext, reporterProvider, settingsSource);
        // Five providers go into this group: the two billing listeners, storageHandle,
        // uploadEventHandler and reporter. Three collections go in: the two billing collections
        // and batchSender. routerProvider, built over this group, is what getBillingProfile reads,
        // and resourceState and billingSubscriber are each built on it.
        ArrayList handlerProviders = new ArrayList<>(5);
        ArrayList handlerCollections = new ArrayList<>(3);
        handlerProviders.add(activityGraph.billingListener);
        handlerCollections.add(activityGraph.billingListeners);
        handlerCollections.add(activityGraph.billingExtraListeners);
        handlerProviders.add(activityGraph.billingStatusListener);
        handlerProviders.add(storageHandle);
        handlerProviders.add(uploadEventHandler);
        handlerCollections.add(batchSender);
        handlerProviders.add(reporter);
        this.handlerGroup = new gd2(handlerProviders, handlerCollections);
        this.routerProvider = new zc2(new HandlerGroupProvider(handlerGroup, 2));
        this.routeProvider = new zc2(new AppRouterProvider(downloadProvider, settingsSource, fileProvider, 1));
        this.audioProvider = new zc2(new RouteProvider(storageProvider, appGraph.executorProvider, 0));
        this.uploadResponse = new ResponseProvider(uploadProvider, settingsSource, 2);
        // Five providers go into this group: the two root-store listeners, routeProvider,
        // audioProvider and uploadResponse. Two collections go in as well. The rootStore provider
        // over this group is read by getRootStore, createSnapshot, walletState and remoteConfig.
        ArrayList rootStoreProviders = new ArrayList<>(5);
        ArrayList rootStoreCollections = new ArrayList<>(2);
        rootStoreProviders.add(activityGraph.rootStoreListener);
        rootStoreProviders.add(activityGraph.rootStoreStatusListener);
        rootStoreCollections.add(activityGraph.rootStoreListeners);
        rootStoreCollections.add(activityGraph.rootStoreExtraListeners);
        rootStoreProviders.add(routeProvider);
        rootStoreProviders.add(audioProvider);
        rootStoreProviders.add(uploadResponse);
        this.rootStoreSet = new gd2(rootStoreProviders, rootStoreCollections);
        this.rootStore = new zc2(new ProviderGroup(rootStoreSet, 2));
        this.cacheHandle = new zc2(new SubscriberHandle(clockSource, appGraph.cacheProvider, 2));
        this.cacheMedia = new MediaProvider(cacheHandle, settingsSource, 1);
        ArrayList mediaCacheProviders = new ArrayList<>(1);
        ArrayList mediaCacheCollections = new ArrayList<>(1);
        mediaCacheCollections.add(activityGraph.mediaCacheListeners);
        mediaCacheProviders.add(cacheMedia);
        this.mediaCacheSet = new gd2(mediaCacheProviders, mediaCacheCollections);
        this.mediaCacheGroup = new zc2(new ProviderGroup(mediaCacheSet, 4));
        this.mediaStateRoute = new zc2(new RouteProvider(storageProvider, appGraph.executorProvider, 1));
        ArrayList mediaStateProviders = new ArrayList<>(1);
        ArrayList mediaStateCollections = new ArrayList<>(1);
        mediaStateCollections.add(activityGraph.mediaStateListeners);
        mediaStateProviders.add(mediaStateRoute);
        this.mediaStateSet = new gd2(mediaStateProviders, mediaStateCollections);
        this.mediaState = new zc2(new MediaGroupProvider(mediaStateSet, 1));
        this.sessionBinder = new zc2(new SessionBinder(scopeCache, sessionLookup, 1));
        this.uploadObserver = new StateObserver(uploadProvider, settingsSource, 0);
        this.jobMonitor = new JobMonitorProvider(appContext, jobProvider, 1);
        this.contextTask = new ContextTaskFactory(appContext, activityGraph.contextProvider, appGraph.timeProvider, clockSource, activityGraph.trackerConfigProvider, 1);
        // The largest group has eight providers, four connection listeners plus sessionBinder,
        // uploadObserver, jobMonitor and contextTask, and three listener collections.
        // connectionState, built on it, is read by getUserSession, createSnapshot and
        // remoteConfig.
        ArrayList connectionProviders = new ArrayList<>(8);
        ArrayList connectionCollections = new ArrayList<>(3);
        connectionProviders.add(activityGraph.connectionListener);
        connectionProviders.add(activityGraph.connectionStatusListener);
        connectionProviders.add(activityGraph.connectionErrorListener);
        connectionCollections.add(activityGraph.connectionListeners);
        connectionCollections.add(activityGraph.connectionExtraListeners);
        connectionCollections.add(activityGraph.connectionErrorListeners);
        connectionProviders.add(activityGraph.connectionCloseListener);
        connectionProviders.add(sessionBinder);
        connectionProviders.add(uploadObserver);
        connectionProviders.add(jobMonitor);
        connectionProviders.add(contextTask);
        this.connectionSet = new gd2(connectionProviders, connectionCollections);
        this.connectionState = new zc2(new EventEmitterFactory(connectionSet, 0));
        this.resourceState = new zc2(new ProviderGroup(routerProvider, 1));
        this.resourceBridge = new SessionBridge(scopeCache, resourceState, 3);
        this.storageBridge = new zc2(new StateBridge(storageProvider, appGraph.executorProvider, 1));
        this.accountObserver = new zc2(new AccountObserver(accountProvider, settingsSource, tokenProvider, 0));
        this.jobStatus = new JobStatusProvider(appContext, jobProvider, 1);
        // Three providers go into this group: resourceBridge, storageBridge and jobStatus. Two
        // collections go in: the activity graph's listeners and accountObserver. The userSettings
        // provider built on it feeds timelineState, walletState, remoteConfig, createSnapshot and
        // getUserSettings.
        ArrayList userSettingsProviders = new ArrayList<>(3);
        ArrayList userSettingsCollections = new ArrayList<>(2);
        userSettingsCollections.add(activityGraph.userSettingsListeners);
        userSettingsProviders.add(resourceBridge);
        userSettingsProviders.add(storageBridge);
        userSettingsCollections.add(accountObserver);
        userSettingsProviders.add(jobStatus);
        this.userSettingsSet = new gd2(userSettingsProviders, userSettingsCollections);
        this.userSettings = new zc2(new WorkerGroupProvider(userSettingsSet, 1));
        // This group has no single providers, so gd2 receives an immutable empty list for them
        // plus the one notification listener collection.
        List notificationProviders = Collections.emptyList();
        ArrayList notificationCollections = new ArrayList<>(1);
        notificationCollections.add(activityGraph.notificationListeners);
        this.notificationSet = new gd2(notificationProviders, notificationCollections);
        this.notificationState = new zc2(new NotificationEmitter(notificationSet));
        this.downloadObserver = new zc2(new DownloadObserver(downloadProvider, settingsSource, fileProvider, 1));
        this.batchBridge = new SessionBridge(appContext, batchProvider, 4);
        ArrayList listenerStateProviders = new ArrayList<>(1);
        ArrayList listenerStateCollections = new ArrayList<>(1);
        listenerStateProviders.add(downloadObserver);
        listenerStateCollections.add(batchBridge);
        this.listenerStateSet = new gd2(listenerStateProviders, listenerStateCollections);
        this.listenerState = new zc2(new ListenerGroupProvider(listenerStateSet, 4));
        this.storageMedia = new zc2(new MediaProvider(storageProvider, appGraph.executorProvider, 2));
        this.uploadBridge = new StateBridge(uploadProvider, settingsSource, 0);
        this.batchObserver = new BatchObserver(appContext, batchProvider, 1);
        this.contextTracker = new zc2(new ContextTracker(appGraph.appContextProvider, activityGraph.sharedSettingsProvider, 7));
        this.contextReporter = new ContextReporter(appContext, contextTracker, 0);
        ArrayList handlerSetProviders = new ArrayList<>(3);
        ArrayList handlerSetCollections = new ArrayList<>(2);
        handlerSetCollections.add(activityGraph.handlerListeners);
        handlerSetProviders.add(storageMedia);
        handlerSetProviders.add(uploadBridge);
        handlerSetCollections.add(batchObserver);
        handlerSetProviders.add(contextReporter);
        this.handlerSet = new gd2(handlerSetProviders, handlerSetCollections);
        this.handlerSetProvider = new HandlerSetProvider(handlerSet);
        this.downloadListener = new zc2(new DownloadListenerProvider(downloadProvider, settingsSource, fileProvider, 0));
        ArrayList downloadListenerProviders = new ArrayList<>(1);
        // This group has one provider and no collections; Collections.emptyList returns an
        // immutable list, so nothing can be added to it.
        List downloadListenerCollections = Collections.emptyList();
        downloadListenerProviders.add(downloadListener);
        this.downloadListenerSet = new gd2(downloadListenerProviders, downloadListenerCollections);
        // Combines handlerSetProvider and downloadListenerSet with the shared settings and the UI
        // executor. The result is read by getUserSession, createSnapshot and remoteConfig.
        this.handlerState = new zc2(new HandlerCoordinator(handlerSetProvider, downloadListenerSet, settingsSource, appGraph.uiExecutorProvider, 1));
        // Built on the same providerGroup that getSessionKeys reads. sessionKeysAdapter wraps it
        // and is the only collection in the timeline group below.
        this.sessionKeysGroup = new zc2(new ListenerGroupProvider(providerGroup, 5));
        this.sessionKeysAdapter = new GroupAdapter(sessionKeysGroup, 3);
        this.trackerCache = new CacheWriter(appContext, contextTracker, 0);
        ArrayList timelineProviders = new ArrayList<>(1);
        ArrayList timelineCollections = new ArrayList<>(1);
        timelineCollections.add(sessionKeysAdapter);
        timelineProviders.add(trackerCache);
        this.timelineSet = new gd2(timelineProviders, timelineCollections);
        this.timelineWorker = new zc2(new WorkerGroupProvider(timelineSet, 2));
        // timelineState, read by getTimeline, needs userSettings and timelineWorker.
        // timelineWorker in turn needs the chain from providerGroup through sessionKeysGroup and
        // sessionKeysAdapter, so this line must follow all of them.
        this.timelineState = new zc2(new StateObserver(userSettings, timelineWorker, 2));
        this.billingSubscriber = new zc2(new SubscriberGroupProvider(routerProvider, clockSource, 2));
        this.billingObserver = new BillingObserver(appContext, billingSubscriber, 3);
        ArrayList pendingRequestProviders = new ArrayList<>(1);
        // Only billingObserver is registered here, so the provider that getPendingRequests reads
        // depends on billingSubscriber and, through it, on routerProvider.
        List pendingRequestCollections = Collections.emptyList();
        pendingRequestProviders.add(billingObserver);
        this.pendingRequestSet = new gd2(pendingRequestProviders, pendingRequestCollections);
        this.pendingRequests = new zc2(new EventEmitterFactory(pendingRequestSet, 1));
        this.accountLookup = new zc2(new SessionLookup(accountProvider, settingsSource, tokenProvider, 0));
        this.batchBinder = new SessionBinder(appContext, batchProvider, 2);
        // No single providers are registered here. Three collections are: the activity graph's
        // timeline listeners, accountLookup and batchBinder. contextTimeline is built on this
        // group and feeds walletState.
        List timelineListenerProviders = Collections.emptyList();
        ArrayList timelineListenerCollections = new ArrayList<>(3);
        timelineListenerCollections.add(activityGraph.timelineListeners);
        timelineListenerCollections.add(accountLookup);
        timelineListenerCollections.add(batchBinder);
        this.timelineListenerSet = new gd2(timelineListenerProviders, timelineListenerCollections);
        this.contextTimeline = new zc2(new TimelineProvider(activityGraph.contextProvider, timelineListenerSet, clockSource, 2));
        this.mainThreadTask = new zc2(new ContextTaskFactory(mainThreadExecutor, activityGraph.contextProvider, appGraph.timeProvider, clockSource, appGraph.taskStoreProvider, 0));
        this.eventLoader = new zc2(new EventLoader(eventBus, activityGraph.contextProvider, mainThreadTask, 0));
        this.executorReporter = new ContextReporter(appContext, appGraph.executorProvider, 1);
        ArrayList contextListenerProviders = new ArrayList<>(1);
        ArrayList contextListenerCollections = new ArrayList<>(1);
        contextListenerCollections.add(activityGraph.contextListeners);
        contextListenerProviders.add(executorReporter);
        this.contextListenerSet = new gd2(contextListenerProviders, contextListenerCollections);
        this.contextGroup = new zc2(new ContextGroupProvider(contextListenerSet, 3));
        // Of the seventeen arguments, nine are fields of this class (rootStore, routerProvider,
        // userSettings, contextTimeline, accountProvider, eventLoader, mainThreadTask,
        // contextGroup, mediaState), so this must stay after all of them. The other eight come
        // straight from the two parent graphs.
        this.walletState = new zc2(new StatusProvider(rootStore, routerProvider, activityGraph.jobStateProvider, userSettings, activityGraph.configStateProvider,
            appGraph.executorProvider, contextTimeline, accountProvider, eventLoader, mainThreadTask, appGraph.configProvider, contextGroup, appGraph.diskStoreProvider,
            appGraph.cacheProvider, appGraph.downloadCacheProvider, appGraph.permissionProvider, mediaState));
        // Receives the same eleven providers, in the same order, that createSnapshot reads, so a
        // change to one list should be matched in the other.
        this.remoteConfig = new zc2(new DiagnosticsProvider(rootStore, mediaState, workerSet, routerProvider, connectionState, handlerState,
            activityGraph.configStateProvider, notificationState, userSettings, pendingRequests, listenerState));
    }

    /**
     * Runs in four stages: it null-checks contextModule.account and requestConfig, builds a
     * RequestBundle, builds a ListenerRegistry, and then reads the handler, job, resource, memory
     * and channel values. Each requireNonNull throws a NullPointerException with its message. A
     * null account therefore stops the method before any provider's a() is called.
     */
    @Override
    public final BaseComponentResult getUserSession() {
        AccountInfo account = (AccountInfo) contextModule.account;
        Objects.requireNonNull(account, "Cannot return null from a non-@Nullable @Provides method");
        RequestConfig config = (RequestConfig) contextModule.requestConfig;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        SessionKeys sessionKeys = (SessionKeys) providerGroup.a();
        ConnectionState connection = (ConnectionState) connectionState.a();
        RequestOptions options = activityGraph.commonModule.options;
        // requestConfig is read and checked three times. config goes into the bundle, inputConfig
        // into requestInput, and resultConfig directly into the result, so all three checks stay
        // in place.
        RequestConfig inputConfig = (RequestConfig) contextModule.requestConfig;
        Objects.requireNonNull(inputConfig, "Cannot return null from a non-@Nullable @Provides method");
        String tag = (String) contextModule.tag;
        RequestSigner signer = (RequestSigner) activityGraph.requestSignerProvider.a();
        UserGrant grant = contextModule.userGrant();
        String label = (String) activityGraph.labelProvider.a();
        RequestFactoryInput requestInput = new RequestFactoryInput(inputConfig, tag, signer, grant, label);
        StateSnapshot stateSnapshot = (StateSnapshot) storageProvider.a();
        // The set handed to ListenerBridge combines the common module's listeners with one
        // CryptoSetup made from the signer source and the background executor. The executor is
        // null-checked before CryptoSetup is created.
        is1 cryptoBuilder = new is1(2);
        cryptoBuilder.E(activityGraph.commonModule.listeners);
        SignerSource signerSource = (SignerSource) activityGraph.signerSourceProvider.a();
        BackgroundExecutor executor = ExecutorHolder.executor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        cryptoBuilder.D(new CryptoSetup(signerSource, executor));
        js1 cryptoSet = cryptoBuilder.F();
        ListenerBridge bridge = new ListenerBridge(cryptoSet);
        RequestBundle bundle = new RequestBundle(account, config, sessionKeys, connection, options, requestInput, stateSnapshot, bridge);
        Context context = (Context) activityGraph.contextProvider.a();
        // appContext supplies globalConfig and jobRunner directly, and later the batch listener
        // set derived from batchProvider's current value. Only jobRunner and that set are
        // null-checked here.
        ListenerModule listenerModule = this.appContext;
        GlobalConfig globalConfig = listenerModule.globalConfig;
        JobRunner jobRunner = listenerModule.jobRunner;
        Objects.requireNonNull(jobRunner, "Cannot return null from a non-@Nullable @Provides method");
        // This set combines the batch listeners with a report listener built from reporterProvider
        // and a tracker listener built from contextTracker, and it becomes the ListenerRegistry in
        // the result.
        is1 listenerBuilder = new is1(3);
        Set batchListeners = this.appContext.batchListeners((BatchState) batchProvider.a());
        Objects.requireNonNull(batchListeners, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.E(batchListeners);
        listenerBuilder.D(ListenerModule.reportListener((ReportSink) reporterProvider.a()));
        listenerBuilder.D(ListenerModule.trackerListener((TrackerSink) contextTracker.a()));
        js1 listenerSet = listenerBuilder.F();
        ListenerRegistry registry = new ListenerRegistry(listenerSet);
        HandlerState handlers = (HandlerState) handlerState.a();
        JobState jobState = (JobState) activityGraph.jobStateProvider.a();
        ResourceState resources = (ResourceState) resourceState.a();
        RequestConfig resultConfig = (RequestConfig) contextModule.requestConfig;
        Objects.requireNonNull(resultConfig, "Cannot return null from a non-@Nullable @Provides method");
        MemoryMonitor memoryMonitor = (MemoryMonitor) appGraph.memoryMonitorProvider.a();
        ChannelHandle channelHandle = (ChannelHandle) activityGraph.channelHandleProvider.a();
        // Argument order: the request bundle, the context, the two listener-module values, the
        // listener registry, then handler, job and resource state, the third requestConfig read,
        // and the memory and channel handles.
        return new BaseComponentResult(bundle, context, globalConfig, jobRunner, registry, handlers, jobState, resources, resultConfig, memoryMonitor, channelHandle);
    }

    /**
     * Calls a() on eleven providers once each and passes the cast values to Snapshot in this
     * order. A value whose runtime type does not match its cast throws a ClassCastException.
     */
    @Override
    public final Snapshot createSnapshot() {
        return new Snapshot(
            (RootStore) rootStore.a(),
            (MediaState) mediaState.a(),
            (SyncState) workerSet.a(),
            (BillingProfile) routerProvider.a(),
            (ConnectionState) connectionState.a(),
            (HandlerState) handlerState.a(),
            (ConfigState) activityGraph.configStateProvider.a(),
            (NotificationState) notificationState.a(),
            (UserSettings) userSettings.a(),
            (PendingRequests) pendingRequests.a(),
            (ListenerState) listenerState.a()
        );
    }

    /**
     * Reads the same userSettings provider that createSnapshot, timelineState, walletState and
     * remoteConfig use.
     */
    @Override
    public final UserSettings getUserSettings() {
        return (UserSettings) userSettings.a();
    }

    /**
     * Reads pendingRequests, built over the group whose only provider is billingObserver.
     */
    @Override
    public final PendingRequests getPendingRequests() {
        return (PendingRequests) pendingRequests.a();
    }

    /**
     * Reads timelineState, which combines userSettings with timelineWorker.
     */
    @Override
    public final Timeline getTimeline() {
        return (Timeline) timelineState.a();
    }

    /**
     * Reads walletState, the provider with seventeen dependencies built near the end of the
     * constructor.
     */
    @Override
    public final WalletState getWalletState() {
        return (WalletState) walletState.a();
    }

    /**
     * Reads remoteConfig, built from the same eleven providers that createSnapshot uses.
     */
    @Override
    public final RemoteConfig getRemoteConfig() {
        return (RemoteConfig) remoteConfig.a();
    }

    /**
     * Reads the rootStore provider, built over the five-provider, two-collection root-store group.
     */
    @Override
    public final RootStore getRootStore() {
        return (RootStore) rootStore.a();
    }

    /**
     * SyncState comes from workerSet, the provider over the seven-provider worker group.
     */
    @Override
    public final SyncState getSyncState() {
        return (SyncState) workerSet.a();
    }

    /**
     * SessionKeys come from providerGroup, built over mergedRegistry; getUserSession reads the
     * same provider.
     */
    @Override
    public final SessionKeys getSessionKeys() {
        return (SessionKeys) providerGroup.a();
    }

    /**
     * BillingProfile comes from routerProvider, built over handlerGroup. resourceState and
     * billingSubscriber are also built on this provider.
     */
    @Override
    public final BillingProfile getBillingProfile() {
        return (BillingProfile) routerProvider.a();
    }
}
