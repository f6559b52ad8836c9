/*
 * Wires a single object graph from four supplied modules and hands out finished objects built from
 * it. The constructor assigns more than a hundred Provider2 fields in dependency order. Each
 * provider receives, as constructor arguments, providers stored on earlier lines. Groups of
 * providers are collected into ProviderList instances, which feed group-level providers. The
 * overridden build methods then call get() on those fields, cast the results, and pass them into
 * Renderer, Tracker, ReportRequest and the other products. buildSessionStore is shared by three of
 * them.
 */
package app.injection;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Extends AppComponent and overrides its factory methods. Every dependency sits in a final field
 * that is assigned once in the constructor, so the wiring cannot change after construction, and
 * one component instance serves all later build calls.
 */
public final class DaggerAppComponent extends AppComponent {
  /**
   * applicationModule, bannerGraph, viewModule and contextModule are the four constructor
   * arguments, stored as passed. The constructor and build methods read many sub-providers and
   * values off them, such as executorProvider, contextProvider and viewModule.adSize.
   */
  public final AppComponent4 applicationModule;
  public final BannerComponentGraph bannerGraph;
  /**
   * cacheHolder, setBuilderFactory, listenerHolder and lazyHolder are created by the component
   * itself rather than received, so each component instance gets its own. They go to
   * SessionFactory, MenuProvider and DialogProvider, to CacheWriter, to VideoProvider, and to
   * NavigatorProvider respectively.
   */
  public final ScopeCache cacheHolder;
  public final LockRegistry setBuilderFactory;
  public final ViewHolder viewModule;
  public final ContextModule contextModule;
  public final EventBus listenerHolder;
  public final MainThreadExecutor lazyHolder;
  /**
   * Each of the Provider2 fields from here on is assigned exactly once in the constructor. Fields
   * assigned through the instanceof check hold a ScopedProvider. The rest hold the constructed
   * provider directly, so consumers receive whichever object the field holds.
   */
  public final Provider2 clockSource;
  public final Provider2 sessionLookup;
  public final Provider2 sessionFactory;
  public final Provider2 snapshotProvider;
  public final Provider2 tokenProvider;
  public final Provider2 requestProvider;
  public final Provider2 responseProvider;
  public final Provider2 timelineProvider;
  public final Provider2 accountProvider;
  public final Provider2 settingsProvider;
  public final Provider2 holderProvider;
  public final Provider2 retryPolicyProvider;
  public final Provider2 cacheWriter;
  public final Provider2 providerList;
  public final Provider2 providerGroup;
  public final Provider2 scopeProvider;
  public final Provider2 storageProvider;
  public final Provider2 serializerProvider;
  public final Provider2 parserProvider;
  public final Provider2 providerMerger;
  public final Provider2 headerProvider;
  public final Provider2 uploadProvider;
  public final Provider2 eventHandlerProvider;
  public final Provider2 handlerList;
  public final Provider2 handlerGroupProvider;
  public final Provider2 downloadProvider;
  public final Provider2 fileProvider;
  public final Provider2 eventProvider;
  public final Provider2 routeProvider;
  public final Provider2 groupList;
  public final Provider2 eventGroupList;
  public final Provider2 groupProvider;
  public final Provider2 locationGroupProvider;
  public final Provider2 locationHandlerProvider;
  public final Provider2 settingsGroupProvider;
  public final Provider2 responseGroupProvider;
  public final Provider2 subscriberProvider;
  public final Provider2 subscriberList;
  public final Provider2 subscriberGroupProvider;
  public final Provider2 subscriberHandle;
  public final Provider2 subscriberGroup;
  public final Provider2 dispatchProvider;
  public final Provider2 componentList;
  public final Provider2 workerGroupProvider;
  public final Provider2 handleProvider;
  public final Provider2 viewProvider;
  public final Provider2 viewList;
  public final Provider2 viewGroupProvider;
  public final Provider2 routeHolder;
  public final Provider2 routeList;
  public final Provider2 adapterGroupProvider;
  public final Provider2 adapterHandler;
  public final Provider2 sensorProvider;
  public final Provider2 sensorList;
  public final Provider2 tokenHolder;
  public final Provider2 taskProvider;
  public final Provider2 menuProvider;
  public final Provider2 menuGroupProvider;
  public final Provider2 dialogProvider;
  public final Provider2 toastProvider;
  public final Provider2 toastList;
  public final Provider2 workerHolder;
  public final Provider2 permissionList;
  public final Provider2 permissionProvider;
  public final Provider2 notificationProvider;
  public final Provider2 notificationList;
  public final Provider2 notificationGroupProvider;
  public final Provider2 overlayProvider;
  public final Provider2 snackbarProvider;
  public final Provider2 snackbarList;
  public final Provider2 sensorSet;
  public final Provider2 locationProvider;
  public final Provider2 locationList;
  public final Provider2 locationSet;
  public final Provider2 menuHandler;
  public final Provider2 dialogHelper;
  public final Provider2 jobProvider;
  public final Provider2 subscriberHolder;
  public final Provider2 actionList;
  public final Provider2 cameraProvider;
  public final Provider2 clockProvider;
  public final Provider2 emitterProvider;
  public final Provider2 emitterList;
  public final Provider2 emitterSet;
  public final Provider2 eventLoopProvider;
  public final Provider2 statusHelper;
  public final Provider2 cookieHelper;
  public final Provider2 delegateHolder;
  public final Provider2 sessionHolder;
  public final Provider2 sessionManager;
  public final Provider2 cacheHandler;
  public final Provider2 cacheHolderProvider;
  public final Provider2 snapshotHolder;
  public final Provider2 snapshotHandler;
  public final Provider2 sessionHandler;
  public final Provider2 sessionList;
  public final Provider2 timelineHolder;
  public final Provider2 navigatorProvider;
  public final Provider2 videoProvider;
  public final Provider2 dialogHolder;
  public final Provider2 dialogList;
  public final Provider2 mediaGroupProvider;
  public final Provider2 statusProvider;

