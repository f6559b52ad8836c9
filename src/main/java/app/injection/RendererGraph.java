/*
 * Builds a graph of renderer, signal, loader and reporting providers in one constructor, then
 * hands out the top-level services from it. The constructor creates each Provider2 from the parent
 * component's providers, the modules it is given and fields assigned earlier, so creation order
 * follows the dependencies: a provider is built only after everything it takes. Many providers are
 * wrapped in ScopedProvider or LazyProvider, and related ones are gathered into set providers or
 * into map providers keyed by SignalType or by string names. The startup and refresh accessors
 * return the values of two of these fields, and the two create methods build new renderer tasks
 * that receive the component and this graph.
 */
package app.injection;

import base.LoaderDefaults;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import util.HostValueFactory;

/**
 * Dependency graph that wires renderer providers together.
 */
public final class RendererGraph extends RendererBase {
    /**
     * Alias of this. graphInstance wraps it, and both create methods pass it on, so everything
     * they build gets the same graph object.
     */
    public final RendererGraph self = this;
    /**
     * Parent component whose provider fields and static accessors feed most factories below; both
     * create methods also pass it to the renderers they build.
     */
    public final AppComponent4 component;
    /**
     * Host passed to the constructor; hostInfo and hostRenderer are built from it.
     */
    public final RendererHost host;
    /**
     * Every Provider2 field from here on is final and assigned once in the constructor. Factories
     * take earlier fields as inputs, so a field read before its own assignment is either rejected
     * by the compiler or, when read through this, seen as null.
     */
    public final Provider2 appContext;
    public final Provider2 appManager;
    public final Provider2 river;
    public final Provider2 pktSource;
    public final Provider2 sessionProvider;
    public final Provider2 contextWrapper;
    public final Provider2 sharedConfig;
    public final Provider2 signalCollector;
    public final Provider2 signalsProvider;
    public final Provider2 rendererProvider;
    public final Provider2 rendererCache;
    public final Provider2 signalAggregator;
    public final Provider2 signalTask;
    public final Provider2 lockSet;
    public final Provider2 lockedSession;
    public final Provider2 sharedRenderers;
    public final Provider2 configValue;
    public final Provider2 rendererSelection;
    public final Provider2 sessionSelection;
    public final Provider2 preferenceSettings;
    public final Provider2 lockSettings;
    public final Provider2 configDefaults;
    public final Provider2 packageContext;
    public final Provider2 packageInfo;
    public final Provider2 packagePrefs;
    public final Provider2 packageState;
    public final Provider2 packageTask;
    /**
     * Set provider made of sessionSelection and packageTask as single providers plus signalTask
     * and lockSettings as collection providers; sessionTaskRunner runs over it.
     */
    public final Provider2 sessionTasks;
    public final Provider2 sessionTaskRunner;
    public final Provider2 scheduledRunner;
    public final Provider2 measurementNpaSetter;
    public final Provider2 measurementNpaMap;
    public final Provider2 contextCache;
    public final Provider2 cookieSetting;
    public final Provider2 renderInBrowserSetting;
    public final Provider2 contentUrlOptOutSetting;
    public final Provider2 contentVerticalOptOutSetting;
    public final Provider2 measurementConsentSetting;
    public final Provider2 inspectorGestureSetting;
    public final Provider2 testModeSetting;
    public final Provider2 policyViolationsSetting;
    public final Provider2 settingsMap;
    public final Provider2 settingsHandler;
    public final Provider2 networkClient;
    public final Provider2 clockValue;
    public final Provider2 requestScheduler;
    public final Provider2 contextExecutor;
    public final Provider2 configExecutor;
    public final Provider2 resourceInstance;
    public final Provider2 resourceSignals;
    public final Provider2 resourceSignalTask;
    public final Provider2 sessionClock;
    public final Provider2 configExecutorValue;
    public final Provider2 sessionClockTask;
    public final Provider2 lockPreferences;
    public final Provider2 schedulerTask;
    public final Provider2 flagsContext;
    public final Provider2 flagsTask;
    public final Provider2 cacheReader;
    public final Provider2 cacheTask;
    public final Provider2 runnerCache;
    public final Provider2 cacheSignalSource;
    public final Provider2 ownerInfo;
    public final Provider2 hostInfo;
    public final Provider2 hostInfoValue;
    public final Provider2 hostKeys;
    public final Provider2 ownerSignalSource;
    public final Provider2 uiExecutorContext;
    public final Provider2 uiExecutorBinding;
    public final Provider2 contextBinding;
    public final Provider2 webViewSignalSource;
    public final Provider2 storageSignalSource;
    public final Provider2 uiContextSource;
    public final Provider2 hostSignalSource;
    public final Provider2 connectivitySignalSource;
    public final Provider2 cacheSignal;
    public final Provider2 hostKeySignal;
    public final Provider2 contextSignal;
    public final Provider2 contextSignalTask;
    public final Provider2 contextTask;
    public final Provider2 cacheReadSignal;
    public final Provider2 resourceSignal;
    public final Provider2 versionSignalSource;
    public final Provider2 contextBindingSignal;
    public final Provider2 memorySignalSource;
    public final Provider2 memorySignalTask;
    public final Provider2 versionContextSignal;
    public final Provider2 contextExecutorSignal;
    public final Provider2 executorSignal;
    public final Provider2 screenSignal;
    public final Provider2 executorSetting;
    public final Provider2 inspectorSignal;
    public final Provider2 locationSignal;
    public final Provider2 connectivityValue;
    public final Provider2 deviceSignalSource;
    public final Provider2 contextTaskSignal;
    public final Provider2 credentialsInstance;
    public final Provider2 credentialsSignal;
    public final Provider2 configClockSignal;
    public final Provider2 batterySignal;
    public final Provider2 flagsSignal;
    public final Provider2 settingsSignal;
    public final Provider2 appContextSignal;
    public final Provider2 locationContextSignal;
    public final Provider2 signalCacheSignal;
    public final Provider2 contextOnlySignal;
    public final Provider2 contextCombinedSignal;
    /**
     * Set of 37 signal providers made by the SetBuilder in the constructor; it is one input of
     * signalCollectorTask.
     */
    public final Provider2 signalSources;
    public final Provider2 signalCollectorTask;
    public final Provider2 adLoader;
    public final Provider2 packageAdLoader;
    public final Provider2 packageLoaderTask;
    public final Provider2 packageLoaderRunner;
    public final Provider2 loaderTasks;
    /**
     * Scoped loader scheduler whose value the refresh accessor returns as a LoaderService.
     */
    public final Provider2 loaderScheduler;
    public final Provider2 contextLoader;
    public final Provider2 lockCallback;
    public final Provider2 requestLoader;
    public final Provider2 hostRenderer;
    public final Provider2 contextRenderer;
    public final Provider2 schedulerRenderer;
    public final Provider2 recursiveNativeRenderer;
    public final Provider2 recursiveRenderers;
    /**
     * Instance provider over this graph, handed to the third-party, RTB and first-party renderer
     * factories.
     */
    public final Provider2 graphInstance;
    public final Provider2 thirdPartyAdapter;
    public final Provider2 thirdPartyRenderer;
    public final Provider2 rtbAdapterConfig;
    public final Provider2 rtbAdapter;
    public final Provider2 rtbNativeRenderer;
    public final Provider2 thirdPartyRenderers;
    public final Provider2 flagsValue;
    public final Provider2 threadFlags;
    public final Provider2 adapterListener;
    public final Provider2 contentToggle;
    public final Provider2 consentPolicy;
    public final Provider2 configValidator;
    public final Provider2 adRequestLoader;
    public final Provider2 firstPartyBuilder;
    public final Provider2 firstPartyTask;
    public final Provider2 firstPartyLoader;
    public final Provider2 firstPartyRenderer;
    public final Provider2 firstPartyRenderers;
    public final Provider2 rendererFallback;
    /**
     * Registry combining the recursive, third-party and first-party renderer maps with the
     * fallback renderer and hostInfo.
     */
    public final Provider2 rendererRegistry;
    public final Provider2 adRequestPipeline;
    public final Provider2 signalModuleTask;
    public final Provider2 resourceRunner;
    public final Provider2 resourceTasks;
    public final Provider2 resourceTaskToggle;
    public final Provider2 emptyInstance;
    public final Provider2 flagsReader;
    public final Provider2 exceptionReporter;
    public final Provider2 eventReporter;
    public final Provider2 reportingTask;
    public final Provider2 cacheWriter;
    public final Provider2 cacheReporter;
    public final Provider2 reportingLoader;
    public final Provider2 reportingLoaders;
    public final Provider2 moduleSignal;
    public final Provider2 resourceAsyncTask;
    public final Provider2 trackingLoader;
    public final Provider2 scopedTracking;
    public final Provider2 sessionClockSignal;
    public final Provider2 lockPreferenceSignals;
    public final Provider2 schedulerSignals;
    public final Provider2 flagsContextSignal;
    public final Provider2 instreamReader;
    public final Provider2 streamReaderTask;
    public final Provider2 rendererTasks;
    public final Provider2 rendererTaskRunner;
    public final Provider2 reportingRunner;
    /**
     * Scoped top-level service whose value the startup accessor returns.
     */
    public final Provider2 adRendererService;
    public final Provider2 lockPreferenceTask;
    public final Provider2 schedulerRecord;
    public final Provider2 moduleExecutor;
    public final Provider2 lockPreferenceHandler;
    public final Provider2 schedulerHandler;
    public final Provider2 moduleHandler;
    public final Provider2 resourceExecutorTask;
    public final Provider2 lockPreferenceSession;
    public final Provider2 schedulerSession;
    public final Provider2 moduleSession;
    public final Provider2 resourceSelection;
    public final Provider2 lockPreferenceContext;
    public final Provider2 schedulerContext;
    public final Provider2 schedulerQueue;
    public final Provider2 schedulerTimer;
    public final Provider2 schedulerSessionAlt;
    public final Provider2 moduleWorker;
    public final Provider2 resourcePair;
    public final Provider2 sessionClockBinding;
    public final Provider2 lockPreferenceKeys;
    public final Provider2 schedulerValue;
    public final Provider2 schedulerQueueAlt;
    public final Provider2 packageLoaderPair;
    public final Provider2 lockPreferenceRunner;
    public final Provider2 schedulerRunner;
    public final Provider2 preferenceRunners;
    public final Provider2 preferenceRunnerToggle;
    public final Provider2 schedulerSignal;
    public final Provider2 schedulerMonitor;
    public final Provider2 schedulerTimerAlt;
    public final Provider2 schedulerState;
    public final Provider2 schedulerGuard;
    public final Provider2 flagsExecutor;
    public final Provider2 schedulerTaskAlt;
    public final Provider2 schedulerHook;
    public final Provider2 schedulerHooks;
    public final Provider2 schedulerHookValue;

