/*
 * Builds the ad component's whole graph of ValueProvider objects once, inside the constructor, and
 * exposes a few of them through the overridden getters. The constructor takes shared inputs from
 * three places: the AppComponent4 config, its own arguments, and static fields of helper classes.
 * It then creates each provider after all of its inputs and stores it in a final field, so later
 * providers can take it as an argument. Many results are wrapped in ScopedProvider, and several
 * are gathered into ProviderList, MapProvider or ProviderBuilder aggregates that feed larger
 * providers. Every field is final, so the getters and createAdSession only read what the
 * constructor left.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wires the ad component's providers; most bindings are cached through {@link ScopedProvider}.
 */
public final class ServiceContainer extends AdComponent {
    /**
     * Holds this same instance. It is assigned first so that selfProvider and createAdSession can
     * pass the container on as an ordinary value.
     */
    public final ServiceContainer self;
    /**
     * Parent component whose provider fields supply most outside inputs, such as appModuleRef,
     * networkProvider and threadPoolProvider. createAdSession also passes it to each new session.
     */
    public final AppComponent4 config;
    public final AppContext context;
    /**
     * Module whose settings field getSettings returns. It is also the single input of many small
     * providers near the end of the constructor, such as BannerProvider and CodecProvider.
     */
    public final ProviderModule provider;
    /**
     * Built straight from context and handed to many providers below. getPlatformInfo does not
     * read it and calls ContextLookup.of instead.
     */
    public final ValueProvider contextLookup;
    /**
     * Read by getSignalSource. It is also an input to the adPipeline, configSnapshot,
     * taskScheduler, uiState and networkRender providers.
     */
    public final ValueProvider signalSourceProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider adLoaderProvider;
    public final ValueProvider adPipelineProvider;
    public final ValueProvider flagProvider;
    public final ValueProvider settingsSourceProvider;
    public final ValueProvider providerMerger;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    public final ValueProvider slotMapProvider;
    public final ValueProvider slotProvider;
    public final ValueProvider slotRouteProvider;
    public final ValueProvider lockSetProvider;
    public final ValueProvider sessionLookup;
    public final ValueProvider fallbackSetProvider;
    public final ValueProvider settingsNotificationProvider;
    public final ValueProvider toastProvider;
    public final ValueProvider sessionMergeProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider locationProvider;
    public final ValueProvider timeoutProvider;
    public final ValueProvider resolverProvider;
    public final ValueProvider configProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider bindingProvider;
    public final ValueProvider validatedBindingProvider;
    public final ValueProvider listenerSetProvider;
    public final ValueProvider providerSnapshot;
    public final ValueProvider settingsProvider;
    public final ValueProvider npaProvider;
    public final ValueProvider npaMapProvider;
    public final ValueProvider secureProvider;
    public final ValueProvider cookieSettingProvider;
    public final ValueProvider renderInBrowserProvider;
    public final ValueProvider contentUrlOptedOutProvider;
    public final ValueProvider contentVerticalOptedOutProvider;
    public final ValueProvider consentConfigProvider;
    public final ValueProvider inspectorGestureProvider;
    public final ValueProvider testModeProvider;
    public final ValueProvider policyViolationsProvider;
    public final ValueProvider settingMapProvider;
    public final ValueProvider mergedSettingMapProvider;
    public final ValueProvider sourcesProvider;
    public final ValueProvider clockMediaProvider;
    public final ValueProvider adRequestProvider;
    public final ValueProvider clientProvider;
    public final ValueProvider sessionFactory;
    public final ValueProvider lookupSourceProvider;
    public final ValueProvider eventHandlerProvider;
    public final ValueProvider eventDispatchProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider reporterProvider;
    public final ValueProvider storageReporterProvider;
    public final ValueProvider timelineProvider;
    public final ValueProvider browserProvider;
    public final ValueProvider actionMergeProvider;
    public final ValueProvider actionResponseProvider;
    public final ValueProvider retryProvider;
    public final ValueProvider retryRouteProvider;
    public final ValueProvider settingsSubscriberProvider;
    public final ValueProvider snackbarProvider;
    public final ValueProvider snackbarClientProvider;
    public final ValueProvider eventBinder;
    public final ValueProvider adRouter;
    public final ValueProvider requestProvider;
    public final ValueProvider threadStorageProvider;
    public final ValueProvider ruleSetProvider;
    public final ValueProvider ruleNotificationProvider;
    public final ValueProvider uploadProvider;
    public final ValueProvider sensorProvider;
    public final ValueProvider ruleHandlerProvider;
    public final ValueProvider crashProvider;
    public final ValueProvider crashClientProvider;
    public final ValueProvider appSubscriberProvider;
    public final ValueProvider retrySensorProvider;
    public final ValueProvider lookupMediaProvider;
    public final ValueProvider connectionProvider;
    public final ValueProvider appEventHandlerProvider;
    public final ValueProvider versionTimelineProvider;
    public final ValueProvider timelineToastProvider;
    public final ValueProvider networkSessionLookup;
    public final ValueProvider appSubscriberHandle;
    public final ValueProvider navGroupProvider;
    public final ValueProvider cacheNotificationProvider;
    public final ValueProvider sessionMediaProvider;
    public final ValueProvider bufferViewProvider;
    public final ValueProvider executorValidatedProvider;
    public final ValueProvider storageAdapterProvider;
    public final ValueProvider watchdogProvider;
    public final ValueProvider appResponseProvider;
    public final ValueProvider credentialsProvider;
    public final ValueProvider credentialsSnapshotProvider;
    public final ValueProvider clockSubscriberProvider;
    public final ValueProvider animatorProvider;
    public final ValueProvider actionSubscriberHandle;
    public final ValueProvider httpProvider;
    public final ValueProvider contextResponseProvider;
    public final ValueProvider lookupProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider locationGroupProvider;
    public final ValueProvider appMergeProvider;
    /**
     * Built by itemsBuilder from 35 entries. Its only use in this constructor is as an input to
     * configSnapshotProvider.
     */
    public final ValueProvider adapterSetProvider;
    public final ValueProvider configSnapshotProvider;
    public final ValueProvider componentSetProvider;
    public final ValueProvider contextResolver;
    public final ValueProvider resolverSensorProvider;
    public final ValueProvider resolverSubscriberGroupProvider;
    public final ValueProvider eventListenerSetProvider;
    /**
     * getBridge reads this provider, and uiStateProvider takes it as an input.
     */
    public final ValueProvider bridgeProvider;
    public final ValueProvider keyProvider;
    public final ValueProvider secondaryLockProvider;
    public final ValueProvider archivedProvider;
    public final ValueProvider selfProvider;
    public final ValueProvider taskSchedulerProvider;
    public final ValueProvider bundleHandlerProvider;
    public final ValueProvider platformProvider;
    public final ValueProvider appOpenRenderProvider;
    public final ValueProvider appOpenRendererMapProvider;
    public final ValueProvider appOpenRendererProvider;
    public final ValueProvider uiStateProvider;
    public final ValueProvider cameraProvider;
    public final ValueProvider eventSubscriberGroupProvider;
    public final ValueProvider cameraSetProvider;
    public final ValueProvider cameraHandlerProvider;
    public final ValueProvider emptyProvider;
    public final ValueProvider tagProvider;
    public final ValueProvider namespaceProvider;
    public final ValueProvider setupProvider;
    public final ValueProvider deferredProvider;
    public final ValueProvider listenerProvider;
    public final ValueProvider tokenProvider;
    public final ValueProvider networkRenderProvider;
    public final ValueProvider networkRendererMapProvider;
    public final ValueProvider alertProvider;
    public final ValueProvider eventValidatedProvider;
    public final ValueProvider serviceMapProvider;
    public final ValueProvider clockSecureProvider;
    public final ValueProvider storageLocationProvider;
    public final ValueProvider videoProvider;
    public final ValueProvider moduleDispatchProvider;
    public final ValueProvider actionViewProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider stateValidatedProvider;
    public final ValueProvider stateListenerSetProvider;
    public final ValueProvider providerCollector;
    public final ValueProvider routerProvider;
    /**
     * Top of the graph: built from twelve other providers, and the value getAdRenderer returns.
     */
    public final ValueProvider adSessionProvider;
    public final ValueProvider dispatchProvider;
    public final ValueProvider bannerProvider;
    public final ValueProvider campaignProvider;
    public final ValueProvider headerJoinProvider;
    public final ValueProvider uploadModuleProvider;
    public final ValueProvider workerProvider;
    public final ValueProvider eventToastProvider;
    public final ValueProvider lockSnackbarProvider;
    public final ValueProvider headerGroupProvider;
    public final ValueProvider codecProvider;
    public final ValueProvider dialogProvider;
    public final ValueProvider eventResponseProvider;
    public final ValueProvider lockSessionLookup;
    public final ValueProvider threadProvider;
    public final ValueProvider tokenSourceProvider;
    public final ValueProvider secondaryThreadProvider;
    public final ValueProvider jobWorkerProvider;
    public final ValueProvider eventSubscriberProvider;
    public final ValueProvider storageCacheProvider;
    public final ValueProvider lockNotificationProvider;
    public final ValueProvider fileSourceProvider;
    public final ValueProvider primaryCodecProvider;
    public final ValueProvider resolverSubscriberProvider;
    public final ValueProvider lockSettingsProvider;
    public final ValueProvider accountProvider;
    public final ValueProvider accountSetProvider;
    public final ValueProvider accountGeoProvider;
    public final ValueProvider primaryModuleDispatchProvider;
    public final ValueProvider preferenceProvider;
    public final ValueProvider primaryTokenSourceProvider;
    public final ValueProvider accessProvider;
    public final ValueProvider accessSetProvider;
    public final ValueProvider accessNotificationProvider;
    public final ValueProvider secondaryBrowserProvider;
    public final ValueProvider primaryAccountProvider;