  /**
   * Statement order is the dependency order: each provider reads fields assigned on earlier lines.
   * Moving a line above the assignment of a field it reads breaks the graph, so new providers must
   * be inserted after everything they take.
   */
  public DaggerAppComponent(AppComponent4 application, BannerComponentGraph banner,
      ContextModule context, ViewHolder view) {
    applicationModule = application;
    bannerGraph = banner;
    // These three objects are built before any provider because later providers receive them as
    // arguments.
    cacheHolder = new ScopeCache();
    setBuilderFactory = new LockRegistry();
    viewModule = view;
    contextModule = context;
    listenerHolder = new EventBus();
    lazyHolder = new MainThreadExecutor(null);
    // clockSource comes first among the providers because many later ones take it, including
    // SessionLookup, TokenProvider, RequestProvider, UploadProvider, DownloadProvider,
    // EmitterProvider, NavigatorProvider and the event loop.
    clockSource = new ClockSource(contextModule);
    Provider2 provider = new SessionLookup(bannerGraph.contextProvider, clockSource, application.sessionConfigProvider, 1);
    Object empty = ScopedProvider.EMPTY;
    // The provider is wrapped in ScopedProvider only when it is not one already, so the field ends
    // up holding a ScopedProvider either way. For example, a new SessionLookup fails the
    // instanceof test and is wrapped once. The same two-line pattern repeats for every scoped
    // field below.
    sessionLookup = (Object) provider instanceof ScopedProvider ? provider : new ScopedProvider(provider);
    Provider2 provider2 = new SessionFactory(cacheHolder, sessionLookup, 1);
    sessionFactory = (Object) provider2 instanceof ScopedProvider ? provider2 : new ScopedProvider(provider2);
    Provider2 provider3 = new SnapshotProvider(application.snapshotConfigProvider, 0);
    snapshotProvider = (Object) provider3 instanceof ScopedProvider ? provider3 : new ScopedProvider(provider3);
    Provider2 provider4 = new TokenProvider(this.clockSource, 0);
    tokenProvider = (Object) provider4 instanceof ScopedProvider ? provider4 : new ScopedProvider(provider4);
    Provider2 provider5 = new RequestProvider(this.clockSource, application.clockConfigProvider, tokenProvider, ScopeCache.requestDefaults, 0);
    requestProvider = (Object) provider5 instanceof ScopedProvider ? provider5 : new ScopedProvider(provider5);
    Provider2 provider6 = new ResponseProvider(application.applicationProvider, requestProvider, 1);
    responseProvider = (Object) provider6 instanceof ScopedProvider ? provider6 : new ScopedProvider(provider6);
    Provider2 provider7 = new TimelineProvider(requestProvider, snapshotProvider, ClockUtils.clock, 0);
    timelineProvider = (Object) provider7 instanceof ScopedProvider ? provider7 : new ScopedProvider(provider7);
    // accountProvider is one shared instance consumed by SettingsProvider, DispatchProvider, the
    // sessionHandler SessionLookup, StatusProvider and buildTracker, so all of them see the same
    // provider object.
    Provider2 provider8 = new AccountProvider(snapshotProvider, responseProvider, application.executorProvider, timelineProvider, application.accountStoreProvider);
    accountProvider = (Object) provider8 instanceof ScopedProvider ? provider8 : new ScopedProvider(provider8);
    // settings is a single static SettingsSource passed to many providers below alongside their
    // first argument, often uploadProvider or downloadProvider.
    SettingsSource settings = SettingsUtils.settings;
    Provider2 provider9 = new SettingsProvider(accountProvider, settings, tokenProvider, 0);
    settingsProvider = (Object) provider9 instanceof ScopedProvider ? provider9 : new ScopedProvider(provider9);
    // holderProvider and the two providers after it are stored as constructed, without the
    // ScopedProvider wrap. holderProvider also feeds UploadProvider, LocationGroupProvider and
    // SessionHolder.
    holderProvider = new HolderProvider(viewModule);
    retryPolicyProvider = new RetryPolicyProvider(holderProvider);
    cacheWriter = new CacheWriter(setBuilderFactory, retryPolicyProvider, 1);
    int i = ProviderList.defaultCapacity;
    // ProviderList takes two lists. Here the ArrayList capacities match the adds: 2 for
    // sessionFactory and cacheWriter, and 3 for the two banner providers plus settingsProvider.
    // The adds to the two lists are interleaved, but each list keeps the order of its own add
    // calls.
    ArrayList arrayList2 = new ArrayList(2);
    ArrayList arrayList3 = new ArrayList(3);
    arrayList3.add(banner.eventSourceSetProvider);
    arrayList3.add(banner.eventSourceExtraSetProvider);
    arrayList2.add(sessionFactory);
    arrayList3.add(settingsProvider);
    arrayList2.add(cacheWriter);
    providerList = new ProviderList(arrayList2, arrayList3);
    // providerGroup is the one EventSource source. It is read by eventLoopProvider, by
    // buildRenderer and by buildEventSource.
    Provider2 provider10 = new ProviderGroup(providerList, 3);
    providerGroup = (Object) provider10 instanceof ScopedProvider ? provider10 : new ScopedProvider(provider10);
    // scopeProvider is taken from a static factory on ScopeCache instead of being built here. It
    // is shared by the storage, route, response, subscriber, toast, overlay and event-handler
    // providers that pair it with executorProvider, and buildRenderer reads it as ScopeState.
    Provider2 provider11 = ScopeCache.scopeFactory;
    scopeProvider = (Object) provider11 instanceof ScopedProvider ? provider11 : new ScopedProvider(provider11);
    Provider2 provider12 = new StorageProvider(scopeProvider, application.executorProvider, 0);
    storageProvider = (Object) provider12 instanceof ScopedProvider ? provider12 : new ScopedProvider(provider12);
    // serializerProvider and parserProvider are stored unwrapped. Serializer output goes to
    // UploadProvider, DownloadProvider, FileProvider2 and the event loop; parser output goes to
    // ProviderMerger and EmitterProvider.
    serializerProvider = new SerializerProvider(contextModule);
    parserProvider = new ParserProvider(contextModule);
    Provider2 provider13 = new ProviderMerger(application.mergerSourceProvider, application.handleSourceProvider, this.clockSource, parserProvider, banner.mergerOptionsProvider, 2);
    providerMerger = (Object) provider13 instanceof ScopedProvider ? provider13 : new ScopedProvider(provider13);
    headerProvider = new HeaderProvider(viewModule);
    // UploadProvider takes fourteen inputs, so serializerProvider, providerMerger, headerProvider
    // and holderProvider must all be assigned above it. The resulting uploadProvider then feeds
    // six later consumers, including buildSessionStore.
    Provider2 provider14 = new UploadProvider(application.applicationProvider, settings, application.executorProvider, application.uploadScheduleProvider, serializerProvider, this.clockSource, bannerGraph.uploadOptionsProvider, providerMerger, headerProvider, holderProvider, application.uploadConfigProvider, bannerGraph.uploadRegistryProvider, application.uploadPolicyProvider, bannerGraph.mergerOptionsProvider);
    uploadProvider = (Object) provider14 instanceof ScopedProvider ? provider14 : new ScopedProvider(provider14);
    eventHandlerProvider = new EventHandlerProvider(uploadProvider, settings, 0);
    // Capacity 3 matches the banner item provider plus storageProvider and eventHandlerProvider.
    // Capacity 2 matches the two banner handler sets.
    ArrayList arrayList5 = new ArrayList(3);
    ArrayList arrayList6 = new ArrayList(2);
    arrayList5.add(bannerGraph.handlerItemProvider);
    arrayList6.add(bannerGraph.handlerSetProvider);
    arrayList6.add(bannerGraph.handlerExtraSetProvider);
    arrayList5.add(storageProvider);
    arrayList5.add(eventHandlerProvider);
    handlerList = new ProviderList(arrayList5, arrayList6);
    // handlerGroupProvider is read again later: menuGroupProvider wraps it in a ProviderGroup, and
    // StatusProvider and both report requests take it directly.
    Provider2 provider15 = new HandlerGroupProvider(handlerList, 2);
    handlerGroupProvider = (Object) provider15 instanceof ScopedProvider ? provider15 : new ScopedProvider(provider15);
    // downloadProvider and fileProvider are created together because the same pair, with settings
    // between them, is passed to MergingProvider, SettingsProvider, NotificationProvider and
    // LocationProvider below.
    Provider2 provider16 = new DownloadProvider(application.applicationProvider, application.downloadConfigProvider, application.downloadStoreProvider, serializerProvider, this.clockSource, application.mergerSourceProvider);
    downloadProvider = (Object) provider16 instanceof ScopedProvider ? provider16 : new ScopedProvider(provider16);
    Provider2 provider17 = new FileProvider2(application.applicationProvider, application.downloadConfigProvider, serializerProvider, this.clockSource, application.mergerSourceProvider, application.fileStoreProvider, banner.fileOptionsProvider);
    fileProvider = (Object) provider17 instanceof ScopedProvider ? provider17 : new ScopedProvider(provider17);
    Provider2 provider18 = new y3.MergingProvider(downloadProvider, settings, fileProvider, 1);
    eventProvider = (Object) provider18 instanceof ScopedProvider ? provider18 : new ScopedProvider(provider18);
    Provider2 provider19 = new RouteProvider(scopeProvider, application.executorProvider, 0);
    routeProvider = (Object) provider19 instanceof ScopedProvider ? provider19 : new ScopedProvider(provider19);
    // groupList holds a ResponseProvider over uploadProvider, stored unwrapped. The same class is
    // also built with requestProvider and with scopeProvider elsewhere in the constructor, each
    // time with a different trailing integer.
    groupList = new ResponseProvider(uploadProvider, settings, 2);
    // Capacity 5 matches two banner item providers plus eventProvider, routeProvider and
    // groupList. Capacity 2 matches the two banner group sets.
    ArrayList arrayList8 = new ArrayList(5);
    ArrayList arrayList9 = new ArrayList(2);
    arrayList8.add(bannerGraph.groupItemProvider);
    arrayList8.add(bannerGraph.groupExtraItemProvider);
    arrayList9.add(bannerGraph.groupSetProvider);
    arrayList9.add(bannerGraph.groupExtraSetProvider);
    arrayList8.add(eventProvider);
    arrayList8.add(routeProvider);
    arrayList8.add(groupList);
    eventGroupList = new ProviderList(arrayList8, arrayList9);
    Provider2 provider20 = new ProviderGroup(eventGroupList, 2);
    groupProvider = (Object) provider20 instanceof ScopedProvider ? provider20 : new ScopedProvider(provider20);
    // locationGroupProvider is shared by locationHandlerProvider, dialogHelper and
    // buildSessionStore, which binds its listener on the dispatch executor.
    Provider2 provider21 = new LocationGroupProvider(application.applicationProvider, holderProvider, this.clockSource, application.clockConfigProvider, 0);
    locationGroupProvider = (Object) provider21 instanceof ScopedProvider ? provider21 : new ScopedProvider(provider21);
    locationHandlerProvider = new LocationHandlerProvider(viewModule, locationGroupProvider, 0);
    Provider2 provider22 = new SettingsProvider(downloadProvider, settings, fileProvider, 1);
    settingsGroupProvider = (Object) provider22 instanceof ScopedProvider ? provider22 : new ScopedProvider(provider22);
    Provider2 provider23 = new ResponseProvider(scopeProvider, application.executorProvider, 3);
    responseGroupProvider = (Object) provider23 instanceof ScopedProvider ? provider23 : new ScopedProvider(provider23);
    Provider2 provider24 = new SubscriberProvider(scopeProvider, application.executorProvider, 1);
    subscriberProvider = (Object) provider24 instanceof ScopedProvider ? provider24 : new ScopedProvider(provider24);
    // Both lists hold one entry: subscriberProvider in the first and the banner subscriber set in
    // the second.
    ArrayList arrayList13 = new ArrayList(1);
    ArrayList arrayList14 = new ArrayList(1);
    arrayList14.add(bannerGraph.subscriberSetProvider);
    arrayList13.add(subscriberProvider);
    subscriberList = new ProviderList(arrayList13, arrayList14);
    Provider2 provider25 = new SubscriberGroupProvider(subscriberList, this.clockSource, 1);
    subscriberGroupProvider = (Object) provider25 instanceof ScopedProvider ? provider25 : new ScopedProvider(provider25);
    // subscriberHandle and subscriberGroup are stored unwrapped and both join arrayList15 below.
    subscriberHandle = new SubscriberHandle(subscriberGroupProvider, settings, 1);
    subscriberGroup = new SubscriberGroupProvider(uploadProvider, settings, 0);
    Provider2 provider26 = new DispatchProvider(accountProvider, settings, tokenProvider, 0);
    this.dispatchProvider = (Object) provider26 instanceof ScopedProvider ? provider26 : new ScopedProvider(provider26);
    // Capacity 7 matches two banner component providers plus five local ones. Capacity 3 matches
    // two banner sets plus dispatchProvider, the only local entry placed in the second list.
    ArrayList arrayList15 = new ArrayList(7);
    ArrayList arrayList16 = new ArrayList(3);
    arrayList15.add(bannerGraph.componentItemProvider);
    arrayList15.add(bannerGraph.componentExtraItemProvider);
    arrayList16.add(bannerGraph.componentSetProvider);
    arrayList16.add(bannerGraph.componentExtraSetProvider);
    arrayList15.add(locationHandlerProvider);
    arrayList15.add(settingsGroupProvider);
    arrayList15.add(responseGroupProvider);
    arrayList15.add(subscriberHandle);
    arrayList15.add(subscriberGroup);
    arrayList16.add(this.dispatchProvider);
    componentList = new ProviderList(arrayList15, arrayList16);
    // workerGroupProvider is the StateStore returned by buildStateStore. buildTracker and both
    // report requests also read it, and TaskProvider takes it as an input.
    Provider2 provider27 = new WorkerGroupProvider(componentList, 0);
    workerGroupProvider = (Object) provider27 instanceof ScopedProvider ? provider27 : new ScopedProvider(provider27);
    // SubscriberHandle is reused here with different inputs and is wrapped, unlike the unwrapped
    // subscriberHandle field built from subscriberGroupProvider.
    Provider2 provider28 = new SubscriberHandle(this.clockSource, application.handleSourceProvider, 2);
    handleProvider = (Object) provider28 instanceof ScopedProvider ? provider28 : new ScopedProvider(provider28);
    viewProvider = new ViewProvider(handleProvider, settings, 1);
    ArrayList arrayList18 = new ArrayList(1);
    ArrayList arrayList19 = new ArrayList(1);
    arrayList19.add(bannerGraph.viewSetProvider);
    arrayList18.add(viewProvider);
    viewList = new ProviderList(arrayList18, arrayList19);
    Provider2 provider29 = new ProviderGroup(viewList, 4);
    viewGroupProvider = (Object) provider29 instanceof ScopedProvider ? provider29 : new ScopedProvider(provider29);
    Provider2 provider30 = new RouteProvider(scopeProvider, application.executorProvider, 1);
    routeHolder = (Object) provider30 instanceof ScopedProvider ? provider30 : new ScopedProvider(provider30);
    ArrayList arrayList21 = new ArrayList(1);
    ArrayList arrayList22 = new ArrayList(1);
    arrayList22.add(bannerGraph.routeSetProvider);
    arrayList21.add(routeHolder);
    routeList = new ProviderList(arrayList21, arrayList22);
    Provider2 provider31 = new AdapterGroupProvider(routeList, 1);
    adapterGroupProvider = (Object) provider31 instanceof ScopedProvider ? provider31 : new ScopedProvider(provider31);
    Provider2 provider32 = new EventHandlerProvider(scopeProvider, application.executorProvider, 1);
    adapterHandler = (Object) provider32 instanceof ScopedProvider ? provider32 : new ScopedProvider(provider32);
    sensorProvider = new SensorProvider(subscriberGroupProvider, settings, 1);
    // Capacity 2 covers adapterHandler and sensorProvider, while the second list carries only the
    // banner sensor set.
    ArrayList arrayList24 = new ArrayList(2);
    ArrayList arrayList25 = new ArrayList(1);
    arrayList25.add(bannerGraph.sensorSetProvider);
    arrayList24.add(adapterHandler);
    arrayList24.add(sensorProvider);
    sensorList = new ProviderList(arrayList24, arrayList25);
    // TokenProvider is reused over sensorList. The resulting tokenHolder, together with
    // workerGroupProvider, is what TaskProvider needs, so both are assigned first.
    Provider2 provider33 = new TokenProvider(sensorList, 1);
    tokenHolder = (Object) provider33 instanceof ScopedProvider ? provider33 : new ScopedProvider(provider33);
    Provider2 provider34 = new TaskProvider(this.clockSource, workerGroupProvider, tokenHolder, 1);
    taskProvider = (Object) provider34 instanceof ScopedProvider ? provider34 : new ScopedProvider(provider34);
    Provider2 provider35 = new MenuProvider(cacheHolder, sessionLookup, 1);
    menuProvider = (Object) provider35 instanceof ScopedProvider ? provider35 : new ScopedProvider(provider35);
    // menuGroupProvider wraps handlerGroupProvider in another ProviderGroup and is the input
    // dialogProvider needs.
    Provider2 provider36 = new ProviderGroup(handlerGroupProvider, 1);
    menuGroupProvider = (Object) provider36 instanceof ScopedProvider ? provider36 : new ScopedProvider(provider36);
    dialogProvider = new DialogProvider(cacheHolder, menuGroupProvider, 3);
    Provider2 provider37 = new ToastProvider(scopeProvider, application.executorProvider, 1);
    toastProvider = (Object) provider37 instanceof ScopedProvider ? provider37 : new ScopedProvider(provider37);
    ArrayList arrayList27 = new ArrayList(2);
    ArrayList arrayList28 = new ArrayList(1);
    arrayList28.add(bannerGraph.toastSetProvider);
    arrayList27.add(dialogProvider);
    arrayList27.add(toastProvider);
    toastList = new ProviderList(arrayList27, arrayList28);
    Provider2 provider38 = new WorkerGroupProvider(toastList, 1);
    workerHolder = (Object) provider38 instanceof ScopedProvider ? provider38 : new ScopedProvider(provider38);
    // The first list is Collections.emptyList(), so permissionList is supplied only the banner
    // permission set.
    List list = Collections.emptyList();
    ArrayList arrayList29 = new ArrayList(1);
    arrayList29.add(bannerGraph.permissionSetProvider);
    permissionList = new ProviderList(list, arrayList29);
    Provider2 provider39 = new PermissionProvider(permissionList);
    permissionProvider = (Object) provider39 instanceof ScopedProvider ? provider39 : new ScopedProvider(provider39);
    Provider2 provider40 = new NotificationProvider(downloadProvider, settings, fileProvider, 1);
    notificationProvider = (Object) provider40 instanceof ScopedProvider ? provider40 : new ScopedProvider(provider40);
    ArrayList arrayList31 = new ArrayList(1);
    // Here it is the second list that is empty, so notificationList is supplied only
    // notificationProvider. locationList below follows the same shape.
    List list2 = Collections.emptyList();
    arrayList31.add(notificationProvider);
    notificationList = new ProviderList(arrayList31, list2);
    Provider2 provider41 = new NotificationGroupProvider(notificationList, 4);
    notificationGroupProvider = (Object) provider41 instanceof ScopedProvider ? provider41 : new ScopedProvider(provider41);
    Provider2 provider42 = new ViewProvider(scopeProvider, application.executorProvider, 2);
    overlayProvider = (Object) provider42 instanceof ScopedProvider ? provider42 : new ScopedProvider(provider42);
    snackbarProvider = new ToastProvider(uploadProvider, settings, 0);
    ArrayList arrayList33 = new ArrayList(2);
    ArrayList arrayList34 = new ArrayList(1);
    arrayList34.add(bannerGraph.snackbarSetProvider);
    arrayList33.add(overlayProvider);
    arrayList33.add(snackbarProvider);
    snackbarList = new ProviderList(arrayList33, arrayList34);
    // sensorSet wraps snackbarList and is passed as the first input of the LocationGroupProvider
    // built just after locationList.
    sensorSet = new SensorSet(snackbarList);
    Provider2 provider43 = new LocationProvider(downloadProvider, settings, fileProvider, 0);
    locationProvider = (Object) provider43 instanceof ScopedProvider ? provider43 : new ScopedProvider(provider43);
    ArrayList arrayList36 = new ArrayList(1);
    List list3 = Collections.emptyList();
    arrayList36.add(locationProvider);
    locationList = new ProviderList(arrayList36, list3);
    Provider2 provider44 = new LocationGroupProvider(sensorSet, locationList, settings, application.uploadScheduleProvider, 1);
    locationSet = (Object) provider44 instanceof ScopedProvider ? provider44 : new ScopedProvider(provider44);
    // menuHandler is the only locally built provider that goes into the second action list;
    // dialogHelper, jobProvider, menuProvider and subscriberHolder go into the first.
    menuHandler = new MenuProvider(viewModule, taskProvider, 0);
    dialogHelper = new DialogHelper(viewModule, locationGroupProvider, 0);
    jobProvider = new JobProvider(viewModule, bannerGraph.contextProvider, application.clockConfigProvider, this.clockSource, bannerGraph.configurationProvider);
    subscriberHolder = new SubscriberProvider(uploadProvider, settings, 0);
    // Capacity 8 matches four banner action bindings plus four local providers. Capacity 4 matches
    // three banner action sets plus menuHandler.
    ArrayList arrayList38 = new ArrayList(8);
    ArrayList arrayList39 = new ArrayList(4);
    arrayList38.add(bannerGraph.actionBindingProvider);
    arrayList38.add(bannerGraph.secondaryActionBindingProvider);
    arrayList38.add(bannerGraph.extraActionBindingProvider);
    arrayList39.add(bannerGraph.actionSetProvider);
    arrayList39.add(bannerGraph.secondaryActionSetProvider);
    arrayList39.add(bannerGraph.extraActionSetProvider);
    arrayList38.add(bannerGraph.lateActionBindingProvider);
    arrayList39.add(menuHandler);
    arrayList38.add(dialogHelper);
    arrayList38.add(jobProvider);
    arrayList38.add(menuProvider);
    arrayList38.add(subscriberHolder);
    actionList = new ProviderList(arrayList38, arrayList39);
    // cameraProvider consumes the full actionList and is then consumed by eventLoopProvider, so
    // the action lists must be complete before either is built.
    cameraProvider = new CameraProvider(viewModule, actionList, 1);
    clockProvider = new ClockProvider(contextModule);
    emitterProvider = new EmitterProvider(this.clockSource, clockProvider, bannerGraph.clockProvider, parserProvider, bannerGraph.identifierProvider);
    ArrayList arrayList41 = new ArrayList(1);
    ArrayList arrayList42 = new ArrayList(1);
    arrayList42.add(bannerGraph.emitterSetProvider);
    arrayList41.add(bannerGraph.emitterItemProvider);
    emitterList = new ProviderList(arrayList41, arrayList42);
    emitterSet = new EmitterSet(emitterList);
    // The event loop takes eight inputs: serializerProvider, clockSource, providerGroup,
    // cameraProvider, the banner event loop config, emitterProvider, scopeProvider and emitterSet.
    // All of them are assigned above.
    eventLoopProvider = new EventLoopProvider(serializerProvider, this.clockSource, providerGroup, cameraProvider, bannerGraph.eventLoopConfigProvider, emitterProvider, scopeProvider, emitterSet);
    statusHelper = new StatusHelper(viewModule);
    cookieHelper = new CookieHelper(viewModule);
    // delegateHolder is created empty because sessionHolder needs it as an argument before the
    // object it will point to can exist.
    delegateHolder = new DelegateHolder();
    sessionHolder = new SessionHolder(eventLoopProvider, bannerGraph.contextProvider, statusHelper, headerProvider, holderProvider, cookieHelper, bannerGraph.sessionConfigProvider, viewGroupProvider, delegateHolder, application.executorProvider);
    sessionManager = new SessionManager(viewModule, sessionHolder);
    // The LinkedProvider set as the delegate takes sessionManager, which takes sessionHolder,
    // which took delegateHolder. Setting the delegate only after sessionManager exists closes that
    // loop. The same delegateHolder is later handed to buildRenderer as lazySessions.
    DelegateHolder.setDelegate(delegateHolder, new LinkedProvider(bannerGraph.contextProvider, bannerGraph.linkedSetProvider, bannerGraph.configurationProvider, sessionManager, 3));
    cacheHandler = new CacheHandler(viewModule, taskProvider, 0);
    cacheHolderProvider = new CacheHolderProvider(viewModule, application.applicationProvider, bannerGraph.configurationProvider);
    // SnapshotProvider is reused over cacheHolderProvider with a different trailing integer than
    // snapshotProvider near the top.
    Provider2 provider45 = new SnapshotProvider(cacheHolderProvider, 1);
    snapshotHolder = (Object) provider45 instanceof ScopedProvider ? provider45 : new ScopedProvider(provider45);
    snapshotHandler = new SnapshotHandler(viewModule, snapshotHolder, settings, 0);
    Provider2 provider46 = new SessionLookup(accountProvider, settings, tokenProvider, 0);
    sessionHandler = (Object) provider46 instanceof ScopedProvider ? provider46 : new ScopedProvider(provider46);
    // Capacity 1 covers snapshotHandler. Capacity 3 covers the banner session set, cacheHandler
    // and sessionHandler, in that add order.
    ArrayList arrayList45 = new ArrayList(1);
    ArrayList arrayList46 = new ArrayList(3);
    arrayList46.add(bannerGraph.sessionSetProvider);
    arrayList46.add(cacheHandler);
    arrayList45.add(snapshotHandler);
    arrayList46.add(sessionHandler);
    sessionList = new ProviderList(arrayList45, arrayList46);
    Provider2 provider47 = new TimelineProvider(bannerGraph.contextProvider, sessionList, this.clockSource, 2);
    timelineHolder = (Object) provider47 instanceof ScopedProvider ? provider47 : new ScopedProvider(provider47);
    // navigatorProvider is the one consumer of lazyHolder. It is itself passed to VideoProvider
    // and then, with videoProvider, to StatusProvider.
    Provider2 provider48 = new NavigatorProvider(lazyHolder, bannerGraph.contextProvider, application.clockConfigProvider, this.clockSource, application.navigatorConfigProvider, 0);
    navigatorProvider = (Object) provider48 instanceof ScopedProvider ? provider48 : new ScopedProvider(provider48);
    Provider2 provider49 = new VideoProvider(listenerHolder, bannerGraph.contextProvider, navigatorProvider, 0);
    videoProvider = (Object) provider49 instanceof ScopedProvider ? provider49 : new ScopedProvider(provider49);
    dialogHolder = new DialogProvider(viewModule, bannerGraph.dialogConfigProvider, 1);
    ArrayList arrayList48 = new ArrayList(1);
    ArrayList arrayList49 = new ArrayList(1);
    arrayList49.add(bannerGraph.dialogSetProvider);
    arrayList48.add(dialogHolder);
    dialogList = new ProviderList(arrayList48, arrayList49);
    Provider2 provider50 = new MediaGroupProvider(dialogList, 3);
    mediaGroupProvider = (Object) provider50 instanceof ScopedProvider ? provider50 : new ScopedProvider(provider50);
    // StatusProvider takes seventeen inputs spanning groups, handlers, workers, timeline, account,
    // media, adapters and several application stores. It therefore comes last, after every
    // provider it reads has been assigned.
    Provider2 provider51 = new StatusProvider(groupProvider, handlerGroupProvider, bannerGraph.statusConfigProvider, workerHolder, bannerGraph.reportSettingsProvider, application.executorProvider, timelineHolder, accountProvider, videoProvider, navigatorProvider, application.uploadConfigProvider, mediaGroupProvider, application.mergerSourceProvider, application.handleSourceProvider, application.downloadStoreProvider, application.fileStoreProvider, adapterGroupProvider);
    this.statusProvider = (Object) provider51 instanceof ScopedProvider ? provider51 : new ScopedProvider(provider51);
  }

