/*
 * Builds the per-request object graph: the constructor wires a fixed network of value providers
 * from the app component, the renderer graph and three modules, and the accessor methods pull
 * finished objects out of it. Many providers pass through a ScopedProvider check, and listener
 * lists are assembled by ProviderList from single providers plus listener sets taken from the
 * renderer graph. Order matters, since each provider receives ones built before it; the signal
 * set, which several providers need before it exists, is reached through a ProviderCell whose
 * delegate is filled in as the constructor's last step.
 */
package ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adsbase.ChainProvider;
import adsbase.ScopeRef;

public final class RequestComponent extends BaseTask {
    public final AppComponent4 appComponent;
    public final RendererGraph rendererGraph;
    /**
     * One shared instance handed to the session factory, menu and dialog providers, so all three
     * work against the same cache.
     */
    public final ScopeCache scopeCache;
    public final ValueProvider clockSourceProvider;
    public final ValueProvider sessionLookupProvider;
    public final ValueProvider sessionFactoryProvider;
    public final ValueProvider summarySetProvider;
    public final ValueProvider summaryProvider;
    public final ValueProvider eventSourceProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider serializerProvider;
    public final ValueProvider parserProvider;
    public final ValueProvider mergerProvider;
    public final ValueProvider requestScopeProvider;
    public final ValueProvider scopeRefProvider;
    public final ValueProvider uploadProvider;
    public final ValueProvider uploadEventHandlerProvider;
    public final ValueProvider specSetProvider;
    public final ValueProvider specProvider;
    public final ValueProvider downloadProvider;
    public final ValueProvider fileProvider;
    public final ValueProvider chainProvider;
    public final ValueProvider routeProvider;
    public final ValueProvider uploadResponseProvider;
    public final ValueProvider bannerSetProvider;
    public final ValueProvider bannerProvider;
    public final ValueProvider sessionSnapshotProvider;
    public final ValueProvider eventResponseProvider;
    public final ValueProvider eventSubscriberProvider;
    public final ValueProvider stateSourceProvider;
    public final ValueProvider eventChainProvider;
    public final ValueProvider subscriberSetProvider;
    public final ValueProvider subscriberGroupProvider;
    public final ValueProvider subscriberHandleProvider;
    public final ValueProvider uploadSubscriberGroupProvider;
    public final ValueProvider extrasSetProvider;
    public final ValueProvider extrasProvider;
    public final ValueProvider clockSubscriberHandleProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider viewSetProvider;
    public final ValueProvider viewGroupProvider;
    public final ValueProvider eventRouteProvider;
    public final ValueProvider metadataSetProvider;
    public final ValueProvider metadataProvider;
    public final ValueProvider menuProvider;
    public final ValueProvider uploadSubscriberProvider;
    public final ValueProvider containerSetProvider;
    public final ValueProvider containerProvider;
    public final ValueProvider specGroupProvider;
    public final ValueProvider dialogProvider;
    public final ValueProvider eventToastProvider;
    public final ValueProvider responseSetProvider;
    public final ValueProvider responseProvider;
    public final ValueProvider moduleScopeProvider;
    public final ValueProvider scopeFactoryProvider;
    public final ValueProvider scopeBinderProvider;
    public final ValueProvider trackingSetProvider;
    public final ValueProvider trackingProvider;
    public final ValueProvider notificationProvider;
    public final ValueProvider adInfoSetProvider;
    public final ValueProvider adInfoProvider;
    public final ValueProvider eventViewProvider;
    public final ValueProvider uploadToastProvider;
    public final ValueProvider engineStateSetProvider;
    public final ValueProvider engineStateProvider;
    public final ValueProvider locationProvider;
    public final ValueProvider locationSetProvider;
    public final ValueProvider locationGroupProvider;
    public final ValueProvider clockSourceHolderProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider signalSourceSetProvider;
    public final ValueProvider signalSourceProvider;
    public final ValueProvider signalStageProvider;
    public final ValueProvider primaryScopeSourceProvider;
    public final ValueProvider secondaryScopeSourceProvider;
    public final ValueProvider tertiaryScopeSourceProvider;
    public final ValueProvider requestManagerProvider;
    public final ValueProvider loaderProvider;
    public final ValueProvider clockNotificationProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider eventScopeProvider;
    public final ValueProvider handlerSourceProvider;
    public final ValueProvider handlerGroupProvider;
    public final ValueProvider clientFactoryProvider;
    /**
     * Placeholder for the signal set: the dispatch, callback, snackbar, cell response and
     * lifecycle providers receive it before the signal set is built, and getResultHolder reads
     * through it.
     */
    public final ValueProvider signalSetCell;
    public final ValueProvider dispatchProvider;
    public final ValueProvider callbackProvider;
    public final ValueProvider snackbarProvider;
    public final ValueProvider cellResponseProvider;
    public final ValueProvider lifecycleProvider;
    public final ValueProvider rendererProvider;

