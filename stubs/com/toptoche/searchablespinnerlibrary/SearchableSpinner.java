// Stand-in for SearchableSpinner (not served here): a plain Spinner usable from layouts; title and button text are kept but not shown.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Taps open the ordinary Spinner dropdown rather than the library's searchable list dialog.
 */
public class SearchableSpinner extends Spinner {
    private String title;
    private String positiveButtonText;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String text) {
        this.positiveButtonText = text;
    }
}
