/*
 * Callback that hands one untyped value to deliver, which may throw RemoteException.
 */
package app.injection;

import android.os.RemoteException;

public interface ResultCallback {

  void deliver(Object input) throws RemoteException;

}
