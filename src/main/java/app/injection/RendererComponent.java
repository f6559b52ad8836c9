/*
 * Builds, in one constructor, the graph of value sources that a renderer scope draws on, then
 * exposes three entry points that read from it. Most fields hold a factory that takes sources
 * built earlier in this constructor, sources taken from the parent AppComponent, or static
 * bindings such as CommonBindings.EXECUTOR. Many of these factories are wrapped in CachedSource,
 * and several are grouped into map, set and list sources, keyed by name or by LoadStage. Data
 * flows one way through the construction order: request config, request context and ad request
 * sources feed listener and signal sources, which feed task, aggregator and renderer sources,
 * ending in rendererSource. getRenderer and getMediaRenderer call get() on the final sources, and
 * createAdapter passes the parent component and this component to a new RendererAdapter.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Renderer-scoped component that wires the value sources used while rendering.
 */
public final class RendererComponent extends BaseComponent {

    /**
     * The parent component. Most bindings below read shared sources from it, such as
     * contextSource, clockSource, configSource, versionSource and schedulerSource, and
     * createAdapter passes it to every RendererAdapter it makes.
     */
    public final AppComponent appComponent;
    /**
     * Holds the constructor's ApplicationContext argument for later readers. Inside the
     * constructor, the parameter itself goes to the media renderer, the adapter loader and every
     * app-context factory near the end.
     */
    public final ApplicationContext appContext;

    /**
     * Points at this instance. It is set by its initializer before any constructor body statement
     * runs, so it is non-null when componentSource wraps it with InstanceSource.of and when
     * createAdapter passes it on.
     */
    public final RendererComponent component = this;
    /**
     * This is built first because contextListenerSource takes it right away. The same source
     * object is later passed to rendererGatewaySource.
     */
    public final ValueSource sharedStateSource;
    public final ValueSource contextListenerSource;
    public final ValueSource contextWrapperSource;
    public final ValueSource timerSource;
    /**
     * The wrapped request config source. It is passed to requestContextSource, stageTracker and
     * dispatcherSource, so all three receive the same source object.
     */
    public final ValueSource requestConfigSource;
    /**
     * Made with InstanceSource.ofNullable, so a null ConfigHolder argument does not stop
     * construction here. It feeds requestContextSource and configHolderWrapperSource.
     */
    public final ValueSource configHolderSource;
    public final ValueSource requestContextSource;
    public final ValueSource requestListenerSource;
    public final ValueSource rendererModuleSource;
    public final ValueSource stateSource;
    /**
     * The ad request source. It is built from params, the clock, the renderer module, state and
     * the shared event listener. It is reused by requestListenersSource, rendererGatewaySource and
     * adLoaderSource.
     */
    public final ValueSource adRequestSource;
    public final ValueSource adRequestHandlerSource;
    public final ValueSource timerWrapperSource;
    public final ValueSource uiHandlerSource;
    public final ValueSource requestHandlerListenerSource;
    public final ValueSource eventBusSource;
    public final ValueSource lockListenerSource;
    public final ValueSource appContextListenerSource;
    public final ValueSource packageListenerSource;
    public final ValueSource packageEventSource;
    public final ValueSource signalsStageSource;
    public final ValueSource rendererStageSource;
    /**
     * A map source keyed by LoadStage that holds the signals stage and then the renderer stage.
     * stageTracker reads it together with requestConfigSource.
     */
    public final ValueSource stageSources;
    public final ValueSource stageTracker;
    public final ValueSource stageListenerSource;
    /**
     * A set source of two single listener sources, one from LockRegistry and one from
     * ContextHolder, with an empty second list.
     */
    public final ValueSource lockContextListeners;
    public final ValueSource requestListenersSource;
    public final ValueSource monitorListeners;
    public final ValueSource monitorSource;
    public final ValueSource monitoredRequestSource;
    public final ValueSource lockEventSource;
    public final ValueSource holderContextSource;
    public final ValueSource storageContextSource;
    public final ValueSource storageSource;
    public final ValueSource scheduledStorageSource;
    public final ValueSource storageCombinedSource;
    public final ValueSource storageListenerSource;
    /**
     * Groups four listener sources in two lists. requestListenersSource and the monitor lead to
     * monitoredRequestSource, storage leads to storageListenerSource, and the stage and lock-event
     * sources form the second list. signalCollector reads the group.
     */
    public final ValueSource signalListeners;
    public final ValueSource signalCollector;
    public final ValueSource signalLoggerSource;
    public final ValueSource rendererContextSource;
    public final ValueSource rendererWrapperSource;
    public final ValueSource rendererPairSource;
    public final ValueSource loggedRendererSource;
    public final ValueSource configFlagsSource;
    public final ValueSource flagsConfigSource;
    public final ValueSource rendererFlagsSource;
    public final ValueSource rendererGatewaySource;
    public final ValueSource appStateSource;
    public final ValueSource configRendererSource;
    public final ValueSource eventListeners;
    public final ValueSource contextEventSource;
    public final ValueSource threadPoolSource;
    public final ValueSource rendererExecutorSource;
    public final ValueSource eventListenerSetSource;
    public final ValueSource rendererViewSource;
    public final ValueSource executorViewSource;
    public final ValueSource contextExecutorSource;
    public final ValueSource rendererWrapperPairSource;
    public final ValueSource configHolderWrapperSource;
    public final ValueSource versionClockSource;
    public final ValueSource executorContextSource;
    public final ValueSource flagsContextSource;
    public final ValueSource flagsExecutorSource;
    public final ValueSource versionContextSource;
    public final ValueSource contextTaskSource;
    public final ValueSource executorTaskSource;
    public final ValueSource httpContextSource;
    public final ValueSource executorSingleSource;
    public final ValueSource measurementTaskSource;
    public final ValueSource sessionTaskSource;
    public final ValueSource threadPoolWrapperSource;
    public final ValueSource rendererBundleSource;
    public final ValueSource contextJobSource;
    public final ValueSource credentialsSource;
    public final ValueSource credentialsWrapperSource;
    public final ValueSource timerStateSource;
    public final ValueSource installerTaskSource;
    public final ValueSource packageTaskSource;
    public final ValueSource prefsTaskSource;
    public final ValueSource moduleTaskSource;
    public final ValueSource sessionLoggerSource;
    public final ValueSource attributionTaskSource;
    public final ValueSource contextUtilSource;
    public final ValueSource contextModuleSource;
    /**
     * The set source handed to taskRunnerSource. It is filled with 35 sources by the builder in
     * the constructor.
     */
    public final ValueSource taskSet;
    public final ValueSource cacheSource;
    public final ValueSource taskRunnerSource;
    public final ValueSource signalAggregatorSource;
    public final ValueSource scheduledAggregatorSource;
    public final ValueSource scheduledAggregatorWrapper;
    public final ValueSource aggregatorListenerSource;
    /**
     * The five single and two listed listener sources that mediaRendererSource receives, together
     * with the ApplicationContext.
     */
    public final ValueSource mediaListeners;
    public final ValueSource mediaRendererSource;
    public final ValueSource adLoaderSource;
    public final ValueSource appMeasurementNpaSetter;
    /**
     * A map source with one entry, keyed by the string setAppMeasurementNPA. settingsApplier reads
     * it alongside settingSetters.
     */
    public final ValueSource npaSetters;
    public final ValueSource cookieSetter;
    public final ValueSource renderInBrowserSetter;
    public final ValueSource contentUrlOptOutSetter;
    public final ValueSource contentVerticalOptOutSetter;
    public final ValueSource measurementConsentSetter;
    public final ValueSource inspectorGestureSetter;
    public final ValueSource testModeSetter;
    public final ValueSource policyViolationsSetter;
    /**
     * A map source of eight setter sources keyed by setter name, in insertion order. It is passed
     * to settingsApplier.
     */
    public final ValueSource settingSetters;
    public final ValueSource settingsApplier;
    public final ValueSource auctionSource;
    public final ValueSource stateWrapperSource;
    public final ValueSource adapterLoaderSource;
    public final ValueSource rendererModuleViewSource;
    public final ValueSource lockSource;
    public final ValueSource adapterBuilderSource;
    public final ValueSource componentSource;
    public final ValueSource componentContextSource;
    public final ValueSource threadPoolTaskSource;
    public final ValueSource rtbInterstitialRenderer;
    public final ValueSource thirdPartyRendererHelper;
    public final ValueSource thirdPartyRenderer;
    public final ValueSource cacheLoaderSource;
    public final ValueSource telemetryTaskSource;
    public final ValueSource dispatcherSource;
    public final ValueSource firstPartyRenderer;
    public final ValueSource scopeSource;
    public final ValueSource scopeContextSource;
    public final ValueSource customRenderer;
    public final ValueSource customTabsRenderer;
    public final ValueSource rendererModuleTaskSource;
    public final ValueSource scopeTaskSource;
    public final ValueSource appContextTaskSource;
    public final ValueSource recursiveRenderer;
    /**
     * A map source of six renderer sources keyed by renderer name. rendererSelector is built from
     * it.
     */
    public final ValueSource renderers;
    public final ValueSource rendererSelector;
    public final ValueSource adResponseSource;
    public final ValueSource moduleFlagsSource;
    public final ValueSource requestContextExecutor;
    public final ValueSource requestSet;
    public final ValueSource requestSetSource;
    /**
     * A source made from a null instance through InstanceSource.ofNullable. It fills one argument
     * slot of RendererFactory.
     */
    public final ValueSource nullSource;
    public final ValueSource packageContextSource;
    public final ValueSource signalsContextSource;
    public final ValueSource adParserSource;
    public final ValueSource adParserHelper;
    public final ValueSource rendererUtilSource;
    public final ValueSource contextOptionSource;
    public final ValueSource contextRendererSource;
    public final ValueSource contextRenderers;
    public final ValueSource moduleFlagsTaskSource;
    public final ValueSource requestContextTaskSource;
    public final ValueSource packageConfigSource;
    public final ValueSource bundleConfigSource;
    public final ValueSource adRequestHandlerTask;
    public final ValueSource lockTaskSource;
    public final ValueSource appContextHelperSource;
    public final ValueSource packageExecutorSource;
    public final ValueSource packageSignalsSource;
    public final ValueSource packageSignalsTask;
    /**
     * A set source of six single task sources plus two sources added through addAll.
     * listenerSetHandler wraps it.
     */
    public final ValueSource listenerSet;
    public final ValueSource listenerSetHandler;
    public final ValueSource contextRendererHandler;
    /**
     * The last renderer-side source assembled. getRenderer reads it, and it is built from twelve
     * earlier sources, including the ad loader, the ad response source, the signal aggregator and
     * the context renderer handler.
     */
    public final ValueSource rendererSource;
    public final ValueSource lockHandlerSource;
    public final ValueSource appContextHandlerSource;
    public final ValueSource moduleHandlerSource;
    public final ValueSource lockWorkerSource;
    public final ValueSource appContextWorkerSource;
    public final ValueSource bundleSource;
    public final ValueSource bundleWrapperSource;
    public final ValueSource moduleWorkerSource;
    public final ValueSource requestContextWorker;
    public final ValueSource lockJobSource;
    public final ValueSource appContextJobSource;
    public final ValueSource appContextCallbackSource;
    public final ValueSource moduleJobSource;
    public final ValueSource requestContextJob;
    public final ValueSource lockCallbackSource;
    public final ValueSource appContextStarterSource;
    public final ValueSource appContextStopperSource;
    public final ValueSource appContextFinisherSource;
    public final ValueSource moduleCallbackSource;
    public final ValueSource requestContextCallback;
    public final ValueSource adRequestCallback;
    public final ValueSource lockObserverSource;
    public final ValueSource appContextObserverSource;
    public final ValueSource appContextNotifierSource;
    public final ValueSource aggregatorCallbackSource;
    public final ValueSource lockNotifierSource;
    public final ValueSource appContextAlertSource;
    public final ValueSource notifierSet;
    public final ValueSource notifierSetSource;
    public final ValueSource appContextMonitorSource;
    public final ValueSource appContextWatcherSource;
    public final ValueSource appContextProbeSource;
    public final ValueSource appContextTrackerSource;
    public final ValueSource trackerSet;
    public final ValueSource trackerSetSource;
    public final ValueSource appContextReporterSource;
    public final ValueSource appContextRecorderSource;

