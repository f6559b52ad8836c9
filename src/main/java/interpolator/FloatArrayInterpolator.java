/*
 * Interpolator that maps input linearly between evenly spaced samples in values; needs at least
 * two values.
 */
package interpolator;

import android.view.animation.Interpolator;

import com.google.android.material.math.MathUtils;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        // Ends are pinned to 0 and 1 whatever the first and last samples are.
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // E.g. five values, step 0.25, input 0.6: position 2, weight 0.4; the clamp keeps position
        // + 1 in bounds.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return MathUtils.lerp(values[position], values[position + 1], weight);
    }
}
