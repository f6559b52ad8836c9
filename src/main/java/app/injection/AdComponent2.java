/*
 * Builds and holds a wiring graph of provider objects (all typed id2) for ad loading, then exposes
 * a few of them through the overridden accessor methods at the end. The constructor creates every
 * provider in dependency order, reading many inputs from the parent component's fields and sharing
 * the same executorFactory and sharedTaskFactory values across dozens of providers. Most single
 * providers are wrapped in zc2 unless they already are one. Related providers are grouped into gd2
 * sets of two lists or into string- or enum-keyed dd2/fd2 maps. The accessors either call a() on a
 * stored provider and cast the result, or build a new te0 from parent and self.
 */
package app.injection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.injection.*;

public final class AdComponent2 extends di0 {
    public final AdComponent2 self = this;
    /**
     * Parent component whose fields feed most providers built in the constructor; b() also passes
     * it to each new te0.
     */
    public final se0 parent;
    public final wl0 context;
    public final ap0 settings;
    /**
     * Kept as the plain am0 instance, not wrapped in zc2, so every provider that takes
     * this.adapter receives this same object reference.
     */
    public final id2 adapter;
    public final id2 fileSystemProvider;
    public final id2 clockProvider;
    public final id2 configLoaderProvider;
    public final id2 storeProvider;
    public final id2 gateProvider;
    public final id2 cacheRuleProvider;
    public final id2 mergeRulesProvider;
    public final id2 servicesProvider;
    public final id2 rendererProvider;
    /**
     * dd2 built from a map with exactly two entries, keyed by gj1.SIGNALS and gj1.RENDERER.
     */
    public final id2 providers;
    public final id2 storageLinker;
    public final id2 routeProvider;
    public final id2 routeGroup;
    public final id2 sessionProvider;
    public final id2 settingsHolder;
    public final id2 notificationGroupProvider;
    public final id2 toastProvider;
    public final id2 listenerProvider;
    public final id2 pageProvider;
    public final id2 navPageProvider;
    public final id2 bindingProvider;
    public final id2 requestBuilderProvider;
    public final id2 requestProvider;
    public final id2 requestTaskProvider;
    public final id2 requestSourceProvider;
    public final id2 requestSignalProvider;
    public final id2 signalSetProvider;
    public final id2 signalCollectorProvider;
    public final id2 signalLoaderProvider;
    public final id2 appMeasurementNpaProvider;
    public final id2 npaSettingMapProvider;
    public final id2 adContextProvider;
    public final id2 cookieSettingProvider;
    public final id2 renderInBrowserProvider;
    public final id2 contentUrlOptedOutProvider;
    public final id2 contentVerticalOptedOutProvider;
    public final id2 appMeasurementConsentProvider;
    public final id2 inspectorGestureProvider;
    public final id2 testModeProvider;
    public final id2 policyViolationsProvider;
    public final id2 settingMapProvider;
    public final id2 settingHandlersProvider;
    public final id2 requestConfigProvider;
    public final id2 timeProvider;
    public final id2 loadRequestProvider;
    public final id2 deviceInfoProvider;
    public final id2 bindingDeviceProvider;
    public final id2 workerProvider;
    public final id2 mergedWorkerProvider;
    public final id2 workerListenerProvider;
    public final id2 configStateProvider;
    public final id2 notificationStateProvider;
    public final id2 configListenerProvider;
    public final id2 navPageListenerProvider;
    public final id2 settingsListenerProvider;
    public final id2 sessionStateProvider;
    public final id2 sessionListenerProvider;
    public final id2 contextGateProvider;
    public final id2 contextStateProvider;
    public final id2 signalContextProvider;
    public final id2 deviceStateProvider;
    public final id2 sessionDeviceProvider;
    public final id2 contextSessionProvider;
    public final id2 sessionTaskProvider;
    public final id2 adapterTaskProvider;
    public final id2 sessionAdapterTaskProvider;
    public final id2 taskFactorySetProvider;
    public final id2 factoryTaskProvider;
    public final id2 viewTaskProvider;
    public final id2 contextTaskProvider;
    public final id2 factorySetTaskProvider;
    public final id2 contextInfoProvider;
    public final id2 contextInfoTaskProvider;
    public final id2 appTaskProvider;
    public final id2 contextGateTaskProvider;
    public final id2 workerTaskProvider;
    public final id2 adapterStateTaskProvider;
    public final id2 appStateTaskProvider;
    public final id2 viewStateProvider;
    public final id2 viewStateTaskProvider;
    public final id2 appConfigTaskProvider;
    public final id2 appInfoTaskProvider;
    public final id2 idleTaskProvider;
    public final id2 keyedTaskProvider;
    public final id2 singleTaskProvider;
    public final id2 queueTaskProvider;
    public final id2 storageTaskProvider;
    public final id2 viewScopedProvider;
    public final id2 compositeTaskProvider;
    public final id2 appRuntimeTaskProvider;
    public final id2 credentialsProvider;
    public final id2 credentialsTaskProvider;
    public final id2 cacheClockTaskProvider;
    public final id2 loggingTaskProvider;
    public final id2 sessionStoreTaskProvider;
    public final id2 contextAdapterTaskProvider;
    public final id2 adapterWrapTaskProvider;
    public final id2 appStorageTaskProvider;
    public final id2 fileTaskProvider;
    public final id2 appResourceTaskProvider;
    public final id2 appAdapterTaskProvider;
    public final id2 taskSetProvider;
    public final id2 taskRunnerProvider;
    public final id2 signalAssemblerProvider;
    public final id2 signalSourceProvider;
    public final id2 signalSourceStateProvider;
    public final id2 signalSourceListenerProvider;
    public final id2 listenerSetProvider;
    public final id2 listenerRegistryProvider;
    public final id2 contextAdProvider;
    public final id2 navModuleProvider;
    public final id2 loadTaskProvider;
    public final id2 selfProvider;
    public final id2 renderConfigProvider;
    public final id2 rendererOptionsProvider;
    public final id2 rendererLoaderProvider;
    public final id2 firstPartyRendererAppOpenProvider;
    public final id2 rendererMapProvider;
    public final id2 rendererSelectorProvider;
    public final id2 adLoaderProvider;
    public final id2 registryListenerProvider;
    public final id2 workerStateListenerProvider;
    public final id2 loadListenerSetProvider;
    public final id2 loadListenerProvider;
    public final id2 nullInstanceProvider;
    public final id2 appLoaderProvider;
    public final id2 networkConfigProvider;
    public final id2 networkClientProvider;
    public final id2 networkLoaderProvider;
    public final id2 contextNetworkProvider;
    public final id2 networkRequestProvider;
    public final id2 networkAdapterProvider;
    public final id2 networkAdapterMapProvider;
    public final id2 registryLoadListenerProvider;
    public final id2 workerLoadListenerProvider;
    public final id2 appLoadStateProvider;
    public final id2 serviceLoadListenerProvider;
    public final id2 configLoadListenerProvider;
    public final id2 navLoadListenerProvider;
    public final id2 settingsLoadListenerProvider;
    public final id2 sessionLoadListenerProvider;
    public final id2 appKeyProvider;
    public final id2 appKeyListenerProvider;
    public final id2 loadEventListenerSetProvider;
    public final id2 loadEventDispatcherProvider;
    public final id2 networkEventProvider;
    public final id2 adLoaderComponentProvider;
    public final id2 navClickListenerProvider;
    public final id2 settingsClickListenerProvider;
    public final id2 registryClickListenerProvider;
    public final id2 navImpressionListenerProvider;
    public final id2 settingsImpressionListenerProvider;
    public final id2 registryImpressionListenerProvider;
    public final id2 workerImpressionListenerProvider;
    public final id2 navEventListenerProvider;
    public final id2 settingsEventListenerProvider;
    public final id2 registryEventListenerProvider;
    public final id2 workerEventListenerProvider;
    public final id2 navAppEventListenerProvider;
    public final id2 settingsAppEventProvider;
    public final id2 settingsAdMetadataProvider;
    public final id2 settingsVideoEventProvider;
    public final id2 settingsRewardProvider;
    public final id2 registryRewardListenerProvider;
    public final id2 workerRewardListenerProvider;
    public final id2 configRewardListenerProvider;
    public final id2 navRewardListenerProvider;
    public final id2 settingsPaidEventProvider;
    public final id2 settingsMetadataListenerProvider;
    public final id2 signalSourceRewardListenerProvider;
    public final id2 settingsStopListenerProvider;
    public final id2 navDisposeListenerProvider;
    public final id2 settingsDisposeListenerProvider;
    public final id2 disposeListenerSetProvider;
    public final id2 disposeDispatcherProvider;
    public final id2 settingsCloseListenerProvider;
    public final id2 settingsListenerBridgeProvider;
    public final id2 settingsShowListenerProvider;
    public final id2 settingsOpenListenerProvider;
    public final id2 openListenerSetProvider;
    public final id2 openDispatcherProvider;
    public final id2 settingsResumeListenerProvider;
    public final id2 settingsPauseListenerProvider;

