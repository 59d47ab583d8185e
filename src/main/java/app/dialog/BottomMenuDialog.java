/*
 * Shows a list of SelectOption entries in a bottom-anchored dialog with the confirm button hidden,
 * and reports the tapped entry to the subclass through onItemSelected. bindViews finds the list
 * view, so setMenuItems works only after the layout is bound. The first setMenuItems call creates
 * the adapter, and later calls reuse it.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sf.mylibrary.R;

import app.adapter.BottomMenuAdapter;
import app.common.dialog.ActionDialog;

import java.util.List;

public abstract class BottomMenuDialog extends ActionDialog {

    private BottomMenuAdapter menuAdapter;
    private ListView listView;

    protected BottomMenuDialog(Context context) {
        super(context, 1.0f, 0.0f, Gravity.BOTTOM, false, true);
        hideConfirmButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buttom_menu;
    }

    @Override
    protected void bindViews(View contentView) {
        super.bindViews(contentView);
        this.listView = contentView.findViewById(R.id.lvAutoMenus);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the subclass is told, and the item is read from
                // the adapter at the tapped position.
                dismiss();
                onItemSelected(position, (SelectOption) menuAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void onButtonClick(int type) {
        dismiss();
    }

    public void setMenuItems(List<SelectOption> menuItems) {
        if (menuAdapter == null) {
            menuAdapter = new BottomMenuAdapter(listView, menuItems);
            listView.setAdapter(menuAdapter);
            return;
        }
        // Later calls refill the existing adapter in place instead of creating a new one.
        menuAdapter.clear();
        menuAdapter.addAll(menuItems);
        menuAdapter.notifyDataSetChanged();
    }

    protected abstract void onItemSelected(int position, SelectOption selectOption);
}