  @Override
  public final Renderer buildRenderer() {
    // Each requireNonNull throws NullPointerException with this message when the module value is
    // null, so a missing value fails here before RendererImpl is constructed.
    AppConfig appConfig = Objects.requireNonNull((AppConfig) contextModule.appConfig, "Cannot return null from a non-@Nullable @Provides method");
    ConfigHolder configHolder = Objects.requireNonNull((ConfigHolder) contextModule.configHolder, "Cannot return null from a non-@Nullable @Provides method");
    // The same providerGroup instance also backs buildEventSource and the event loop.
    EventSource eventSource = (EventSource) providerGroup.get();
    // Builds a fresh binding set on every call. buildReportRequest and buildReportRequestV2 make
    // their own calls as well.
    SessionStore sessionStore = buildSessionStore();
    Logger logger = bannerGraph.baseGraph.logger;
    // contextModule.configHolder is read a second time here, for DeviceInfo, after also going to
    // RendererArgs as configHolder.
    ConfigHolder deviceConfig = Objects.requireNonNull((ConfigHolder) contextModule.configHolder, "Cannot return null from a non-@Nullable @Provides method");
    String tag = (String) contextModule.tag;
    Clock clock = (Clock) bannerGraph.clockProvider.get();
    UidProvider uidProvider = contextModule.createUidProvider();
    String identifier = (String) bannerGraph.identifierProvider.get();
    DeviceInfo deviceInfo = new DeviceInfo(deviceConfig, tag, clock, uidProvider, identifier);
    ScopeState scopeState = (ScopeState) scopeProvider.get();
    // The renderer listeners are the base graph's rendererListeners plus one binding that pairs
    // the metrics reporter with the shared executor.
    SetBuilder listeners = new SetBuilder(2);
    listeners.addAll(bannerGraph.baseGraph.rendererListeners);
    MetricsReporter reporter = (MetricsReporter) bannerGraph.metricsReporterProvider.get();
    // ExecutorPool.shared is checked before use, so a null pool stops the build with the message
    // above.
    TaskExecutor sharedExecutor = Objects.requireNonNull(ExecutorPool.shared, "Cannot return null from a non-@Nullable @Provides method");
    listeners.add(new Binding(reporter, sharedExecutor));
    ListenerSet listenerSet = new ListenerSet(listeners.build());
    RendererArgs args = new RendererArgs(appConfig, configHolder, eventSource, sessionStore, logger, deviceInfo, scopeState, listenerSet);
    Context context = (Context) bannerGraph.contextProvider.get();
    // adSize, view and attributes are null-checked, while metrics is passed as read.
    AdSize adSize = Objects.requireNonNull(viewModule.adSize, "Cannot return null from a non-@Nullable @Provides method");
    View view = Objects.requireNonNull(viewModule.view, "Cannot return null from a non-@Nullable @Provides method");
    ViewMetrics metrics = viewModule.metrics;
    ViewAttributes attributes = Objects.requireNonNull(viewModule.attributes, "Cannot return null from a non-@Nullable @Provides method");
    NetworkConfig networkConfig = Objects.requireNonNull((NetworkConfig) bannerGraph.networkModule.config, "Cannot return null from a non-@Nullable @Provides method");
    ViewGroupState viewGroupState = (ViewGroupState) viewGroupProvider.get();
    // delegateHolder is passed through ScopedProvider.lazy, so the renderer receives a LazyValue
    // over the holder whose delegate the constructor sets.
    LazyValue lazySessions = ScopedProvider.lazy(delegateHolder);
    // The executor comes from the same applicationModule.executorProvider that many scoped
    // providers in the constructor received.
    Executor executor = (Executor) applicationModule.executorProvider.get();
    return new RendererImpl(args, context, adSize, view, metrics, attributes, networkConfig, viewGroupState, lazySessions, executor);
  }