    /**
     * All fields are final and read through this.x, so Java rejects any read of a field before its
     * assignment; a provider line can only move as long as it stays below every provider it takes
     * as input.
     */
    public AdComponent2(
            se0 parent,
            y52 lockRegistry,
            k_2 navBindings,
            w52 serviceHolder,
            t02 navModule,
            ap0 settings,
            wl0 contextModule,
            ah1 clockRule1,
            yf1 worker,
            ff1 credentials
    ) {
        // Assigned first because parent's fields are read from the next block onward.
        this.parent = parent;
        this.context = contextModule;
        this.settings = settings;
        // Built straight from contextModule; h() does not use this instance but calls the static
        // am0.c on the stored context.
        this.adapter = new am0(contextModule);

        // Each provider below is wrapped in a zc2 unless it already is one.
        vg0 fileSystem = new vg0(parent.I, 7);
        Object scopedMarker = zc2.c;
        // The cast to Object lets the instanceof check compile even when vg0 and zc2 are unrelated
        // class types, which Java would otherwise reject; the same cast appears for configLoader,
        // time, sessionDevice and navModuleSource.
        this.fileSystemProvider = (Object) fileSystem instanceof zc2 ? fileSystem : new zc2(fileSystem);

        // Taken from a static field rather than constructed, then wrapped unless it is already a
        // zc2.
        id2 clock = zw1.w;
        this.clockProvider = !(clock instanceof zc2) ? new zc2(clock) : clock;

        // This one value is passed to the config loader, the task factory set, the composite,
        // logging and context-adapter tasks, so all of them share the same object.
        fi0 sharedTaskFactory = bz1.A;
        // Reads clockProvider, so the clock block must run first.
        jx0 configLoader = new jx0(parent.A, parent.h0, this.adapter, this.clockProvider, sharedTaskFactory, 0);
        this.configLoaderProvider = (Object) configLoader instanceof zc2 ? configLoader : new zc2(configLoader);

        // The same executorFactory value is handed to most later providers, from the store here
        // down to the pause and resume listener area.
        le0 executorFactory = bz1.F;
        // Not wrapped in zc2; depends on the wrapped fileSystemProvider and configLoaderProvider
        // created above.
        this.storeProvider = new h01(parent.U, parent.i, parent.j, this.adapter, executorFactory, sharedTaskFactory, this.fileSystemProvider, this.configLoaderProvider);

        this.gateProvider = new uz0(parent.i);

        id2 cacheRule = bz1.C;
        this.cacheRuleProvider = !(cacheRule instanceof zc2) ? new zc2(cacheRule) : cacheRule;

        ei0 defaultRetryFactory = y.d_2.a0;
        // Consumes gateProvider and cacheRuleProvider, so both are built on the lines just above
        // it.
        id2 mergeRules = new pr0(parent.i, this.gateProvider, parent.j, defaultRetryFactory, this.cacheRuleProvider, 1);
        this.mergeRulesProvider = !(mergeRules instanceof zc2) ? new zc2(mergeRules) : mergeRules;

        id2 signals = y52.y;
        this.servicesProvider = !(signals instanceof zc2) ? new zc2(signals) : signals;

        id2 renderer = z52.E;
        this.rendererProvider = !(renderer instanceof zc2) ? new zc2(renderer) : renderer;

        int mapMarker = dd2.b;
        // The argument to pz1.D equals the number of entries put into this map, two; the maps
        // below follow the same pattern with 1, 8, 1 and 1. LinkedHashMap keeps SIGNALS before
        // RENDERER in iteration order.
        LinkedHashMap kindMap = new LinkedHashMap<>(pz1.D(2));
        kindMap.put(gj1.SIGNALS, this.servicesProvider);
        kindMap.put(gj1.RENDERER, this.rendererProvider);
        this.providers = new dd2(kindMap);

        // Combines the wrapped merge rules with the two-entry provider map.
        this.storageLinker = new dx0(this.mergeRulesProvider, this.providers);

        id2 route = new gl0(executorFactory, this.storageLinker, 2);
        this.routeProvider = !(route instanceof zc2) ? new zc2(route) : route;

        int setMarker = gd2.c;
        // Both routes come from static fields of t02 and k_2; the second list passed to gd2 is
        // empty here.
        ArrayList routeList = new ArrayList<>(2);
        List routeCollections = Collections.emptyList();
        routeList.add(t02.x);
        routeList.add(k_2.z);
        this.routeGroup = new gd2(routeList, routeCollections);

        // Needs routeGroup and configLoaderProvider, so it sits after both.
        id2 session = new th0(this.configLoaderProvider, this.routeGroup, parent.s, 4);
        this.sessionProvider = !(session instanceof zc2) ? new zc2(session) : session;

        // One-entry set holding the static bz1.D value, with an empty second list.
        ArrayList settingsList = new ArrayList<>(1);
        List settingsCollections = Collections.emptyList();
        settingsList.add(bz1.D);
        this.settingsHolder = new gd2(settingsList, settingsCollections);

        id2 notificationGroup = new bg0(this.cacheRuleProvider, 8);
        this.notificationGroupProvider = !(notificationGroup instanceof zc2) ? new zc2(notificationGroup) : notificationGroup;

        // Combines the settings set with the wrapped notification group.
        id2 toast = new bl0(this.settingsHolder, this.notificationGroupProvider, 5);
        this.toastProvider = !(toast instanceof zc2) ? new zc2(toast) : toast;

        // d60 appears here with trailing 2 and elsewhere with 3 and 4 and different inputs, so
        // copying a line to add a provider must keep the matching integer as well as the inputs.
        id2 listener = new d60(this.sessionProvider, executorFactory, this.toastProvider, 2);
        this.listenerProvider = !(listener instanceof zc2) ? new zc2(listener) : listener;

        id2 page = new cg0(parent.i0, parent.U, 5);
        this.pageProvider = !(page instanceof zc2) ? new zc2(page) : page;

        // Not wrapped; combines navModule, the wrapped page provider and the executor.
        this.navPageProvider = new il0(navModule, this.pageProvider, executorFactory);

        id2 binding = k_2.A;
        this.bindingProvider = !(binding instanceof zc2) ? new zc2(binding) : binding;

        // Start of a four-step chain: builder, request, request task, request source, each taking
        // the previous one as its first argument.
        this.requestBuilderProvider = new b21(parent.i);
        this.requestProvider = new f21(this.requestBuilderProvider, parent.r);
        this.requestTaskProvider = new k21(this.requestProvider, parent.j0);
        this.requestSourceProvider = new q21(this.bindingProvider, this.requestTaskProvider);

        id2 requestSignal = new t60(this.requestSourceProvider, executorFactory, 5);
        this.requestSignalProvider = !(requestSignal instanceof zc2) ? new zc2(requestSignal) : requestSignal;

        // The adds are interleaved, but each list keeps its own order: listenerProvider then
        // requestSignalProvider, and routeProvider then navPageProvider in the second list.
        ArrayList signalList = new ArrayList<>(2);
        ArrayList signalCollections = new ArrayList<>(2);
        signalCollections.add(this.routeProvider);
        signalList.add(this.listenerProvider);
        signalCollections.add(this.navPageProvider);
        signalList.add(this.requestSignalProvider);
        this.signalSetProvider = new gd2(signalList, signalCollections);

        // Wraps the whole signal set; signalLoaderProvider below takes this collector rather than
        // the set itself.
        this.signalCollectorProvider = new kj1(this.signalSetProvider);

        id2 signalLoader = new sh0(executorFactory, parent.o, this.signalCollectorProvider, 3);
        this.signalLoaderProvider = !(signalLoader instanceof zc2) ? new zc2(signalLoader) : signalLoader;

        this.appMeasurementNpaProvider = new ag0(parent.r0, 1);
        // Single entry keyed "setAppMeasurementNPA"; kept as its own dd2 because
        // settingHandlersProvider takes it apart from the eight-entry map.
        LinkedHashMap npaMap = new LinkedHashMap<>(pz1.D(1));
        npaMap.put("setAppMeasurementNPA", this.appMeasurementNpaProvider);
        this.npaSettingMapProvider = new dd2(npaMap);

        id2 adContext = new fj0(contextModule, parent.i, 2);
        this.adContextProvider = !(adContext instanceof zc2) ? new zc2(adContext) : adContext;

        // Built from the wrapped adContextProvider, so that must exist first; bg0 is used
        // elsewhere with trailing 1, 3 and 8.
        this.cookieSettingProvider = new bg0(this.adContextProvider, 2);
        this.renderInBrowserProvider = new xg0(parent.q0, 0);

        // The only one of the eight setting providers that is wrapped in zc2.
        id2 contentUrlOptedOut = new bg0(parent.j0, 1);
        this.contentUrlOptedOutProvider = !(contentUrlOptedOut instanceof zc2) ? new zc2(contentUrlOptedOut) : contentUrlOptedOut;

        this.contentVerticalOptedOutProvider = new pg0(parent.j0, 0);
        this.appMeasurementConsentProvider = new vg0(parent.i, 0);
        this.inspectorGestureProvider = new rg0(parent.R, 0);
        this.testModeProvider = new pg0(parent.R, 1);
        this.policyViolationsProvider = new tg0(parent.R, 0);

        // Eight string keys, each mapped to one of the setting providers built above; insertion
        // order fixes the map's iteration order.
        LinkedHashMap settingMap = new LinkedHashMap<>(pz1.D(8));
        settingMap.put("setCookie", this.cookieSettingProvider);
        settingMap.put("setRenderInBrowser", this.renderInBrowserProvider);
        settingMap.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
        settingMap.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutProvider);
        settingMap.put("setAppMeasurementConsentConfig", this.appMeasurementConsentProvider);
        settingMap.put("setInspectorGesture", this.inspectorGestureProvider);
        settingMap.put("setTestMode", this.testModeProvider);
        settingMap.put("setPolicyViolations", this.policyViolationsProvider);
        this.settingMapProvider = new dd2(settingMap);

