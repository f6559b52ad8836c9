/*
 * Opens a popup menu anchored at the clicked menu button of a purpose row. Item clicks go to a
 * PurposeMenuListener built from the same adapter and view holder, so the chosen action applies to
 * that row.
 */
package com.velvalix.financialcontributions.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.velvalix.financialcontributions.R;

import adapters.PurposeAdapter;
import adapters.PurposeMenuListener;

/**
 * The menu button of a PurposeAdapter row (a purpose's local contributions): opens the row menu,
 * which PurposeMenuListener handles. kind is the row's listener number; PurposeAdapter passes 2.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PurposeAdapter adapter;
    public final PurposeAdapter.PurposeViewHolder holder;

    public ViewClickListener(PurposeAdapter adapter, PurposeAdapter.PurposeViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.inflate(R.menu.add_or_delete);
        // A fresh listener is created on each click from this row's adapter and holder, and
        // nothing is kept between clicks.
        popupMenu.setOnMenuItemClickListener(new PurposeMenuListener(adapter, holder));
        popupMenu.show();
    }
}
