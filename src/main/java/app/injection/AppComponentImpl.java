/*
 * Builds one fixed graph of Provider2 bindings in the constructor and exposes its end points
 * through the overridden accessors. Inputs come from two upstream components (sessionComponent,
 * settingsComponent) and three modules. Each binding is built from fields assigned above it. Most
 * are wrapped in DoubleCheckProvider. Several ProviderList aggregates merge local providers with
 * settingsComponent entry sets and feed group providers. getStatusProvider, getRouter and
 * getReportSettings call get() on statusProvider, workerGroup and writerSubscriber.
 * provideWorkerDependencies reads module fields, upstream providers and several graph nodes to
 * assemble a WorkerDependencies value.
 */
package app.injection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import sources.ServiceSource;
import state.ComponentState;

/**
 * Every field is final and is assigned once in the constructor, so the graph does not change after
 * construction. The public provider fields expose intermediate nodes as well as the ones the
 * accessors return.
 */
public final class AppComponentImpl extends BaseComponent {

    /**
     * Upstream component that supplies appModuleRef, executorServiceProvider, storeProvider,
     * cacheProvider, downloadRegistryProvider and similar inputs. The constructor reads it both
     * through the parameter and through this field, which hold the same object.
     */
    public final AppComponent4 sessionComponent;
    /**
     * Second upstream source. It contributes contextProvider, featureProvider and the paired
     * single and set-style entries merged into each ProviderList, plus the options, plugin and
     * event-loop providers read in provideWorkerDependencies.
     */
    public final ServiceContainer settingsComponent;
    /**
     * Created here rather than injected, and passed to SessionFactory, MenuProvider and
     * DialogProvider, so those bindings share this one ScopeCache instance.
     */
    public final ScopeCache eventBus;
    /**
     * Holds pluginApi, pluginContext, pluginId and pluginState, which provideWorkerDependencies
     * reads directly. It also seeds networkClient, serializerProvider and parserProvider.
     */
    public final ContextModule moduleProvider;
    /**
     * First argument of many leaf providers (LoggerProvider, WorkerProvider, TrackerProvider,
     * AlertProvider and others). It is also read directly for storageHandle, notificationCenter
     * and batchBindings.
     */
    public final StorageModule storageProvider;
    /**
     * Read only in provideWorkerDependencies, for buildNumber().
     */
    public final ClockModule clockProvider;
    /**
     * Component-local EventBus whose only consumer is QueueProvider.
     */
    public final EventBus jobQueue;
    /**
     * Created with a null argument and used only as the first input of mainNavigator.
     */
    public final MainThreadExecutor lifecycleHelper;
    /**
     * Built from contextModule and stored unwrapped. It is one of the most widely shared inputs,
     * reaching SessionLookup, TokenProvider, RequestProvider, UploadProvider, JobProvider and both
     * navigators among others.
     */
    public final Provider2 networkClient;
    public final Provider2 uploadScheduler;
    public final Provider2 sessionFactory;
    public final Provider2 snapshotProvider;
    public final Provider2 tokenProvider;
    public final Provider2 requestProvider;
    public final Provider2 responseProvider;
    public final Provider2 timelineProvider;
    public final Provider2 accountProvider;
    public final Provider2 settingsProvider;
    /**
     * Aggregate of sessionFactory, settingsProvider and two settingsComponent entry sets. It is
     * stored unwrapped and is read only through providerGroup.
     */
    public final Provider2 providerList;
    /**
     * Read by provideWorkerDependencies as the ListenerGroup, and through providerNotifGroup by
     * geoProvider and the writer chain.
     */
    public final Provider2 providerGroup;
    /**
     * Feeds storageSource, responseCache, subscriberProvider, routeCache, routeList, toastProvider
     * and scopedView. provideWorkerDependencies reads it as the ScopeState.
     */
    public final Provider2 scopeCacheProvider;
    public final Provider2 storageSource;
    public final Provider2 serializerProvider;
    public final Provider2 parserProvider;
    public final Provider2 providerMerger;
    public final Provider2 loggerProvider;
    public final Provider2 networkClientFactory;
    /**
     * Read together with SettingsUtils.defaults by five unwrapped bindings: eventHandlerProvider,
     * uploadSubscriberGroup, uploadResponseProvider, uploadSubscriber and uploadToast.
     */
    public final Provider2 uploadProvider;
    public final Provider2 eventHandlerProvider;
    /**
     * Always passed together with fileProvider, with SettingsUtils.defaults between them, to
     * settingsProvider0, serviceSource, notificationProvider and locationProvider.
     */
    public final Provider2 downloadProvider;
    public final Provider2 fileProvider;
    public final Provider2 settingsProvider0;
    public final Provider2 responseCache;
    public final Provider2 subscriberProvider;
    public final Provider2 subscriberList;
    public final Provider2 subscriberGroup;
    public final Provider2 subscriberHandle;
    public final Provider2 uploadSubscriberGroup;
    public final Provider2 dispatchProvider;
    /**
     * Shared by workerProvider, jobWorker and alertProvider, each of which pairs it with
     * storageProvider2.
     */
    public final Provider2 jobProvider;
    public final Provider2 workerProvider;
    public final Provider2 workerList;
    /**
     * Node behind getRouter. Anything added to the workers lists reaches the Router through this
     * group.
     */
    public final Provider2 workerGroup;
    /**
     * Feeds batchSessionFactory, batchDialogProvider, batchCache, batchMenu and the batch bindings
     * built in provideWorkerDependencies.
     */
    public final Provider2 batchProvider;
    public final Provider2 batchSessionFactory;
    public final Provider2 trackerProvider;
    public final Provider2 trackerFactory;
    /**
     * Read by reporterProvider and, as TrackerState, by the tracker binding in
     * provideWorkerDependencies.
     */
    public final Provider2 trackerMerger;
    public final Provider2 reporterProvider;
    public final Provider2 reporterList;
    public final Provider2 handlerGroup;
    public final Provider2 serviceSource;
    public final Provider2 routeCache;
    public final Provider2 uploadResponseProvider;
    public final Provider2 handlerList;
    public final Provider2 handlerProviderGroup;
    public final Provider2 clientHandle;
    public final Provider2 viewProvider;
    public final Provider2 viewList;
    public final Provider2 viewGroup;
    public final Provider2 routeList;
    public final Provider2 adapterList;
    public final Provider2 adapterGroup;
    public final Provider2 menuProvider;
    public final Provider2 uploadSubscriber;
    public final Provider2 jobWorker;
    public final Provider2 navigator;
    public final Provider2 navList;
    public final Provider2 navGroup;
    public final Provider2 handlerGroupProvider;
    public final Provider2 dialogProvider;
    public final Provider2 toastProvider;
    public final Provider2 alertProvider;
    public final Provider2 alertList;
    public final Provider2 alertWorkerGroup;
    public final Provider2 permissionList;
    public final Provider2 permissionProvider;
    public final Provider2 notificationProvider;
    public final Provider2 batchDialogProvider;
    public final Provider2 notificationList;
    public final Provider2 notificationGroup;
    public final Provider2 scopedView;
    public final Provider2 uploadToast;
    public final Provider2 batchCache;
    /**
     * Shared by mediaProvider, cacheWriter and the sensor binding in provideWorkerDependencies.
     */
    public final Provider2 sensorProvider;
    public final Provider2 mediaProvider;
    public final Provider2 mediaList;
    public final Provider2 sensorSet;
    public final Provider2 locationProvider;
    public final Provider2 locationList;
    /**
     * Read in provideWorkerDependencies as the InAppMessenger.
     */
    public final Provider2 locationGroup;
    public final Provider2 sessionLookup;
    public final Provider2 batchMenu;
    public final Provider2 menuList;
    public final Provider2 lifecycleNavigator;
    public final Provider2 mainNavigator;
    public final Provider2 jobQueueProvider;
    public final Provider2 rootMedia;
    public final Provider2 rootMediaList;
    public final Provider2 mediaGroup;
    /**
     * Node behind getStatusProvider. It takes seventeen inputs, so it sits near the end of the
     * construction order.
     */
    public final Provider2 statusProvider;
    public final Provider2 providerNotifGroup;
    public final Provider2 geoProvider;
    public final Provider2 cacheWriter;
    public final Provider2 writerList;
    public final Provider2 writerGroup;
    /**
     * Node behind getReportSettings.
     */
    public final Provider2 writerSubscriber;

