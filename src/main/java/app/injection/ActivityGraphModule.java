/*
 * Builds an activity-level dependency graph entirely in its constructor. Each public final field
 * holds a provider assembled from three sources: the parent AppGraphModule's providers, the
 * modules passed in, and fields already assigned earlier in the same constructor, so statement
 * order follows dependency order. Most scoped bindings are wrapped in DoubleCheckProvider unless
 * they already are one. Groups of providers are gathered into lists, sets and string-keyed maps.
 * The accessors at the end unwrap appRendererProvider, listenerRegistryProvider and clock with get
 * and a cast, and create hands this module and the parent graph to a new AppComponent2.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Activity-scoped graph that wires the providers for renderers, signals and settings.
 */
public final class ActivityGraphModule extends BaseGraphModule {
    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when selfProvider wraps it and whenever create passes it on. While the constructor is still
     * running, it points at a module whose later fields are not yet assigned.
     */
    public final ActivityGraphModule getConfig = this;
    /**
     * Parent graph. The constructor reads many of its provider fields (contextProvider,
     * workExecutorProvider, clockProvider, flagsProvider, remoteConfigProvider and others) and
     * uses its static accessors such as AppGraphModule.contextOf. create passes it to every new
     * AppComponent2.
     */
    public final AppGraphModule component;
    /**
     * Activity context. It is handed straight to MeasurementNode, HolderProvider, PipelineHolder,
     * ContextReader, AppContextProvider and ContextBinder, and get reuses it on every call.
     */
    public final AppContext ctx;
    /**
     * Supplies the factory that getRendererFactory returns. It is also the sole module argument of
     * many providers built near the end of the constructor, such as the payment, purchase, socket,
     * sync and event-pipe providers.
     */
    public final ModuleHolder moduleHolder;
    /**
     * Built first because many later providers take it as a direct dependency, and
     * measurementFactory wraps it. Every field from here down is final and assigned exactly once
     * in the constructor.
     */
    public final Provider2 measurementNode;
    public final Provider2 measurementFactory;
    /**
     * Built over the parent's timeSourceProvider, and getClock returns what it yields. It also
     * feeds adRequestProvider, rendererRegistry, taskQueueProvider, rendererAssembler and
     * profileProvider.
     */
    public final Provider2 clock;
    /**
     * Built from the static ClockUtils.clock provider, not from the parent graph. It feeds
     * resolverProvider, handlerProvider, deviceProvider and appScope, so the module uses two
     * distinct time sources.
     */
    public final Provider2 timer;
    public final Provider2 resolverProvider;
    public final Provider2 adRequestProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 threadPoolProvider;
    public final Provider2 executorProvider;
    public final Provider2 networkProvider;
    public final Provider2 signalsProvider;
    public final Provider2 rendererProvider;
    public final Provider2 rendererMapProvider;
    public final Provider2 requestFactoryProvider;
    public final Provider2 loaderProvider;
    public final Provider2 rendererListProvider;
    public final Provider2 cacheProvider;
    public final Provider2 firstPartyListProvider;
    public final Provider2 sessionProvider;
    public final Provider2 sessionListProvider;
    public final Provider2 firstPartyRendererProvider;
    public final Provider2 storageProvider;
    public final Provider2 configProvider;
    public final Provider2 fileProvider;
    public final Provider2 dirProvider;
    public final Provider2 pathProvider;
    public final Provider2 uriProvider;
    public final Provider2 urlProvider;
    public final Provider2 httpProvider;
    public final Provider2 rendererLists;
    public final Provider2 rendererDispatcher;
    public final Provider2 viewProvider;
    public final Provider2 measurementSetter;
    public final Provider2 measurementMap;
    public final Provider2 consentProvider;
    public final Provider2 cookieSetter;
    public final Provider2 browserSetter;
    public final Provider2 optOutProvider;
    public final Provider2 verticalOptOutProvider;
    public final Provider2 consentConfigSetter;
    public final Provider2 gestureSetter;
    public final Provider2 testModeSetter;
    public final Provider2 violationSetter;
    public final Provider2 setterMap;
    public final Provider2 setterProvider;
    public final Provider2 eventProvider;
    public final Provider2 handlerProvider;
    public final Provider2 bridgeProvider;
    public final Provider2 loggerProvider;
    public final Provider2 adapterProvider;
    public final Provider2 keyProvider;
    public final Provider2 tokenProvider;
    public final Provider2 headerProvider;
    public final Provider2 callbackProvider;
    public final Provider2 callbackFactory;
    public final Provider2 callbackChain;
    public final Provider2 trackerProvider;
    public final Provider2 tracerProvider;
    public final Provider2 deviceProvider;
    public final Provider2 displayProvider;
    public final Provider2 stateProvider;
    public final Provider2 stateHolderProvider;
    public final Provider2 sizeProvider;
    public final Provider2 scopeProvider;
    public final Provider2 scopeHolder;
    public final Provider2 pipelineProvider;
    public final Provider2 pipelineFactory;
    public final Provider2 pipelineSource;
    public final Provider2 pipelineSink;
    public final Provider2 pipelineList;
    public final Provider2 pipelineRouter;
    public final Provider2 pipelineMerger;
    public final Provider2 pipelineFilter;
    public final Provider2 pipelineMapper;
    public final Provider2 pipelineReader;
    public final Provider2 pipelineWriter;
    public final Provider2 pipelineChecker;
    public final Provider2 pipelineCombiner;
    public final Provider2 pipelineAdapter;
    public final Provider2 pipelineBuilder;
    public final Provider2 pipelineBinder;
    public final Provider2 rendererMapBuilt;
    public final Provider2 rendererMapLazy;
    public final Provider2 appNotifier;
    public final Provider2 appWatcher;
    public final Provider2 appEmitter;
    public final Provider2 appCollector;
    public final Provider2 appMapper;
    public final Provider2 appSerializer;
    public final Provider2 appDecoder;
    public final Provider2 appEncoder;
    public final Provider2 appWrapper;
    public final Provider2 appTracker;
    public final Provider2 appHandler;
    public final Provider2 appExecutor;
    public final Provider2 appScope;
    public final Provider2 appLoader;
    public final Provider2 appBinder;
    public final Provider2 appIdProvider;
    public final Provider2 appStarter;
    public final Provider2 loaderHub;
    public final Provider2 appLazy;
    public final Provider2 mediaProvider;
    public final Provider2 mediaHolder;
    public final Provider2 appProvider;
    public final Provider2 rendererRegistry;
    public final Provider2 rendererRegistryProvider;
    public final Provider2 registryComposer;
    public final Provider2 idProvider;
    public final Provider2 idLinker;
    public final Provider2 rendererStages;
    public final Provider2 listenerRegistryProvider;
    public final Provider2 appContextProvider;
    public final Provider2 sharedLockProvider;
    public final Provider2 bridgeRendererProvider;
    public final Provider2 selfProvider;
    public final Provider2 thirdPartySessionProvider;
    public final Provider2 thirdPartyAdapter;
    public final Provider2 partnerProvider;
    public final Provider2 partnerAdapter;
    public final Provider2 thirdPartyRenderer;
    public final Provider2 directRendererProvider;
    public final Provider2 encoderAdapter;
    public final Provider2 rtbRendererRewarded;
    public final Provider2 taskQueueProvider;
    public final Provider2 bannerHandlerProvider;
    public final Provider2 firstPartyComponents;
    public final Provider2 firstPartyRenderer;
    public final Provider2 contextBinder;
    public final Provider2 moduleBinder;
    public final Provider2 recursiveRenderer;
    public final Provider2 rendererMap;
    public final Provider2 rendererMapHolder;
    public final Provider2 rendererAssembler;
    public final Provider2 queueScopeProvider;
    public final Provider2 tokenLinker;
    public final Provider2 tokenList;
    public final Provider2 tokenListHandler;
    public final Provider2 emptyProvider;
    public final Provider2 snapshotFactory;
    public final Provider2 attributeHolder;
    public final Provider2 analyticsFactory;
    public final Provider2 traceProvider;
    public final Provider2 consentHolder;
    public final Provider2 screenProvider;
    public final Provider2 profileProvider;
    public final Provider2 profileSet;
    public final Provider2 alertProvider;
    public final Provider2 tokenDelegate;
    public final Provider2 supplierProvider;
    public final Provider2 coreHolder;
    public final Provider2 callbackBinder;
    public final Provider2 videoProvider;
    public final Provider2 preferenceProvider;
    public final Provider2 deviceCombiner;
    public final Provider2 sizeBinder;
    public final Provider2 sizeDelegate;
    public final Provider2 alertList;
    public final Provider2 alertSet;
    public final Provider2 dispatcher;
    public final Provider2 appRendererProvider;
    public final Provider2 partnerLockProvider;
    public final Provider2 workerHandler;
    public final Provider2 pageHandler;
    public final Provider2 routerProvider;
    public final Provider2 frameProvider;
    public final Provider2 poolProvider;
    public final Provider2 poolEmitter;
    public final Provider2 workerProvider;
    public final Provider2 tokenToast;
    public final Provider2 snackbarProvider;
    public final Provider2 headerBinder;
    public final Provider2 secondarySocketProvider;
    public final Provider2 dialogProvider;
    public final Provider2 tokenForwarder;
    public final Provider2 lockedSessionLookup;
    public final Provider2 paymentProvider;
    public final Provider2 secondaryPurchaseProvider;
    public final Provider2 secondaryPaymentProvider;
    public final Provider2 jobWorkerProvider;
    public final Provider2 tokenLinkedProvider;
    public final Provider2 callbackLazyProvider;
    public final Provider2 workerGroupProvider;
    public final Provider2 metricsProvider;
    public final Provider2 socketProvider;
    public final Provider2 idLinkedProvider;
    public final Provider2 lockSettingsProvider;
    public final Provider2 secondaryEventPipe;
    public final Provider2 optionalEventList;
    public final Provider2 eventChannel;
    public final Provider2 preferenceFallback;
    public final Provider2 receiverProvider;
    public final Provider2 purchaseProvider;
    public final Provider2 syncProvider;
    public final Provider2 syncList;
    public final Provider2 syncWrapper;
    public final Provider2 secondaryTaskFactory;
    public final Provider2 eventPipe;

