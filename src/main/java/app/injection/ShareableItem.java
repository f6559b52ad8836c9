/*
 * Parcelable subtype that adds no methods of its own.
 */
package app.injection;

import android.os.Parcelable;

public interface ShareableItem extends Parcelable {

}
