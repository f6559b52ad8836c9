/*
 * Wires a component's object graph in its constructor: each dependency is a Provider2 built from
 * module arguments, static defaults and providers exposed by the parent AppComponent4. Many are
 * wrapped in CachedProvider unless they already are one. Every provider is created after the ones
 * it consumes, so the assignments run in dependency order from store and source providers through
 * pipelines, lookups and event graphs to a TaskGraph, and from there to the binding, core and
 * result providers. All fields are final; provideTheme and provideEvents only call create on
 * geoProvider and resultProvider and cast what comes back.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import inject.ComponentBase;
import inject.ComponentModule;
import inject.EventHubFactory;
import inject.InputFactory;
import inject.LockFactory;
import inject.ResultFactory;
import inject.SourceFactory;
import shared.CoreDefaults;

public final class SignalGraphComponent extends ComponentBase {
    /**
     * Parent component whose providers (appModuleRef, networkProvider, the executor and storage
     * providers and others) are fed straight into the factories below, and two of which are also
     * added to the task graph.
     */
    public final AppComponent4 context;
    public final Provider2 store;
    public final Provider2 sourceProvider;
    public final Provider2 settingsProvider;
    public final Provider2 mergerProvider;
    public final Provider2 signalsProvider;
    public final Provider2 rendererProvider;
    public final Provider2 signalMapProvider;
    public final Provider2 graphProvider;
    public final Provider2 routeProvider;
    public final Provider2 wrapperProvider;
    public final Provider2 clockProvider;
    public final Provider2 inputProvider;
    public final Provider2 pipelineProvider;
    public final Provider2 providerList;
    public final Provider2 lookupProvider;
    public final Provider2 settingsList;
    public final Provider2 notificationGroupProvider;
    public final Provider2 toastProvider;
    public final Provider2 navProvider;
    public final Provider2 viewProvider;
    public final Provider2 locationProvider;
    public final Provider2 dataProvider;
    public final Provider2 cacheProvider;
    public final Provider2 cacheStore;
    public final Provider2 cacheReader;
    public final Provider2 loaderProvider;
    public final Provider2 loaderWrapper;
    public final Provider2 sourceList;
    public final Provider2 sourceSet;
    public final Provider2 sourceSettingsProvider;
    public final Provider2 eventSource;
    public final Provider2 pageSource;
    public final Provider2 eventFactory;
    public final Provider2 eventGraph;
    public final Provider2 eventHub;
    public final Provider2 handlerProvider;
    public final Provider2 handlerSource;
    public final Provider2 handlerRoute;
    public final Provider2 subscriberProvider;
    public final Provider2 snackbarProvider;
    public final Provider2 snackbarFactory;
    public final Provider2 snackbarBinder;
    public final Provider2 contextFactory;
    public final Provider2 dispatchProvider;
    public final Provider2 requestProvider;
    public final Provider2 storageProvider;
    public final Provider2 lockProvider;
    public final Provider2 notificationProvider;
    public final Provider2 locationGroupProvider;
    public final Provider2 sensorProvider;
    public final Provider2 handlerGroupProvider;
    public final Provider2 configSource;
    public final Provider2 configFactory;
    public final Provider2 subscriberSource;
    public final Provider2 sensorSource;
    public final Provider2 mediaSource;
    public final Provider2 mediaGroupProvider;
    public final Provider2 formatProvider;
    public final Provider2 eventHandlerProvider;
    public final Provider2 timelineProvider;
    public final Provider2 toastSource;
    public final Provider2 sessionLookup;
    public final Provider2 subscriberHandle;
    public final Provider2 navGroupProvider;
    public final Provider2 notificationSource;
    public final Provider2 mediaGroupSource;
    public final Provider2 viewSource;
    public final Provider2 loaderSource;
    public final Provider2 adapterGroupProvider;
    public final Provider2 stateProvider;
    public final Provider2 responseProvider;
    public final Provider2 emptyProvider;
    public final Provider2 snapshotProvider;
    public final Provider2 subscriberFactory;
    public final Provider2 urlProvider;
    public final Provider2 subscriberHandle2;
    public final Provider2 workerProvider;
    public final Provider2 responseSource;
    public final Provider2 fileProvider;
    public final Provider2 storageGroupProvider;
    public final Provider2 workerGroupProvider;
    public final Provider2 navSource;
    public final Provider2 taskGraph;
    public final Provider2 geoProvider;
    public final Provider2 bindingProvider;
    public final Provider2 coreProvider;
    public final Provider2 resultProvider;

    /**
     * signalFactory feeds SourceFactory, InputFactory and LockFactory; scope goes only to
     * LocationProvider; context2 feeds WrapperFactory, HandlerFactory, SnackbarBinderFactory and
     * ConfigSourceFactory. Since every later factory reads fields assigned earlier in this body, a
     * statement cannot be moved above any statement that assigns a field it uses.
     */
    public SignalGraphComponent(AppComponent4 context, ComponentModule signalFactory, SignalsModule settings,
            LockRegistry scope, ClientModule context2, CallModule call, Credentials credentials) {
        this.context = context;
        // Left unwrapped, unlike the merger built from it.
        this.store = new StoreFactory(context.appModuleRef);
        SourceFactory sourceFactory = new SourceFactory(signalFactory, 0);
        Object unset = CachedProvider.unset;
        // The cast to Object lets instanceof compile against the concrete SourceFactory type,
        // which Java would otherwise reject as an impossible test against CachedProvider. An
        // instance that already is a CachedProvider is used as is; any other is wrapped once.
        this.sourceProvider = (Object) sourceFactory instanceof CachedProvider
                ? sourceFactory : new CachedProvider(sourceFactory);
        Provider2 settingsSource = SettingsUtils.settings;
        // A shared static provider is reused as is when it already is a CachedProvider, so it is
        // never wrapped twice; the same test guards every wrap below.
        this.settingsProvider = !(settingsSource instanceof CachedProvider)
                ? new CachedProvider(settingsSource) : settingsSource;
        // Needs store, sourceProvider and settingsProvider to be assigned already, which is why
        // those three come first.
        Provider2 merger = new ProviderMerger(context.appModuleRef,
                this.store,
                context.networkProvider,
                this.sourceProvider,
                this.settingsProvider, 1);
        this.mergerProvider = !(merger instanceof CachedProvider) ? new CachedProvider(merger) : merger;
        Provider2 signals = SignalsModule.signals;
        this.signalsProvider = !(signals instanceof CachedProvider) ? new CachedProvider(signals) : signals;
        Provider2 renderer = ScopeCache.renderer;
        this.rendererProvider = !(renderer instanceof CachedProvider) ? new CachedProvider(renderer) : renderer;
        int mapSize = ProviderMap.capacity;
        // Sized through capacityFor for exactly the two entries added next; LinkedHashMap keeps
        // SIGNALS ahead of RENDERER when iterated.
        LinkedHashMap signalMap = new LinkedHashMap<>(CollectionUtils.capacityFor(2));
        signalMap.put(SignalKind.SIGNALS, this.signalsProvider);
        signalMap.put(SignalKind.RENDERER, this.rendererProvider);
        this.signalMapProvider = new ProviderMap(signalMap);
        // Combines the wrapped merger with the signal map; the graph provider itself is not
        // wrapped, only the route built on it.
        this.graphProvider = new GraphFactory(this.mergerProvider, this.signalMapProvider);
        // One static executor is read once here and passed directly, not as a provider, to the
        // many factories that take it below.
        BackgroundExecutor executor = SettingsUtils.executor;
        // RouteProvider appears again later over handler providers with a different trailing
        // argument; this one routes over graphProvider.
        Provider2 route = new RouteProvider(executor, this.graphProvider, 2);
        this.routeProvider = !(route instanceof CachedProvider) ? new CachedProvider(route) : route;
        this.wrapperProvider = new WrapperFactory(context2);
        Provider2 clock = ClockUtils.clock;
        this.clockProvider = !(clock instanceof CachedProvider) ? new CachedProvider(clock) : clock;
        Provider2 input = new InputFactory(signalFactory);
        this.inputProvider = !(input instanceof CachedProvider) ? new CachedProvider(input) : input;
        // Depends on wrapperProvider, clockProvider and inputProvider, so those three are built
        // just above it.
        Provider2 pipeline = new PipelineFactory(
                context.configProvider,
                context.backgroundProvider,
                this.wrapperProvider,
                this.clockProvider,
                this.inputProvider, 0);
        this.pipelineProvider = !(pipeline instanceof CachedProvider) ? new CachedProvider(pipeline) : pipeline;
        int listSize = ProviderList.capacity;
        // Two static providers go in the first list and the second list stays empty, unlike
        // sourceList below, which fills both.
        ArrayList providers = new ArrayList<>(2);
        List collections = Collections.emptyList();
        providers.add(LockRegistry.provider);
        providers.add(DataModule.source);
        this.providerList = new ProviderList(providers, collections);
        // SessionLookup is built a second time later with different arguments, and that second one
        // is neither wrapped nor stored here but added to the task graph.
        Provider2 lookup = new SessionLookup(
                this.pipelineProvider,
                this.providerList,
                context.threadPoolProvider, 4);
        this.lookupProvider = !(lookup instanceof CachedProvider) ? new CachedProvider(lookup) : lookup;
        ArrayList settingsProviders = new ArrayList<>(1);
        List settingsCollections = Collections.emptyList();
        settingsProviders.add(SettingsUtils.settingsEntry);
        this.settingsList = new ProviderList(settingsProviders, settingsCollections);
        // Reads the wrapped settingsProvider, which therefore feeds both the merger and this
        // notification group.
        Provider2 notificationGroup = new NotificationGroupProvider(this.settingsProvider, 8);
        this.notificationGroupProvider = !(notificationGroup instanceof CachedProvider)
                ? new CachedProvider(notificationGroup) : notificationGroup;
        Provider2 toast = new ToastProvider(
                this.settingsList,
                this.notificationGroupProvider, 5);
        this.toastProvider = !(toast instanceof CachedProvider) ? new CachedProvider(toast) : toast;
        // Consumes lookupProvider and toastProvider, which is why the lookup, settings list,
        // notification group and toast steps all precede it.
        Provider2 nav = new NavFactory(
                this.lookupProvider,
                executor,
                this.toastProvider, 2);
        this.navProvider = !(nav instanceof CachedProvider) ? new CachedProvider(nav) : nav;
        Provider2 view = new ViewProvider(
                context.ioExecutorProvider,
                context.mainThreadProvider, 5);
        this.viewProvider = !(view instanceof CachedProvider) ? new CachedProvider(view) : view;
        // Not wrapped; this is the only use of the scope argument, and it needs viewProvider built
        // first.
        this.locationProvider = new LocationProvider(scope, this.viewProvider, executor);
        Provider2 data = DataModule.data;
        this.dataProvider = !(data instanceof CachedProvider) ? new CachedProvider(data) : data;
        // Start of a chain in which each stage takes the previous one: cache, cache store, cache
        // reader, loader, then loader wrapper. Only the last stage is wrapped.
        this.cacheProvider = new CacheFactory(context.appModuleRef);
        this.cacheStore = new CacheStoreFactory(this.cacheProvider, context.timerProvider);
        this.cacheReader = new CacheReaderFactory(this.cacheStore, context.fileProvider);
        this.loaderProvider = new LoaderFactory(this.dataProvider, this.cacheReader);
        Provider2 loader = new LoaderWrapperFactory(this.loaderProvider, executor, 5);
        this.loaderWrapper = !(loader instanceof CachedProvider) ? new CachedProvider(loader) : loader;
        // The adds interleave, but each list keeps its own order: sources ends up as navProvider
        // then loaderWrapper, and sourceCollections as routeProvider then locationProvider.
        ArrayList sources = new ArrayList<>(2);
        ArrayList sourceCollections = new ArrayList<>(2);
        sourceCollections.add(this.routeProvider);
        sources.add(this.navProvider);
        sourceCollections.add(this.locationProvider);
        sources.add(this.loaderWrapper);
        this.sourceList = new ProviderList(sources, sourceCollections);
        // The source set over both lists feeds sourceSettingsProvider, which later reaches the
        // subscriber, core and result providers.
        this.sourceSet = new SourceSetFactory(this.sourceList);
        Provider2 sourceSettings = new SettingsProvider(
                executor,
                context.scheduledExecutorProvider,
                this.sourceSet, 3);
        this.sourceSettingsProvider = !(sourceSettings instanceof CachedProvider)
                ? new CachedProvider(sourceSettings) : sourceSettings;
        // The event sources are consumed by eventFactory and eventGraph, which lead to eventHub;
        // ResultFactory at the end is the only consumer of eventHub.
        this.eventSource = new EventSourceFactory(context.appModuleRef);
        this.pageSource = new PageSourceFactory(context.pageLoaderProvider);
        this.eventFactory = new EventPipeline(
                context.appModuleRef,
                context.executorServiceProvider,
                executor,
                EventDefaults.options,
                context.memoryProvider,
                this.pageSource,
                context.urlProvider,
                CollectionUtils.sharedConfig,
                context.ioProvider);
        this.eventGraph = new EventGraphFactory(
                context.scheduledExecutorProvider,
                executor,
                this.eventSource,
                this.eventFactory);
        this.eventHub = new EventHubFactory(executor, this.eventGraph);
        // The wrapped handler is shared by handlerSource, handlerRoute, the subscriber, both
        // sensor factories' inputs, the state factory and the worker factory.
        Provider2 handler = new HandlerFactory(context2, context.appModuleRef, 2);
        this.handlerProvider = !(handler instanceof CachedProvider) ? new CachedProvider(handler) : handler;
        this.handlerSource = new HandlerSourceFactory(this.handlerProvider);
        Provider2 handlerRouteFactory = new RouteProvider(this.handlerProvider, this.handlerSource, 3);
        this.handlerRoute = !(handlerRouteFactory instanceof CachedProvider)
                ? new CachedProvider(handlerRouteFactory) : handlerRouteFactory;
        Provider2 subscriber = new SubscriberFactory(
                this.sourceSettingsProvider,
                this.handlerProvider, 5);
        this.subscriberProvider = !(subscriber instanceof CachedProvider)
                ? new CachedProvider(subscriber) : subscriber;
        // Snackbar chain: snackbarProvider feeds a BinderFactory whose wrapped result,
        // snackbarFactory, goes both to SnackbarBinderFactory and to dispatchProvider.
        Provider2 snackbar = new SnackbarFactory(
                context.threadPoolProvider,
                context.backgroundProvider,
                this.wrapperProvider, 1);
        this.snackbarProvider = !(snackbar instanceof CachedProvider) ? new CachedProvider(snackbar) : snackbar;
        // BinderFactory is used three times with different inputs; only this one and
        // contextBinding are wrapped, and configFactory is stored unwrapped.
        BinderFactory snackbarBinding = new BinderFactory(
                context.threadPoolProvider, this.snackbarProvider, 0);
        this.snackbarFactory = (Object) snackbarBinding instanceof CachedProvider
                ? snackbarBinding : new CachedProvider(snackbarBinding);
        this.snackbarBinder = new SnackbarBinderFactory(context2, this.snackbarFactory);
        BinderFactory contextBinding = new BinderFactory(
                context.appModuleRef, context.backgroundProvider, 4);
        this.contextFactory = (Object) contextBinding instanceof CachedProvider
                ? contextBinding : new CachedProvider(contextBinding);
        // Gathers the snackbar binder, display provider, snackbar and context binders, wrapper and
        // pipeline; it is the first entry added to the task graph.
        this.dispatchProvider = new DispatchFactory(
                this.snackbarBinder,
                context.displayProvider,
                this.snackbarFactory,
                this.contextFactory,
                this.wrapperProvider,
                this.pipelineProvider);
        this.requestProvider = new RequestFactory(
                context.navGroupProvider,
                this.wrapperProvider,
                context.appModuleRef,
                context.appExecutorProvider, 2);
        this.storageProvider = new StorageFactory(
                context.threadPoolProvider, this.wrapperProvider, 3);
        // The wrapped lock is shared by notificationProvider and handlerGroupProvider.
        Provider2 lock = new LockFactory(signalFactory);
        this.lockProvider = !(lock instanceof CachedProvider) ? new CachedProvider(lock) : lock;
        this.notificationProvider = new NotificationFactory(
                executor, context.appModuleRef, this.lockProvider, 2);
        this.locationGroupProvider = new LocationGroupFactory(
                executor,
                context.storageProvider,
                context.sessionProvider,
                context.localeProvider, 3);
        this.sensorProvider = new SensorFactory(this.handlerProvider, executor, 5);
        this.handlerGroupProvider = new HandlerGroupFactory(this.lockProvider, 6);
        this.configSource = new ConfigSourceFactory(context2);
        this.configFactory = new BinderFactory(executor, this.configSource, 3);
        // SubscriberFactory is built three times with different inputs; only the one over
        // sourceSettingsProvider and handlerProvider is wrapped and stored as subscriberProvider,
        // and the other two go into the task graph.
        this.subscriberSource = new SubscriberFactory(context.appModuleRef, executor, 7);
        this.sensorSource = new SensorFactory(this.handlerSource, this.handlerRoute, 6);
        // Built from null and used only by MediaGroupFactory; emptyProvider below follows the same
        // pattern for SnapshotFactory.
        this.mediaSource = InstanceProvider.of(null);
        this.mediaGroupProvider = new MediaGroupFactory(this.mediaSource, 7);
        this.formatProvider = new FormatFactory(
                executor,
                this.wrapperProvider,
                context.networkProvider,
                context.backgroundProvider, 0);
        this.eventHandlerProvider = new EventHandlerFactory(executor, context.appModuleRef, 5);
        // The timeline is wrapped before the second ToastProvider consumes it together with the
        // executor.
        Provider2 timeline = new TimelineFactory(
                context.clockSourceProvider,
                context.appModuleRef,
                executor, 3);
        this.timelineProvider = !(timeline instanceof CachedProvider) ? new CachedProvider(timeline) : timeline;
        this.toastSource = new ToastProvider(this.timelineProvider, executor, 6);
        this.sessionLookup = new SessionLookup(
                executor,
                context.appModuleRef,
                context.networkProvider, 6);
        this.subscriberHandle = new SubscriberHandleFactory(
                executor, context.appModuleRef, 5);
        this.navGroupProvider = new NavGroupFactory(executor, 4);
        this.notificationSource = new NotificationFactory(
                context.logProvider,
                executor,
                context.appModuleRef, 3);
        this.mediaGroupSource = new MediaGroupFactory(executor, 6);
        this.viewSource = new ViewProvider(executor, context.bufferProvider, 8);
        this.loaderSource = new LoaderWrapperFactory(executor, context.appExecutorProvider, 6);
        // Uses the same Object cast as above, because AdapterGroupFactory is a concrete type
        // tested against CachedProvider.
        AdapterGroupFactory adapterGroup = new AdapterGroupFactory(context.storageProvider, 2);
        this.adapterGroupProvider = (Object) adapterGroup instanceof CachedProvider
                ? adapterGroup : new CachedProvider(adapterGroup);
        // Pulls from both this component and the parent, including the wrapped input, handler,
        // wrapper and adapter group providers, so all of them must already be assigned.
        this.stateProvider = new StateFactory(
                executor,
                context.scheduledExecutorProvider,
                this.inputProvider,
                context.linkProvider,
                this.handlerProvider,
                this.wrapperProvider,
                this.adapterGroupProvider,
                context.storageProvider,
                context.eventProvider);
        this.responseProvider = new ResponseFactory(
                executor, context.appModuleRef, 11);
        this.emptyProvider = InstanceProvider.of(null);
        this.snapshotProvider = new SnapshotFactory(this.emptyProvider, 2);
        this.subscriberFactory = new SubscriberFactory(
                this.settingsProvider, this.clockProvider, 8);
        this.urlProvider = new UrlFactory(
                executor,
                context.sanitizerProvider,
                this.wrapperProvider,
                this.inputProvider);
        this.subscriberHandle2 = new SubscriberHandleFactory(
                executor, context.uriProvider, 4);
        this.workerProvider = new WorkerFactory(
                executor,
                context.scheduledExecutorProvider,
                this.inputProvider,
                this.handlerProvider,
                this.wrapperProvider,
                context.mainThreadProvider, 0);
        this.responseSource = new ResponseFactory(
                executor, this.wrapperProvider, 10);
        this.fileProvider = new FileFactory(
                context.appModuleRef,
                context.appExecutorProvider,
                context.scheduledExecutorProvider,
                executor, 4);
        this.storageGroupProvider = new StorageGroupFactory(
                executor, this.wrapperProvider, context.taskProvider, 2);
        this.workerGroupProvider = new WorkerGroupFactory(context.appModuleRef, 3);
        this.navSource = new NavFactory(
                context.appModuleRef,
                executor,
                this.wrapperProvider, 4);
        // Exactly 35 providers are added in all, the same number as the first constructor
        // argument: 27 through add, including the parent's navGroupProvider and responseProvider,
        // and 8 appended directly.
        TaskGraph tasks = new TaskGraph(35, 0);
        tasks.add(this.dispatchProvider);
        tasks.add(this.requestProvider);
        tasks.add(this.storageProvider);
        tasks.add(this.notificationProvider);
        tasks.add(this.locationGroupProvider);
        tasks.add(this.sensorProvider);
        tasks.add(this.handlerGroupProvider);
        tasks.add(this.configFactory);
        tasks.add(this.subscriberSource);
        tasks.add(this.sensorSource);
        tasks.add(this.mediaGroupProvider);
        tasks.add(this.formatProvider);
        tasks.add(this.eventHandlerProvider);
        tasks.add(this.toastSource);
        tasks.add(this.sessionLookup);
        tasks.add(this.context.navGroupProvider);
        tasks.add(this.subscriberHandle);
        tasks.add(this.context.responseProvider);
        tasks.add(this.navGroupProvider);
        tasks.add(this.notificationSource);
        tasks.add(this.mediaGroupSource);
        tasks.add(this.viewSource);
        tasks.add(this.loaderSource);
        tasks.add(this.stateProvider);
        tasks.add(this.responseProvider);
        tasks.add(this.snapshotProvider);
        tasks.add(this.subscriberFactory);
        ((List) tasks.items).add(this.urlProvider);
        ((List) tasks.items).add(this.subscriberHandle2);
        ((List) tasks.items).add(this.workerProvider);
        ((List) tasks.items).add(this.responseSource);
        ((List) tasks.items).add(this.fileProvider);
        ((List) tasks.items).add(this.storageGroupProvider);
        ((List) tasks.items).add(this.workerGroupProvider);
        ((List) tasks.items).add(this.navSource);
        // The built graph is stored as taskGraph, and bindingProvider is its only consumer.
        this.taskGraph = tasks.build();
        // Wrapped through the Object cast because ProviderPair is concrete; this provider also
        // backs provideTheme.
        ProviderPair geo = new ProviderPair(context.ioProvider, 6);
        this.geoProvider = (Object) geo instanceof CachedProvider ? geo : new CachedProvider(geo);
        this.bindingProvider = new BindingFactory(
                context.appModuleRef,
                executor,
                this.taskGraph,
                this.geoProvider,
                context.tokenProvider);
        // Draws on the source settings, handler source and route, subscriber, settings and binding
        // providers from this component and on the network and file providers from the parent, so
        // it can only be built after bindingProvider.
        this.coreProvider = new CoreFactory(
                this.sourceSettingsProvider, context.networkProvider, this.handlerSource, this.store,
                CoreDefaults.coreSetting, this.handlerRoute, this.subscriberProvider, context.fileProvider,
                this.settingsProvider, this.bindingProvider);
        // The final wrapped provider joins source settings, the event hub and the core provider;
        // provideEvents serves from it.
        Provider2 result = new ResultFactory(
                this.sourceSettingsProvider, this.eventHub, this.coreProvider, 0);
        this.resultProvider = !(result instanceof CachedProvider) ? new CachedProvider(result) : result;
    }

    @Override
    public final Theme provideTheme() {
        // Each call goes through geoProvider's create; a result that is not a Theme throws
        // ClassCastException.
        return (Theme) this.geoProvider.create();
    }

    @Override
    public final Events provideEvents() {
        // Returns whatever resultProvider creates, cast to Events, with a ClassCastException for
        // any other type.
        return (Events) this.resultProvider.create();
    }
}