        // Receives both setting maps: the one-entry NPA map first and the eight-entry map second.
        this.settingHandlersProvider = new kg0(this.npaSettingMapProvider, this.settingMapProvider);

        this.requestConfigProvider = new t51(parent.s0, parent.u, parent.Z, parent.p);

        // Built from the wrapped clock, then wrapped itself.
        ag0 time = new ag0(this.clockProvider, 5);
        this.timeProvider = (Object) time instanceof zc2 ? time : new zc2(time);

        // Combines the settings argument, the request config and the time provider with two parent
        // fields.
        id2 loadRequest = new lp0(settings, parent.s, this.requestConfigProvider, this.timeProvider, parent.Y);
        this.loadRequestProvider = !(loadRequest instanceof zc2) ? new zc2(loadRequest) : loadRequest;

        id2 deviceInfo = new zk0(parent.i, parent.h0, 4);
        this.deviceInfoProvider = !(deviceInfo instanceof zc2) ? new zc2(deviceInfo) : deviceInfo;

        // Uses navBindings from the constructor arguments together with the wrapped device info.
        this.bindingDeviceProvider = new ee0(navBindings, this.deviceInfoProvider, 3);

        // The worker argument passes through bd2.c rather than the zc2 check; credentials at 436
        // and null at 556 take the same route.
        this.workerProvider = bd2.c(worker);

