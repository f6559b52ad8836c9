/*
 * Builds a graph of Binding objects in one constructor pass and exposes it to other code. The
 * constructor turns five module objects and several static shared bindings into factory bindings.
 * Each new binding is passed into the factories created after it, so the statement order is also
 * the dependency order. Most results go through an instanceof check that wraps them in
 * CachedBinding; the rest are stored as built. Static accessors hand the stored Binding fields to
 * any holder of an AppComponent. The BaseComponent overrides either call get() on a field and cast
 * the result, or construct a new subcomponent around this component.
 */
package injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Root dependency graph: wires every binding once and hands them out to the
 * subcomponents and to the accessors below.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Field initializers run before the constructor body, so this alias is already set when the
     * constructor passes it to InstanceBindings.of and when any subcomponent factory method passes
     * it on.
     */
    public final AppComponent component = this;
    public final AppModule appModule;
    /**
     * Every Binding field is final and assigned exactly once in the constructor. A later factory
     * can only receive an earlier field, so a reordering that reads a field before its assignment
     * either fails definite-assignment checks or passes an unset value.
     */
    public final Binding resourceModuleProvider;
    public final Binding moduleValueProvider;
    public final Binding pairProvider;
    public final Binding rootPairProvider;
    public final Binding cachedRootPairProvider;
    public final Binding applicationProvider;
    public final Binding environmentProvider;
    public final Binding settingsProvider;
    public final Binding tripleProvider;
    public final Binding bridgeProvider;
    public final Binding timerProvider;
    public final Binding scheduledExecutorProvider;
    public final Binding repositoryProvider;
    public final Binding executorProvider;
    public final Binding utilityProvider;
    public final Binding timeSourceProvider;
    public final Binding clientProvider;
    public final Binding systemProvider;
    public final Binding connectionProvider;
    public final Binding moduleConnectionProvider;
    public final Binding singleProvider;
    public final Binding preferencesProvider;
    public final Binding moduleProvider;
    public final Binding quadProvider;
    public final Binding moduleQuadProvider;
    public final Binding linkProvider;
    public final Binding bridgedLinkProvider;
    public final Binding eventsProvider;
    public final Binding joinedEventsProvider;
    public final Binding setProvider;
    public final Binding collectionProvider;
    public final Binding storeProvider;
    public final Binding engineProvider;
    public final Binding externalProvider;
    public final Binding wrapperProvider;
    public final Binding contextPairProvider;
    public final Binding serviceProvider;
    public final Binding utilProvider;
    public final Binding joinedEngineProvider;
    public final Binding resolverProvider;
    public final Binding dispatcherProvider;
    public final Binding moduleStateProvider;
    public final Binding coordinatorProvider;
    public final Binding componentProvider;
    public final Binding moduleAccessProvider;
    public final Binding resourceProvider;
    public final Binding applicationLinkProvider;
    public final Binding combinedProvider;
    public final Binding joinedQuadProvider;
    public final Binding processorProvider;
    public final Binding managerProvider;
    public final Binding controllerProvider;
    public final Binding stateHolderProvider;
    public final Binding loaderProvider;
    public final Binding monitorProvider;
    public final Binding moduleHandleProvider;
    public final Binding handleProvider;
    public final Binding timedProvider;
    public final Binding handleBridgeProvider;
    public final Binding extraProvider;
    public final Binding rootContextProvider;
    public final Binding timedRootContextProvider;
    public final Binding storageProvider;
    public final Binding rootApplicationProvider;
    public final Binding timedRootApplicationProvider;
    public final Binding alternateTimedProvider;
    public final Binding localProvider;
    public final Binding formatterProvider;
    public final Binding resourceValueProvider;
    public final Binding moduleLinkProvider;
    public final Binding componentBindingProvider;
    public final Binding storeAccessProvider;
    public final Binding secondaryStorageProvider;
    public final Binding resourceModuleValueProvider;
    public final Binding externalStoreProvider;
    public final Binding resourceIndexProvider;
    public final Binding scheduleProvider;
    public final Binding sharedPrimaryProvider;
    public final Binding extrasProvider;
    public final Binding applicationValueProvider;
    public final Binding sharedSecondaryProvider;
    public final Binding applicationIndexProvider;

    /**
     * externalModule feeds only the external store binding. secondaryExternalModule feeds both the
     * client binding and externalProvider. timingModule feeds only the time source. resourceModule
     * and appModule each feed several factories. The integer passed to many factories is forwarded
     * unchanged and is not interpreted here.
     */
    public AppComponent(AppModule appModule, ResourceModule resourceModule, ExternalModule externalModule, ExternalModule secondaryExternalModule, TimingModule timingModule) {
        this.appModule = appModule;
        resourceModuleProvider = new ModuleFactory(resourceModule, 1);
        Binding moduleValue = new ModuleValueFactory(appModule, 0);
        Object unset = CachedBinding.UNSET;
        // Each binding is wrapped in a caching binding unless it already is one.
        moduleValueProvider = !(moduleValue instanceof CachedBinding) ? new CachedBinding(moduleValue) : moduleValue;
        // pairProvider gets its wrapping from SingleBindings.cached instead of the inline
        // CachedBinding check used elsewhere, so its caching behavior is whatever that helper
        // returns.
        pairProvider = SingleBindings.cached(new PairFactory(resourceModuleProvider, moduleValueProvider, 0));
        RootBinding root = SharedBindings.ROOT;
        // rootPair and the rootPairProvider field hold the same unwrapped PairFactory. Only
        // cachedRootPairProvider is the wrapped form, and that is the one passed to the triple
        // factory below.
        Binding rootPair = rootPairProvider = new PairFactory(root, pairProvider, 9);
        cachedRootPairProvider = !(rootPairProvider instanceof CachedBinding) ? new CachedBinding(rootPairProvider) : rootPair;
        // applicationProvider, environmentProvider and settingsProvider are stored without a
        // CachedBinding wrapper. Whether repeated get() calls return the same object is therefore
        // up to each factory.
        this.applicationProvider = new ApplicationFactory(appModule);
        environmentProvider = new EnvironmentFactory(appModule);
        settingsProvider = new SettingsFactory(this.applicationProvider, environmentProvider);
        // This one policy binding is shared by the triple, the first bridge and the quad
        // factories. The store factory below takes a different policy, from UtilityBindings.
        PolicyBinding policy = DefaultBindings.POLICY;
        Binding triple = new TripleFactory(cachedRootPairProvider, policy, settingsProvider, 5);
        tripleProvider = !(triple instanceof CachedBinding) ? new CachedBinding(triple) : triple;
        // bridgeProvider stays unwrapped. The same BridgeFactory class is built again below with
        // linkProvider and root, producing an unrelated binding.
        bridgeProvider = new BridgeFactory(policy, settingsProvider, 6);
        Binding timer = PlatformBindings.TIMER;
        timerProvider = !(timer instanceof CachedBinding) ? new CachedBinding(timer) : timer;
        // The scheduled executor is derived from the timer binding, so timerProvider must be
        // assigned first.
        Binding scheduledExecutor = new ExecutorFactory(timerProvider, 3);
        scheduledExecutorProvider = !(scheduledExecutor instanceof CachedBinding) ? new CachedBinding(scheduledExecutor) : scheduledExecutor;
        // The repository combines the cached triple, the raw bridge and the scheduled executor.
        RepositoryFactory repositoryFactory = new RepositoryFactory(tripleProvider, bridgeProvider, scheduledExecutorProvider, 3);
        // Casting to Object lets instanceof compile no matter how the declared factory class
        // relates to CachedBinding. The ternary branches are swapped relative to the Binding-typed
        // lines, but the outcome is the same: wrap unless it is already a CachedBinding.
        this.repositoryProvider = (Object) repositoryFactory instanceof CachedBinding ? repositoryFactory : new CachedBinding(repositoryFactory);
        Binding executor = ThreadBindings.EXECUTOR;
        executorProvider = !(executor instanceof CachedBinding) ? new CachedBinding(executor) : executor;
        Binding utility = UtilityBindings.UTILITY;
        utilityProvider = !(utility instanceof CachedBinding) ? new CachedBinding(utility) : utility;
        // The time source comes from timingModule through the same ExternalFactory class that
        // later reads secondaryExternalModule. Only the module and the integer argument differ.
        Binding timeSource = new ExternalFactory(timingModule, 2);
        timeSourceProvider = !(timeSource instanceof CachedBinding) ? new CachedBinding(timeSource) : timeSource;
        // The client binding is stored unwrapped and is later handed both to the connection
        // factory and directly to the coordinator.
        clientProvider = new ClientFactory(secondaryExternalModule, this.applicationProvider);
        Binding system = PlatformBindings.SYSTEM;
        systemProvider = !(system instanceof CachedBinding) ? new CachedBinding(system) : system;
        // The connection depends on the client and the system bindings. Both the module connection
        // and the module link below take this connection binding.
        Binding connection = new ConnectionFactory(clientProvider, systemProvider, 3);
        this.connectionProvider = !(connection instanceof CachedBinding) ? new CachedBinding(connection) : connection;
        Binding moduleConnection = new ModuleConnectionFactory(appModule, this.connectionProvider, 0);
        this.moduleConnectionProvider = !(moduleConnection instanceof CachedBinding) ? new CachedBinding(moduleConnection) : moduleConnection;
        Binding single = new SingleFactory(root, 5);
        this.singleProvider = !(single instanceof CachedBinding) ? new CachedBinding(single) : single;
        this.preferencesProvider = new PreferencesFactory(appModule);
        ModuleFactory moduleFactory = new ModuleFactory(appModule, 0);
        this.moduleProvider = (Object) moduleFactory instanceof CachedBinding ? moduleFactory : new CachedBinding(moduleFactory);
        // These locals alias fields already assigned, so the factories below can take them without
        // the this prefix. They are the same objects as the fields.
        Binding preferences = this.preferencesProvider;
        Binding module = this.moduleProvider;
        Binding repository = this.repositoryProvider;
        Binding quad = new QuadFactory(root, pairProvider, settingsProvider, policy, 1);
        quadProvider = !(quad instanceof CachedBinding) ? new CachedBinding(quad) : quad;
        // moduleQuad pairs the module binding with the cached quad. The engine is its only
        // consumer here.
        PairFactory moduleQuad = new PairFactory(module, quadProvider, 4);
        moduleQuadProvider = (Object) moduleQuad instanceof CachedBinding ? moduleQuad : new CachedBinding(moduleQuad);
        Binding link = new LinkFactory(module, repository, 8);
        linkProvider = !(link instanceof CachedBinding) ? new CachedBinding(link) : link;
        // The bridged link wraps the cached link together with root. It becomes one of the two
        // elements of the set binding.
        Binding bridgedLink = new BridgeFactory(linkProvider, root, 0);
        bridgedLinkProvider = !(bridgedLink instanceof CachedBinding) ? new CachedBinding(bridgedLink) : bridgedLink;
        Binding events = PlatformBindings.EVENTS;
        eventsProvider = !(events instanceof CachedBinding) ? new CachedBinding(events) : events;
        Binding joinedEvents = new JoinFactory(eventsProvider, root, 0);
        joinedEventsProvider = !(joinedEvents instanceof CachedBinding) ? new CachedBinding(joinedEvents) : joinedEvents;
        int capacity = SetBinding.CAPACITY;
        List individual = Collections.emptyList();
        // The initial capacity of 2 matches the two bindings added next. Their order (bridged link
        // first, joined events second) is the order the SetBinding receives.
        ArrayList collected = new ArrayList<>(2);
        collected.add(bridgedLinkProvider);
        collected.add(joinedEventsProvider);
        // The individual list is empty, so every element of this set binding comes from the
        // collected list.
        setProvider = new SetBinding(individual, collected);
        // collectionProvider wraps the set binding without caching. The engine takes the
        // collection, not the set itself.
        collectionProvider = new CollectionFactory(setProvider);
        AdapterBinding adapter = DefaultBindings.ADAPTER;
        PolicyBinding fallbackPolicy = UtilityBindings.POLICY;
        // The store draws on application, environment and system plus the adapter and the utility
        // policy. The engine, combined, coordinator, store-access and external-store bindings all
        // read this single storeProvider.
        StoreFactory storeFactory = new StoreFactory(this.applicationProvider, environmentProvider, systemProvider, adapter, fallbackPolicy, 2);
        storeProvider = (Object) storeFactory instanceof CachedBinding ? storeFactory : new CachedBinding(storeFactory);
        // The engine takes ten bindings. Every one of them, including moduleQuadProvider and
        // collectionProvider, must already be assigned, which is why this line sits after all of
        // them.
        Binding engine = new EngineFactory(executorProvider, this.applicationProvider, preferences, root, this.connectionProvider, scheduledExecutorProvider, moduleQuadProvider, environmentProvider, collectionProvider, storeProvider);
        engineProvider = !(engine instanceof CachedBinding) ? new CachedBinding(engine) : engine;
        ExternalFactory externalFactory = new ExternalFactory(secondaryExternalModule, 0);
        externalProvider = (Object) externalFactory instanceof CachedBinding ? externalFactory : new CachedBinding(externalFactory);
        Binding wrapper = new WrapperFactory(root, 3);
        wrapperProvider = !(wrapper instanceof CachedBinding) ? new CachedBinding(wrapper) : wrapper;
        ContextPairFactory contextPairFactory = new ContextPairFactory(this.applicationProvider, environmentProvider, 2);
        contextPairProvider = (Object) contextPairFactory instanceof CachedBinding ? contextPairFactory : new CachedBinding(contextPairFactory);
        ServiceFactory serviceFactory = new ServiceFactory(this.applicationProvider, 2);
        serviceProvider = (Object) serviceFactory instanceof CachedBinding ? serviceFactory : new CachedBinding(serviceFactory);
        UtilFactory utilFactory = new UtilFactory(this.applicationProvider, 6);
        utilProvider = (Object) utilFactory instanceof CachedBinding ? utilFactory : new CachedBinding(utilFactory);
        // joinedEngineProvider pairs the engine with the system binding. The dispatcher receives
        // this joined form rather than engineProvider.
        JoinFactory engineJoin = new JoinFactory(engineProvider, systemProvider, 3);
        joinedEngineProvider = (Object) engineJoin instanceof CachedBinding ? engineJoin : new CachedBinding(engineJoin);
        FormatBinding format = FormatBindings.DEFAULT;
        Binding joinedEngine = joinedEngineProvider;
        Binding util = utilProvider;
        QuadFactory resolverFactory;
        // The resolver is built by the same QuadFactory class as quadProvider but from different
        // inputs: application, the context pair, the default format and root.
        Binding resolver = resolverFactory = new QuadFactory(this.applicationProvider, contextPairProvider, format, root, 2);
        resolverProvider = !(resolver instanceof CachedBinding) ? new CachedBinding(resolver) : resolver;
        // The dispatcher needs the resolver, the joined engine and the util binding. dispatcher()
        // casts whatever this binding's get() returns.
        Binding dispatcher = new DispatcherFactory(contextPairProvider, serviceProvider, util, this.applicationProvider, environmentProvider, joinedEngine, resolverProvider, 0);
        dispatcherProvider = !(dispatcher instanceof CachedBinding) ? new CachedBinding(dispatcher) : dispatcher;
        moduleStateProvider = new ModuleStateFactory(appModule);
        // The coordinator has the widest fan-in, twelve bindings, including the unwrapped client,
        // module state and raw connection inputs. coordinator() is its only reader in this class.
        Binding coordinator = new CoordinatorFactory(this.applicationProvider, environmentProvider, this.connectionProvider, this.moduleConnectionProvider, this.singleProvider, engineProvider, externalProvider, wrapperProvider, dispatcherProvider, moduleStateProvider, storeProvider, clientProvider);
        coordinatorProvider = !(coordinator instanceof CachedBinding) ? new CachedBinding(coordinator) : coordinator;
        // The binding holds the component still under construction. Fields assigned after this
        // line are not yet set at this point.
        componentProvider = InstanceBindings.of(this.component);
        Binding moduleAccess = new ModuleAccessFactory(appModule, 0);
        moduleAccessProvider = !(moduleAccess instanceof CachedBinding) ? new CachedBinding(moduleAccess) : moduleAccess;
        resourceProvider = new ResourceFactory(resourceModule, 0);
        RootBinding sharedRoot;
        // sharedRoot is assigned inside the argument list and is the same object as root. Later
        // factories pass it instead of root.
        LinkFactory applicationLink = new LinkFactory(this.applicationProvider, sharedRoot = root, 9);
        applicationLinkProvider = (Object) applicationLink instanceof CachedBinding ? applicationLink : new CachedBinding(applicationLink);
        // combinedProvider is consumed by the processor and, through the combinedBinding alias, by
        // the controller.
        CombinedFactory combined = new CombinedFactory(this.applicationProvider, sharedRoot, pairProvider, storeProvider, 4);
        combinedProvider = (Object) combined instanceof CachedBinding ? combined : new CachedBinding(combined);
        JoinFactory quadJoin = new JoinFactory(quadProvider, sharedRoot, 2);
        joinedQuadProvider = (Object) quadJoin instanceof CachedBinding ? quadJoin : new CachedBinding(quadJoin);
        DefaultsBinding defaults = SharedBindings.DEFAULTS;
        Binding joinedQuad;
        Binding combinedBinding;
        ProcessorFactory processor;
        // The inline assignments keep combinedProvider in combinedBinding and joinedQuadProvider
        // in joinedQuad for reuse by the controller and the loader. The processor takes ten
        // inputs, including the repository.
        ProcessorFactory processorFactory = processor = new ProcessorFactory(this.applicationProvider, executorProvider, moduleAccessProvider, environmentProvider, resourceProvider, defaults, applicationLinkProvider, combinedBinding = combinedProvider, joinedQuad = joinedQuadProvider, this.repositoryProvider);
        processorProvider = (Object) processorFactory instanceof CachedBinding ? processorFactory : new CachedBinding(processorFactory);
        // The manager is a link over the cached processor and root. manager() and the controller
        // both read it.
        LinkFactory managerLink = new LinkFactory(processorProvider, sharedRoot, 0);
        managerProvider = (Object) managerLink instanceof CachedBinding ? managerLink : new CachedBinding(managerLink);
        // The controller gets componentProvider, so it can reach this component, alongside the
        // manager, scheduled executor and quad.
        Binding controller = new ui.ControllerFactory(componentProvider, this.applicationProvider, moduleAccessProvider, managerProvider, sharedRoot, scheduledExecutorProvider, quadProvider, combinedBinding, environmentProvider);
        controllerProvider = !(controller instanceof CachedBinding) ? new CachedBinding(controller) : controller;
        // The state holder depends only on the quad binding.
        Binding stateHolder = new ui.StateHolderFactory(quadProvider);
        stateHolderProvider = !(stateHolder instanceof CachedBinding) ? new CachedBinding(stateHolder) : stateHolder;
        // The loader reuses the joined quad alias and the repository, which are the same objects
        // given to the processor.
        Binding loader = new LoaderFactory(this.applicationProvider, applicationLinkProvider, pairProvider, joinedQuad, this.repositoryProvider);
        loaderProvider = !(loader instanceof CachedBinding) ? new CachedBinding(loader) : loader;
        Binding monitor = DefaultBindings.MONITOR;
        monitorProvider = !(monitor instanceof CachedBinding) ? new CachedBinding(monitor) : monitor;
        // moduleHandleProvider is shared by the handle and handle-bridge factories, both of which
        // are stored unwrapped.
        Binding moduleHandle = new ModuleHandleFactory(appModule, 0);
        moduleHandleProvider = !(moduleHandle instanceof CachedBinding) ? new CachedBinding(moduleHandle) : moduleHandle;
        handleProvider = new HandleFactory(appModule, moduleHandleProvider);
        // Two TimedFactory bindings are built from the same time source, differing only in the
        // integer (4 here, 5 for alternateTimedProvider). They are separate objects with separate
        // CachedBinding wrappers.
        Binding timed = new TimedFactory(timeSourceProvider, 4);
        timedProvider = !(timed instanceof CachedBinding) ? new CachedBinding(timed) : timed;
        handleBridgeProvider = new HandleBridgeFactory(appModule, moduleHandleProvider);
        Binding extra = ExtraBindings.DEFAULT;
        extraProvider = !(extra instanceof CachedBinding) ? new CachedBinding(extra) : extra;
        rootContextProvider = new RootContextFactory(sharedRoot, this.applicationProvider);
        // Pairs the unwrapped root context with the time source. Compare the TimedPairFactory
        // built over rootApplicationProvider below.
        Binding timedRootContext = new PairFactory(rootContextProvider, timeSourceProvider, 7);
        timedRootContextProvider = !(timedRootContext instanceof CachedBinding) ? new CachedBinding(timedRootContext) : timedRootContext;
        Binding storage = StorageBindings.PRIMARY;
        storageProvider = !(storage instanceof CachedBinding) ? new CachedBinding(storage) : storage;
        rootApplicationProvider = new RootApplicationFactory(sharedRoot, this.applicationProvider);
        Binding timedRootApplication = new TimedPairFactory(rootApplicationProvider, timeSourceProvider, 2);
        timedRootApplicationProvider = !(timedRootApplication instanceof CachedBinding) ? new CachedBinding(timedRootApplication) : timedRootApplication;
        Binding alternateTimed = new TimedFactory(timeSourceProvider, 5);
        alternateTimedProvider = !(alternateTimed instanceof CachedBinding) ? new CachedBinding(alternateTimed) : alternateTimed;
        localProvider = new LocalFactory(this.applicationProvider);
        Binding formatter = UtilityBindings.FORMATTER;
        formatterProvider = !(formatter instanceof CachedBinding) ? new CachedBinding(formatter) : formatter;
        resourceValueProvider = new ResourceValueFactory(resourceModule, 0);
        // Takes the same appModule, connection and integer as the module connection factory above,
        // but through a different factory class, so the two bindings are independent.
        Binding moduleLink = new ModuleLinkFactory(appModule, this.connectionProvider, 0);
        moduleLinkProvider = !(moduleLink instanceof CachedBinding) ? new CachedBinding(moduleLink) : moduleLink;
        componentBindingProvider = new ComponentBindingFactory(appModule, componentProvider);
        storeAccessProvider = new StoreAccessFactory(this.applicationProvider, storeProvider);
        Binding secondaryStorage = StorageBindings.SECONDARY;
        secondaryStorageProvider = !(secondaryStorage instanceof CachedBinding) ? new CachedBinding(secondaryStorage) : secondaryStorage;
        // A second ModuleValueFactory, this time over resourceModule with argument 1. It is
        // unrelated to moduleValueProvider, which is built over appModule.
        resourceModuleValueProvider = new ModuleValueFactory(resourceModule, 1);
        Binding externalStore = new ExternalStoreFactory(externalModule, this.applicationProvider, environmentProvider, storeProvider);
        externalStoreProvider = !(externalStore instanceof CachedBinding) ? new CachedBinding(externalStore) : externalStore;
        resourceIndexProvider = new ResourceIndexFactory(resourceModule, 2);
        // scheduleProvider is stored unwrapped. scheduler() below does not use it and instead
        // builds a Scheduler from the same two providers.
        scheduleProvider = new ScheduleFactory(scheduledExecutorProvider, timeSourceProvider);
        Binding sharedPrimary = SharedBindings.PRIMARY;
        sharedPrimaryProvider = !(sharedPrimary instanceof CachedBinding) ? new CachedBinding(sharedPrimary) : sharedPrimary;
        Binding extras = PlatformBindings.EXTRAS;
        extrasProvider = !(extras instanceof CachedBinding) ? new CachedBinding(extras) : extras;
        Binding applicationValue = new ApplicationValueFactory(this.applicationProvider, 0);
        applicationValueProvider = !(applicationValue instanceof CachedBinding) ? new CachedBinding(applicationValue) : applicationValue;
        Binding sharedSecondary = SharedBindings.SECONDARY;
        sharedSecondaryProvider = !(sharedSecondary instanceof CachedBinding) ? new CachedBinding(sharedSecondary) : sharedSecondary;
        Binding applicationIndex = new ApplicationIndexFactory(this.applicationProvider, 4);
        applicationIndexProvider = !(applicationIndex instanceof CachedBinding) ? new CachedBinding(applicationIndex) : applicationIndex;
    }

    /**
     * The static accessors return the stored field itself, with no wrapping or get() call. Callers
     * therefore share the exact Binding object used in the internal wiring, cached or not. For
     * this field, the stored object is the unwrapped HandleBridgeFactory.
     */
    public static Binding handleBridgeProvider(AppComponent se) {
        return se.handleBridgeProvider;
    }

    public static Binding engineProvider(AppComponent se) {
        return se.engineProvider;
    }

    /**
     * Returns the instance binding over this component, built from the component alias.
     */
    public static Binding componentProvider(AppComponent se) {
        return se.componentProvider;
    }

    public static Binding timedRootApplicationProvider(AppComponent se) {
        return se.timedRootApplicationProvider;
    }

    public static Binding timedRootContextProvider(AppComponent se) {
        return se.timedRootContextProvider;
    }

    public static Binding executorProvider(AppComponent se) {
        return se.executorProvider;
    }

    public static Binding systemProvider(AppComponent se) {
        return se.systemProvider;
    }

    public static Binding joinedQuadProvider(AppComponent se) {
        return se.joinedQuadProvider;
    }

    public static Binding formatterProvider(AppComponent se) {
        return se.formatterProvider;
    }

    public static Binding applicationLinkProvider(AppComponent se) {
        return se.applicationLinkProvider;
    }

    public static Binding managerProvider(AppComponent se) {
        return se.managerProvider;
    }

    public static Binding combinedProvider(AppComponent se) {
        return se.combinedProvider;
    }

    public static Binding resourceProvider(AppComponent se) {
        return se.resourceProvider;
    }

    public static Binding secondaryStorageProvider(AppComponent se) {
        return se.secondaryStorageProvider;
    }

    public static Binding timeSourceProvider(AppComponent se) {
        return se.timeSourceProvider;
    }

    /**
     * Returns the unwrapped application factory, the same object passed into most factories above.
     */
    public static Binding applicationProvider(AppComponent se) {
        return se.applicationProvider;
    }

    public static Binding storeProvider(AppComponent se) {
        return se.storeProvider;
    }

    public static Binding resourceValueProvider(AppComponent se) {
        return se.resourceValueProvider;
    }

    public static Binding moduleAccessProvider(AppComponent se) {
        return se.moduleAccessProvider;
    }

    public static Binding dispatcherProvider(AppComponent se) {
        return se.dispatcherProvider;
    }

    public static Binding storeAccessProvider(AppComponent se) {
        return se.storeAccessProvider;
    }

    public static Binding extraProvider(AppComponent se) {
        return se.extraProvider;
    }

    public static Binding repositoryProvider(AppComponent se) {
        return se.repositoryProvider;
    }

    public static Binding moduleLinkProvider(AppComponent se) {
        return se.moduleLinkProvider;
    }

    public static Binding alternateTimedProvider(AppComponent se) {
        return se.alternateTimedProvider;
    }

    /**
     * Returns the unwrapped ScheduleFactory, not a Scheduler.
     */
    public static Binding scheduleProvider(AppComponent se) {
        return se.scheduleProvider;
    }

    public static Binding scheduledExecutorProvider(AppComponent se) {
        return se.scheduledExecutorProvider;
    }

    public static Binding externalProvider(AppComponent se) {
        return se.externalProvider;
    }

    public static Binding componentBindingProvider(AppComponent se) {
        return se.componentBindingProvider;
    }

    public static Binding moduleProvider(AppComponent se) {
        return se.moduleProvider;
    }

    public static Binding environmentProvider(AppComponent se) {
        return se.environmentProvider;
    }

    @Override
    public final Repository repository() {
        // Each of these provision methods calls get() on its binding and casts the result. A
        // binding that returns a different type throws ClassCastException here.
        return (Repository) repositoryProvider.get();
    }

    @Override
    public final Store store() {
        return (Store) storeProvider.get();
    }

    @Override
    public final Executor executor() {
        return (Executor) executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) scheduledExecutorProvider.get();
    }

    @Override
    public final Coordinator coordinator() {
        return (Coordinator) coordinatorProvider.get();
    }

    @Override
    public final ActivityComponent activityComponent() {
        // No caching at this level: each call constructs a new ActivityComponent around this
        // component, so two calls give two distinct objects. The same holds for every subcomponent
        // method below.
        return new ActivityComponent(component);
    }

    @Override
    public final FragmentComponent fragmentComponent() {
        return new FragmentComponent(component);
    }

    @Override
    public final ViewComponent viewComponent() {
        return new ViewComponent(component);
    }

    @Override
    public final Scheduler scheduler() {
        // Both providers are read on every call and a new Scheduler is constructed each time.
        // Whether the executor and time source are shared across calls depends on the
        // CachedBinding wrappers around them.
        ScheduledExecutorService service = (ScheduledExecutorService) scheduledExecutorProvider.get();
        timing.TimeSource timeSource = (timing.TimeSource) timeSourceProvider.get();
        return new Scheduler(service, timeSource);
    }

    @Override
    public final ServiceComponent serviceComponent() {
        return new ServiceComponent(component);
    }

    @Override
    public final WorkerComponent workerComponent() {
        return new WorkerComponent(component);
    }

    @Override
    public final ReceiverComponent receiverComponent() {
        return new ReceiverComponent(component);
    }

    @Override
    public final ScopedComponent primaryScopedComponent() {
        // The primary and secondary scoped components differ only in the integer passed to
        // ScopedComponent (2 here, 3 in secondaryScopedComponent).
        return new ScopedComponent(component, 2);
    }

    @Override
    public final Dispatcher dispatcher() {
        return (Dispatcher) dispatcherProvider.get();
    }

    @Override
    public final Resolver resolver() {
        return (Resolver) resolverProvider.get();
    }

    @Override
    public final Loader loader() {
        return (Loader) loaderProvider.get();
    }

    @Override
    public final ui.StateHolder stateHolder() {
        return (ui.StateHolder) stateHolderProvider.get();
    }

    @Override
    public final AppModule appModule() {
        // Each call constructs a new AppModule around this component. The appModule field received
        // by the constructor is a separate object.
        return new AppModule(component);
    }

    @Override
    public final ui.Controller controller() {
        return (ui.Controller) controllerProvider.get();
    }

    @Override
    public final ScreenComponent screenComponent(ScreenKey key) {
        // The key is passed through unchanged, so each call yields a new ScreenComponent bound to
        // the given key.
        return new ScreenComponent(component, key);
    }

    @Override
    public final DialogComponent dialogComponent() {
        return new DialogComponent(component);
    }

    @Override
    public final ViewModelComponent viewModelComponent() {
        return new ViewModelComponent(component);
    }

    @Override
    public final WindowComponent windowComponent() {
        return new WindowComponent(component);
    }

    @Override
    public final ScopedComponent secondaryScopedComponent() {
        return new ScopedComponent(component, 3);
    }

    @Override
    public final Monitor monitor() {
        // The monitor comes from the static DefaultBindings.MONITOR wrapped in CachedBinding.
        return (Monitor) monitorProvider.get();
    }

    @Override
    public final Manager manager() {
        return (Manager) managerProvider.get();
    }
}
