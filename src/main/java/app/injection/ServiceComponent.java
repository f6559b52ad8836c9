/*
 * Wires a fixed graph of providers once, in the constructor, from two parent components (moduleA,
 * moduleB) and three modules, then hands out values from a few of them through overridden methods.
 * Later providers take earlier ones as arguments, so data flows from context, clock and module
 * sources through the request, account and upload branches into grouped sets, and finally into the
 * composite, receiver and report providers. Each set is built by passing gd2 a list of single
 * providers and a list of collection contributions, mostly from moduleB. One cycle is closed
 * through receiverDelegate before the constructor returns.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * All fields are final and assigned once in the constructor, so the graph does not change for the
 * life of the component.
 */
public final class ServiceComponent extends BaseTask {

  public final AppComponent4 moduleA;

  public final RendererGraph moduleB;

  /**
   * A new ScopeCache for each component; the same instance is passed to clientSessionFactory,
   * menuProvider and dialogProvider, so those three share it.
   */
  public final ScopeCache sessionFactory;

  public final RequestModule requestModule;

  public final AppModule appModule;

  /**
   * The id2 fields are declared in the same order the constructor assigns them, which makes it
   * easy to see which inputs a field may use.
   */
  public final id2 snapshotProvider;

  public final id2 clockSource;

  public final id2 moduleProvider;

  public final id2 viewProvider;

  public final id2 scopedModuleProvider;

  public final id2 scopedLookupProvider;

  public final id2 requestProvider;

  public final id2 responseProvider;

  public final id2 timelineProvider;

  public final id2 accountProvider;

  public final id2 settingsProvider;

  public final id2 sessionLookup;

  public final id2 clientSessionFactory;

  public final id2 clientSet;

  public final id2 clientGroup;

  /**
   * One instance is shared by the storage, route, cache response, subscriber, toast and view
   * providers and by environmentProvider.
   */
  public final id2 localCache;

  public final id2 storageProvider;

  public final id2 serializerProvider;

  public final id2 parserProvider;

  public final id2 providerMerger;

  public final id2 wrapperProvider;

  public final id2 valueProvider;

  public final id2 uploadProvider;

  public final id2 eventHandlerProvider;

  public final id2 handlerSet;

  public final id2 handlerGroup;

  public final id2 downloadProvider;

  public final id2 fileProvider;

  public final id2 transferValueProvider;

  public final id2 routeProvider;

  public final id2 uploadResponseProvider;

  public final id2 listenerSet;

  public final id2 listenerGroup;

  public final id2 dispatchProvider;

  public final id2 transferSettingsProvider;

  public final id2 cacheResponseProvider;

  public final id2 subscriberProvider;

  public final id2 schemeProvider;

  public final id2 schemeSelectorProvider;

  public final id2 clientGroupSet;

  public final id2 clientGroupProvider;

  public final id2 clientGroupSubscriber;

  public final id2 uploadClientGroupProvider;

  public final id2 signalProvider;

  public final id2 toastProvider;

  public final id2 alertProvider;

  public final id2 workerSet;

  public final id2 workerGroup;

  public final id2 headerSubscriber;

  public final id2 headerViewProvider;

  public final id2 handleSet;

  public final id2 handleGroup;

  public final id2 cacheRouteProvider;

  public final id2 channelSet;

  public final id2 adapterGroupProvider;

  public final id2 menuProvider;

  public final id2 uploadSubscriberProvider;

  public final id2 peerSet;

  public final id2 navGroupProvider;

  public final id2 handlerStoreGroup;

  public final id2 dialogProvider;

  public final id2 cacheToastProvider;

  public final id2 tunnelSet;

  public final id2 tunnelGroup;

  public final id2 permissionSet;

  public final id2 permissionProvider;

  public final id2 notificationProvider;

  public final id2 notificationSet;

  public final id2 notificationGroupProvider;

  public final id2 cacheViewProvider;

  public final id2 uploadToastProvider;

  public final id2 sensorEntries;

  public final id2 sensorSet;

  public final id2 locationProvider;

  public final id2 locationSet;

  public final id2 locationGroupProvider;

  public final id2 clockProvider;

  public final id2 composerProvider;

  public final id2 listEntries;

  public final id2 listProvider;

  public final id2 environmentProvider;

  public final id2 handleProvider;

  public final id2 handleResponseProvider;

  public final id2 accountSessionLookup;