    /**
     * Each field is final and may only be read after it is assigned, so Java rejects any
     * reordering that makes a provider read a field set further down. Place a new provider after
     * all of its inputs. Some inputs are read as static fields through a class name, such as
     * ConfigModule.processorFactory, rather than from the argument of the same type.
     */
    public ServiceContainer(AppComponent4 config, AdSignals adSignals, ConfigModule configModule, ClockHub clockHub, LockRegistry lockRegistry, ProviderModule provider, AppContext context, AppHost appHost, LookupSource lookupSource, Credentials credentials) {
        // Set before anything else so that selfProvider, built much later, and createAdSession see
        // the finished reference.
        this.self = this;
        this.config = config;
        this.context = context;
        this.provider = provider;
        // Created before the rest because the ad loader, the pipeline and many later providers
        // take it as an input.
        this.contextLookup = new ContextLookup(context);

        var ioProvider = config.ioProvider;
        // ProviderGroup over the config's io provider. After the wrap on the next lines it becomes
        // signalSourceProvider.
        var ioGroup = new ProviderGroup(ioProvider, 7);
        Object uninitialized = ScopedProvider.EMPTY;
        // Wraps the value in ScopedProvider only when it is not one already, so an already scoped
        // value never gets a second wrapper. The cast to Object lets the instanceof test compile
        // whatever the static type of ioGroup is. The same choose-or-wrap pattern repeats
        // throughout the constructor.
        this.signalSourceProvider = (Object) ioGroup instanceof ScopedProvider ? ioGroup : new ScopedProvider(ioGroup);
        ValueProvider clockRule = ClockUtils.clockProvider;
        // ClockUtils.clockProvider is a static value. If it is already a ScopedProvider, this
        // container reuses that same shared instance; otherwise the container gets a wrapper of
        // its own.
        this.clockProvider = !(clockRule instanceof ScopedProvider) ? new ScopedProvider(clockRule) : clockRule;

        // Read from a static field of ClockHub, not from the clockHub argument. Used as
        // idleProvider by the loader, pipeline, rule list, watchdog, animator and http providers.
        var idleProvider = ClockHub.clockRule;
        // Built early because the pipeline, session lookup, storage and ad router providers all
        // take the wrapped loader.
        var loader = new AdLoaderProvider(config.authProvider, config.backgroundProvider, this.contextLookup, this.clockProvider, idleProvider, 0);
        this.adLoaderProvider = (Object) loader instanceof ScopedProvider ? loader : new ScopedProvider(loader);
        // One static value from SettingsUtils, passed as the same argument to dozens of providers
        // below; this constructor calls it sessionProvider throughout.
        var sessionProvider = SettingsUtils.defaultKey;
        // Left unwrapped. It needs the wrapped signal source and ad loader from the lines above,
        // and its only later use is as an input to adSessionProvider.
        this.adPipelineProvider = new AdPipelineProvider(config.mainThreadProvider, config.appModuleRef, config.networkProvider, this.contextLookup, sessionProvider, idleProvider, this.signalSourceProvider, this.adLoaderProvider);
        // Left unwrapped and read by both providerMerger and componentSetProvider.
        this.flagProvider = new FlagProvider(config.appModuleRef);

        ValueProvider defaultsProvider = SettingsUtils.sourceProvider;
        this.settingsSourceProvider = !(defaultsProvider instanceof ScopedProvider) ? new ScopedProvider(defaultsProvider) : defaultsProvider;
        // ProviderMerger takes flagProvider and settingsSourceProvider, so both must exist first.
        // Its wrapped result feeds slotProvider, eventHandlerProvider and platformProvider.
        ValueProvider merger = new ProviderMerger(config.appModuleRef, this.flagProvider, config.networkProvider, ConfigModule.processorFactory, this.settingsSourceProvider, 1);
        this.providerMerger = !(merger instanceof ScopedProvider) ? new ScopedProvider(merger) : merger;
        ValueProvider signalSource = AdSignals.signalSource;
        this.signalsProvider = !(signalSource instanceof ScopedProvider) ? new ScopedProvider(signalSource) : signalSource;
        ValueProvider rendererSource = ScopeCache.rendererSource;
        this.rendererProvider = !(rendererSource instanceof ScopedProvider) ? new ScopedProvider(rendererSource) : rendererSource;
        int mapSizeHint = MapProvider.SIZE_HINT;
        // Two entries keyed by Slot constants. LinkedHashMap keeps SIGNALS before RENDERER in
        // iteration order, and both values are the wrapped providers from just above.
        LinkedHashMap slotMap = new LinkedHashMap<>(MapUtils.capacity(2));
        slotMap.put(Slot.SIGNALS, this.signalsProvider);
        slotMap.put(Slot.RENDERER, this.rendererProvider);
        this.slotMapProvider = new MapProvider(slotMap);
        // Needs providerMerger and the slot map. The wrapped route built from it is placed in
        // listenerCollections further down.
        this.slotProvider = new SlotProvider(this.providerMerger, this.slotMapProvider);
        ValueProvider slotRoute = new RouteProvider(sessionProvider, this.slotProvider, 2);
        this.slotRouteProvider = !(slotRoute instanceof ScopedProvider) ? new ScopedProvider(slotRoute) : slotRoute;
        int setSizeHint = ProviderList.SIZE_HINT;
        // lockList holds the static LockRegistry.primaryLock and ConfigModule.sessionSource, in
        // that order. The second list given to ProviderList is empty.
        List lockList = new ArrayList<>(2);
        List lockCollections = Collections.emptyList();
        lockList.add(LockRegistry.primaryLock);
        lockList.add(ConfigModule.sessionSource);
        this.lockSetProvider = new ProviderList(lockList, lockCollections);
        // Reads adLoaderProvider and lockSetProvider, both assigned above, plus the config's
        // thread pool.
        ValueProvider lookup = new SessionLookup(this.adLoaderProvider, this.lockSetProvider, this.config.threadPoolProvider, 4);
        this.sessionLookup = !(lookup instanceof ScopedProvider) ? new ScopedProvider(lookup) : lookup;
        // Same shape as the lock set: one static fallback source in the first list and an empty
        // second list.
        List fallbackList = new ArrayList<>(1);
        List fallbackCollections = Collections.emptyList();
        fallbackList.add(SettingsUtils.fallbackProvider);
        this.fallbackSetProvider = new ProviderList(fallbackList, fallbackCollections);
        // Start of a chain. settingsNotificationProvider feeds toastProvider, which joins
        // sessionLookup in sessionMergeProvider. Each link is wrapped before the next one reads
        // it.
        ValueProvider settingsNotification = new NotificationGroupProvider(this.settingsSourceProvider, 8);
        this.settingsNotificationProvider = !(settingsNotification instanceof ScopedProvider) ? new ScopedProvider(settingsNotification) : settingsNotification;
        ValueProvider toast = new ToastProvider(this.fallbackSetProvider, this.settingsNotificationProvider, 5);
        this.toastProvider = !(toast instanceof ScopedProvider) ? new ScopedProvider(toast) : toast;
        ValueProvider sessionMerge = new MergeProvider(this.sessionLookup, sessionProvider, this.toastProvider, 2);
        this.sessionMergeProvider = !(sessionMerge instanceof ScopedProvider) ? new ScopedProvider(sessionMerge) : sessionMerge;
        // The wrapped viewProvider is paired with the lockRegistry argument and sessionProvider in
        // nine providers below, from locationProvider to lockSettingsProvider.
        ValueProvider view = new ViewProvider(this.config.ioExecutorProvider, this.config.mainThreadProvider, 5);
        this.viewProvider = !(view instanceof ScopedProvider) ? new ScopedProvider(view) : view;
        this.locationProvider = new LocationProvider(lockRegistry, this.viewProvider, sessionProvider);
        ValueProvider timeoutSource = ConfigModule.timeoutSource;
        this.timeoutProvider = !(timeoutSource instanceof ScopedProvider) ? new ScopedProvider(timeoutSource) : timeoutSource;
        // Start of a linear chain in which each provider takes the one built on the line before:
        // resolver, config, loader, binding, then the wrapped validatedBindingProvider.
        this.resolverProvider = new ResolverProvider(this.config.appModuleRef);
        this.configProvider = new ConfigProvider(this.resolverProvider, this.config.timerProvider);
        this.loaderProvider = new LoaderProvider(this.configProvider, this.config.fileProvider);
        this.bindingProvider = new BindingProvider(this.timeoutProvider, this.loaderProvider);
        ValueProvider validatedBinding = new ValidatedProvider(this.bindingProvider, sessionProvider, 5);
        this.validatedBindingProvider = !(validatedBinding instanceof ScopedProvider) ? new ScopedProvider(validatedBinding) : validatedBinding;
        // The add calls alternate between the lists, but each list keeps its own order.
        // listenerList ends as [sessionMergeProvider, validatedBindingProvider] and
        // listenerCollections as [slotRouteProvider, locationProvider].
        List listenerList = new ArrayList<>(2);
        List listenerCollections = new ArrayList<>(2);
        listenerCollections.add(this.slotRouteProvider);
        listenerList.add(this.sessionMergeProvider);
        listenerCollections.add(this.locationProvider);
        listenerList.add(this.validatedBindingProvider);
        this.listenerSetProvider = new ProviderList(listenerList, listenerCollections);
        this.providerSnapshot = new ProviderSnapshot(this.listenerSetProvider);
        // settingsProvider depends on the snapshot of the listener set. It is in turn read by the
        // settingsSubscriber, componentSet, uiState and adSession providers.
        ValueProvider settings = new SettingsProvider(sessionProvider, this.config.scheduledExecutorProvider, this.providerSnapshot, 3);
        this.settingsProvider = !(settings instanceof ScopedProvider) ? new ScopedProvider(settings) : settings;
        this.npaProvider = new MediaGroupProvider(this.config.pathProvider, 1);
        // Single-entry map under the key "setAppMeasurementNPA"; it is merged with the eight-key
        // setting map further down.
        LinkedHashMap npaMap = new LinkedHashMap<>(MapUtils.capacity(1));
        npaMap.put("setAppMeasurementNPA", this.npaProvider);
        this.npaMapProvider = new MapProvider(npaMap);
        // Built from the context argument and the app module, then wrapped. Its wrapped form is
        // reused widely: by the cookie setting, retry, settings subscriber, sensor, watchdog,
        // http, archived, platform, appOpenRender and listener providers.
        ValueProvider secure = new SecureProvider(context, this.config.appModuleRef, 2);
        this.secureProvider = !(secure instanceof ScopedProvider) ? new ScopedProvider(secure) : secure;
        this.cookieSettingProvider = new NotificationGroupProvider(this.secureProvider, 2);
        this.renderInBrowserProvider = new HandlerGroupProvider(this.config.bufferProvider, 0);
        ValueProvider contentUrl = new NotificationGroupProvider(this.config.fileProvider, 1);
        this.contentUrlOptedOutProvider = !(contentUrl instanceof ScopedProvider) ? new ScopedProvider(contentUrl) : contentUrl;
        this.contentVerticalOptedOutProvider = new GeoProvider(this.config.fileProvider, 0);
        this.consentConfigProvider = new ProviderGroup(this.config.appModuleRef, 0);
        this.inspectorGestureProvider = new RenderFactoryProvider(this.config.actionProvider, 0);
        this.testModeProvider = new GeoProvider(this.config.actionProvider, 1);
        this.policyViolationsProvider = new AdapterGroupProvider(this.config.actionProvider, 0);
        // Eight entries whose string keys are the names looked up later. LinkedHashMap keeps them
        // in the order they are put. Only contentUrlOptedOutProvider among them is wrapped here.
        LinkedHashMap settingMap = new LinkedHashMap<>(MapUtils.capacity(8));
        settingMap.put("setCookie", this.cookieSettingProvider);
        settingMap.put("setRenderInBrowser", this.renderInBrowserProvider);
        settingMap.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
        settingMap.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutProvider);
        settingMap.put("setAppMeasurementConsentConfig", this.consentConfigProvider);
        settingMap.put("setInspectorGesture", this.inspectorGestureProvider);
        settingMap.put("setTestMode", this.testModeProvider);
        settingMap.put("setPolicyViolations", this.policyViolationsProvider);
        this.settingMapProvider = new MapProvider(settingMap);
        // Combines the one-key NPA map with the eight-key setting map. The two share no key,
        // giving nine names in all, and the result is an input to adSessionProvider.
        this.mergedSettingMapProvider = new MergedMapProvider(this.npaMapProvider, this.settingMapProvider);
        this.sourcesProvider = new SourcesProvider(this.config.uriProvider, this.config.configProvider, this.config.migrationProvider, this.config.serviceProvider);
        var clockMedia = new MediaGroupProvider(this.clockProvider, 5);
        this.clockMediaProvider = (Object) clockMedia instanceof ScopedProvider ? clockMedia : new ScopedProvider(clockMedia);
        // Takes the constructor's provider module directly, plus the sources provider and the
        // wrapped clock media provider built just before.
        ValueProvider adRequest = new AdRequestProvider(provider, this.config.threadPoolProvider, this.sourcesProvider, this.clockMediaProvider, this.config.headerProvider);
        this.adRequestProvider = !(adRequest instanceof ScopedProvider) ? new ScopedProvider(adRequest) : adRequest;
        ValueProvider client = new ClientProvider(this.config.appModuleRef, this.config.backgroundProvider, 4);
        this.clientProvider = !(client instanceof ScopedProvider) ? new ScopedProvider(client) : client;
        // Uses the configModule instance argument, unlike the static ConfigModule fields read
        // elsewhere.
        this.sessionFactory = new SessionFactory(configModule, this.clientProvider, 3);
        this.lookupSourceProvider = ProviderFactory.fromSource(lookupSource);
        // The wrapped eventHandlerProvider feeds eventDispatchProvider and later the event
        // subscriber group, event validated, event toast, event response and event subscriber
        // providers.
        ValueProvider eventHandler = new EventHandlerProvider(this.providerMerger, this.lookupSourceProvider, 4);
        this.eventHandlerProvider = !(eventHandler instanceof ScopedProvider) ? new ScopedProvider(eventHandler) : eventHandler;
        ValueProvider eventDispatch = new EventHandlerProvider(this.eventHandlerProvider, sessionProvider, 3);
        this.eventDispatchProvider = !(eventDispatch instanceof ScopedProvider) ? new ScopedProvider(eventDispatch) : eventDispatch;
        // storageProvider and reporterProvider are combined here into storageReporterProvider. The
        // same pair is passed again, with sessionProvider, to storageLocationProvider and
        // storageCacheProvider.
        ValueProvider storage = new StorageProvider(this.adLoaderProvider, this.config.authProvider, 1);
        this.storageProvider = !(storage instanceof ScopedProvider) ? new ScopedProvider(storage) : storage;
        ValueProvider reporter = new ReporterProvider(this.settingsNotificationProvider, this.config.serviceProvider, this.config.backgroundProvider, 1);
        this.reporterProvider = !(reporter instanceof ScopedProvider) ? new ScopedProvider(reporter) : reporter;
        ValueProvider storageReporter = new ReporterProvider(this.storageProvider, sessionProvider, this.reporterProvider, 0);
        this.storageReporterProvider = !(storageReporter instanceof ScopedProvider) ? new ScopedProvider(storageReporter) : storageReporter;
        this.timelineProvider = new TimelineProvider(lockRegistry, this.viewProvider, sessionProvider);
        this.browserProvider = new BrowserProvider(provider, 0);
        ValueProvider actionMerge = new MergeProvider(this.config.actionProvider, this.contextLookup, this.clockProvider, 3);
        this.actionMergeProvider = !(actionMerge instanceof ScopedProvider) ? new ScopedProvider(actionMerge) : actionMerge;
        this.actionResponseProvider = new ResponseProvider(this.actionMergeProvider, sessionProvider, 7);
        // Local alias for the wrapped secure provider, so retryProvider and its route read the
        // same instance.
        ValueProvider secureRef = this.secureProvider;
        this.retryProvider = new RetryProvider(secureRef);
        ValueProvider retryRoute = new RouteProvider(secureRef, this.retryProvider, 3);
        this.retryRouteProvider = !(retryRoute instanceof ScopedProvider) ? new ScopedProvider(retryRoute) : retryRoute;
        ValueProvider settingsSubscriber = new SubscriberProvider(this.settingsProvider, this.secureProvider, 5);
        this.settingsSubscriberProvider = !(settingsSubscriber instanceof ScopedProvider) ? new ScopedProvider(settingsSubscriber) : settingsSubscriber;
        // Chain of snackbar, then snackbarClient, then eventBinder. The wrapped
        // snackbarClientProvider also feeds the ad router, camera, alert, campaign, worker, dialog
        // and job worker providers.
        ValueProvider snackbar = new SnackbarProvider(this.config.threadPoolProvider, this.config.backgroundProvider, this.contextLookup, 1);
        this.snackbarProvider = !(snackbar instanceof ScopedProvider) ? new ScopedProvider(snackbar) : snackbar;
        var snackbarClient = new ClientProvider(this.config.threadPoolProvider, this.snackbarProvider, 0);
        this.snackbarClientProvider = (Object) snackbarClient instanceof ScopedProvider ? snackbarClient : new ScopedProvider(snackbarClient);
        this.eventBinder = new EventBinder(context, this.snackbarClientProvider);