    /**
     * Takes the parent component, the host and the modules that feed the factories. resourceModule
     * and accountModule are wrapped with ofNullable, unlike self, which is wrapped with of.
     */
    public RendererGraph(AppComponent4 component, ModuleOwner module2, RendererHost host, SignalModule module3, ConfigModule module4, ScopeProvider scopeProvider, LockRegistry module5, SchedulerSet module6, ContextHolder contextModule, PrefsHolder module8, ResourceHolder resourceModule, Credentials accountModule) {
        this.component = component;
        this.host = host;
        // The app-context provider comes first because session, flags, signal, loader and
        // reporting providers below all take it.
        this.appContext = new ProviderFactory(contextModule);
        // The router is built over the component's SDK config provider; appManager, which wraps
        // it, goes to signalCollectorTask, adapterListener, reportingLoader and adRequestPipeline.
        RendererRouter router = new RendererRouter(component.sdkConfigProvider, 7);
        Object sentinel = ScopedProvider.SENTINEL;
        // The Object cast lets the instanceof test compile against a static type that is not a
        // ScopedProvider. A router that already is one is kept as is; otherwise it is wrapped
        // once, so providers are never double-wrapped.
        appManager = (Object) router instanceof ScopedProvider ? router : new ScopedProvider(router);
        Provider2 clockSource = ClockUtils.PROVIDER;
        // Same wrap-once rule, written with the check negated; this form repeats for most scoped
        // fields below. river feeds pktSource, clockValue, flagsContext and configClockSignal.
        river = !(clockSource instanceof ScopedProvider) ? new ScopedProvider(clockSource) : clockSource;
        ScopeKey scopeKey = ScopeCache.DEFAULT_KEY;
        // The session builder takes the clock, the background executor, appContext, river and the
        // default scope key, so river and appContext have to exist before this line.
        Provider2 pktSourceFactory = new SessionBuilder(component.clockProvider, component.backgroundExecutorProvider, this.appContext, river, scopeKey, 0);
        pktSource = !(pktSourceFactory instanceof ScopedProvider) ? new ScopedProvider(pktSourceFactory) : pktSourceFactory;
        ExecutorFactory executor = SharedModule.EXECUTOR;
        // sessionProvider is not scoped here; it is the first input of adRendererService near the
        // end of the constructor.
        sessionProvider = new RendererSrc(component.appSettingsProvider, component.contextProvider, component.versionInfoProvider, this.appContext, executor, scopeKey, appManager, pktSource);
        this.contextWrapper = new ContextWrapperFactory(component.contextProvider);
        Provider2 sharedConfigSource = SharedModule.CONFIG;
        // Shared config is scoped once and then reused by signalCollector, configValue,
        // configClockSignal and adLoader.
        this.sharedConfig = !(sharedConfigSource instanceof ScopedProvider) ? new ScopedProvider(sharedConfigSource) : sharedConfigSource;
        // The signal collector needs contextWrapper and sharedConfig, both assigned just above; it
        // is later shared by resourceSignals, consentPolicy and firstPartyBuilder.
        Provider2 signalCollectorFactory = new SignalCollectorFactory(component.contextProvider, this.contextWrapper, component.versionInfoProvider, SignalModule.COLLECTOR_CONFIG, this.sharedConfig, 1);
        signalCollector = !(signalCollectorFactory instanceof ScopedProvider) ? new ScopedProvider(signalCollectorFactory) : signalCollectorFactory;
        Provider2 signalsSource = SignalModule.SIGNALS;
        signalsProvider = !(signalsSource instanceof ScopedProvider) ? new ScopedProvider(signalsSource) : signalsSource;
        Provider2 rendererSource = ScopeCache.RENDERER;
        rendererProvider = !(rendererSource instanceof ScopedProvider) ? new ScopedProvider(rendererSource) : rendererSource;
        int mapSizeHint = MapProviderFactory.SIZE_HINT;
        // The map is sized by mapCapacity for its two entries. LinkedHashMap keeps insertion
        // order, so SIGNALS comes before RENDERER when rendererCache iterates it.
        LinkedHashMap signalMap = new LinkedHashMap<>(CollectionUtils.mapCapacity(2));
        signalMap.put(SignalType.SIGNALS, signalsProvider);
        signalMap.put(SignalType.RENDERER, rendererProvider);
        rendererCache = new MapProviderFactory(signalMap);
        // The aggregator joins the collector with the SignalType-keyed cache; signalTask then runs
        // it through the shared executor.
        this.signalAggregator = new SignalAggregatorFactory(signalCollector, rendererCache);
        Provider2 signalTaskFactory = new TaskFactory(executor, this.signalAggregator, 2);
        this.signalTask = !(signalTaskFactory instanceof ScopedProvider) ? new ScopedProvider(signalTaskFactory) : signalTaskFactory;
        int setSizeHint = SetProviderFactory.SIZE_HINT;
        // Two single lock providers and no collection providers; the empty list stands for zero
        // collection contributors rather than null.
        List lockProviders = new ArrayList<>(2);
        List lockCollections = Collections.emptyList();
        lockProviders.add(LockRegistry.DEFAULT_LOCK);
        lockProviders.add(ConfigModule.DEFAULT_LOCK);
        lockSet = new SetProviderFactory(lockProviders, lockCollections);
        // The locked session needs pktSource, lockSet and the UI executor, so it follows all
        // three.
        Provider2 lockedSessionFactory = new LockedSessionFactory(pktSource, lockSet, component.uiExecutorProvider, 4);
        this.lockedSession = !(lockedSessionFactory instanceof ScopedProvider) ? new ScopedProvider(lockedSessionFactory) : lockedSessionFactory;
        List rendererProviders = new ArrayList<>(1);
        List rendererCollections = Collections.emptyList();
        rendererProviders.add(SharedModule.RENDERERS);
        // A set with one single provider and no collection providers; rendererSelection filters it
        // using configValue.
        this.sharedRenderers = new SetProviderFactory(rendererProviders, rendererCollections);
        Provider2 configValueFactory = new ValueFactory(this.sharedConfig, 8);
        this.configValue = !(configValueFactory instanceof ScopedProvider) ? new ScopedProvider(configValueFactory) : configValueFactory;
        Provider2 rendererSelectionFactory = new SelectionFactory(this.sharedRenderers, this.configValue, 5);
        this.rendererSelection = !(rendererSelectionFactory instanceof ScopedProvider) ? new ScopedProvider(rendererSelectionFactory) : rendererSelectionFactory;
        // sessionSelection joins the locked session with the renderer selection, so both scoped
        // providers must be built first.
        Provider2 sessionSelectionFactory = new CombineFactory(this.lockedSession, executor, this.rendererSelection, 2);
        this.sessionSelection = !(sessionSelectionFactory instanceof ScopedProvider) ? new ScopedProvider(sessionSelectionFactory) : sessionSelectionFactory;
        Provider2 preferenceSettingsFactory = new SettingsFactory(component.preferencesProvider, component.appSettingsProvider, 5);
        this.preferenceSettings = !(preferenceSettingsFactory instanceof ScopedProvider) ? new ScopedProvider(preferenceSettingsFactory) : preferenceSettingsFactory;
        // lockSettings stays unwrapped and is added below as a collection provider of
        // sessionTasks.
        this.lockSettings = new LockSettingsFactory(module5, this.preferenceSettings, executor);
        Provider2 configDefaultsSource = ConfigModule.DEFAULTS;
        configDefaults = !(configDefaultsSource instanceof ScopedProvider) ? new ScopedProvider(configDefaultsSource) : configDefaultsSource;
        // The package chain runs context, then package info, then package prefs, then package
        // state with configDefaults; each step takes the previous one, so the order of these lines
        // is fixed.
        this.packageContext = new PackageContextFactory(component.contextProvider);
        packageInfo = new PackageInfoFactory(this.packageContext, component.packageInfoProvider);
        packagePrefs = new PackagePrefsFactory(packageInfo, component.sharedPrefsProvider);
        packageState = new PackageStateFactory(configDefaults, packagePrefs);
        Provider2 packageTaskFactory = new AsyncTaskFactory(packageState, executor, 5);
        packageTask = !(packageTaskFactory instanceof ScopedProvider) ? new ScopedProvider(packageTaskFactory) : packageTaskFactory;
        // Single and collection providers go to separate lists even though the adds interleave.
        // The result is 2 single providers (sessionSelection, packageTask) and 2 collection
        // providers (signalTask, lockSettings).
        List sessionProviders = new ArrayList<>(2);
        List sessionCollections = new ArrayList<>(2);
        sessionCollections.add(this.signalTask);
        sessionProviders.add(this.sessionSelection);
        sessionCollections.add(this.lockSettings);
        sessionProviders.add(packageTask);
        sessionTasks = new SetProviderFactory(sessionProviders, sessionCollections);
        sessionTaskRunner = new TaskRunnerFactory(sessionTasks);
        // The scheduled runner drives sessionTaskRunner on the scheduled executor; runnerCache,
        // adLoader, both adapter renderers, adRequestPipeline and adRendererService all take it.
        ScheduledRunnerFactory runnerFactory = new ScheduledRunnerFactory(executor, component.scheduledExecutorProvider, sessionTaskRunner, 3);
        scheduledRunner = (Object) runnerFactory instanceof ScopedProvider ? runnerFactory : new ScopedProvider(runnerFactory);
        measurementNpaSetter = new SettingFactory(component.measurementProvider, 1);
        // A one-entry string-keyed map; settingsHandler reads it alongside the eight-entry
        // settings map.
        LinkedHashMap npaMap = new LinkedHashMap<>(CollectionUtils.mapCapacity(1));
        npaMap.put("setAppMeasurementNPA", measurementNpaSetter);
        measurementNpaMap = new MapProviderFactory(npaMap);
        ContextCacheFactory contextCacheFactory = new ContextCacheFactory(contextModule, component.contextProvider, 2);
        // The context cache is scoped once because many providers share it, from the cookie
        // setting and cache reader to the consent policy and first-party builder.
        contextCache = (Object) contextCacheFactory instanceof ScopedProvider ? contextCacheFactory : new ScopedProvider(contextCacheFactory);
        cookieSetting = new ValueFactory(contextCache, 2);
        renderInBrowserSetting = new ToggleFactory(component.inspectorProvider, 0);
        Provider2 contentUrlFactory = new ValueFactory(component.sharedPrefsProvider, 1);
        contentUrlOptOutSetting = !(contentUrlFactory instanceof ScopedProvider) ? new ScopedProvider(contentUrlFactory) : contentUrlFactory;
        contentVerticalOptOutSetting = new OptOutFactory(component.sharedPrefsProvider, 0);
        measurementConsentSetting = new RendererRouter(component.contextProvider, 0);
        inspectorGestureSetting = new GestureFactory(component.flagsProvider, 0);
        testModeSetting = new OptOutFactory(component.flagsProvider, 1);
        policyViolationsSetting = new ViolationFactory(component.flagsProvider, 0);
        // Eight string-keyed setting providers; the capacity argument matches the eight puts, and
        // LinkedHashMap keeps them in this order. The keys have to stay exactly as written, since
        // they are the names the map exposes.
        LinkedHashMap settingsEntries = new LinkedHashMap<>(CollectionUtils.mapCapacity(8));
        settingsEntries.put("setCookie", cookieSetting);
        settingsEntries.put("setRenderInBrowser", renderInBrowserSetting);
        settingsEntries.put("contentUrlOptedOutSetting", contentUrlOptOutSetting);
        settingsEntries.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
        settingsEntries.put("setAppMeasurementConsentConfig", measurementConsentSetting);
        settingsEntries.put("setInspectorGesture", inspectorGestureSetting);
        settingsEntries.put("setTestMode", testModeSetting);
        settingsEntries.put("setPolicyViolations", policyViolationsSetting);
        settingsMap = new MapProviderFactory(settingsEntries);
        // Combines the measurement map and the settings map; adRendererService later receives the
        // combined handler.
        settingsHandler = new SettingsHandlerFactory(measurementNpaMap, settingsMap);
        networkClient = new NetworkClientFactory(component.networkProvider, component.requestQueueProvider, component.deviceInfoProvider, component.lightweightExecutorProvider);
        // A scoped clock value built from river, shared by requestScheduler, adRequestPipeline and
        // adRendererService.
        SettingFactory clockValueFactory = new SettingFactory(river, 5);
        clockValue = (Object) clockValueFactory instanceof ScopedProvider ? clockValueFactory : new ScopedProvider(clockValueFactory);
        // The request scheduler takes module6, the UI executor, networkClient, clockValue and the
        // timeout provider, so networkClient and clockValue are created just above it.
        Provider2 requestSchedulerFactory = new RequestSchedulerFactory(module6, this.component.uiExecutorProvider, networkClient, clockValue, this.component.timeoutProvider);
        requestScheduler = !(requestSchedulerFactory instanceof ScopedProvider) ? new ScopedProvider(requestSchedulerFactory) : requestSchedulerFactory;
        Provider2 contextExecutorFactory = new ExecutorBoundFactory(this.component.contextProvider, this.component.backgroundExecutorProvider, 4);
        contextExecutor = !(contextExecutorFactory instanceof ScopedProvider) ? new ScopedProvider(contextExecutorFactory) : contextExecutorFactory;
        configExecutor = new ConfigTaskFactory(module4, contextExecutor, 3);
        // ofNullable accepts the optional resource module; resourceSignals binds it to the signal
        // collector.
        resourceInstance = InstanceProvider.ofNullable(resourceModule);
        Provider2 resourceSignalsFactory = new BindingFactory(signalCollector, resourceInstance, 4);
        resourceSignals = !(resourceSignalsFactory instanceof ScopedProvider) ? new ScopedProvider(resourceSignalsFactory) : resourceSignalsFactory;
        // The resource signal task wraps the scoped resourceSignals with the shared executor and
        // becomes one single provider of loaderTasks.
        Provider2 resourceSignalTaskFactory = new BindingFactory(resourceSignals, executor, 3);
        resourceSignalTask = !(resourceSignalTaskFactory instanceof ScopedProvider) ? new ScopedProvider(resourceSignalTaskFactory) : resourceSignalTaskFactory;
        Provider2 sessionClockFactory = new ClockBoundFactory(pktSource, this.component.clockProvider, 1);
        sessionClock = !(sessionClockFactory instanceof ScopedProvider) ? new ScopedProvider(sessionClockFactory) : sessionClockFactory;
        // Composes configValue with the lightweight and background executors; sessionClockTask and
        // the session clock signal and binding reuse this scoped value.
        Provider2 configExecutorValueFactory = new ComposedFactory(this.configValue, this.component.lightweightExecutorProvider, this.component.backgroundExecutorProvider, 1);
        configExecutorValue = !(configExecutorValueFactory instanceof ScopedProvider) ? new ScopedProvider(configExecutorValueFactory) : configExecutorValueFactory;
        Provider2 sessionClockTaskFactory = new ComposedFactory(sessionClock, executor, configExecutorValue, 0);
        sessionClockTask = !(sessionClockTaskFactory instanceof ScopedProvider) ? new ScopedProvider(sessionClockTaskFactory) : sessionClockTaskFactory;
        this.lockPreferences = new LockPreferencesFactory(module5, this.preferenceSettings, executor);
        this.schedulerTask = new SchedulerTaskFactory(module6, 0);
        // Flags context joins the flags provider, appContext and river; flagsTask,
        // flagsContextSignal and flagsExecutor are derived from it.
        Provider2 flagsContextFactory = new CombineFactory(this.component.flagsProvider, this.appContext, river, 3);
        this.flagsContext = !(flagsContextFactory instanceof ScopedProvider) ? new ScopedProvider(flagsContextFactory) : flagsContextFactory;
        this.flagsTask = new ExecutorTaskFactory(this.flagsContext, executor, 7);
        this.cacheReader = new CacheReaderFactory(contextCache);
        // The cache task pairs contextCache with cacheReader; cacheSignalSource, cacheReadSignal
        // and adLoader all take it.
        Provider2 cacheTaskFactory = new TaskFactory(contextCache, this.cacheReader, 3);
        cacheTask = !(cacheTaskFactory instanceof ScopedProvider) ? new ScopedProvider(cacheTaskFactory) : cacheTaskFactory;
        Provider2 runnerCacheFactory = new PairFactory(scheduledRunner, contextCache, 5);
        runnerCache = !(runnerCacheFactory instanceof ScopedProvider) ? new ScopedProvider(runnerCacheFactory) : runnerCacheFactory;
        this.cacheSignalSource = new CacheSignalSourceFactory(executor, this.appContext, cacheTask, this.component.sharedPrefsProvider);
        this.ownerInfo = new OwnerInfoFactory(module2);
        hostInfo = new HostInfoFactory(host);
        hostInfoValue = new HostValueFactory(hostInfo, 1);
        // Host key set with the default scope key as its single provider and hostInfoValue as its
        // collection provider; ownerSignalSource, hostSignalSource and hostKeySignal read it.
        List hostProviders = new ArrayList<>(1);
        List hostCollections = new ArrayList<>(1);
        hostCollections.add(hostInfoValue);
        hostProviders.add(scopeKey);
        this.hostKeys = new SetProviderFactory(hostProviders, hostCollections);
        this.ownerSignalSource = new SignalSourceFactory(executor, this.ownerInfo, contextCache, this.hostKeys, 1);
        Provider2 uiExecutorContextFactory = new ExecutorContextFactory(this.component.uiExecutorProvider, this.component.backgroundExecutorProvider, this.appContext, 1);
        // The UI-executor context is scoped and then bound again to the UI executor;
        // contextBinding, the web view source and the module providers take the binding.
        this.uiExecutorContext = !(uiExecutorContextFactory instanceof ScopedProvider) ? new ScopedProvider(uiExecutorContextFactory) : uiExecutorContextFactory;
        ExecutorBoundFactory uiExecutorBindingFactory = new ExecutorBoundFactory(this.component.uiExecutorProvider, this.uiExecutorContext, 0);
        this.uiExecutorBinding = (Object) uiExecutorBindingFactory instanceof ScopedProvider ? uiExecutorBindingFactory : new ScopedProvider(uiExecutorBindingFactory);
        contextBinding = new ContextBindingFactory(contextModule, this.uiExecutorBinding);
        // The web view signal source needs contextBinding, the UI binding, contextExecutor,
        // appContext and pktSource, all built above.
        webViewSignalSource = new WebViewSignalSourceFactory(contextBinding, this.component.webViewProvider, this.uiExecutorBinding, contextExecutor, this.appContext, pktSource);
        storageSignalSource = new SignalQuadFactory(this.component.storageProvider, this.appContext, this.component.contextProvider, this.component.locationProvider, 2);
        uiContextSource = new ClockBoundFactory(this.component.uiExecutorProvider, this.appContext, 3);
        hostSignalSource = new KeyedSignalFactory(executor, this.component.contextProvider, this.hostKeys, 2);
        connectivitySignalSource = new ConnectivitySignalFactory(executor, this.component.connectivityProvider, this.component.telemetryProvider, this.component.audioProvider, 3);
        cacheSignal = new CacheBoundFactory(contextCache, executor, 5);
        hostKeySignal = new ToggleFactory(this.hostKeys, 6);
        contextSignal = new ContextSignalFactory(contextModule);
        contextSignalTask = new ExecutorBoundFactory(executor, contextSignal, 3);
        contextTask = new PairFactory(this.component.contextProvider, executor, 7);
        cacheReadSignal = new CacheBoundFactory(this.cacheReader, cacheTask, 6);
        resourceSignal = new SettingFactory(resourceInstance, 7);
        versionSignalSource = new SignalSourceFactory(executor, this.appContext, this.component.versionInfoProvider, this.component.backgroundExecutorProvider, 0);
        contextBindingSignal = new BindingFactory(executor, this.component.contextProvider, 5);
        Provider2 memorySignalSourceFactory = new LockPreferencesFactory(this.component.memoryProvider, this.component.contextProvider, executor, 3);
        // The memory signal source is scoped before memorySignalTask pairs it with the executor.
        memorySignalSource = !(memorySignalSourceFactory instanceof ScopedProvider) ? new ScopedProvider(memorySignalSourceFactory) : memorySignalSourceFactory;
        memorySignalTask = new SelectionFactory(memorySignalSource, executor, 6);
        versionContextSignal = new LockedSessionFactory(executor, this.component.contextProvider, this.component.versionInfoProvider, 6);
        contextExecutorSignal = new ExecutorBindingFactory(executor, this.component.contextProvider, 5);
        executorSignal = new ExecutorOnlyFactory(executor, 4);
        screenSignal = new KeyedSignalFactory(this.component.screenProvider, executor, this.component.contextProvider, 3);
        executorSetting = new SettingFactory(executor, 6);
        inspectorSignal = new SettingsFactory(executor, this.component.inspectorProvider, 8);
        locationSignal = new AsyncTaskFactory(executor, this.component.locationProvider, 6);
        Provider2 connectivityValueFactory = new ViolationFactory(this.component.connectivityProvider, 2);
        // The connectivity value is scoped because deviceSignalSource and rtbAdapterConfig both
        // take it.
        connectivityValue = !(connectivityValueFactory instanceof ScopedProvider) ? new ScopedProvider(connectivityValueFactory) : connectivityValueFactory;
        deviceSignalSource = new DeviceSignalFactory(executor, this.component.scheduledExecutorProvider, scopeKey, this.component.adRequestProvider, contextCache, this.appContext, connectivityValue, this.component.connectivityProvider, this.component.displayProvider);
        contextTaskSignal = new ExecutorTaskFactory(executor, this.component.contextProvider, 11);
        // ofNullable accepts the optional credentials module; credentialsSignal is built from it.
        credentialsInstance = InstanceProvider.ofNullable(accountModule);
        credentialsSignal = new CredentialsFactory(credentialsInstance, 2);
        configClockSignal = new PairFactory(this.sharedConfig, river, 8);
        batterySignal = new BatterySignalFactory(executor, this.component.batteryProvider, this.appContext, scopeKey);
        flagsSignal = new ExecutorBindingFactory(executor, this.component.flagsProvider, 4);
        settingsSignal = new SettingsSignalFactory(executor, this.component.scheduledExecutorProvider, scopeKey, contextCache, this.appContext, this.component.appSettingsProvider, 0);
        this.appContextSignal = new ExecutorTaskFactory(executor, this.appContext, 10);
        this.locationContextSignal = new LocationFactory(this.component.contextProvider, this.component.locationProvider, this.component.scheduledExecutorProvider, executor, 4);
        this.signalCacheSignal = new SignalBindingFactory(executor, this.appContext, this.component.signalCacheProvider, 2);
        contextOnlySignal = new ContextOnlyFactory(this.component.contextProvider, 3);
        contextCombinedSignal = new CombineFactory(this.component.contextProvider, executor, this.appContext, 4);
        // Capacity is 37 single and 0 collection providers: four addProvider calls here, eleven
        // direct adds to individualProviders, and twenty-two more addProvider calls, 4 + 11 + 22 =
        // 37.
        SetBuilder signalBuilder = new SetBuilder(37, 0);
        signalBuilder.addProvider(this.cacheSignalSource);
        signalBuilder.addProvider(this.ownerSignalSource);
        signalBuilder.addProvider(webViewSignalSource);
        signalBuilder.addProvider(storageSignalSource);
        ((List) signalBuilder.individualProviders).add(uiContextSource);
        ((List) signalBuilder.individualProviders).add(hostSignalSource);
        ((List) signalBuilder.individualProviders).add(connectivitySignalSource);
        ((List) signalBuilder.individualProviders).add(cacheSignal);
        ((List) signalBuilder.individualProviders).add(hostKeySignal);
        ((List) signalBuilder.individualProviders).add(contextSignalTask);
        ((List) signalBuilder.individualProviders).add(contextTask);
        ((List) signalBuilder.individualProviders).add(cacheReadSignal);
        ((List) signalBuilder.individualProviders).add(resourceSignal);
        ((List) signalBuilder.individualProviders).add(versionSignalSource);
        ((List) signalBuilder.individualProviders).add(contextBindingSignal);
        // The direct adds above and the addProvider calls from here on all land in the same
        // individualProviders list, so the built set holds all 37 in that order.
        signalBuilder.addProvider(memorySignalTask);
        signalBuilder.addProvider(versionContextSignal);
        // Device and app signals come from static accessors on the component, not from fields of
        // this graph.
        signalBuilder.addProvider(AppComponent4.deviceSignals(this.component));
        signalBuilder.addProvider(contextExecutorSignal);
        signalBuilder.addProvider(AppComponent4.appSignals(this.component));
        signalBuilder.addProvider(executorSignal);
        signalBuilder.addProvider(screenSignal);
        signalBuilder.addProvider(executorSetting);
        signalBuilder.addProvider(inspectorSignal);
        signalBuilder.addProvider(locationSignal);
        signalBuilder.addProvider(deviceSignalSource);
        signalBuilder.addProvider(contextTaskSignal);
        signalBuilder.addProvider(credentialsSignal);
        signalBuilder.addProvider(configClockSignal);
        signalBuilder.addProvider(batterySignal);
        signalBuilder.addProvider(flagsSignal);
        signalBuilder.addProvider(settingsSignal);
        signalBuilder.addProvider(this.appContextSignal);
        signalBuilder.addProvider(this.locationContextSignal);
        signalBuilder.addProvider(this.signalCacheSignal);
        signalBuilder.addProvider(contextOnlySignal);
        signalBuilder.addProvider(contextCombinedSignal);
        // Building freezes the 37 sources; signalCollectorTask gathers them with the shared flags,
        // executor, appManager and background tasks.
        signalSources = signalBuilder.build();
        signalCollectorTask = new SignalCollectionFactory(AppComponent4.sharedFlags(this.component), executor, signalSources, appManager, AppComponent4.backgroundTasks(this.component));
        // The ad loader needs the scheduled runner, cache reader and task, runnerCache,
        // sharedConfig and the signal collection task, so it comes after all of them.
        this.adLoader = new AdLoaderFactory(scheduledRunner, AppComponent4.webViewFactory(this.component), this.cacheReader, this.contextWrapper, LoaderDefaults.KEY, cacheTask, runnerCache, AppComponent4.requestTimer(this.component), this.sharedConfig, signalCollectorTask);
        this.packageAdLoader = new PackageLoaderFactory(AppComponent4.sharedFlags(this.component), this.adLoader, configDefaults, packageInfo, AppComponent4.requestTimer(this.component));
        // The package loader task and its runner are wrapped through ScopedProvider.wrap rather
        // than the inline instanceof pattern used earlier.
        packageLoaderTask = ScopedProvider.wrap(new CacheBoundFactory(this.packageAdLoader, AppComponent4.requestTimer(this.component), 4));
        packageLoaderRunner = ScopedProvider.wrap(new RunnerFactory(packageLoaderTask, executor, 4));
        // Sized for 5 single and 2 collection providers, matching the five addProvider and two
        // addCollectionProvider calls below.
        SetBuilder loaderBuilder = SetProviderFactory.builder(5, 2);
        loaderBuilder.addProvider(configExecutor);
        loaderBuilder.addProvider(resourceSignalTask);
        loaderBuilder.addProvider(sessionClockTask);
        loaderBuilder.addCollectionProvider(this.lockPreferences);
        loaderBuilder.addCollectionProvider(this.schedulerTask);
        loaderBuilder.addProvider(this.flagsTask);
        loaderBuilder.addProvider(packageLoaderRunner);
        loaderTasks = loaderBuilder.build();
        // The loader scheduler is built from module6 and the loader task set; the refresh accessor
        // returns its value.
        loaderScheduler = ScopedProvider.wrap(new LoaderSchedulerFactory(module6, loaderTasks, 1));
        this.contextLoader = new ContextLoaderFactory(contextModule);
        this.lockCallback = ScopedProvider.wrap(LockRegistry.CALLBACK);
        // The request loader takes requestScheduler, contextBinding, contextCache, contextLoader
        // and lockCallback, all built above, plus component accessors.
        this.requestLoader = ScopedProvider.wrap(new RequestLoaderFactory(requestScheduler, AppComponent4.webViewFactory(this.component), contextBinding, AppComponent4.jsEngine(this.component), contextCache, this.contextLoader, this.lockCallback, AppComponent4.threadPool(this.component), AppComponent4.eventLogger(this.component), 1));
        hostRenderer = new HostRendererFactory(host);
        this.contextRenderer = new ContextRendererFactory(contextModule);
        this.schedulerRenderer = new SchedulerRendererFactory(module6);
        // The native recursive renderer joins the component's native renderer with the host,
        // context and scheduler renderers created just above.
        recursiveNativeRenderer = new SignalQuadFactory(AppComponent4.nativeRenderer(this.component), hostRenderer, this.contextRenderer, this.schedulerRenderer, 1);
        MapBuilder recursiveBuilder = MapProviderFactory.builder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveNativeRenderer);
        // A single-entry map keyed RecursiveRendererNative, later one of the renderer maps in
        // rendererRegistry.
        this.recursiveRenderers = recursiveBuilder.build();
        // Wraps the graph while the constructor is still running: fields assigned after this line
        // are still null, so reading them while the constructor runs would see null.
        this.graphInstance = InstanceProvider.of(this.self);
        this.thirdPartyAdapter = new ComposedFactory(contextCache, this.graphInstance, AppComponent4.adLoaderRegistry(this.component), 2);
        this.thirdPartyRenderer = new RendererAdapterFactory(scheduledRunner, AppComponent4.mediationRegistry(this.component), AppComponent4.adapterRegistry(this.component), this.thirdPartyAdapter);
        // The RTB config is built from the scoped connectivity value shared with
        // deviceSignalSource.
        this.rtbAdapterConfig = new RtbConfigFactory(connectivityValue);
        rtbAdapter = new LockPreferencesFactory(contextCache, this.graphInstance, AppComponent4.webViewFactory(this.component), 4);
        rtbNativeRenderer = new RendererAdapterFactory(scheduledRunner, AppComponent4.mediationRegistry(this.component), this.rtbAdapterConfig, rtbAdapter);
        // Two-entry map keyed ThirdPartyRenderer and RtbRendererNative; both renderers share
        // scheduledRunner and the mediation registry.
        MapBuilder thirdPartyBuilder = MapProviderFactory.builder(2);
        thirdPartyBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        thirdPartyBuilder.put("RtbRendererNative", rtbNativeRenderer);
        thirdPartyRenderers = thirdPartyBuilder.build();
        // Lazily wrapped flags value; threadFlags, also lazy, is built from it and goes to
        // firstPartyBuilder.
        flagsValue = LazyProvider.wrap(new ValueFactory(AppComponent4.sharedFlags(this.component), 0));
        threadFlags = LazyProvider.wrap(new LockedSessionFactory(flagsValue, AppComponent4.threadPool(this.component), executor, 2));
        adapterListener = ScopedProvider.wrap(new AdapterListenerFactory(AppComponent4.sharedFlags(this.component), AppComponent4.adapterCache(this.component), AppComponent4.adListener(this.component), appManager, 0));
        contentToggle = new ToggleFactory(AppComponent4.contentSettings(this.component), 1);
        // The consent policy needs adapterListener, contextCache and signalCollector, so it
        // follows them; adRequestLoader and firstPartyBuilder both take it.
        consentPolicy = ScopedProvider.wrap(new ConsentPolicyFactory(SharedModule.POLICY, contextCache, AppComponent4.eventLogger(this.component), adapterListener, AppComponent4.webViewFactory(this.component), AppComponent4.consentState(this.component), signalCollector, contentToggle));
        configValidator = ScopedProvider.wrap(ConfigModule.VALIDATOR);
        adRequestLoader = ScopedProvider.wrap(new RequestLoaderFactory(this.appContext, AppComponent4.adLoaderRegistry(this.component), consentPolicy, contextCache, AppComponent4.backgroundTasks(this.component), AppComponent4.appOpenState(this.component), AppComponent4.gestureTracker(this.component), AppComponent4.videoController(this.component), configValidator, 0));
        // The first-party builder shares consentPolicy, adRequestLoader, configValidator and
        // threadFlags with the providers above; firstPartyTask and firstPartyLoader build on it in
        // that order.
        firstPartyBuilder = new FirstPartyBuilderFactory(contextCache, threadFlags, AppComponent4.eventLogger(this.component), AppComponent4.webViewFactory(this.component), AppComponent4.consentState(this.component), signalCollector, executor, this.appContext, adRequestLoader, consentPolicy, AppComponent4.adapterCache(this.component), AppComponent4.backgroundTasks(this.component), AppComponent4.appOpenState(this.component), AppComponent4.gestureTracker(this.component), AppComponent4.videoController(this.component), configValidator);
        firstPartyTask = new FirstPartyTaskFactory(executor, firstPartyBuilder);
        firstPartyLoader = new FirstPartyLoaderFactory(executor, firstPartyBuilder, firstPartyTask);
        // The first-party renderer receives graphInstance, so it can reach the graph once
        // construction has finished.
        firstPartyRenderer = new FirstPartyRendererFactory(this.graphInstance, executor, firstPartyLoader, AppComponent4.customRenderer(this.component), configValidator, 1);
        MapBuilder firstPartyMapBuilder = MapProviderFactory.builder(1);
        firstPartyMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        firstPartyRenderers = firstPartyMapBuilder.build();
        rendererFallback = ScopedProvider.wrap(new RendererFallbackFactory(AppComponent4.nativeRenderer(this.component), this.contextRenderer, this.schedulerRenderer, hostRenderer, AppComponent4.contentSettings(this.component), 0));
        // The renderer registry needs all three renderer maps, the fallback and hostInfo, so it is
        // built only after each of them.
        rendererRegistry = ScopedProvider.wrap(new RendererRegistryFactory(this.recursiveRenderers, thirdPartyRenderers, firstPartyRenderers, rendererFallback, hostInfo));
        // The request pipeline gathers the scheduled runner, request scheduler, loader scheduler,
        // request loader and renderer registry; adRendererService takes it.
        adRequestPipeline = new RequestPipelineFactory(AppComponent4.sharedFlags(this.component), scheduledRunner, requestScheduler, loaderScheduler, this.requestLoader, AppComponent4.gestureTracker(this.component), rendererRegistry, executor, AppComponent4.adapterCache(this.component), clockValue, appManager);
        signalModuleTask = new ModuleTaskFactory(module3, this.uiExecutorBinding, 2);
        resourceRunner = ScopedProvider.wrap(new RunnerFactory(resourceSignals, executor, 3));
        // Two single providers and no collection providers; resourceTaskToggle wraps the resulting
        // set.
        SetBuilder resourceBuilder = SetProviderFactory.builder(2, 0);
        resourceBuilder.addProvider(signalModuleTask);
        resourceBuilder.addProvider(resourceRunner);
        resourceTasks = resourceBuilder.build();
        resourceTaskToggle = ScopedProvider.wrap(new ToggleFactory(resourceTasks, 3));
        // An instance provider over an explicit null; it is passed as one argument of
        // adRendererService.
        emptyInstance = InstanceProvider.ofNullable(null);
        flagsReader = new FlagsReaderFactory(AppComponent4.sharedFlags(this.component));
        exceptionReporter = new ExceptionReporterFactory(AppComponent4.exceptionHandler(this.component));
        // The event reporter takes an absent value from CollectionUtils in place of one
        // dependency; reportingTask and cacheReporter both use it.
        eventReporter = new EventReporterFactory(AppComponent4.sharedFlags(this.component), AppComponent4.adLoaderRegistry(this.component), executor, CollectorDefaults.CONFIG, AppComponent4.omidSession(this.component), exceptionReporter, AppComponent4.queryInfo(this.component), CollectionUtils.absent(), AppComponent4.impressionTracker(this.component));
        this.reportingTask = new ReportingTaskFactory(executor, flagsReader, eventReporter);
        this.cacheWriter = new CacheWriterFactory(contextCache);
        cacheReporter = new CacheReporterFactory(ConfigModule.OPTIONS, executor, this.cacheWriter, eventReporter);
        reportingLoader = new ReportingLoaderFactory(AppComponent4.sharedFlags(this.component), this.appContext, cacheReporter, executor, AppComponent4.adapterCache(this.component), configDefaults, appManager, 0);
        // A single-element set holding reportingLoader; reportingRunner takes it.
        SingleSetBuilder reportingBuilder = SingleSetFactory.builder(1);
        reportingBuilder.add(reportingLoader);
        reportingLoaders = reportingBuilder.build();
        moduleSignal = new ModuleSignalFactory(module3, this.uiExecutorBinding, 0);
        resourceAsyncTask = ScopedProvider.wrap(new AsyncTaskFactory(resourceSignals, executor, 3));
        trackingLoader = ScopedProvider.wrap(new TrackingLoaderFactory(AppComponent4.sharedFlags(this.component), this.appContext, AppComponent4.webViewFactory(this.component), AppComponent4.requestTimer(this.component), AppComponent4.customTabs(this.component), AppComponent4.impressionTracker(this.component)));
        this.scopedTracking = ScopedProvider.wrap(new ContextCacheFactory(scopeProvider, trackingLoader, 1));
        this.sessionClockSignal = ScopedProvider.wrap(new LockSettingsFactory(sessionClock, executor, configExecutorValue, 1));
        lockPreferenceSignals = new LockSignalFactory(module5, this.preferenceSettings, executor, 1);
        schedulerSignals = new SchedulerSignalFactory(module6, 1);
        flagsContextSignal = new SettingsFactory(this.flagsContext, executor, 6);
        instreamReader = new StreamReaderFactory(AppComponent4.sharedFlags(this.component), AppComponent4.instreamController(this.component));
        this.streamReaderTask = ScopedProvider.wrap(new AsyncTaskFactory(instreamReader, executor, 4));
        // Sized for 6 single and 2 collection providers, matching the six addProvider and two
        // addCollectionProvider calls below.
        SetBuilder taskBuilder = SetProviderFactory.builder(6, 2);
        taskBuilder.addProvider(moduleSignal);
        taskBuilder.addProvider(resourceAsyncTask);
        taskBuilder.addProvider(this.scopedTracking);
        taskBuilder.addProvider(this.sessionClockSignal);
        taskBuilder.addCollectionProvider(lockPreferenceSignals);
        taskBuilder.addCollectionProvider(schedulerSignals);
        taskBuilder.addProvider(flagsContextSignal);
        taskBuilder.addProvider(this.streamReaderTask);
        rendererTasks = taskBuilder.build();
        rendererTaskRunner = new RendererTaskRunnerFactory(rendererTasks);
        // The reporting runner combines the reporting loaders with rendererTaskRunner, so
        // rendererTasks has to be built first.
        reportingRunner = new ReportingRunnerFactory(reportingLoaders, executor, rendererTaskRunner);
        // The top-level service joins the session, settings handler, request pipeline, resource
        // toggle, reporting task and runner, ad loader and clock value; every one of them exists
        // by this line.
        this.adRendererService = ScopedProvider.wrap(new AdRendererServiceFactory(sessionProvider, this.appContext, scheduledRunner, settingsHandler, adRequestPipeline, resourceTaskToggle, emptyInstance, this.reportingTask, this.adLoader, executor, reportingRunner, clockValue));
        lockPreferenceTask = new LockTaskFactory(module5, this.preferenceSettings, executor);
        schedulerRecord = new SchedulerRecordFactory(module6, 0);
        // The following providers are built directly from module3, module5 and module6 with the UI
        // binding, preference settings or the executor, and are exposed as public fields.
        this.moduleExecutor = new ModuleExecutorFactory(module3, this.uiExecutorBinding, 1);
        this.lockPreferenceHandler = new LockHandlerFactory(module5, this.preferenceSettings, executor, 2);
        schedulerHandler = new SchedulerHandlerFactory(module6, 1);
        this.moduleHandler = new ModuleHandlerFactory(module3, this.uiExecutorBinding, 2);
        resourceExecutorTask = ScopedProvider.wrap(new ExecutorTaskFactory(resourceSignals, executor, 6));
        lockPreferenceSession = new LockedSessionFactory(module5, this.preferenceSettings, executor);
        schedulerSession = new SchedulerSessionFactory(module6, 0);
        moduleSession = new ModuleSessionFactory(module3, this.uiExecutorBinding, 0);
        resourceSelection = ScopedProvider.wrap(new SelectionFactory(resourceSignals, executor, 3));
        lockPreferenceContext = new ExecutorContextFactory(module5, this.preferenceSettings, executor);
        schedulerContext = new SchedulerContextFactory(module6, 1);
        schedulerQueue = new SchedulerQueueFactory(module6, 1);
        schedulerTimer = new SchedulerTimerFactory(module6, 1);
        schedulerSessionAlt = new SchedulerSessionFactory(module6, 1);
        moduleWorker = ScopedProvider.wrap(new ModuleWorkerFactory(module3, this.uiExecutorBinding, 0));
        resourcePair = ScopedProvider.wrap(new PairFactory(resourceSignals, executor, 4));
        sessionClockBinding = ScopedProvider.wrap(new SignalBindingFactory(sessionClock, executor, configExecutorValue, 1));
        lockPreferenceKeys = new KeyedSignalFactory(module5, this.preferenceSettings, executor);
        schedulerValue = new SchedulerValueFactory(module6, 1);
        schedulerQueueAlt = new SchedulerQueueFactory(module6, 0);
        packageLoaderPair = ScopedProvider.wrap(new PairFactory(packageLoaderTask, executor, 6));
        lockPreferenceRunner = new ScheduledRunnerFactory(module5, this.preferenceSettings, executor);
        schedulerRunner = new SchedulerRunnerFactory(module6, 1);
        // No single providers and two collection providers; preferenceRunnerToggle wraps the built
        // set.
        SetBuilder runnerBuilder = SetProviderFactory.builder(0, 2);
        runnerBuilder.addCollectionProvider(lockPreferenceRunner);
        runnerBuilder.addCollectionProvider(schedulerRunner);
        preferenceRunners = runnerBuilder.build();
        preferenceRunnerToggle = ScopedProvider.wrap(new OptOutFactory(preferenceRunners, 2));
        schedulerSignal = new SchedulerSignalFactory(module6, 0);
        schedulerMonitor = new SchedulerMonitorFactory(module6);
        schedulerTimerAlt = new SchedulerTimerFactory(module6, 0);
        schedulerState = new SchedulerStateFactory(module6);
        schedulerGuard = new SchedulerGuardFactory(module6, 2);
        // Binds flagsContext to the shared executor, like flagsTask and flagsContextSignal before
        // it.
        flagsExecutor = new ExecutorBoundFactory(this.flagsContext, executor, 1);
        schedulerTaskAlt = new SchedulerTaskFactory(module6, 1);
        this.schedulerHook = new SchedulerHookFactory(module6, 2);
        // One collection provider and no single ones; schedulerHookValue wraps the built set.
        SetBuilder hookBuilder = SetProviderFactory.builder(0, 1);
        hookBuilder.addCollectionProvider(this.schedulerHook);
        schedulerHooks = hookBuilder.build();
        schedulerHookValue = ScopedProvider.wrap(new ValueFactory(schedulerHooks, 3));
    }

    /**
     * Returns the startup service from the scoped adRendererService provider.
     */
    @Override
    public final AdRendererService kn_renderers_for_startup() {
        // The cast depends on adRendererService yielding an AdRendererService; any other type
        // would throw ClassCastException here.
        return (AdRendererService) adRendererService.get();
    }

    /**
     * Returns the refresh loader service held by loaderScheduler.
     */
    @Override
    public final LoaderService kn_renderers_for_refresh() {
        // The cast depends on loaderScheduler yielding a LoaderService; any other type would throw
        // ClassCastException.
        return (LoaderService) loaderScheduler.get();
    }

    /**
     * Builds a new first-party renderer on each call, passing the component and this graph along
     * with the caller's context, request and config; nothing is cached here.
     */
    @Override
    public final BaseTask createFirstPartyRenderer(ContextModule ctx, RequestInfo requestInfo, FirstPartyConfig config) {
        return new FirstPartyRenderer(component, self, ctx, requestInfo, config);
    }

    @Override
    public final BaseTask createThirdPartyRenderer(ContextModule ctx, RequestInfo requestInfo, ThirdPartyConfig config) {
        // Same pattern for third-party renderers: a new instance on each call with the component,
        // this graph and the caller's arguments.
        return new ThirdPartyRenderer(component, self, ctx, requestInfo, config);
    }
}