    /**
     * Builds every binding in dependency order: each provider receives only fields already
     * assigned above it. The fields are final, so reading one through this before its assignment
     * would not compile. Any reordering must keep each field after everything it reads.
     */
    public AppComponentImpl(AppComponent4 sessionComponent2, ServiceContainer settingsComponent2, ContextModule contextModule, StorageModule storageProvider2, ClockModule clockProvider2) {
        this.sessionComponent = sessionComponent2;
        this.settingsComponent = settingsComponent2;
        // eventBus, jobQueue and lifecycleHelper are created by this component itself; the other
        // fields in this block come from the parameters.
        this.eventBus = new ScopeCache();
        this.moduleProvider = contextModule;
        this.storageProvider = storageProvider2;
        this.clockProvider = clockProvider2;
        this.jobQueue = new EventBus();
        this.lifecycleHelper = new MainThreadExecutor(null);

        // Stored without a DoubleCheckProvider wrapper, like the other plain new assignments below
        // such as serializerProvider, loggerProvider and every ProviderList field.
        this.networkClient = new ClockSource(contextModule);

        // Mixes inputs from both upstream components with the local networkClient. The trailing
        // integer varies between uses of one class (SessionLookup gets 1 here and 0 at
        // sessionLookup), so each value must stay paired with its own argument list.
        Provider2 sessionLookupSource = new SessionLookup(
                settingsComponent2.contextProvider,
                this.networkClient,
                sessionComponent2.localeProvider,
                1
        );
        Object placeholder = DoubleCheckProvider.placeholder;
        // Wrapping idiom used throughout: a provider that already is a DoubleCheckProvider is kept
        // as is, and anything else is wrapped once, so wrappers never nest.
        this.uploadScheduler = sessionLookupSource instanceof DoubleCheckProvider ? sessionLookupSource
                : new DoubleCheckProvider(sessionLookupSource);

        // MenuProvider further down receives this same eventBus and uploadScheduler pair, so
        // uploadScheduler must exist before both.
        Provider2 sessionFactorySource = new SessionFactory(this.eventBus, this.uploadScheduler, 1);
        this.sessionFactory = sessionFactorySource instanceof DoubleCheckProvider ? sessionFactorySource
                : new DoubleCheckProvider(sessionFactorySource);

        Provider2 snapshot = new SnapshotProvider(sessionComponent2.sanitizerProvider, 0);
        this.snapshotProvider = snapshot instanceof DoubleCheckProvider ? snapshot : new DoubleCheckProvider(snapshot);

        Provider2 token = new TokenProvider(this.networkClient, 0);
        this.tokenProvider = token instanceof DoubleCheckProvider ? token : new DoubleCheckProvider(token);

        // requestProvider depends on tokenProvider, so tokenProvider is assigned first; both also
        // read networkClient.
        Provider2 request = new RequestProvider(
                this.networkClient,
                sessionComponent2.networkProvider,
                this.tokenProvider,
                ClockRules.defaultRule,
                0
        );
        this.requestProvider = request instanceof DoubleCheckProvider ? request : new DoubleCheckProvider(request);

        Provider2 response = new ResponseProvider(
                sessionComponent2.appModuleRef,
                this.requestProvider,
                1
        );
        this.responseProvider = response instanceof DoubleCheckProvider ? response : new DoubleCheckProvider(response);

        // Built on requestProvider and snapshotProvider, so both must already be assigned.
        Provider2 timeline = new TimelineProvider(
                this.requestProvider,
                this.snapshotProvider,
                ClockUtils.defaultRule,
                0
        );
        this.timelineProvider = timeline instanceof DoubleCheckProvider ? timeline : new DoubleCheckProvider(timeline);

        // Convergence point that gathers the snapshot, response and timeline bindings (all resting
        // on requestProvider) plus two thread-related providers from sessionComponent.
        // settingsProvider, dispatchProvider, sessionLookup and statusProvider all build on it.
        Provider2 account = new AccountProvider(
                this.snapshotProvider,
                this.responseProvider,
                sessionComponent2.executorServiceProvider,
                this.timelineProvider,
                sessionComponent2.threadPoolProvider
        );
        this.accountProvider = account instanceof DoubleCheckProvider ? account : new DoubleCheckProvider(account);

        // The same three inputs (accountProvider, SettingsUtils.defaults, tokenProvider) with
        // trailing 0 are later passed to DispatchProvider and SessionLookup as well.
        Provider2 settings = new SettingsProvider(
                this.accountProvider,
                SettingsUtils.defaults,
                this.tokenProvider,
                0
        );
        this.settingsProvider = settings instanceof DoubleCheckProvider ? settings : new DoubleCheckProvider(settings);

        int defaultSize = ProviderList.defaultSize;
        // The capacities match the adds below: one single provider (sessionFactory), and three
        // collection inputs (two settingsComponent entry sets plus settingsProvider).
        List<Provider2> providers = new ArrayList<>(1);
        List<Provider2> providerCollections = new ArrayList<>(3);
        providerCollections.add(settingsComponent2.firstListenerEntries);
        providerCollections.add(settingsComponent2.secondListenerEntries);
        providers.add(this.sessionFactory);
        providerCollections.add(this.settingsProvider);
        // The second list mixes settingsComponent entry sets with a local provider, so the list an
        // item is added to is part of the wiring and is passed on as given.
        this.providerList = new ProviderList(providers, providerCollections);

        // providerList itself stays unwrapped; only the group built over it is wrapped.
        Provider2 group = new ProviderGroup(this.providerList, 3);
        this.providerGroup = group instanceof DoubleCheckProvider ? group : new DoubleCheckProvider(group);

        // ScopeCache.defaultProvider is a static provider. The idiom below gives this component
        // its own wrapper around it unless it already is a DoubleCheckProvider.
        Provider2 scopeCache = ScopeCache.defaultProvider;
        this.scopeCacheProvider = scopeCache instanceof DoubleCheckProvider ? scopeCache : new DoubleCheckProvider(scopeCache);

        Provider2 storage = new StorageProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                0
        );
        this.storageSource = storage instanceof DoubleCheckProvider ? storage : new DoubleCheckProvider(storage);

