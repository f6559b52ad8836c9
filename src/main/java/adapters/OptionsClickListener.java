/*
 * Opens the instalment popup menu anchored at the clicked options icon, and routes the chosen item
 * to a MenuItemClickListener for the same adapter and holder.
 */
package adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.velvalix.financialcontributions.R;

public final class OptionsClickListener implements View.OnClickListener {
    public final InstalmentAdapter adapter;
    public final InstalmentAdapter.InstalmentViewHolder holder;

    @Override
    public final void onClick(View v) {
        // The adapter's context themes the popup.
        final PopupMenu popup = new PopupMenu(adapter.context, v);
        popup.inflate(R.menu.menu_instalment);
        // A new listener is made for each click. It reads the holder's position only when an item
        // is chosen.
        popup.setOnMenuItemClickListener(new MenuItemClickListener(adapter, holder));
        popup.show();
    }


    public OptionsClickListener(InstalmentAdapter adapter, InstalmentAdapter.InstalmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