  @Override
  public final Tracker buildTracker() {
    // Reads five providers and hands their results, cast to the expected types, to the Tracker
    // constructor in this fixed order.
    GroupState groupState = (GroupState) groupProvider.get();
    StateStore stateStore = (StateStore) workerGroupProvider.get();
    ViewGroupState viewGroupState = (ViewGroupState) viewGroupProvider.get();
    StateValue stateValue = (StateValue) timelineHolder.get();
    Session session = (Session) accountProvider.get();
    return new Tracker(groupState, stateStore, viewGroupState, stateValue, session);
  }

  /**
   * Public and not an override, yet used internally by buildRenderer and both report requests.
   * Each call builds a new binding set and passes it to viewModule.createSessionStore.
   */
  public final SessionStore buildSessionStore() {
    ViewHolder viewHolder = this.viewModule;
    int capacity = FrozenSet.capacity;
    // Bindings are added in a fixed order: three action bindings, collector bindings, base session
    // listeners, the late action binding, the task listener, the location listener, the context
    // bundle, the menu binding and the upload listener.
    SetBuilder bindings = new SetBuilder(12);
    bindings.add((Binding) bannerGraph.actionBindingProvider.get());
    bindings.add((Binding) bannerGraph.secondaryActionBindingProvider.get());
    bindings.add((Binding) bannerGraph.extraActionBindingProvider.get());
    MetricsCollector collector = (MetricsCollector) bannerGraph.metricsCollectorProvider.get();
    TaskExecutor sharedExecutor = Objects.requireNonNull(ExecutorPool.shared, "Cannot return null from a non-@Nullable @Provides method");
    // LockRegistry.bindAll pairs the collector with the shared executor. Its result is
    // null-checked before being merged in.
    Set collectorBindings = Objects.requireNonNull(LockRegistry.bindAll(collector, sharedExecutor), "Cannot return null from a non-@Nullable @Provides method");
    bindings.addAll(collectorBindings);
    bindings.addAll(bannerGraph.baseGraph.sessionListeners);
    Set emptyBindings = Objects.requireNonNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
    bindings.addAll(emptyBindings);
    bindings.add((Binding) bannerGraph.lateActionBindingProvider.get());
    TaskListener taskListener = (TaskListener) taskProvider.get();
    // Executors differ per binding. Collector and upload listener bindings use the shared
    // executor, the task listener and context bundle use the callback executor, and the location
    // listener uses the dispatch executor.
    TaskExecutor callbackExecutor = ExecutorPool.callback;
    Set taskBindings = Objects.requireNonNull(Collections.singleton(new Binding(taskListener, callbackExecutor)), "Cannot return null from a non-@Nullable @Provides method");
    bindings.addAll(taskBindings);
    LocationGroupListener locationListener = (LocationGroupListener) locationGroupProvider.get();
    bindings.add(new Binding(locationListener, ExecutorPool.dispatch));
    Context context = (Context) bannerGraph.contextProvider.get();
    // The context bundle needs the Android Context, SDK info, configHolder and a DeviceState
    // derived from the banner device module.
    SdkInfo sdkInfo = Objects.requireNonNull((SdkInfo) applicationModule.sdkModule.info, "Cannot return null from a non-@Nullable @Provides method");
    ConfigHolder configHolder = Objects.requireNonNull((ConfigHolder) contextModule.configHolder, "Cannot return null from a non-@Nullable @Provides method");
    DeviceState deviceState = DeviceStates.from(bannerGraph.deviceModule);
    bindings.add(new Binding(new ContextBundle(context, sdkInfo, configHolder, deviceState), callbackExecutor));
    bindings.add((Binding) menuProvider.get());
    UploadListener uploadListener = (UploadListener) uploadProvider.get();
    bindings.add(new Binding(uploadListener, sharedExecutor));
    // The set from build() is handed to createSessionStore on the view module, which returns the
    // store.
    return viewHolder.createSessionStore(bindings.build());
  }

