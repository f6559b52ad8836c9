/*
 * Fallback z40 implementation whose methods either do nothing or return fixed defaults: false, an
 * empty string, null, or a new empty Bundle. The two ad-load entry points, r3 and w1, log a
 * message saying the required services are missing or out of date. They then post a j3_2 built
 * from the callback onto the handler w70.b, so whatever it does to the callback runs later on that
 * handler instead of inside the call.
 */
package ads.internal.client;

import android.os.Bundle;
import android.os.RemoteException;

import ads.internal.client.a2_2;
import ads.internal.client.j3_2;
import ads.internal.client.q1_2;
import ads.internal.client.t1_2;
import ads.internal.client.x3_2;

import app.injection.b80;
import app.injection.d50;
import app.injection.h50;
import app.injection.i50;
import app.injection.n50;
import app.injection.w70;
import app.injection.x40;
import app.injection.z40;

public final class LiteMobileAdsStub extends z40 {
	@Override
	public final boolean n() throws RemoteException {
		return false;
	}

	@Override
	public final String b() throws RemoteException {
		return "";
	}

	@Override
	public final void L0(i50 callback) throws RemoteException {
	}

	@Override
	public final void l4(q1_2 status) throws RemoteException {
	}

	@Override
	public final void d0(u4.a_2 wrapper) throws RemoteException {
	}

	@Override
	public final void S(boolean enabled) {
	}

	@Override
	public final void Y3(t1_2 videoController) {
	}

	@Override
	public final x40 f() {
		// Callers must cope with a null x40 here, and with a null a2_2 from c.
		return null;
	}

	@Override
	public final void r3(x3_2 adLoadRequest, h50 callback) throws RemoteException {
		b80.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		// Posting instead of calling directly means the callback's handling never runs before r3
		// returns.
		w70.b.post(new j3_2(callback));
	}

	@Override
	public final Bundle a() throws RemoteException {
		// A new empty Bundle is returned on each call instead of null, so callers can read it
		// without a null check.
		return new Bundle();
	}

	@Override
	public final a2_2 c() {
		return null;
	}

	@Override
	public final void w1(x3_2 adLoadRequest, h50 callback) throws RemoteException {		
		b80.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		// Same path as r3: log, then post the callback wrapper to w70.b.
		w70.b.post(new j3_2(callback));
	}

	@Override
	public final void q2(d50 callback) throws RemoteException {
	}

	@Override
	public final void m2(n50 options) {		
	}

	@Override
	public final void u2(u4.a_2 wrapper, boolean enabled) {
	}
	
}
