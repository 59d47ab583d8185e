/*
 * Shows the collection-fee balance and a vertical list of fee records, and opens the withdrawal
 * screen with the current amount. onCreate binds the layout, then initView reads the starting
 * amount from the intent, wires the clicks and hands control to the presenter, which later calls
 * showFeeList and, after a withdrawal event, showFee. The fee field is shared state: the intent
 * sets it, showFee replaces it, and the withdraw click reads it, so that screen gets the amount
 * currently shown.
 */
package com.sf.business.module.collectionFee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.api.bean.finance.GetConsignFeeListBean;
import com.sf.business.module.collectionFee.withdraw.WithdrawActivity;
import com.sf.business.module.collectionFee.withdraw.WithdrawType;
import com.sf.frame.base.BaseMvpActivity;
import com.sf.mylibrary.R;
import com.sf.mylibrary.binding.RecyclerBaseBinding;

import app.adapter.CollectionFeeAdapter;

import java.util.List;

public class CollectionFeeActivity extends BaseMvpActivity<CollectionFeePresenter> implements CollectionFeeView {

    private RecyclerBaseBinding binding;
    private CollectionFeeAdapter adapter;
    private String fee;

    @SuppressLint("SetTextI18n")
    private void initView() {
        String intentData = getIntent().getStringExtra("intoData");
        // A missing or empty extra becomes "0", so the title reads ¥0.
        if (TextUtils.isEmpty(intentData)) intentData = "0";
        fee = intentData;
        binding.titleText.setText("¥"+fee);
        binding.tabBar.setLeftClickListener(v -> finish());
        // The lambda reads fee when clicked, not when wired, so a value set later by showFee is
        // the one passed on.
        binding.subtitleText.setOnClickListener(v->{
            getContext();
            //跳转提现页面
            Intent intent = new Intent(this, WithdrawActivity.class);
            intent.putExtra("intoData", fee);
            intent.putExtra("intoData2", WithdrawType.COLLECTION_FEE);
            startActivity(intent);
        });
        // Called last, after the views and listeners exist, since the presenter's callbacks write
        // into this binding.
        presenter.initWithIntent(getIntent());
    }

    /**
     * Updates both the title and the field the withdraw click reads, keeping the two in step.
     */
    @Override
    public void showFee(String fee){
        binding.titleText.setText("¥"+fee);
        this.fee = fee;
    }

    @Override
    protected int getBarColor() {
        return R.color.auto_blue_054C94;
    }

    @Override
    public void showFeeList(List<GetConsignFeeListBean> feeList, boolean withdrawable){
        // The withdraw link and its icon show or hide together, following the flag the presenter
        // read from the model.
        if (withdrawable){
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);
        }else{
            binding.subtitleText.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
        }
        // The adapter is built once; the model returns the same list object on every call, so
        // later calls only signal a redraw. The withdrawable flag reaches the adapter only at this
        // first build.
        if (adapter==null){
            //第一次绑定
            adapter = new CollectionFeeAdapter(this, feeList, withdrawable);
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            binding.recyclerList.setAdapter(adapter);
        }else{
            //更新
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView, which dereferences it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_fee);
        initView();
    }

    @Override
    protected CollectionFeePresenter createPresenter() {
        return new CollectionFeePresenterImpl();
    }

}