    /**
     * Assigns every field in one pass. A provider can only take as a dependency a field assigned
     * above it, so a moved statement must still come after every field it reads. viewModule and
     * credentials each become a provider through ProviderUtils.create, and the static members of
     * RuntimeModule, NetworkModule, CoreModule and LockRegistry supply several shared providers.
     */
    public ActivityGraphModule(AppGraphModule component, RuntimeModule runtimeModule, NetworkModule networkModule, CoreModule coreModule, LockRegistry lockRegistry, ModuleHolder moduleHolder, AppContext ctx, AppSettings appSettings, ViewModule viewModule, Credentials credentials) {
        this.component = component;
        this.ctx = ctx;
        this.moduleHolder = moduleHolder;
        // Created directly from the activity context rather than taken from the parent graph,
        // unlike most dependencies here.
        this.measurementNode = new MeasurementNode(ctx);
        // Wraps measurementNode. The two are then passed together to resolverProvider,
        // adRequestProvider, appWrapper, appLoader and appIdProvider, so both must exist before
        // any of those.
        this.measurementFactory = new ProviderWrapper(this.measurementNode, 7);
        // Holds the parent's time source before the test below decides whether it needs a
        // DoubleCheckProvider around it.
        ProviderGroup clockGroup = new ProviderGroup(component.timeSourceProvider, 7);
        Object sentinel = DoubleCheckProvider.sentinel;
        // Scoped bindings are wrapped once; providers that are already double-checked are reused.
        this.clock = (Object) clockGroup instanceof DoubleCheckProvider ? clockGroup : new DoubleCheckProvider(clockGroup);
        Provider2 clockSource = ClockUtils.clock;
        // This negated ternary and the form that casts to Object give the same result. An existing
        // DoubleCheckProvider passes through unchanged, and anything else gets a new wrapper.
        this.timer = !(clockSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider(clockSource) : clockSource;
        // Combines the parent's appInfo and clock providers with measurementNode, timer and
        // measurementFactory. Its wrapped form is later reused by cacheProvider, callbackProvider
        // and pipelineFactory.
        ResolverFactory resolverFactory = new ResolverFactory(component.appInfoProvider, component.clockProvider, this.measurementNode, this.timer, this.measurementFactory, 0);
        // The cast to Object keeps the instanceof test legal whatever class ResolverFactory is
        // declared as. resolverProvider ends up as resolverFactory itself only if it already is a
        // DoubleCheckProvider.
        this.resolverProvider = (Object) resolverFactory instanceof DoubleCheckProvider ? resolverFactory : new DoubleCheckProvider(resolverFactory);
        // A single SettingsKey read once from SettingsUtils. The same value is passed to many
        // providers below, from adRequestProvider through the lock-registry providers near the
        // end.
        SettingsKey defaultKey = SettingsUtils.defaultKey;
        // Left without a DoubleCheckProvider wrapper. In this constructor it is read only by the
        // AppRendererBuilder behind appRendererProvider.
        this.adRequestProvider = new ModuleProvider(component.settingsProvider, component.contextProvider, component.workExecutorProvider, this.measurementNode, defaultKey, this.measurementFactory, this.clock, this.resolverProvider);
        // Built from the parent's context provider alone. It feeds the network merger below and
        // rendererRegistryProvider.
        this.schedulerProvider = new ProfileHolder(component.contextProvider);
        this.threadPoolProvider = new MediaGroupProvider(this.measurementNode, 4);
        Provider2 options = SettingsUtils.options;
        this.executorProvider = !(options instanceof DoubleCheckProvider) ? new DoubleCheckProvider(options) : options;
        // Merges five providers: context, scheduler, work executor, thread pool and executor. The
        // wrapped result, networkProvider, is reused by requestFactoryProvider, tokenProvider and
        // firstPartyComponents.
        Provider2 merger = new ProviderMerger(component.contextProvider, this.schedulerProvider, component.workExecutorProvider, this.threadPoolProvider, this.executorProvider, 1);
        this.networkProvider = !(merger instanceof DoubleCheckProvider) ? new DoubleCheckProvider(merger) : merger;
        Provider2 signals = RuntimeModule.defaultSignals;
        this.signalsProvider = !(signals instanceof DoubleCheckProvider) ? new DoubleCheckProvider(signals) : signals;
        Provider2 emptyScope = ScopeCache.empty;
        this.rendererProvider = !(emptyScope instanceof DoubleCheckProvider) ? new DoubleCheckProvider(emptyScope) : emptyScope;
        int mapSize = MapProvider.size;
        // LinkedHashMap keeps insertion order, so iterating this map yields SIGNALS before
        // RENDERER. The initial capacity comes from MapUtils.capacity for the two entries put
        // below.
        LinkedHashMap sourceMap = new LinkedHashMap<>(MapUtils.capacity(2));
        sourceMap.put(SourceKind.SIGNALS, this.signalsProvider);
        sourceMap.put(SourceKind.RENDERER, this.rendererProvider);
        this.rendererMapProvider = new MapProvider(sourceMap);
        // Joins networkProvider with the two-entry source map. loaderProvider then routes it
        // together with the shared key and wraps the result.
        this.requestFactoryProvider = new RenderDispatcher(this.networkProvider, this.rendererMapProvider);
        Provider2 route = new RouteProvider(defaultKey, this.requestFactoryProvider, 2);
        this.loaderProvider = !(route instanceof DoubleCheckProvider) ? new DoubleCheckProvider(route) : route;
        int listCount = ProviderList.count;
        // Holds two static providers, LockRegistry.lock and NetworkModule.client. The second list
        // handed to ProviderList is empty.
        ArrayList lockList = new ArrayList<>(2);
        List noLockDeps = Collections.emptyList();
        lockList.add(LockRegistry.lock);
        lockList.add(NetworkModule.client);
        this.rendererListProvider = new ProviderList(lockList, noLockDeps);
        // Looks up through resolverProvider, the two-entry list above and the parent's shared
        // preferences. The wrapped result, cacheProvider, feeds firstPartyRendererProvider.
        Provider2 cacheLookup = new SessionLookup(this.resolverProvider, this.rendererListProvider, component.sharedPrefsProvider, 4);
        this.cacheProvider = !(cacheLookup instanceof DoubleCheckProvider) ? new DoubleCheckProvider(cacheLookup) : cacheLookup;
        ArrayList defaultsList = new ArrayList<>(1);
        List noDefaultsDeps = Collections.emptyList();
        defaultsList.add(SettingsUtils.defaults);
        this.firstPartyListProvider = new ProviderList(defaultsList, noDefaultsDeps);
        // The wrapped executor becomes sessionProvider. It is used by sessionListProvider here and
        // later by callbackFactory.
        Provider2 executorWrapper = new ProviderWrapper(this.executorProvider, 8);
        this.sessionProvider = !(executorWrapper instanceof DoubleCheckProvider) ? new DoubleCheckProvider(executorWrapper) : executorWrapper;
        // Joins the one-entry defaults list with sessionProvider. firstPartyRendererProvider then
        // layers cacheProvider and the shared key over the wrapped result.
        Provider2 sessionToast = new ToastProvider(this.firstPartyListProvider, this.sessionProvider, 5);
        this.sessionListProvider = !(sessionToast instanceof DoubleCheckProvider) ? new DoubleCheckProvider(sessionToast) : sessionToast;
        Provider2 firstPartyClient = new ClientProvider(this.cacheProvider, defaultKey, this.sessionListProvider, 2);
        this.firstPartyRendererProvider = !(firstPartyClient instanceof DoubleCheckProvider) ? new DoubleCheckProvider(firstPartyClient) : firstPartyClient;
        // Combines the parent's preferences and settings providers. The wrapped storageProvider is
        // then reused by configProvider, trackerProvider, videoProvider and every
        // lockRegistry-based provider near the end.
        Provider2 storageCombiner = new CombinerProvider(component.preferencesProvider, component.settingsProvider, 5);
        this.storageProvider = !(storageCombiner instanceof DoubleCheckProvider) ? new DoubleCheckProvider(storageCombiner) : storageCombiner;
        this.configProvider = new ViewBinder(lockRegistry, this.storageProvider, defaultKey);
        Provider2 connection = NetworkModule.connection;
        this.fileProvider = !(connection instanceof DoubleCheckProvider) ? new DoubleCheckProvider(connection) : connection;
        this.dirProvider = new ContentFactory(component.contextProvider);
        // pathProvider, uriProvider and urlProvider form a chain. dirProvider comes from the
        // context, the request provider is added next, remote config after that, and fileProvider
        // joins last in urlProvider. httpProvider wraps that chain, and registryComposer reuses
        // pathProvider and fileProvider.
        this.pathProvider = new UrlBinder(this.dirProvider, component.requestProvider);
        this.uriProvider = new UrlHolder(this.pathProvider, component.remoteConfigProvider);
        this.urlProvider = new UrlChain(this.fileProvider, this.uriProvider);
        Provider2 httpDelegate = new DelegateProvider(this.urlProvider, defaultKey, 5);
        this.httpProvider = !(httpDelegate instanceof DoubleCheckProvider) ? new DoubleCheckProvider(httpDelegate) : httpDelegate;
        // The two lists are filled in alternating statements, but each keeps only its own order.
        // rendererList ends as [firstPartyRendererProvider, httpProvider] and configList as
        // [loaderProvider, configProvider], and ProviderList receives rendererList first.
        ArrayList rendererList = new ArrayList<>(2);
        ArrayList configList = new ArrayList<>(2);
        configList.add(this.loaderProvider);
        rendererList.add(this.firstPartyRendererProvider);
        configList.add(this.configProvider);
        rendererList.add(this.httpProvider);
        this.rendererLists = new ProviderList(rendererList, configList);
        this.rendererDispatcher = new ProviderSetWrapper(this.rendererLists);
        // viewProvider is built from the scheduled executor and the set wrapper over both lists.
        // It is shared widely below, reaching sizeProvider, rendererRegistryProvider, the
        // third-party, partner and RTB adapters, rendererAssembler and appRendererProvider.
        Provider2 viewSettings = new SettingsProvider(defaultKey, component.scheduledExecutorProvider, this.rendererDispatcher, 3);
        this.viewProvider = !(viewSettings instanceof DoubleCheckProvider) ? new DoubleCheckProvider(viewSettings) : viewSettings;
        this.measurementSetter = new MediaGroupProvider(component.measurementProvider, 1);
        // A single-entry map whose key is the literal string setAppMeasurementNPA. Any lookup with
        // a different string misses this entry.
        LinkedHashMap npaMap = new LinkedHashMap<>(MapUtils.capacity(1));
        npaMap.put("setAppMeasurementNPA", this.measurementSetter);
        this.measurementMap = new MapProvider(npaMap);
        // Built from both the activity context and the parent's context provider. The wrapped
        // consentProvider is one of the most reused dependencies in the module, feeding the state,
        // size, filter, bridge and renderer providers.
        Provider2 consentHolderProvider = new HolderProvider(ctx, component.contextProvider, 2);
        this.consentProvider = !(consentHolderProvider instanceof DoubleCheckProvider) ? new DoubleCheckProvider(consentHolderProvider) : consentHolderProvider;
        this.cookieSetter = new ProviderWrapper(this.consentProvider, 2);
        this.browserSetter = new HandlerGroupProvider(component.browserProvider, 0);
        Provider2 optOutWrapper = new ProviderWrapper(component.remoteConfigProvider, 1);
        this.optOutProvider = !(optOutWrapper instanceof DoubleCheckProvider) ? new DoubleCheckProvider(optOutWrapper) : optOutWrapper;
        this.verticalOptOutProvider = new ChannelProvider(component.remoteConfigProvider, 0);
        this.consentConfigSetter = new ProviderGroup(component.contextProvider, 0);
        this.gestureSetter = new RenderGroupProvider(component.flagsProvider, 0);
        this.testModeSetter = new ChannelProvider(component.flagsProvider, 1);
        this.violationSetter = new AdapterGroupProvider(component.flagsProvider, 0);
        // Eight string keys, matching the requested capacity, each mapping to a setter built just
        // above, with insertion order kept. Several setters share one parent provider:
        // flagsProvider backs the gesture, test-mode and violation setters, and
        // remoteConfigProvider backs both opt-out settings.
        LinkedHashMap setterEntries = new LinkedHashMap<>(MapUtils.capacity(8));
        setterEntries.put("setCookie", this.cookieSetter);
        setterEntries.put("setRenderInBrowser", this.browserSetter);
        setterEntries.put("contentUrlOptedOutSetting", this.optOutProvider);
        setterEntries.put("contentVerticalOptedOutSetting", this.verticalOptOutProvider);
        setterEntries.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        setterEntries.put("setInspectorGesture", this.gestureSetter);
        setterEntries.put("setTestMode", this.testModeSetter);
        setterEntries.put("setPolicyViolations", this.violationSetter);
        this.setterMap = new MapProvider(setterEntries);
        // Joins the one-entry measurement map with the eight-entry setter map. The resulting
        // provider goes to AppRendererBuilder.
        this.setterProvider = new SetterBinder(this.measurementMap, this.setterMap);
        this.eventProvider = new ConsentRegistry(component.consentStateProvider, component.userAgentProvider, component.versionProvider, component.packageInfoProvider);
        MediaGroupProvider timerGroup = new MediaGroupProvider(this.timer, 5);
        this.handlerProvider = (Object) timerGroup instanceof DoubleCheckProvider ? timerGroup : new DoubleCheckProvider(timerGroup);
        // ChannelBridge needs eventProvider and handlerProvider, so both are built first. The
        // wrapped bridgeProvider feeds rendererAssembler and bridgeRendererProvider.
        Provider2 bridge = new ChannelBridge(moduleHolder, component.sharedPrefsProvider, this.eventProvider, this.handlerProvider, component.bridgeExecutorProvider);
        this.bridgeProvider = !(bridge instanceof DoubleCheckProvider) ? new DoubleCheckProvider(bridge) : bridge;
        Provider2 loggerCombiner = new ScopeCombiner(component.contextProvider, component.clockProvider, 4);
        this.loggerProvider = !(loggerCombiner instanceof DoubleCheckProvider) ? new DoubleCheckProvider(loggerCombiner) : loggerCombiner;
        // Built from networkModule and the wrapped logger. It becomes the first entry of
        // rendererStages.
        this.adapterProvider = new SessionFactory(networkModule, this.loggerProvider, 3);
        this.keyProvider = ProviderUtils.create(viewModule);
        // tokenProvider combines networkProvider with the key provider derived from viewModule,
        // and headerProvider then wraps tokenProvider with the shared key. tokenProvider later
        // also backs tokenLinker, tokenDelegate, tokenToast, tokenForwarder and
        // tokenLinkedProvider.
        Provider2 tokenAccess = new AccessProvider(this.networkProvider, this.keyProvider, 4);
        this.tokenProvider = !(tokenAccess instanceof DoubleCheckProvider) ? new DoubleCheckProvider(tokenAccess) : tokenAccess;
        Provider2 headerAccess = new AccessProvider(this.tokenProvider, defaultKey, 3);
        this.headerProvider = !(headerAccess instanceof DoubleCheckProvider) ? new DoubleCheckProvider(headerAccess) : headerAccess;
        // The callback trio works in three steps. callbackProvider stores through resolverProvider
        // and appInfo. callbackFactory reports through sessionProvider, package info and the
        // clock. callbackChain joins both with the shared key. callbackBinder and
        // callbackLazyProvider reuse the same pair further down.
        Provider2 callbackStorage = new StorageProvider(this.resolverProvider, component.appInfoProvider, 1);
        this.callbackProvider = !(callbackStorage instanceof DoubleCheckProvider) ? new DoubleCheckProvider(callbackStorage) : callbackStorage;
        Provider2 callbackReporter = new ReporterProvider(this.sessionProvider, component.packageInfoProvider, component.clockProvider, 1);
        this.callbackFactory = !(callbackReporter instanceof DoubleCheckProvider) ? new DoubleCheckProvider(callbackReporter) : callbackReporter;
        Provider2 chainReporter = new ReporterProvider(this.callbackProvider, defaultKey, this.callbackFactory, 0);
        this.callbackChain = !(chainReporter instanceof DoubleCheckProvider) ? new DoubleCheckProvider(chainReporter) : chainReporter;
        this.trackerProvider = new TimelineProvider(lockRegistry, this.storageProvider, defaultKey);
        this.tracerProvider = new TaskFactory(moduleHolder, 0);
        // deviceProvider joins the parent's flags with measurementNode and timer. displayProvider
        // and, later, deviceCombiner both build on its wrapped form.
        Provider2 deviceClient = new ClientProvider(component.flagsProvider, this.measurementNode, this.timer, 3);
        this.deviceProvider = !(deviceClient instanceof DoubleCheckProvider) ? new DoubleCheckProvider(deviceClient) : deviceClient;
        this.displayProvider = new ForwardingProvider(this.deviceProvider, defaultKey, 7);
        // stateProvider, stateHolderProvider and sizeProvider all descend from consentProvider.
        // stateHolderProvider routes consent and state together, and sizeProvider links
        // viewProvider with consent.
        this.stateProvider = new StateHolder(this.consentProvider);
        Provider2 stateRoute = new RouteProvider(this.consentProvider, this.stateProvider, 3);
        this.stateHolderProvider = !(stateRoute instanceof DoubleCheckProvider) ? new DoubleCheckProvider(stateRoute) : stateRoute;
        Provider2 sizeLink = new LinkedProvider(this.viewProvider, this.consentProvider, 5);
        this.sizeProvider = !(sizeLink instanceof DoubleCheckProvider) ? new DoubleCheckProvider(sizeLink) : sizeLink;
        // scopeProvider wraps a snackbar-style provider over shared preferences, clock and
        // measurementNode. scopeHolder combines preferences with it, and the wrapped scopeHolder
        // is shared by the pipeline providers and by every runtimeModule-based provider below.
        Provider2 scopeSnackbar = new SnackbarProvider(component.sharedPrefsProvider, component.clockProvider, this.measurementNode, 1);
        this.scopeProvider = !(scopeSnackbar instanceof DoubleCheckProvider) ? new DoubleCheckProvider(scopeSnackbar) : scopeSnackbar;
        ScopeCombiner scopeCombiner = new ScopeCombiner(component.sharedPrefsProvider, this.scopeProvider, 0);
        this.scopeHolder = (Object) scopeCombiner instanceof DoubleCheckProvider ? scopeCombiner : new DoubleCheckProvider(scopeCombiner);
        // pipelineFactory needs pipelineProvider, scopeHolder, loggerProvider and
        // resolverProvider. All four are assigned above this point.
        this.pipelineProvider = new PipelineHolder(ctx, this.scopeHolder);
        this.pipelineFactory = new PipelineFactory(this.pipelineProvider, component.appStorageProvider, this.scopeHolder, this.loggerProvider, this.measurementNode, this.resolverProvider);
        this.pipelineSource = new SourceProvider(component.eventListenerProvider, this.measurementNode, component.contextProvider, component.errorLoggerProvider, 2);
        this.pipelineSink = new StorageProvider(component.sharedPrefsProvider, this.measurementNode, 3);
        // A one-element list holding measurementFactory, with an empty second list. pipelineRouter
        // and pipelineMapper both read it.
        List pipelineEntries = new ArrayList<>(1);
        List noPipelineDeps = Collections.emptyList();
        pipelineEntries.add(this.measurementFactory);
        this.pipelineList = new ProviderList(pipelineEntries, noPipelineDeps);
        this.pipelineRouter = new WorkerGroupProvider(defaultKey, component.contextProvider, this.pipelineList, 2);
        this.pipelineMerger = new MergeProvider(defaultKey, component.viewStateProvider, component.jsonParserProvider, component.connectivityProvider, 3);
        this.pipelineFilter = new FilterProvider(this.consentProvider, defaultKey, 5);
        this.pipelineMapper = new HandlerGroupProvider(this.pipelineList, 6);
        this.pipelineReader = new ContextReader(ctx);
        // pipelineWriter wraps pipelineReader, so the reader must exist first. Only the writer is
        // put into the large list below, not the reader.
        this.pipelineWriter = new ScopeCombiner(defaultKey, this.pipelineReader, 3);
        this.pipelineChecker = new LinkedProvider(component.contextProvider, defaultKey, 7);
        this.pipelineCombiner = new FilterProvider(this.stateProvider, this.stateHolderProvider, 6);
        this.pipelineAdapter = new MediaGroupProvider(this.keyProvider, 7);
        this.pipelineBuilder = new BuilderProvider(defaultKey, this.measurementNode, component.workExecutorProvider, component.clockProvider, 0);
        this.pipelineBinder = new AccessProvider(defaultKey, component.contextProvider, 5);
        // The wrapped timeline over the UI executor, context and shared key becomes
        // rendererMapBuilt. rendererMapLazy wraps it again, and only rendererMapLazy enters the
        // list.
        Provider2 mapTimeline = new TimelineProvider(component.uiExecutorProvider, component.contextProvider, defaultKey, 3);
        this.rendererMapBuilt = !(mapTimeline instanceof DoubleCheckProvider) ? new DoubleCheckProvider(mapTimeline) : mapTimeline;
        this.rendererMapLazy = new ToastProvider(this.rendererMapBuilt, defaultKey, 6);
        this.appNotifier = new SessionLookup(defaultKey, component.contextProvider, component.workExecutorProvider, 6);
        this.appWatcher = new WatcherProvider(defaultKey, component.contextProvider, 5);
        this.appEmitter = new EmitterProvider(defaultKey, 4);
        this.appCollector = new WorkerGroupProvider(component.keyStoreProvider, defaultKey, component.contextProvider, 3);
        this.appMapper = new MediaGroupProvider(defaultKey, 6);
        this.appSerializer = new CombinerProvider(defaultKey, component.browserProvider, 8);
        this.appDecoder = new DelegateProvider(defaultKey, component.errorLoggerProvider, 6);
        AdapterGroupProvider encoderGroup = new AdapterGroupProvider(component.viewStateProvider, 2);
        // appEncoder is read by appWrapper and later by encoderAdapter, so both receive this one
        // binding.
        this.appEncoder = (Object) encoderGroup instanceof DoubleCheckProvider ? encoderGroup : new DoubleCheckProvider(encoderGroup);
        this.appWrapper = new WrapperProvider(defaultKey, component.scheduledExecutorProvider, this.measurementFactory, component.webCacheProvider, this.consentProvider, this.measurementNode, this.appEncoder, component.viewStateProvider, component.engineProvider);
        this.appTracker = new ForwardingProvider(defaultKey, component.contextProvider, 11);
        // Credentials become appHandler through ProviderUtils.create, and appExecutor wraps it.
        // Only appExecutor goes into the list.
        this.appHandler = ProviderUtils.create(credentials);
        this.appExecutor = new CredentialsProvider(this.appHandler, 2);
        this.appScope = new LinkedProvider(this.executorProvider, this.timer, 8);
        this.appLoader = new LoaderProvider(defaultKey, component.layoutProvider, this.measurementNode, this.measurementFactory);
        this.appBinder = new WatcherProvider(defaultKey, component.flagsProvider, 4);
        this.appIdProvider = new IdProvider(defaultKey, component.scheduledExecutorProvider, this.measurementFactory, this.consentProvider, this.measurementNode, component.settingsProvider, 0);
        this.appStarter = new ForwardingProvider(defaultKey, this.measurementNode, 10);
        this.loaderHub = new HubProvider(component.contextProvider, component.errorLoggerProvider, component.scheduledExecutorProvider, defaultKey, 4);
        this.appLazy = new LazyProvider(defaultKey, this.measurementNode, component.fileCacheProvider, 2);
        this.mediaProvider = new MediaProvider(component.contextProvider, 3);
        this.mediaHolder = new ClientProvider(component.contextProvider, defaultKey, this.measurementNode, 4);
        // Twenty-seven providers go in through add, and eight more are appended straight to items,
        // so 27 + 8 = 35, the first argument. No optional entries are added, matching the 0. The
        // same count match holds for every later ListBuilder, MapBuilder and SetBuilder in this
        // constructor.
        ListBuilder listBuilder = new ListBuilder(35, 0);
        listBuilder.add(this.pipelineFactory);
        listBuilder.add(this.pipelineSource);
        listBuilder.add(this.pipelineSink);
        listBuilder.add(this.pipelineRouter);
        listBuilder.add(this.pipelineMerger);
        listBuilder.add(this.pipelineFilter);
        listBuilder.add(this.pipelineMapper);
        listBuilder.add(this.pipelineWriter);
        listBuilder.add(this.pipelineChecker);
        listBuilder.add(this.pipelineCombiner);
        listBuilder.add(this.pipelineAdapter);
        listBuilder.add(this.pipelineBuilder);
        listBuilder.add(this.pipelineBinder);
        listBuilder.add(this.rendererMapLazy);
        listBuilder.add(this.appNotifier);
        // Taken from the parent graph rather than built here. It is also a dependency of
        // pipelineSource, so it appears both directly in the list and inside that source.
        listBuilder.add(this.component.eventListenerProvider);
        listBuilder.add(this.appWatcher);
        listBuilder.add(this.component.pingListenerProvider);
        listBuilder.add(this.appEmitter);
        listBuilder.add(this.appCollector);
        listBuilder.add(this.appMapper);
        listBuilder.add(this.appSerializer);
        listBuilder.add(this.appDecoder);
        listBuilder.add(this.appWrapper);
        listBuilder.add(this.appTracker);
        listBuilder.add(this.appExecutor);
        listBuilder.add(this.appScope);
        ((List) listBuilder.items).add(this.appLoader);
        ((List) listBuilder.items).add(this.appBinder);
        ((List) listBuilder.items).add(this.appIdProvider);
        ((List) listBuilder.items).add(this.appStarter);
        ((List) listBuilder.items).add(this.loaderHub);
        ((List) listBuilder.items).add(this.appLazy);
        ((List) listBuilder.items).add(this.mediaProvider);
        ((List) listBuilder.items).add(this.mediaHolder);
        // appProvider is the built 35-entry list. rendererRegistry is its only reader here.
        this.appProvider = listBuilder.build();
        this.rendererRegistry = new ChannelFactory(component.contextProvider, defaultKey, this.appProvider, this.clock, component.versionProvider);
        // Read from a global instance, not from the parent graph or a constructor parameter.
        SharedHandler sharedHandler = Globals.instance.sharedHandler;
        // Ten dependencies, every one assigned above, ending with rendererRegistry. The result is
        // reused by registryComposer and AppRendererBuilder.
        this.rendererRegistryProvider = new ComposedHandler(this.viewProvider, component.workExecutorProvider, this.stateProvider, this.schedulerProvider, sharedHandler, this.stateHolderProvider, this.sizeProvider, component.remoteConfigProvider, this.executorProvider, this.rendererRegistry);
        this.registryComposer = new RegistryProvider(component.contextProvider, this.rendererRegistryProvider, this.fileProvider, this.pathProvider, component.remoteConfigProvider);
        // idProvider filters registryComposer through remote config and is then wrapped. idLinker
        // and the later idLinkedProvider both build on it.
        Provider2 idFilter = new FilterProvider(this.registryComposer, component.remoteConfigProvider, 4);
        this.idProvider = !(idFilter instanceof DoubleCheckProvider) ? new DoubleCheckProvider(idFilter) : idFilter;
        Provider2 idLink = new CallbackLinker(this.idProvider, defaultKey, 4);
        this.idLinker = !(idLink instanceof DoubleCheckProvider) ? new DoubleCheckProvider(idLink) : idLink;
        // The capacities 5 and 2 match what is added, despite the interleaved adds. stages ends as
        // [adapterProvider, headerProvider, callbackChain, displayProvider, idLinker] and
        // stageDeps as [trackerProvider, tracerProvider].
        List stages = new ArrayList<>(5);
        List stageDeps = new ArrayList<>(2);
        stages.add(this.adapterProvider);
        stages.add(this.headerProvider);
        stages.add(this.callbackChain);
        stageDeps.add(this.trackerProvider);
        stageDeps.add(this.tracerProvider);
        stages.add(this.displayProvider);
        stages.add(this.idLinker);
        this.rendererStages = new ProviderList(stages, stageDeps);
        // Combines moduleHolder with the staged list. Its wrapped form, listenerRegistryProvider,
        // is what getListeners unwraps.
        Provider2 rendererListed = new RendererListProvider(moduleHolder, this.rendererStages, 1);
        this.listenerRegistryProvider = !(rendererListed instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rendererListed) : rendererListed;
        this.appContextProvider = new AppContextProvider(ctx);
        Provider2 sharedLock = LockRegistry.shared;
        this.sharedLockProvider = !(sharedLock instanceof DoubleCheckProvider) ? new DoubleCheckProvider(sharedLock) : sharedLock;
        // Takes ten arguments, joining bridgeProvider, pipelineProvider, consent, the activity
        // context provider, the shared lock and the executors. The wrapped result goes to
        // rendererAssembler.
        Provider2 bridgeRenderer = new BridgeProvider(this.bridgeProvider, component.workExecutorProvider, this.pipelineProvider, component.appStorageProvider, this.consentProvider, this.appContextProvider, this.sharedLockProvider, component.sharedPrefsProvider, component.uiExecutorProvider, 1);
        this.bridgeRendererProvider = !(bridgeRenderer instanceof DoubleCheckProvider) ? new DoubleCheckProvider(bridgeRenderer) : bridgeRenderer;
        // Wraps this module itself. thirdPartySessionProvider, partnerProvider,
        // directRendererProvider and firstPartyRenderer receive it, while fields assigned after
        // this statement stay unset until the constructor returns.
        this.selfProvider = ProviderUtils.wrap(this.getConfig);
        this.thirdPartySessionProvider = new SessionLookup(this.consentProvider, component.queueConfigProvider, this.selfProvider, 5);
        this.thirdPartyAdapter = new RendererAdapter(this.viewProvider, component.adapterConfigProvider, component.writerProvider, this.thirdPartySessionProvider);
        this.partnerProvider = new PartnerProvider(this.consentProvider, component.queueConfigProvider, this.selfProvider, 4);
        this.partnerAdapter = new RendererAdapter(this.viewProvider, component.adapterConfigProvider, component.updateCheckProvider, this.partnerProvider);
        // Joins two adapters built the same way over viewProvider and adapterConfigProvider. They
        // differ in their writer or update-check provider and in their session provider.
        this.thirdPartyRenderer = new SettingsProvider(this.thirdPartyAdapter, this.partnerAdapter, this.measurementNode, 2);
        this.directRendererProvider = new DirectRendererProvider(this.consentProvider, this.selfProvider);
        this.encoderAdapter = new EncoderAdapter(this.appEncoder);
        this.rtbRendererRewarded = new RtbProvider(this.viewProvider, component.adapterConfigProvider, this.directRendererProvider, this.encoderAdapter, 1);
        Provider2 taskQueue = new TaskQueueProvider(component.contextProvider, component.scheduledExecutorProvider, component.tokenStoreProvider, this.clock, 0);
        this.taskQueueProvider = !(taskQueue instanceof DoubleCheckProvider) ? new DoubleCheckProvider(taskQueue) : taskQueue;
        this.bannerHandlerProvider = new HandlerGroupProvider(component.bannerConfigProvider, 1);
        FlagSource flags = SettingsUtils.flags;
        // From here on, scoped bindings are wrapped through DoubleCheckProvider.of instead of the
        // inline instanceof test.
        this.firstPartyComponents = DoubleCheckProvider.of(new FirstPartyComponents(flags, this.consentProvider, component.uiExecutorProvider, this.taskQueueProvider, component.workExecutorProvider, component.webViewFactoryProvider, this.networkProvider, this.bannerHandlerProvider));
        CoreSettings coreSettings = CoreModule.settings;
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.consentProvider, component.workExecutorProvider, this.measurementNode, component.queueConfigProvider, this.selfProvider, this.firstPartyComponents, coreSettings);
        this.contextBinder = new ContextBinder(ctx);
        this.moduleBinder = new ModuleBinder(moduleHolder);
        // recursiveRenderer binds the parent's settings with the context and module binders built
        // just above.
        this.recursiveRenderer = new ViewBinder(component.settingsProvider, this.contextBinder, this.moduleBinder, 2);
        // Four puts for builder(4). The string keys name the renderer under which each provider
        // sits, and rendererMapHolder wraps the built map before rendererAssembler receives it.
        MapBuilder rendererBuilder = MapProvider.builder(4);
        rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        rendererBuilder.put("RtbRendererRewarded", this.rtbRendererRewarded);
        rendererBuilder.put("FirstPartyRenderer", this.firstPartyRenderer);
        rendererBuilder.put("RecursiveRenderer", this.recursiveRenderer);
        this.rendererMap = rendererBuilder.build();
        this.rendererMapHolder = DoubleCheckProvider.of(new MediaGroupProvider(this.rendererMap, 2));
        // Reads the parent's context, session and clock through static accessors rather than its
        // provider fields, and also takes this module's own clock.
        this.rendererAssembler = new RendererAssembler(AppGraphModule.contextOf(component), this.viewProvider, this.bridgeProvider, this.listenerRegistryProvider, this.bridgeRendererProvider, AppGraphModule.sessionOf(component), this.rendererMapHolder, defaultKey, AppGraphModule.clockOf(component), this.handlerProvider, this.clock);
        this.queueScopeProvider = new QueueScopeProvider(runtimeModule, this.scopeHolder, 2);
        this.tokenLinker = DoubleCheckProvider.of(new CallbackLinker(this.tokenProvider, defaultKey, 3));
        // Two adds for builder(2, 0), queueScopeProvider then tokenLinker. tokenListHandler wraps
        // the built list for AppRendererBuilder.
        ListBuilder tokenBuilder = ProviderList.builder(2, 0);
        tokenBuilder.add(this.queueScopeProvider);
        tokenBuilder.add(this.tokenLinker);
        this.tokenList = tokenBuilder.build();
        this.tokenListHandler = DoubleCheckProvider.of(new HandlerGroupProvider(this.tokenList, 3));
        this.emptyProvider = ProviderUtils.create(null);
        this.snapshotFactory = new SnapshotFactory(AppGraphModule.contextOf(component));
        this.attributeHolder = new AttributeHolder(AppGraphModule.webViewOf(component));
        // Built from parent accessors plus MainThread.executor, attributeHolder and an empty
        // attribute map. traceProvider and screenProvider both take it.
        this.analyticsFactory = new AnalyticsFactory(AppGraphModule.contextOf(component), AppGraphModule.handlerOf(component), defaultKey, MainThread.executor, AppGraphModule.errorReporterOf(component), this.attributeHolder, AppGraphModule.pingOf(component), MapUtils.emptyAttributes(), AppGraphModule.storeOf(component));
        this.traceProvider = new TraceProvider(defaultKey, this.snapshotFactory, this.analyticsFactory);
        this.consentHolder = new ConsentHolder(this.consentProvider);
        this.screenProvider = new ScreenProvider(NetworkModule.attributes, defaultKey, this.consentHolder, this.analyticsFactory);
        this.profileProvider = new ProfileProvider(AppGraphModule.contextOf(component), this.measurementNode, this.screenProvider, defaultKey, AppGraphModule.clockOf(component), this.fileProvider, this.clock, 0);
        // A one-entry set holding profileProvider. dispatcher consumes it alongside alertSet.
        SetBuilder profileBuilder = SetProvider.builder(1);
        profileBuilder.add(this.profileProvider);
        this.profileSet = profileBuilder.build();
        this.alertProvider = new AlertProvider(runtimeModule, this.scopeHolder, 0);
        this.tokenDelegate = DoubleCheckProvider.of(new DelegateProvider(this.tokenProvider, defaultKey, 3));
        this.supplierProvider = DoubleCheckProvider.of(new SupplierProvider(AppGraphModule.contextOf(component), this.measurementNode, AppGraphModule.parserOf(component), AppGraphModule.cacheOf(component), AppGraphModule.deviceOf(component), AppGraphModule.storeOf(component)));
        this.coreHolder = DoubleCheckProvider.of(new HolderProvider(coreModule, this.supplierProvider, 1));
        this.callbackBinder = DoubleCheckProvider.of(new ViewBinder(this.callbackProvider, defaultKey, this.callbackFactory, 1));
        this.videoProvider = new VideoProvider(lockRegistry, this.storageProvider, defaultKey, 1);
        this.preferenceProvider = new PreferenceProvider(moduleHolder, 1);
        this.deviceCombiner = new CombinerProvider(this.deviceProvider, defaultKey, 6);
        this.sizeBinder = new SizeBinder(AppGraphModule.contextOf(component), AppGraphModule.displayOf(component));
        this.sizeDelegate = DoubleCheckProvider.of(new DelegateProvider(this.sizeBinder, defaultKey, 4));
        // Six add calls and two addOptional calls match builder(6, 2), with videoProvider and
        // preferenceProvider as the optional pair. The built list becomes alertSet for dispatcher.
        ListBuilder alertBuilder = ProviderList.builder(6, 2);
        alertBuilder.add(this.alertProvider);
        alertBuilder.add(this.tokenDelegate);
        alertBuilder.add(this.coreHolder);
        alertBuilder.add(this.callbackBinder);
        alertBuilder.addOptional(this.videoProvider);
        alertBuilder.addOptional(this.preferenceProvider);
        alertBuilder.add(this.deviceCombiner);
        alertBuilder.add(this.sizeDelegate);
        this.alertList = alertBuilder.build();
        this.alertSet = new SetHolder(this.alertList);
        this.dispatcher = new Dispatcher(this.profileSet, defaultKey, this.alertSet);
        // Final assembly read by getAppRenderer, taking twelve dependencies, all assigned above.
        // Among them are adRequestProvider, setterProvider, rendererAssembler, tokenListHandler,
        // traceProvider, rendererRegistryProvider, dispatcher and handlerProvider.
        this.appRendererProvider = DoubleCheckProvider.of(new AppRendererBuilder(this.adRequestProvider, this.measurementNode, this.viewProvider, this.setterProvider, this.rendererAssembler, this.tokenListHandler, this.emptyProvider, this.traceProvider, this.rendererRegistryProvider, defaultKey, this.dispatcher, this.handlerProvider));
        // Apart from poolProvider, lockSettingsProvider, secondaryEventPipe and syncProvider, the
        // fields from here to the end are not read again inside this constructor. They are exposed
        // through their public fields and follow three patterns: lockRegistry with storage and
        // key, runtimeModule with scopeHolder, or moduleHolder with a number.
        this.partnerLockProvider = new PartnerProvider(lockRegistry, this.storageProvider, defaultKey);
        this.workerHandler = new WorkerHandler(moduleHolder, 0);
        this.pageHandler = new PageHandler(runtimeModule, this.scopeHolder, 1);
        this.routerProvider = new RouterProvider(lockRegistry, this.storageProvider, defaultKey, 2);
        this.frameProvider = new FrameHolder(moduleHolder, 1);
        // The static CoreModule.pool is wrapped first, because poolEmitter on the next line reads
        // the wrapped form.
        this.poolProvider = DoubleCheckProvider.of(CoreModule.pool);
        this.poolEmitter = new EmitterProvider(this.poolProvider, 2);
        this.workerProvider = new WorkerProvider(runtimeModule, this.scopeHolder, 0);
        this.tokenToast = DoubleCheckProvider.of(new ToastProvider(this.tokenProvider, defaultKey, 3));
        this.snackbarProvider = new SnackbarProvider(lockRegistry, this.storageProvider, defaultKey);
        this.headerBinder = new HeaderBinder(moduleHolder, 1);
        this.secondarySocketProvider = new SocketProvider(moduleHolder, 1);
        this.dialogProvider = new DialogProvider(runtimeModule, this.scopeHolder, 2);
        this.tokenForwarder = DoubleCheckProvider.of(new ForwardingProvider(this.tokenProvider, defaultKey, 6));
        this.lockedSessionLookup = new SessionLookup(lockRegistry, this.storageProvider, defaultKey);
        this.paymentProvider = new PaymentProvider(moduleHolder, 0);
        this.secondaryPurchaseProvider = new PurchaseProvider(moduleHolder, 1);
        this.secondaryPaymentProvider = new PaymentProvider(moduleHolder, 1);
        this.jobWorkerProvider = DoubleCheckProvider.of(new JobWorkerProvider(runtimeModule, this.scopeHolder, 0));
        this.tokenLinkedProvider = DoubleCheckProvider.of(new LinkedProvider(this.tokenProvider, defaultKey, 4));
        this.callbackLazyProvider = DoubleCheckProvider.of(new LazyProvider(this.callbackProvider, defaultKey, this.callbackFactory, 1));
        this.workerGroupProvider = new WorkerGroupProvider(lockRegistry, this.storageProvider, defaultKey);
        this.metricsProvider = new MetricsProvider(moduleHolder, 1);
        this.socketProvider = new SocketProvider(moduleHolder, 0);
        this.idLinkedProvider = DoubleCheckProvider.of(new LinkedProvider(this.idProvider, defaultKey, 6));
        this.lockSettingsProvider = new SettingsProvider(lockRegistry, this.storageProvider, defaultKey);
        this.secondaryEventPipe = new EventPipe(moduleHolder, 1);
        // Two addOptional calls match builder(0, 2). eventChannel wraps the built list.
        ListBuilder eventBuilder = ProviderList.builder(0, 2);
        eventBuilder.addOptional(this.lockSettingsProvider);
        eventBuilder.addOptional(this.secondaryEventPipe);
        this.optionalEventList = eventBuilder.build();
        this.eventChannel = DoubleCheckProvider.of(new ChannelProvider(this.optionalEventList, 2));
        this.preferenceFallback = new PreferenceProvider(moduleHolder, 0);
        this.receiverProvider = new ReceiverProvider(moduleHolder);
        this.purchaseProvider = new PurchaseProvider(moduleHolder, 0);
        this.syncProvider = new SyncProvider(moduleHolder, 2);
        // A single optional entry matches builder(0, 1). syncWrapper wraps the built list.
        ListBuilder syncBuilder = ProviderList.builder(0, 1);
        syncBuilder.addOptional(this.syncProvider);
        this.syncList = syncBuilder.build();
        this.syncWrapper = DoubleCheckProvider.of(new ProviderWrapper(this.syncList, 3));
        this.secondaryTaskFactory = new TaskFactory(moduleHolder, 1);
        this.eventPipe = new EventPipe(moduleHolder, 0);
    }

