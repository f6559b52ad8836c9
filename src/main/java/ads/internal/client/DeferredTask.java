/*
 * Runnable that runs one of three deferred jobs chosen by kind, using first and second as that
 * job's inputs. Kind 0 unwraps a view and adds it to a holder's container. Kind 1 sends consent
 * settings to a remote service and logs any failure. Any other kind passes second and the result
 * of u.b() to C on the measurement service's u.A().
 */
package ads.internal.client;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import i5.m6_2;
import i5.r7_2;

import java.util.Objects;

import ads.internal.client.o2_2;

public final class DeferredTask implements Runnable {
	// selects which of the tasks in run() is performed
	public final int kind;
	public final Object first;
	public final Object second;

	public DeferredTask(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
	
	/**
	 * Storage is crosswise here: the holder goes into second and the view wrapper into first,
	 * which is the layout case 0 reads.
	 */
	public DeferredTask(o2_2 holder, u4.a_2 viewWrapper) {
		kind = 0;
		this.second = holder;
		this.first = viewWrapper;
	}
	
	@Override
	public final void run() {
		switch(kind) {
		case 0:
			final o2_2 holder = (o2_2) second;
			u4.a_2 viewWrapper = (u4.a_2) first;

			holder.l.addView((View) u4.b_2.s0(viewWrapper));
			break;
		case 1:
			m6_2 owner = (m6_2) first;
			i5.y2_2 remote = owner.x;
			// With no bound remote, the settings are dropped and only an error is logged.
			if (remote == null) {
				owner.u.s().z.a("Failed to send consent settings to service");
			} else {
				try {
					// A null settings value throws NullPointerException, which the RemoteException
					// catch does not handle, so it escapes run.
					Objects.requireNonNull((r7_2) second, "null reference");
					remote.C1( (r7_2) second);
					((m6_2)first).o();
				} catch (RemoteException e) {
					((m6_2)first).u.s().z.b("Failed to send consent settings to the service", e);
				}
			}
			break;
		default:
			AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) first;
			service.u.A().C((e5.w0_2) second, service.u.b());
			break;
		}			
	}
  }
