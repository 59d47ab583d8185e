/*
 * Collects a goods type and a weight for a send order in a bottom sheet and writes them into the
 * caller's SendReceivedData. show stores that object, fills a four-column grid of types and
 * restores the earlier type and weight. show must run before the confirm button is tapped, because
 * that handler uses the adapter and data object only show sets. Confirm checks that a type is
 * chosen and the weight is above zero, writes both into the same object, dismisses and calls
 * onGoodsTypeConfirmed with it. A separate text link opens a web page through WebActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.userSystem.SendGoodsTypeBean;
import com.sf.business.module.data.SendReceivedData;
import com.sf.business.module.data.WebLoadData;
import com.sf.business.utils.view.SpaceItemDecoration;
import com.sf.business.web.WebActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.BaseGoodsDialogBinding;

import app.adapter.SelectTextAdapter;
import app.common.StringUtils;
import app.common.ToastUtils;
import app.common.ViewUtils;
import app.common2.CollectionUtils;
import app.common.dialog.ActionDialog;
import app.common.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择寄件信息
 **/
public abstract class GoodsTypeDialog extends BaseDialog {
    /**
     * The caller's object, kept by reference: confirm changes its fields and hands the same
     * instance to onGoodsTypeConfirmed.
     */
    private SendReceivedData receivedData;
    private SelectTextAdapter<SendGoodsTypeBean> goodsTypeAdapter;
    private List<SendGoodsTypeBean> goodsTypes = new ArrayList<>();
    private BaseGoodsDialogBinding binding;

    public GoodsTypeDialog(Context context) {
        super(context, R.style.dialog_style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_send_goods_type, null, false);
        ActionDialog.showWithLayout(this, binding.getRoot(), 1f, 0.6f, Gravity.BOTTOM);
        bindListeners();
    }

    private void bindListeners() {
        // Placeholder weight shown until show overwrites it with the stored value.
        binding.cpvGoodsNumber.setText("1");
        binding.dialogTitleClose.tvTitle.setText("物品信息");
        binding.dialogTitleClose.ivClose.setOnClickListener(v -> dismiss());
        binding.tvContrabandGoods.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("intoData", WebLoadData.getClause(2));
            getContext().startActivity(intent);
        });

        binding.layoutBottomOne.messageText.setOnClickListener(v -> {
            SendGoodsTypeBean type = goodsTypeAdapter.getSelectedItem();
            double weight = binding.cpvGoodsNumber.getNumber();
            if (type == null) {
                ToastUtils.getInstance().showToast("请先选择物品信息");
                return;
            }

            // Zero or negative weights are rejected with a toast and the dialog stays open.
            if (weight <= 0) {
                ToastUtils.getInstance().showToast("请先输入重量信息");
                return;
            }

            // Fields are written only after both checks pass, so a rejected tap leaves the
            // caller's data untouched.
            receivedData.goodsType = type;
            receivedData.weight = weight;
            dismiss();

            onGoodsTypeConfirmed(receivedData);
        });
    }

    public void show(SendReceivedData data, List<SendGoodsTypeBean> goodsTypeBeans) {
        this.receivedData = data;
        CollectionUtils.replaceList(goodsTypes, goodsTypeBeans);

        if (goodsTypeAdapter == null) {
            // The grid manager set a few lines below replaces this linear one, so the types are
            // laid out four per row.
            binding.rvGoodsTypeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            goodsTypeAdapter = new SelectTextAdapter<>(getContext(), goodsTypes);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            binding.rvGoodsTypeList.setLayoutManager(manager);
            // This branch runs only on the first show, so the spacing decoration is added once
            // rather than stacking on every call.
            binding.rvGoodsTypeList.addItemDecoration(new SpaceItemDecoration(ViewUtils.getDimensionPixelSize2(R.dimen.dp_10)));
            binding.rvGoodsTypeList.setAdapter(goodsTypeAdapter);
        } else {
            goodsTypeAdapter.notifyDataSetChanged();
        }

        // Restores the type chosen on an earlier confirm; the extra notify redraws the highlighted
        // cell.
        if (data.goodsType != null) {
            goodsTypeAdapter.setSelectedItem(data.goodsType);
            goodsTypeAdapter.notifyDataSetChanged();
        }
        // Overwrites the placeholder with the stored weight, formatted with the "#.#" pattern.
        binding.cpvGoodsNumber.setText(StringUtils.formatDouble(data.weight, "#.#"));
    }

    protected abstract void onGoodsTypeConfirmed(SendReceivedData data);
}