        // adRouter through appMergeProvider are built mainly to become entries of itemsBuilder
        // further down; adRouter is the first entry added.
        this.adRouter = new AdRouter(this.eventBinder, this.config.gsonProvider, this.snackbarClientProvider, this.clientProvider, this.contextLookup, this.adLoaderProvider);
        this.requestProvider = new RequestProvider(this.config.decoderProvider, this.contextLookup, this.config.appModuleRef, this.config.appExecutorProvider, 2);
        this.threadStorageProvider = new StorageProvider(this.config.threadPoolProvider, this.contextLookup, 3);
        List ruleList = new ArrayList<>(1);
        List ruleCollections = Collections.emptyList();
        ruleList.add(idleProvider);
        this.ruleSetProvider = new ProviderList(ruleList, ruleCollections);
        // Between here and itemsBuilder some providers are inputs to entries rather than entries
        // themselves, such as crashProvider, versionTimelineProvider, storageAdapterProvider and
        // credentialsProvider. None of the entries is wrapped in ScopedProvider.
        this.ruleNotificationProvider = new NotificationProvider(sessionProvider, this.config.appModuleRef, this.ruleSetProvider, 2);
        this.uploadProvider = new UploadProvider(sessionProvider, this.config.storageProvider, this.config.jobProvider, this.config.formatterProvider, 3);