        // Merges the wrapped merge rules with the worker; the worker listener, load listener,
        // impression, event and reward providers all read this merged result.
        id2 mergedWorker = new al0(this.mergeRulesProvider, this.workerProvider, 4);
        this.mergedWorkerProvider = !(mergedWorker instanceof zc2) ? new zc2(mergedWorker) : mergedWorker;

        id2 workerListener = new al0(this.mergedWorkerProvider, executorFactory, 3);
        this.workerListenerProvider = !(workerListener instanceof zc2) ? new zc2(workerListener) : workerListener;

        // Config state reads the config loader; both the config listener and the config load
        // listener combine it with notificationStateProvider.
        id2 configState = new hl0(this.configLoaderProvider, parent.A, 1);
        this.configStateProvider = !(configState instanceof zc2) ? new zc2(configState) : configState;

        id2 notificationState = new hx0(this.notificationGroupProvider, parent.p, parent.h0, 1);
        this.notificationStateProvider = !(notificationState instanceof zc2) ? new zc2(notificationState) : notificationState;

        id2 configListener = new hx0(this.configStateProvider, executorFactory, this.notificationStateProvider, 0);
        this.configListenerProvider = !(configListener instanceof zc2) ? new zc2(configListener) : configListener;

        this.navPageListenerProvider = new oh0(navModule, this.pageProvider, executorFactory);
        this.settingsListenerProvider = new hp0(settings, 0);

        // Session state from parent.R, adapter and clock; later read by the session listener and
        // the session load listener.
        id2 sessionState = new d60(parent.R, this.adapter, this.clockProvider, 3);
        this.sessionStateProvider = !(sessionState instanceof zc2) ? new zc2(sessionState) : sessionState;

        this.sessionListenerProvider = new je0(this.sessionStateProvider, executorFactory, 7);

        // Gate over adContextProvider, which contextStateProvider, the gate task and the signal
        // assembler all consume.
        this.contextGateProvider = new tz0(this.adContextProvider);

        id2 contextState = new gl0(this.adContextProvider, this.contextGateProvider, 3);
        this.contextStateProvider = !(contextState instanceof zc2) ? new zc2(contextState) : contextState;

        id2 signalContext = new dl0(this.signalLoaderProvider, this.adContextProvider, 5);
        this.signalContextProvider = !(signalContext instanceof zc2) ? new zc2(signalContext) : signalContext;

        id2 deviceState = new uh0(parent.s, parent.h0, this.adapter, 1);
        this.deviceStateProvider = !(deviceState instanceof zc2) ? new zc2(deviceState) : deviceState;

        // Depends on the wrapped deviceStateProvider; the registry listeners and
        // contextSessionProvider read this wrapped result.
        zk0 sessionDevice = new zk0(parent.s, this.deviceStateProvider, 0);
        this.sessionDeviceProvider = (Object) sessionDevice instanceof zc2 ? sessionDevice : new zc2(sessionDevice);

