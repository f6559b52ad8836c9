package app.util;

import app.inject.DeferredProvider;
import app.inject.Provider2;

/**
 * {@link Provider2} that passes {@link #get()} on to the provider it holds, and keeps a
 * {@link DeferredProvider.DeferredHandler}.
 *
 * @param <T> the type of object that this {@link Provider2} provides
 */
public class ProviderHolder<T> implements Provider2<T>, DeferredProvider<T> {
  public static final int DEFAULT_CODE;
  public DeferredHandler<T> factory;
  /**
   * Volatile, so a replacement made on one thread is seen by get() on others.
   */
  public volatile Provider2<T> provider;

  static {
    DEFAULT_CODE = 0;
  }

  public ProviderHolder(DeferredProvider.DeferredHandler<T> factory, Provider2<T> initialDelegate){
    this.factory = factory;
    this.provider = initialDelegate;
  }

  @Override
  public T get(){
    // Throws a NullPointerException if no provider is set. The factory is not consulted here.
    return provider.get();
  }
}