        this.sensorProvider = new SensorProvider(this.secureProvider, sessionProvider, 5);
        this.ruleHandlerProvider = new HandlerGroupProvider(this.ruleSetProvider, 6);
        this.crashProvider = new CrashProvider(context);
        this.crashClientProvider = new ClientProvider(sessionProvider, this.crashProvider, 3);
        this.appSubscriberProvider = new SubscriberProvider(this.config.appModuleRef, sessionProvider, 7);
        this.retrySensorProvider = new SensorProvider(this.retryProvider, this.retryRouteProvider, 6);
        this.lookupMediaProvider = new MediaGroupProvider(this.lookupSourceProvider, 7);
        this.connectionProvider = new ConnectionProvider(sessionProvider, this.contextLookup, this.config.networkProvider, this.config.backgroundProvider, 0);
        this.appEventHandlerProvider = new EventHandlerProvider(sessionProvider, this.config.appModuleRef, 5);
        // Wrapped before timelineToastProvider reads it, so that toast entry receives the wrapped
        // form.
        ValueProvider versionTimeline = new TimelineProvider(this.config.versionProvider, this.config.appModuleRef, sessionProvider, 3);
        this.versionTimelineProvider = !(versionTimeline instanceof ScopedProvider) ? new ScopedProvider(versionTimeline) : versionTimeline;
        this.timelineToastProvider = new ToastProvider(this.versionTimelineProvider, sessionProvider, 6);
        this.networkSessionLookup = new SessionLookup(sessionProvider, this.config.appModuleRef, this.config.networkProvider, 6);
        this.appSubscriberHandle = new SubscriberHandle(sessionProvider, this.config.appModuleRef, 5);
        this.navGroupProvider = new NavGroupProvider(sessionProvider, 4);
        this.cacheNotificationProvider = new NotificationProvider(this.config.cacheProvider, sessionProvider, this.config.appModuleRef, 3);
        this.sessionMediaProvider = new MediaGroupProvider(sessionProvider, 6);
        this.bufferViewProvider = new ViewProvider(sessionProvider, this.config.bufferProvider, 8);
        this.executorValidatedProvider = new ValidatedProvider(sessionProvider, this.config.appExecutorProvider, 6);
        ValueProvider storageAdapter = new AdapterGroupProvider(this.config.storageProvider, 2);
        this.storageAdapterProvider = !(storageAdapter instanceof ScopedProvider) ? new ScopedProvider(storageAdapter) : storageAdapter;
        // Takes nine inputs, including the wrapped storageAdapterProvider built just above and
        // idleProvider from the ClockHub static.
        this.watchdogProvider = new WatchdogProvider(sessionProvider, this.config.scheduledExecutorProvider, idleProvider, this.config.metricsProvider, this.secureProvider, this.contextLookup, this.storageAdapterProvider, this.config.storageProvider, this.config.cookieProvider);