        this.contextSessionProvider = new yl0(contextModule, this.sessionDeviceProvider);
        // Takes six inputs, including both the raw contextSessionProvider and the
        // sessionDeviceProvider it was built from.
        this.sessionTaskProvider = new t91(this.contextSessionProvider, parent.z, this.sessionDeviceProvider, this.deviceInfoProvider, this.adapter, this.configLoaderProvider);
        // parent.m0 is used here and also added on its own to the task set at 464.
        this.adapterTaskProvider = new qh0(parent.m0, this.adapter, parent.i, parent.g0, 2);
        this.sessionAdapterTaskProvider = new hl0(parent.s, this.adapter, 3);

        // One-element set holding only sharedTaskFactory, with an empty second list; both
        // factoryTaskProvider and factorySetTaskProvider read it.
        List factoryList = new ArrayList<>(1);
        List factoryCollections = Collections.emptyList();
        factoryList.add(sharedTaskFactory);
        this.taskFactorySetProvider = new gd2(factoryList, factoryCollections);

        this.factoryTaskProvider = new kj0(executorFactory, parent.i, this.taskFactorySetProvider, 2);
        this.viewTaskProvider = new uj0(executorFactory, parent.v, parent.J, parent.n0, 3);
        this.contextTaskProvider = new ce0(this.adContextProvider, executorFactory, 5);
        this.factorySetTaskProvider = new xg0(this.taskFactorySetProvider, 6);
        this.contextInfoProvider = new xl0(contextModule);
        this.contextInfoTaskProvider = new zk0(executorFactory, this.contextInfoProvider, 3);
        this.appTaskProvider = new dl0(parent.i, executorFactory, 7);
        this.contextGateTaskProvider = new ce0(this.contextGateProvider, this.contextStateProvider, 6);
        this.workerTaskProvider = new ag0(this.workerProvider, 7);
        this.adapterStateTaskProvider = new j91(executorFactory, this.adapter, parent.j, parent.h0, 0);
        this.appStateTaskProvider = new al0(executorFactory, parent.i, 5);

        // Wrapped view state, consumed only by viewStateTaskProvider just below.
        id2 viewState = new oh0(parent.V, parent.i, executorFactory, 3);
        this.viewStateProvider = !(viewState instanceof zc2) ? new zc2(viewState) : viewState;

        this.viewStateTaskProvider = new bl0(this.viewStateProvider, executorFactory, 6);
        this.appConfigTaskProvider = new th0(executorFactory, parent.i, parent.j, 6);
        this.appInfoTaskProvider = new be0(executorFactory, parent.i, 5);
        this.idleTaskProvider = new dn0(executorFactory, 4);
        this.keyedTaskProvider = new kj0(parent.K, executorFactory, parent.i, 3);
        this.singleTaskProvider = new ag0(executorFactory, 6);
        this.queueTaskProvider = new cg0(executorFactory, parent.q0, 8);
        this.storageTaskProvider = new t60(executorFactory, parent.g0, 6);

        // Wrapped because compositeTaskProvider takes it along with the raw parent.v.
        id2 viewScoped = new tg0(parent.v, 2);
        this.viewScopedProvider = !(viewScoped instanceof zc2) ? new zc2(viewScoped) : viewScoped;

        this.compositeTaskProvider = new wb1(executorFactory, parent.o, sharedTaskFactory, parent.x, this.adContextProvider, this.adapter, this.viewScopedProvider, parent.v, parent.E);
        this.appRuntimeTaskProvider = new je0(executorFactory, parent.i, 11);
        // Credentials argument passes through bd2.c, then feeds credentialsTaskProvider.
        this.credentialsProvider = bd2.c(credentials);
        this.credentialsTaskProvider = new rh0(this.credentialsProvider, 2);
        this.cacheClockTaskProvider = new dl0(this.cacheRuleProvider, this.clockProvider, 8);
        this.loggingTaskProvider = new ha1(executorFactory, parent.L, this.adapter, sharedTaskFactory);
        this.sessionStoreTaskProvider = new be0(executorFactory, parent.R, 4);
        this.contextAdapterTaskProvider = new bc1(executorFactory, parent.o, sharedTaskFactory, this.adContextProvider, this.adapter, parent.U, 0);
        this.adapterWrapTaskProvider = new je0(executorFactory, this.adapter, 10);
        this.appStorageTaskProvider = new lj0(parent.i, parent.g0, parent.o, executorFactory, 4);
        this.fileTaskProvider = new b60(executorFactory, this.adapter, parent.f0, 2);
        this.appResourceTaskProvider = new um0(parent.i, 3);
        this.appAdapterTaskProvider = new d60(parent.i, executorFactory, this.adapter, 4);

