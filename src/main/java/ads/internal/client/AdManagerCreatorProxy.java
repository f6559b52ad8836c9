/*
 * Binder proxy that asks a remote factory to build an ad manager. createAdManager marshals the
 * context wrapper, options parcelable, string, adapter and two ints in a fixed order, sends
 * transaction 2 through W, and returns the strong binder read from the reply.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.internal.client.b4_2;

import app.injection.gd;
import app.injection.id;
import app.injection.rz;

public final class AdManagerCreatorProxy extends gd {

	public AdManagerCreatorProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
	}

	public final IBinder createAdManager(u4.a_2 contextWrapper, b4_2 adOptionsParcel, String str, rz adapter,
			int clientVersion, int contentVersion) throws RemoteException {
		Parcel parcel = z();
		id.e(parcel, contextWrapper);
		id.c(parcel, adOptionsParcel);
		parcel.writeString(str);
		id.e(parcel, adapter);
		parcel.writeInt(223712000);
		parcel.writeInt(contentVersion);
		// W hands back the reply parcel, and the binder is read from it before it is recycled,
		// because a recycled parcel must not be read.
		parcel = W(2, parcel);
		IBinder readStrongBinder = parcel.readStrongBinder();
		parcel.recycle();
		return readStrongBinder;
	}
}