    /**
     * The body assigns the fields in dependency order, and each factory receives only sources
     * assigned on earlier lines. Java requires a blank final field to be definitely assigned
     * before it is read by simple name or through this, so moving a line above the assignment it
     * depends on is a compile error.
     */
    public RendererComponent(AppComponent appComponent, ModuleHolder moduleHolder, ContextHolder contextHolder, BundleHolder bundleHolder, LockRegistry lockRegistry, ApplicationContext applicationContext, RendererModule rendererModule, ScopeHolder scopeHolder, AuthHolder authHolder, ConfigHolder configHolder, Credentials credentials) {
        this.appComponent = appComponent;
        this.appContext = applicationContext;
        ValueSource context = appComponent.contextSource;
        ValueSource clock = appComponent.clockSource;
        // This shares its context and clock with the parent component. The same StateFactory class
        // is used again for flagsConfigSource and executorViewSource, with other arguments and
        // trailing integers.
        ValueSource sharedState = new StateFactory(context, clock, 4);
        Object unset = CachedSource.UNSET;
        // Each source is wrapped in a caching source unless it already caches.
        sharedStateSource = !(sharedState instanceof CachedSource) ? new CachedSource(sharedState) : sharedState;
        // Uses the contextHolder parameter and the wrapped shared state. Unlike most of its
        // neighbours, it is stored without a CachedSource wrapper.
        this.contextListenerSource = new ContextListenerFactory(contextHolder, sharedStateSource, 3);
        ValueSource wrapperContext = appComponent.contextSource;
        contextWrapperSource = new ContextWrapperFactory(wrapperContext);
        ValueSource timer = CommonBindings.TIMER;
        // The static timer binding is wrapped here, and the wrapper is passed to
        // requestConfigSource, timerWrapperSource, timerStateSource and signalAggregatorSource.
        timerSource = !(timer instanceof CachedSource) ? new CachedSource(timer) : timer;
        ValueSource configContext = appComponent.contextSource;
        ValueSource version = appComponent.versionSource;
        ParserSingleton parser = ParserBindings.PARSER;
        // The request config combines the parent's context and version, the context wrapper, the
        // static parser and the wrapped timer. contextWrapperSource and timerSource must therefore
        // already be set.
        ValueSource requestConfig = new RequestConfigFactory(configContext, contextWrapperSource, version, parser, timerSource, 1);
        requestConfigSource = !(requestConfig instanceof CachedSource) ? new CachedSource(requestConfig) : requestConfig;
        this.configHolderSource = InstanceSource.ofNullable(configHolder);
        // The request context depends on the wrapped config and the possibly null config holder.
        // The next binding reuses the same factory class with this source and the executor.
        ValueSource requestContext = new RequestContextFactory(requestConfigSource, this.configHolderSource, 4);
        this.requestContextSource = !(requestContext instanceof CachedSource) ? new CachedSource(requestContext) : requestContext;
        ExecutorProvider executor = CommonBindings.EXECUTOR;
        // The same RequestContextFactory class, applied to requestContextSource and the executor.
        // Its wrapped result becomes requestListenerSource, one of the media listeners.
        ValueSource requestListener = new RequestContextFactory(this.requestContextSource, executor, 3);
        requestListenerSource = !(requestListener instanceof CachedSource) ? new CachedSource(requestListener) : requestListener;
        this.rendererModuleSource = new RendererModuleFactory(rendererModule);
        ValueSource state = StateBindings.STATE;
        stateSource = !(state instanceof CachedSource) ? new CachedSource(state) : state;
        ValueSource params = appComponent.paramsSource;
        ValueSource requestClock = appComponent.clockSource;
        EventListenerSingleton sharedEventListener = bindings.SharedBindings.EVENT_LISTENER;
        EventListenerSingleton eventListener;
        // eventListener is assigned inside the argument list, so this one shared listener reaches
        // the AdRequestFactory here. Later it reaches the event listener set, the renderer bundle,
        // the installer and prefs tasks, and the ad loader.
        ValueSource adRequest = new AdRequestFactory(params, requestClock, this.rendererModuleSource, stateSource, eventListener = sharedEventListener, 0);
        adRequestSource = !(adRequest instanceof CachedSource) ? new CachedSource(adRequest) : adRequest;
        ValueSource handlerParams = appComponent.paramsSource;
        ValueSource adRequestHandler = new RequestHandlerFactory(adRequestSource, handlerParams, 1);
        // Wraps the request handler built from the ad request and the parent's params. It later
        // feeds requestHandlerListenerSource, adRequestHandlerTask and adRequestCallback.
        this.adRequestHandlerSource = !(adRequestHandler instanceof CachedSource) ? new CachedSource(adRequestHandler) : adRequestHandler;
        ValueSource timerWrapper = new TimerWrapperFactory(timerSource, 8);
        this.timerWrapperSource = !(timerWrapper instanceof CachedSource) ? new CachedSource(timerWrapper) : timerWrapper;
        AppComponent uiParent = this.appComponent;
        ValueSource uiExecutor = uiParent.uiExecutorSource;
        ValueSource uiClock = uiParent.clockSource;
        // The UI handler combines the wrapped timer wrapper with the parent's UI executor and
        // clock. timerWrapperSource must therefore precede it.
        ValueSource uiHandler = new UiHandlerFactory(this.timerWrapperSource, uiExecutor, uiClock, 1);
        uiHandlerSource = !(uiHandler instanceof CachedSource) ? new CachedSource(uiHandler) : uiHandler;
        // The same factory class as the UI handler, called with the request handler, the executor
        // and uiHandlerSource. uiHandlerSource must exist before this line.
        ValueSource requestHandlerListener = new UiHandlerFactory(this.adRequestHandlerSource, executor, uiHandlerSource, 0);
        this.requestHandlerListenerSource = !(requestHandlerListener instanceof CachedSource) ? new CachedSource(requestHandlerListener) : requestHandlerListener;
        AppComponent busParent = this.appComponent;
        ValueSource bus = busParent.busSource;
        ValueSource prefs = busParent.prefsSource;
        // The event bus is built from the parent's bus and prefs sources. The wrapped result is
        // shared by every lock-based factory below.
        ValueSource eventBus = new EventBusFactory(bus, prefs, 5);
        this.eventBusSource = !(eventBus instanceof CachedSource) ? new CachedSource(eventBus) : eventBus;
        // Combines the lockRegistry parameter, the event bus and the executor. It is not wrapped,
        // and it goes into the second list of mediaListeners.
        this.lockListenerSource = new LockListenerFactory(lockRegistry, this.eventBusSource, executor);
        this.appContextListenerSource = new AppContextListenerFactory(applicationContext, 0);
        ValueSource packageInfo = this.appComponent.packageSource;
        // The package listener depends on the parent's package source, the renderer module and
        // state. packageEventSource and packageExecutorSource both build on its wrapped form.
        ValueSource packageListener = new PackageListenerFactory(packageInfo, this.rendererModuleSource, stateSource, 3);
        this.packageListenerSource = !(packageListener instanceof CachedSource) ? new CachedSource(packageListener) : packageListener;
        this.packageEventSource = new PackageEventFactory(this.packageListenerSource, executor, 7);
        ValueSource signals = ModuleHolder.SIGNALS_SOURCE;
        this.signalsStageSource = !(signals instanceof CachedSource) ? new CachedSource(signals) : signals;
        ValueSource rendererStage = RendererStageBindings.RENDERER_SOURCE;
        rendererStageSource = !(rendererStage instanceof CachedSource) ? new CachedSource(rendererStage) : rendererStage;
        int mapDefaultCapacity = MapSource.DEFAULT_CAPACITY;
        // expectedCapacity(2) sizes the map for its two entries. A LinkedHashMap keeps insertion
        // order, so SIGNALS stays ahead of RENDERER.
        LinkedHashMap stageMap = new LinkedHashMap<>(CollectionSizing.expectedCapacity(2));
        stageMap.put(LoadStage.SIGNALS, this.signalsStageSource);
        stageMap.put(LoadStage.RENDERER, rendererStageSource);
        this.stageSources = new MapSource(stageMap);
        stageTracker = new StageTrackerFactory(requestConfigSource, this.stageSources);
        // The stage listener joins the executor and the stage tracker. Its wrapped form ends up in
        // the second list of signalListeners.
        ValueSource stageListener = new StageListenerFactory(executor, stageTracker, 2);
        stageListenerSource = !(stageListener instanceof CachedSource) ? new CachedSource(stageListener) : stageListener;
        int setDefaultCapacity = SetSource.DEFAULT_CAPACITY;
        // The list is sized for its two entries. The collections list is the immutable empty list,
        // because no second-list sources are added here.
        ArrayList lockContextList = new ArrayList<>(2);
        List lockContextCollections = Collections.emptyList();
        lockContextList.add(LockRegistry.LOCK_LISTENER);
        lockContextList.add(ContextHolder.CONTEXT_LISTENER);
        lockContextListeners = new SetSource(lockContextList, lockContextCollections);
        ValueSource config = this.appComponent.configSource;
        // The request listeners combine the ad request, the lock and context listener set, and the
        // parent's config. They feed monitoredRequestSource.
        ValueSource requestListeners = new RequestListenersFactory(adRequestSource, lockContextListeners, config, 4);
        requestListenersSource = !(requestListeners instanceof CachedSource) ? new CachedSource(requestListeners) : requestListeners;
        ArrayList monitorList = new ArrayList<>(1);
        List monitorCollections = Collections.emptyList();
        // The set holds one monitor binding. It is passed to MonitorFactory along with the wrapped
        // timer wrapper.
        monitorList.add(CommonBindings.MONITOR);
        monitorListeners = new SetSource(monitorList, monitorCollections);
        ValueSource monitor = new MonitorFactory(monitorListeners, this.timerWrapperSource, 5);
        monitorSource = !(monitor instanceof CachedSource) ? new CachedSource(monitor) : monitor;
        // PackageListenerFactory is used again, here with the request listeners, the executor and
        // the monitor. It is unrelated to packageListenerSource apart from sharing the class.
        ValueSource monitoredRequest = new PackageListenerFactory(requestListenersSource, executor, monitorSource, 2);
        monitoredRequestSource = !(monitoredRequest instanceof CachedSource) ? new CachedSource(monitoredRequest) : monitoredRequest;
        // A lock event source built from the same three inputs as lockListenerSource, but with a
        // different factory. It lands in the second list of signalListeners.
        lockEventSource = new LockEventFactory(lockRegistry, this.eventBusSource, executor);
        ValueSource holderContext = ContextHolder.CONTEXT_SOURCE;
        holderContextSource = !(holderContext instanceof CachedSource) ? new CachedSource(holderContext) : holderContext;
        AppComponent storageParent = this.appComponent;
        ValueSource storageContext = storageParent.contextSource;
        storageContextSource = new StorageContextFactory(storageContext);
        ValueSource storage = storageParent.storageSource;
        // The storage chain runs from the parent context to storageContextSource, then
        // storageSource, then scheduledStorageSource, and then the combination with
        // holderContextSource. Each step wraps the one before, so the order of these lines follows
        // the data.
        storageSource = new StorageFactory(storageContextSource, storage);
        ValueSource scheduler = storageParent.schedulerSource;
        scheduledStorageSource = new ScheduledStorageFactory(storageSource, scheduler);
        storageCombinedSource = new StorageCombinerFactory(holderContextSource, scheduledStorageSource);
        ValueSource storageListener = new StorageListenerFactory(storageCombinedSource, executor, 5);
        storageListenerSource = !(storageListener instanceof CachedSource) ? new CachedSource(storageListener) : storageListener;
        List signalList = new ArrayList<>(2);
        List signalCollections = new ArrayList<>(2);
        // The adds to the two lists alternate, but each list keeps its own order. signalList gets
        // monitoredRequestSource and then storageListenerSource, and signalCollections gets
        // stageListenerSource and then lockEventSource.
        signalCollections.add(stageListenerSource);
        signalList.add(monitoredRequestSource);
        signalCollections.add(lockEventSource);
        signalList.add(storageListenerSource);
        signalListeners = new SetSource(signalList, signalCollections);
        signalCollector = new SignalCollectorFactory(signalListeners);
        ValueSource logger = this.appComponent.loggerSource;
        // The signal logger joins the executor, the parent's logger and the signal collector. Its
        // wrapped form feeds the logged renderer, the signal aggregator, several renderers and
        // rendererSource.
        ValueSource signalLogger = new SignalLoggerFactory(executor, logger, signalCollector, 3);
        signalLoggerSource = !(signalLogger instanceof CachedSource) ? new CachedSource(signalLogger) : signalLogger;
        ValueSource rendererBaseContext = this.appComponent.contextSource;
        // Unlike most bindings here, this takes the rendererModule parameter directly rather than
        // rendererModuleSource. Its wrapped form is shared by the wrapper, pair, logged, executor,
        // bundle, cookie and renderer sources below.
        ValueSource rendererContext = new RendererContextFactory(rendererModule, rendererBaseContext, 2);
        rendererContextSource = !(rendererContext instanceof CachedSource) ? new CachedSource(rendererContext) : rendererContext;
        rendererWrapperSource = new RendererWrapperFactory(rendererContextSource);
        // StageListenerFactory is reused here with the renderer context and its wrapper. The
        // wrapped result becomes rendererPairSource.
        ValueSource rendererPair = new StageListenerFactory(rendererContextSource, rendererWrapperSource, 3);
        rendererPairSource = !(rendererPair instanceof CachedSource) ? new CachedSource(rendererPair) : rendererPair;
        ValueSource loggedRenderer = new LoggedRendererFactory(signalLoggerSource, rendererContextSource, 5);
        loggedRendererSource = !(loggedRenderer instanceof CachedSource) ? new CachedSource(loggedRenderer) : loggedRenderer;
        AppComponent configParent = this.appComponent;
        ValueSource flagsBaseConfig = configParent.configSource;
        ValueSource flagsClock = configParent.clockSource;
        // The config flags depend on the parent's config and clock and on the renderer module. The
        // next line layers them under the parent config again through StateFactory.
        ValueSource configFlags = new ConfigFlagsFactory(flagsBaseConfig, flagsClock, this.rendererModuleSource, 1);
        configFlagsSource = !(configFlags instanceof CachedSource) ? new CachedSource(configFlags) : configFlags;
        ValueSource flagsOwnConfig = this.appComponent.configSource;
        ValueSource flagsConfigState = new StateFactory(flagsOwnConfig, configFlagsSource, 0);
        flagsConfigSource = !(flagsConfigState instanceof CachedSource) ? new CachedSource(flagsConfigState) : flagsConfigState;
        // The renderer flags pair the rendererModule parameter with the wrapped flags config.
        // rendererGatewaySource and adapterBuilderSource read them.
        rendererFlagsSource = new RendererFlagsFactory(rendererModule, flagsConfigSource);
        AppComponent gatewayParent = this.appComponent;
        ValueSource webView = gatewayParent.webViewSource;
        ValueSource moduleSource = this.rendererModuleSource;
        // The gateway takes six sources: the flags, the parent's web view, the flags config, the
        // shared state, the module and the ad request. All of them must be set by this point.
        rendererGatewaySource = new RendererGatewayFactory(rendererFlagsSource, webView, flagsConfigSource, sharedStateSource, moduleSource, adRequestSource);
        ValueSource appState = gatewayParent.appStateSource;
        ValueSource stateContext = gatewayParent.contextSource;
        ValueSource session = gatewayParent.sessionSource;
        appStateSource = new AppStateFactory(appState, moduleSource, stateContext, session, 2);
        ValueSource rendererConfig = gatewayParent.configSource;
        configRendererSource = new RequestHandlerFactory(rendererConfig, moduleSource, 3);
        List eventList = new ArrayList<>(1);
        List eventCollections = Collections.emptyList();
        // The set gets the same shared event listener captured when the ad request source was
        // built. No second-list sources are added.
        eventList.add(eventListener);
        eventListeners = new SetSource(eventList, eventCollections);
        AppComponent eventParent = this.appComponent;
        ValueSource eventContext = eventParent.contextSource;
        contextEventSource = new ContextEventFactory(executor, eventContext, eventListeners, 2);
        ValueSource threadPool = eventParent.threadPoolSource;
        ValueSource queue = eventParent.queueSource;
        ValueSource consent = eventParent.consentSource;
        // The thread pool source combines the executor with the parent's thread pool, queue and
        // consent sources, and it is added to taskSet.
        threadPoolSource = new ThreadPoolFactory(executor, threadPool, queue, consent, 3);
        rendererExecutorSource = new RendererExecutorFactory(rendererContextSource, executor, 5);
        this.eventListenerSetSource = new EventListenerSetFactory(eventListeners, 6);
        this.rendererViewSource = new RendererViewFactory(rendererModule);
        this.executorViewSource = new StateFactory(executor, this.rendererViewSource, 3);
        ValueSource executorContext = eventParent.contextSource;
        this.contextExecutorSource = new LoggedRendererFactory(executorContext, executor, 7);
        this.rendererWrapperPairSource = new RendererExecutorFactory(rendererWrapperSource, rendererPairSource, 6);
        this.configHolderWrapperSource = new ConfigHolderWrapperFactory(this.configHolderSource, 7);
        ValueSource clockVersion = eventParent.versionSource;
        ValueSource versionClock = eventParent.clockSource;
        // Combines the executor, the module, and the parent's version and clock. It is one of the
        // task set members.
        versionClockSource = new VersionClockFactory(executor, this.rendererModuleSource, clockVersion, versionClock, 0);
        ValueSource taskContext = eventParent.contextSource;
        this.executorContextSource = new RequestContextFactory(executor, taskContext, 5);
        ValueSource flags = eventParent.flagsSource;
        ValueSource flagsBase = eventParent.contextSource;
        ValueSource flagsContext = new LockListenerFactory(flags, flagsBase, executor, 3);
        // The flags context uses LockListenerFactory with the parent's flags and context.
        // flagsExecutorSource builds on its wrapped form.
        this.flagsContextSource = !(flagsContext instanceof CachedSource) ? new CachedSource(flagsContext) : flagsContext;
        flagsExecutorSource = new MonitorFactory(this.flagsContextSource, executor, 6);
        AppComponent taskParent = this.appComponent;
        ValueSource versionBase = taskParent.contextSource;
        ValueSource versionValue = taskParent.versionSource;
        versionContextSource = new RequestListenersFactory(executor, versionBase, versionValue, 6);
        ValueSource taskBase = taskParent.contextSource;
        this.contextTaskSource = new ContextTaskFactory(executor, taskBase, 5);
        this.executorTaskSource = new ExecutorTaskFactory(executor, 4);
        ValueSource http = taskParent.httpSource;
        ValueSource httpBase = taskParent.contextSource;
        this.httpContextSource = new ContextEventFactory(http, executor, httpBase, 3);
        executorSingleSource = new ConfigHolderWrapperFactory(executor, 6);
        ValueSource measurement = taskParent.measurementSource;
        this.measurementTaskSource = new EventBusFactory(executor, measurement, 8);
        ValueSource taskSession = taskParent.sessionSource;
        sessionTaskSource = new StorageListenerFactory(executor, taskSession, 6);
        ValueSource poolThreads = taskParent.threadPoolSource;
        // Wraps the parent's thread pool. It is passed to rendererBundleSource and
        // threadPoolTaskSource.
        ValueSource threadPoolWrapper = new ThreadPoolWrapperFactory(poolThreads, 2);
        threadPoolWrapperSource = !(threadPoolWrapper instanceof CachedSource) ? new CachedSource(threadPoolWrapper) : threadPoolWrapper;
        AppComponent bundleParent = this.appComponent;
        ValueSource bundleLogger = bundleParent.loggerSource;
        ValueSource cookies = bundleParent.cookieSource;
        ValueSource bundleRendererContext = rendererContextSource;
        ValueSource bundleThreadPool = bundleParent.threadPoolSource;
        ValueSource store = bundleParent.storeSource;
        ValueSource moduleRef;
        // moduleRef is assigned inside the argument list to rendererModuleSource. It is copied
        // into moduleValue at the installer task, so moduleValue refers to the same source object.
        rendererBundleSource = new RendererBundleFactory(executor, bundleLogger, eventListener, cookies, bundleRendererContext, moduleRef = this.rendererModuleSource, threadPoolWrapperSource, bundleThreadPool, store);
        ValueSource jobContext = bundleParent.contextSource;
        contextJobSource = new PackageEventFactory(executor, jobContext, 11);
        // Made with InstanceSource.ofNullable, so a null Credentials argument is accepted.
        // credentialsWrapperSource builds on it.
        credentialsSource = InstanceSource.ofNullable(credentials);
        credentialsWrapperSource = new CredentialsWrapperFactory(credentialsSource, 2);
        timerStateSource = new LoggedRendererFactory(timerSource, stateSource, 8);
        ValueSource installer = bundleParent.installerSource;
        ValueSource moduleValue;
        installerTaskSource = new InstallerTaskFactory(executor, installer, moduleValue = moduleRef, eventListener);
        ValueSource bundlePackage = bundleParent.packageSource;
        packageTaskSource = new ContextTaskFactory(executor, bundlePackage, 4);
        ValueSource prefsLogger = bundleParent.loggerSource;
        ValueSource prefsValue = bundleParent.prefsSource;
        // The prefs task receives the shared event listener, the renderer context and moduleValue
        // (the renderer module source), along with the parent's logger and prefs.
        prefsTaskSource = new PrefsTaskFactory(executor, prefsLogger, eventListener, bundleRendererContext, moduleValue, prefsValue, 0);
        moduleTaskSource = new PackageEventFactory(executor, moduleValue, 10);
        ValueSource sessionContext = bundleParent.contextSource;
        ValueSource sessionValue = bundleParent.sessionSource;
        ValueSource sessionLogger = bundleParent.loggerSource;
        sessionLoggerSource = new SessionLoggerFactory(sessionContext, sessionValue, sessionLogger, executor, 4);
        ValueSource attribution = bundleParent.attributionSource;
        attributionTaskSource = new AttributionTaskFactory(executor, moduleValue, attribution, 2);
        ValueSource utilContext = bundleParent.contextSource;
        contextUtilSource = new ContextUtilFactory(utilContext, 3);
        ValueSource moduleContext = bundleParent.contextSource;
        contextModuleSource = new PackageListenerFactory(moduleContext, executor, moduleValue, 4);
        // The first sources go through add(), the rest straight into the builder's list.
        SetSourceBuilder taskSetBuilder = new SetSourceBuilder(35, 0);
        taskSetBuilder.add(rendererGatewaySource);
        taskSetBuilder.add(appStateSource);
        taskSetBuilder.add(configRendererSource);
        taskSetBuilder.add(contextEventSource);
        taskSetBuilder.add(threadPoolSource);
        taskSetBuilder.add(rendererExecutorSource);
        taskSetBuilder.add(this.eventListenerSetSource);
        taskSetBuilder.add(this.executorViewSource);
        taskSetBuilder.add(this.contextExecutorSource);
        taskSetBuilder.add(this.rendererWrapperPairSource);
        taskSetBuilder.add(this.configHolderWrapperSource);
        taskSetBuilder.add(versionClockSource);
        taskSetBuilder.add(this.executorContextSource);
        taskSetBuilder.add(flagsExecutorSource);
        taskSetBuilder.add(versionContextSource);
        // Two of the task entries come straight from the parent component: its appStateSource here
        // and its reporterSource a little further down.
        taskSetBuilder.add(this.appComponent.appStateSource);
        taskSetBuilder.add(this.contextTaskSource);
        taskSetBuilder.add(this.appComponent.reporterSource);
        taskSetBuilder.add(this.executorTaskSource);
        taskSetBuilder.add(this.httpContextSource);
        taskSetBuilder.add(executorSingleSource);
        taskSetBuilder.add(this.measurementTaskSource);
        taskSetBuilder.add(sessionTaskSource);
        taskSetBuilder.add(rendererBundleSource);
        taskSetBuilder.add(contextJobSource);
        taskSetBuilder.add(credentialsWrapperSource);
        taskSetBuilder.add(timerStateSource);
        ((List) taskSetBuilder.individualSources).add(installerTaskSource);
        ((List) taskSetBuilder.individualSources).add(packageTaskSource);
        ((List) taskSetBuilder.individualSources).add(prefsTaskSource);
        ((List) taskSetBuilder.individualSources).add(moduleTaskSource);
        ((List) taskSetBuilder.individualSources).add(sessionLoggerSource);
        ((List) taskSetBuilder.individualSources).add(attributionTaskSource);
        ((List) taskSetBuilder.individualSources).add(contextUtilSource);
        ((List) taskSetBuilder.individualSources).add(contextModuleSource);
        // Build runs only after all 35 entries are in place. taskRunnerSource, and through it the
        // signal aggregator, receive the finished set.
        taskSet = taskSetBuilder.build();
        ValueSource cache = this.appComponent.cacheSource;
        CacheConsentFactory cacheFactory = new CacheConsentFactory(cache, 7);
        // The factory has a static type, so it is cast to Object to let the instanceof test
        // compile whatever its relation to CachedSource. It is wrapped only if it is not already a
        // CachedSource.
        cacheSource = (Object) cacheFactory instanceof CachedSource ? cacheFactory : new CachedSource(cacheFactory);
        AppComponent runnerParent = this.appComponent;
        ValueSource runnerContext = runnerParent.contextSource;
        ValueSource telemetry = runnerParent.telemetrySource;
        // The task runner combines the parent's context and telemetry with the executor, the
        // finished task set and the cache source.
        taskRunnerSource = new TaskRunnerFactory(runnerContext, executor, taskSet, cacheSource, telemetry);
        ValueSource aggregatorVersion = runnerParent.versionSource;
        ParserSingleton secondaryParser = bindings.SharedBindings.SECONDARY_PARSER;
        ValueSource aggregatorScheduler = runnerParent.schedulerSource;
        // The signal aggregator takes ten inputs, the last being taskRunnerSource. The whole task
        // set chain must therefore be complete before this line.
        signalAggregatorSource = new SignalAggregatorFactory(signalLoggerSource, aggregatorVersion, rendererWrapperSource, contextWrapperSource, secondaryParser, rendererPairSource, loggedRendererSource, aggregatorScheduler, timerSource, taskRunnerSource);
        ValueSource scheduledContext = runnerParent.contextSource;
        ValueSource scheduledExecutor = runnerParent.schedulerSource;
        // The scheduled aggregator adds the parent's context and scheduler to the aggregator, the
        // holder context and the storage source. It is then wrapped twice: by
        // RendererExecutorFactory and by CachedSource.
        scheduledAggregatorSource = new ScheduledAggregatorFactory(scheduledContext, signalAggregatorSource, holderContextSource, storageSource, scheduledExecutor);
        ValueSource wrapperScheduler = runnerParent.schedulerSource;
        ValueSource scheduledWrapper = new RendererExecutorFactory(scheduledAggregatorSource, wrapperScheduler, 4);
        scheduledAggregatorWrapper = !(scheduledWrapper instanceof CachedSource) ? new CachedSource(scheduledWrapper) : scheduledWrapper;
        ValueSource aggregatorListener = new AggregatorListenerFactory(scheduledAggregatorWrapper, executor, 4);
        aggregatorListenerSource = !(aggregatorListener instanceof CachedSource) ? new CachedSource(aggregatorListener) : aggregatorListener;
        // Each list is sized to the number of entries it receives: five single listeners and two
        // second-list sources, namely the lock and app-context listeners.
        List mediaList = new ArrayList<>(5);
        List mediaCollections = new ArrayList<>(2);
        mediaList.add(this.contextListenerSource);
        mediaList.add(requestListenerSource);
        mediaList.add(this.requestHandlerListenerSource);
        mediaCollections.add(this.lockListenerSource);
        mediaCollections.add(this.appContextListenerSource);
        mediaList.add(this.packageEventSource);
        mediaList.add(aggregatorListenerSource);
        mediaListeners = new SetSource(mediaList, mediaCollections);
        // The media renderer pairs the ApplicationContext parameter with the media listener set.
        // getMediaRenderer reads its wrapped form.
        ValueSource mediaRenderer = new MediaRendererFactory(applicationContext, mediaListeners, 1);
        mediaRendererSource = !(mediaRenderer instanceof CachedSource) ? new CachedSource(mediaRenderer) : mediaRenderer;
        AppComponent loaderParent = this.appComponent;
        ValueSource loaderPrefs = loaderParent.prefsSource;
        ValueSource loaderContext = loaderParent.contextSource;
        ValueSource loaderVersion = loaderParent.versionSource;
        // The ad loader takes eight inputs, among them the shared event listener, cacheSource and
        // adRequestSource. rendererSource later consumes it.
        adLoaderSource = new AdLoaderFactory(loaderPrefs, loaderContext, loaderVersion, this.rendererModuleSource, executor, eventListener, cacheSource, adRequestSource);
        ValueSource npa = loaderParent.npaSource;
        appMeasurementNpaSetter = new ConfigHolderWrapperFactory(npa, 1);
        LinkedHashMap npaMap = new LinkedHashMap<>(CollectionSizing.expectedCapacity(1));
        // Keyed by the string setAppMeasurementNPA. expectedCapacity(1) sizes the map for this
        // single entry.
        npaMap.put("setAppMeasurementNPA", appMeasurementNpaSetter);
        npaSetters = new MapSource(npaMap);
        // The cookie setter reuses TimerWrapperFactory with the renderer context. The same class
        // builds the content URL opt-out setter from the parent scheduler.
        cookieSetter = new TimerWrapperFactory(rendererContextSource, 2);
        AppComponent browserParent = this.appComponent;
        ValueSource browserMeasurement = browserParent.measurementSource;
        renderInBrowserSetter = new EventListenerSetFactory(browserMeasurement, 0);
        ValueSource urlScheduler = browserParent.schedulerSource;
        ValueSource contentUrlOptOut = new TimerWrapperFactory(urlScheduler, 1);
        contentUrlOptOutSetter = !(contentUrlOptOut instanceof CachedSource) ? new CachedSource(contentUrlOptOut) : contentUrlOptOut;
        AppComponent consentParent = this.appComponent;
        ValueSource verticalScheduler = consentParent.schedulerSource;
        contentVerticalOptOutSetter = new ContentOptOutFactory(verticalScheduler, 0);
        ValueSource consentContext = consentParent.contextSource;
        measurementConsentSetter = new CacheConsentFactory(consentContext, 0);
        ValueSource gesturePackage = consentParent.packageSource;
        this.inspectorGestureSetter = new InspectorGestureFactory(gesturePackage, 0);
        ValueSource testModePackage = consentParent.packageSource;
        this.testModeSetter = new ContentOptOutFactory(testModePackage, 1);
        ValueSource policyPackage = consentParent.packageSource;
        policyViolationsSetter = new ThreadPoolWrapperFactory(policyPackage, 0);
        // The capacity is computed for eight entries, which matches the eight put calls that
        // follow. The LinkedHashMap keeps the setters in this order.
        LinkedHashMap setterMap = new LinkedHashMap<>(CollectionSizing.expectedCapacity(8));
        setterMap.put("setCookie", cookieSetter);
        setterMap.put("setRenderInBrowser", renderInBrowserSetter);
        setterMap.put("contentUrlOptedOutSetting", contentUrlOptOutSetter);
        setterMap.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetter);
        setterMap.put("setAppMeasurementConsentConfig", measurementConsentSetter);
        setterMap.put("setInspectorGesture", this.inspectorGestureSetter);
        setterMap.put("setTestMode", this.testModeSetter);
        setterMap.put("setPolicyViolations", policyViolationsSetter);
        settingSetters = new MapSource(setterMap);
        // settingsApplier combines the one-entry NPA map with the eight-entry setting map, and
        // rendererSource receives it.
        settingsApplier = new SettingsApplierFactory(npaSetters, settingSetters);
        AppComponent auctionParent = this.appComponent;
        ValueSource auction = auctionParent.auctionSource;
        ValueSource offline = auctionParent.offlineSource;
        ValueSource auctionTelemetry = auctionParent.telemetrySource;
        ValueSource auctionUiExecutor = auctionParent.uiExecutorSource;
        // The auction is built from four parent sources: auction, offline, telemetry and the UI
        // executor.
        auctionSource = new AuctionFactory(auction, offline, auctionTelemetry, auctionUiExecutor);
        ConfigHolderWrapperFactory stateWrapper = new ConfigHolderWrapperFactory(stateSource, 5);
        // Like cacheSource, this casts to Object so that the instanceof test compiles. The wrapped
        // state wrapper feeds the adapter loader, adResponseSource and rendererSource.
        stateWrapperSource = (Object) stateWrapper instanceof CachedSource ? stateWrapper : new CachedSource(stateWrapper);
        AppComponent adapterParent = this.appComponent;
        ValueSource adapterConfig = adapterParent.configSource;
        ValueSource outstanding = adapterParent.outstandingSource;
        AdapterLoaderFactory adapterLoader = new AdapterLoaderFactory(applicationContext, adapterConfig, auctionSource, stateWrapperSource, outstanding);
        // The adapter loader takes the ApplicationContext parameter, the parent config, the
        // auction, the state wrapper and the parent's outstanding source. It is wrapped by the
        // same cast-and-test pattern.
        this.adapterLoaderSource = (Object) adapterLoader instanceof CachedSource ? adapterLoader : new CachedSource(adapterLoader);
        this.rendererModuleViewSource = new RendererModuleViewFactory(rendererModule);
        ValueSource lock = LockRegistry.LOCK_SOURCE;
        lockSource = !(lock instanceof CachedSource) ? new CachedSource(lock) : lock;
        AppComponent builderParent = this.appComponent;
        ValueSource builderVersion = builderParent.versionSource;
        ValueSource builderWebView = builderParent.webViewSource;
        ValueSource builderConfig = builderParent.configSource;
        ValueSource builderFlags = builderParent.flagsSource;
        // The adapter builder takes ten arguments. It needs the adapter loader, the renderer
        // flags, the renderer context, the module view and the wrapped lock source, so all of them
        // are built above it.
        AdapterBuilderFactory adapterBuilder = new AdapterBuilderFactory(this.adapterLoaderSource, builderVersion, rendererFlagsSource, builderWebView, rendererContextSource, this.rendererModuleViewSource, lockSource, builderConfig, builderFlags, 1);
        this.adapterBuilderSource = (Object) adapterBuilder instanceof CachedSource ? adapterBuilder : new CachedSource(adapterBuilder);
        // Uses InstanceSource.of rather than ofNullable, since the component field is set before
        // the constructor body runs. Several renderers below receive it.
        this.componentSource = InstanceSource.of(this.component);
        ValueSource rtbRendererContext = rendererContextSource;
        componentContextSource = new ComponentContextFactory(rtbRendererContext, this.componentSource);
        this.threadPoolTaskSource = new ThreadPoolTaskFactory(threadPoolWrapperSource);
        ValueSource rendererSignalLogger = signalLoggerSource;
        AppComponent rendererParent = this.appComponent;
        ValueSource rtbSignals = rendererParent.signalsSource;
        // The RTB interstitial renderer uses SessionLoggerFactory with the signal logger, the
        // parent's signals, the component context and the thread pool task.
        this.rtbInterstitialRenderer = new SessionLoggerFactory(rendererSignalLogger, rtbSignals, componentContextSource, this.threadPoolTaskSource, 1);
        ValueSource thirdPartyVersion = rendererParent.versionSource;
        thirdPartyRendererHelper = new ThreadPoolFactory(rtbRendererContext, thirdPartyVersion, this.componentSource, executor, 2);
        ValueSource thirdPartySignals = rendererParent.signalsSource;
        ValueSource tracker = rendererParent.trackerSource;
        // The third-party renderer depends on the helper built just above, so the helper line must
        // stay first.
        thirdPartyRenderer = new ThirdPartyRendererFactory(rendererSignalLogger, thirdPartySignals, tracker, thirdPartyRendererHelper);
        ValueSource loader = AppComponent.resolveLoader(rendererParent);
        ValueSource loaderCache = AppComponent.resolveCache(rendererParent);
        ValueSource loaderStore = AppComponent.resolveStore(rendererParent);
        // From here on, CachedSource.of is called directly instead of the inline instanceof test.
        // The loader, cache and store come from static AppComponent resolvers that take the
        // parent.
        this.cacheLoaderSource = CachedSource.of(new CacheLoaderFactory(loader, loaderCache, loaderStore, cacheSource, 0));
        AppComponent dispatcherParent = this.appComponent;
        ValueSource dispatcherTelemetry = AppComponent.resolveTelemetry(dispatcherParent);
        telemetryTaskSource = new EventListenerSetFactory(dispatcherTelemetry, 1);
        DispatcherSingleton dispatcher = CommonBindings.DISPATCHER;
        ValueSource uploader = AppComponent.resolveUploader(dispatcherParent);
        ValueSource dispatcherGateway = AppComponent.resolveGateway(dispatcherParent);
        ValueSource origin = AppComponent.resolveOrigin(dispatcherParent);
        // The dispatcher joins a static dispatcher binding, the renderer context, the cache
        // loader, the request config and the telemetry task with parent-resolved uploader, gateway
        // and origin sources.
        this.dispatcherSource = CachedSource.of(new DispatcherFactory(dispatcher, rendererContextSource, uploader, this.cacheLoaderSource, dispatcherGateway, origin, requestConfigSource, telemetryTaskSource));
        ValueSource firstPartyContext = rendererContextSource;
        AppComponent firstPartyParent = this.appComponent;
        ValueSource firstPartyGateway = AppComponent.resolveGateway(firstPartyParent);
        ValueSource firstPartyHost = AppComponent.resolveHost(firstPartyParent);
        ValueSource componentRef = this.componentSource;
        BundleOption bundleOption = BundleHolder.BUNDLE_OPTION;
        // The first-party renderer needs dispatcherSource and componentSource, plus a static
        // bundle option from BundleHolder.
        this.firstPartyRenderer = new FirstPartyRendererFactory(firstPartyContext, firstPartyGateway, this.rendererModuleSource, firstPartyHost, componentRef, this.dispatcherSource, bundleOption, 1);
        this.scopeSource = new ScopeFactory(scopeHolder);
        scopeContextSource = new ScopeContextFactory(firstPartyContext, componentRef);
        ValueSource extras = AppComponent.resolveExtras(firstPartyParent);
        this.customRenderer = new CustomRendererFactory(signalLoggerSource, extras, this.scopeSource, scopeContextSource, 3);
        ValueSource customTabsHost = AppComponent.resolveHost(firstPartyParent);
        ValueSource analytics = AppComponent.resolveAnalytics(firstPartyParent);
        // CustomRendererFactory is used twice with different argument lists. Here it receives the
        // host, the component and analytics, while customRenderer receives the signal logger, the
        // extras and the scope sources.
        this.customTabsRenderer = new CustomRendererFactory(firstPartyContext, customTabsHost, componentRef, analytics, 2);
        rendererModuleTaskSource = new RendererModuleTaskFactory(rendererModule);
        scopeTaskSource = new ScopeTaskFactory(scopeHolder);
        appContextTaskSource = new AppContextTaskFactory(applicationContext);
        ValueSource engine = AppComponent.resolveEngine(firstPartyParent);
        // The recursive renderer depends on three factories that each wrap one constructor
        // parameter: the renderer module, the scope holder and the ApplicationContext.
        recursiveRenderer = new SessionLoggerFactory(engine, rendererModuleTaskSource, scopeTaskSource, appContextTaskSource, 3);
        // The builder is sized for six entries, which matches the six named renderers put below.
        // Each renderer source is stored under its string key.
        MapSourceBuilder rendererMapBuilder = MapSource.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", this.rtbInterstitialRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", this.customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", this.customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        renderers = rendererMapBuilder.build();
        // The renderer selector is built from the six-entry renderer map and passed to
        // adResponseSource.
        rendererSelector = CachedSource.of(new ConfigHolderWrapperFactory(renderers, 2));
        AppComponent responseParent = this.appComponent;
        ValueSource responseLoader = AppComponent.resolveLoader(responseParent);
        ValueSource network = AppComponent.resolveNetwork(responseParent);
        ValueSource responseCache = AppComponent.resolveCache(responseParent);
        // The ad response takes eleven inputs, including the adapter loader and builder, the media
        // renderer, the renderer selector and the cache sources.
        adResponseSource = new AdResponseFactory(responseLoader, signalLoggerSource, this.adapterLoaderSource, mediaRendererSource, this.adapterBuilderSource, network, rendererSelector, executor, responseCache, stateWrapperSource, cacheSource);
        moduleFlagsSource = new ModuleFlagsFactory(moduleHolder, flagsConfigSource, 2);
        requestContextExecutor = CachedSource.of(new AggregatorListenerFactory(this.requestContextSource, executor, 3));
        // Sized for two single sources and no addAll entries, which matches the two add calls
        // below.
        SetSourceBuilder requestSetBuilder = SetSource.builder(2, 0);
        requestSetBuilder.add(moduleFlagsSource);
        requestSetBuilder.add(requestContextExecutor);
        requestSet = requestSetBuilder.build();
        requestSetSource = CachedSource.of(new EventListenerSetFactory(requestSet, 3));
        nullSource = InstanceSource.ofNullable(null);
        AppComponent parserParent = this.appComponent;
        ValueSource packageLoader = AppComponent.resolveLoader(parserParent);
        packageContextSource = new PackageContextFactory(packageLoader);
        ValueSource watcher = AppComponent.resolveWatcher(parserParent);
        signalsContextSource = new SignalsContextFactory(watcher);
        ValueSource parserLoader = AppComponent.resolveLoader(parserParent);
        ValueSource parserHost = AppComponent.resolveHost(parserParent);
        FormatterSingleton formatter = ParserBindings.FORMATTER;
        ValueSource encoder = AppComponent.resolveEncoder(parserParent);
        ValueSource policy = AppComponent.resolvePolicy(parserParent);
        OptionalValue absent = CollectionSizing.absent();
        ValueSource parserSettings = AppComponent.resolveSettings(parserParent);
        // The ad parser receives the absent optional value created just above, along with the
        // static formatter and sources resolved from the parent.
        adParserSource = new AdParserFactory(parserLoader, parserHost, executor, formatter, encoder, signalsContextSource, policy, absent, parserSettings);
        adParserHelper = new AdParserHelperFactory(executor, packageContextSource, adParserSource);
        rendererUtilSource = new RendererUtilFactory(rendererContextSource);
        OptionalValue contextOption = ContextHolder.CONTEXT_OPTION;
        // The context option source combines a static ContextHolder option with the executor, the
        // renderer utility and the ad parser.
        contextOptionSource = new ContextOptionFactory(contextOption, executor, rendererUtilSource, adParserSource);
        ValueSource contextLoader = AppComponent.resolveLoader(parserParent);
        ValueSource contextCache = AppComponent.resolveCache(parserParent);
        contextRendererSource = new ContextRendererFactory(contextLoader, this.rendererModuleSource, contextOptionSource, executor, contextCache, holderContextSource, cacheSource, 0);
        // The list builder is sized for one entry and holds only contextRendererSource.
        // contextRendererHandler consumes the resulting list.
        ListSourceBuilder contextRendererBuilder = ListSource.builder(1);
        contextRendererBuilder.add(contextRendererSource);
        contextRenderers = contextRendererBuilder.build();
        moduleFlagsTaskSource = new ModuleFlagsTaskFactory(moduleHolder, flagsConfigSource, 0);
        requestContextTaskSource = CachedSource.of(new StorageListenerFactory(this.requestContextSource, executor, 3));
        AppComponent packageParent = this.appComponent;
        ValueSource packageConfigLoader = AppComponent.resolveLoader(packageParent);
        ValueSource packageGateway = AppComponent.resolveGateway(packageParent);
        ValueSource client = AppComponent.resolveClient(packageParent);
        ValueSource decoder = AppComponent.resolveDecoder(packageParent);
        ValueSource packageSettings = AppComponent.resolveSettings(packageParent);
        packageConfigSource = CachedSource.of(new PackageConfigFactory(packageConfigLoader, this.rendererModuleSource, packageGateway, client, decoder, packageSettings));
        // RendererContextFactory is reused here with the bundleHolder parameter and the package
        // config. The result goes into the listener set.
        bundleConfigSource = CachedSource.of(new RendererContextFactory(bundleHolder, packageConfigSource, 1));
        adRequestHandlerTask = CachedSource.of(new LockEventFactory(this.adRequestHandlerSource, executor, uiHandlerSource, 1));
        lockTaskSource = new LockTaskFactory(lockRegistry, this.eventBusSource, executor, 1);
        appContextHelperSource = new AppContextHelperFactory(applicationContext, 1);
        this.packageExecutorSource = new EventBusFactory(this.packageListenerSource, executor, 6);
        AppComponent signalsParent = this.appComponent;
        ValueSource signalsLoader = AppComponent.resolveLoader(signalsParent);
        ValueSource device = AppComponent.resolveDevice(signalsParent);
        packageSignalsSource = new PackageSignalsFactory(signalsLoader, device);
        packageSignalsTask = CachedSource.of(new StorageListenerFactory(packageSignalsSource, executor, 4));
        // The builder is sized for six add entries and two addAll entries. Counting the calls
        // below gives six add calls and two addAll calls, for the lock task and the app-context
        // helper.
        SetSourceBuilder listenerSetBuilder = SetSource.builder(6, 2);
        listenerSetBuilder.add(moduleFlagsTaskSource);
        listenerSetBuilder.add(requestContextTaskSource);
        listenerSetBuilder.add(bundleConfigSource);
        listenerSetBuilder.add(adRequestHandlerTask);
        listenerSetBuilder.addAll(lockTaskSource);
        listenerSetBuilder.addAll(appContextHelperSource);
        listenerSetBuilder.add(this.packageExecutorSource);
        listenerSetBuilder.add(packageSignalsTask);
        listenerSet = listenerSetBuilder.build();
        listenerSetHandler = new ListenerSetHandlerFactory(listenerSet);
        // The context renderer handler joins the one-entry renderer list, the executor and the
        // listener set handler. rendererSource consumes it next.
        contextRendererHandler = new ContextRendererHandlerFactory(contextRenderers, executor, listenerSetHandler);
        // Every input to this binding is built above it. This is the source that getRenderer
        // reads.
        rendererSource = CachedSource.of(new RendererFactory(adLoaderSource, this.rendererModuleSource, signalLoggerSource, settingsApplier, adResponseSource, requestSetSource, nullSource, adParserHelper, signalAggregatorSource, executor, contextRendererHandler, stateWrapperSource));
        ValueSource lockBus = this.eventBusSource;
        this.lockHandlerSource = new LockHandlerFactory(lockRegistry, lockBus, executor);
        this.appContextHandlerSource = new AppContextHandlerFactory(applicationContext, 0);
        moduleHandlerSource = new ModuleHandlerFactory(moduleHolder, flagsConfigSource, 1);
        lockWorkerSource = new LockWorkerFactory(lockRegistry, lockBus, executor, 2);
        appContextWorkerSource = new AppContextWorkerFactory(applicationContext, 1);
        // Wraps the static BundleHolder source, and the bundle wrapper on the next line builds on
        // it.
        bundleSource = CachedSource.of(BundleHolder.BUNDLE_SOURCE);
        this.bundleWrapperSource = new CacheConsentFactory(bundleSource, 5);
        moduleWorkerSource = new ModuleWorkerFactory(moduleHolder, flagsConfigSource, 0);
        requestContextWorker = CachedSource.of(new MonitorFactory(this.requestContextSource, executor, 3));
        // Each of these lock bindings passes the same three inputs (lockRegistry, the event bus
        // and the executor) to a different factory class.
        lockJobSource = new ConfigFlagsFactory(lockRegistry, this.eventBusSource, executor);
        this.appContextJobSource = new AppContextJobFactory(applicationContext, 1);
        appContextCallbackSource = new AppContextCallbackFactory(applicationContext, 1);
        moduleJobSource = new ModuleJobFactory(moduleHolder, flagsConfigSource, 2);
        this.requestContextJob = CachedSource.of(new PackageEventFactory(this.requestContextSource, executor, 6));
        this.lockCallbackSource = new RequestListenersFactory(lockRegistry, this.eventBusSource, executor);
        appContextStarterSource = new AppContextStarterFactory(applicationContext, 0);
        this.appContextStopperSource = new AppContextStopperFactory(applicationContext, 1);
        this.appContextFinisherSource = new AppContextStarterFactory(applicationContext, 1);
        moduleCallbackSource = CachedSource.of(new ModuleCallbackFactory(moduleHolder, flagsConfigSource, 0));
        requestContextCallback = CachedSource.of(new LoggedRendererFactory(this.requestContextSource, executor, 4));
        adRequestCallback = CachedSource.of(new AttributionTaskFactory(this.adRequestHandlerSource, executor, uiHandlerSource, 1));
        lockObserverSource = new ContextEventFactory(lockRegistry, this.eventBusSource, executor);
        appContextObserverSource = new AppContextObserverFactory(applicationContext, 1);
        appContextNotifierSource = new AppContextCallbackFactory(applicationContext, 0);
        aggregatorCallbackSource = CachedSource.of(new LoggedRendererFactory(scheduledAggregatorWrapper, executor, 6));
        lockNotifierSource = new SignalLoggerFactory(lockRegistry, this.eventBusSource, executor);
        appContextAlertSource = new AppContextAlertFactory(applicationContext, 1);
        // Sized for no single entries and two addAll entries, which matches the two addAll calls
        // that follow.
        SetSourceBuilder notifierSetBuilder = SetSource.builder(0, 2);
        notifierSetBuilder.addAll(lockNotifierSource);
        notifierSetBuilder.addAll(appContextAlertSource);
        notifierSet = notifierSetBuilder.build();
        notifierSetSource = CachedSource.of(new ContentOptOutFactory(notifierSet, 2));
        appContextMonitorSource = new AppContextHelperFactory(applicationContext, 0);
        appContextWatcherSource = new AppContextWatcherFactory(applicationContext);
        appContextProbeSource = new AppContextStopperFactory(applicationContext, 0);
        appContextTrackerSource = new AppContextTrackerFactory(applicationContext, 2);
        // Sized for no single entries and one addAll entry, which matches the single addAll call
        // below.
        SetSourceBuilder trackerSetBuilder = SetSource.builder(0, 1);
        trackerSetBuilder.addAll(appContextTrackerSource);
        trackerSet = trackerSetBuilder.build();
        trackerSetSource = CachedSource.of(new TimerWrapperFactory(trackerSet, 3));
        appContextReporterSource = new AppContextListenerFactory(applicationContext, 1);
        appContextRecorderSource = new AppContextAlertFactory(applicationContext, 0);
    }

    /**
     * Calls get() on rendererSource and casts the result. A ClassCastException is thrown if the
     * source yields anything other than a Renderer.
     */
    @Override
    public final Renderer getRenderer() {
        return (Renderer) rendererSource.get();
    }

    /**
     * Calls get() on mediaRendererSource and casts the result to MediaRenderer, the same way
     * getRenderer does.
     */
    @Override
    public final MediaRenderer getMediaRenderer() {
        return (MediaRenderer) mediaRendererSource.get();
    }

    /**
     * Creates a new RendererAdapter on every call, from the parent component, this component and
     * the two arguments. Nothing is stored in this component.
     */
    @Override
    public final Adapter createAdapter(ContextModule contextProvider, RendererCallback rendererCallb) {
        return new RendererAdapter(appComponent, component, contextProvider, rendererCallb);
    }
}