        this.serializerProvider = new SerializerProvider(contextModule);

        this.parserProvider = new ParserProvider(contextModule);

        // ProviderMerger is used twice with unrelated inputs: here for store, cache and parser
        // data, and again for trackerMerger.
        Provider2 merger = new ProviderMerger(
                this.sessionComponent.storeProvider,
                this.sessionComponent.cacheProvider,
                this.networkClient,
                this.parserProvider,
                this.settingsComponent.featureProvider,
                2
        );
        this.providerMerger = merger instanceof DoubleCheckProvider ? merger : new DoubleCheckProvider(merger);

        this.loggerProvider = new LoggerProvider(storageProvider2, 1);

        this.networkClientFactory = new NetworkClientFactory(storageProvider2);

        // uploadProvider takes fourteen inputs, so networkClient, serializerProvider,
        // providerMerger, loggerProvider and networkClientFactory must all be built before it.
        Provider2 upload = new UploadProvider(
                this.sessionComponent.appModuleRef,
                SettingsUtils.defaults,
                this.sessionComponent.executorServiceProvider,
                this.sessionComponent.schedulerProvider,
                this.serializerProvider,
                this.networkClient,
                this.settingsComponent.uploadConfigProvider,
                this.providerMerger,
                this.loggerProvider,
                this.networkClientFactory,
                this.sessionComponent.versionProvider,
                this.settingsComponent.uploadPolicyProvider,
                this.sessionComponent.timeProvider,
                this.settingsComponent.featureProvider
        );
        this.uploadProvider = upload instanceof DoubleCheckProvider ? upload : new DoubleCheckProvider(upload);

        // First of five unwrapped bindings that read uploadProvider with SettingsUtils.defaults.
        // Each uses a different class and trailing value.
        this.eventHandlerProvider = new EventHandlerProvider(this.uploadProvider, SettingsUtils.defaults, 0);

        // downloadProvider and fileProvider share appModuleRef, sessionStoreProvider,
        // serializerProvider, networkClient and storeProvider. fileProvider additionally takes the
        // lifecycle relay and file config.
        Provider2 download = new DownloadProvider(
                this.sessionComponent.appModuleRef,
                this.sessionComponent.sessionStoreProvider,
                this.sessionComponent.downloadRegistryProvider,
                this.serializerProvider,
                this.networkClient,
                this.sessionComponent.storeProvider
        );
        this.downloadProvider = download instanceof DoubleCheckProvider ? download : new DoubleCheckProvider(download);

        Provider2 file = new FileProvider2(
                this.sessionComponent.appModuleRef,
                this.sessionComponent.sessionStoreProvider,
                this.serializerProvider,
                this.networkClient,
                this.sessionComponent.storeProvider,
                this.sessionComponent.lifecycleRelayProvider,
                this.settingsComponent.fileConfigProvider
        );
        this.fileProvider = file instanceof DoubleCheckProvider ? file : new DoubleCheckProvider(file);

        // First of four bindings shaped (downloadProvider, SettingsUtils.defaults, fileProvider,
        // n); the others are serviceSource, notificationProvider and locationProvider.
        Provider2 settings0 = new SettingsProvider(
                this.downloadProvider,
                SettingsUtils.defaults,
                this.fileProvider,
                1
        );
        this.settingsProvider0 = settings0 instanceof DoubleCheckProvider ? settings0 : new DoubleCheckProvider(settings0);

