/*
 * Holds shared paints, a path and three shadow colors. setShadowColor derives all three colors
 * from one base color by changing the alpha, and loads the first into fillPaint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowPainter {

    public static final int[] edgeColors = new int[3];
    /**
     * Colors and positions pair by length: three edge stops and four corner stops. All colors
     * start as zero.
     */
    public static final float[] edgePositions = new float[]{0, 0.5f, 1f};

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = new float[]{0f, 0f, 0.5f, 1f};

    public final Path shadowPath = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint cornerPaint;

    public int ambientColor;
    public int spotColor;
    public int shadowColor;

    public ShadowPainter() {
        // This call works here because field initializers, fillPaint among them, run before the
        // constructor body.
        setShadowColor(Color.BLACK);

        clearPaint.setColor(0x0);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // cornerPaint starts with blurPaint's flags and style, but later changes to one paint do
        // not reach the other.
        cornerPaint = new Paint(blurPaint);
    }

    public void setShadowColor(int color) {
        // Alphas are out of 255: for black, 68 gives 0x44000000, 20 gives 0x14000000, and 0 gives
        // a fully transparent color.
        this.ambientColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 68);
        this.spotColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 20);
        this.shadowColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0);

        fillPaint.setColor(ambientColor);
    }

}
