package config;

/**
 * Registers and unregisters callbacks that receive an Integer value.
 */
public interface TrimMemoryListener {
	void addTrimMemoryListener(callbacks.Callback<Integer> listener);

	void removeTrimMemoryListener(callbacks.Callback<Integer> listener);
}
