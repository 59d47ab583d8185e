/*
 * Builds the send-parcel form screen with data binding, hands every tap and focus change to the
 * presenter, and implements the SendInputView callbacks that the presenter uses to fill in the
 * sender, receivers, company, product, pay method, images and total. The receiver area has two
 * modes: a single address card (showReceiverInfo) and a multi-receiver RecyclerView
 * (showReceivedList), and showCompanyName checks which one is visible. Dialogs and adapters are
 * created on first use and reused on later calls. onCreate must set the binding before initView
 * runs, and initView calls handleIntent last.
 */
package com.sf.business.module.send.input;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.api.bean.userSystem.SendGoodsTypeBean;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.SendReceivedData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.WaybillFormBinding;

import app.adapter.ReceivedInfoAdapter;
import app.adapter.UploadImageAdapter;
import app.dialog.GoodsTypeDialog;
import app.dialog.SelectItemDialog;

import java.util.List;

public class SendInputActivity extends BaseMvpActivity<SendInputPresenter> implements SendInputView {
    /**
     * Assigned in onCreate before initView, so every view access in this class depends on that
     * order.
     */
    private WaybillFormBinding binding;
    /**
     * The dialogs and adapters below start null, are created on the first show call and are reused
     * after that.
     */
    private GoodsTypeDialog goodsTypeDialog;
    private SelectItemDialog selectItemDialog;
    private UploadImageAdapter uploadImageAdapter;
    private ReceivedInfoAdapter receivedAdapter;

    @Override
    protected SendInputPresenter createPresenter() {
        // The field type is the abstract SendInputPresenter, but the instance is its
        // SendInputPresenter2 subclass, and every view event below goes to that instance.
        return new SendInputPresenter2();
    }

    private void initView() {
        binding.includeTitle.tvTitle.setText("寄快递");
        binding.includeSecond.tvNameAndPhone.setText("请填写寄件人信息");
        binding.includeOperation.tvNameAndPhone.setText("请填写收件人信息");

        binding.includeTitle.ivBack.setOnClickListener(v->finish());
        // The first argument is 2 for the sender card (includeSecond) and 1 for the receiver card
        // (includeOperation); the boolean is true when the tap lands on the card's operation
        // sub-view rather than its root.
        binding.includeSecond.rlRootView.setOnClickListener(v->presenter.selectAddress(2,false));
        binding.includeOperation.rlRootView.setOnClickListener(v->presenter.selectAddress(1,false));
        binding.includeSecond.rlOperationView.setOnClickListener(v->presenter.selectAddress(2,true));
        binding.includeOperation.rlOperationView.setOnClickListener(v->presenter.selectAddress(1,true));

        binding.includeOperation.ivIcon.setImageResource(R.drawable.svg_received_icon);
        // The title string tells the presenter which field to pick; the goods-type dialog's
        // confirmation sends the same goods-type title, so both can be handled by one branch.
        binding.itemTwo.setViewClickListener(v->presenter.openSelectDialog("选择物品类型"));
        binding.itemOne.setViewClickListener(v->presenter.openSelectDialog("选择物流公司"));
        binding.itemSix.setViewClickListener(v->presenter.openSelectDialog("选择产品类型"));
        binding.itemFour.setViewClickListener(v->presenter.openSelectDialog("选择支付方式"));
        binding.checkItemView.setCheckedChangeListener(checked->presenter.onCheckChanged(checked));
        binding.tvPrompt.setOnClickListener(v->presenter.addGoodsItem());
        // The entered text reaches the presenter only when the field loses focus (b == false), not
        // on each keystroke.
        binding.itemThree.setInputOnFocusChangeListener((v,b)->{
                    if (!b) {
                        presenter.onDeclaredValueFocusLost(binding.itemThree.getText());
                    }
                });
        binding.itemSeven.setViewClickListener(v->presenter.openSelectDialog("保价条款"));
        binding.itemSeven.setInputOnFocusChangeListener((v,b)->{
            if (!b) {
                presenter.onInsuranceFocusLost(binding.itemSeven.getText());
            }
        });
        binding.rlOperationView.setOnClickListener(v->presenter.submit());
        binding.tvTitle.setOnClickListener(v->presenter.openPicker(1));

        // Runs after every listener is wired, so the presenter can push data back into these views
        // at once.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void showReceivedList(boolean canAddOrDelete,List<SendReceivedData> receivedDataList) {
        binding.includeOperation.llAddressView.setVisibility(View.GONE);
        binding.rlvAddons.setVisibility(View.VISIBLE);

        binding.itemTwo.setVisibility(View.GONE);
        binding.ivIcon.setVisibility(View.GONE);

        // The adapter keeps the list passed on the first call, and later calls only notify it, so
        // any changes must be made to that same list instance.
        if(receivedAdapter==null){
            receivedAdapter=new ReceivedInfoAdapter(this,receivedDataList);
            binding.rlvAddons.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            binding.rlvAddons.setAdapter(receivedAdapter);
        }else {
            receivedAdapter.notifyDataSetChanged();
        }
        // Set again on every call because showReceiverInfo clears this listener when it leaves
        // list mode.
        receivedAdapter.setListener(presenter.getSelectedData());
        receivedAdapter.setEditable(canAddOrDelete);
    }

