/*
 * Declares building a Request from config, signal factory and object, and creating instances.
 */
package app.injection;

public interface RequestFactory {
    Request buildRequest(RequestConfig requestConfig, SignalFactory signalFactory, Object obj);

    Object newInstance();
}