  @Override
  public final ReportRequest buildReportRequest() {
    // Gathers ten values, including a newly built session store. buildReportRequestV2 passes
    // exactly the same arguments in the same order.
    return new ReportRequest((GroupState) groupProvider.get(), (AdapterGroup) adapterGroupProvider.get(), (StateStore) workerGroupProvider.get(), (HandlerGroup) handlerGroupProvider.get(), buildSessionStore(), (ReportSettings) bannerGraph.reportSettingsProvider.get(), (WorkerGroup) workerHolder.get(),
        (PermissionGroup) permissionProvider.get(), (NotificationGroup) notificationGroupProvider.get(), (LocationGroup) locationSet.get());
  }

  @Override
  public final ReportRequestV2 buildReportRequestV2() {
    // Identical inputs to buildReportRequest; only the constructed type differs.
    return new ReportRequestV2((GroupState) groupProvider.get(), (AdapterGroup) adapterGroupProvider.get(), (StateStore) workerGroupProvider.get(), (HandlerGroup) handlerGroupProvider.get(), buildSessionStore(), (ReportSettings) bannerGraph.reportSettingsProvider.get(), (WorkerGroup) workerHolder.get(),
        (PermissionGroup) permissionProvider.get(), (NotificationGroup) notificationGroupProvider.get(), (LocationGroup) locationSet.get());
  }

  @Override
  public final StateValue currentStateValue() {
    // Returns timelineHolder's current value; buildTracker reads the same provider.
    return (StateValue) timelineHolder.get();
  }

  @Override
  public final Config buildConfig() {
    // The StatusProvider result is returned cast as Config.
    return (Config) statusProvider.get();
  }

  @Override
  public final StateStore buildStateStore() {
    // Same provider that buildTracker and the report requests use for their StateStore.
    return (StateStore) workerGroupProvider.get();
  }

  @Override
  public final EventSource buildEventSource() {
    // Same EventSource provider that buildRenderer reads.
    return (EventSource) providerGroup.get();
  }
}
