/*
 * Contract for adding and removing consumers of Configuration objects.
 */
package config;

import android.content.res.Configuration;

public interface ConfigurationListener {
	void addConfigurationListener(androidx.core.util.Consumer<Configuration> listener);

	void removeConfigurationListener(androidx.core.util.Consumer<Configuration> listener);
}
