/*
 * Creates app components from Initializer classes listed in a metadata bundle, building each one's
 * dependencies first and caching every result by class. One instance, made on the first
 * getInstance call, holds the application context, the discovered initializer classes and the
 * created components. discoverInitializers fills the pending set and drives initializeComponent.
 * That method recurses through dependencies under one lock and uses a per-run set of in-progress
 * classes to detect cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.velvalix.financialcontributions.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracing.TraceSupport;

public final class AppInitializer {

  /**
   * One lock guards both singleton creation and every initialization; Java monitors are reentrant,
   * so initializeComponent can recurse while holding it.
   */
  public static final Object lock = new Object();

  /**
   * volatile makes the double-checked read in getInstance see a fully built instance.
   */
  public static volatile AppInitializer instance;

  public final Context context;
  public final Set<Class<? extends Initializer<?>>> pendingInitializers;

  public final Map<Class<?>, Object> createdComponents;

  public AppInitializer(Context context) {
    // The singleton keeps the application context, not the context passed in, for its whole life.
    this.context = context.getApplicationContext();
    pendingInitializers = new HashSet<>();

    createdComponents = new HashMap<>();
  }

  public static AppInitializer getInstance(Context context) {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          // Later calls ignore their context argument and return this first instance.
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  public void discoverInitializers(Bundle metadata) {
    String provider = context.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        HashSet<Class<?>> initializing = new HashSet<>();
        for (String key : metadata.keySet()) {
          String value = metadata.getString(key, null);
          // Only keys whose string value equals the androidx_startup resource are loaded; loaded
          // classes that do not implement Initializer are skipped without error.
          if (provider.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              pendingInitializers.add((Class<? extends Initializer<?>>) clazz);
            }
          }
        }
        // Every pending class shares one in-progress set, and components already built by an
        // earlier class come from the cache.
        for (Class<? extends Initializer<?>> initializerClass : pendingInitializers) {
          initializeComponent(initializerClass, initializing);
        }
      } catch (ClassNotFoundException e) {
        // A listed class that cannot be loaded aborts discovery with a StartupException.
        throw new StartupException(e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public final <T> T initializeComponent(
      Class<? extends Initializer<?>> component,
      Set<Class<?>> initializing) {
    boolean traceEnabled = TraceSupport.isEnabled();
    try {
      if (traceEnabled) {
        Trace.beginSection(component.getSimpleName());
      }
      synchronized (lock) {
      // A class in the in-progress set is still being built further up the stack. If A depends on
      // B and B on A, building A adds A, recursing into B adds B, and B's request for A throws
      // here.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result = null;
      if (!createdComponents.containsKey(component)) {
        initializing.add(component);
        try {
          @SuppressWarnings("unchecked")
          Initializer<T> initializer = (Initializer<T>) component.getDeclaredConstructor()
              .newInstance();
          List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

          if (!dependencies.isEmpty()) {
            // Initialize all dependencies.
            for (Class<? extends Initializer<?>> clazz : dependencies) {
              if (!createdComponents.containsKey(clazz)) {
                initializeComponent(clazz, initializing);
              }
            }
          }
          // All dependencies are created before create runs, and the result is cached only after
          // create returns, so a failed create leaves nothing in the map.
          result = initializer.create(context);
          initializing.remove(component);
          createdComponents.put(component, result);
        } catch (Throwable throwable) {
          throw new StartupException(throwable);
        }
      } else {
        // A cached result is returned without building a new initializer instance.
        result = createdComponents.get(component);
      }
      return (T) result;
      }
    } finally {
      Trace.endSection();
    }
  }
}
