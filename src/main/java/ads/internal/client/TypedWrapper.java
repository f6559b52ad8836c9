/*
 * Multi-purpose holder whose behaviour is chosen by kind and by what the constructor stored in
 * first and second. Each interface method casts those fields to the types it needs, so an instance
 * works only through the methods that match how it was built. Kind 0 caches a string fetched from
 * a provider for toString. Kind 1 posts results to a handler. Kind 3 collects Base64-encoded bytes
 * and returns them from toString once. Other int-only kinds hold a map and serve a read-only copy
 * of it.
 */
package ads.internal.client;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;

import com.google.android.gms.common.api.Status;

import d5.hg;
import d5.qd;
import d5.wf;
import d5.ze;

import e5.m4_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ads.internal.client.j1_2;

import app.injection.ag2;
import app.injection.b80;
import app.injection.bd1;
import app.injection.dg2;
import app.injection.dj1;
import app.injection.hf;
import app.injection.jc1;
import app.injection.jv1;
import app.injection.m60;
import app.injection.ob0;
import app.injection.od0;
import app.injection.pe;
import app.injection.qe;
import app.injection.rf2;
import app.injection.st0;
import app.injection.t5_2;
import app.injection.tb0;
import app.injection.w91;
import app.injection.yi1;

public final class TypedWrapper implements m60, jc1, jv1, st0,
		ze {
	// selects which of the behaviours below this instance serves
	public final int kind;
	public Object first;
	public Object second;

	/**
	 * This constructor stores its arguments crosswise, the first parameter into second and the
	 * second into first. The four-argument overload keeps them in order, and its tag parameter
	 * serves only to select that overload.
	 */
	public TypedWrapper(Object first, Object second, int kind) {
		this.kind = kind;
		this.second = first;
		this.first = second;
	}
	
	public TypedWrapper(Object first, Object second, int kind, android.support.v4.media.a_2 tag) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	public TypedWrapper(Handler handler, qe statusReporter) {
		this.kind = 1;
		this.first = Objects.requireNonNull(handler);
		this.second = statusReporter;
	}

	public TypedWrapper(j1_2 provider) {
		this.kind = 0;
		this.second = provider;
		String str = null;
		// If the remote call fails, first stays null, so toString for kind 0 then returns null.
		try {
			str = provider.b();
		} catch (RemoteException e) {
			b80.e("", e);
		}
		this.first = str;
	}
	
	public TypedWrapper(int kind) {
		this.kind = kind;
		// Every int-only kind other than 3 gets an empty map in first, which getUnmodifiableMap
		// later copies.
		if(kind != 3) {
			first = new HashMap();
		} else {
			// kind 3 collects written bytes as Base64 text
			first = new ByteArrayOutputStream(4096);
			second = new Base64OutputStream((ByteArrayOutputStream)first, 10);
		}
	}
	
	/**
	 * Copies first on the first call and returns that same snapshot afterwards, so later changes
	 * to the map in first are not seen. It is synchronized so that concurrent first calls build
	 * only one copy.
	 */
	public synchronized Map getUnmodifiableMap() {
		if (second == null) {
			second = Collections.unmodifiableMap(new HashMap<>((Map) first));
        }
		return (Map) second;
	}

	@Override
	  public void q(String message) {
        // Turns the message into a Status and reports it to the qd held in first.
        Status status = m4_2.n(message);
        ((qd) first).d(status);
      }

	@Override
	public void m(Object obj, w4.a_2 listener) {
		dg2 source = (dg2) first;
		ag2 payload = (ag2) second;
		((rf2) obj).n(payload, new t5_2(listener, source.y));
	}

	@Override
	public void g(Object obj) {
		switch (kind) {
		// The default branch builds a Bearer hg from the response fields plus a long that
		// d5.q1_2.a derives from response.u. It then passes the token on with the qd in first and
		// this instance.
		default:
			wf response = (wf) obj;
			long longValue = d5.q1_2.a(response.u);
			hg token = new hg(response.v, response.u, Long.valueOf(longValue), "Bearer");
			d5.d2_2.g((d5.d2_2) second, token, null, Boolean.FALSE, (qd) first, this);
			break;
		// Kind 6 reports the yi1 in first to the dj1's f.c, and r below reports the same yi1
		// together with the error.
		case 6:
			((dj1) second).f.c.G((yi1) first);
			break;
		}
	}

	@Override
	public void r(Throwable error) {
		((dj1) second).f.c.F0((yi1) first, error);
	}

	@Override
	public void j(od0 service) throws RemoteException {
		Context context = (Context) second;
          // Wraps the context and sends its package name along with the string held in first.
          service.Q1(new u4.b_2<>(context), (String) first, context.getPackageName());
	}
	
	@Override
	public String toString() {
		switch (kind) {
		case 0:
			return (String) first;
		case 3:
			// The Base64 stream must be closed first so its pending encoded bytes are flushed into
			// the buffer before the buffer is read. The finally block then drops both streams, so
			// toString on kind 3 can be used only once.
			try {
			      ((Base64OutputStream) this.second).close();
			 } catch (IOException e) {
			      b80.e("HashManager: Unable to convert to Base64.", e);
			 }
			 String str;
			 try {
			      ((ByteArrayOutputStream) this.first).close();
			      str = ((ByteArrayOutputStream) this.first).toString();
			 } catch (IOException e) {
			      b80.e("HashManager: Unable to convert to Base64.", e);
			      str = "";
			 } finally {
			      this.first = null;
			      this.second = null;
			 }
			 return str;
		}          
		return super.toString();
	}

	@Override
	public bd1 zza() {
		jc1 delegate = (jc1)first;
		byte[] data = (byte[])second;
		int i = tb0.P;
		// The delegate's result is wrapped in an ob0 together with the bytes in second and their
		// length.
		bd1 inner = delegate.zza();
		w91 wrapped = new w91(data);
		return new ob0(wrapped, data.length, inner);
	}

	public void postResult(final hf result) {
		// Handler.post queues the pe carrying this instance and the result, so that work runs on
		// the handler's thread instead of the caller's.
		Handler handler = (Handler) first;
		handler.post(new pe(this, result, 0));
	}
}
