/*
 * A radio button that styles itself from the Material theme. The constructor wraps the context in
 * a theme overlay, applies a button tint from the first styleable attribute if present and reads a
 * flag from the second. When the button is attached with the flag set and no tint in place, it
 * builds a four-state tint list from the theme's activated, on-surface and surface colours, caches
 * it and applies it.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.velvalix.financialcontributions.R;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.color.MaterialColors;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Matched top to bottom, and the first match wins; a negated attribute means that state must
     * be absent. The order lines up with the colors array built below.
     */
    public static final int[][] tintStates = new int[][] {
        { android.R.attr.state_enabled, android.R.attr.state_checked },
        { android.R.attr.state_enabled, -android.R.attr.state_checked },
        { -android.R.attr.state_enabled, android.R.attr.state_checked },
        { -android.R.attr.state_enabled, -android.R.attr.state_checked },
    };

    /**
     * Built once on first use and reused afterwards, even if the theme's colours change.
     */
    public ColorStateList materialThemeTintList;
    public boolean materialThemeEnabled;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);

        // The view's own context is the overlay-wrapped one, so attributes are then resolved
        // against the overlay theme.
        context = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (a.hasValue(0)) {
            androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, a, 0));
        }
        this.materialThemeEnabled = a.getBoolean(1, false);
        // The TypedArray is returned to its pool and must not be read after this.
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (materialThemeEnabled) {
            ColorStateList support =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? androidx.core.widget.CompoundButtonCompat.getButtonTintList(this)
                            : getSupportButtonTintList();

            // If no ButtonTintList is defined, then the theme colors should be used.
            if (support == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int controlActivatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);

            int[] colors = new int[tintStates.length];

            // Use 100% alpha for the checked state.
            colors[0] = MaterialColors.layer(surfaceColor, controlActivatedColor, 1f);
            // Use 54% alpha for the enabled state.
            colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            // Use 38% alpha for the disabled states.
            colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            // Both disabled rows get the same colour, so checked and unchecked look alike when
            // disabled.
            colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);

            materialThemeTintList = new ColorStateList(tintStates, colors);
        }
        return materialThemeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.materialThemeEnabled = useMaterialThemeColors;
        // Passing false clears the tint with null.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
