/*
 * Lists the user's bank cards. initData sets up a throttled click on the add-card text and a
 * RecyclerView adapter; each row shows a card's bank name and number, with the row's checkbox
 * hidden. loadData asks the presenter for the list, and the presenter answers through
 * showBankList, which passes the cards to the adapter. The add-card action only shows a fixed
 * toast.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.BankListContract;
import com.gallalia.cloudcampus.entity.BankListEntity;
import com.gallalia.cloudcampus.presenter.card.BankListPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BankCardActivity extends BaseMvpActivity<BankListPresenter> implements BankListContract.BankListView {

    @BindView(R.id.tv_add_card)
    TextView mTvAddCard;

    @BindView(R.id.rv_card_info)
    RecyclerView mRvCardInfo;
    /**
     * Created in initData and used by showBankList, so initData must run before the presenter
     * delivers a list.
     */
    BaseRecyclerAdapter bankCardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initData() {

        // throttleFirst lets the first click through and drops any others in the next 2 seconds,
        // so a quick double tap raises a single toast.
        RxView.clicks(mTvAddCard)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onAddCardClick);

        mRvCardInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        bankCardAdapter = new BaseRecyclerAdapter<BankListEntity.Bank_list>(getContext(),
                R.layout.item_bank_card_list) {
            @Override
            public void convert(BaseViewHolder holder, BankListEntity.Bank_list item, int position) {

                TextView tv_name = holder.findView(R.id.item_bankCard_tv_name);
                TextView tv_num = holder.findView(R.id.item_bankCard_tv_num);
                RelativeLayout bg = holder.findView(R.id.bg);
                CheckBox cb = holder.findView(R.id.sel);

                tv_name.setText(item.bank_name);
                tv_num.setText(item.number);

                // The row layout's checkbox is hidden here, so each row shows only the bank name
                // and the card number.
                cb.setVisibility(View.GONE);
            }
        };
        mRvCardInfo.setAdapter(bankCardAdapter);


    }

    private void onAddCardClick(Object o) throws Exception {
        ActivityUtils.showToast(getContext(), "暂未开放敬请期待");
    }

    @Override
    public void loadData() {
        presenter.loadBankList();

    }

    @Override
    public void injectComponent() {

        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "银行卡";
    }

    @Override
    public void showBankList(List<BankListEntity.Bank_list> bank_list) {
        // The presenter's list goes to the adapter as delivered. bankCardAdapter must already
        // exist, so this relies on initData having run.
        bankCardAdapter.addItems(bank_list);
    }

}
