/*
 * Wraps FalseSupplier as a navigate-up listener whose onNavigateUp always reports the navigation
 * as not handled, with equality and hash code keyed to the shared FalseSupplier instance.
 */
package app.migration;

import java.util.Objects;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;

public final class FalseKey implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AppBarConfiguration.OnNavigateUpListener) || !(other instanceof FunctionAdapter)) {
            return false;
        } else {
            // Any listener that is also a FunctionAdapter and whose delegate equals
            // FalseSupplier.instance counts as equal, which keeps equals consistent with hashCode.
            return Objects.equals(FalseSupplier.instance, ((FunctionAdapter)other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.instance.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return FalseSupplier.instance;
    }

    @Override
    public final boolean onNavigateUp() {
        return Boolean.FALSE;
    }

   public FalseKey(Function0 function) {

    }
}
