/*
 * Client-side binder proxy that forwards an ad-inspector-closed event to a remote listener: X3
 * writes the event parcelable into a fresh parcel and sends it as transaction code 1.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.client.n2_2;
import ads.internal.client.o1_2;

import app.injection.gd;
import app.injection.id;

public final class AdInspectorClosedListenerProxy extends gd implements o1_2 {

	public AdInspectorClosedListenerProxy(IBinder iBinder) {
		// The descriptor string must match the interface token the remote stub expects for these
		// calls.
		super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
	}

	@Override
	public final void X3(n2_2 adInspectorEventParcel) throws RemoteException {
		Parcel parcel = z();
		id.c(parcel, adInspectorEventParcel);
		s0(1, parcel);
	}
}
