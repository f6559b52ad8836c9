package adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.r0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.financialcontributions.R;

import app.injection.PurposeItemBinding;
import app.listeners.DismissListener;
import app.listeners.PurposeMenuItemClickListener;

/**
 * Shows the purpose menu for one row. All three references are fixed at construction and reused on
 * every click.
 */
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
        a2.a_2.f(purposeItemBinding, "$binding");
        a2.a_2.f(purposeAdapter2, "this$0");
        a2.a_2.f(purposeViewHolder, "this$1");
        ((ConstraintLayout)purposeItemBinding.root).setSelected(true);
        Context context = purposeAdapter2.context;
        a2.a_2.c(view);
        r0_2 popupMenu = new r0_2(context, view);
        new l.g_2(context).inflate(R.menu.menu_purpose, popupMenu.b);
        // Both handlers are attached before the popup is shown below, so nothing the menu reports
        // is missed.
        popupMenu.e = new PurposeMenuItemClickListener(purposeViewHolder, purposeAdapter2);
        popupMenu.f = new DismissListener(purposeViewHolder, 2);
        // shows the popup; fails when it has no anchor view
        if (!popupMenu.d.f()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    public PurposeMenuListener2(PurposeItemBinding purposeItemBinding, PurposeAdapter2 purposeAdapter2, PurposeAdapter2.PurposeViewHolder purposeViewHolder) {
        this.binding = purposeItemBinding;
        this.owner = purposeAdapter2;
        this.holder = purposeViewHolder;
    }
}
