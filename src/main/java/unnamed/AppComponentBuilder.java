/*
 * Builds an AppComponent from a Context that must be set before build is called. The executor,
 * registry, store and runtime providers are wrapped by CachedProviders.cached, and the other
 * providers are created fresh. The same context, store, executor, registry and scheduler instances
 * are passed by reference into the scheduler, uploader and initializer, so every consumer shares
 * them.
 */
package unnamed;

import android.content.Context;

public final class AppComponentBuilder {
    public Context context;

    public AppComponent build() {
        Context context = this.context;
        // A null context fails here, before any provider is created, and the message names the
        // Context class.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AppComponent component = new AppComponent();
        component.executorProvider = CachedProviders.cached(ExecutorModule.INSTANCE);
        InstanceProvider contextProvider = new InstanceProvider(1, context);
        component.contextProvider = contextProvider;
        IndexedProvider indexedProvider = new IndexedProvider(14, contextProvider);
        component.registryProvider = CachedProviders.cached(new DependentProvider(contextProvider, 19, indexedProvider));
        ContextBoundProvider boundProvider = new ContextBoundProvider(27, component.contextProvider);
        ValueSource storeProvider = CachedProviders.cached(new DerivedProvider(15, boundProvider));
        component.storeProvider = storeProvider;
        ConfigProvider configProvider = new ConfigProvider();
        InstanceProvider schedulerContextProvider = component.contextProvider;
        MultiProvider schedulerProvider = new MultiProvider(schedulerContextProvider, storeProvider, configProvider, 3);
        ValueSource executorProvider = component.executorProvider;
        ValueSource registryProvider = component.registryProvider;
        // storeProvider is passed twice, so one instance fills two separate constructor
        // parameters.
        SchedulerProvider defaultScheduler = new SchedulerProvider(executorProvider, registryProvider, schedulerProvider, storeProvider, storeProvider);
        UploaderProvider uploader = new UploaderProvider();
        uploader.contextProvider = schedulerContextProvider;
        uploader.registryProvider = registryProvider;
        uploader.storeProvider = storeProvider;
        uploader.schedulerProvider = schedulerProvider;
        uploader.executorProvider = executorProvider;
        // guardProvider is the same instance as storeProvider, here and on the initializer below.
        uploader.guardProvider = storeProvider;
        InitializerProvider initializer = new InitializerProvider();
        initializer.executorProvider = executorProvider;
        initializer.storeProvider = storeProvider;
        initializer.schedulerProvider = schedulerProvider;
        initializer.guardProvider = storeProvider;
        // The scheduler, uploader and initializer are combined into one MultiProvider, which is
        // wrapped by CachedProviders.cached like the executor, registry and store providers.
        component.runtimeProvider = CachedProviders.cached(new MultiProvider(defaultScheduler, uploader, initializer, 14));
        return component;
    }
}
