/*
 * Builds, inside a single constructor, the graph of providers behind a banner ad. Each field is a
 * Provider2 assembled from the app-level component's providers, static shared providers, the
 * modules passed in, and providers created earlier in the same constructor. Device, configuration
 * and session inputs are gathered into signal sets, string-keyed handler maps and a name-keyed
 * renderer map. Those branches meet in the renderer holder and the measurement provider, which the
 * two getters return. Because every factory receives the provider objects that exist when it is
 * built, the assignments must stay in dependency order. Every field is final and set once, and the
 * two create methods pass the app component and this graph to each new child object.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import shared.CommonProviders;

/**
 * Final class whose public fields are final, so the constructor assigns each exactly once and
 * every later reader of a field sees the same provider object. The overridden methods only read
 * these fields or pass them on.
 */
public final class BannerComponentGraph extends BaseComponentGraph {
    /**
     * A field initializer runs before the constructor body, so self already holds this graph when
     * selfProvider is built from it. Both create methods hand the same reference to the objects
     * they construct.
     */
    public final BannerComponentGraph self = this;
    /**
     * Forwarded by createBannerRenderer and createFirstPartyRenderer to each object they build. In
     * the constructor it is the source of app-level inputs such as context, clock, executors and
     * session tracker.
     */
    public final AppComponent appComponent;
    /**
     * In the constructor body, the name bannerModule refers to the parameter, which shadows this
     * field. The stored copy, like the next two module fields, is there for code that reads the
     * graph after construction.
     */
    public final BannerModule bannerModule;
    public final AdConfigModule adConfigModule;
    public final RequestModule requestModule;
    /**
     * Wrapped provider built from the app context and clock. loaderProvider and
     * compositeSignalProvider both receive this one object.
     */
    public final Provider2 configProvider;
    public final Provider2 loaderProvider;
    public final Provider2 contextWrapperProvider;
    public final Provider2 timeSourceProvider;
    /**
     * A single wrapped request provider, handed to sizeProvider, stageProvider and timeoutProvider
     * alike.
     */
    public final Provider2 requestProvider;
    public final Provider2 requestConfigurationProvider;
    /**
     * One wrapped object with six consumers: sizeExecutorProvider, sizeUiProvider,
     * sizeViewProvider, sizeEventProvider, sizeTaskProvider and sizeHandlerProvider.
     */
    public final Provider2 sizeProvider;
    public final Provider2 sizeExecutorProvider;
    /**
     * Left unwrapped, unlike most providers around it. It is still one of the most shared inputs,
     * going into the adapter, preference, tracker, signal, impression, layout, listener and
     * renderer factories.
     */
    public final Provider2 adConfigProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 adapterProvider;
    public final Provider2 listenerProvider;
    public final Provider2 timerProvider;
    public final Provider2 cacheProvider;
    public final Provider2 cacheListenerProvider;
    public final Provider2 threadProvider;
    public final Provider2 adListenerProvider;
    public final Provider2 bannerProvider;
    public final Provider2 preferenceProvider;
    public final Provider2 preferenceEventProvider;
    public final Provider2 signalCollectorProvider;
    public final Provider2 rendererSourceProvider;
    public final Provider2 stageMapProvider;
    public final Provider2 stageProvider;
    public final Provider2 stageCallbackProvider;
    public final Provider2 loadListenerSetProvider;
    public final Provider2 sessionProvider;
    public final Provider2 signalSourceSetProvider;
    public final Provider2 signalTaskProvider;
    public final Provider2 sessionPreferenceProvider;
    public final Provider2 loadListenerProvider;
    public final Provider2 webViewFactoryProvider;
    public final Provider2 webContextProvider;
    public final Provider2 webBuildProvider;
    public final Provider2 webExecutorProvider;
    public final Provider2 webViewProvider;
    public final Provider2 webViewTaskProvider;
    public final Provider2 signalSetProvider;
    public final Provider2 signalListProvider;
    public final Provider2 scheduledSignalProvider;
    /**
     * Wrapped, and the most widely consumed field in the graph. It feeds the configuration
     * wrapper, callback and handler, several device signals, the cookie handler, the renderer
     * pipeline, timeout, view builder, component, renderer factories and the configuration reader.
     */
    public final Provider2 configurationProvider;
    public final Provider2 configurationWrapperProvider;
    public final Provider2 configurationCallbackProvider;
    public final Provider2 configurationHandlerProvider;
    public final Provider2 settingsProvider;
    public final Provider2 packageSignalProvider;
    public final Provider2 eventLoggerSetProvider;
    public final Provider2 settingsSignalProvider;
    public final Provider2 trackerProvider;
    /**
     * Shared by adConfigSessionProvider, compositeSignalProvider and the event, click, impression,
     * app-event, open and close listener factories built from eventListenerModule.
     */
    public final Provider2 sessionConfigProvider;
    public final Provider2 adConfigSessionProvider;
    public final Provider2 compositeSignalProvider;
    public final Provider2 connectivitySignalProvider;
    public final Provider2 sessionListenerProvider;
    public final Provider2 contextGroupProvider;
    public final Provider2 locationSignalProvider;
    public final Provider2 configurationBridgeProvider;
    public final Provider2 eventLoggerWrapperProvider;
    public final Provider2 adConfigEventProvider;
    public final Provider2 adConfigEventSignalProvider;
    public final Provider2 contextHandlerProvider;
    public final Provider2 configurationWrapperBridgeProvider;
    public final Provider2 requestConfigurationListProvider;
    public final Provider2 versionSignalProvider;
    public final Provider2 contextSizeProvider;
    public final Provider2 memoryProvider;
    public final Provider2 memoryTaskProvider;
    public final Provider2 contextSessionProvider;
    public final Provider2 contextStateProvider;
    public final Provider2 executorSignalProvider;
    public final Provider2 gestureGroupProvider;
    public final Provider2 executorListProvider;
    public final Provider2 consentThreadProvider;
    public final Provider2 deviceViewProvider;
    public final Provider2 screenProvider;
    public final Provider2 deviceSignalProvider;
    public final Provider2 contextEventProvider;
    public final Provider2 adOptionsProvider;
    public final Provider2 optionsSignalProvider;
    public final Provider2 schedulerHandlerProvider;
    public final Provider2 mediaSignalProvider;
    public final Provider2 preferenceStateProvider;
    public final Provider2 backgroundSignalProvider;
    public final Provider2 adConfigEventSourceProvider;
    public final Provider2 deviceSignalGroupProvider;
    public final Provider2 identifierProvider;
    public final Provider2 contextSignalProvider;
    public final Provider2 contextPreferenceProvider;
    /**
     * Set of the 37 device and environment signal providers. Its only consumer is
     * signalCollectorTaskProvider.
     */
    public final Provider2 deviceSignalSetProvider;
    /**
     * Consumed by signalCollectorTaskProvider, impressionProvider, queueProvider,
     * bannerLoaderProvider and impressionSetProvider, which all receive the same wrapped object.
     */
    public final Provider2 storageProvider;
    public final Provider2 signalCollectorTaskProvider;
    public final Provider2 rendererSetupProvider;
    public final Provider2 webRendererProvider;
    public final Provider2 webRendererBridgeProvider;
    public final Provider2 webRendererUiProvider;
    public final Provider2 measurementSetProvider;
    public final Provider2 measurementProvider;
    public final Provider2 impressionProvider;
    public final Provider2 npaSettingProvider;
    public final Provider2 npaHandlerMapProvider;
    public final Provider2 cookieHandlerProvider;
    public final Provider2 renderInBrowserHandlerProvider;
    public final Provider2 contentUrlOptOutHandlerProvider;
    public final Provider2 contentVerticalOptOutHandlerProvider;
    public final Provider2 consentConfigHandlerProvider;
    public final Provider2 inspectorGestureHandlerProvider;
    public final Provider2 testModeHandlerProvider;
    public final Provider2 policyViolationsHandlerProvider;
    /**
     * Eight string-keyed handlers. eventHandlerMapProvider takes this map together with the
     * one-entry NPA map.
     */
    public final Provider2 settingHandlerMapProvider;
    public final Provider2 eventHandlerMapProvider;
    public final Provider2 loggingProvider;
    public final Provider2 schedulerListProvider;
    public final Provider2 bannerCacheProvider;
    public final Provider2 adConfigStateProvider;
    public final Provider2 adListenerSingletonProvider;
    public final Provider2 rendererPipelineProvider;
    /**
     * Instance provider over self. It goes into componentProvider, viewBuilderProvider and
     * firstPartyDelayRendererProvider through the selfRef local, and into
     * rendererConfigurationProvider and customBannerRendererProvider.
     */
    public final Provider2 selfProvider;
    public final Provider2 componentProvider;
    public final Provider2 screenSignalProvider;
    public final Provider2 rtbRendererProvider;
    public final Provider2 queueProvider;
    public final Provider2 mediationProvider;
    public final Provider2 timeoutProvider;
    public final Provider2 configurationListenerProvider;
    public final Provider2 viewBuilderProvider;
    public final Provider2 firstPartyDelayRendererProvider;
    public final Provider2 firstPartyRendererProvider;
    public final Provider2 rendererSwitchProvider;
    public final Provider2 adConfigRendererProvider;
    public final Provider2 customRendererProvider;
    public final Provider2 bannerAdapterProvider;
    public final Provider2 requestAdapterProvider;
    public final Provider2 mediationHolderProvider;
    public final Provider2 recursiveRendererProvider;
    public final Provider2 rendererConfigurationProvider;
    public final Provider2 thirdPartyRendererProvider;
    public final Provider2 recursiveRendererSwitcherProvider;
    public final Provider2 customRendererEventProvider;
    public final Provider2 customBannerRendererProvider;
    /**
     * Seven renderer providers keyed by the names given in the constructor. It is read only
     * through rendererListProvider.
     */
    public final Provider2 rendererMapProvider;
    public final Provider2 rendererListProvider;
    public final Provider2 bannerLoaderProvider;
    public final Provider2 eventListenerProvider;
    public final Provider2 sizeUiProvider;
    public final Provider2 eventListenerSetProvider;
    public final Provider2 eventListenerWrapperProvider;
    /**
     * Built from a literal null. Its one consumer is rendererHolderProvider, reached through the
     * emptyInstanceRef local.
     */
    public final Provider2 emptyInstanceProvider;
    public final Provider2 flagProvider;
    public final Provider2 prefsProvider;
    public final Provider2 impressionTrackerProvider;
    public final Provider2 impressionReporterProvider;
    public final Provider2 configurationReaderProvider;
    public final Provider2 clockedImpressionProvider;
    public final Provider2 impressionSetProvider;
    public final Provider2 impressionCollectionProvider;
    public final Provider2 clickListenerProvider;
    public final Provider2 sizeViewProvider;
    public final Provider2 layoutProvider;
    public final Provider2 webViewLayoutProvider;
    public final Provider2 listenerCacheProvider;
    public final Provider2 adEventProvider;
    public final Provider2 bannerEventProvider;
    public final Provider2 preferenceThreadProvider;
    public final Provider2 trackerSessionProvider;
    public final Provider2 trackerSessionViewProvider;
    public final Provider2 mediationListenerProvider;
    public final Provider2 listenerSetProvider;
    public final Provider2 listenerSetWrapperProvider;
    public final Provider2 listenerGroupProvider;
    /**
     * Wrapped provider with twelve inputs, where the impression, configuration, handler-map,
     * loader, listener and renderer-setup branches meet. getRendererHolder casts its result.
     */
    public final Provider2 rendererHolderProvider;
    /**
     * Not an input of rendererHolderProvider. It is a RendererFactory built from adListenerModule,
     * threadProvider and the shared executor, the third argument shape this graph uses for
     * RendererFactory.
     */
    public final Provider2 rendererProvider;
    public final Provider2 bannerActionProvider;
    public final Provider2 impressionListenerProvider;
    public final Provider2 clickEventProvider;
    public final Provider2 bannerClickProvider;
    public final Provider2 appEventListenerProvider;
    public final Provider2 sizeEventProvider;
    public final Provider2 adListenerSessionProvider;
    public final Provider2 bannerImpressionProvider;
    public final Provider2 adOpenListenerProvider;
    public final Provider2 sizeTaskProvider;
    public final Provider2 adListenerTrackerProvider;
    public final Provider2 bannerOpenProvider;
    public final Provider2 bannerCloseProvider;
    public final Provider2 bannerLeaveProvider;
    public final Provider2 bannerImpressionRecordedProvider;
    public final Provider2 adCloseListenerProvider;
    public final Provider2 sizeHandlerProvider;
    public final Provider2 listenerIdentifierProvider;
    public final Provider2 webRendererHandlerProvider;
    public final Provider2 bannerSecondaryActionProvider;
    public final Provider2 adListenerScheduleProvider;
    public final Provider2 bannerPauseProvider;
    public final Provider2 pauseListenerSetProvider;
    public final Provider2 pauseSettingProvider;
    public final Provider2 bannerEventSourceProvider;
    public final Provider2 bannerResumeProvider;
    public final Provider2 bannerLeaveApplicationProvider;
    public final Provider2 requestStateProvider;
    public final Provider2 adListenerGroupProvider;
    public final Provider2 bannerLoadProvider;
    public final Provider2 bannerCloseEventProvider;
    public final Provider2 bannerStopProvider;
    public final Provider2 bannerStartProvider;
    public final Provider2 preferenceConfigProvider;
    public final Provider2 requestResultProvider;
    public final Provider2 bannerVideoProvider;
    public final Provider2 videoListenerSetProvider;
    public final Provider2 videoTimerProvider;
    public final Provider2 bannerViewProvider;
    public final Provider2 bannerPauseEventProvider;

