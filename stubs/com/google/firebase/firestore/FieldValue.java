// Stand-in for the Firestore SDK (not served here): FieldValue; increment(n) adds n to the stored number when set/update is applied.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public abstract class FieldValue {
    FieldValue() {}

    /**
     * Only the long form exists here, while the real class also has increment(double).
     */
    @NonNull
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    static final class Increment extends FieldValue {
        final long operand;

        Increment(long operand) {
            this.operand = operand;
        }

        Object applyTo(Object previous) {
            if (previous instanceof Double) return (Double) previous + operand;
            if (previous instanceof Long) return (Long) previous + operand;
            return operand;
        }
    }
}
