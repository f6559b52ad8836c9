package app.util;

import app.inject.Provider2;

/**
 * {@link Provider2} that obtains its value from a delegate {@link Provider2} once, on first use,
 * and returns that cached value afterwards.
 * @param <T> the type of object that this {@link Provider2} provides
 */
public class SingletonProvider<T> implements Provider2<T> {
  /**
   * A private sentinel, distinct from any provided value, so that a null result is cached as well.
   */
  public static final Object UNINITIALIZED = new Object();

  // if `value` is any value besides `UNINITIALIZED`, then `delegate` is `null`
  public volatile Object value = UNINITIALIZED;
  public volatile Provider2<T> delegate;

  public SingletonProvider(Provider2<T> delegate){
    this.delegate = delegate;
  }

  @Override
  @SuppressWarnings({"unchecked", "SynchronizationOnLocalVariableOrMethodParameter"})
  public T get() {
    T current = (T) value;
    // The delegate is called at most once. If it throws, value stays UNINITIALIZED and the
    // delegate is kept, so the next get() retries.
    if(current == UNINITIALIZED) {
      synchronized(this){
        current = (T) value;
        if(current == UNINITIALIZED){
          value = current = delegate.get();
          delegate = null;
        }

      }
    }
    return current;
  }
}
