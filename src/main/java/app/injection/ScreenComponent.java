/*
 * Builds the graph of providers behind a screen and hands out three products from it: a Session, a
 * Router and a ScreenHost. The constructor takes bindings from an app component, an ad component
 * and a context module, creates three objects of its own (a ScopeCache, an EventBus and a
 * MainThreadExecutor), then creates providers in dependency order, so each field is set before a
 * later provider takes it as an argument. Most providers are wrapped in ScopedProvider, and
 * grouped bindings are gathered into two-list ProviderList instances that a group provider then
 * wraps. getSession and getRouter each read one provider, while createHost assembles an ApiClient
 * and a ScreenHost by hand from the context module, the module config and several providers.
 */
package app.injection;

import common.PairedProvider;
import services.ServiceBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ScreenComponent extends ScreenBase {
  public final AppComponent4 parentComponent;
  public final AdComponent2 moduleParams;
  /**
   * Created here and shared by repository, animationTask and styleHandler, so all three work
   * against this same instance.
   */
  public final ScopeCache tracker;
  public final ContextModule host;
  public final ScreenParams viewParams;
  /**
   * Owned by this component and passed only to routerProvider.
   */
  public final EventBus buffer;
  /**
   * Built with a null argument and passed only to navigationProvider.
   */
  public final MainThreadExecutor holder;
  /**
   * Not scoped; it feeds many providers, among them cacheStore, authState, loginState, dispatcher,
   * mainModel, inputSource, outputSink, mapperSource, cursorSource, layoutProvider, dialogProvider
   * and navigationProvider.
   */
  public final Provider2 networkClient;
  public final Provider2 cacheStore;
  public final Provider2 repository;
  public final Provider2 sessionStore;
  public final Provider2 authState;
  public final Provider2 loginState;
  public final Provider2 syncState;
  public final Provider2 pollState;
  public final Provider2 dataSource;
  public final Provider2 retryPolicy;
  public final Provider2 serviceGroup;
  public final Provider2 profileSource;
  /**
   * createHost reads its value as a Layout; eight providers derive from it: settingsSource,
   * downloadTask, itemFilter, itemMapper, sortSource, filterSource, styleTask and trackingSource.
   */
  public final Provider2 configSource;
  public final Provider2 settingsSource;
  public final Provider2 clock;
  public final Provider2 parserProvider;
  public final Provider2 dispatcher;
  public final Provider2 logger;
  public final Provider2 errorReporter;
  /**
   * Built from fourteen inputs; mainPresenter, fileWriter, mapperTask, animationHandler and
   * trackingHandler each combine it with the default executor.
   */
  public final Provider2 mainModel;
  public final Provider2 mainPresenter;
  public final Provider2 viewGroup;
  public final Provider2 viewState;
  /**
   * Always paired with outputSink around the default executor, in uploadTask, itemHandler,
   * eventSource and resultSource.
   */
  public final Provider2 inputSource;
  public final Provider2 outputSink;
  public final Provider2 uploadTask;
  public final Provider2 downloadTask;
  public final Provider2 fileWriter;
  public final Provider2 itemGroup;
  public final Provider2 itemSource;
  public final Provider2 itemHandler;
  public final Provider2 itemFilter;
  public final Provider2 itemMapper;
  public final Provider2 mapperGroup;
  public final Provider2 mapperSource;
  public final Provider2 mapperHandler;
  public final Provider2 mapperTask;
  public final Provider2 mapperFilter;
  public final Provider2 handlerGroup;
  /**
   * Backs getSession and is also an input of layoutProvider, so the Session feeds the layout chain
   * too.
   */
  public final Provider2 sessionProvider;
  public final Provider2 cursorSource;
  public final Provider2 cursorHandler;
  public final Provider2 cursorGroup;
  public final Provider2 cursorSourceProvider;
  public final Provider2 sortSource;
  public final Provider2 sortGroup;
  public final Provider2 sortProvider;
  public final Provider2 filterSource;
  public final Provider2 labelHandler;
  public final Provider2 labelGroup;
  public final Provider2 labelProvider;
  public final Provider2 layoutProvider;
  public final Provider2 layoutHandler;
  public final Provider2 animationTask;
  public final Provider2 animationHandler;
  public final Provider2 animationGroup;
  public final Provider2 animationProvider;
  public final Provider2 styleSource;
  public final Provider2 styleHandler;
  public final Provider2 styleTask;
  public final Provider2 styleGroup;
  public final Provider2 styleProvider;
  public final Provider2 emptyGroup;
  public final Provider2 emptyProvider;
  public final Provider2 eventSource;
  public final Provider2 eventGroup;
  public final Provider2 eventProvider;
  public final Provider2 trackingSource;
  public final Provider2 trackingHandler;
  public final Provider2 trackingGroup;
  public final Provider2 trackingProvider;
  public final Provider2 resultSource;
  public final Provider2 resultGroup;
  public final Provider2 resultProvider;
  public final Provider2 alertHandler;
  public final Provider2 toastHandler;
  public final Provider2 dialogGroup;
  public final Provider2 dialogProvider;
  public final Provider2 navigationProvider;
  public final Provider2 routerProvider;
  public final Provider2 menuGroup;
  public final Provider2 menuProvider;
  public final Provider2 rootProvider;

  /**
   * No get call appears here; the constructor only links provider objects, and a provider must be
   * created after every field it takes, so moving a line above one of its inputs breaks the chain.
   */
  public ScreenComponent(AppComponent4 appComponent, AdComponent2 adComponent, ContextModule contextModule, ScreenParams viewParams) {
    this.parentComponent = appComponent;
    this.moduleParams = adComponent;
    this.tracker = new ScopeCache();
    this.host = contextModule;
    this.viewParams = viewParams;
    this.buffer = new EventBus();
    this.holder = new MainThreadExecutor(null);
    this.networkClient = new ClockSource(contextModule);
    // The three locals only feed the cacheStore lookup, which combines the ad config, this
    // component's networkClient and the app's session config.
    Provider2 provider = adComponent.adConfigProvider;
    Provider2 provider2 = appComponent.sessionConfigProvider;
    Provider2 provider3 = this.networkClient;
    Provider2 adComponent3 = new SessionLookup(provider, provider3, provider2, 1);
    // Scoped bindings are wrapped once so their value is created only on first use.
    this.cacheStore = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // repository reads tracker and cacheStore, so both must be set before this line.
    adComponent3 = new SessionFactory(this.tracker, this.cacheStore, 1);
    // As with cacheStore, a provider that is already a ScopedProvider is kept as is instead of
    // being wrapped twice; every later scoped field follows the same pattern.
    this.repository = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new SnapshotProvider(appComponent.snapshotSourceProvider, 0);
    this.sessionStore = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new TokenProvider(this.networkClient, 0);
    this.authState = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // loginState needs authState, which is why authState is built just before it; syncState and
    // pollState then both read loginState.
    adComponent3 = new RequestProvider(this.networkClient, appComponent.executorProvider, this.authState, SettingsUtils.defaultFactory, 0);
    this.loginState = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new ResponseProvider(appComponent.contextProvider, this.loginState, 1);
    this.syncState = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new TimelineProvider(this.loginState, this.sessionStore, ClockUtils.defaultClock, 0);
    this.pollState = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // Joins sessionStore, syncState and pollState with two app bindings, so all three must exist
    // first; the result later feeds retryPolicy, mapperFilter, toastHandler and rootProvider.
    adComponent3 = new AccountProvider(this.sessionStore, this.syncState, appComponent.schedulerProvider, this.pollState, appComponent.accountStoreProvider);
    this.dataSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new SettingsProvider(this.dataSource, SettingsUtils.defaultExecutor, this.authState, 0);
    this.retryPolicy = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    int i = ProviderList.sizeHint;
    // The two ProviderList arguments are filled separately: repository goes into the first list,
    // the two ad bindings plus retryPolicy into the second, so capacities 1 and 3 match exactly
    // what is added; adds interleave, but only order within each list is kept.
    ArrayList arrayList = new ArrayList(1);
    ArrayList arrayList2 = new ArrayList(3);
    arrayList2.add(adComponent.serviceSetProvider);
    arrayList2.add(adComponent.serviceExtrasProvider);
    arrayList.add(this.repository);
    arrayList2.add(this.retryPolicy);
    this.serviceGroup = new ProviderList(arrayList, arrayList2);
    // createHost reads this value as a ServiceRegistry.
    adComponent3 = new ProviderGroup(this.serviceGroup, 3);
    this.profileSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // configSource starts from the static ScopeCache.defaultProvider instead of a new provider,
    // and is wrapped only if that one is not already scoped.
    adComponent3 = ScopeCache.defaultProvider;
    this.configSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new StorageProvider(this.configSource, appComponent.schedulerProvider, 0);
    this.settingsSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // clock and parserProvider are built straight from the context module and left unscoped, so
    // each get goes to the underlying provider.
    this.clock = new SerializerProvider(contextModule);
    this.parserProvider = new ParserProvider(contextModule);
    // dispatcher merges five inputs, including parserProvider and networkClient, so both must be
    // set before it.
    adComponent3 = new ProviderMerger(appComponent.deviceInfoProvider, appComponent.settingsStoreProvider, this.networkClient, this.parserProvider, adComponent.requestInfoProvider, 2);
    this.dispatcher = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // logger and errorReporter both read viewParams, the screen values given to the constructor.
    this.logger = new LoggerProvider(viewParams, 0);
    this.errorReporter = new ErrorReporterProvider(viewParams, 1);
    // mainModel needs clock, networkClient, dispatcher, logger and errorReporter, all built above,
    // plus app and ad bindings.
    adComponent3 =
        new UploadProvider(
            appComponent.contextProvider,
            SettingsUtils.defaultExecutor,
            appComponent.schedulerProvider,
            appComponent.uiExecutorProvider,
            this.clock,
            this.networkClient,
            adComponent.uploadConfigProvider,
            this.dispatcher,
            this.logger,
            this.errorReporter,
            appComponent.eventLoggerProvider,
            adComponent.uploadListenerProvider,
            appComponent.timerProvider,
            adComponent.requestInfoProvider);
    this.mainModel = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // Unscoped, so it reuses the scoped mainModel while adding no caching of its own.
    this.mainPresenter = new EventHandlerProvider(this.mainModel, SettingsUtils.defaultExecutor, 0);
    // First list gets viewEntryProvider, settingsSource and mainPresenter (3); second list the two
    // ad view sets (2).
    ArrayList arrayList3 = new ArrayList(3);
    ArrayList arrayList4 = new ArrayList(2);
    arrayList3.add(adComponent.viewEntryProvider);
    arrayList4.add(adComponent.viewSetProvider);
    arrayList4.add(adComponent.viewExtrasProvider);
    arrayList3.add(this.settingsSource);
    arrayList3.add(this.mainPresenter);
    this.viewGroup = new ProviderList(arrayList3, arrayList4);
    // viewState is read later by both styleSource and rootProvider.
    adComponent3 = new HandlerGroupProvider(this.viewGroup, 2);
    this.viewState = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // inputSource and outputSink draw on the same app context, storage dir, device info, clock and
    // networkClient; outputSink also takes the service and file config.
    adComponent3 =
        new DownloadProvider(
            appComponent.contextProvider,
            appComponent.storageDirProvider,
            appComponent.tokenHolderProvider,
            this.clock,
            this.networkClient,
            appComponent.deviceInfoProvider);
    this.inputSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new FileProvider(appComponent.contextProvider, appComponent.storageDirProvider, this.clock, this.networkClient, appComponent.deviceInfoProvider, appComponent.serviceProvider, adComponent.fileConfigProvider);
    this.outputSink = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // uploadTask pairs the download and file providers around the default executor.
    adComponent3 = new PairedProvider(this.inputSource, SettingsUtils.defaultExecutor, this.outputSink, 1);
    this.uploadTask = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new RouteProvider(this.configSource, appComponent.schedulerProvider, 0);
    this.downloadTask = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // Same ResponseProvider class as syncState and itemFilter, but over mainModel with a different
    // trailing int.
    this.fileWriter = new ResponseProvider(this.mainModel, SettingsUtils.defaultExecutor, 2);
    // First list: two ad item entries plus uploadTask, downloadTask and fileWriter (5); second
    // list: two ad item sets (2). itemSource, built over this group, is the first input of
    // rootProvider.
    ArrayList arrayList5 = new ArrayList(5);
    ArrayList arrayList6 = new ArrayList(2);
    arrayList5.add(adComponent.itemEntryProvider);
    arrayList5.add(adComponent.itemExtraEntryProvider);
    arrayList6.add(adComponent.itemSetProvider);
    arrayList6.add(adComponent.itemExtrasProvider);
    arrayList5.add(this.uploadTask);
    arrayList5.add(this.downloadTask);
    arrayList5.add(this.fileWriter);
    this.itemGroup = new ProviderList(arrayList5, arrayList6);
    adComponent3 = new ProviderGroup(this.itemGroup, 2);
    this.itemSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new SettingsProvider(this.inputSource, SettingsUtils.defaultExecutor, this.outputSink, 1);
    this.itemHandler = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new ResponseProvider(this.configSource, appComponent.schedulerProvider, 3);
    this.itemFilter = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new SubscriberProvider(this.configSource, appComponent.schedulerProvider, 1);
    this.itemMapper = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // itemMapper goes in the first list and the ad mapper set in the second; mapperSource then
    // also takes networkClient and feeds mapperHandler and labelHandler.
    ArrayList arrayList7 = new ArrayList(1);
    ArrayList arrayList8 = new ArrayList(1);
    arrayList8.add(adComponent.mapperSetProvider);
    arrayList7.add(this.itemMapper);
    this.mapperGroup = new ProviderList(arrayList7, arrayList8);
    adComponent3 = new SubscriberGroupProvider(this.mapperGroup, this.networkClient, 1);
    this.mapperSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // mapperHandler and mapperTask stay unscoped and are only used as entries of handlerGroup.
    this.mapperHandler = new SubscriberHandle(this.mapperSource, SettingsUtils.defaultExecutor, 1);
    this.mapperTask = new SubscriberGroupProvider(this.mainModel, SettingsUtils.defaultExecutor, 0);
    adComponent3 = new DispatchProvider(this.dataSource, SettingsUtils.defaultExecutor, this.authState, 0);
    this.mapperFilter = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // First list: two ad handler entries plus itemHandler, itemFilter, mapperHandler and
    // mapperTask (6); second list: two ad handler sets plus mapperFilter (3).
    ArrayList arrayList9 = new ArrayList(6);
    ArrayList arrayList10 = new ArrayList(3);
    arrayList9.add(adComponent.handlerEntryProvider);
    arrayList9.add(adComponent.handlerExtraEntryProvider);
    arrayList10.add(adComponent.handlerSetProvider);
    arrayList10.add(adComponent.handlerExtrasProvider);
    arrayList9.add(this.itemHandler);
    arrayList9.add(this.itemFilter);
    arrayList9.add(this.mapperHandler);
    arrayList9.add(this.mapperTask);
    arrayList10.add(this.mapperFilter);
    this.handlerGroup = new ProviderList(arrayList9, arrayList10);
    // Because getSession reads sessionProvider, the Session depends on every member of
    // handlerGroup above.
    adComponent3 = new WorkerGroupProvider(this.handlerGroup, 0);
    this.sessionProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // cursorSource combines networkClient with the app settings store; cursorHandler wraps it with
    // the default executor.
    adComponent3 = new SubscriberHandle(this.networkClient, appComponent.settingsStoreProvider, 2);
    this.cursorSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    this.cursorHandler = new ViewProvider(this.cursorSource, SettingsUtils.defaultExecutor, 1);
    ArrayList arrayList11 = new ArrayList(1);
    ArrayList arrayList12 = new ArrayList(1);
    arrayList12.add(adComponent.cursorSetProvider);
    arrayList11.add(this.cursorHandler);
    this.cursorGroup = new ProviderList(arrayList11, arrayList12);
    adComponent3 = new ProviderGroup(this.cursorGroup, 4);
    this.cursorSourceProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new RouteProvider(this.configSource, appComponent.schedulerProvider, 1);
    this.sortSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    ArrayList arrayList13 = new ArrayList(1);
    ArrayList arrayList14 = new ArrayList(1);
    arrayList14.add(adComponent.sortSetProvider);
    arrayList13.add(this.sortSource);
    this.sortGroup = new ProviderList(arrayList13, arrayList14);
    // sortProvider is the last argument of rootProvider.
    adComponent3 = new AdapterGroupProvider(this.sortGroup, 1);
    this.sortProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new EventHandlerProvider(this.configSource, appComponent.schedulerProvider, 1);
    this.filterSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // Unscoped and built over mapperSource, so mapperSource must already be set.
    this.labelHandler = new SensorProvider(this.mapperSource, SettingsUtils.defaultExecutor, 1);
    ArrayList arrayList15 = new ArrayList(2);
    ArrayList arrayList16 = new ArrayList(1);
    arrayList16.add(adComponent.labelSetProvider);
    arrayList15.add(this.filterSource);
    arrayList15.add(this.labelHandler);
    this.labelGroup = new ProviderList(arrayList15, arrayList16);
    // Same TokenProvider class as authState, here over labelGroup with a different trailing int.
    adComponent3 = new TokenProvider(this.labelGroup, 1);
    this.labelProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // layoutProvider needs sessionProvider and labelProvider, so both groups are built before it;
    // layoutHandler and alertHandler each pair it with a host value.
    adComponent3 = new AlertProvider(this.networkClient, this.sessionProvider, this.labelProvider, 1);
    this.layoutProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // layoutHandler is added to the second animation list below.
    this.layoutHandler = new DialogProvider(viewParams, this.layoutProvider, 0);
    adComponent3 = new MenuProvider(this.tracker, this.cacheStore, 1);
    this.animationTask = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    this.animationHandler = new SubscriberProvider(this.mainModel, SettingsUtils.defaultExecutor, 0);
    // First list: four ad animation entries plus animationTask and animationHandler (6); second
    // list: three ad sets plus layoutHandler (4). createHost reads the resulting animationProvider
    // as RequestOptions.
    ArrayList arrayList17 = new ArrayList(6);
    ArrayList arrayList18 = new ArrayList(4);
    arrayList17.add(adComponent.animationEntryProvider);
    arrayList17.add(adComponent.animationSecondEntryProvider);
    arrayList17.add(adComponent.animationThirdEntryProvider);
    arrayList18.add(adComponent.animationSetProvider);
    arrayList18.add(adComponent.animationSecondSetProvider);
    arrayList18.add(adComponent.animationThirdSetProvider);
    arrayList17.add(adComponent.animationFourthEntryProvider);
    arrayList18.add(this.layoutHandler);
    arrayList17.add(this.animationTask);
    arrayList17.add(this.animationHandler);
    this.animationGroup = new ProviderList(arrayList17, arrayList18);
    adComponent3 = new NavGroupProvider(this.animationGroup, 0);
    this.animationProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // styleSource is derived from viewState; styleHandler then shares tracker with repository and
    // animationTask.
    adComponent3 = new ProviderGroup(this.viewState, 1);
    this.styleSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    this.styleHandler = new DialogProvider(this.tracker, this.styleSource, 3);
    adComponent3 = new ToastProvider(this.configSource, appComponent.schedulerProvider, 1);
    this.styleTask = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    ArrayList arrayList19 = new ArrayList(2);
    ArrayList arrayList20 = new ArrayList(1);
    arrayList20.add(adComponent.styleSetProvider);
    arrayList19.add(this.styleHandler);
    arrayList19.add(this.styleTask);
    this.styleGroup = new ProviderList(arrayList19, arrayList20);
    adComponent3 = new WorkerGroupProvider(this.styleGroup, 1);
    this.styleProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // emptyGroup has an immutable empty first list and one ad binding in the second.
    List list = Collections.emptyList();
    ArrayList arrayList21 = new ArrayList(1);
    arrayList21.add(adComponent.emptySetProvider);
    this.emptyGroup = new ProviderList(list, arrayList21);
    adComponent3 = new PermissionProvider(this.emptyGroup);
    this.emptyProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // eventGroup below holds eventSource in its first list and an immutable empty second list.
    adComponent3 = new NotificationProvider(this.inputSource, SettingsUtils.defaultExecutor, this.outputSink, 1);
    this.eventSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    ArrayList arrayList22 = new ArrayList(1);
    List list2 = Collections.emptyList();
    arrayList22.add(this.eventSource);
    this.eventGroup = new ProviderList(arrayList22, list2);
    adComponent3 = new NotificationGroupProvider(this.eventGroup, 4);
    this.eventProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new ViewProvider(this.configSource, appComponent.schedulerProvider, 2);
    this.trackingSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    this.trackingHandler = new ToastProvider(this.mainModel, SettingsUtils.defaultExecutor, 0);
    ArrayList arrayList23 = new ArrayList(2);
    ArrayList arrayList24 = new ArrayList(1);
    arrayList24.add(adComponent.trackingSetProvider);
    arrayList23.add(this.trackingSource);
    arrayList23.add(this.trackingHandler);
    this.trackingGroup = new ProviderList(arrayList23, arrayList24);
    // Unscoped; passed with resultGroup, the default executor and the UI executor to
    // resultProvider.
    this.trackingProvider = new SensorSet(this.trackingGroup);
    adComponent3 = new LocationProvider(this.inputSource, SettingsUtils.defaultExecutor, this.outputSink, 0);
    this.resultSource = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    ArrayList arrayList25 = new ArrayList(1);
    List list3 = Collections.emptyList();
    arrayList25.add(this.resultSource);
    this.resultGroup = new ProviderList(arrayList25, list3);
    adComponent3 = new LocationGroupProvider(this.trackingProvider, this.resultGroup, SettingsUtils.defaultExecutor, appComponent.uiExecutorProvider, 1);
    this.resultProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // alertHandler and toastHandler fill the second dialog list; the first one is empty.
    this.alertHandler = new ItemProvider(viewParams, this.layoutProvider, 0);
    // Same SessionLookup class as cacheStore, here over dataSource and authState with trailing int
    // 0.
    adComponent3 = new SessionLookup(this.dataSource, SettingsUtils.defaultExecutor, this.authState, 0);
    this.toastHandler = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    List list4 = Collections.emptyList();
    ArrayList arrayList26 = new ArrayList(3);
    arrayList26.add(adComponent.dialogSetProvider);
    arrayList26.add(this.alertHandler);
    arrayList26.add(this.toastHandler);
    this.dialogGroup = new ProviderList(list4, arrayList26);
    // dialogProvider combines the ad config, dialogGroup and networkClient and is an input of
    // rootProvider.
    adComponent3 = new TimelineProvider(adComponent.adConfigProvider, this.dialogGroup, this.networkClient, 2);
    this.dialogProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // navigationProvider takes holder; routerProvider then takes buffer and navigationProvider,
    // and both feed rootProvider.
    adComponent3 = new NavigatorProvider(this.holder, adComponent.adConfigProvider, appComponent.executorProvider, this.networkClient, appComponent.navigationConfigProvider, 0);
    this.navigationProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    adComponent3 = new VideoProvider(this.buffer, adComponent.adConfigProvider, this.navigationProvider, 0);
    this.routerProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // menuGroup has an empty first list and the ad menu set as its only second-list entry.
    List list5 = Collections.emptyList();
    ArrayList arrayList27 = new ArrayList(1);
    arrayList27.add(adComponent.menuSetProvider);
    this.menuGroup = new ProviderList(list5, arrayList27);
    adComponent3 = new MediaGroupProvider(this.menuGroup, 3);
    this.menuProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
    // Built last because its seventeen inputs include itemSource, viewState, styleProvider,
    // dialogProvider, routerProvider, navigationProvider, menuProvider and sortProvider, all of
    // which must exist first.
    adComponent3 =
        new StatusProvider(
            this.itemSource,
            this.viewState,
            adComponent.statusConfigProvider,
            this.styleProvider,
            adComponent.statusListenerProvider,
            appComponent.schedulerProvider,
            this.dialogProvider,
            this.dataSource,
            this.routerProvider,
            this.navigationProvider,
            appComponent.eventLoggerProvider,
            this.menuProvider,
            appComponent.deviceInfoProvider,
            appComponent.settingsStoreProvider,
            appComponent.tokenHolderProvider,
            appComponent.serviceProvider,
            this.sortProvider);
    this.rootProvider = adComponent3 instanceof ScopedProvider ? (ScopedProvider) adComponent3 : new ScopedProvider(adComponent3);
  }

  @Override
  public Session getSession() {
    // sessionProvider is scoped, so the Session is created on the first call and reused after; a
    // value of another type fails with ClassCastException.
    return (Session)this.sessionProvider.get();
  }

  @Override
  public Router getRouter() {
    // Returns the scoped rootProvider value cast to Router.
    return (Router)this.rootProvider.get();
  }

  @Override
  public ScreenHost createHost() {
    // requireNonNull throws NullPointerException with this message when the value is null, so the
    // if only decides whether that throwing call runs; the same pattern guards each host value.
    AppConfig appConfig = (AppConfig)this.host.appConfig;
    if (appConfig == null) {
      Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable @Provides method");
    }

    Environment environment = (Environment)this.host.environment;
    if (environment == null) {
      Objects.requireNonNull(environment, "Cannot return null from a non-@Nullable @Provides method");
    }

    // These gets run before the later null checks, so if one of those throws, these scoped values
    // are already created.
    ServiceRegistry serviceRegistry = (ServiceRegistry)this.profileSource.get();
    RequestOptions requestOptions = (RequestOptions)this.animationProvider.get();
    Cache cache = this.moduleParams.moduleConfig.cache;
    // host.environment is read and checked again; this second read goes into AppContext, while the
    // first one goes to ApiClient.
    Environment environment2 = (Environment)this.host.environment;
    if (environment2 == null) {
      Objects.requireNonNull(environment2, "Cannot return null from a non-@Nullable @Provides method");
    }

    // Storage and name are resolved from module providers at this point, and settings come from
    // the host each call.
    AppContext appContext = new AppContext(
        environment2,
        (String)this.host.identifier,
        (Storage)this.moduleParams.storageProvider.get(),
        this.host.provideSettings(),
        (String)this.moduleParams.nameProvider.get()
    );
    Layout layout = (Layout)this.configSource.get();
    // Module-config interceptors are added before the sampler-based interceptor, so the sampler
    // one comes after all of them.
    InterceptorsBuilder interceptorsBuilder = new InterceptorsBuilder(2);
    interceptorsBuilder.addAll(this.moduleParams.moduleConfig.interceptors);
    interceptorsBuilder.add(
        new Interceptor(
            (Sampler)this.moduleParams.samplerProvider.get(),
            Objects.requireNonNull(Dispatchers.defaultInstance, "Cannot return null from a non-@Nullable @Provides method")
        )
    );
    InterceptorList interceptorList = interceptorsBuilder.build();
    ResponseParser responseParser = new ResponseParser(interceptorList);
    // ApiClient gets the first appConfig and environment reads, the resolved providers, the module
    // cache and the responseParser over the built interceptors.
    ApiClient apiClient = new ApiClient(appConfig, environment, serviceRegistry, requestOptions, cache, appContext, layout, responseParser);
    TokenHolder tokenHolder = (TokenHolder)this.parentComponent.tokenHolderProvider.get();
    // appConfig is read from the host again and rechecked; this second read goes into the
    // ServiceBundle.
    AppConfig appConfig2 = (AppConfig)this.host.appConfig;
    if (appConfig2 == null) {
      Objects.requireNonNull(appConfig2, "Cannot return null from a non-@Nullable @Provides method");
    }

    Service service = (Service)this.parentComponent.serviceProvider.get();
    // The view, listener, size, mode and two flags are copied from viewParams field by field, next
    // to the new apiClient and a bundle of token holder, app config and service.
    return new ScreenHost(
        apiClient,
        viewParams.view,
        viewParams.listener,
        viewParams.size,
        viewParams.mode,
        viewParams.flagE,
        viewParams.flagF,
        new ServiceBundle(
            tokenHolder,
            appConfig2,
            service
        )
    );
  }
}