  public final id2 cursorSet;

  public final id2 cursorTimelineProvider;

  public final id2 compositeProvider;

  public final id2 clientProvider;

  public final id2 networkSubscriber;

  public final id2 lockProvider;

  public final id2 jobProvider;

  public final id2 handleEventProvider;

  public final id2 storeProvider;

  public final id2 storeHandlerGroup;

  public final id2 jobServiceProvider;

  /**
   * Created before the receiver graph exists, handed to five providers, and only afterwards given
   * the receiver provider through yc2.b; getStore reads through it.
   */
  public final id2 receiverDelegate;

  public final id2 clockDispatchProvider;

  public final id2 channelProvider;

  public final id2 snackbarProvider;

  public final id2 receiverResponseProvider;

  public final id2 receiverJobProvider;

  public final id2 configProvider;

  public final id2 reportProvider;

  public final id2 contextSelectorProvider;

  public final id2 lockSessionLookup;

  public final id2 secondaryReportProvider;

  /**
   * These are blank finals read by simple name, so javac rejects any read before assignment;
   * moving a line above one of its inputs will not compile. contextModule is not stored; it is
   * used only here, for clockSource, serializerProvider, parserProvider and clockProvider.
   */
  public ServiceComponent(AppComponent4 moduleA, RendererGraph moduleB, ContextModule contextModule,
      RequestModule requestModule, AppModule appModule) {
    this.moduleA = moduleA;
    this.moduleB = moduleB;
    this.sessionFactory = new ScopeCache();
    this.requestModule = requestModule;
    this.appModule = appModule;

    // Built first because it needs nothing from this component, only moduleA's sanitizer provider.
    this.snapshotProvider = new zc2(new SnapshotProvider(moduleA.sanitizerProvider, 0));

    // Depends only on contextModule and is passed to many later providers (view, request, session
    // lookup, merger, upload and others).
    this.clockSource = new ClockSource(contextModule);

    this.moduleProvider = new ModuleProvider(appModule);

    this.viewProvider = new zc2(new ViewProvider(clockSource, moduleProvider, 3));

    this.scopedModuleProvider = new ScopedModuleProvider(appModule, viewProvider);

    // End of the chain clockSource and moduleProvider to viewProvider to scopedModuleProvider to
    // here; the request, settings, dispatch and account session providers all read this value.
    this.scopedLookupProvider = new zc2(new ScopedLookupProvider(appModule, scopedModuleProvider, 2));

    // Combines clockSource, moduleA's network provider, scopedLookupProvider and the static
    // ScopeCache.requestDefaults; responseProvider and timelineProvider both build on it.
    this.requestProvider = new zc2(new RequestProvider(clockSource, moduleA.networkProvider, scopedLookupProvider, ScopeCache.requestDefaults, 0));

    this.responseProvider = new zc2(new ResponseProvider(moduleA.appModuleRef, requestProvider, 1));

    this.timelineProvider = new zc2(new TimelineProvider(requestProvider, snapshotProvider, ClockUtils.defaultClock, 0));

    // Joins the snapshot, response and timeline branches, all fed from requestProvider, with two
    // executors from moduleA; settings, dispatch, accountSessionLookup and compositeProvider reuse
    // it.
    this.accountProvider = new zc2(new AccountProvider(snapshotProvider, responseProvider, moduleA.executorServiceProvider, timelineProvider, moduleA.threadPoolProvider));

    this.settingsProvider = new zc2(new SettingsProvider(accountProvider, SettingsUtils.defaultSettings, scopedLookupProvider, 0));

    this.sessionLookup = new zc2(new SessionLookup(moduleB.contextProvider, clockSource, moduleA.localeProvider, 1));

    this.clientSessionFactory = new zc2(new SessionFactory(sessionFactory, sessionLookup, 1));

    // One single provider (clientSessionFactory) and three collection entries: two from moduleB
    // plus settingsProvider, which goes on the collection side. Each initial capacity equals the
    // number of entries added, 1 and 3; ArrayList still grows if more are added.
    List clientProviders = new ArrayList<>(1);
    List clientCollections = new ArrayList<>(3);
    clientCollections.add(moduleB.firstClientContributions);
    clientCollections.add(moduleB.secondClientContributions);
    clientCollections.add(settingsProvider);
    clientProviders.add(clientSessionFactory);
    this.clientSet = new gd2(clientProviders, clientCollections);

    // clientGroup is read later by environmentProvider.
    this.clientGroup = new zc2(new ProviderGroup(clientSet, 3));

    // If the static provider already is a zc2 it is stored as it is; otherwise it is wrapped once,
    // so no zc2 is nested inside another zc2 here.
    id2 localCacheSource = ScopeCache.localCacheProvider;
    this.localCache = localCacheSource instanceof zc2 ? localCacheSource : new zc2(localCacheSource);

    this.storageProvider = new zc2(new StorageProvider(localCache, moduleA.executorServiceProvider, 0));

    this.serializerProvider = new SerializerProvider(contextModule);

    this.parserProvider = new ParserProvider(contextModule);

    // Merges moduleA's cookie and header providers with clockSource, parserProvider and moduleB
    // diagnostics; its only use is as an input to uploadProvider.
    this.providerMerger = new zc2(new ProviderMerger(moduleA.cookieProvider, moduleA.headerProvider, clockSource, parserProvider, moduleB.diagnosticsProvider, 2));

    this.wrapperProvider = new WrapperProvider(requestModule, 0);

    this.valueProvider = new y3.ValueProvider(requestModule, 2);

    // Takes fourteen inputs. Five later providers build on it, each together with
    // SettingsUtils.defaultSettings: eventHandlerProvider, uploadResponseProvider,
    // uploadClientGroupProvider, uploadSubscriberProvider and uploadToastProvider.
    this.uploadProvider = new zc2(new UploadProvider(moduleA.appModuleRef, SettingsUtils.defaultSettings, moduleA.executorServiceProvider, moduleA.scheduledExecutorProvider, serializerProvider, clockSource, moduleB.uploadConfigProvider, providerMerger, wrapperProvider, valueProvider, moduleA.clockSourceProvider, moduleB.uploadPolicyProvider, moduleA.cacheDirProvider, moduleB.diagnosticsProvider));

    this.eventHandlerProvider = new EventHandlerProvider(uploadProvider, SettingsUtils.defaultSettings, 0);

    // Three single providers (moduleB's contribution, storageProvider, eventHandlerProvider) and
    // two moduleB collections; the lists keep the order of the add calls.
    List handlerProviders = new ArrayList<>(3);
    List handlerCollections = new ArrayList<>(2);
    handlerProviders.add(moduleB.handlerContribution);
    handlerCollections.add(moduleB.firstHandlerContributions);
    handlerCollections.add(moduleB.secondHandlerContributions);
    handlerProviders.add(storageProvider);
    handlerProviders.add(eventHandlerProvider);
    this.handlerSet = new gd2(handlerProviders, handlerCollections);

    this.handlerGroup = new zc2(new HandlerGroupProvider(handlerSet, 2));

    // downloadProvider and fileProvider share the app module reference, URI, serializer, clock and
    // cookie inputs. The pair is then consumed together, with defaultSettings between them, by
    // transferValueProvider, transferSettingsProvider, notificationProvider and locationProvider.
    this.downloadProvider = new zc2(new DownloadProvider(moduleA.appModuleRef, moduleA.uriProvider, moduleA.tokenProvider, serializerProvider, clockSource, moduleA.cookieProvider));

    this.fileProvider = new zc2(new FileProvider2(moduleA.appModuleRef, moduleA.uriProvider, serializerProvider, clockSource, moduleA.cookieProvider, moduleA.serviceProvider, moduleB.fileConfigProvider));

    this.transferValueProvider = new zc2(new y3.ValueProvider2(downloadProvider, SettingsUtils.defaultSettings, fileProvider, 1));

    this.routeProvider = new zc2(new RouteProvider(localCache, moduleA.executorServiceProvider, 0));

    // A separate ResponseProvider instance from responseProvider, built on uploadProvider instead
    // of requestProvider and not wrapped in zc2.
    this.uploadResponseProvider = new ResponseProvider(uploadProvider, SettingsUtils.defaultSettings, 2);

    // Five single providers (two from moduleB, then the transfer value, route and upload response
    // providers) and two moduleB collections.
    List listenerProviders = new ArrayList<>(5);
    List listenerCollections = new ArrayList<>(2);
    listenerProviders.add(moduleB.firstListenerContribution);
    listenerProviders.add(moduleB.secondListenerContribution);
    listenerCollections.add(moduleB.firstListenerContributions);
    listenerCollections.add(moduleB.secondListenerContributions);
    listenerProviders.add(transferValueProvider);
    listenerProviders.add(routeProvider);
    listenerProviders.add(uploadResponseProvider);
    this.listenerSet = new gd2(listenerProviders, listenerCollections);

    this.listenerGroup = new zc2(new ProviderGroup(listenerSet, 2));

    this.dispatchProvider = new zc2(new DispatchProvider(accountProvider, SettingsUtils.defaultSettings, scopedLookupProvider, 0));

    this.transferSettingsProvider = new zc2(new SettingsProvider(downloadProvider, SettingsUtils.defaultSettings, fileProvider, 1));

    this.cacheResponseProvider = new zc2(new ResponseProvider(localCache, moduleA.executorServiceProvider, 3));

    this.subscriberProvider = new zc2(new SubscriberProvider(localCache, moduleA.executorServiceProvider, 1));

    // Same reuse-or-wrap check as localCache, for the static default scheme provider.
    id2 schemeSource = ScopeCache.defaultSchemeProvider;
    this.schemeProvider = schemeSource instanceof zc2 ? schemeSource : new zc2(schemeSource);

    this.schemeSelectorProvider = new SelectorProvider(schemeProvider, SettingsUtils.defaultSettings, 2);

    // Two single providers (subscriberProvider, schemeSelectorProvider) and one moduleB
    // collection.
    List clientGroupProviders = new ArrayList<>(2);
    List clientGroupCollections = new ArrayList<>(1);
    clientGroupCollections.add(moduleB.clientGroupContributions);
    clientGroupProviders.add(subscriberProvider);
    clientGroupProviders.add(schemeSelectorProvider);
    this.clientGroupSet = new gd2(clientGroupProviders, clientGroupCollections);

    this.clientGroupProvider = new zc2(new ClientGroupProvider(clientGroupSet, clockSource, 1));

    this.clientGroupSubscriber = new SubscriberHandle(clientGroupProvider, SettingsUtils.defaultSettings, 1);

    this.uploadClientGroupProvider = new ClientGroupProvider(uploadProvider, SettingsUtils.defaultSettings, 0);

    this.signalProvider = new SignalProvider(requestModule);

    this.toastProvider = new zc2(new ToastProvider(signalProvider, scopedModuleProvider, 2));

    this.alertProvider = new AlertProvider(appModule, toastProvider, 2);

    // Seven single providers and three collection entries, where dispatchProvider sits on the
    // collection side next to moduleB's two collections.
    List workerProviders = new ArrayList<>(7);
    List workerCollections = new ArrayList<>(3);
    workerProviders.add(moduleB.firstWorkerContribution);
    workerProviders.add(moduleB.secondWorkerContribution);
    workerCollections.add(moduleB.firstWorkerContributions);
    workerCollections.add(moduleB.secondWorkerContributions);
    workerCollections.add(dispatchProvider);
    workerProviders.add(transferSettingsProvider);
    workerProviders.add(cacheResponseProvider);
    workerProviders.add(clientGroupSubscriber);
    workerProviders.add(uploadClientGroupProvider);
    workerProviders.add(alertProvider);
    this.workerSet = new gd2(workerProviders, workerCollections);

    this.workerGroup = new zc2(new WorkerGroupProvider(workerSet, 0));

    // headerSubscriber feeds headerViewProvider, which is the only single provider of handleSet.
    this.headerSubscriber = new zc2(new SubscriberHandle(clockSource, moduleA.headerProvider, 2));

    this.headerViewProvider = new ViewProvider(headerSubscriber, SettingsUtils.defaultSettings, 1);

    List handleProviders = new ArrayList<>(1);
    List handleCollections = new ArrayList<>(1);
    handleCollections.add(moduleB.handleContributions);
    handleProviders.add(headerViewProvider);
    this.handleSet = new gd2(handleProviders, handleCollections);

    this.handleGroup = new zc2(new ProviderGroup(handleSet, 4));

    this.cacheRouteProvider = new zc2(new RouteProvider(localCache, moduleA.executorServiceProvider, 1));

    List channelProviders = new ArrayList<>(1);
    List channelCollections = new ArrayList<>(1);
    channelCollections.add(moduleB.channelContributions);
    channelProviders.add(cacheRouteProvider);
    this.channelSet = new gd2(channelProviders, channelCollections);

    this.adapterGroupProvider = new zc2(new AdapterGroupProvider(channelSet, 1));

    this.menuProvider = new zc2(new MenuProvider(sessionFactory, sessionLookup, 1));

    this.uploadSubscriberProvider = new SubscriberProvider(uploadProvider, SettingsUtils.defaultSettings, 0);

    // Six single providers, four from moduleB plus menuProvider and uploadSubscriberProvider, and
    // three moduleB collections.
    List peerProviders = new ArrayList<>(6);
    List peerCollections = new ArrayList<>(3);
    peerProviders.add(moduleB.firstPeerContribution);
    peerProviders.add(moduleB.secondPeerContribution);
    peerProviders.add(moduleB.thirdPeerContribution);
    peerCollections.add(moduleB.firstPeerContributions);
    peerCollections.add(moduleB.secondPeerContributions);
    peerCollections.add(moduleB.thirdPeerContributions);
    peerProviders.add(moduleB.fourthPeerContribution);
    peerProviders.add(menuProvider);
    peerProviders.add(uploadSubscriberProvider);
    this.peerSet = new gd2(peerProviders, peerCollections);

    this.navGroupProvider = new zc2(new NavGroupProvider(peerSet, 0));

    // Wraps the already grouped handlerGroup once more; dialogProvider then combines this with the
    // shared sessionFactory.
    this.handlerStoreGroup = new zc2(new ProviderGroup(handlerGroup, 1));

    this.dialogProvider = new DialogProvider(sessionFactory, handlerStoreGroup, 3);

    this.cacheToastProvider = new zc2(new ToastProvider(localCache, moduleA.executorServiceProvider, 1));

    List tunnelProviders = new ArrayList<>(2);
    List tunnelCollections = new ArrayList<>(1);
    tunnelCollections.add(moduleB.tunnelContributions);
    tunnelProviders.add(dialogProvider);
    tunnelProviders.add(cacheToastProvider);
    this.tunnelSet = new gd2(tunnelProviders, tunnelCollections);

    this.tunnelGroup = new zc2(new WorkerGroupProvider(tunnelSet, 1));

    // Collections.emptyList is immutable, so the permission set has no single providers and takes
    // only moduleB's collection.
    List permissionProviders = Collections.emptyList();
    List permissionCollections = new ArrayList<>(1);
    permissionCollections.add(moduleB.permissionContributions);
    this.permissionSet = new gd2(permissionProviders, permissionCollections);

    this.permissionProvider = new zc2(new PermissionProvider(permissionSet));

    this.notificationProvider = new zc2(new NotificationProvider(downloadProvider, SettingsUtils.defaultSettings, fileProvider, 1));

    List notificationProviders = new ArrayList<>(1);
    // The opposite case: a single provider and an immutable empty collection list.
    List notificationCollections = Collections.emptyList();
    notificationProviders.add(notificationProvider);
    this.notificationSet = new gd2(notificationProviders, notificationCollections);

    this.notificationGroupProvider = new zc2(new NotificationGroupProvider(notificationSet, 4));

    this.cacheViewProvider = new zc2(new ViewProvider(localCache, moduleA.executorServiceProvider, 2));

    this.uploadToastProvider = new ToastProvider(uploadProvider, SettingsUtils.defaultSettings, 0);

    List sensorProviders = new ArrayList<>(2);
    List sensorCollections = new ArrayList<>(1);
    sensorCollections.add(moduleB.sensorContributions);
    sensorProviders.add(cacheViewProvider);
    sensorProviders.add(uploadToastProvider);
    this.sensorEntries = new gd2(sensorProviders, sensorCollections);

    // sensorSet and locationSet are combined below with defaultSettings and moduleA's scheduled
    // executor.
    this.sensorSet = new SensorSet(sensorEntries);

    this.locationProvider = new zc2(new LocationProvider(downloadProvider, SettingsUtils.defaultSettings, fileProvider, 0));

    List locationProviders = new ArrayList<>(1);
    List locationCollections = Collections.emptyList();
    locationProviders.add(locationProvider);
    this.locationSet = new gd2(locationProviders, locationCollections);

    this.locationGroupProvider = new zc2(new LocationGroupProvider(sensorSet, locationSet, SettingsUtils.defaultSettings, moduleA.scheduledExecutorProvider, 1));

    this.clockProvider = new ClockProvider(contextModule);

    this.composerProvider = new ComposerProvider(clockSource, clockProvider, moduleB.composerConfigProvider, parserProvider, moduleB.composerOptionsProvider);

    List listProviders = new ArrayList<>(1);
    List listCollections = new ArrayList<>(1);
    listCollections.add(moduleB.listContributions);
    listProviders.add(moduleB.listContribution);
    this.listEntries = new gd2(listProviders, listCollections);

    this.listProvider = new ListProvider(listEntries);

    // Joins eight inputs, among them clientGroup, navGroupProvider, composerProvider, the shared
    // localCache and listProvider; the receiver provider receives it.
    this.environmentProvider = new EnvironmentProvider(serializerProvider, clockSource, clientGroup, navGroupProvider, moduleB.environmentConfigProvider, composerProvider, localCache, listProvider);

    this.handleProvider = new HandleProvider(appModule);

    this.handleResponseProvider = new zc2(new ResponseProvider(handleProvider, moduleA.threadPoolProvider, 4));

    this.accountSessionLookup = new zc2(new SessionLookup(accountProvider, SettingsUtils.defaultSettings, scopedLookupProvider, 0));

    // No single providers; accountSessionLookup goes on the collection side beside moduleB's
    // cursor contributions.
    List cursorProviders = Collections.emptyList();
    List cursorCollections = new ArrayList<>(2);
    cursorCollections.add(moduleB.cursorContributions);
    cursorCollections.add(accountSessionLookup);
    this.cursorSet = new gd2(cursorProviders, cursorCollections);

    this.cursorTimelineProvider = new zc2(new TimelineProvider(moduleB.contextProvider, cursorSet, clockSource, 2));

    // Takes eighteen inputs, pulling in the worker, listener and adapter groups and the account,
    // handle response and cursor timeline branches; clientProvider wraps it, and jobProvider and
    // the receiver provider use clientProvider.
    this.compositeProvider = new zc2(new CompositeProvider(moduleB.contextProvider, moduleB.sessionOwnerProvider, moduleProvider, handleProvider, signalProvider, moduleA.clockSourceProvider, workerGroup, listenerGroup, adapterGroupProvider, clockSource, moduleA.networkProvider, moduleB.deviceProvider, accountProvider, handleResponseProvider, moduleA.threadPoolProvider, cursorTimelineProvider, moduleA.headerProvider, moduleB.diagnosticsProvider));

    this.clientProvider = new ClientProvider(appModule, compositeProvider);

    this.networkSubscriber = new zc2(new SubscriberHandle(moduleA.networkProvider, ScopeCache.requestDefaults, 3));

    this.lockProvider = new zc2(new LockProvider(networkSubscriber, moduleA.executorServiceProvider, moduleB.contextProvider, moduleA.threadPoolProvider, 2));

    this.jobProvider = new JobProvider(moduleB.jobConfigProvider, handleProvider, lockProvider, clientProvider, 0);

    this.handleEventProvider = new EventHandlerProvider(moduleB.jobConfigProvider, handleProvider, 2);

    this.storeProvider = new StoreProvider(signalProvider);

    this.storeHandlerGroup = new zc2(new HandlerGroupProvider(storeProvider, 4));

    // jobServiceProvider combines the job, event and store branches and is passed to both
    // receiverJobProvider and the receiver provider.
    this.jobServiceProvider = new ServiceProvider2(moduleA.serviceSettingsProvider, moduleB.deviceProvider, scopedModuleProvider, signalProvider, jobProvider, handleEventProvider, moduleA.executorServiceProvider, SettingsUtils.defaultSettings, storeHandlerGroup);

    // The receiver graph depends on itself, so it is reached through a delegate set below
    this.receiverDelegate = new yc2();

    // This provider and the next four receive receiverDelegate before the yc2.b call below
    // supplies the receiver provider, which itself needs these five as inputs.
    this.clockDispatchProvider = new zc2(new DispatchProvider(clockProvider, receiverDelegate, signalProvider, 2));

    this.channelProvider = new zc2(new ChannelProvider(clockProvider, receiverDelegate, signalProvider));

    this.snackbarProvider = new zc2(new SnackbarProvider(clockProvider, receiverDelegate, signalProvider, 2));

    this.receiverResponseProvider = new zc2(new ResponseProvider(receiverDelegate, signalProvider, 5));

    // receiverJobProvider is also read by createSession, outside the receiver graph.
    this.receiverJobProvider = new zc2(new JobProvider(moduleA.appModuleRef, signalProvider, jobServiceProvider, receiverDelegate, 1));

    this.configProvider = new ConfigProvider(requestModule, moduleA.appModuleRef, moduleB.deviceProvider);

    // The receiver provider needs the five providers built just above, and they hold
    // receiverDelegate, so it can only be created last and then handed to receiverDelegate, which
    // closes the loop.
    yc2.b(receiverDelegate, new zc2(new ReceiverProvider(environmentProvider, moduleA.executorServiceProvider, signalProvider, clientProvider, jobServiceProvider, scopedModuleProvider, moduleB.sessionOwnerProvider, clockDispatchProvider, channelProvider, snackbarProvider, receiverResponseProvider, receiverJobProvider, configProvider, moduleA.clockSourceProvider, moduleA.networkProvider, moduleA.appModuleRef, storeHandlerGroup, schemeProvider, moduleA.receiverSettingsProvider)));

    // reportProvider and secondaryReportProvider share their first five inputs (listener, handler
    // and tunnel groups plus moduleB's report config and options). This one ends with clockSource
    // and parserProvider; the secondary one ends with adapterGroupProvider.
    this.reportProvider = new zc2(new ReportProvider(listenerGroup, handlerGroup, moduleB.reportConfigProvider, tunnelGroup, moduleB.reportOptionsProvider, clockSource, parserProvider, 0));

    this.contextSelectorProvider = new zc2(new SelectorProvider(moduleB.contextProvider, clockSource, 1));

    // Combines moduleA's executor, lockProvider and contextSelectorProvider; getCache reads from
    // it.
    this.lockSessionLookup = new zc2(new SessionLookup(moduleA.executorServiceProvider, lockProvider, contextSelectorProvider, 3));

    this.secondaryReportProvider = new zc2(new ReportProvider2(listenerGroup, handlerGroup, moduleB.reportConfigProvider, tunnelGroup, moduleB.reportOptionsProvider, adapterGroupProvider, 0));
  }

