/*
 * Bottom dialog listing express companies. Tapping one dismisses the dialog and reports its
 * position and entry to onCompanySelected. The dialog is its own dismiss listener, so together
 * with show it drives the empty onVisibilityChanged hook: true right after showing, false on every
 * dismissal.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.mylibrary.R;

import app.adapter.ExpressCompanyAdapter;
import app.common.dialog.ActionDialog;

import java.util.List;

public abstract class ExpressCompanyDialog extends ActionDialog implements DialogInterface.OnDismissListener {

    private ListView companyList;
    private ExpressCompanyAdapter companyAdapter;
    private List<QueryExpressCompanyList> shownCompanies;

    public ExpressCompanyDialog(Context context) {
        super(context, 1.0f, 0.5f, Gravity.BOTTOM, false, false);
        // Replacing this dismiss listener elsewhere would stop onVisibilityChanged(false) from
        // firing.
        setOnDismissListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_dialog_express_company_list;
    }

    @Override
    protected void bindViews(View layout) {
        super.bindViews(layout);
        companyList = layout.findViewById(R.id.lvList);

        layout.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                onCompanySelected(position, (QueryExpressCompanyList) companyAdapter.getItem(position));
            }
        });
    }


    /**
     * The adapter is created on the first call and whenever a different list is passed. Every call marks selected as the chosen
     * entry.
     */
    public void setCompanies(List<QueryExpressCompanyList> companys, QueryExpressCompanyList selected) {
        // Lists are compared by reference. A new list with equal contents still builds a new
        // adapter, while changes made inside the shown list only need a refresh.
        if (companyAdapter == null || companys != shownCompanies) {
            shownCompanies = companys;
            companyAdapter = new ExpressCompanyAdapter(companys);

            // 一开始设置
            companyAdapter.onItemClick(selected);
            // The selection is marked on the new adapter before the adapter is attached to the
            // list.
            companyList.setAdapter(companyAdapter);
        } else {
            companyAdapter.onItemClick(selected);
            companyAdapter.notifyDataSetChanged();
        }
    }

    protected abstract void onCompanySelected(int position, QueryExpressCompanyList facility);

    @Override
    protected void onButtonClick(int i) {
        // Every action button closes the dialog, whatever index is passed.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        onVisibilityChanged(false);
    }


    @Override
    public void show() {
        super.show();
        onVisibilityChanged(true);
    }

    protected void onVisibilityChanged(boolean visible) {

    }
}
