/*
 * Holds one token string, fixed at construction and readable directly.
 */
package app.injection;

public final class Credentials {

  public final String token;

  public Credentials(String token) {
    this.token = token;
  }
}
