/*
 * Builds the application's dependency graph once and serves values from it. The constructor takes
 * two config components (appConfig, registry), a ContextModule and an Environment, and links them
 * into a long chain of Provider3 fields, each built from fields assigned earlier. Many of those
 * fields are wrapped in ScopedProvider, and related ones are gathered into ProviderList pairs, a
 * provider list and a set list, that group providers then consume. Every field is final and
 * assigned only in the constructor, and the constructor itself never calls get(). The overriding
 * accessors call get() on these fields and cast the results, and appGraph also reads deps,
 * registry and environment directly.
 */
package app.injection;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends BaseComponent {

  /**
   * Own instance made in the constructor rather than injected; the same object goes to
   * SessionFactory, BaseProvider and DialogProvider, so those three share it.
   */
  public final ScopeCache clock;
  /**
   * Own instance, passed only to the CacheWriter behind retryPolicy.
   */
  public final LockRegistry scheduler;
  /**
   * Injected module that feeds requestFactory, contentUpdater and errorHandler; appGraph also
   * reads appContext, dispatcher, identifier and requestOptions from it directly.
   */
  public final ContextModule deps;
  /**
   * Injected and handed to many providers below; appGraph also reads its callbacks, its adapter
   * and its collectListeners result.
   */
  public final Environment environment;
  /**
   * Own instance, used only by the VideoProvider behind profileSource.
   */
  public final EventBus executor;
  /**
   * Built with a null argument and passed only to the NavigatorProvider behind profileSession, in
   * the slot where textSource gets environment.
   */
  public final MainThreadExecutor nullHolder;


  /**
   * Statement order is dependency order: each provider is handed fields assigned above it, and a
   * field read before its assignment is still null, so moving a block above one of its inputs
   * passes null without any error here. The constructor only links providers together and never
   * calls get() itself.
   */
  public AppComponent(AppComponent4 appConfig, RendererComponent registry, ContextModule deps, Environment environment) {
    this.appConfig = appConfig;
    this.registry = registry;
    this.clock = new ScopeCache();
    this.scheduler = new LockRegistry();
    this.deps = deps;
    this.environment = environment;
    this.executor = new EventBus();
    this.nullHolder = new MainThreadExecutor(null);
    // Left unwrapped and shared widely: session lookups, tokens, requests, merges, uploads,
    // downloads, navigators and others all receive this same provider, so a change here reaches
    // much of the graph.
    this.requestFactory = new ClockSource(deps);
    Provider3 sessionLookup = new SessionLookup(registry.contextProvider, this.requestFactory, appConfig.localeProvider, 1);
    Object unset = ScopedProvider.UNSET;
    // This pattern is used throughout: the provider is kept as is when it already is a
    // ScopedProvider and is otherwise wrapped once, so nothing ends up wrapped twice. The cast to
    // Object lets the instanceof compile for any static type, including a final class unrelated to
    // ScopedProvider.
    this.dataSource = ((Object) sessionLookup instanceof ScopedProvider
        ? sessionLookup
        : new ScopedProvider(sessionLookup));
    // Needs the wrapped dataSource, not sessionLookup, so it must stay after the assignment above;
    // audioSource later takes the same clock and dataSource pair.
    Provider3 sessionFactory = new SessionFactory(this.clock, this.dataSource, 1);
    this.interceptors = ((Object) sessionFactory instanceof ScopedProvider
        ? sessionFactory
        : new ScopedProvider(sessionFactory));
    // cookies depends only on appConfig; chunkLoader and sessionStore build on it later.
    SnapshotProvider snapshot = new SnapshotProvider(appConfig.sanitizerProvider, 0);
    this.cookies = ((Object) snapshot instanceof ScopedProvider
        ? snapshot
        : new ScopedProvider(snapshot));
    // authHeaders is reused by pageLoader, tokens, offlineSource, searchHistory and signInSource,
    // so all of them receive the same wrapped instance.
    Provider3 token = new TokenProvider(this.requestFactory, 0);
    this.authHeaders = ((Object) token instanceof ScopedProvider
        ? token
        : new ScopedProvider(token));
    FormatInfo format = media.FormatHolder.DEFAULT;
    // pageLoader joins requestFactory, the network provider and authHeaders with the default
    // format; streamProvider and chunkLoader below both build on it.
    RequestProvider request = new RequestProvider(this.requestFactory, appConfig.networkProvider, this.authHeaders, format, 0);
    this.pageLoader = ((Object) request instanceof ScopedProvider
        ? request
        : new ScopedProvider(request));
    ResponseProvider response = new ResponseProvider(appConfig.appModuleRef, this.pageLoader, 1);
    this.streamProvider = ((Object) response instanceof ScopedProvider
        ? response
        : new ScopedProvider(response));
    ClockSetting clockSetting = ClockUtils.DEFAULT;
    TimelineProvider timeline = new TimelineProvider(this.pageLoader, this.cookies, clockSetting, 0);
    this.chunkLoader = ((Object) timeline instanceof ScopedProvider
        ? timeline
        : new ScopedProvider(timeline));
    // sessionStore needs cookies, streamProvider and chunkLoader, the three wrapped results just
    // above, plus two appConfig providers; it in turn feeds tokens, offlineSource, searchHistory,
    // signInSource and profileComponent.
    Provider3 account = new AccountProvider(this.cookies, this.streamProvider, appConfig.executorServiceProvider, this.chunkLoader, appConfig.threadPoolProvider);
    this.sessionStore = ((Object) account instanceof ScopedProvider
        ? account
        : new ScopedProvider(account));
    // One SettingsUtils.DEFAULT value is read once and reused as the settings argument of many
    // providers from here on, so all of them receive the same object.
    SettingsValue settingsValue = SettingsUtils.DEFAULT;
    Provider3 tokenSettings = new SettingsProvider(this.sessionStore, settingsValue, this.authHeaders, 0);
    this.tokens = ((Object) tokenSettings instanceof ScopedProvider
        ? tokenSettings
        : new ScopedProvider(tokenSettings));
    // clientProvider, clientHolder and retryPolicy form an unwrapped chain; clientProvider is also
    // passed to UploadProvider and JobProvider.
    this.clientProvider = new NetworkClientFactory(environment);
    this.clientHolder = new RetryPolicyProvider(this.clientProvider);
    this.retryPolicy = new CacheWriter(this.scheduler, this.clientHolder, 1);
    int emptySize = ProviderList.EMPTY_SIZE;
    // pipeline pairs two provider entries (interceptors, retryPolicy) with three set entries (the
    // two registry entries and tokens); each ArrayList capacity equals its number of adds.
    ArrayList pipelineProviders = new ArrayList<>(2);
    ArrayList pipelineSets = new ArrayList<>(3);
    pipelineSets.add(registry.pipelineListeners);
    pipelineSets.add(registry.pipelineObservers);
    pipelineProviders.add(this.interceptors);
    pipelineSets.add(this.tokens);
    pipelineProviders.add(this.retryPolicy);
    this.pipeline = new ProviderList(pipelineProviders, pipelineSets);
    // searchResults is what authManager() and appGraph cast to AuthManager, and notifyBatch also
    // builds on it.
    Provider3 searchGroup = new ProviderGroup(this.pipeline, 3);
    this.searchResults = ((Object) searchGroup instanceof ScopedProvider
        ? searchGroup
        : new ScopedProvider(searchGroup));
    // userStore comes from the static ScopeCache.PROVIDER, an input that may already be a
    // ScopedProvider and then passes through unwrapped; seven later providers and appGraph read
    // it.
    Provider3 scopeProvider = ScopeCache.PROVIDER;
    this.userStore = ((Object) scopeProvider instanceof ScopedProvider
        ? scopeProvider
        : new ScopedProvider(scopeProvider));
    Provider3 storage = new StorageProvider(this.userStore, appConfig.executorServiceProvider, 0);
    this.accountStore = ((Object) storage instanceof ScopedProvider
        ? storage
        : new ScopedProvider(storage));
    // contentUpdater and errorHandler both come straight from deps and stay unwrapped;
    // errorHandler feeds syncState next, while contentUpdater feeds the upload, download and file
    // providers.
    this.contentUpdater = new SerializerProvider(deps);
    this.errorHandler = new ParserProvider(deps);
    Provider3 merger = new ProviderMerger(appConfig.cookieProvider, appConfig.headerProvider, this.requestFactory, this.errorHandler, registry.loggerProvider, 2);
    this.syncState = ((Object) merger instanceof ScopedProvider
        ? merger
        : new ScopedProvider(merger));
    this.sessionListener = new LoggerProvider(environment, 1);
    // pageRouter has fourteen inputs, all from appConfig, registry, settingsValue or fields set
    // above; it then backs sessionTracker, previewLoader, commentsLoader, videoSource and
    // downloadLoader, each paired with settingsValue.
    Provider3 upload = new UploadProvider(appConfig.appModuleRef, settingsValue, appConfig.executorServiceProvider, appConfig.optionsProvider, this.contentUpdater, this.requestFactory, registry.renderStateProvider, this.syncState, this.sessionListener, this.clientProvider, appConfig.configProvider, registry.surfaceProvider, appConfig.clockProvider, registry.loggerProvider);
    this.pageRouter = ((Object) upload instanceof ScopedProvider
        ? upload
        : new ScopedProvider(upload));
    this.sessionTracker = new AlarmProviderX(this.pageRouter, settingsValue, 0);
    // profileStore and settingsStore are used as a pair: playbackSource, adsSource, shareLoader
    // and trackingSource each take (profileStore, settingsValue, settingsStore).
    Provider3 download = new DownloadProvider(appConfig.appModuleRef, appConfig.storageProvider, appConfig.cacheProvider, this.contentUpdater, this.requestFactory, appConfig.cookieProvider);
    this.profileStore = ((Object) download instanceof ScopedProvider
        ? download
        : new ScopedProvider(download));
    Provider3 file = new FileProvider2(appConfig.appModuleRef, appConfig.storageProvider, this.contentUpdater, this.requestFactory, appConfig.cookieProvider, appConfig.packageProvider, registry.graphicsProvider);
    this.settingsStore = ((Object) file instanceof ScopedProvider
        ? file
        : new ScopedProvider(file));
    Provider3 playback = new SettingsProvider(this.profileStore, settingsValue, this.settingsStore, 1);
    this.playbackSource = ((Object) playback instanceof ScopedProvider
        ? playback
        : new ScopedProvider(playback));
    Provider3 downloadResponse = new ResponseProvider(this.userStore, appConfig.executorServiceProvider, 3);
    this.downloadSource = ((Object) downloadResponse instanceof ScopedProvider
        ? downloadResponse
        : new ScopedProvider(downloadResponse));
    Provider3 dispatch = new DispatchProvider(this.userStore, appConfig.executorServiceProvider, 1);
    this.cacheSource = ((Object) dispatch instanceof ScopedProvider
        ? dispatch
        : new ScopedProvider(dispatch));
    // cacheEntries holds one provider and one registry set; mediaCache and then thumbnailLoader
    // build on it.
    ArrayList cacheProviders = new ArrayList<>(1);
    ArrayList cacheSets = new ArrayList<>(1);
    cacheSets.add(registry.cacheListeners);
    cacheProviders.add(this.cacheSource);
    this.cacheEntries = new ProviderList(cacheProviders, cacheSets);
    Provider3 mediaGroup = new SubscriberGroupProvider(this.cacheEntries, this.requestFactory, 1);
    this.mediaCache = ((Object) mediaGroup instanceof ScopedProvider
        ? mediaGroup
        : new ScopedProvider(mediaGroup));
    this.thumbnailLoader = new SubscriberHandle(this.mediaCache, settingsValue, 1);
    this.previewLoader = new SubscriberGroupProvider(this.pageRouter, settingsValue, 0);
    Provider3 offline = new OfflineProvider(this.sessionStore, settingsValue, this.authHeaders, 0);
    this.offlineSource = ((Object) offline instanceof ScopedProvider
        ? offline
        : new ScopedProvider(offline));
    ExecutorCallback callback = MainThreadExecutor.CALLBACK;
    // The shared MainThreadExecutor.CALLBACK goes here and to the analytics merger; deviceInfo
    // then backs logger, imageSource and suggestionLoader.
    Provider3 job = new JobProvider(appConfig.appModuleRef, this.clientProvider, this.requestFactory, appConfig.networkProvider, callback, 0);
    this.deviceInfo = ((Object) job instanceof ScopedProvider
        ? job
        : new ScopedProvider(job));
    this.logger = new JobWorkerProvider(environment, this.deviceInfo, 1);
    // listings gathers seven providers and three sets, with two registry entries on each side plus
    // local sources; feedSource wraps the group, and feedHolder wraps the ordering built on it.
    ArrayList listingProviders = new ArrayList<>(7);
    ArrayList listingSets = new ArrayList<>(3);
    listingProviders.add(registry.listingListeners);
    listingProviders.add(registry.listingObservers);
    listingSets.add(registry.listingSetListeners);
    listingSets.add(registry.listingSetObservers);
    listingProviders.add(this.playbackSource);
    listingProviders.add(this.downloadSource);
    listingProviders.add(this.thumbnailLoader);
    listingProviders.add(this.previewLoader);
    listingSets.add(this.offlineSource);
    listingProviders.add(this.logger);
    this.listings = new ProviderList(listingProviders, listingSets);
    WorkerGroupProvider feed = new WorkerGroupProvider(this.listings, 0);
    this.feedSource = ((Object) feed instanceof ScopedProvider
        ? feed
        : new ScopedProvider(feed));
    // feedHolder is read by feedSession, shareSession, downloadPolicy and signInSession, and
    // appGraph passes its value to environment.collectListeners.
    Provider3 order = new OrderProvider(this.feedSource, this.requestFactory, appConfig.optionsProvider, settingsValue, 0);
    this.feedHolder = ((Object) order instanceof ScopedProvider
        ? order
        : new ScopedProvider(order));
    this.feedSession = new SessionFactory(environment, this.feedHolder, 2);
    // analyticsSource and analyticsSink stay unwrapped and are merged into analyticsRouter, whose
    // value appGraph also turns into a listener through Environment.fromRouter.
    this.analyticsSource = new ReporterProviderX(environment, appConfig.appModuleRef, registry.labelProvider);
    this.analyticsSink = new TrackerFactory(environment);
    Provider3 analytics = new ProviderMerger(this.analyticsSource, appConfig.appModuleRef, appConfig.keyProvider, this.analyticsSink, callback, 0);
    this.analyticsRouter = ((Object) analytics instanceof ScopedProvider
        ? analytics
        : new ScopedProvider(analytics));
    this.analyticsReporter = new ReporterProvider(environment, this.analyticsRouter, settingsValue);
    // pluginList has five providers and three sets; pluginRegistry wraps it and is read again by
    // searchSource, dataStore, asyncStore and profileComponent.
    ArrayList pluginProviders = new ArrayList<>(5);
    ArrayList pluginSets = new ArrayList<>(3);
    pluginProviders.add(registry.pluginListeners);
    pluginSets.add(registry.pluginSetListeners);
    pluginSets.add(registry.pluginSetObservers);
    pluginProviders.add(registry.pluginObservers);
    pluginProviders.add(this.accountStore);
    pluginProviders.add(this.sessionTracker);
    pluginSets.add(this.feedSession);
    pluginProviders.add(this.analyticsReporter);
    this.pluginList = new ProviderList(pluginProviders, pluginSets);
    Provider3 handler = new HandlerGroupProvider(this.pluginList, 2);
    this.pluginRegistry = ((Object) handler instanceof ScopedProvider
        ? handler
        : new ScopedProvider(handler));
    Provider3 pair = new support.PairProvider(this.profileStore, settingsValue, this.settingsStore, 1);
    this.adsSource = ((Object) pair instanceof ScopedProvider
        ? pair
        : new ScopedProvider(pair));
    Provider3 route = new RouteProvider(this.userStore, appConfig.executorServiceProvider, 0);
    this.commentsSource = ((Object) route instanceof ScopedProvider
        ? route
        : new ScopedProvider(route));
    this.commentsLoader = new ResponseProvider(this.pageRouter, settingsValue, 2);
    // viewList has five providers and two sets; ratingSource wraps it and serves
    // activityTracker(), dataStore, asyncStore and profileComponent.
    ArrayList viewProviders = new ArrayList<>(5);
    ArrayList viewSets = new ArrayList<>(2);
    viewProviders.add(registry.viewListeners);
    viewProviders.add(registry.viewObservers);
    viewSets.add(registry.viewSetListeners);
    viewSets.add(registry.viewSetObservers);
    viewProviders.add(this.adsSource);
    viewProviders.add(this.commentsSource);
    viewProviders.add(this.commentsLoader);
    this.viewList = new ProviderList(viewProviders, viewSets);
    Provider3 rating = new ProviderGroup(this.viewList, 2);
    this.ratingSource = ((Object) rating instanceof ScopedProvider
        ? rating
        : new ScopedProvider(rating));
    // likesSource, likesLoader and historyList lead to historySource, which player() returns.
    Provider3 likes = new SubscriberHandle(this.requestFactory, appConfig.headerProvider, 2);
    this.likesSource = ((Object) likes instanceof ScopedProvider
        ? likes
        : new ScopedProvider(likes));
    this.likesLoader = new ViewProvider(this.likesSource, settingsValue, 1);
    ArrayList historyProviders = new ArrayList<>(1);
    ArrayList historySets = new ArrayList<>(1);
    historySets.add(registry.historyListeners);
    historyProviders.add(this.likesLoader);
    this.historyList = new ProviderList(historyProviders, historySets);
    Provider3 history = new ProviderGroup(this.historyList, 4);
    this.historySource = ((Object) history instanceof ScopedProvider
        ? history
        : new ScopedProvider(history));
    Provider3 watch = new RouteProvider(this.userStore, appConfig.executorServiceProvider, 1);
    this.watchSource = ((Object) watch instanceof ScopedProvider
        ? watch
        : new ScopedProvider(watch));
    // watchList has one provider and one registry set; watchHistory is used by dataStore,
    // asyncStore and profileComponent.
    ArrayList watchProviders = new ArrayList<>(1);
    ArrayList watchSets = new ArrayList<>(1);
    watchSets.add(registry.watchListeners);
    watchProviders.add(this.watchSource);
    this.watchList = new ProviderList(watchProviders, watchSets);
    Provider3 watchGroup = new AdapterGroupProvider(this.watchList, 1);
    this.watchHistory = ((Object) watchGroup instanceof ScopedProvider
        ? watchGroup
        : new ScopedProvider(watchGroup));
    // Takes the same clock and dataSource inputs as the SessionFactory behind interceptors, but
    // through a different class.
    BaseProvider audio = new BaseProvider(this.clock, this.dataSource, 1);
    this.audioSource = ((Object) audio instanceof ScopedProvider
        ? audio
        : new ScopedProvider(audio));
    this.videoSource = new DispatchProvider(this.pageRouter, settingsValue, 0);
    this.imageSource = new WorkerProvider(environment, this.deviceInfo, 1);
    this.textSource = new NavigatorProvider(environment, registry.contextProvider, appConfig.networkProvider, this.requestFactory, registry.labelProvider, 1);
    // contentList is the largest pair: eight providers, four from registry and four local, plus
    // three registry sets; contentSource is read by appGraph, dataStore and asyncStore.
    ArrayList contentProviders = new ArrayList<>(8);
    ArrayList contentSets = new ArrayList<>(3);
    contentProviders.add(registry.contentListeners);
    contentProviders.add(registry.contentObservers);
    contentProviders.add(registry.contentHandlers);
    contentSets.add(registry.contentSetListeners);
    contentSets.add(registry.contentSetObservers);
    contentSets.add(registry.contentSetHandlers);
    contentProviders.add(registry.contentCallbacks);
    contentProviders.add(this.audioSource);
    contentProviders.add(this.videoSource);
    contentProviders.add(this.imageSource);
    contentProviders.add(this.textSource);
    this.contentList = new ProviderList(contentProviders, contentSets);
    Provider3 contentGroup = new NavGroupProvider(this.contentList, 0);
    this.contentSource = ((Object) contentGroup instanceof ScopedProvider
        ? contentGroup
        : new ScopedProvider(contentGroup));
    // searchSource wraps a group built directly over pluginRegistry, without a ProviderList;
    // searchLoader and appGraph's SearchState read it.
    Provider3 search = new ProviderGroup(this.pluginRegistry, 1);
    this.searchSource = ((Object) search instanceof ScopedProvider
        ? search
        : new ScopedProvider(search));
    this.searchLoader = new DialogProvider(this.clock, this.searchSource, 3);
    Provider3 toast = new ToastProvider(this.userStore, appConfig.executorServiceProvider, 1);
    this.searchCache = ((Object) toast instanceof ScopedProvider
        ? toast
        : new ScopedProvider(toast));
    Provider3 snackbar = new SnackbarProvider(this.sessionStore, settingsValue, this.authHeaders, 0);
    this.searchHistory = ((Object) snackbar instanceof ScopedProvider
        ? snackbar
        : new ScopedProvider(snackbar));
    this.suggestionLoader = new AlertProvider(environment, this.deviceInfo, 1);
    // suggestionList takes searchHistory as a set, not a provider; suggestionSource backs
    // catalog(), dataStore, asyncStore, accountQueue and profileComponent.
    ArrayList suggestionProviders = new ArrayList<>(3);
    ArrayList suggestionSets = new ArrayList<>(2);
    suggestionSets.add(registry.suggestionListeners);
    suggestionProviders.add(this.searchLoader);
    suggestionProviders.add(this.searchCache);
    suggestionSets.add(this.searchHistory);
    suggestionProviders.add(this.suggestionLoader);
    this.suggestionList = new ProviderList(suggestionProviders, suggestionSets);
    Provider3 suggestion = new WorkerGroupProvider(this.suggestionList, 1);
    this.suggestionSource = ((Object) suggestion instanceof ScopedProvider
        ? suggestion
        : new ScopedProvider(suggestion));
    // There are no local providers here: the provider side is the immutable
    // Collections.emptyList(), the set side holds only registry.notifyListeners, and notifySource
    // wraps the result.
    List notifyProviders = Collections.emptyList();
    ArrayList notifySets = new ArrayList<>(1);
    notifySets.add(registry.notifyListeners);
    this.emptyList = new ProviderList(notifyProviders, notifySets);
    Provider3 permission = new PermissionProvider(this.emptyList);
    this.notifySource = ((Object) permission instanceof ScopedProvider
        ? permission
        : new ScopedProvider(permission));
    Provider3 notification = new NotificationProvider(this.profileStore, settingsValue, this.settingsStore, 1);
    this.shareLoader = ((Object) notification instanceof ScopedProvider
        ? notification
        : new ScopedProvider(notification));
    // shareList pairs shareLoader with shareSession; shareRelay reads it for dataStore and
    // asyncStore.
    this.shareSession = new DialogProvider(environment, this.feedHolder, 4);
    ArrayList shareProviders = new ArrayList<>(1);
    ArrayList shareSets = new ArrayList<>(1);
    shareProviders.add(this.shareLoader);
    shareSets.add(this.shareSession);
    this.shareList = new ProviderList(shareProviders, shareSets);
    Provider3 shareBatch = new BatchProvider(this.shareList, 4);
    this.shareRelay = ((Object) shareBatch instanceof ScopedProvider
        ? shareBatch
        : new ScopedProvider(shareBatch));
    Provider3 downloadView = new ViewProvider(this.userStore, appConfig.executorServiceProvider, 2);
    this.downloadCache = ((Object) downloadView instanceof ScopedProvider
        ? downloadView
        : new ScopedProvider(downloadView));
    this.downloadLoader = new ToastProvider(this.pageRouter, settingsValue, 0);
    this.downloadPolicy = new MediaProvider(environment, this.feedHolder, 1);
    // downloadTarget feeds downloadHandler and notifyLoader, and appGraph turns its value into a
    // listener through Environment.fromSensor.
    Provider3 sensor = new SensorProvider(appConfig.appModuleRef, registry.loggerProvider, 7);
    this.downloadTarget = ((Object) sensor instanceof ScopedProvider
        ? sensor
        : new ScopedProvider(sensor));
    this.downloadHandler = new ProviderX(environment, this.downloadTarget, 0);
    // downloadList has three providers and two sets; downloadQueue stays unwrapped and is consumed
    // only by trackingQueue.
    ArrayList downloadProviders = new ArrayList<>(3);
    ArrayList downloadSets = new ArrayList<>(2);
    downloadSets.add(registry.downloadListeners);
    downloadProviders.add(this.downloadCache);
    downloadProviders.add(this.downloadLoader);
    downloadSets.add(this.downloadPolicy);
    downloadProviders.add(this.downloadHandler);
    this.downloadList = new ProviderList(downloadProviders, downloadSets);
    this.downloadQueue = new RequestProvider2(this.downloadList);
    Provider3 location = new LocationProvider(this.profileStore, settingsValue, this.settingsStore, 0);
    this.trackingSource = ((Object) location instanceof ScopedProvider
        ? location
        : new ScopedProvider(location));
    // This mirrors the notify case: one provider and an immutable empty set list.
    ArrayList trackingProviders = new ArrayList<>(1);
    List trackingSets = Collections.emptyList();
    trackingProviders.add(this.trackingSource);
    this.trackingList = new ProviderList(trackingProviders, trackingSets);
    // trackingQueue joins downloadQueue and trackingList; appGraph, dataStore and asyncStore all
    // cast its value to TrackingState.
    Provider3 locationGroup = new LocationGroupProvider(this.downloadQueue, this.trackingList, settingsValue, appConfig.optionsProvider, 1);
    this.trackingQueue = ((Object) locationGroup instanceof ScopedProvider
        ? locationGroup
        : new ScopedProvider(locationGroup));
    // This chain starts from searchResults: notifyBatch, then notifyHandler placed in the set
    // list, with notifyLoader from downloadTarget as the only provider.
    Provider3 batch = new BatchProvider(this.searchResults, 5);
    this.notifyBatch = ((Object) batch instanceof ScopedProvider
        ? batch
        : new ScopedProvider(batch));
    this.notifyHandler = new StatusProvider(this.notifyBatch, 3);
    this.notifyLoader = new CacheWriter(environment, this.downloadTarget, 0);
    ArrayList queueProviders = new ArrayList<>(1);
    ArrayList queueSets = new ArrayList<>(1);
    queueSets.add(this.notifyHandler);
    queueProviders.add(this.notifyLoader);
    this.notifyList = new ProviderList(queueProviders, queueSets);
    Provider3 notifyGroup = new WorkerGroupProvider(this.notifyList, 2);
    this.notifyQueue = ((Object) notifyGroup instanceof ScopedProvider
        ? notifyGroup
        : new ScopedProvider(notifyGroup));
    // accountQueue needs both suggestionSource and notifyQueue, so it sits after both; identity()
    // returns its value.
    Provider3 accounts = new DispatchProvider(this.suggestionSource, this.notifyQueue, 2);
    this.accountQueue = ((Object) accounts instanceof ScopedProvider
        ? accounts
        : new ScopedProvider(accounts));
    Provider3 signIn = new SessionLookup(this.sessionStore, settingsValue, this.authHeaders, 0);
    this.signInSource = ((Object) signIn instanceof ScopedProvider
        ? signIn
        : new ScopedProvider(signIn));
    this.signInSession = new BaseProvider(environment, this.feedHolder, 2);
    // signInList has no providers, only three sets: the registry entry, signInSource and
    // signInSession; signInLoader builds a timeline over it with the registry context provider.
    List signInProviders = Collections.emptyList();
    ArrayList signInSets = new ArrayList<>(3);
    signInSets.add(registry.signInListeners);
    signInSets.add(this.signInSource);
    signInSets.add(this.signInSession);
    this.signInList = new ProviderList(signInProviders, signInSets);
    TimelineProvider signInTimeline = new TimelineProvider(registry.contextProvider, this.signInList, this.requestFactory, 2);
    this.signInLoader = ((Object) signInTimeline instanceof ScopedProvider
        ? signInTimeline
        : new ScopedProvider(signInTimeline));
    // profileSession, profileSource and profileLoader lead to profileRelay; profileSource needs
    // profileSession, and both also go straight into profileComponent.
    NavigatorProvider profileNavigator = new NavigatorProvider(this.nullHolder, registry.contextProvider, appConfig.networkProvider, this.requestFactory, appConfig.analyticsProvider, 0);
    this.profileSession = ((Object) profileNavigator instanceof ScopedProvider
        ? profileNavigator
        : new ScopedProvider(profileNavigator));
    VideoProvider video = new VideoProvider(this.executor, registry.contextProvider, this.profileSession, 0);
    this.profileSource = ((Object) video instanceof ScopedProvider
        ? video
        : new ScopedProvider(video));
    this.profileLoader = new ProviderX(environment, appConfig.executorServiceProvider, 1);
    ArrayList profileProviders = new ArrayList<>(1);
    ArrayList profileSets = new ArrayList<>(1);
    profileSets.add(registry.profileListeners);
    profileProviders.add(this.profileLoader);
    this.profileList = new ProviderList(profileProviders, profileSets);
    Provider3 profileGroup = new MediaGroupProvider(this.profileList, 3);
    this.profileRelay = ((Object) profileGroup instanceof ScopedProvider
        ? profileGroup
        : new ScopedProvider(profileGroup));
    // Built last because its seventeen inputs span the whole graph (ratingSource, pluginRegistry,
    // suggestionSource, signInLoader, watchHistory and more); settings() returns its value.
    Provider3 profileGraph = new ProfileGraphProvider(this.ratingSource, this.pluginRegistry, registry.profileStateProvider, this.suggestionSource,
        registry.reportProvider, appConfig.executorServiceProvider, this.signInLoader, this.sessionStore, this.profileSource,
        this.profileSession, appConfig.configProvider, this.profileRelay, appConfig.cookieProvider, appConfig.headerProvider,
        appConfig.cacheProvider, appConfig.packageProvider, this.watchHistory);
    this.profileComponent = ((Object) profileGraph instanceof ScopedProvider
        ? profileGraph
        : new ScopedProvider(profileGraph));
  }

  /**
   * Constructor argument kept for later reads such as appGraph's monitorProvider.
   */
  public final AppComponent4 appConfig;
  /**
   * appGraph reads module options, listeners, metrics, tag, sync and context from this, and
   * dataStore reads its report provider.
   */
  public final RendererComponent registry;
  public final Provider3 requestFactory;
  public final Provider3 dataSource;
  public final Provider3 interceptors;
  public final Provider3 cookies;
  public final Provider3 authHeaders;
  public final Provider3 pageLoader;
  public final Provider3 streamProvider;
  public final Provider3 chunkLoader;
  public final Provider3 sessionStore;
  public final Provider3 tokens;
  public final Provider3 clientProvider;
  public final Provider3 clientHolder;
  public final Provider3 retryPolicy;
  /**
   * A ProviderList held in a Provider3 field, like the other list fields below.
   */
  public final Provider3 pipeline;
  public final Provider3 searchResults;
  public final Provider3 userStore;
  public final Provider3 accountStore;
  public final Provider3 contentUpdater;
  public final Provider3 errorHandler;
  public final Provider3 syncState;
  public final Provider3 sessionListener;
  public final Provider3 pageRouter;
  public final Provider3 sessionTracker;
  public final Provider3 profileStore;
  public final Provider3 settingsStore;
  public final Provider3 playbackSource;
  public final Provider3 downloadSource;
  public final Provider3 cacheSource;
  public final Provider3 cacheEntries;
  public final Provider3 mediaCache;
  public final Provider3 thumbnailLoader;
  public final Provider3 previewLoader;
  public final Provider3 offlineSource;
  public final Provider3 deviceInfo;
  public final Provider3 logger;
  public final Provider3 listings;
  public final Provider3 feedSource;
  public final Provider3 feedHolder;
  public final Provider3 feedSession;
  public final Provider3 analyticsSource;
  public final Provider3 analyticsSink;
  public final Provider3 analyticsRouter;
  public final Provider3 analyticsReporter;
  public final Provider3 pluginList;
  public final Provider3 pluginRegistry;
  public final Provider3 adsSource;
  public final Provider3 commentsSource;
  public final Provider3 commentsLoader;
  public final Provider3 viewList;
  public final Provider3 ratingSource;
  public final Provider3 likesSource;
  public final Provider3 likesLoader;
  public final Provider3 historyList;
  public final Provider3 historySource;
  public final Provider3 watchSource;
  public final Provider3 watchList;
  public final Provider3 watchHistory;
  public final Provider3 audioSource;
  public final Provider3 videoSource;
  public final Provider3 imageSource;
  public final Provider3 textSource;
  public final Provider3 contentList;
  public final Provider3 contentSource;
  public final Provider3 searchSource;
  public final Provider3 searchLoader;
  public final Provider3 searchCache;
  public final Provider3 searchHistory;
  public final Provider3 suggestionLoader;
  public final Provider3 suggestionList;
  public final Provider3 suggestionSource;
  /**
   * Holds the notify ProviderList, whose provider side is empty.
   */
  public final Provider3 emptyList;
  public final Provider3 notifySource;
  public final Provider3 shareLoader;
  public final Provider3 shareSession;
  public final Provider3 shareList;
  public final Provider3 shareRelay;
  public final Provider3 downloadCache;
  public final Provider3 downloadLoader;
  public final Provider3 downloadPolicy;
  public final Provider3 downloadTarget;
  public final Provider3 downloadHandler;
  public final Provider3 downloadList;
  public final Provider3 downloadQueue;
  public final Provider3 trackingSource;
  public final Provider3 trackingList;
  public final Provider3 trackingQueue;
  public final Provider3 notifyBatch;
  public final Provider3 notifyHandler;
  public final Provider3 notifyLoader;
  public final Provider3 notifyList;
  public final Provider3 notifyQueue;
  public final Provider3 accountQueue;
  public final Provider3 signInSource;
  public final Provider3 signInSession;
  public final Provider3 signInList;
  public final Provider3 signInLoader;
  public final Provider3 profileSession;
  public final Provider3 profileSource;
  public final Provider3 profileLoader;
  public final Provider3 profileList;
  public final Provider3 profileRelay;
  public final Provider3 profileComponent;

  /**
   * Builds a fresh AppGraph on every call from eight parts: a ContextHolder, the registry context,
   * the environment callbacks, a listener holder, the environment adapter, and the search, monitor
   * and tracking states. Each requireNonNull throws NullPointerException with the shown message,
   * so a null appContext, dispatcher, sink config, listener set or adapter fails here instead of
   * inside AppGraph.
   */
  @Override
  public final AppGraph appGraph() {
    AppContext appContext = (AppContext) deps.appContext;
    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
    Dispatcher dispatcher = (Dispatcher) deps.dispatcher;
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable @Provides method");
    // Provider values are cast to the expected types; a provider yielding another type throws
    // ClassCastException at the cast.
    AuthManager authManager = (AuthManager) searchResults.get();
    ContentFeed contentFeed = (ContentFeed) contentSource.get();
    ModuleOptions moduleOptions = registry.module.options;
    // deps.dispatcher is read and null-checked a second time for the Descriptor rather than
    // reusing dispatcher.
    Dispatcher descriptorDispatcher = (Dispatcher) deps.dispatcher;
    Objects.requireNonNull(descriptorDispatcher, "Cannot return null from a non-@Nullable @Provides method");
    String identifier = (String) deps.identifier;
    MetricsCollector metrics = (MetricsCollector) registry.metricsProvider.get();
    RequestOptions requestOptions = deps.requestOptions();
    String tag = (String) registry.tagProvider.get();
    Descriptor descriptor = new Descriptor(descriptorDispatcher, identifier, metrics, requestOptions, tag);
    UserCache userCache = (UserCache) userStore.get();
    int limit = Options.LIMIT;
    // The sink options are the module's listeners plus one SinkAdapter over the sync monitor and
    // the default sink config.
    OptionsBuilder sinkBuilder = new OptionsBuilder(2);
    sinkBuilder.addAll(registry.module.listeners);
    SyncMonitor syncMonitor = (SyncMonitor) registry.syncProvider.get();
    SinkConfig sinkConfig = SinkDefaults.CONFIG;
    Objects.requireNonNull(sinkConfig, "Cannot return null from a non-@Nullable @Provides method");
    sinkBuilder.add(new SinkAdapter(syncMonitor, sinkConfig));
    Options sinks = sinkBuilder.build();
    Wrapper wrapper = new Wrapper(sinks);
    // ContextHolder bundles the checked and resolved values above, with wrapper carrying the sink
    // options.
    ContextHolder holder = new ContextHolder(appContext, dispatcher, authManager, contentFeed, moduleOptions, descriptor, userCache, wrapper);
    Context context = (Context) registry.contextProvider.get();
    CallbackRegistry callbacks = environment.callbacks;
    // The listener options are the set that collectListeners returns for the current feedHolder
    // value, plus one listener each built from the analytics router state and the download target
    // state.
    OptionsBuilder listenerBuilder = new OptionsBuilder(3);
    Set set = environment.collectListeners((OrderState) feedHolder.get());
    Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
    listenerBuilder.addAll(set);
    listenerBuilder.add(Environment.fromRouter((RouterState) analyticsRouter.get()));
    listenerBuilder.add(Environment.fromSensor((SensorState) downloadTarget.get()));
    Options listeners = listenerBuilder.build();
    Holder2 listenerHolder = new Holder2(listeners);
    EnvironmentAdapter adapter = environment.adapter;
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    SearchState searchState = (SearchState) searchSource.get();
    MonitorState monitorState = (MonitorState) appConfig.monitorProvider.get();
    TrackingState trackingState = (TrackingState) trackingQueue.get();
    return new AppGraph(holder, context, callbacks, listenerHolder, adapter, searchState, monitorState, trackingState);
  }

  /**
   * Builds a new DataStore from ten provider values in a fixed positional order; asyncStore makes
   * the same ten reads in the same order, so keep the two in step when changing either.
   */
  @Override
  public final DataStore dataStore() {
    return new DataStore(
        (ActivityTracker) ratingSource.get(),
        (WatchHistoryState) watchHistory.get(),
        (UserStore) feedSource.get(),
        (PluginState) pluginRegistry.get(),
        (ContentFeed) contentSource.get(),
        (ReportState) registry.reportProvider.get(),
        (Catalog) suggestionSource.get(),
        (NotifyState) notifySource.get(),
        (ShareState) shareRelay.get(),
        (TrackingState) trackingQueue.get());
  }

  /**
   * Makes the same ten reads as dataStore and passes them to AsyncStore.
   */
  @Override
  public final AsyncStore asyncStore() {
    return new AsyncStore(
        (ActivityTracker) ratingSource.get(),
        (WatchHistoryState) watchHistory.get(),
        (UserStore) feedSource.get(),
        (PluginState) pluginRegistry.get(),
        (ContentFeed) contentSource.get(),
        (ReportState) registry.reportProvider.get(),
        (Catalog) suggestionSource.get(),
        (NotifyState) notifySource.get(),
        (ShareState) shareRelay.get(),
        (TrackingState) trackingQueue.get());
  }

  /**
   * Uses the same provider as the seventh DataStore argument.
   */
  @Override
  public final Catalog catalog() {
    return (Catalog) suggestionSource.get();
  }

  /**
   * Cast to Identity; accountQueue is the DispatchProvider over suggestionSource and notifyQueue.
   */
  @Override
  public final Identity identity() {
    return (Identity) accountQueue.get();
  }

  /**
   * Casts the value of profileComponent, the last provider the constructor builds.
   */
  @Override
  public final Settings settings() {
    return (Settings) profileComponent.get();
  }

  /**
   * Returns the same ratingSource value that dataStore and asyncStore take as their first
   * argument.
   */
  @Override
  public final ActivityTracker activityTracker() {
    return (ActivityTracker) ratingSource.get();
  }

  /**
   * Reads feedSource, whose group over listings also backs feedHolder.
   */
  @Override
  public final UserStore users() {
    return (UserStore) feedSource.get();
  }

  /**
   * Reads searchResults, the wrapped group over pipeline.
   */
  @Override
  public final AuthManager authManager() {
    return (AuthManager) searchResults.get();
  }

  /**
   * Reads historySource, reached through likesSource, likesLoader and historyList.
   */
  @Override
  public final Player player() {
    return (Player) historySource.get();
  }
}
