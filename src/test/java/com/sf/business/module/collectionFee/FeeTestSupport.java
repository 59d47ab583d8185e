package com.sf.business.module.collectionFee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.module.AppTestSupport;
import com.sf.business.utils.view.CustomItemView;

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
     * Types text into the field as the keyboard does, which only a field open to typing takes.
     */
    public static void type(CustomItemView field, String text) {
        EditText input = field.getContentView();
        assertTrue(input.requestFocus());
        input.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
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
