/*
 * Contract for adding and removing consumers of Integer values.
 */
package config;

public interface TrimMemoryListener {
	void addTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

	void removeTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