    /**
     * Only appComponent, bannerModule, adConfigModule and requestModule are stored. Apart from
     * those four, a module is held afterward only by the factories it is passed to.
     * requestConfiguration and adOptions are wrapped with InstanceProvider.ofNullable, the same
     * call the graph later applies to a literal null, so a null argument does not stop
     * construction there.
     */
    public BannerComponentGraph(AppComponent appComponent, SettingsModule settingsModule, RequestModule requestModule, EventListenerModule eventListenerModule, AdLoaderModule adLoaderModule, WebViewModule webViewModule, AdListenerModule adListenerModule, BannerModule bannerModule, AdConfigModule adConfigModule, CustomRendererModule customRendererModule, MediationModule mediationModule, ExtrasModule extrasModule, RequestConfiguration requestConfiguration, AdOptions adOptions) {
        this.appComponent = appComponent;
        this.bannerModule = bannerModule;
        this.adConfigModule = adConfigModule;
        this.requestModule = requestModule;
        // Every factory below takes provider objects created above it. Moving an assignment ahead
        // of the providers it reads would break this wiring, so new fields belong after all of
        // their inputs.
        Provider2 contextForConfig = appComponent.context;
        Provider2 clockForConfig = appComponent.clock;
        Provider2 rawConfig = new LinkFactory(contextForConfig, clockForConfig, 4);
        Object unset = DoubleCheckProvider.UNSET;
        // Wrapping idiom used throughout: the provider is wrapped in DoubleCheckProvider only if
        // it is not already one, so a provider is never wrapped twice. For a freshly constructed
        // factory such as this LinkFactory, the wrapping branch is taken unless the factory class
        // itself extends DoubleCheckProvider.
        configProvider = !(rawConfig instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawConfig) : rawConfig;
        loaderProvider = new LoaderFactory(adLoaderModule, configProvider, 3);
        Provider2 contextForWrapper = appComponent.context;
        contextWrapperProvider = new ContextWrapperFactory(contextForWrapper);
        // For a static provider the check matters more. If SharedProviders.TIME_SOURCE is already
        // a DoubleCheckProvider, every graph uses that same object. Otherwise each graph gets its
        // own wrapper around it.
        Provider2 rawTimeSource = SharedProviders.TIME_SOURCE;
        this.timeSourceProvider = !(rawTimeSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawTimeSource) : rawTimeSource;
        Provider2 contextForRequest = appComponent.context;
        Provider2 versionInfoForRequest = appComponent.versionInfo;
        SystemProvider systemContext = EventListenerModule.CONTEXT;
        // Needs contextWrapperProvider and timeSourceProvider from the lines above.
        // EventListenerModule.CONTEXT is a static value, so every graph passes the same object
        // here.
        Provider2 rawRequest = new RequestFactory(contextForRequest, contextWrapperProvider, versionInfoForRequest, systemContext, this.timeSourceProvider, 1);
        this.requestProvider = !(rawRequest instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawRequest) : rawRequest;
        requestConfigurationProvider = InstanceProvider.ofNullable(requestConfiguration);
        // Depends on the wrapped request provider and the request-configuration instance, so both
        // must be assigned first.
        Provider2 rawSize = new SizeFactory(this.requestProvider, requestConfigurationProvider, 4);
        sizeProvider = !(rawSize instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSize) : rawSize;
        // Read once and reused by every factory below that takes an executor. Later it is aliased
        // as sharedExecutor, which refers to this same object.
        ExecutorProvider executor = SharedProviders.EXECUTOR;
        Provider2 rawSizeExecutor = new SizeFactory(sizeProvider, executor, 3);
        sizeExecutorProvider = !(rawSizeExecutor instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSizeExecutor) : rawSizeExecutor;
        this.adConfigProvider = new AdConfigFactory(adConfigModule);
        Provider2 rawScheduler = DefaultProviders.SCHEDULER;
        this.schedulerProvider = !(rawScheduler instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawScheduler) : rawScheduler;
        Provider2 adapterRegistryForAdapter = appComponent.adapterRegistry;
        Provider2 clockForAdapter = appComponent.clock;
        LoggerProvider eventLogger = EventProviders.EVENT_LOGGER;
        // eventLogger is the static EventProviders.EVENT_LOGGER. The same object goes directly
        // into the adapter, device, media, background and impression factories, and into
        // eventLoggerSetProvider as its only element.
        Provider2 rawAdapter = new AdapterFactory(adapterRegistryForAdapter, clockForAdapter, this.adConfigProvider, this.schedulerProvider, eventLogger, 0);
        this.adapterProvider = !(rawAdapter instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawAdapter) : rawAdapter;
        Provider2 adapterRegistryForListener = appComponent.adapterRegistry;
        Provider2 rawListener = new ListenerFactory(this.adapterProvider, adapterRegistryForListener, 1);
        listenerProvider = !(rawListener instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawListener) : rawListener;
        Provider2 rawTimer = new TimerFactory(this.timeSourceProvider, 8);
        this.timerProvider = !(rawTimer instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawTimer) : rawTimer;
        Provider2 cacheStoreForCache = appComponent.cacheStore;
        Provider2 clockForCache = appComponent.clock;
        Provider2 rawCache = new CacheFactory(this.timerProvider, cacheStoreForCache, clockForCache, 1);
        this.cacheProvider = !(rawCache instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawCache) : rawCache;
        // One factory class appears with different argument lists and trailing integers.
        // CacheFactory takes timer, cache store and clock for cacheProvider, but listener,
        // executor and cache here, so the class name alone does not identify what a field
        // provides.
        Provider2 rawCacheListener = new CacheFactory(listenerProvider, executor, this.cacheProvider, 0);
        this.cacheListenerProvider = !(rawCacheListener instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawCacheListener) : rawCacheListener;
        Provider2 threadPoolForThread = appComponent.threadPool;
        Provider2 backgroundExecutorForThread = appComponent.backgroundExecutor;
        Provider2 rawThread = new ThreadFactory(threadPoolForThread, backgroundExecutorForThread, 5);
        this.threadProvider = !(rawThread instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawThread) : rawThread;
        // Unwrapped. It reaches the measurement set as a collection contribution, next to
        // bannerProvider, rather than as an individual provider.
        this.adListenerProvider = new AdListenerFactory(adListenerModule, this.threadProvider, executor);
        this.bannerProvider = new BannerFactory(bannerModule, 0);
        Provider2 preferencesForPreference = appComponent.sharedPreferences;
        Provider2 rawPreference = new PreferenceFactory(preferencesForPreference, this.adConfigProvider, this.schedulerProvider, 3);
        this.preferenceProvider = !(rawPreference instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawPreference) : rawPreference;
        preferenceEventProvider = new EventFactory(this.preferenceProvider, executor, 7);
        Provider2 rawSignalCollector = EventListenerModule.SIGNAL_COLLECTOR;
        this.signalCollectorProvider = !(rawSignalCollector instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSignalCollector) : rawSignalCollector;
        Provider2 rawRendererSource = EventProviders.RENDERER_SOURCE;
        rendererSourceProvider = !(rawRendererSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawRendererSource) : rawRendererSource;
        int mapCapacityHint = MapProvider.CAPACITY_HINT;
        // LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER.
        // Utils.mapCapacity(2) sizes the table for exactly these two entries.
        LinkedHashMap stageMap = new LinkedHashMap<>(Utils.mapCapacity(2));
        stageMap.put(RequestStage.SIGNALS, this.signalCollectorProvider);
        stageMap.put(RequestStage.RENDERER, rendererSourceProvider);
        stageMapProvider = new MapProvider(stageMap);
        // The stage provider reads the request and the stage map. Its callback wrapper then also
        // needs the shared executor.
        stageProvider = new StageFactory(this.requestProvider, stageMapProvider);
        Provider2 rawStageCallback = new CallbackFactory(executor, stageProvider, 2);
        stageCallbackProvider = !(rawStageCallback instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawStageCallback) : rawStageCallback;
        int setCapacityHint = SetProvider.CAPACITY_HINT;
        // Two individual load-listener providers, both static module values, with an empty
        // immutable list meaning no collection contributions. sessionProvider is the only consumer
        // of the resulting set.
        List loadListeners = new ArrayList<>(2);
        List loadListenerCollections = Collections.emptyList();
        loadListeners.add(AdListenerModule.LOAD_LISTENER);
        loadListeners.add(AdLoaderModule.LOADER_LISTENER);
        loadListenerSetProvider = new SetProvider(loadListeners, loadListenerCollections);
        Provider2 sessionTrackerForSession = appComponent.sessionTracker;
        Provider2 rawSession = new SessionFactory(this.adapterProvider, loadListenerSetProvider, sessionTrackerForSession, 4);
        sessionProvider = !(rawSession instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSession) : rawSession;
        List signalSources = new ArrayList<>(1);
        List signalSourceCollections = Collections.emptyList();
        signalSources.add(SharedProviders.SIGNAL_SOURCE);
        // A set with a single source, SharedProviders.SIGNAL_SOURCE. signalTaskProvider combines
        // it with the wrapped timer.
        signalSourceSetProvider = new SetProvider(signalSources, signalSourceCollections);
        Provider2 rawSignalTask = new TaskFactory(signalSourceSetProvider, this.timerProvider, 5);
        signalTaskProvider = !(rawSignalTask instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSignalTask) : rawSignalTask;
        // PreferenceFactory is used three times with different inputs: preferenceProvider from
        // shared preferences, this one from session, executor and signal task, and
        // contextPreferenceProvider from context, executor and ad config.
        Provider2 rawSessionPreference = new PreferenceFactory(sessionProvider, executor, signalTaskProvider, 2);
        sessionPreferenceProvider = !(rawSessionPreference instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawSessionPreference) : rawSessionPreference;
        loadListenerProvider = new LoadListenerFactory(adListenerModule, this.threadProvider, executor);
        // Wrapped once and shared by webViewProvider, webRendererProvider and
        // impressionSetProvider.
        Provider2 rawWebViewFactory = AdLoaderModule.WEB_VIEW_FACTORY;
        webViewFactoryProvider = !(rawWebViewFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawWebViewFactory) : rawWebViewFactory;
        // Chain built in order: context, then web context, then build info, then UI executor, then
        // web view, then a wrapped web-view task. Each step takes the one before it.
        AppComponent webComponent = this.appComponent;
        Provider2 contextForWeb = webComponent.context;
        webContextProvider = new WebContextFactory(contextForWeb);
        Provider2 buildInfoForWeb = webComponent.buildInfo;
        webBuildProvider = new WebBuildFactory(webContextProvider, buildInfoForWeb);
        Provider2 uiExecutorForWeb = webComponent.uiExecutor;
        webExecutorProvider = new WebExecutorFactory(webBuildProvider, uiExecutorForWeb);
        webViewProvider = new WebViewFactory(webViewFactoryProvider, webExecutorProvider);
        Provider2 rawWebViewTask = new ViewFactory(webViewProvider, executor, 5);
        webViewTaskProvider = !(rawWebViewTask instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawWebViewTask) : rawWebViewTask;
        // The adds are interleaved, but each list keeps its own order. The individual list ends as
        // sessionPreference then webViewTask, and the collection list as stageCallback then
        // loadListener.
        List signals = new ArrayList<>(2);
        List signalCollections = new ArrayList<>(2);
        signalCollections.add(stageCallbackProvider);
        signals.add(sessionPreferenceProvider);
        signalCollections.add(loadListenerProvider);
        signals.add(webViewTaskProvider);
        signalSetProvider = new SetProvider(signals, signalCollections);
        signalListProvider = new SignalListFactory(signalSetProvider);
        Provider2 scheduledExecutorForSignals = this.appComponent.scheduledExecutor;
        // scheduledSignalProvider reaches the configuration handler, renderer setup, RTB,
        // third-party and custom banner renderers, banner loader and renderer holder, all as one
        // wrapped object.
        Provider2 rawScheduledSignal = new ScheduleFactory(executor, scheduledExecutorForSignals, signalListProvider, 3);
        scheduledSignalProvider = !(rawScheduledSignal instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawScheduledSignal) : rawScheduledSignal;
        Provider2 contextForConfiguration = this.appComponent.context;
        // The configuration comes from adConfigModule and the app context. The wrapper, callback
        // and handler built next all depend on this wrapped object.
        Provider2 rawConfiguration = new ConfigurationFactory(adConfigModule, contextForConfiguration, 2);
        configurationProvider = !(rawConfiguration instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawConfiguration) : rawConfiguration;
        configurationWrapperProvider = new ConfigurationWrapperFactory(configurationProvider);
        Provider2 rawConfigurationCallback = new CallbackFactory(configurationProvider, configurationWrapperProvider, 3);
        configurationCallbackProvider = !(rawConfigurationCallback instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawConfigurationCallback) : rawConfigurationCallback;
        Provider2 rawConfigurationHandler = new HandlerFactory(scheduledSignalProvider, configurationProvider, 5);
        configurationHandlerProvider = !(rawConfigurationHandler instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawConfigurationHandler) : rawConfigurationHandler;
        settingsProvider = new SettingsFactory(settingsModule);
        AppComponent packageComponent = this.appComponent;
        Provider2 packageInfoForSignal = packageComponent.packageInfo;
        Provider2 contextForPackage = packageComponent.context;
        packageSignalProvider = new PackageFactory(packageInfoForSignal, executor, contextForPackage, this.adConfigProvider, settingsProvider, 1);
        // Single-element set holding eventLogger, with no collection contributions.
        // settingsSignalProvider, contextGroupProvider and eventLoggerWrapperProvider read it.
        List eventLoggers = new ArrayList<>(1);
        List eventLoggerCollections = Collections.emptyList();
        eventLoggers.add(eventLogger);
        eventLoggerSetProvider = new SetProvider(eventLoggers, eventLoggerCollections);
        settingsSignalProvider = new SignalFactory(executor, settingsProvider, configurationProvider, eventLoggerSetProvider, 1);
        AppComponent trackerComponent = this.appComponent;
        Provider2 sessionTrackerForTracker = trackerComponent.sessionTracker;
        Provider2 clockForTracker = trackerComponent.clock;
        Provider2 rawTracker = new TrackerFactory(sessionTrackerForTracker, clockForTracker, this.adConfigProvider, 1);
        trackerProvider = !(rawTracker instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawTracker) : rawTracker;
        Provider2 sessionTrackerForSessionConfig = this.appComponent.sessionTracker;
        LinkFactory rawSessionConfig = new LinkFactory(sessionTrackerForSessionConfig, trackerProvider, 0);
        // Same wrapping check with its branches swapped. rawSessionConfig has the concrete type
        // LinkFactory, and casting it to Object lets the instanceof compile even where that class
        // could never be a DoubleCheckProvider, a case javac rejects as inconvertible types.
        this.sessionConfigProvider = (Object) rawSessionConfig instanceof DoubleCheckProvider ? rawSessionConfig : new DoubleCheckProvider(rawSessionConfig);
        adConfigSessionProvider = new AdConfigSessionFactory(adConfigModule, this.sessionConfigProvider);
        // Providers built from here on are device and environment signals. Each one ends up as an
        // entry in the deviceSignals list.
        AppComponent signalComponent = this.appComponent;
        Provider2 visibilityTrackerForSignal = signalComponent.visibilityTracker;
        Provider2 adConfig = this.adConfigProvider;
        // Receives both the wrapped configProvider and the unwrapped adConfigProvider, plus the
        // shared session config and adapter.
        compositeSignalProvider = new CompositeSignalFactory(adConfigSessionProvider, visibilityTrackerForSignal, this.sessionConfigProvider, configProvider, adConfig, this.adapterProvider);
        Provider2 connectivityMonitorForSignal = signalComponent.connectivityMonitor;
        Provider2 contextForConnectivity = signalComponent.context;
        Provider2 deviceInfoForConnectivity = signalComponent.deviceInfo;
        this.connectivitySignalProvider = new ConnectivityFactory(connectivityMonitorForSignal, adConfig, contextForConnectivity, deviceInfoForConnectivity, 2);
        Provider2 sessionTrackerForListener = signalComponent.sessionTracker;
        this.sessionListenerProvider = new ListenerFactory(sessionTrackerForListener, adConfig, 3);
        Provider2 contextForGroup = signalComponent.context;
        this.contextGroupProvider = new GroupFactory(executor, contextForGroup, eventLoggerSetProvider, 2);
        Provider2 screenInfoForLocation = signalComponent.screenInfo;
        Provider2 locationSourceForLocation = signalComponent.locationSource;
        Provider2 permissionCheckerForLocation = signalComponent.permissionChecker;
        this.locationSignalProvider = new LocationFactory(executor, screenInfoForLocation, locationSourceForLocation, permissionCheckerForLocation, 3);
        this.configurationBridgeProvider = new BridgeFactory(configurationProvider, executor, 5);
        this.eventLoggerWrapperProvider = new WrapperFactory(eventLoggerSetProvider, 6);
        adConfigEventProvider = new AdConfigEventFactory(adConfigModule);
        this.adConfigEventSignalProvider = new LinkFactory(executor, adConfigEventProvider, 3);
        Provider2 contextForHandler = signalComponent.context;
        this.contextHandlerProvider = new HandlerFactory(contextForHandler, executor, 7);
        configurationWrapperBridgeProvider = new BridgeFactory(configurationWrapperProvider, configurationCallbackProvider, 6);
        requestConfigurationListProvider = new ListFactory(requestConfigurationProvider, 7);
        Provider2 versionInfoForSignal = signalComponent.versionInfo;
        Provider2 clockForVersion = signalComponent.clock;
        this.versionSignalProvider = new SignalFactory(executor, adConfig, versionInfoForSignal, clockForVersion, 0);
        Provider2 contextForSize = signalComponent.context;
        this.contextSizeProvider = new SizeFactory(executor, contextForSize, 5);
        Provider2 memoryMonitorForMemory = signalComponent.memoryMonitor;
        Provider2 contextForMemory = signalComponent.context;
        Provider2 rawMemory = new AdListenerFactory(memoryMonitorForMemory, contextForMemory, executor, 3);
        memoryProvider = !(rawMemory instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawMemory) : rawMemory;
        this.memoryTaskProvider = new TaskFactory(memoryProvider, executor, 6);
        AppComponent contextComponent = this.appComponent;
        Provider2 contextForSession = contextComponent.context;
        Provider2 versionInfoForSession = contextComponent.versionInfo;
        this.contextSessionProvider = new SessionFactory(executor, contextForSession, versionInfoForSession, 6);
        Provider2 contextForState = contextComponent.context;
        this.contextStateProvider = new StateFactory(executor, contextForState, 5);
        // The locals named with Ref copy field values so the deviceSignals list adds exactly the
        // objects built here. Most of these locals feed that list rather than the factories next
        // to them.
        this.executorSignalProvider = new ExecutorFactory(executor, 4);
        Provider2 gestureDetectorForGroup = contextComponent.gestureDetector;
        Provider2 contextForGesture = contextComponent.context;
        Provider2 executorSignalRef = this.executorSignalProvider;
        this.gestureGroupProvider = new GroupFactory(gestureDetectorForGroup, executor, contextForGesture, 3);
        this.executorListProvider = new ListFactory(executor, 6);
        Provider2 consentStateForThread = contextComponent.consentState;
        Provider2 executorListRef = this.executorListProvider;
        this.consentThreadProvider = new ThreadFactory(executor, consentStateForThread, 8);
        Provider2 deviceInfoForView = contextComponent.deviceInfo;
        Provider2 consentThreadRef = this.consentThreadProvider;
        deviceViewProvider = new ViewFactory(executor, deviceInfoForView, 6);
        Provider2 screenInfoForScreen = contextComponent.screenInfo;
        ScreenFactory rawScreen = new ScreenFactory(screenInfoForScreen, 2);
        // Cast-to-Object wrapping again. The wrapped screen provider is shared by
        // deviceSignalProvider and screenSignalProvider.
        screenProvider = (Object) rawScreen instanceof DoubleCheckProvider ? rawScreen : new DoubleCheckProvider(rawScreen);
        AppComponent deviceComponent = this.appComponent;
        Provider2 scheduledExecutorForDevice = deviceComponent.scheduledExecutor;
        Provider2 deviceViewRef = deviceViewProvider;
        Provider2 displayMetricsForDevice = deviceComponent.displayMetrics;
        Provider2 gestureGroupRef = this.gestureGroupProvider;
        Provider2 configurationRef = configurationProvider;
        Provider2 contextStateRef = this.contextStateProvider;
        Provider2 adConfigRef = this.adConfigProvider;
        Provider2 contextSessionRef = this.contextSessionProvider;
        Provider2 screenInfoForDevice = deviceComponent.screenInfo;
        Provider2 memoryTaskRef = this.memoryTaskProvider;
        Provider2 inspectorStateForDevice = deviceComponent.inspectorState;
        Provider2 contextSizeRef = this.contextSizeProvider;
        // Nine inputs, including the static eventLogger and the shared screen provider. Ref locals
        // such as contextSizeRef and memoryTaskRef, declared just above, go into the deviceSignals
        // list instead.
        deviceSignalProvider = new DeviceSignalFactory(executor, scheduledExecutorForDevice, eventLogger, displayMetricsForDevice, configurationRef, adConfigRef, screenProvider, screenInfoForDevice, inspectorStateForDevice);
        Provider2 contextForEvent = deviceComponent.context;
        contextEventProvider = new EventFactory(executor, contextForEvent, 11);
        // Wraps the adOptions argument as is. optionsSignalProvider, built next, is its only
        // consumer.
        adOptionsProvider = InstanceProvider.ofNullable(adOptions);
        optionsSignalProvider = new OptionsFactory(adOptionsProvider, 2);
        Provider2 optionsSignalRef = optionsSignalProvider;
        schedulerHandlerProvider = new HandlerFactory(this.timeSourceProvider, this.schedulerProvider, 8);
        Provider2 mediaSettingsForSignal = deviceComponent.mediaSettings;
        mediaSignalProvider = new MediaSignalFactory(executor, mediaSettingsForSignal, adConfigRef, eventLogger);
        Provider2 preferencesForState = deviceComponent.sharedPreferences;
        Provider2 mediaSignalRef = mediaSignalProvider;
        preferenceStateProvider = new StateFactory(executor, preferencesForState, 4);
        Provider2 scheduledExecutorForBackground = deviceComponent.scheduledExecutor;
        Provider2 backgroundExecutorForSignal = deviceComponent.backgroundExecutor;
        Provider2 preferenceStateRef = preferenceStateProvider;
        backgroundSignalProvider = new BackgroundSignalFactory(executor, scheduledExecutorForBackground, eventLogger, configurationRef, adConfigRef, backgroundExecutorForSignal, 0);
        adConfigEventSourceProvider = new EventFactory(executor, adConfigRef, 10);
        Provider2 contextForDeviceGroup = deviceComponent.context;
        Provider2 deviceInfoForGroup = deviceComponent.deviceInfo;
        Provider2 scheduledExecutorForGroup = deviceComponent.scheduledExecutor;
        Provider2 adConfigEventSourceRef = adConfigEventSourceProvider;
        deviceSignalGroupProvider = new DeviceFactory(contextForDeviceGroup, deviceInfoForGroup, scheduledExecutorForGroup, executor, 4);
        Provider2 adIdentifierForSignal = deviceComponent.adIdentifier;
        identifierProvider = new IdentifierFactory(executor, adConfigRef, adIdentifierForSignal, 2);
        Provider2 contextForContextSignal = deviceComponent.context;
        Provider2 identifierRef = identifierProvider;
        contextSignalProvider = new ContextSignalFactory(contextForContextSignal, 3);
        Provider2 contextForPreference = deviceComponent.context;
        contextPreferenceProvider = new PreferenceFactory(contextForPreference, executor, adConfigRef, 4);
        // Capacity 37 matches the 37 adds that follow, so the list does not grow. The set keeps
        // these in insertion order.
        List deviceSignals = new ArrayList<>(37);
        List deviceSignalCollections = Collections.emptyList();
        deviceSignals.add(packageSignalProvider);
        deviceSignals.add(settingsSignalProvider);
        deviceSignals.add(compositeSignalProvider);
        deviceSignals.add(this.connectivitySignalProvider);
        deviceSignals.add(this.sessionListenerProvider);
        deviceSignals.add(this.contextGroupProvider);
        deviceSignals.add(this.locationSignalProvider);
        deviceSignals.add(this.configurationBridgeProvider);
        deviceSignals.add(this.eventLoggerWrapperProvider);
        deviceSignals.add(this.adConfigEventSignalProvider);
        deviceSignals.add(this.contextHandlerProvider);
        deviceSignals.add(configurationWrapperBridgeProvider);
        deviceSignals.add(requestConfigurationListProvider);
        deviceSignals.add(this.versionSignalProvider);
        deviceSignals.add(contextSizeRef);
        deviceSignals.add(memoryTaskRef);
        deviceSignals.add(contextSessionRef);
        // connectivityMonitor and audioMonitor from the app component are added as they are, with
        // no factory or wrapper around them.
        deviceSignals.add(this.appComponent.connectivityMonitor);
        deviceSignals.add(contextStateRef);
        deviceSignals.add(this.appComponent.audioMonitor);
        deviceSignals.add(executorSignalRef);
        deviceSignals.add(gestureGroupRef);
        deviceSignals.add(executorListRef);
        deviceSignals.add(consentThreadRef);
        deviceSignals.add(deviceViewRef);
        deviceSignals.add(deviceSignalProvider);
        deviceSignals.add(contextEventProvider);
        deviceSignals.add(optionsSignalRef);
        deviceSignals.add(schedulerHandlerProvider);
        deviceSignals.add(mediaSignalRef);
        deviceSignals.add(preferenceStateRef);
        deviceSignals.add(backgroundSignalProvider);
        deviceSignals.add(adConfigEventSourceRef);
        deviceSignals.add(deviceSignalGroupProvider);
        deviceSignals.add(identifierRef);
        deviceSignals.add(contextSignalProvider);
        deviceSignals.add(contextPreferenceProvider);
        // The empty immutable list means the device signal set has no collection contributions.
        deviceSignalSetProvider = new SetProvider(deviceSignals, deviceSignalCollections);
        Provider2 storageSettingsForStorage = this.appComponent.storageSettings;
        StorageFactory rawStorage = new StorageFactory(storageSettingsForStorage, 7);
        storageProvider = (Object) rawStorage instanceof DoubleCheckProvider ? rawStorage : new DoubleCheckProvider(rawStorage);
        AppComponent collectorComponent = this.appComponent;
        Provider2 contextForCollector = collectorComponent.context;
        Provider2 debugSettingsForCollector = collectorComponent.debugSettings;
        // signalCollectorTaskProvider reads the device signal set, the wrapped storage and debug
        // settings. It becomes the last input of the renderer setup.
        signalCollectorTaskProvider = new SignalCollectorFactory(contextForCollector, executor, deviceSignalSetProvider, storageProvider, debugSettingsForCollector);
        Provider2 versionInfoForSetup = collectorComponent.versionInfo;
        SystemProvider workerPool = CommonProviders.WORKER_POOL;
        Provider2 uiExecutorForSetup = collectorComponent.uiExecutor;
        // Ten inputs, including the scheduled signals, the configuration wrapper, callback and
        // handler, the static CommonProviders.WORKER_POOL and the signal collector task.
        // rendererSetupProvider feeds webRendererProvider and rendererHolderProvider.
        rendererSetupProvider = new RendererSetupFactory(scheduledSignalProvider, versionInfoForSetup, configurationWrapperProvider, contextWrapperProvider, workerPool, configurationCallbackProvider, configurationHandlerProvider, uiExecutorForSetup, this.timeSourceProvider, signalCollectorTaskProvider);
        Provider2 contextForWebRenderer = collectorComponent.context;
        Provider2 uiExecutorForWebRenderer = collectorComponent.uiExecutor;
        webRendererProvider = new WebRendererFactory(contextForWebRenderer, rendererSetupProvider, webViewFactoryProvider, webBuildProvider, uiExecutorForWebRenderer);
        Provider2 uiExecutorForBridge = collectorComponent.uiExecutor;
        // The web renderer is wrapped in a bridge, then a UI provider. The UI provider joins the
        // measurement set, and the bridge also feeds webRendererHandlerProvider.
        Provider2 rawWebRendererBridge = new BridgeFactory(webRendererProvider, uiExecutorForBridge, 4);
        webRendererBridgeProvider = !(rawWebRendererBridge instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawWebRendererBridge) : rawWebRendererBridge;
        Provider2 rawWebRendererUi = new UiFactory(webRendererBridgeProvider, executor, 4);
        webRendererUiProvider = !(rawWebRendererUi instanceof DoubleCheckProvider) ? new DoubleCheckProvider(rawWebRendererUi) : rawWebRendererUi;
        // Five individual providers and two collection contributions, added in interleaved order.
        // Each list keeps its own order: loader, sizeExecutor, cacheListener, preferenceEvent,
        // webRendererUi.
        List measurements = new ArrayList<>(5);
        List measurementCollections = new ArrayList<>(2);
        measurements.add(loaderProvider);
        measurements.add(sizeExecutorProvider);
        measurements.add(this.cacheListenerProvider);
        measurementCollections.add(this.adListenerProvider);
        measurementCollections.add(this.bannerProvider);
        measurements.add(preferenceEventProvider);
        measurements.add(webRendererUiProvider);
        measurementSetProvider = new SetProvider(measurements, measurementCollections);
        // The measurement provider is built from bannerModule and the set above, then wrapped. It
        // reaches firstPartyDelayRendererProvider and bannerLoaderProvider, and
        // getMeasurementHolder returns its result.
        MeasurementFactory rawMeasurement = new MeasurementFactory(bannerModule, measurementSetProvider, 1);
        measurementProvider = (Object) rawMeasurement instanceof DoubleCheckProvider ? rawMeasurement : new DoubleCheckProvider(rawMeasurement);
        AppComponent impressionComponent = this.appComponent;
        Provider2 backgroundExecutorForImpression = impressionComponent.backgroundExecutor;
        Provider2 contextForImpression = impressionComponent.context;
        Provider2 versionInfoForImpression = impressionComponent.versionInfo;
        // Eight inputs and left unwrapped. rendererHolderProvider is its only consumer.
        impressionProvider = new ImpressionFactory(backgroundExecutorForImpression, contextForImpression, versionInfoForImpression, this.adConfigProvider, executor, eventLogger, storageProvider, this.adapterProvider);
        Provider2 npaStateForSetting = impressionComponent.npaState;
        npaSettingProvider = new ListFactory(npaStateForSetting, 1);
        // A one-entry map sized by Utils.mapCapacity(1), keyed by the string setAppMeasurementNPA.
        LinkedHashMap npaHandlers = new LinkedHashMap<>(Utils.mapCapacity(1));
        // Throws NullPointerException with the message provider before a null value could be
        // stored in the map.
        Objects.requireNonNull(npaSettingProvider, "provider");
        npaHandlers.put("setAppMeasurementNPA", npaSettingProvider);
        npaHandlerMapProvider = new MapProvider(npaHandlers);
        this.cookieHandlerProvider = new TimerFactory(configurationProvider, 2);
        AppComponent consentComponent = this.appComponent;
        Provider2 consentStateForBrowser = consentComponent.consentState;
        this.renderInBrowserHandlerProvider = new WrapperFactory(consentStateForBrowser, 0);
        Provider2 uiExecutorForContentUrl = consentComponent.uiExecutor;
        // DoubleCheckProvider.wrap replaces the inline instanceof check from here on. The helper
        // takes the raw factory directly.
        this.contentUrlOptOutHandlerProvider = DoubleCheckProvider.wrap(new TimerFactory(uiExecutorForContentUrl, 1));
        AppComponent handlerComponent = this.appComponent;
        Provider2 uiExecutorForContentVertical = handlerComponent.uiExecutor;
        contentVerticalOptOutHandlerProvider = new ToggleFactory(uiExecutorForContentVertical, 0);
        // App-level inputs are now read through static AppComponent accessors that take the
        // component, rather than through its fields.
        Provider2 flagsForConsent = AppComponent.flagsOf(handlerComponent);
        consentConfigHandlerProvider = new StorageFactory(flagsForConsent, 0);
        Provider2 prefsForInspector = AppComponent.prefsOf(handlerComponent);
        inspectorGestureHandlerProvider = new GestureFactory(prefsForInspector, 0);
        Provider2 prefsForTestMode = AppComponent.prefsOf(handlerComponent);
        testModeHandlerProvider = new ToggleFactory(prefsForTestMode, 1);
        Provider2 prefsForPolicy = AppComponent.prefsOf(handlerComponent);
        this.policyViolationsHandlerProvider = new ScreenFactory(prefsForPolicy, 0);
        // The builder is sized for 8, matching the eight puts. Each key is a setting name string
        // mapped to its handler provider.
        MapProviderBuilder settingHandlers = MapProvider.builder(8);
        settingHandlers.put("setCookie", this.cookieHandlerProvider);
        settingHandlers.put("setRenderInBrowser", this.renderInBrowserHandlerProvider);
        settingHandlers.put("contentUrlOptedOutSetting", this.contentUrlOptOutHandlerProvider);
        settingHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandlerProvider);
        settingHandlers.put("setAppMeasurementConsentConfig", consentConfigHandlerProvider);
        settingHandlers.put("setInspectorGesture", inspectorGestureHandlerProvider);
        settingHandlers.put("setTestMode", testModeHandlerProvider);
        settingHandlers.put("setPolicyViolations", this.policyViolationsHandlerProvider);
        this.settingHandlerMapProvider = settingHandlers.build();
        // Takes the NPA map and the settings map as separate inputs. rendererHolderProvider
        // receives the result.
        eventHandlerMapProvider = new EventMapFactory(npaHandlerMapProvider, this.settingHandlerMapProvider);
        AppComponent loggingComponent = this.appComponent;
        Provider2 loggerForLogging = AppComponent.loggerOf(loggingComponent);
        Provider2 stateForLogging = AppComponent.stateOf(loggingComponent);
        Provider2 statsForLogging = AppComponent.statsOf(loggingComponent);
        Provider2 timerForLogging = AppComponent.timerOf(loggingComponent);
        loggingProvider = new LoggingFactory(loggerForLogging, stateForLogging, statsForLogging, timerForLogging);
        // Wrapped list provider over the scheduler. It is shared by bannerCacheProvider,
        // bannerLoaderProvider and rendererHolderProvider.
        schedulerListProvider = DoubleCheckProvider.wrap(new ListFactory(this.schedulerProvider, 5));
        AppComponent cacheComponent = this.appComponent;
        Provider2 cacheForBanner = AppComponent.cacheOf(cacheComponent);
        Provider2 monitorForBanner = AppComponent.monitorOf(cacheComponent);
        // The banner cache is built from bannerModule, app cache, logging, the scheduler list and
        // the app monitor. It is wrapped, and reaches the renderer pipeline and the banner loader.
        this.bannerCacheProvider = DoubleCheckProvider.wrap(new BannerCacheFactory(bannerModule, cacheForBanner, loggingProvider, schedulerListProvider, monitorForBanner));
        this.adConfigStateProvider = new AdConfigStateFactory(adConfigModule);
        adListenerSingletonProvider = DoubleCheckProvider.wrap(AdListenerModule.AD_LISTENER);
        AppComponent pipelineComponent = this.appComponent;
        Provider2 executorForPipeline = AppComponent.executorOf(pipelineComponent);
        Provider2 settingsForPipeline = AppComponent.settingsOf(pipelineComponent);
        Provider2 cacheForPipeline = AppComponent.cacheOf(pipelineComponent);
        Provider2 backgroundForPipeline = AppComponent.backgroundOf(pipelineComponent);
        // Ten inputs, including the banner cache, ad config session, configuration, ad config
        // state and the wrapped static AD_LISTENER. It feeds bannerLoaderProvider through the
        // rendererPipeline local.
        this.rendererPipelineProvider = DoubleCheckProvider.wrap(new RendererPipelineFactory(this.bannerCacheProvider, executorForPipeline, adConfigSessionProvider, settingsForPipeline, configurationProvider, this.adConfigStateProvider, adListenerSingletonProvider, cacheForPipeline, backgroundForPipeline, 1));
        // self was set by its field initializer before this constructor body ran, so the instance
        // provider holds a non-null graph.
        this.selfProvider = InstanceProvider.of(this.self);
        this.componentProvider = new ComponentFactory(configurationProvider, this.selfProvider);
        screenSignalProvider = new ScreenSignalFactory(screenProvider);
        AppComponent rtbComponent = this.appComponent;
        Provider2 handlerForRtb = AppComponent.handlerOf(rtbComponent);
        // DeviceFactory here takes scheduled signals, the app handler, componentProvider and
        // screenSignalProvider. deviceSignalGroupProvider builds the same class from entirely
        // different inputs.
        this.rtbRendererProvider = new DeviceFactory(scheduledSignalProvider, handlerForRtb, this.componentProvider, screenSignalProvider, 0);
        Provider2 flagsForQueue = AppComponent.flagsOf(rtbComponent);
        Provider2 sessionForQueue = AppComponent.sessionOf(rtbComponent);
        Provider2 registryForQueue = AppComponent.registryOf(rtbComponent);
        Provider2 rtbRenderer = this.rtbRendererProvider;
        // Wrapped queue built from app flags, session, registry and the shared storage.
        // timeoutProvider consumes it.
        this.queueProvider = DoubleCheckProvider.wrap(new QueueFactory(flagsForQueue, sessionForQueue, registryForQueue, storageProvider, 0));
        this.mediationProvider = new MediationFactory(mediationModule);
        DeadlineProvider deadline = SharedProviders.DEADLINE;
        AppComponent timeoutComponent = this.appComponent;
        Provider2 backgroundForTimeout = AppComponent.backgroundOf(timeoutComponent);
        Provider2 executorForTimeout = AppComponent.executorOf(timeoutComponent);
        Provider2 queueForTimeout = AppComponent.queueOf(timeoutComponent);
        // Eight inputs, among them two queue inputs: the graph's own queueProvider and the app
        // component's queueOf value. It also takes the static SharedProviders.DEADLINE, the
        // request and mediation.
        timeoutProvider = DoubleCheckProvider.wrap(new TimeoutFactory(deadline, configurationProvider, backgroundForTimeout, this.queueProvider, executorForTimeout, queueForTimeout, this.requestProvider, this.mediationProvider));
        Provider2 executorForConfigurationListener = AppComponent.executorOf(this.appComponent);
        this.configurationListenerProvider = DoubleCheckProvider.wrap(new AdListenerFactory(configurationProvider, executorForConfigurationListener, this.adConfigProvider, 1));
        AppComponent viewComponent = this.appComponent;
        Provider2 clockForView = AppComponent.clockOf(viewComponent);
        Provider2 adConfigForRenderers = this.adConfigProvider;
        Provider2 selfRef;
        // The assignment inside the argument list stores selfProvider in selfRef.
        // firstPartyDelayRendererProvider then reuses it.
        this.viewBuilderProvider = new ViewBuilderFactory(selfRef = this.selfProvider, configurationProvider, clockForView, timeoutProvider, adConfigForRenderers, this.configurationListenerProvider);
        Provider2 sessionForDelay = AppComponent.sessionOf(viewComponent);
        // The delay renderer needs the view builder and measurement provider, so both must be
        // assigned before it. firstPartyRendererProvider then wraps this delay renderer together
        // with the view builder.
        firstPartyDelayRendererProvider = new DelayRendererFactory(selfRef, this.viewBuilderProvider, measurementProvider, sessionForDelay, executor);
        firstPartyRendererProvider = new RendererFactory(adConfigForRenderers, firstPartyDelayRendererProvider, this.viewBuilderProvider, 1);
        rendererSwitchProvider = new SwitchFactory(adConfigForRenderers);
        adConfigRendererProvider = new AdConfigRendererFactory(adConfigModule);
        customRendererProvider = new CustomRendererFactory(customRendererModule);
        bannerAdapterProvider = new BannerAdapterFactory(bannerModule);
        requestAdapterProvider = new RequestAdapterFactory(requestModule);
        Provider2 rendererPipeline = this.rendererPipelineProvider;
        mediationHolderProvider = DoubleCheckProvider.wrap(new MediationHolderFactory(mediationModule, 2));
        AppComponent recursiveComponent = this.appComponent;
        Provider2 scopeForRecursive = AppComponent.scopeOf(recursiveComponent);
        Provider2 bannerCache = this.bannerCacheProvider;
        // Eight inputs, most of them single-module factories for ad config, custom renderer,
        // banner, request and mediation. It also takes the settings provider and the wrapped
        // mediation holder.
        recursiveRendererProvider = new RecursiveRendererFactory(scopeForRecursive, adConfigRendererProvider, customRendererProvider, bannerAdapterProvider, requestAdapterProvider, this.mediationProvider, settingsProvider, mediationHolderProvider);
        Provider2 configurationForRenderers = configurationProvider;
        Provider2 clockForRendererConfiguration = AppComponent.clockOf(recursiveComponent);
        rendererConfigurationProvider = new RendererFactory(configurationForRenderers, this.selfProvider, clockForRendererConfiguration, 3);
        Provider2 scheduledSignalForRenderers = scheduledSignalProvider;
        Provider2 handlerForThirdParty = AppComponent.handlerOf(recursiveComponent);
        Provider2 dispatcherForThirdParty = AppComponent.dispatcherOf(recursiveComponent);
        thirdPartyRendererProvider = new ThirdPartyRendererFactory(scheduledSignalForRenderers, handlerForThirdParty, dispatcherForThirdParty, rendererConfigurationProvider);
        // Groups the renderer switch, the recursive renderer and the third-party renderer. Those
        // last two also appear as separate entries in the renderer map.
        recursiveRendererSwitcherProvider = new GroupFactory(rendererSwitchProvider, recursiveRendererProvider, thirdPartyRendererProvider, 0);
        customRendererEventProvider = new CustomRendererEventFactory(customRendererModule);
        Provider2 handlerForCustom = AppComponent.handlerOf(recursiveComponent);
        customBannerRendererProvider = new CustomBannerFactory(configurationForRenderers, this.selfProvider, scheduledSignalForRenderers, handlerForCustom, customRendererEventProvider, 0);
        // The builder is sized for 7, matching the seven puts. The map holds the RTB, first-party,
        // delay, third-party, recursive, switcher and custom renderers under the string names
        // shown.
        MapProviderBuilder renderers = MapProvider.builder(7);
        renderers.put("RtbRendererBanner", rtbRenderer);
        renderers.put("FirstPartyRendererBanner", firstPartyRendererProvider);
        renderers.put("RecursiveRendererSwitcher", recursiveRendererSwitcherProvider);
        renderers.put("ThirdPartyRendererBanner", thirdPartyRendererProvider);
        renderers.put("FirstPartyDelayBannerRenderer", firstPartyDelayRendererProvider);
        renderers.put("CustomRenderer", customBannerRendererProvider);
        renderers.put("RecursiveRendererBanner", recursiveRendererProvider);
        rendererMapProvider = renderers.build();
        // The wrapped list over the renderer map is the only way the map is consumed. It reaches
        // bannerLoaderProvider.
        rendererListProvider = DoubleCheckProvider.wrap(new ListFactory(rendererMapProvider, 2));
        AppComponent loaderComponent = this.appComponent;
        Provider2 flagsForLoader = AppComponent.flagsOf(loaderComponent);
        Provider2 monitorForLoader = AppComponent.monitorOf(loaderComponent);
        Provider2 sessionForLoader = AppComponent.sessionOf(loaderComponent);
        // Eleven inputs, combining app flags, monitor and session with the scheduled signals,
        // banner cache, measurement, renderer pipeline, renderer list, shared executor, scheduler
        // list and storage.
        bannerLoaderProvider = new BannerLoaderFactory(flagsForLoader, scheduledSignalProvider, bannerCache, measurementProvider, rendererPipeline, monitorForLoader, rendererListProvider, executor, sessionForLoader, schedulerListProvider, storageProvider);
        eventListenerProvider = new EventListenerFactory(eventListenerModule, this.sessionConfigProvider, 2);
        ExecutorProvider sharedExecutor;
        // The inline assignment makes sharedExecutor the same object as executor. Every later use
        // of sharedExecutor therefore refers to SharedProviders.EXECUTOR.
        sizeUiProvider = DoubleCheckProvider.wrap(new UiFactory(sizeProvider, sharedExecutor = executor, 3));
        // Builder arguments give the counts of individual and collection providers. Two
        // addProvider calls and no collection calls follow.
        SetProviderBuilder eventListeners = SetProvider.builder(2, 0);
        eventListeners.addProvider(eventListenerProvider);
        eventListeners.addProvider(sizeUiProvider);
        eventListenerSetProvider = eventListeners.build();
        eventListenerWrapperProvider = DoubleCheckProvider.wrap(new WrapperFactory(eventListenerSetProvider, 3));
        // A provider over a literal null. It works only because ofNullable accepts null, as
        // construction would otherwise stop here.
        emptyInstanceProvider = InstanceProvider.ofNullable(null);
        AppComponent reporterComponent = this.appComponent;
        Provider2 flagsForFlag = AppComponent.flagsOf(reporterComponent);
        flagProvider = new FlagFactory(flagsForFlag);
        Provider2 tasksForPrefs = AppComponent.tasksOf(reporterComponent);
        prefsProvider = new PrefsFactory(tasksForPrefs);
        Provider2 flagsForTracker = AppComponent.flagsOf(reporterComponent);
        Provider2 clockForImpressionTracker = AppComponent.clockOf(reporterComponent);
        ParserProvider jsonParser = UtilityProviders.JSON_PARSER;
        Provider2 resolverForTracker = AppComponent.resolverOf(reporterComponent);
        Provider2 storeForTracker = AppComponent.storeOf(reporterComponent);
        ClockProvider systemClock = Utils.systemClock();
        Provider2 contextForTracker = AppComponent.contextOf(reporterComponent);
        // Two separate clock inputs: the app component's clockOf value and Utils.systemClock(). It
        // also takes the static JSON parser and prefsProvider built just above.
        impressionTrackerProvider = new ImpressionTrackerFactory(flagsForTracker, clockForImpressionTracker, sharedExecutor, jsonParser, resolverForTracker, prefsProvider, storeForTracker, systemClock, contextForTracker);
        impressionReporterProvider = new ImpressionReporterFactory(sharedExecutor, flagProvider, impressionTrackerProvider);
        configurationReaderProvider = new ConfigurationReaderFactory(configurationProvider);
        ClockProvider loaderClock = AdLoaderModule.CLOCK_SOURCE;
        // Uses the static AdLoaderModule.CLOCK_SOURCE together with the configuration reader and
        // impression tracker. impressionSetProvider consumes the result.
        clockedImpressionProvider = new ClockedFactory(loaderClock, sharedExecutor, configurationReaderProvider, impressionTrackerProvider);
        Provider2 flagsForImpressionSet = AppComponent.flagsOf(reporterComponent);
        Provider2 sessionForImpressionSet = AppComponent.sessionOf(reporterComponent);
        this.impressionSetProvider = new ImpressionSetFactory(flagsForImpressionSet, this.adConfigProvider, clockedImpressionProvider, sharedExecutor, sessionForImpressionSet, webViewFactoryProvider, storageProvider, 0);
        // A one-element collection holding impressionSetProvider. listenerGroupProvider consumes
        // it.
        ProviderCollectionBuilder impressionSets = ProviderCollection.builder(1);
        impressionSets.add(this.impressionSetProvider);
        this.impressionCollectionProvider = impressionSets.build();
        clickListenerProvider = new ClickListenerFactory(eventListenerModule, this.sessionConfigProvider, 0);
        sizeViewProvider = DoubleCheckProvider.wrap(new ViewFactory(sizeProvider, sharedExecutor, 3));
        AppComponent layoutComponent = this.appComponent;
        Provider2 flagsForLayout = AppComponent.flagsOf(layoutComponent);
        Provider2 executorForLayout = AppComponent.executorOf(layoutComponent);
        Provider2 inflaterForLayout = AppComponent.inflaterOf(layoutComponent);
        Provider2 layoutSourceForLayout = AppComponent.layoutOf(layoutComponent);
        Provider2 contextForLayout = AppComponent.contextOf(layoutComponent);
        layoutProvider = DoubleCheckProvider.wrap(new LayoutFactory(flagsForLayout, this.adConfigProvider, executorForLayout, inflaterForLayout, layoutSourceForLayout, contextForLayout));
        // ConfigurationFactory again, here over webViewModule and the wrapped layout. The layout
        // must therefore be assigned first.
        webViewLayoutProvider = DoubleCheckProvider.wrap(new ConfigurationFactory(webViewModule, layoutProvider, 1));
        this.listenerCacheProvider = DoubleCheckProvider.wrap(new LoadListenerFactory(listenerProvider, sharedExecutor, this.cacheProvider, 1));
        this.adEventProvider = new AdEventFactory(adListenerModule, this.threadProvider, sharedExecutor, 1);
        bannerEventProvider = new BannerEventFactory(bannerModule, 1);
        preferenceThreadProvider = new ThreadFactory(this.preferenceProvider, sharedExecutor, 6);
        AppComponent trackerSessionComponent = this.appComponent;
        Provider2 flagsForTrackerSession = AppComponent.flagsOf(trackerSessionComponent);
        Provider2 trackerForTrackerSession = AppComponent.trackerOf(trackerSessionComponent);
        Provider2 impressionReporterRef = impressionReporterProvider;
        trackerSessionProvider = new TrackerSessionFactory(flagsForTrackerSession, trackerForTrackerSession);
        this.trackerSessionViewProvider = DoubleCheckProvider.wrap(new ViewFactory(trackerSessionProvider, sharedExecutor, 4));
        Provider2 emptyInstanceRef = emptyInstanceProvider;
        this.mediationListenerProvider = DoubleCheckProvider.wrap(new MediationListenerFactory(mediationModule, 1));
        // Builder sized for 7 individual and 2 collection providers, matching the seven
        // addProvider and two addCollectionProvider calls below.
        SetProviderBuilder listeners = SetProvider.builder(7, 2);
        listeners.addProvider(clickListenerProvider);
        listeners.addProvider(sizeViewProvider);
        listeners.addProvider(webViewLayoutProvider);
        listeners.addProvider(this.listenerCacheProvider);
        listeners.addCollectionProvider(this.adEventProvider);
        listeners.addCollectionProvider(bannerEventProvider);
        listeners.addProvider(preferenceThreadProvider);
        listeners.addProvider(this.trackerSessionViewProvider);
        listeners.addProvider(this.mediationListenerProvider);
        listenerSetProvider = listeners.build();
        listenerSetWrapperProvider = new ListenerSetFactory(listenerSetProvider);
        // Combines the impression collection, the shared executor and the wrapped listener set.
        // rendererHolderProvider takes the result.
        listenerGroupProvider = new ListenerGroupFactory(this.impressionCollectionProvider, sharedExecutor, listenerSetWrapperProvider);
        this.rendererHolderProvider = DoubleCheckProvider.wrap(new RendererHolderFactory(impressionProvider, this.adConfigProvider, scheduledSignalProvider, eventHandlerMapProvider, bannerLoaderProvider, eventListenerWrapperProvider, emptyInstanceRef, impressionReporterRef, rendererSetupProvider, sharedExecutor, listenerGroupProvider, schedulerListProvider));
        Provider2 thread = this.threadProvider;
        // Takes the threadProvider field through the thread local. Several adListenerModule
        // factories below take the same three-part shape of module, thread and executor.
        rendererProvider = new RendererFactory(adListenerModule, thread, sharedExecutor);
        // Many single-module factories follow, each from bannerModule with a trailing integer.
        // Pairs such as bannerActionProvider and bannerSecondaryActionProvider use the same class
        // and differ only in that integer.
        bannerActionProvider = new BannerActionFactory(bannerModule, 0);
        Provider2 sessionConfig = this.sessionConfigProvider;
        this.impressionListenerProvider = new ImpressionListenerFactory(eventListenerModule, sessionConfig, 1);
        this.clickEventProvider = new ClickEventFactory(adListenerModule, thread, sharedExecutor, 2);
        bannerClickProvider = new BannerClickFactory(bannerModule, 1);
        this.appEventListenerProvider = new AppEventListenerFactory(eventListenerModule, sessionConfig, 2);
        this.sizeEventProvider = DoubleCheckProvider.wrap(new EventFactory(sizeProvider, sharedExecutor, 6));
        adListenerSessionProvider = new SessionFactory(adListenerModule, this.threadProvider, sharedExecutor);
        bannerImpressionProvider = new BannerImpressionFactory(bannerModule, 0);
        adOpenListenerProvider = new AdOpenListenerFactory(eventListenerModule, this.sessionConfigProvider, 0);
        sizeTaskProvider = DoubleCheckProvider.wrap(new TaskFactory(sizeProvider, sharedExecutor, 3));
        adListenerTrackerProvider = new TrackerFactory(adListenerModule, this.threadProvider, sharedExecutor);
        bannerOpenProvider = new BannerOpenFactory(bannerModule, 1);
        bannerCloseProvider = new BannerCloseFactory(bannerModule, 1);
        bannerLeaveProvider = new BannerLeaveFactory(bannerModule, 1);
        bannerImpressionRecordedProvider = new BannerImpressionFactory(bannerModule, 1);
        adCloseListenerProvider = DoubleCheckProvider.wrap(new AdCloseListenerFactory(eventListenerModule, this.sessionConfigProvider, 0));
        sizeHandlerProvider = DoubleCheckProvider.wrap(new HandlerFactory(sizeProvider, sharedExecutor, 4));
        listenerIdentifierProvider = DoubleCheckProvider.wrap(new IdentifierFactory(listenerProvider, sharedExecutor, this.cacheProvider, 1));
        webRendererHandlerProvider = DoubleCheckProvider.wrap(new HandlerFactory(webRendererBridgeProvider, sharedExecutor, 6));
        bannerSecondaryActionProvider = new BannerActionFactory(bannerModule, 1);
        adListenerScheduleProvider = new ScheduleFactory(adListenerModule, this.threadProvider, sharedExecutor);
        bannerPauseProvider = new BannerPauseFactory(bannerModule, 1);
        // No individual providers and two collection contributions. The resulting set is then
        // wrapped in a ToggleFactory as pauseSettingProvider.
        SetProviderBuilder pauseListeners = SetProvider.builder(0, 2);
        pauseListeners.addCollectionProvider(adListenerScheduleProvider);
        pauseListeners.addCollectionProvider(bannerPauseProvider);
        pauseListenerSetProvider = pauseListeners.build();
        pauseSettingProvider = DoubleCheckProvider.wrap(new ToggleFactory(pauseListenerSetProvider, 2));
        bannerEventSourceProvider = new BannerEventFactory(bannerModule, 0);
        bannerResumeProvider = new BannerResumeFactory(bannerModule);
        bannerLeaveApplicationProvider = new BannerLeaveFactory(bannerModule, 0);
        requestStateProvider = new RequestStateFactory(requestModule);
        adListenerGroupProvider = new GroupFactory(adListenerModule, this.threadProvider, sharedExecutor);
        bannerLoadProvider = new BannerLoadFactory(bannerModule, 1);
        bannerCloseEventProvider = new BannerCloseFactory(bannerModule, 0);
        bannerStopProvider = new BannerStopFactory(bannerModule);
        bannerStartProvider = new BannerStartFactory(bannerModule, 2);
        preferenceConfigProvider = new LinkFactory(this.preferenceProvider, sharedExecutor, 1);
        requestResultProvider = new RequestResultFactory(requestModule);
        this.bannerVideoProvider = new BannerVideoFactory(bannerModule, 2);
        // One collection contribution from bannerVideoProvider. The set feeds the wrapped
        // videoTimerProvider.
        SetProviderBuilder videoListeners = SetProvider.builder(0, 1);
        videoListeners.addCollectionProvider(this.bannerVideoProvider);
        videoListenerSetProvider = videoListeners.build();
        videoTimerProvider = DoubleCheckProvider.wrap(new TimerFactory(videoListenerSetProvider, 3));
        bannerViewProvider = new BannerFactory(bannerModule, 1);
        bannerPauseEventProvider = new BannerPauseFactory(bannerModule, 0);
    }

    /**
     * Each call constructs a new object from the stored appComponent, this graph and the two
     * modules given. Nothing is cached, so two calls return two distinct objects.
     */
    @Override
    public final BannerRenderer createBannerRenderer(ContextModule contextModule, ViewModule viewModule) {
        return new DaggerAppComponent(appComponent, self, contextModule, viewModule);
    }

    /**
     * Same pattern as createBannerRenderer. Each call returns a new FirstPartyRenderer bound to
     * appComponent and self.
     */
    @Override
    public final FirstPartyRenderer createFirstPartyRenderer(ContextModule contextModule, ListenerModule listenerModule) {
        return new FirstPartyRenderer(appComponent, self, contextModule, listenerModule);
    }

    /**
     * Provider2 is not generic here, so the result is cast. A provider returning another type
     * would throw ClassCastException at this line.
     */
    @Override
    public final RendererHolder getRendererHolder() {
        return (RendererHolder) rendererHolderProvider.get();
    }

    /**
     * Returns the value of the wrapped measurement provider built from bannerModule and the
     * measurement set, cast to MeasurementHolder.
     */
    @Override
    public final MeasurementHolder getMeasurementHolder() {
        return (MeasurementHolder) measurementProvider.get();
    }
}
