package com.sf.business.module.collectionFee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * What the collection-fee and printing screen tests share besides AppTestSupport (a logged-in
 * courier): clicks in dialogs and the rows a list binds.
 */
public final class FeeTestSupport extends AppTestSupport {
    public FeeTestSupport() throws IOException {
        super(true);
    }

    /**
     * Clicks the view with this id in the latest dialog shown.
     */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row view the list's adapter builds and binds for this position.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