        this.appResponseProvider = new ResponseProvider(sessionProvider, this.config.appModuleRef, 11);
        // Turns the credentials argument into a provider. Only its snapshot becomes a builder
        // entry.
        this.credentialsProvider = ProviderFactory.fromSource(credentials);

        this.credentialsSnapshotProvider = new SnapshotProvider(this.credentialsProvider, 2);
        this.clockSubscriberProvider = new SubscriberProvider(this.settingsSourceProvider, this.clockProvider, 8);

        this.animatorProvider = new AnimatorProvider(sessionProvider, this.config.localeProvider, this.contextLookup, idleProvider);

        this.actionSubscriberHandle = new SubscriberHandle(sessionProvider, this.config.actionProvider, 4);

        this.httpProvider = new HttpProvider(sessionProvider, this.config.scheduledExecutorProvider, idleProvider, this.secureProvider, this.contextLookup, this.config.mainThreadProvider, 0);

        this.contextResponseProvider = new ResponseProvider(sessionProvider, this.contextLookup, 10);
        this.lookupProvider = new LookupProvider(this.config.appModuleRef, this.config.appExecutorProvider, this.config.scheduledExecutorProvider, sessionProvider, 4);

        this.cacheProvider = new CacheProvider(sessionProvider, this.contextLookup, this.config.deviceProvider, 2);

        this.locationGroupProvider = new LocationGroupProvider(this.config.appModuleRef, 3);
        this.appMergeProvider = new MergeProvider(this.config.appModuleRef, sessionProvider, this.contextLookup, 4);

