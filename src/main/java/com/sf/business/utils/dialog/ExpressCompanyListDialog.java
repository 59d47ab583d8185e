/*
 * Dialog that lists express companies in a ListView, marks one of them as selected and hands the
 * tapped company to subclasses. Callers fill it with updateMenu once the view exists. Subclasses
 * override onMenuItemClick to get the choice and onShowOrClose, which receives true from show and
 * false from onDismiss.
 */
package com.sf.business.utils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.business.module.adapter.ExpressCompanyAdapter;
import com.sf.frame.utils.dialog.BaseDialog;
import com.sf.mylibrary.R;

import java.util.List;

/**
 * 物流公司
 */
public class ExpressCompanyListDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    private ListView lvMenus;
    private ExpressCompanyAdapter adapter;

    public ExpressCompanyListDialog(Context context) {
        super(context, 1f, 0.5f, Gravity.BOTTOM, false, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // lvMenus is assigned only here, so updateMenu must not run before initView or setAdapter
        // is called on null.
        lvMenus = (ListView) view.findViewById(R.id.lvList);
        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lvMenus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first; then the subclass receives the row position and the
                // company the adapter holds at that row.
                dismiss();
                onMenuItemClick(position, (QueryExpressCompanyList) adapter.getItem(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_express_company_list;
    }

    @Override
    protected void onItemClick(int position) {
        dismiss();
    }

    /**
     * Each call builds a fresh adapter over list with entity preselected and attaches it, whether
     * or not an adapter already existed; the item listener reads rows from whichever adapter is
     * current.
     */
    public void updateMenu(List<QueryExpressCompanyList> list, QueryExpressCompanyList entity) {
        if (adapter == null) {
            adapter = new ExpressCompanyAdapter(list);
            adapter.setSelectEntity(entity);
            lvMenus.setAdapter(adapter);
        } else {
            adapter = new ExpressCompanyAdapter(list);
            adapter.setSelectEntity(entity);
            lvMenus.setAdapter(adapter);
        }
    }


    @Override
    public void show() {
        super.show();
        onShowOrClose(true);
    }

    protected void onMenuItemClick(int item, QueryExpressCompanyList entity) {

    }

    protected void onShowOrClose(boolean isShow) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs only when the object is registered as the dialog's dismiss listener, since
        // implementing the interface does not register it by itself.
        onShowOrClose(false);
    }
}
