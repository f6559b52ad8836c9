/*
 * Creates a RequestHandler for each HandlerRequest it is given.
 */
package ads;

public interface RequestHandlerFactory {
    RequestHandler create(HandlerRequest request);
}