        // Collects 35 entries. The first 27 go through add, including decoderProvider and
        // permissionProvider taken straight from config. The last 8 are appended directly onto the
        // builder's providers list through a raw List cast. build is called only after the last of
        // them.
        ProviderBuilder itemsBuilder = new ProviderBuilder(35, 0);
        itemsBuilder.add(this.adRouter);
        itemsBuilder.add(this.requestProvider);
        itemsBuilder.add(this.threadStorageProvider);
        itemsBuilder.add(this.ruleNotificationProvider);
        itemsBuilder.add(this.uploadProvider);
        itemsBuilder.add(this.sensorProvider);
        itemsBuilder.add(this.ruleHandlerProvider);
        itemsBuilder.add(this.crashClientProvider);
        itemsBuilder.add(this.appSubscriberProvider);
        itemsBuilder.add(this.retrySensorProvider);
        itemsBuilder.add(this.lookupMediaProvider);
        itemsBuilder.add(this.connectionProvider);
        itemsBuilder.add(this.appEventHandlerProvider);
        itemsBuilder.add(this.timelineToastProvider);
        itemsBuilder.add(this.networkSessionLookup);
        itemsBuilder.add(this.config.decoderProvider);
        itemsBuilder.add(this.appSubscriberHandle);
        itemsBuilder.add(this.config.permissionProvider);
        itemsBuilder.add(this.navGroupProvider);
        itemsBuilder.add(this.cacheNotificationProvider);
        itemsBuilder.add(this.sessionMediaProvider);
        itemsBuilder.add(this.bufferViewProvider);
        itemsBuilder.add(this.executorValidatedProvider);
        itemsBuilder.add(this.watchdogProvider);
        itemsBuilder.add(this.appResponseProvider);
        itemsBuilder.add(this.credentialsSnapshotProvider);
        itemsBuilder.add(this.clockSubscriberProvider);
        ((List) itemsBuilder.providers).add(this.animatorProvider);
        ((List) itemsBuilder.providers).add(this.actionSubscriberHandle);
        ((List) itemsBuilder.providers).add(this.httpProvider);
        ((List) itemsBuilder.providers).add(this.contextResponseProvider);
        ((List) itemsBuilder.providers).add(this.lookupProvider);
        ((List) itemsBuilder.providers).add(this.cacheProvider);
        ((List) itemsBuilder.providers).add(this.locationGroupProvider);
        ((List) itemsBuilder.providers).add(this.appMergeProvider);
        this.adapterSetProvider = itemsBuilder.build();
        // Needs adapterSetProvider, so it must follow the builder's build call. It is an input to
        // componentSetProvider.
        this.configSnapshotProvider = new ConfigSnapshotProvider(this.config.appModuleRef, sessionProvider, this.adapterSetProvider, this.signalSourceProvider, this.config.migrationProvider);
        // Ten inputs, including the static Defaults.instance.scheduleSpec and the
        // configSnapshotProvider from the line before. contextResolver and adSessionProvider both
        // read the result.
        this.componentSetProvider = new ComponentSetProvider(this.settingsProvider, this.config.networkProvider, this.retryProvider, this.flagProvider, Defaults.instance.scheduleSpec, this.retryRouteProvider, this.settingsSubscriberProvider, this.config.fileProvider, this.settingsSourceProvider, this.configSnapshotProvider);

        // Start of a chain: contextResolver, then the wrapped resolverSensorProvider, then the
        // wrapped resolverSubscriberGroupProvider. The sensor is read again later by
        // resolverSubscriberProvider.
        this.contextResolver = new ContextResolver(this.config.appModuleRef, this.componentSetProvider, this.timeoutProvider, this.configProvider, this.config.fileProvider);

        ValueProvider resolverSensor = new SensorProvider(this.contextResolver, this.config.fileProvider, 4);
        this.resolverSensorProvider = !(resolverSensor instanceof ScopedProvider) ? new ScopedProvider(resolverSensor) : resolverSensor;
        ValueProvider resolverSubscriberGroup = new SubscriberGroupProvider(this.resolverSensorProvider, sessionProvider, 4);
        this.resolverSubscriberGroupProvider = !(resolverSubscriberGroup instanceof ScopedProvider) ? new ScopedProvider(resolverSubscriberGroup) : resolverSubscriberGroup;

        // As with the listener lists, each list keeps its own order. table ends as
        // [sessionFactory, eventDispatchProvider, storageReporterProvider, actionResponseProvider,
        // resolverSubscriberGroupProvider], and tableCollections as [timelineProvider,
        // browserProvider].
        List table = new ArrayList<>(5);
        List tableCollections = new ArrayList<>(2);
        table.add(this.sessionFactory);
        table.add(this.eventDispatchProvider);
        table.add(this.storageReporterProvider);
        tableCollections.add(this.timelineProvider);
        tableCollections.add(this.browserProvider);
        table.add(this.actionResponseProvider);
        table.add(this.resolverSubscriberGroupProvider);
        this.eventListenerSetProvider = new ProviderList(table, tableCollections);
        // Combines the provider module with the event listener set. The wrapped result is the
        // bridge that getBridge casts and returns.
        ValueProvider composite = new CompositeProvider(provider, this.eventListenerSetProvider, 1);
        this.bridgeProvider = !(composite instanceof ScopedProvider) ? new ScopedProvider(composite) : composite;
        this.keyProvider = new KeyProvider(context);

        var secondaryLock = LockRegistry.secondaryLock;
        // LockRegistry.secondaryLock is static and is reused as is when already scoped, the same
        // way the clock rule is handled.
        this.secondaryLockProvider = (Object) secondaryLock instanceof ScopedProvider ? secondaryLock : new ScopedProvider(secondaryLock);
        // Ten inputs. These include keyProvider and the wrapped secondaryLockProvider from the
        // lines just above, so both must be assigned first.
        ValueProvider archived = new ArchivedProvider(this.adRequestProvider, this.config.networkProvider, this.eventBinder, this.config.gsonProvider, this.secureProvider, this.keyProvider, this.secondaryLockProvider, this.config.threadPoolProvider, this.config.versionProvider, 1);
        this.archivedProvider = !(archived instanceof ScopedProvider) ? new ScopedProvider(archived) : archived;
        // Depends on self having been set at the start of the constructor. The resulting provider
        // is an input to appOpenRenderProvider.
        this.selfProvider = ProviderFactory.fromSelf(this.self);
        ValueProvider taskScheduler = new TaskSchedulerProvider(this.config.appModuleRef, this.config.scheduledExecutorProvider, this.config.cacheDirProvider, this.signalSourceProvider, 0);
        this.taskSchedulerProvider = !(taskScheduler instanceof ScopedProvider) ? new ScopedProvider(taskScheduler) : taskScheduler;
        this.bundleHandlerProvider = new HandlerGroupProvider(this.config.bundleProvider, 1);

        // Reads the static SettingsUtils.clockRule together with the wrapped task scheduler and
        // bundle handler built just before.
        ValueProvider platform = new PlatformProvider(SettingsUtils.clockRule, this.secureProvider, this.config.versionProvider, this.taskSchedulerProvider, this.config.networkProvider, this.config.workProvider, this.providerMerger, this.bundleHandlerProvider);
        this.platformProvider = !(platform instanceof ScopedProvider) ? new ScopedProvider(platform) : platform;