    /**
     * Every field is assigned exactly once here, in dependency order; a provider can only be
     * handed to one built after it, except through signalSetCell.
     */
    public RequestComponent(AppComponent4 appComponent, RendererGraph rendererGraph, ContextModule contextModule, RequestModule requestModule, EventModule eventModule) {
        this.appComponent = appComponent;
        this.rendererGraph = rendererGraph;
        scopeCache = new ScopeCache();
        // Left unwrapped, like the serializer, parser, scope sources and several list providers
        // below; only values passed through the instanceof check get a ScopedProvider.
        clockSourceProvider = new ClockSource(contextModule);
        ValueProvider sessionLookup = new SessionLookup(rendererGraph.requestProvider, clockSourceProvider, appComponent.sessionStoreProvider, 1);
        Object uninitialized = ScopedProvider.EMPTY;
        // Providers that are not already scoped get wrapped so their value is created once.
        sessionLookupProvider = !(sessionLookup instanceof ScopedProvider) ? new ScopedProvider(sessionLookup) : sessionLookup;
        ValueProvider sessionFactory = new SessionFactory(scopeCache, sessionLookupProvider, 1);
        sessionFactoryProvider = !(sessionFactory instanceof ScopedProvider) ? new ScopedProvider(sessionFactory) : sessionFactory;
        int providerCount = ProviderList.COUNT;
        // ProviderList pairs single providers (items) with providers of listener collections; here
        // one session factory and the renderer graph's two summary sets, with list capacities
        // matching those counts.
        ArrayList summaryItems = new ArrayList<>(1);
        ArrayList summaryCollections = new ArrayList<>(2);
        summaryCollections.add(rendererGraph.summaryFirstListenerSet);
        summaryCollections.add(rendererGraph.summarySecondListenerSet);
        summaryItems.add(sessionFactoryProvider);
        summarySetProvider = new ProviderList(summaryItems, summaryCollections);
        ValueProvider summary = new ProviderGroup(summarySetProvider, 3);
        summaryProvider = !(summary instanceof ScopedProvider) ? new ScopedProvider(summary) : summary;
        // EVENT_SOURCE is a static provider on ScopeCache; it still goes through the scoping
        // check, so a ScopedProvider is used as it is and anything else is wrapped.
        ValueProvider eventSource = ScopeCache.EVENT_SOURCE;
        eventSourceProvider = !(eventSource instanceof ScopedProvider) ? new ScopedProvider(eventSource) : eventSource;
        // Storage is built from the event source and the app executor and later becomes an item of
        // the spec list.
        ValueProvider storage = new StorageProvider(eventSourceProvider, appComponent.executorProvider, 0);
        storageProvider = !(storage instanceof ScopedProvider) ? new ScopedProvider(storage) : storage;
        serializerProvider = new SerializerProvider(contextModule);
        parserProvider = new ParserProvider(contextModule);
        // The merger combines the data store, config, clock source, parser and the renderer
        // graph's request parameters, and is a dependency of the upload provider.
        ValueProvider merger = new ProviderMerger(appComponent.dataStoreProvider, appComponent.configProvider, clockSourceProvider, parserProvider, rendererGraph.requestParamsProvider, 2);
        mergerProvider = !(merger instanceof ScopedProvider) ? new ScopedProvider(merger) : merger;
        // Both of these come from requestModule and differ only in class and trailing number; both
        // feed the upload provider.
        requestScopeProvider = new ScopeProvider(requestModule, 0);
        scopeRefProvider = new ScopeRef(requestModule, 2);
        // One static source from SettingsUtils, passed to many providers below, among them upload,
        // chain, subscriber, view, location and the client factory.
        DefaultSource defaultSource = SettingsUtils.DEFAULT_SOURCE;
        // The upload provider takes fourteen dependencies drawn from the app component, the
        // renderer graph and the providers above; five lighter unscoped providers built on it
        // (event handler, response, subscriber group, subscriber, toast) each join a different
        // listener list.
        ValueProvider upload = new UploadProvider(appComponent.contextProvider, defaultSource, appComponent.executorProvider, appComponent.timeProvider, serializerProvider, clockSourceProvider, rendererGraph.timingProvider, mergerProvider, requestScopeProvider, scopeRefProvider, appComponent.settingsProvider, rendererGraph.optionsProvider, appComponent.trackerProvider, rendererGraph.requestParamsProvider);
        uploadProvider = !(upload instanceof ScopedProvider) ? new ScopedProvider(upload) : upload;
        uploadEventHandlerProvider = new EventHandlerProvider(uploadProvider, defaultSource, 0);
        // Spec list: the renderer graph's spec listener, storage and the upload event handler as
        // three items, plus two renderer graph listener sets.
        ArrayList specItems = new ArrayList<>(3);
        ArrayList specCollections = new ArrayList<>(2);
        specItems.add(rendererGraph.specListener);
        specCollections.add(rendererGraph.specFirstListenerSet);
        specCollections.add(rendererGraph.specSecondListenerSet);
        specItems.add(storageProvider);
        specItems.add(uploadEventHandlerProvider);
        specSetProvider = new ProviderList(specItems, specCollections);
        ValueProvider spec = new HandlerGroupProvider(specSetProvider, 2);
        specProvider = !(spec instanceof ScopedProvider) ? new ScopedProvider(spec) : spec;
        // Download uses the cache directory and network; the file provider shares the context,
        // cache directory, serializer, clock source and data store, and adds package info and the
        // ad unit.
        ValueProvider download = new DownloadProvider(appComponent.contextProvider, appComponent.cacheDirProvider, appComponent.networkProvider, serializerProvider, clockSourceProvider, appComponent.dataStoreProvider);
        downloadProvider = !(download instanceof ScopedProvider) ? new ScopedProvider(download) : download;
        ValueProvider file = new FileProvider2(appComponent.contextProvider, appComponent.cacheDirProvider, serializerProvider, clockSourceProvider, appComponent.dataStoreProvider, appComponent.packageInfoProvider, rendererGraph.adUnitProvider);
        fileProvider = !(file instanceof ScopedProvider) ? new ScopedProvider(file) : file;
        // The chain, session snapshot, notification and location providers all combine download
        // and file with defaultSource, differing in class and trailing number.
        ValueProvider chain = new ChainProvider(downloadProvider, defaultSource, fileProvider, 1);
        chainProvider = !(chain instanceof ScopedProvider) ? new ScopedProvider(chain) : chain;
        // The route, response, subscriber, toast and view providers built on the event source all
        // pair it with the app executor.
        ValueProvider route = new RouteProvider(eventSourceProvider, this.appComponent.executorProvider, 0);
        routeProvider = !(route instanceof ScopedProvider) ? new ScopedProvider(route) : route;
        uploadResponseProvider = new ResponseProvider(uploadProvider, defaultSource, 2);
        // Banner list: five items (two renderer graph listeners, chain, route and upload response)
        // and two listener sets; capacities 5 and 2 match.
        ArrayList bannerItems = new ArrayList<>(5);
        ArrayList bannerCollections = new ArrayList<>(2);
        bannerItems.add(this.rendererGraph.bannerFirstListener);
        bannerItems.add(this.rendererGraph.bannerSecondListener);
        bannerCollections.add(this.rendererGraph.bannerFirstListenerSet);
        bannerCollections.add(this.rendererGraph.bannerSecondListenerSet);
        bannerItems.add(chainProvider);
        bannerItems.add(routeProvider);
        bannerItems.add(uploadResponseProvider);
        bannerSetProvider = new ProviderList(bannerItems, bannerCollections);
        ValueProvider banner = new ProviderGroup(bannerSetProvider, 2);
        bannerProvider = !(banner instanceof ScopedProvider) ? new ScopedProvider(banner) : banner;
        ValueProvider sessionSnapshot = new SessionSnapshotProvider(downloadProvider, defaultSource, fileProvider, 1);
        sessionSnapshotProvider = !(sessionSnapshot instanceof ScopedProvider) ? new ScopedProvider(sessionSnapshot) : sessionSnapshot;
        ValueProvider eventResponse = new ResponseProvider(eventSourceProvider, this.appComponent.executorProvider, 3);
        eventResponseProvider = !(eventResponse instanceof ScopedProvider) ? new ScopedProvider(eventResponse) : eventResponse;
        ValueProvider eventSubscriber = new SubscriberProvider(eventSourceProvider, this.appComponent.executorProvider, 1);
        eventSubscriberProvider = !(eventSubscriber instanceof ScopedProvider) ? new ScopedProvider(eventSubscriber) : eventSubscriber;
        // STATE_SOURCE gets the same scoping check; the result feeds the event chain here and
        // later the signal set.
        ValueProvider stateSource = ScopeCache.STATE_SOURCE;
        stateSourceProvider = !(stateSource instanceof ScopedProvider) ? new ScopedProvider(stateSource) : stateSource;
        eventChainProvider = new EventChainProvider(stateSourceProvider, defaultSource, 2);
        // Subscriber list has only local items, the event subscriber and the event chain, plus one
        // renderer graph set.
        ArrayList subscriberItems = new ArrayList<>(2);
        ArrayList subscriberCollections = new ArrayList<>(1);
        subscriberCollections.add(this.rendererGraph.subscriberListenerSet);
        subscriberItems.add(eventSubscriberProvider);
        subscriberItems.add(eventChainProvider);
        subscriberSetProvider = new ProviderList(subscriberItems, subscriberCollections);
        // The subscriber group takes the clock source as well as the list, and the subscriber
        // handle built on it becomes an extras item.
        ValueProvider subscriberGroup = new SubscriberGroupProvider(subscriberSetProvider, clockSourceProvider, 1);
        subscriberGroupProvider = !(subscriberGroup instanceof ScopedProvider) ? new ScopedProvider(subscriberGroup) : subscriberGroup;
        subscriberHandleProvider = new SubscriberHandle(subscriberGroupProvider, defaultSource, 1);
        uploadSubscriberGroupProvider = new SubscriberGroupProvider(uploadProvider, defaultSource, 0);
        // Extras list: six items, two renderer graph listeners plus session snapshot, event
        // response, subscriber handle and upload subscriber group, and two listener sets.
        ArrayList extrasItems = new ArrayList<>(6);
        ArrayList extrasCollections = new ArrayList<>(2);
        extrasItems.add(this.rendererGraph.extrasFirstListener);
        extrasItems.add(this.rendererGraph.extrasSecondListener);
        extrasCollections.add(this.rendererGraph.extrasFirstListenerSet);
        extrasCollections.add(this.rendererGraph.extrasSecondListenerSet);
        extrasItems.add(sessionSnapshotProvider);
        extrasItems.add(eventResponseProvider);
        extrasItems.add(subscriberHandleProvider);
        extrasItems.add(uploadSubscriberGroupProvider);
        extrasSetProvider = new ProviderList(extrasItems, extrasCollections);
        ValueProvider extras = new WorkerGroupProvider(extrasSetProvider, 0);
        extrasProvider = !(extras instanceof ScopedProvider) ? new ScopedProvider(extras) : extras;
        // This handle is built on the clock source and config rather than a subscriber group, and
        // is scoped before the view provider wraps it.
        ValueProvider clockSubscriberHandle = new SubscriberHandle(clockSourceProvider, this.appComponent.configProvider, 2);
        clockSubscriberHandleProvider = !(clockSubscriberHandle instanceof ScopedProvider) ? new ScopedProvider(clockSubscriberHandle) : clockSubscriberHandle;
        viewProvider = new ViewProvider(clockSubscriberHandleProvider, defaultSource, 1);
        // View list: the view provider as its sole item plus the renderer graph's view set.
        ArrayList viewItems = new ArrayList<>(1);
        ArrayList viewCollections = new ArrayList<>(1);
        viewCollections.add(this.rendererGraph.viewListenerSet);
        viewItems.add(viewProvider);
        viewSetProvider = new ProviderList(viewItems, viewCollections);
        ValueProvider viewGroup = new ProviderGroup(viewSetProvider, 4);
        this.viewGroupProvider = !(viewGroup instanceof ScopedProvider) ? new ScopedProvider(viewGroup) : viewGroup;
        ValueProvider eventRoute = new RouteProvider(eventSourceProvider, this.appComponent.executorProvider, 1);
        eventRouteProvider = !(eventRoute instanceof ScopedProvider) ? new ScopedProvider(eventRoute) : eventRoute;
        // Metadata list: the event route as its only item plus one renderer graph set.
        ArrayList metadataItems = new ArrayList<>(1);
        ArrayList metadataCollections = new ArrayList<>(1);
        metadataCollections.add(this.rendererGraph.metadataListenerSet);
        metadataItems.add(eventRouteProvider);
        metadataSetProvider = new ProviderList(metadataItems, metadataCollections);
        ValueProvider metadata = new AdapterGroupProvider(metadataSetProvider, 1);
        metadataProvider = !(metadata instanceof ScopedProvider) ? new ScopedProvider(metadata) : metadata;
        // Menu uses the same scope cache and session lookup as the session factory and is one of
        // the container items.
        ValueProvider menu = new MenuProvider(scopeCache, sessionLookupProvider, 1);
        menuProvider = !(menu instanceof ScopedProvider) ? new ScopedProvider(menu) : menu;
        this.uploadSubscriberProvider = new SubscriberProvider(uploadProvider, defaultSource, 0);
        // Container list: six items and three sets; the renderer graph's fourth container listener
        // is an item with no matching set, and menu and upload subscriber are the local items.
        ArrayList containerItems = new ArrayList<>(6);
        ArrayList containerCollections = new ArrayList<>(3);
        containerItems.add(this.rendererGraph.containerFirstListener);
        containerItems.add(this.rendererGraph.containerSecondListener);
        containerItems.add(this.rendererGraph.containerThirdListener);
        containerCollections.add(this.rendererGraph.containerFirstListenerSet);
        containerCollections.add(this.rendererGraph.containerSecondListenerSet);
        containerCollections.add(this.rendererGraph.containerThirdListenerSet);
        containerItems.add(this.rendererGraph.containerFourthListener);
        containerItems.add(menuProvider);
        containerItems.add(this.uploadSubscriberProvider);
        containerSetProvider = new ProviderList(containerItems, containerCollections);
        ValueProvider container = new NavGroupProvider(containerSetProvider, 0);
        containerProvider = !(container instanceof ScopedProvider) ? new ScopedProvider(container) : container;
        // Built straight on the already scoped specProvider rather than on a list, then scoped
        // itself; the dialog provider builds on it together with the scope cache.
        ValueProvider specGroup = new ProviderGroup(specProvider, 1);
        specGroupProvider = !(specGroup instanceof ScopedProvider) ? new ScopedProvider(specGroup) : specGroup;
        this.dialogProvider = new DialogProvider(scopeCache, specGroupProvider, 3);
        ValueProvider eventToast = new ToastProvider(eventSourceProvider, this.appComponent.executorProvider, 1);
        this.eventToastProvider = !(eventToast instanceof ScopedProvider) ? new ScopedProvider(eventToast) : eventToast;
        // Response list: dialog and event toast as items plus one renderer graph set.
        ArrayList responseItems = new ArrayList<>(2);
        ArrayList responseCollections = new ArrayList<>(1);
        responseCollections.add(this.rendererGraph.responseListenerSet);
        responseItems.add(this.dialogProvider);
        responseItems.add(this.eventToastProvider);
        responseSetProvider = new ProviderList(responseItems, responseCollections);
        ValueProvider response = new WorkerGroupProvider(responseSetProvider, 1);
        responseProvider = !(response instanceof ScopedProvider) ? new ScopedProvider(response) : response;
        // Shared by the scope factory, handler source, client factory, the signal set and all five
        // providers that read signalSetCell.
        this.moduleScopeProvider = new RequestScopeSource(requestModule);
        scopeFactoryProvider = new ScopeFactory(this.moduleScopeProvider);
        // The scope binder combines eventModule, the scope factory and the app executor, and is
        // the only item of the tracking list.
        this.scopeBinderProvider = new ScopeBinder(eventModule, scopeFactoryProvider, this.appComponent.executorProvider);
        ArrayList trackingItems = new ArrayList<>(1);
        ArrayList trackingCollections = new ArrayList<>(1);
        trackingCollections.add(this.rendererGraph.trackingListenerSet);
        trackingItems.add(this.scopeBinderProvider);
        trackingSetProvider = new ProviderList(trackingItems, trackingCollections);
        ValueProvider tracking = new PermissionProvider(trackingSetProvider);
        trackingProvider = !(tracking instanceof ScopedProvider) ? new ScopedProvider(tracking) : tracking;
        ValueProvider notification = new NotificationProvider(downloadProvider, defaultSource, fileProvider, 1);
        notificationProvider = !(notification instanceof ScopedProvider) ? new ScopedProvider(notification) : notification;
        // The ad info and location lists take no listener sets, so each passes
        // Collections.emptyList() as its collections.
        ArrayList adInfoItems = new ArrayList<>(1);
        List adInfoCollections = Collections.emptyList();
        adInfoItems.add(notificationProvider);
        adInfoSetProvider = new ProviderList(adInfoItems, adInfoCollections);
        ValueProvider adInfo = new NotificationGroupProvider(adInfoSetProvider, 4);
        adInfoProvider = !(adInfo instanceof ScopedProvider) ? new ScopedProvider(adInfo) : adInfo;
        ValueProvider eventView = new ViewProvider(eventSourceProvider, this.appComponent.executorProvider, 2);
        eventViewProvider = !(eventView instanceof ScopedProvider) ? new ScopedProvider(eventView) : eventView;
        uploadToastProvider = new ToastProvider(uploadProvider, defaultSource, 0);
        ArrayList engineStateItems = new ArrayList<>(2);
        ArrayList engineStateCollections = new ArrayList<>(1);
        engineStateCollections.add(this.rendererGraph.engineStateListenerSet);
        engineStateItems.add(eventViewProvider);
        engineStateItems.add(uploadToastProvider);
        engineStateSetProvider = new ProviderList(engineStateItems, engineStateCollections);
        // Engine state stays unscoped and is used only as the first input of the location group.
        engineStateProvider = new EngineStateProvider(engineStateSetProvider);
        ValueProvider location = new LocationProvider(downloadProvider, defaultSource, fileProvider, 0);
        locationProvider = !(location instanceof ScopedProvider) ? new ScopedProvider(location) : location;
        ArrayList locationItems = new ArrayList<>(1);
        List locationCollections = Collections.emptyList();
        locationItems.add(locationProvider);
        locationSetProvider = new ProviderList(locationItems, locationCollections);
        // The location group's value is what both snapshot methods read and cast to LoaderSet; it
        // also takes defaultSource and the app time provider.
        ValueProvider locationGroup = new LocationGroupProvider(engineStateProvider, locationSetProvider, defaultSource, this.appComponent.timeProvider, 1);
        locationGroupProvider = !(locationGroup instanceof ScopedProvider) ? new ScopedProvider(locationGroup) : locationGroup;
        // A second holder from contextModule, separate from clockSourceProvider; both feed
        // clockProvider, and this one also feeds dispatch, callback, snackbar and lifecycle.
        clockSourceHolderProvider = new ClockSourceHolder(contextModule);
        clockProvider = new ClockSourceProvider(clockSourceProvider, clockSourceHolderProvider, this.rendererGraph.signalConfigProvider, parserProvider, this.rendererGraph.signalParamsProvider);
        ArrayList signalSourceItems = new ArrayList<>(1);
        ArrayList signalSourceCollections = new ArrayList<>(1);
        signalSourceCollections.add(this.rendererGraph.signalSourceListenerSet);
        signalSourceItems.add(this.rendererGraph.signalSourceListener);
        signalSourceSetProvider = new ProviderList(signalSourceItems, signalSourceCollections);
        signalSourceProvider = new SignalSource(signalSourceSetProvider);
        // The signal stage gathers serializer, clock source, summary, container set, the renderer
        // graph's stage input, clock, event source and signal source, and becomes the first input
        // of the signal set.
        signalStageProvider = new SignalStage(serializerProvider, clockSourceProvider, summaryProvider, containerProvider, this.rendererGraph.signalStageInputProvider, clockProvider, eventSourceProvider, signalSourceProvider);
        // These three eventModule sources are passed only to the request manager.
        primaryScopeSourceProvider = new PrimaryScopeSource(eventModule);
        secondaryScopeSourceProvider = new SecondaryScopeSource(eventModule);
        tertiaryScopeSourceProvider = new TertiaryScopeSource(eventModule);
        // The request manager draws on extras, banner and metadata together with the request,
        // request id, clock source and app version, and is scoped before the loader provider uses
        // it.
        ValueProvider requestManager = new RequestManager(primaryScopeSourceProvider, secondaryScopeSourceProvider, tertiaryScopeSourceProvider, extrasProvider, bannerProvider, metadataProvider, this.rendererGraph.requestProvider, clockSourceProvider, this.appComponent.versionProvider, this.rendererGraph.requestIdProvider);
        requestManagerProvider = !(requestManager instanceof ScopedProvider) ? new ScopedProvider(requestManager) : requestManager;
        loaderProvider = new LoaderProvider(eventModule, requestManagerProvider, 3);
        // Scoped notification group over the clock source, shared by the client factory and the
        // signal set.
        ValueProvider clockNotification = new NotificationGroupProvider(clockSourceProvider, 6);
        clockNotificationProvider = !(clockNotification instanceof ScopedProvider) ? new ScopedProvider(clockNotification) : clockNotification;
        cacheProvider = new CacheProvider(eventModule, 3);
        eventScopeProvider = new ScopeProvider(eventModule, 1);
        handlerSourceProvider = new HandlerSource(this.moduleScopeProvider);
        ValueProvider handlerGroup = new HandlerGroupProvider(handlerSourceProvider, 4);
        handlerGroupProvider = !(handlerGroup instanceof ScopedProvider) ? new ScopedProvider(handlerGroup) : handlerGroup;
        // The client factory takes nine dependencies, including the handler group and the scope
        // module, and is passed to both lifecycle and the signal set.
        this.clientFactoryProvider = new ClientFactory(this.appComponent.clientProvider, this.rendererGraph.requestIdProvider, clockNotificationProvider, this.moduleScopeProvider, cacheProvider, eventScopeProvider, this.appComponent.executorProvider, defaultSource, handlerGroupProvider);
        // Created empty: the next five providers are built with it before the signal set exists,
        // and it is filled by setDelegate only as the constructor's last step.
        signalSetCell = new ProviderCell();
        ValueProvider dispatch = new DispatchProvider(clockSourceHolderProvider, signalSetCell, this.moduleScopeProvider, 2);
        this.dispatchProvider = !(dispatch instanceof ScopedProvider) ? new ScopedProvider(dispatch) : dispatch;
        ValueProvider callback = new CallbackProvider(clockSourceHolderProvider, signalSetCell, this.moduleScopeProvider);
        this.callbackProvider = !(callback instanceof ScopedProvider) ? new ScopedProvider(callback) : callback;
        ValueProvider snackbar = new SnackbarProvider(clockSourceHolderProvider, signalSetCell, this.moduleScopeProvider, 2);
        this.snackbarProvider = !(snackbar instanceof ScopedProvider) ? new ScopedProvider(snackbar) : snackbar;
        ValueProvider cellResponse = new ResponseProvider(signalSetCell, this.moduleScopeProvider, 5);
        cellResponseProvider = !(cellResponse instanceof ScopedProvider) ? new ScopedProvider(cellResponse) : cellResponse;
        ValueProvider lifecycle = new LifecycleProvider(this.appComponent.contextProvider, this.moduleScopeProvider, this.clientFactoryProvider, signalSetCell, 1);
        lifecycleProvider = !(lifecycle instanceof ScopedProvider) ? new ScopedProvider(lifecycle) : lifecycle;
        rendererProvider = new RendererProvider(requestModule, this.appComponent.contextProvider, this.rendererGraph.requestIdProvider);
        // The signal set needs nineteen providers, including the five that read signalSetCell;
        // that dependency loop is closed by the cell rather than by a direct reference.
        ValueProvider signalSet = new SignalSetProvider(signalStageProvider, this.appComponent.executorProvider, this.moduleScopeProvider, loaderProvider, this.clientFactoryProvider, clockNotificationProvider, this.rendererGraph.responseInfoProvider, this.dispatchProvider, this.callbackProvider, this.snackbarProvider, cellResponseProvider, lifecycleProvider, rendererProvider, this.appComponent.settingsProvider, this.appComponent.versionProvider, this.appComponent.contextProvider, handlerGroupProvider, stateSourceProvider,
                this.appComponent.mediatorProvider);
        // Applies the same scoping check to the signal set and installs the result as the cell's
        // delegate, completing the graph.
        ProviderCell.setDelegate(signalSetCell, !(signalSet instanceof ScopedProvider) ? new ScopedProvider(signalSet) : signalSet);
    }

