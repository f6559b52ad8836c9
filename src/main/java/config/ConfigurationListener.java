package config;

import android.content.res.Configuration;

/**
 * Registers and unregisters callbacks that receive a Configuration.
 */
public interface ConfigurationListener {
	void addConfigurationListener(callbacks.Callback<Configuration> listener);

	void removeConfigurationListener(callbacks.Callback<Configuration> listener);
}