        // Needs selfProvider and the wrapped platformProvider. The result is the only entry of the
        // app-open map, under the key "FirstPartyRendererAppOpenInterstitial".
        this.appOpenRenderProvider = new RenderProvider(this.selfProvider, this.secureProvider, this.config.queueProvider, this.platformProvider, this.contextLookup, this.config.networkProvider, ClockHub.bandwidth, 1);
        LinkedHashMap appOpenMap = new LinkedHashMap<>(MapUtils.capacity(1));
        appOpenMap.put("FirstPartyRendererAppOpenInterstitial", this.appOpenRenderProvider);

        this.appOpenRendererMapProvider = new MapProvider(appOpenMap);

        // Wraps the one-key app-open map in a MediaGroupProvider, then scopes it. uiStateProvider
        // takes the scoped result.
        ValueProvider mediaGroupProvider = new MediaGroupProvider(this.appOpenRendererMapProvider, 2);
        this.appOpenRendererProvider = !(mediaGroupProvider instanceof ScopedProvider) ? new ScopedProvider(mediaGroupProvider) : mediaGroupProvider;

        // Eleven inputs drawn from across the graph, including the bridge, archived and app-open
        // renderer providers, which is why it comes this late. Its only later use is as an input
        // to adSessionProvider.
        this.uiStateProvider = new UiStateProvider(this.config.appModuleRef, this.settingsProvider, this.adRequestProvider, this.bridgeProvider, this.archivedProvider, this.config.headerProvider, this.appOpenRendererProvider, sessionProvider, this.config.scheduledExecutorProvider, this.clockMediaProvider, this.signalSourceProvider);

        this.cameraProvider = new CameraProvider(adSignals, this.snackbarClientProvider, 2);
        ValueProvider eventSubscriberGroup = new SubscriberGroupProvider(this.eventHandlerProvider, sessionProvider, 3);
        this.eventSubscriberGroupProvider = !(eventSubscriberGroup instanceof ScopedProvider) ? new ScopedProvider(eventSubscriberGroup) : eventSubscriberGroup;
        // table1 holds cameraProvider then eventSubscriberGroupProvider, with an empty second
        // list. The set is wrapped in a handler group and scoped as cameraHandlerProvider.
        List table1 = new ArrayList<>(2);
        List table1Collections = Collections.emptyList();
        table1.add(this.cameraProvider);
        table1.add(this.eventSubscriberGroupProvider);
        this.cameraSetProvider = new ProviderList(table1, table1Collections);
        ValueProvider table2 = new HandlerGroupProvider(this.cameraSetProvider, 3);
        this.cameraHandlerProvider = !(table2 instanceof ScopedProvider) ? new ScopedProvider(table2) : table2;
        // Built from a null source. Its one use in this constructor is as an input to
        // adSessionProvider.
        this.emptyProvider = ProviderFactory.fromSource(null);

        this.tagProvider = new TagProvider(this.config.appModuleRef);

        this.namespaceProvider = new NamespaceProvider(this.config.windowProvider);
        // Nine inputs, among them the static MainThreadExecutor.instance and
        // MapUtils.defaultLabel. The setupProvider it builds feeds both deferredProvider and
        // tokenProvider.
        this.setupProvider = new SetupProvider(this.config.appModuleRef, this.config.queueProvider, sessionProvider, MainThreadExecutor.instance, this.config.memoryProvider, this.namespaceProvider, this.config.urlProvider, MapUtils.defaultLabel, this.config.ioProvider);
        this.deferredProvider = new DeferredProvider(sessionProvider, this.tagProvider, this.setupProvider);
        this.listenerProvider = new ListenerProvider(this.secureProvider);
        this.tokenProvider = new TokenProvider(ConfigModule.loggerSource, sessionProvider, this.listenerProvider, this.setupProvider);
        // Needs tokenProvider from the line before. It is stored under the key "Network" through
        // NamedMapProvider rather than MapProvider, and routerProvider reads that map.
        this.networkRenderProvider = new RenderProvider(this.config.appModuleRef, this.contextLookup, this.tokenProvider, sessionProvider, this.config.scheduledExecutorProvider, this.timeoutProvider, this.signalSourceProvider, 0);
        LinkedHashMap map = new LinkedHashMap<>(MapUtils.capacity(1));
        map.put("Network", this.networkRenderProvider);
        this.networkRendererMapProvider = new NamedMapProvider(map);
        this.alertProvider = new AlertProvider(adSignals, this.snackbarClientProvider, 0);
        ValueProvider gson = new ValidatedProvider(this.eventHandlerProvider, sessionProvider, 3);
        this.eventValidatedProvider = !(gson instanceof ScopedProvider) ? new ScopedProvider(gson) : gson;
        ValueProvider lookup1 = new ServiceMapProvider(this.config.appModuleRef, this.contextLookup, this.config.networkProvider, this.config.fileProvider, this.config.jobProvider, this.config.ioProvider);

        this.serviceMapProvider = !(lookup1 instanceof ScopedProvider) ? new ScopedProvider(lookup1) : lookup1;
        ValueProvider clockSecure = new SecureProvider(clockHub, this.serviceMapProvider, 1);
        this.clockSecureProvider = !(clockSecure instanceof ScopedProvider) ? new ScopedProvider(clockSecure) : clockSecure;
        ValueProvider storageLocation = new LocationProvider(this.storageProvider, sessionProvider, this.reporterProvider, 1);
        this.storageLocationProvider = !(storageLocation instanceof ScopedProvider) ? new ScopedProvider(storageLocation) : storageLocation;

        this.videoProvider = new VideoProvider(lockRegistry, this.viewProvider, sessionProvider, 1);

        this.moduleDispatchProvider = new ModuleDispatchProvider(provider, 1);

        this.actionViewProvider = new ViewProvider(this.actionMergeProvider, sessionProvider, 6);

        this.stateProvider = new StateProvider(this.config.appModuleRef, this.config.cacheProvider);

        // Scoped through ScopedProvider.of instead of the explicit instanceof check used further
        // up.
        this.stateValidatedProvider = ScopedProvider.of(new ValidatedProvider(this.stateProvider, sessionProvider, 4));
        // table3 ends as [alertProvider, eventValidatedProvider, clockSecureProvider,
        // storageLocationProvider, actionViewProvider, stateValidatedProvider], and
        // table3Collections as [videoProvider, moduleDispatchProvider].
        List table3 = new ArrayList<>(6);
        List table3Collections = new ArrayList<>(2);
        table3.add(this.alertProvider);
        table3.add(this.eventValidatedProvider);
        table3.add(this.clockSecureProvider);
        table3.add(this.storageLocationProvider);
        table3Collections.add(this.videoProvider);
        table3Collections.add(this.moduleDispatchProvider);
        table3.add(this.actionViewProvider);
        table3.add(this.stateValidatedProvider);
        this.stateListenerSetProvider = new ProviderList(table3, table3Collections);