    @Override
    public final PrimarySnapshot createPrimarySnapshot() {
        return new PrimarySnapshot((BannerSet) bannerProvider.get(), (MetadataSet) metadataProvider.get(), (ExtrasSet) extrasProvider.get(), (SpecSet) specProvider.get(), (ContainerSet) containerProvider.get(), (RewardSet) rendererGraph.rewardProvider.get(), (ResponseSet) responseProvider.get(), (TrackingSet) trackingProvider.get(), (AdInfoSet) adInfoProvider.get(), (LoaderSet) locationGroupProvider.get());
    }

    @Override
    public final SecondarySnapshot createSecondarySnapshot() {
        return new SecondarySnapshot((BannerSet) bannerProvider.get(), (MetadataSet) metadataProvider.get(), (ExtrasSet) extrasProvider.get(), (SpecSet) specProvider.get(), (ContainerSet) containerProvider.get(), (RewardSet) rendererGraph.rewardProvider.get(), (ResponseSet) responseProvider.get(), (TrackingSet) trackingProvider.get(), (AdInfoSet) adInfoProvider.get(), (LoaderSet) locationGroupProvider.get());
    }

    @Override
    public final ResultHolder getResultHolder() {
        // The signal set is reached through signalSetCell, which has its delegate once the
        // constructor has finished.
        return (ResultHolder) signalSetCell.get();
    }

    @Override
    public final SummaryHolder getSummaryHolder() {
        // Returns the value of the ProviderGroup over the summary list, which holds the session
        // factory and the renderer graph's two summary sets.
        return (SummaryHolder) summaryProvider.get();
    }
}
