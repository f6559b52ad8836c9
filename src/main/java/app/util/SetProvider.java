/*
 * Collects each pending provider's value into one set on the first get() call, then returns an
 * unmodifiable view of that set on every call. The constructor copies the given providers into a
 * concurrent set, which drops duplicates.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.inject.Provider2;

/**
 * Provides an unmodifiable set that is filled from the pending providers on first use.
 */
public class SetProvider<T> implements Provider2 {
  public volatile Set<Provider2<T>> pending;
  public volatile Set<T> materialized = null;

  @Override
  @SuppressWarnings({"SynchronizationOnLocalVariableOrMethodParameter", "SimplifyStreamApiCallChains"})
  public Object get() {
    if(materialized == null){
      synchronized(this){
        // Checked again under the lock, because another thread may have filled the set while this
        // one waited.
        if(materialized == null){
          Set<T> filled = Collections.newSetFromMap(new ConcurrentHashMap<>());

          synchronized(this){
            // A provider returning null makes add throw NullPointerException, since
            // ConcurrentHashMap-backed sets reject null.
            for(Provider2<T> provider : pending) filled.add(provider.get());
            pending = null;
            materialized = filled;
          }

        }

      }
    }
    
    return Collections.unmodifiableSet(materialized);
  }

  public SetProvider(Collection<Provider2<T>> collection){
    pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
    pending.addAll(collection);
  }
}
