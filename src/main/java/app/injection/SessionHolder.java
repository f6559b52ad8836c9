/*
 * Holds a mutable currentTrack; both constructors leave it null and ignore their argument.
 */
package app.injection;

public final class SessionHolder implements SessionCallback {

  public TrackInfo currentTrack;

  public SessionHolder() {}

  public SessionHolder(media.FormatHolder format) {}

}