  /**
   * Builds a new SessionHandle on each call from three module values and receiverJobProvider. A
   * null value passes its cast and then fails its requireNonNull check with the given message, so
   * no SessionHandle is built with a null part; a value of another type fails earlier, at the
   * cast, with ClassCastException.
   */
  @Override
  public final SessionHandle createSession() {
    SessionConfig p0 = (SessionConfig) moduleB.rendererModule.sessionConfig;
    Objects.requireNonNull(p0, "Cannot return null from a non-@Nullable @Provides method");
    SessionPolicy p1 = (SessionPolicy) requestModule.sessionPolicy;
    Objects.requireNonNull(p1, "Cannot return null from a non-@Nullable @Provides method");
    SessionSource p2 = (SessionSource) appModule.sessionSource;
    Objects.requireNonNull(p2, "Cannot return null from a non-@Nullable @Provides method");
    // Reached only after all three checks pass, so a missing module value fails before
    // receiverJobProvider is touched.
    wc2 p3 = zc2.b(receiverJobProvider);
    return new SessionHandle(p0, p1, p2, p3);
  }

  /**
   * Reads through receiverDelegate, which the constructor passed to yc2.b along with the receiver
   * provider; the cast throws ClassCastException if the value is not a StoreHandle.
   */
  @Override
  public final StoreHandle getStore() {
    return (StoreHandle) receiverDelegate.a();
  }

  /**
   * Reads from lockSessionLookup; the cast fails with ClassCastException on any other type.
   */
  @Override
  public final CacheHandle getCache() {
    return (CacheHandle) lockSessionLookup.a();
  }

  /**
   * Reads from reportProvider, the variant built with clockSource and parserProvider.
   */
  @Override
  public final QueueHandle getQueue() {
    return (QueueHandle) reportProvider.a();
  }

  /**
   * Reads from secondaryReportProvider, the variant built with adapterGroupProvider.
   */
  @Override
  public final RouterHandle getRouter() {
    return (RouterHandle) secondaryReportProvider.a();
  }

  @Override
  public final FallbackHandle provideFallback() {
    throw null;
  }

  @Override
  public final BackupHandle provideBackup() {
    throw null;
  }

  @Override
  public final ReserveHandle provideReserve() {
    throw null;
  }
}