        // ResponseProvider reused with the (scopeCacheProvider, executorServiceProvider) pair. The
        // same pair is given to StorageProvider, SubscriberProvider, RouteProvider, ToastProvider
        // and ViewProvider.
        Provider2 responseCacheSource = new ResponseProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                3
        );
        this.responseCache = responseCacheSource instanceof DoubleCheckProvider ? responseCacheSource
                : new DoubleCheckProvider(responseCacheSource);

        Provider2 subscriber = new SubscriberProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                1
        );
        this.subscriberProvider = subscriber instanceof DoubleCheckProvider ? subscriber : new DoubleCheckProvider(subscriber);

        // One single provider (subscriberProvider) and one collection input
        // (settingsComponent.subscriberEntries).
        List<Provider2> subscribers = new ArrayList<>(1);
        List<Provider2> subscriberCollections = new ArrayList<>(1);
        subscriberCollections.add(this.settingsComponent.subscriberEntries);
        subscribers.add(this.subscriberProvider);
        this.subscriberList = new ProviderList(subscribers, subscriberCollections);

        // The group combines the subscriber list with networkClient. subscriberHandle then builds
        // on it without a wrapper.
        Provider2 subscriberGroupSource = new SubscriberGroupProvider(this.subscriberList, this.networkClient, 1);
        this.subscriberGroup = subscriberGroupSource instanceof DoubleCheckProvider ? subscriberGroupSource
                : new DoubleCheckProvider(subscriberGroupSource);

        // Left unwrapped; the worker list reads it directly.
        this.subscriberHandle = new SubscriberHandle(
                this.subscriberGroup,
                SettingsUtils.defaults,
                1
        );
        this.uploadSubscriberGroup = new SubscriberGroupProvider(
                this.uploadProvider,
                SettingsUtils.defaults,
                0
        );

        // Same inputs and trailing 0 as settingsProvider but a different class. It ends up in
        // workerCollections rather than workers.
        Provider2 dispatch = new DispatchProvider(
                this.accountProvider,
                SettingsUtils.defaults,
                this.tokenProvider,
                0
        );
        this.dispatchProvider = dispatch instanceof DoubleCheckProvider ? dispatch : new DoubleCheckProvider(dispatch);

        // Combines networkClientFactory, networkClient, the session network provider and
        // StaticBindings.defaultBinding. Three worker-style bindings below read the result.
        Provider2 job = new JobProvider(
                this.sessionComponent.appModuleRef,
                this.networkClientFactory,
                this.networkClient,
                this.sessionComponent.networkProvider,
                StaticBindings.defaultBinding,
                0
        );
        this.jobProvider = job instanceof DoubleCheckProvider ? job : new DoubleCheckProvider(job);

        this.workerProvider = new WorkerProvider(storageProvider2, this.jobProvider, 1);

        // Capacities 7 and 3 equal the adds below. The seven singles are two settingsComponent
        // entries, settingsProvider0, responseCache, subscriberHandle, uploadSubscriberGroup and
        // workerProvider. The three collection inputs are two entry sets and dispatchProvider.
        List<Provider2> workers = new ArrayList<>(7);
        List<Provider2> workerCollections = new ArrayList<>(3);
        workers.add(this.settingsComponent.firstWorkerEntry);
        workers.add(this.settingsComponent.secondWorkerEntry);
        workerCollections.add(this.settingsComponent.firstWorkerEntries);
        workerCollections.add(this.settingsComponent.secondWorkerEntries);
        workers.add(this.settingsProvider0);
        workers.add(this.responseCache);
        workers.add(this.subscriberHandle);
        workers.add(this.uploadSubscriberGroup);
        workerCollections.add(this.dispatchProvider);
        workers.add(this.workerProvider);
        this.workerList = new ProviderList(workers, workerCollections);

        // WorkerGroupProvider is used three times, over workerList (0), alertList (1) and
        // writerList (2).
        Provider2 workerGroupSource = new WorkerGroupProvider(this.workerList, 0);
        this.workerGroup = workerGroupSource instanceof DoubleCheckProvider ? workerGroupSource
                : new DoubleCheckProvider(workerGroupSource);

        // Depends on workerGroup, so every batch-derived binding comes after the worker list.
        Provider2 batch = new BatchProvider(
                this.workerGroup,
                this.networkClient,
                this.sessionComponent.schedulerProvider,
                SettingsUtils.defaults,
                0
        );
        this.batchProvider = batch instanceof DoubleCheckProvider ? batch : new DoubleCheckProvider(batch);

        // SessionFactory reused with storageProvider2 and batchProvider. Its result goes into
        // reporterCollections, not into the single reporters list.
        this.batchSessionFactory = new SessionFactory(storageProvider2, this.batchProvider, 2);

        this.trackerProvider = new TrackerProvider(
                storageProvider2,
                this.sessionComponent.appModuleRef,
                this.settingsComponent.environmentProvider
        );

        this.trackerFactory = new TrackerFactory(storageProvider2);

        // Built from trackerProvider, trackerFactory, appModuleRef, keyProvider and
        // StaticBindings.defaultBinding. It is the second use of ProviderMerger.
        Provider2 tracker = new ProviderMerger(
                this.trackerProvider,
                this.sessionComponent.appModuleRef,
                this.sessionComponent.keyProvider,
                this.trackerFactory,
                StaticBindings.defaultBinding,
                0
        );
        this.trackerMerger = tracker instanceof DoubleCheckProvider ? tracker : new DoubleCheckProvider(tracker);

        this.reporterProvider = new ReporterProvider(
                storageProvider2,
                this.trackerMerger,
                SettingsUtils.defaults
        );

        // Four singles (reporterEntry, storageSource, eventHandlerProvider, reporterProvider) and
        // three collection inputs (two entry sets and batchSessionFactory).
        List<Provider2> reporters = new ArrayList<>(4);
        List<Provider2> reporterCollections = new ArrayList<>(3);
        reporters.add(this.settingsComponent.reporterEntry);
        reporterCollections.add(this.settingsComponent.firstReporterEntries);
        reporterCollections.add(this.settingsComponent.secondReporterEntries);
        reporters.add(this.storageSource);
        reporters.add(this.eventHandlerProvider);
        reporterCollections.add(this.batchSessionFactory);
        reporters.add(this.reporterProvider);
        this.reporterList = new ProviderList(reporters, reporterCollections);

        // handlerGroup is read directly by statusProvider. Through handlerGroupProvider it also
        // reaches dialogProvider and so the alert chain.
        Provider2 handler = new HandlerGroupProvider(this.reporterList, 2);
        this.handlerGroup = handler instanceof DoubleCheckProvider ? handler : new DoubleCheckProvider(handler);

        Provider2 service = new ServiceSource(
                this.downloadProvider,
                SettingsUtils.defaults,
                this.fileProvider,
                1
        );
        this.serviceSource = service instanceof DoubleCheckProvider ? service : new DoubleCheckProvider(service);

        Provider2 route = new RouteProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                0
        );
        this.routeCache = route instanceof DoubleCheckProvider ? route : new DoubleCheckProvider(route);

        this.uploadResponseProvider = new ResponseProvider(this.uploadProvider, SettingsUtils.defaults, 2);

        // Five singles (two handler entries, serviceSource, routeCache, uploadResponseProvider)
        // and two settingsComponent entry sets.
        List<Provider2> handlers = new ArrayList<>(5);
        List<Provider2> handlerCollections = new ArrayList<>(2);
        handlers.add(this.settingsComponent.firstHandlerEntry);
        handlers.add(this.settingsComponent.secondHandlerEntry);
        handlerCollections.add(this.settingsComponent.firstHandlerEntries);
        handlerCollections.add(this.settingsComponent.secondHandlerEntries);
        handlers.add(this.serviceSource);
        handlers.add(this.routeCache);
        handlers.add(this.uploadResponseProvider);
        this.handlerList = new ProviderList(handlers, handlerCollections);

        Provider2 handlerProviders = new ProviderGroup(this.handlerList, 2);
        this.handlerProviderGroup = handlerProviders instanceof DoubleCheckProvider ? handlerProviders
                : new DoubleCheckProvider(handlerProviders);

        // SubscriberHandle reused with networkClient and cacheProvider. Unlike subscriberHandle
        // above, this one is wrapped.
        Provider2 client = new SubscriberHandle(
                this.networkClient,
                this.sessionComponent.cacheProvider,
                2
        );
        this.clientHandle = client instanceof DoubleCheckProvider ? client : new DoubleCheckProvider(client);

        this.viewProvider = new ViewProvider(this.clientHandle, SettingsUtils.defaults, 1);

        // One single (viewProvider, built on clientHandle) and one entry set.
        List<Provider2> views = new ArrayList<>(1);
        List<Provider2> viewCollections = new ArrayList<>(1);
        viewCollections.add(this.settingsComponent.viewEntries);
        views.add(this.viewProvider);
        this.viewList = new ProviderList(views, viewCollections);

        Provider2 viewGroupSource = new ProviderGroup(this.viewList, 4);
        this.viewGroup = viewGroupSource instanceof DoubleCheckProvider ? viewGroupSource
                : new DoubleCheckProvider(viewGroupSource);

        // Second RouteProvider over the same pair as routeCache, told apart only by the trailing 1
        // instead of 0.
        Provider2 routes = new RouteProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                1
        );
        this.routeList = routes instanceof DoubleCheckProvider ? routes : new DoubleCheckProvider(routes);

        // One single (routeList) and one entry set. The resulting adapterGroup is the last input
        // of statusProvider.
        List<Provider2> adapters = new ArrayList<>(1);
        List<Provider2> adapterCollections = new ArrayList<>(1);
        adapterCollections.add(this.settingsComponent.adapterEntries);
        adapters.add(this.routeList);
        this.adapterList = new ProviderList(adapters, adapterCollections);

        Provider2 adapter = new AdapterGroupProvider(this.adapterList, 1);
        this.adapterGroup = adapter instanceof DoubleCheckProvider ? adapter : new DoubleCheckProvider(adapter);

        Provider2 menu = new MenuProvider(this.eventBus, this.uploadScheduler, 1);
        this.menuProvider = menu instanceof DoubleCheckProvider ? menu : new DoubleCheckProvider(menu);

        this.uploadSubscriber = new SubscriberProvider(
                this.uploadProvider,
                SettingsUtils.defaults,
                0
        );

        // Unwrapped, like workerProvider and alertProvider, which take the same storageProvider2
        // and jobProvider pair.
        this.jobWorker = new JobWorkerProvider(storageProvider2, this.jobProvider, 1);

        // Unwrapped navigator built on storageProvider2. mainNavigator below uses the same middle
        // inputs but starts with lifecycleHelper and ends with activityProvider.
        this.navigator = new NavigatorProvider(
                storageProvider2,
                this.settingsComponent.contextProvider,
                this.sessionComponent.networkProvider,
                this.networkClient,
                this.settingsComponent.environmentProvider,
                1
        );

        // Eight singles: four settingsComponent nav entries, menuProvider, uploadSubscriber,
        // jobWorker and navigator. Three settingsComponent entry sets are the collections.
        List<Provider2> navs = new ArrayList<>(8);
        List<Provider2> navCollections = new ArrayList<>(3);
        navs.add(this.settingsComponent.firstNavEntry);
        navs.add(this.settingsComponent.secondNavEntry);
        navs.add(this.settingsComponent.thirdNavEntry);
        navCollections.add(this.settingsComponent.firstNavEntries);
        navCollections.add(this.settingsComponent.secondNavEntries);
        navCollections.add(this.settingsComponent.thirdNavEntries);
        navs.add(this.settingsComponent.fourthNavEntry);
        navs.add(this.menuProvider);
        navs.add(this.uploadSubscriber);
        navs.add(this.jobWorker);
        navs.add(this.navigator);
        this.navList = new ProviderList(navs, navCollections);

        // Read in provideWorkerDependencies as the NavigationGroup.
        Provider2 nav = new NavGroupProvider(this.navList, 0);
        this.navGroup = nav instanceof DoubleCheckProvider ? nav : new DoubleCheckProvider(nav);

        // Wraps a group rather than a ProviderList, adding a second layer over handlerGroup.
        Provider2 handlerGroupSource = new ProviderGroup(this.handlerGroup, 1);
        this.handlerGroupProvider = handlerGroupSource instanceof DoubleCheckProvider ? handlerGroupSource
                : new DoubleCheckProvider(handlerGroupSource);

        // Unwrapped. The same class is reused at batchDialogProvider with storageProvider2 and
        // batchProvider.
        this.dialogProvider = new DialogProvider(
                this.eventBus,
                this.handlerGroupProvider,
                3
        );

        Provider2 toast = new ToastProvider(
                this.scopeCacheProvider,
                this.sessionComponent.executorServiceProvider,
                1
        );
        this.toastProvider = toast instanceof DoubleCheckProvider ? toast : new DoubleCheckProvider(toast);

        this.alertProvider = new AlertProvider(
                storageProvider2,
                this.jobProvider,
                1
        );

        // Three singles (dialogProvider, toastProvider, alertProvider) and one entry set.
        List<Provider2> alerts = new ArrayList<>(3);
        List<Provider2> alertCollections = new ArrayList<>(1);
        alertCollections.add(this.settingsComponent.alertEntries);
        alerts.add(this.dialogProvider);
        alerts.add(this.toastProvider);
        alerts.add(this.alertProvider);
        this.alertList = new ProviderList(alerts, alertCollections);

        // alertWorkerGroup feeds both statusProvider and writerSubscriber, so it must exist before
        // either.
        Provider2 alertWorker = new WorkerGroupProvider(this.alertList, 1);
        this.alertWorkerGroup = alertWorker instanceof DoubleCheckProvider ? alertWorker
                : new DoubleCheckProvider(alertWorker);

        // No single permission providers: an empty immutable list is used, and nothing is added to
        // it. settingsComponent.permissionEntries is the only input.
        List<Provider2> noPermissions = Collections.emptyList();
        List<Provider2> permissionCollections = new ArrayList<>(1);
        permissionCollections.add(this.settingsComponent.permissionEntries);
        this.permissionList = new ProviderList(noPermissions, permissionCollections);

        Provider2 permission = new PermissionProvider(this.permissionList);
        this.permissionProvider = permission instanceof DoubleCheckProvider ? permission : new DoubleCheckProvider(permission);

        Provider2 notification = new NotificationProvider(
                this.downloadProvider,
                SettingsUtils.defaults,
                this.fileProvider,
                1
        );
        this.notificationProvider = notification instanceof DoubleCheckProvider ? notification
                : new DoubleCheckProvider(notification);

        this.batchDialogProvider = new DialogProvider(storageProvider2, this.batchProvider, 4);

        // One single (notificationProvider) and one collection input (batchDialogProvider).
        List<Provider2> notifications = new ArrayList<>(1);
        List<Provider2> notificationCollections = new ArrayList<>(1);
        notifications.add(this.notificationProvider);
        notificationCollections.add(this.batchDialogProvider);
        this.notificationList = new ProviderList(notifications, notificationCollections);

        // NotificationGroupProvider is used twice: here over notificationList with 4, and over
        // providerGroup with 5.
        Provider2 notificationGroupSource = new NotificationGroupProvider(this.notificationList, 4);
        this.notificationGroup = notificationGroupSource instanceof DoubleCheckProvider ? notificationGroupSource
                : new DoubleCheckProvider(notificationGroupSource);

        Provider2 scoped = new ViewProvider(this.scopeCacheProvider, this.sessionComponent.executorServiceProvider, 2);
        this.scopedView = scoped instanceof DoubleCheckProvider ? scoped : new DoubleCheckProvider(scoped);

        this.uploadToast = new ToastProvider(this.uploadProvider, SettingsUtils.defaults, 0);
        this.batchCache = new BatchSource(storageProvider2, this.batchProvider, 1);

        // sensorProvider is wrapped before mediaProvider and cacheWriter read it.
        Provider2 sensor = new SensorProvider(
                this.sessionComponent.appModuleRef,
                this.settingsComponent.featureProvider,
                7
        );
        this.sensorProvider = sensor instanceof DoubleCheckProvider ? sensor : new DoubleCheckProvider(sensor);

        this.mediaProvider = new MediaProvider(storageProvider2, this.sensorProvider, 0);

        // Three singles (scopedView, uploadToast, mediaProvider) and two collection inputs
        // (settingsComponent.mediaEntries, batchCache).
        List<Provider2> media = new ArrayList<>(3);
        List<Provider2> mediaCollections = new ArrayList<>(2);
        mediaCollections.add(this.settingsComponent.mediaEntries);
        media.add(this.scopedView);
        media.add(this.uploadToast);
        mediaCollections.add(this.batchCache);
        media.add(this.mediaProvider);
        this.mediaList = new ProviderList(media, mediaCollections);

        // Unwrapped set over mediaList, whose only reader here is locationGroup.
        this.sensorSet = new SensorSet(this.mediaList);

        Provider2 location = new LocationProvider(
                this.downloadProvider,
                SettingsUtils.defaults,
                this.fileProvider,
                0
        );
        this.locationProvider = location instanceof DoubleCheckProvider ? location : new DoubleCheckProvider(location);

        // Reverse of the permissions case: one single (locationProvider) and an empty immutable
        // collection list.
        List<Provider2> locations = new ArrayList<>(1);
        List<Provider2> noLocationCollections = Collections.emptyList();
        locations.add(this.locationProvider);
        this.locationList = new ProviderList(locations, noLocationCollections);

        // Combines sensorSet and locationList with SettingsUtils.defaults and the session
        // scheduler.
        Provider2 locationGroupSource = new LocationGroupProvider(this.sensorSet, this.locationList,
                SettingsUtils.defaults, this.sessionComponent.schedulerProvider, 1);
        this.locationGroup = locationGroupSource instanceof DoubleCheckProvider ? locationGroupSource
                : new DoubleCheckProvider(locationGroupSource);

        Provider2 lookup = new SessionLookup(
                this.accountProvider,
                SettingsUtils.defaults,
                this.tokenProvider,
                0
        );
        this.sessionLookup = lookup instanceof DoubleCheckProvider ? lookup : new DoubleCheckProvider(lookup);

        this.batchMenu = new MenuProvider(storageProvider2, this.batchProvider, 2);

        // No singles; three collection inputs: settingsComponent.menuEntries, sessionLookup and
        // batchMenu.
        List<Provider2> noMenus = Collections.emptyList();
        List<Provider2> menuCollections = new ArrayList<>(3);
        menuCollections.add(this.settingsComponent.menuEntries);
        menuCollections.add(this.sessionLookup);
        menuCollections.add(this.batchMenu);
        this.menuList = new ProviderList(noMenus, menuCollections);

        // TimelineProvider reused with contextProvider, menuList and networkClient to build
        // lifecycleNavigator, which statusProvider reads.
        Provider2 lifecycle = new TimelineProvider(this.settingsComponent.contextProvider, this.menuList, this.networkClient, 2);
        this.lifecycleNavigator = lifecycle instanceof DoubleCheckProvider ? lifecycle : new DoubleCheckProvider(lifecycle);

        Provider2 mainNav = new NavigatorProvider(
                this.lifecycleHelper,
                this.settingsComponent.contextProvider,
                this.sessionComponent.networkProvider,
                this.networkClient,
                this.sessionComponent.activityProvider,
                0
        );
        // mainNavigator is read by jobQueueProvider and statusProvider, so both come after it.
        this.mainNavigator = mainNav instanceof DoubleCheckProvider ? mainNav : new DoubleCheckProvider(mainNav);

        Provider2 queue = new QueueProvider(this.jobQueue, this.settingsComponent.contextProvider, this.mainNavigator, 0);
        this.jobQueueProvider = queue instanceof DoubleCheckProvider ? queue : new DoubleCheckProvider(queue);

        // MediaProvider reused with the session executor instead of sensorProvider.
        this.rootMedia = new MediaProvider(storageProvider2, this.sessionComponent.executorServiceProvider, 1);

        // One single (rootMedia) and one entry set, grouped into mediaGroup for statusProvider.
        List<Provider2> rootMediaProviders = new ArrayList<>(1);
        List<Provider2> rootMediaCollections = new ArrayList<>(1);
        rootMediaCollections.add(this.settingsComponent.rootMediaEntries);
        rootMediaProviders.add(this.rootMedia);
        this.rootMediaList = new ProviderList(rootMediaProviders, rootMediaCollections);

        Provider2 mediaGroupSource = new MediaGroupProvider(this.rootMediaList, 3);
        this.mediaGroup = mediaGroupSource instanceof DoubleCheckProvider ? mediaGroupSource
                : new DoubleCheckProvider(mediaGroupSource);

        // Gathers seventeen inputs, including handlerProviderGroup, handlerGroup,
        // alertWorkerGroup, lifecycleNavigator, accountProvider, jobQueueProvider, mainNavigator,
        // mediaGroup and adapterGroup, so nearly every group must already be built.
        Provider2 status = new StatusProvider(
                this.handlerProviderGroup,
                this.handlerGroup,
                this.settingsComponent.statusSourceProvider,
                this.alertWorkerGroup,
                this.settingsComponent.statusOptionsProvider,
                this.sessionComponent.executorServiceProvider,
                this.lifecycleNavigator,
                this.accountProvider,
                this.jobQueueProvider,
                this.mainNavigator,
                this.sessionComponent.versionProvider,
                this.mediaGroup,
                this.sessionComponent.storeProvider,
                this.sessionComponent.cacheProvider,
                this.sessionComponent.downloadRegistryProvider,
                this.sessionComponent.lifecycleRelayProvider,
                this.adapterGroup
        );
        this.statusProvider = status instanceof DoubleCheckProvider ? status : new DoubleCheckProvider(status);

        Provider2 notifGroup = new NotificationGroupProvider(
                this.providerGroup,
                5
        );
        this.providerNotifGroup = notifGroup instanceof DoubleCheckProvider ? notifGroup
                : new DoubleCheckProvider(notifGroup);

        // Unwrapped geoProvider over providerNotifGroup. It goes into writerCollections, while
        // cacheWriter is the only single.
        this.geoProvider = new GeoProvider(this.providerNotifGroup, 3);
        this.cacheWriter = new CacheWriter(storageProvider2, this.sensorProvider, 0);

        List<Provider2> writers = new ArrayList<>(1);
        List<Provider2> writerCollections = new ArrayList<>(1);
        writerCollections.add(this.geoProvider);
        writers.add(this.cacheWriter);
        this.writerList = new ProviderList(writers, writerCollections);

        Provider2 writerGroupSource = new WorkerGroupProvider(this.writerList, 2);
        this.writerGroup = writerGroupSource instanceof DoubleCheckProvider ? writerGroupSource
                : new DoubleCheckProvider(writerGroupSource);

        // Last binding: the node behind getReportSettings. It needs both alertWorkerGroup and
        // writerGroup, so it comes after both.
        Provider2 writerSubscriberSource = new SubscriberProvider(this.alertWorkerGroup, this.writerGroup, 2);
        this.writerSubscriber = writerSubscriberSource instanceof DoubleCheckProvider ? writerSubscriberSource
                : new DoubleCheckProvider(writerSubscriberSource);
    }

    /**
     * Goes through the stored provider's get(). The cast throws ClassCastException if the returned
     * object is not a StatusService.
     */
    @Override
    public final StatusService getStatusProvider() {
        return (StatusService) statusProvider.get();
    }

    /**
     * Returns workerGroup's object cast to Router, so the nodes gathered in workerList stand
     * behind it.
     */
    @Override
    public final Router getRouter() {
        return (Router) workerGroup.get();
    }

    /**
     * Returns writerSubscriber's object cast to ReportSettings; it rests on alertWorkerGroup and
     * writerGroup.
     */
    @Override
    public final ReportSettings getReportSettings() {
        return (ReportSettings) writerSubscriber.get();
    }

    /**
     * Assembles WorkerDependencies in a fixed sequence. First a PluginEnvironment from plugin
     * module fields, upstream providers and graph nodes. Then context, storage handle, build
     * number and a ComponentState. Then a StateSet from batch, tracker and sensor bindings, and
     * finally the InAppMessenger. Each requireNonNull throws NullPointerException with its message
     * when the value is null, so the call fails before any constructor receives that null.
     */
    @Override
    public final WorkerDependencies provideWorkerDependencies() {
        // pluginApi and pluginContext are each read and null-checked twice in this method:
        // pluginApi again for ComponentState, pluginContext again for the descriptor.
        PluginApi pluginApi = (PluginApi) this.moduleProvider.pluginApi;
        Objects.requireNonNull(pluginApi, "Cannot return null from a non-@Nullable @Provides method");

        PluginContext pluginContext = (PluginContext) this.moduleProvider.pluginContext;
        Objects.requireNonNull(pluginContext, "Cannot return null from a non-@Nullable @Provides method");

        // These get() calls, like the later ones on scopeCacheProvider, batchProvider,
        // trackerMerger, sensorProvider and locationGroup, pull nodes from the graph built in the
        // constructor.
        ListenerGroup listenerGroup = (ListenerGroup) providerGroup.get();
        NavigationGroup navigationGroup = (NavigationGroup) navGroup.get();

        Configuration configuration = this.settingsComponent.options.configuration;

        PluginContext aroundContext = (PluginContext) this.moduleProvider.pluginContext;
        Objects.requireNonNull(aroundContext, "Cannot return null from a non-@Nullable @Provides method");

        String pluginId = (String) this.moduleProvider.pluginId;
        PluginInfo pluginInfo = (PluginInfo) this.settingsComponent.pluginInfoProvider.get();
        PluginState pluginState = this.moduleProvider.pluginState();
        String platformName = (String) this.settingsComponent.platformNameProvider.get();
        // The descriptor combines the second pluginContext read with pluginId, pluginInfo,
        // pluginState and platformName, in that argument order.
        PluginDescriptor descriptor = new PluginDescriptor(aroundContext, pluginId, pluginInfo, pluginState, platformName);

        ScopeState scopeState = (ScopeState) scopeCacheProvider.get();

        int capacity = ImmutableItemSet.sizeHint;
        // Collects every options binding, then one LoopBinding that pairs the settings event loop
        // with the null-checked Schedulers.io.
        ImmutableItemSetBuilder bindingsBuilder = new ImmutableItemSetBuilder(2);
        bindingsBuilder.addAll(this.settingsComponent.options.bindings);

        EventLoop loop = (EventLoop) this.settingsComponent.eventLoopProvider.get();
        IoScheduler ioScheduler = Schedulers.io;
        Objects.requireNonNull(ioScheduler, "Cannot return null from a non-@Nullable @Provides method");
        bindingsBuilder.add(new LoopBinding(loop, ioScheduler));

        // build() runs only after both additions, so the BindingSet wraps the complete set.
        ImmutableItemSet immutable = bindingsBuilder.build();
        BindingSet bindingSet = new BindingSet(immutable);

        // Argument order is API, context, listener group, navigation group, configuration,
        // descriptor, scope state and bindings.
        PluginEnvironment environment = new PluginEnvironment(pluginApi, pluginContext, listenerGroup, navigationGroup,
                configuration, descriptor, scopeState, bindingSet);

        Context pluginContext2 = (Context) this.settingsComponent.contextProvider.get();
        StorageHandle pluginContext3 = this.storageProvider.storageHandle;

        // The build number comes from the clock module; it is not read anywhere else in this
        // class.
        int buildInfo = this.clockProvider.buildNumber();
        DownloadRegistry downloadRegistry = (DownloadRegistry) this.sessionComponent.downloadRegistryProvider.get();

        PluginApi pluginApi2 = (PluginApi) this.moduleProvider.pluginApi;
        Objects.requireNonNull(pluginApi2, "Cannot return null from a non-@Nullable @Provides method");
        LifecycleRelay lifecycleRelay = (LifecycleRelay) this.sessionComponent.lifecycleRelayProvider.get();
        // ComponentState pairs the download registry and lifecycle relay from sessionComponent
        // with the second pluginApi read.
        ComponentState componentState = new ComponentState(downloadRegistry, pluginApi2, lifecycleRelay);

        NotificationCenter notificationManager = this.storageProvider.notificationCenter;
        Objects.requireNonNull(notificationManager, "Cannot return null from a non-@Nullable @Provides method");

        // First adds the batch bindings that storageProvider derives from the current
        // batchProvider value (null-checked). Then it adds one tracker binding and one sensor
        // binding from StorageModule static helpers.
        ImmutableItemSetBuilder stateBuilder = new ImmutableItemSetBuilder(3);
        Set batchBindings = this.storageProvider.batchBindings((BatchState) batchProvider.get());
        Objects.requireNonNull(batchBindings, "Cannot return null from a non-@Nullable @Provides method");
        stateBuilder.addAll(batchBindings);
        stateBuilder.add(StorageModule.trackerBinding((TrackerState) trackerMerger.get()));
        stateBuilder.add(StorageModule.sensorBinding((SensorState) this.sensorProvider.get()));
        ImmutableItemSet immutable2 = stateBuilder.build();
        StateSet stateSet = new StateSet(immutable2);

        // locationGroup is read last and passed as the final constructor argument.
        InAppMessenger inAppMessenger = (InAppMessenger) this.locationGroup.get();
        return new WorkerDependencies(environment, pluginContext2, pluginContext3, buildInfo, componentState,
                notificationManager, stateSet, inAppMessenger);
    }
}