    /**
     * Reads moduleHolder's factory field directly on each call, not through a provider.
     */
    @Override
    public final RendererFactory getRendererFactory() {
        return moduleHolder.factory;
    }

    /**
     * The cast throws ClassCastException if appRendererProvider yields anything other than an
     * AppRenderer.
     */
    @Override
    public final AppRenderer getAppRenderer() {
        return (AppRenderer) appRendererProvider.get();
    }

    /**
     * Unwraps the wrapped RendererListProvider built from moduleHolder and the staged list.
     */
    @Override
    public final ListenerRegistry getListeners() {
        return (ListenerRegistry) listenerRegistryProvider.get();
    }

    /**
     * Yields the binding over the parent's timeSourceProvider, not the separate timer built from
     * ClockUtils.clock.
     */
    @Override
    public final TimeProvider getClock() {
        return (TimeProvider) clock.get();
    }

    /**
     * Builds a new AppComponent2 on every call from the parent graph, this module and the two
     * arguments.
     */
    @Override
    public final Datakit create(ContextModule contextModule, AppContextHolder holder) {
        return new AppComponent2(component, getConfig, contextModule, holder);
    }

    /**
     * Calls MeasurementNode.create with the activity context each time, instead of returning the
     * measurementNode field built in the constructor.
     */
    @Override
    public final Executor get() {
        return MeasurementNode.create(ctx);
    }
}
