/*
 * Forwards ad events from the binder callback to an optional listener, copying three fields of the
 * event parcel into a new o6.e_2 value.
 */
package ads.internal.client;

import ads.internal.client.d4_2;
import ads.internal.client.s1_2;

public final class EventForwarder extends s1_2 {
    public final j3.k_2 listener;

    public EventForwarder(j3.k_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void L2(d4_2 adEventParcel) {
        // With a null listener, events are dropped silently.
        if (listener != null) {
            listener.a(new o6.e_2(adEventParcel.v,
                    adEventParcel.w, adEventParcel.x));
        }
    }
}
