/*
 * A zero-argument Kotlin function whose invoke always returns Boolean.FALSE, shared as one
 * instance created when the class loads.
 */
package app.migration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 public final class FalseSupplier extends Lambda implements Function0 {
    public final static FalseSupplier instance;
    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }

    static {
        instance= new FalseSupplier();
    }

    public FalseSupplier() {
        super(0);
    }
}