    @Override
    public <T extends BaseSelectItemEntity> void showSelectItemDialog(String itemName,String title, List<T> data, boolean canAddOrDelete,SendReceivedData intendSource) {
        if(selectItemDialog==null){
            selectItemDialog=new SelectItemDialog(this) {
                @Override
                protected void onSelected(String title, BaseSelectItemEntity selectItem,Object source) {
                    presenter.onItemSelected(title, selectItem,source);
                }
            };
            // Added to dialogList, which is inherited from the base activity, on creation only, so
            // the reused instance is registered just once.
            dialogList.add(selectItemDialog);
        }
        selectItemDialog.setData(itemName,title, data, canAddOrDelete,intendSource);
        selectItemDialog.show();

    }

    @Override
    public void showGoodsType(String goodType) {
        binding.itemTwo.setText(goodType);
        binding.itemTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompanyName(boolean haveCheck, String name) {
        binding.itemOne.setText(name);
        if(binding.rlvAddons.getVisibility()==View.VISIBLE){
            receivedAdapter.setEditable(haveCheck);
        }else {
            int visible=haveCheck?View.VISIBLE:View.GONE;
            binding.itemFour.setVisibility(visible);
            binding.itemThree.setVisibility(visible);
            binding.itemSeven.setVisibility(visible);
            binding.checkItemView.setVisibility(visible);
        }
    }

    @Override
    public void showReceiverInfo(String person, String address) {
        // Switches back to single-receiver mode, the inverse of showReceivedList.
        binding.includeOperation.llAddressView.setVisibility(View.VISIBLE);
        binding.rlvAddons.setVisibility(View.GONE);

        binding.includeOperation.tvAddress.setText(address);
        binding.includeOperation.tvNameAndPhone.setText(person);
        binding.itemTwo.setVisibility(View.VISIBLE);
        binding.ivIcon.setVisibility(View.VISIBLE);

        if(receivedAdapter!=null){
            // Stops the hidden list from sending row actions to the presenter.
            receivedAdapter.setListener(null);
        }
    }

    @Override
    public void showTotalAmount(String money) {
        binding.tvName.setText(money);
    }

    @Override
    public void setPayRelatedVisible(boolean haveCheck) {
        if(haveCheck){
            binding.itemThree.setVisibility(View.VISIBLE);
            binding.itemSeven.setVisibility(View.VISIBLE);
            binding.checkItemView.setVisibility(View.VISIBLE);
        }else {
            binding.itemThree.setVisibility(View.GONE);
            binding.itemSeven.setVisibility(View.GONE);
            binding.checkItemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPayMethod(String payMethod) {
        binding.itemFour.setText(payMethod);
        binding.itemFour.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoodsTypeDialog(SendReceivedData receivedData,List<SendGoodsTypeBean> goodsTypeInfoList) {
        if(goodsTypeDialog==null){
            goodsTypeDialog=new GoodsTypeDialog(this) {
                @Override
                protected void onGoodsTypeConfirmed(SendReceivedData receivedData) {
                    // A confirmation carries no selected item (null) and passes the edited
                    // receiver as the source, routed as a goods-type pick.
                    presenter.onItemSelected("选择物品类型",null,receivedData);
                }
            };
            dialogList.add(goodsTypeDialog);
        }
        goodsTypeDialog.show(receivedData,goodsTypeInfoList);
        goodsTypeDialog.show();
    }

    @Override
    public void showImages(List<UploadImageData> images) {
        // The first call builds a three-column grid and adds the divider; later calls only
        // refresh, so dividers are never stacked.
        if(uploadImageAdapter==null){
            uploadImageAdapter=new UploadImageAdapter(this,images) {
                @Override
                protected void onItemAction(int actionType, int position) {
                    presenter.onImageAction(actionType,position);
                }
            };
            binding.rlvList.setLayoutManager(new GridLayoutManager(this,3));

            DividerItemDecoration itemDecoration =new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_item_ecoration));
            binding.rlvList.addItemDecoration(itemDecoration);

            binding.rlvList.setAdapter(uploadImageAdapter);
        }else {
            uploadImageAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refreshList() {
        if(receivedAdapter!=null){
            receivedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSenderInfo(String person, String address) {
        binding.includeSecond.tvAddress.setText(address);
        binding.includeSecond.tvNameAndPhone.setText(person);
    }

    @Override
    public void showNote(String note) {
        binding.itemFive.setText(note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and keeps the generated binding; initView cannot run before this.
        binding=DataBindingUtil.setContentView(this,R.layout.activity_send_input);

        initView();
    }

    @Override
    public void showProductType(String product) {
        binding.itemSix.setText(product);
        binding.itemSix.setVisibility(View.VISIBLE);
    }
}
