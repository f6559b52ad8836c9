/*
 * Provides the "round_robin" policy: a builds a RoundRobinLoadBalancer around the given helper,
 * and e ignores its map and always returns a result carrying "no service config".
 */
package app.roundrobin;

import c9.h0_2;
import c9.i0_2;
import c9.q0_2;

import java.util.Map;

public final class RoundRobinProvider
extends i0_2 {
    public static final int priority;

    @Override
    public q0_2.b_2 e(Map<String, ?> map) {
        return new q0_2.b_2("no service config");
    }

    @Override
    public h0_2 a(h0_2.d_2 helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public String b() {
        return "round_robin";
    }

    @Override
    public int c() {
        return 5;
    }

    @Override
    public boolean d() {
        return true;
    }

    static {
        priority = 0;
    }
}
