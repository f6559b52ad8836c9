package app.util;

import app.inject.Provider2;

/**
 * {@link Provider2} that always provides {@code null}.
 */
public final class NullProvider implements Provider2 {
  /**
   * The class holds no state, so this one shared instance is enough.
   */
  public static final NullProvider INSTANCE = new NullProvider();

  @Override
  public final Object get() {
    // reading the field initializes ProviderHolder
    int code = ProviderHolder.DEFAULT_CODE;
    return null;
  }
}
