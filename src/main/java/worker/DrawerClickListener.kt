/*
 * Opens the given DrawerLayout on every click, whichever view was clicked. open() with no argument
 * opens the drawer at the start edge.
 */
package worker

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/** The toolbar's menu button on the bottom-navigation screens: opens Main's drawer. */
class DrawerClickListener(private val drawer: DrawerLayout, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        drawer.open()
    }
}