        // The 35 equals the number of entries added below: 27 through f and 8 appended directly to
        // the u list.
        t5_2 taskSetBuilder = new t5_2(35, 0);
        taskSetBuilder.f(this.sessionTaskProvider);
        taskSetBuilder.f(this.adapterTaskProvider);
        taskSetBuilder.f(this.sessionAdapterTaskProvider);
        taskSetBuilder.f(this.factoryTaskProvider);
        taskSetBuilder.f(this.viewTaskProvider);
        taskSetBuilder.f(this.contextTaskProvider);
        taskSetBuilder.f(this.factorySetTaskProvider);
        taskSetBuilder.f(this.contextInfoTaskProvider);
        taskSetBuilder.f(this.appTaskProvider);
        taskSetBuilder.f(this.contextGateTaskProvider);
        taskSetBuilder.f(this.workerTaskProvider);
        taskSetBuilder.f(this.adapterStateTaskProvider);
        taskSetBuilder.f(this.appStateTaskProvider);
        taskSetBuilder.f(this.viewStateTaskProvider);
        taskSetBuilder.f(this.appConfigTaskProvider);
        // Adds a parent provider directly instead of one built in this component; parent.p0 at 466
        // is added the same way.
        taskSetBuilder.f(parent.m0);
        taskSetBuilder.f(this.appInfoTaskProvider);
        taskSetBuilder.f(parent.p0);
        taskSetBuilder.f(this.idleTaskProvider);
        taskSetBuilder.f(this.keyedTaskProvider);
        taskSetBuilder.f(this.singleTaskProvider);
        taskSetBuilder.f(this.queueTaskProvider);
        taskSetBuilder.f(this.storageTaskProvider);
        taskSetBuilder.f(this.compositeTaskProvider);
        taskSetBuilder.f(this.appRuntimeTaskProvider);
        taskSetBuilder.f(this.credentialsTaskProvider);
        taskSetBuilder.f(this.cacheClockTaskProvider);
        ((List) taskSetBuilder.u).add(this.loggingTaskProvider);
        ((List) taskSetBuilder.u).add(this.sessionStoreTaskProvider);
        ((List) taskSetBuilder.u).add(this.contextAdapterTaskProvider);
        ((List) taskSetBuilder.u).add(this.adapterWrapTaskProvider);
        ((List) taskSetBuilder.u).add(this.appStorageTaskProvider);
        ((List) taskSetBuilder.u).add(this.fileTaskProvider);
        ((List) taskSetBuilder.u).add(this.appResourceTaskProvider);
        ((List) taskSetBuilder.u).add(this.appAdapterTaskProvider);
        // Builds the task set only after all 35 entries are in the builder.
        this.taskSetProvider = taskSetBuilder.h();

        this.taskRunnerProvider = new oc1(parent.i, executorFactory, this.taskSetProvider, this.fileSystemProvider, parent.Z);

        gg0 defaultHandlerFactory = y.d_2.i0;
        // Ten inputs, ending with the task runner; it needs the signal loader, both gates, context
        // state and signal context already built.
        this.signalAssemblerProvider = new sl0(this.signalLoaderProvider, parent.j, this.contextGateProvider, this.gateProvider, defaultHandlerFactory, this.contextStateProvider, this.signalContextProvider, parent.j0, this.cacheRuleProvider, this.taskRunnerProvider);

        // Combines the assembler with the binding and request providers from the request chain.
        this.signalSourceProvider = new o21(parent.i, this.signalAssemblerProvider, this.bindingProvider, this.requestProvider, parent.j0);

        // Wrapped signal source state; both the signal source listener and the signal source
        // reward listener read it.
        id2 signalSourceState = new ce0(this.signalSourceProvider, parent.j0, 4);
        this.signalSourceStateProvider = !(signalSourceState instanceof zc2) ? new zc2(signalSourceState) : signalSourceState;

        id2 signalSourceListener = new cl0(this.signalSourceStateProvider, executorFactory, 4);
        this.signalSourceListenerProvider = !(signalSourceListener instanceof zc2) ? new zc2(signalSourceListener) : signalSourceListener;

        // Five providers go into the first list and two into the second; interleaving does not
        // change either list's order.
        List listenerList = new ArrayList<>(5);
        List listenerCollections = new ArrayList<>(2);
        listenerList.add(this.bindingDeviceProvider);
        listenerList.add(this.workerListenerProvider);
        listenerList.add(this.configListenerProvider);
        listenerCollections.add(this.navPageListenerProvider);
        listenerCollections.add(this.settingsListenerProvider);
        listenerList.add(this.sessionListenerProvider);
        listenerList.add(this.signalSourceListenerProvider);
        this.listenerSetProvider = new gd2(listenerList, listenerCollections);

        // Wrapped registry over settings and the listener set; c() returns its result.
        id2 listenerRegistry = new cj0(settings, this.listenerSetProvider, 1);
        this.listenerRegistryProvider = !(listenerRegistry instanceof zc2) ? new zc2(listenerRegistry) : listenerRegistry;

        this.contextAdProvider = new zl0(contextModule);

        // Static t02.z, wrapped unless already a zc2; only loadTaskProvider reads it.
        le0 navModuleSource = t02.z;
        this.navModuleProvider = (Object) navModuleSource instanceof zc2 ? navModuleSource : new zc2(navModuleSource);

        // Ten inputs, including loadRequestProvider, the context session and the wrapped
        // navModuleProvider.
        id2 loadTask = new bv0(this.loadRequestProvider, parent.j, this.contextSessionProvider, parent.z, this.adContextProvider, this.contextAdProvider, this.navModuleProvider, parent.s, parent.V, 1);
        this.loadTaskProvider = !(loadTask instanceof zc2) ? new zc2(loadTask) : loadTask;

        // Puts this component into its own graph; self is already set here because field
        // initializers ran before this body.
        this.selfProvider = bd2.b(self);

        id2 renderConfig = new zq(parent.i, parent.o, parent.t0, this.fileSystemProvider, 0);
        this.renderConfigProvider = !(renderConfig instanceof zc2) ? new zc2(renderConfig) : renderConfig;

        this.rendererOptionsProvider = new xg0(parent.B0, 1);

        // Static renderer factory combined with ad context, render config, merge rules and
        // renderer options.
        dg0 rendererFactory = bz1.z;
        id2 rendererLoader = new pw0(rendererFactory, this.adContextProvider, parent.V, this.renderConfigProvider, parent.j, parent.W, this.mergeRulesProvider, this.rendererOptionsProvider);
        this.rendererLoaderProvider = !(rendererLoader instanceof zc2) ? new zc2(rendererLoader) : rendererLoader;

        this.firstPartyRendererAppOpenProvider = new jt0(this.selfProvider, this.adContextProvider, parent.q, this.rendererLoaderProvider, 2);
        // Single entry keyed "FirstPartyRendererAppOpen"; rendererSelectorProvider reads this map.
        LinkedHashMap rendererMap = new LinkedHashMap<>(pz1.D(1));
        rendererMap.put("FirstPartyRendererAppOpen", this.firstPartyRendererAppOpenProvider);
        this.rendererMapProvider = new dd2(rendererMap);

