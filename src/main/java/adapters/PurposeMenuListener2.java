/*
 * Opens the options popup for a PurposeAdapter2 row. On click it marks the row's root view
 * selected and inflates menu_purpose into an androidx PopupMenu anchored at the clicked view. Menu
 * choices go to a PurposeMenuItemClickListener built from the holder and adapter, and dismissal
 * goes to a DismissListener of kind 2 holding the holder.
 */
package adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.velvalix.financialcontributions.R;

import app.injection.PurposeItemBinding;
import app.listeners.DismissListener;
import app.listeners.PurposeMenuItemClickListener;

public final class PurposeMenuListener2
implements View.OnClickListener {
    public final PurposeItemBinding binding;
    public final PurposeAdapter2 owner;
    public final PurposeAdapter2.PurposeViewHolder holder;

    @Override
    public final void onClick(View view) {
        PurposeItemBinding purposeItemBinding = this.binding;
        PurposeAdapter2 purposeAdapter2 = this.owner;
        PurposeAdapter2.PurposeViewHolder purposeViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purposeItemBinding, "$binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purposeAdapter2, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purposeViewHolder, "this$1");
        // The row is marked selected before the menu is built, so it stays highlighted while the
        // menu is open.
        purposeItemBinding.root.setSelected(true);
        Context context = purposeAdapter2.context;
        // Throws at once on a null view, before any PopupMenu is created.
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_purpose);
        popupMenu.setOnMenuItemClickListener(new PurposeMenuItemClickListener(purposeViewHolder, purposeAdapter2));
        popupMenu.setOnDismissListener(new DismissListener(purposeViewHolder, 2));
        // shows the popup; fails when it has no anchor view
        popupMenu.show();
    }

    public PurposeMenuListener2(PurposeItemBinding purposeItemBinding, PurposeAdapter2 purposeAdapter2, PurposeAdapter2.PurposeViewHolder purposeViewHolder) {
        this.binding = purposeItemBinding;
        this.owner = purposeAdapter2;
        this.holder = purposeViewHolder;
    }
}