        this.providerCollector = new ProviderCollector(this.stateListenerSetProvider);
        // Joins the "Network" renderer map with the collector over table3. The router it builds is
        // one of the twelve inputs of adSessionProvider.
        this.routerProvider = new RouterProvider(this.networkRendererMapProvider, sessionProvider, this.providerCollector);
        // Assigned only after all twelve of its inputs exist. Reordering any of them below this
        // line would break compilation.
        this.adSessionProvider = ScopedProvider.of(new AdSessionProvider(this.adPipelineProvider, this.contextLookup, this.settingsProvider, this.mergedSettingMapProvider, this.uiStateProvider, this.cameraHandlerProvider, this.emptyProvider, this.deferredProvider, this.componentSetProvider, sessionProvider, this.routerProvider, this.clockMediaProvider));
        this.dispatchProvider = new DispatchProvider(lockRegistry, this.viewProvider, sessionProvider);
        this.bannerProvider = new BannerProvider(provider, 0);
        this.campaignProvider = new CampaignProvider(adSignals, this.snackbarClientProvider, 1);
        this.headerJoinProvider = new HeaderJoinProvider(lockRegistry, this.viewProvider, sessionProvider, 2);
        this.uploadModuleProvider = new UploadModuleProvider(provider, 1);
        this.workerProvider = new WorkerProvider(adSignals, this.snackbarClientProvider, 0);
        this.eventToastProvider = ScopedProvider.of(new ToastProvider(this.eventHandlerProvider, sessionProvider, 3));
        this.lockSnackbarProvider = new SnackbarProvider(lockRegistry, this.viewProvider, sessionProvider);
        this.headerGroupProvider = new HeaderGroupProvider(provider, 1);
        // CodecProvider, ThreadProvider, TokenSourceProvider, ModuleDispatchProvider,
        // BrowserProvider and AccountProvider are each built twice from the provider module. The
        // two copies of each differ only in the trailing argument.
        this.codecProvider = new CodecProvider(provider, 1);
        this.dialogProvider = new DialogProvider(adSignals, this.snackbarClientProvider, 2);
        this.eventResponseProvider = ScopedProvider.of(new ResponseProvider(this.eventHandlerProvider, sessionProvider, 6));
        this.lockSessionLookup = new SessionLookup(lockRegistry, this.viewProvider, sessionProvider);
        this.threadProvider = new ThreadProvider(provider, 0);
        this.tokenSourceProvider = new TokenSourceProvider(provider, 1);
        this.secondaryThreadProvider = new ThreadProvider(provider, 1);
        this.jobWorkerProvider = ScopedProvider.of(new JobWorkerProvider(adSignals, this.snackbarClientProvider, 0));
        this.eventSubscriberProvider = ScopedProvider.of(new SubscriberProvider(this.eventHandlerProvider, sessionProvider, 4));
        this.storageCacheProvider = ScopedProvider.of(new CacheProvider(this.storageProvider, sessionProvider, this.reporterProvider, 1));
        this.lockNotificationProvider = new NotificationProvider(lockRegistry, this.viewProvider, sessionProvider);
        this.fileSourceProvider = new FileSourceProvider(provider, 1);
        this.primaryCodecProvider = new CodecProvider(provider, 0);
        this.resolverSubscriberProvider = ScopedProvider.of(new SubscriberProvider(this.resolverSensorProvider, sessionProvider, 6));
        this.lockSettingsProvider = new SettingsProvider(lockRegistry, this.viewProvider, sessionProvider);
        this.accountProvider = new AccountProvider(provider, 1);
        // Uses ProviderList.builder with include calls rather than the ArrayList pairs above.
        // accountSetProvider ends as [lockSettingsProvider, accountProvider] and is scoped inside
        // accountGeoProvider.
        ProviderBuilder accountBuilder = ProviderList.builder(0, 2);
        accountBuilder.include(this.lockSettingsProvider);
        accountBuilder.include(this.accountProvider);
        this.accountSetProvider = accountBuilder.build();
        this.accountGeoProvider = ScopedProvider.of(new GeoProvider(this.accountSetProvider, 2));
        this.primaryModuleDispatchProvider = new ModuleDispatchProvider(provider, 0);
        this.preferenceProvider = new PreferenceProvider(provider);
        this.primaryTokenSourceProvider = new TokenSourceProvider(provider, 0);
        this.accessProvider = new AccessProvider(provider, 2);
        // Same builder pattern with one included provider. The resulting set is scoped inside
        // accessNotificationProvider.
        ProviderBuilder accessBuilder = ProviderList.builder(0, 1);
        accessBuilder.include(this.accessProvider);
        this.accessSetProvider = accessBuilder.build();
        this.accessNotificationProvider = ScopedProvider.of(new NotificationGroupProvider(this.accessSetProvider, 3));
        this.secondaryBrowserProvider = new BrowserProvider(provider, 1);
        this.primaryAccountProvider = new AccountProvider(provider, 0);
    }

    /**
     * Each call creates a new AppComponentImpl. The parameter named config is the ContextModule,
     * while this.config is the container's AppComponent4; both are passed, together with self,
     * request and response.
     */
    @Override
    public final BaseComponent createAdSession(ContextModule config, AdConfig request, AdListener response) {
        return new AppComponentImpl(this.config, this.self, config, request, response);
    }

    /**
     * Reads the settings field of the provider module on every call, without going through any
     * provider.
     */
    @Override
    public final Settings getSettings() {
        return this.provider.settings;
    }

    /**
     * Calls get on adSessionProvider, which was built through ScopedProvider.of, and casts the
     * result. A value that is not an AdRenderer throws ClassCastException here.
     */
    @Override
    public final AdRenderer getAdRenderer() {
        return (AdRenderer) this.adSessionProvider.get();
    }

    /**
     * Reads the wrapped signal source built from the config's io provider. The cast fails with
     * ClassCastException if the value is not a SignalSource.
     */
    @Override
    public final SignalSource getSignalSource() {
        return (SignalSource) this.signalSourceProvider.get();
    }

    /**
     * Builds the result from context through ContextLookup.of on each call instead of using the
     * contextLookup field.
     */
    @Override
    public final PlatformInfo getPlatformInfo() {
        return ContextLookup.of(this.context);
    }

    /**
     * Returns the value of the wrapped composite over the provider module and
     * eventListenerSetProvider, cast to Bridge.
     */
    @Override
    public final Bridge getBridge() {
        return (Bridge) this.bridgeProvider.get();
    }
}