        id2 rendererSelector = new ag0(this.rendererMapProvider, 2);
        this.rendererSelectorProvider = !(rendererSelector instanceof zc2) ? new zc2(rendererSelector) : rendererSelector;

        // Eleven inputs; it needs the signal loader, load request, listener registry, load task,
        // renderer selector, time and file system to be built first.
        this.adLoaderProvider = new x51(parent.i, this.signalLoaderProvider, this.loadRequestProvider, this.listenerRegistryProvider, this.loadTaskProvider, parent.Y, this.rendererSelectorProvider, executorFactory, parent.o, this.timeProvider, this.fileSystemProvider);

        this.registryListenerProvider = new de0(lockRegistry, this.sessionDeviceProvider, 2);

        id2 workerStateListener = new cl0(this.mergedWorkerProvider, executorFactory, 3);
        this.workerStateListenerProvider = !(workerStateListener instanceof zc2) ? new zc2(workerStateListener) : workerStateListener;

        // Two providers in the first list and an empty second list; the wrapped
        // loadListenerProvider reads this set.
        List loadListenerList = new ArrayList<>(2);
        List loadListenerCollections = Collections.emptyList();
        loadListenerList.add(this.registryListenerProvider);
        loadListenerList.add(this.workerStateListenerProvider);
        this.loadListenerSetProvider = new gd2(loadListenerList, loadListenerCollections);

        id2 loadListener = new xg0(this.loadListenerSetProvider, 3);
        this.loadListenerProvider = !(loadListener instanceof zc2) ? new zc2(loadListener) : loadListener;

        // bd2.c is called with null here; uk0 at 610 receives the resulting provider.
        this.nullInstanceProvider = bd2.c(null);

        // Start of the network chain: app loader, config and client feed networkLoaderProvider,
        // while contextNetwork and networkRequest feed networkAdapterProvider.
        this.appLoaderProvider = new o01(parent.i);
        this.networkConfigProvider = new s11(parent.w0);
        oe0 networkFactory = j90.w;
        al networkOptions = pz1.v;
        // Nine inputs, including static j90.w and pz1.v values and several parent fields.
        this.networkClientProvider = new m11(parent.i, parent.q, executorFactory, networkFactory, parent.v0, this.networkConfigProvider, parent.x0, networkOptions, parent.I);
        this.networkLoaderProvider = new b11(executorFactory, this.appLoaderProvider, this.networkClientProvider);
        this.contextNetworkProvider = new vz0(this.adContextProvider);
        al bindingOptions = k_2.C;
        this.networkRequestProvider = new sz0(bindingOptions, executorFactory, this.contextNetworkProvider, this.networkClientProvider);
        this.networkAdapterProvider = new d01(parent.i, this.adapter, this.networkRequestProvider, executorFactory, parent.o, this.bindingProvider, this.fileSystemProvider, 0);

        LinkedHashMap networkMap = new LinkedHashMap<>(pz1.D(1));
        networkMap.put("Network", this.networkAdapterProvider);
        // Uses fd2 rather than dd2 for this single "Network" entry; networkEventProvider reads it.
        this.networkAdapterMapProvider = new fd2(networkMap);

        this.registryLoadListenerProvider = new xk0(lockRegistry, this.sessionDeviceProvider, 0);

        id2 workerLoadListener = new t60(this.mergedWorkerProvider, executorFactory, 3);
        this.workerLoadListenerProvider = !(workerLoadListener instanceof zc2) ? new zc2(workerLoadListener) : workerLoadListener;

        id2 appLoadState = new ll0(parent.i, this.adapter, parent.j, parent.j0, parent.J, parent.I);
        this.appLoadStateProvider = !(appLoadState instanceof zc2) ? new zc2(appLoadState) : appLoadState;

        id2 serviceLoadListener = new fj0(serviceHolder, this.appLoadStateProvider, 1);
        this.serviceLoadListenerProvider = !(serviceLoadListener instanceof zc2) ? new zc2(serviceLoadListener) : serviceLoadListener;

        id2 configLoadListener = new il0(this.configStateProvider, executorFactory, this.notificationStateProvider, 1);
        this.configLoadListenerProvider = !(configLoadListener instanceof zc2) ? new zc2(configLoadListener) : configLoadListener;

        this.navLoadListenerProvider = new fl0(navModule, this.pageProvider, executorFactory, 1);
        this.settingsLoadListenerProvider = new dp0(settings, 1);
        this.sessionLoadListenerProvider = new cg0(this.sessionStateProvider, executorFactory, 6);
        this.appKeyProvider = new q01(parent.i, parent.K);

        id2 appKeyListener = new t60(this.appKeyProvider, executorFactory, 4);
        this.appKeyListenerProvider = !(appKeyListener instanceof zc2) ? new zc2(appKeyListener) : appKeyListener;

        // Six providers in the first list and two in the second, matching the capacities passed to
        // each ArrayList.
        List loadEventList = new ArrayList<>(6);
        List loadEventCollections = new ArrayList<>(2);
        loadEventList.add(this.registryLoadListenerProvider);
        loadEventList.add(this.workerLoadListenerProvider);
        loadEventList.add(this.serviceLoadListenerProvider);
        loadEventList.add(this.configLoadListenerProvider);
        loadEventCollections.add(this.navLoadListenerProvider);
        loadEventCollections.add(this.settingsLoadListenerProvider);
        loadEventList.add(this.sessionLoadListenerProvider);
        loadEventList.add(this.appKeyListenerProvider);
        this.loadEventListenerSetProvider = new gd2(loadEventList, loadEventCollections);

        // Dispatcher over the load event set; networkEventProvider combines it with the network
        // adapter map.
        this.loadEventDispatcherProvider = new zn0(this.loadEventListenerSetProvider);
        this.networkEventProvider = new s01(this.networkAdapterMapProvider, executorFactory, this.loadEventDispatcherProvider);

