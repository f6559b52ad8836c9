package app.migration;

import app.lambdas.LambdaBase;
import app.nullary.NoArgFunction;

 public final class FalseSupplier extends LambdaBase implements NoArgFunction {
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
