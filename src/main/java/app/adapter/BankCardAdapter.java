/*
 * Lists bank cards through BaseListAdapter, showing each card's bank icon loaded by Glide and its
 * card number. The delete area and the whole row each pass the card bound to that row to an
 * abstract callback. Every concrete subclass therefore decides what deleting or opening a card
 * does.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.mylibrary.R;

import java.util.List;

/**
 * 银行卡
 *
 */
public abstract class BankCardAdapter extends BaseListAdapter<GetBankCardListBean, BankCardAdapter.BankCardViewHolder> {
    private Context context;

    public BankCardAdapter(Context context, List<GetBankCardListBean> list) {
        super(R.layout.adapter_bank_card_item, list);
        this.context = context;
    }

    @Override
    public BankCardViewHolder createViewHolder(View view) {
        return new BankCardViewHolder(view);
    }

    @Override
    public void bindViewHolder(int position, BankCardViewHolder holder, GetBankCardListBean data) {
        //数据赋值
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            Glide.with(context).load(data.getImgUrl()).into(holder.icon);
        } else {
            // Cancels a load still running for the row's previous card and empties the view.
            Glide.with(context).clear(holder.icon);
        }
        holder.cardNumber.setText(data.getBankNo());

        // Kept so the click handlers, set once per holder, send the card bound now rather than the
        // one the row was first created for.
        holder.bean = data;
    }

    class BankCardViewHolder extends ViewHolder {
        private GetBankCardListBean bean;

        private ImageView icon;
        private TextView cardNumber;

        public BankCardViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivBankIcon);
            cardNumber = view.findViewById(R.id.tvCardNum);
            //删除
            view.findViewById(R.id.rlDelete).setOnClickListener(v -> onDeleteClick(bean));
            // A tap anywhere else on the row reports the bound card to onItemClick.
            view.setOnClickListener(v -> onItemClick(bean));
        }
    }


    /**
     * Receives the card last bound to the tapped row; onDeleteClick below gets the same card from
     * the delete area.
     */
    protected abstract void onItemClick(GetBankCardListBean data);

    protected abstract void onDeleteClick(GetBankCardListBean data);


}