        // Wrapped through the static zc2.c instead of the instanceof check; uk0 takes twelve
        // inputs, and a() returns what this provider yields.
        this.adLoaderComponentProvider = zc2.c(new uk0(this.storeProvider, this.adapter, this.signalLoaderProvider, this.settingHandlersProvider, this.adLoaderProvider, this.loadListenerProvider, this.nullInstanceProvider, this.networkLoaderProvider, this.signalAssemblerProvider, executorFactory, this.networkEventProvider, this.timeProvider));

        // Each nav listener here takes navModule, pageProvider and executorFactory; each registry
        // listener takes lockRegistry and sessionDeviceProvider; each settings listener takes
        // settings and an integer.
        this.navClickListenerProvider = new ph0(navModule, this.pageProvider, executorFactory);
        this.settingsClickListenerProvider = new bp0(settings, 0);
        this.registryClickListenerProvider = new ci0(lockRegistry, this.sessionDeviceProvider, 1);
        this.navImpressionListenerProvider = new hj0(navModule, this.pageProvider, executorFactory, 2);
        this.settingsImpressionListenerProvider = new uf0(settings, 1);
        this.registryImpressionListenerProvider = new bi0(lockRegistry, this.sessionDeviceProvider, 2);
        // Only some of these listeners are wrapped with zc2.c, such as this worker one and the
        // reward listeners; the nav, settings and most registry ones stay raw.
        this.workerImpressionListenerProvider = zc2.c(new je0(this.mergedWorkerProvider, executorFactory, 6));
        this.navEventListenerProvider = new th0(navModule, this.pageProvider, executorFactory);
        this.settingsEventListenerProvider = new gp0(settings, 0);
        this.registryEventListenerProvider = new vk0(lockRegistry, this.sessionDeviceProvider, 0);
        this.workerEventListenerProvider = zc2.c(new bl0(this.mergedWorkerProvider, executorFactory, 3));
        this.navAppEventListenerProvider = new uh0(navModule, this.pageProvider, executorFactory);
        this.settingsAppEventProvider = new hg0(settings, 1);
        this.settingsAdMetadataProvider = new cp0(settings, 1);
        this.settingsVideoEventProvider = new ip0(settings, 1);
        this.settingsRewardProvider = new gp0(settings, 1);
        this.registryRewardListenerProvider = zc2.c(new wk0(lockRegistry, this.sessionDeviceProvider, 0));
        this.workerRewardListenerProvider = zc2.c(new dl0(this.mergedWorkerProvider, executorFactory, 4));
        // The config reward listener reuses configStateProvider and notificationStateProvider, the
        // same pair the config and config load listeners take.
        this.configRewardListenerProvider = zc2.c(new b60(this.configStateProvider, executorFactory, this.notificationStateProvider, 1));
        this.navRewardListenerProvider = new kj0(navModule, this.pageProvider, executorFactory);
        this.settingsPaidEventProvider = new vf0(settings, 1);
        this.settingsMetadataListenerProvider = new cp0(settings, 0);
        this.signalSourceRewardListenerProvider = zc2.c(new dl0(this.signalSourceStateProvider, executorFactory, 6));
        this.settingsStopListenerProvider = new bp0(settings, 1);
        this.navDisposeListenerProvider = new sh0(navModule, this.pageProvider, executorFactory);
        this.settingsDisposeListenerProvider = new ep0(settings, 1);

        // The first list is empty; both dispose providers go into the second list.
        List disposeList = Collections.emptyList();
        List disposeCollections = new ArrayList<>(2);
        disposeCollections.add(this.navDisposeListenerProvider);
        disposeCollections.add(this.settingsDisposeListenerProvider);
        this.disposeListenerSetProvider = new gd2(disposeList, disposeCollections);

        // Wrapped with zc2.c over the two-provider dispose set.
        this.disposeDispatcherProvider = zc2.c(new pg0(this.disposeListenerSetProvider, 2));
        this.settingsCloseListenerProvider = new dp0(settings, 0);
        this.settingsListenerBridgeProvider = new mp0(settings);
        this.settingsShowListenerProvider = new ip0(settings, 0);
        this.settingsOpenListenerProvider = new he0(settings, 2);

        // A t5_2 builder from gd2.b; one provider is added through d and h() builds the set.
        t5_2 openSetBuilder = gd2.b(0, 1);
        openSetBuilder.d(this.settingsOpenListenerProvider);
        this.openListenerSetProvider = openSetBuilder.h();

        // Wrapped dispatcher over the one-element open set.
        this.openDispatcherProvider = zc2.c(new bg0(this.openListenerSetProvider, 3));
        this.settingsResumeListenerProvider = new hp0(settings, 1);
        this.settingsPauseListenerProvider = new ep0(settings, 0);
    }

    /**
     * Returns settings.o directly instead of going through any provider.
     */
    @Override
    public final qf1 d() {
        return settings.o;
    }

    @Override
    public final tk0 a() {
        // The cast to tk0 throws ClassCastException if the provider yields another type.
        return (tk0) adLoaderComponentProvider.a();
    }

    @Override
    public final yh0 b(z20 requestConfig, zh0 requestListener) {
        // Builds a new te0 on every call, with no caching; self and this refer to the same object
        // here.
        return new te0(parent, self, requestConfig, requestListener);
    }

    @Override
    public final jm0 c() {
        // Casts the registry provider's result to jm0; the same provider is built over the
        // five-plus-two listener set.
        return (jm0) listenerRegistryProvider.a();
    }

    @Override
    public final ck1 e() {
        // Casts the wrapped file system provider's result to ck1.
        return (ck1) fileSystemProvider.a();
    }

    @Override
    public final fh1 h() {
        // Calls the static am0.c on the stored context module instead of reading this.adapter.
        return am0.c(context);
    }
}
