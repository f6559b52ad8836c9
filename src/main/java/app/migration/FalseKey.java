package app.migration;

import java.util.Objects;

import app.conditions.BooleanConditions;
import app.functions.FunctionType;
import app.lambdas.DelegateHolder;
import app.nullary.NoArgFunction;

public final class FalseKey implements BooleanConditions.Condition, DelegateHolder {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BooleanConditions.Condition) || !(other instanceof DelegateHolder)) {
            return false;
        } else {
            return Objects.equals(FalseSupplier.instance, ((DelegateHolder)other).getDescriptor());
        }
    }

    @Override
    public final int hashCode() {
        return FalseSupplier.instance.hashCode();
    }

    @Override
    public final FunctionType<?> getDescriptor() {
        return FalseSupplier.instance;
    }

    @Override
    public final boolean evaluate() {
        return Boolean.FALSE;
    }

   public FalseKey(NoArgFunction function) {

    }
}
