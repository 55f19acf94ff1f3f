/*
 * Campus card home screen. It first shows the cached avatar and name; loadData then opens a
 * loading dialog and asks the presenter for the card user. The presenter's callbacks drive the
 * rest: showUserInfo replaces the avatar and name and requests the balance and recent
 * transactions, which come back through showBalance and showDetails. Pull-to-refresh reloads both,
 * and an "UpdataCardMoney" event reloads the balance alone. Seven throttled entries start other
 * screens, show a toast or log out, and detach closes the activity.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.CardDetailContract;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.entity.CardSurpluEntity;
import com.gallalia.cloudcampus.entity.CardUserEntity;
import com.gallalia.cloudcampus.presenter.card.CardPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CardHomeActivity extends BaseMvpActivity<CardPresenter> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, CardDetailContract.CardDetailView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.tvExit)
    TextView mTvExit;
    @BindView(R.id.ivUserHead)
    ImageView mIvUserHead;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.schoolCard_iv_money)
    ImageView mSchoolCardIvMoney;
    @BindView(R.id.schoolCard_tv_canUserMoney)
    TextView mSchoolCardTvCanUserMoney;
    @BindView(R.id.schoolCard_tv_money)
    TextView mSchoolCardTvMoney;
    @BindView(R.id.schoolCard_tv_electron)
    TextView mSchoolCardTvElectron;
    @BindView(R.id.cardHomeFrg_ll_recharge)
    LinearLayout mCardHomeFrgLlRecharge;
    @BindView(R.id.cardHomeFrg_ll_details)
    LinearLayout mCardHomeFrgLlDetails;
    @BindView(R.id.cardHomeFrg_ll_changePwd)
    LinearLayout mCardHomeFrgLlChangePwd;
    @BindView(R.id.cardHomeFrg_ll_lost)
    LinearLayout mCardHomeFrgLlLost;
    @BindView(R.id.cardHomeFrg_ll_bandCard)
    LinearLayout mCardHomeFrgLlBandCard;
    @BindView(R.id.cardHomeFrg_ll_orderList)
    LinearLayout mCardHomeFrgLlOrderList;
    @BindView(R.id.rvNearTransaction)
    RecyclerView mRvNearTransaction;
    /**
     * Set in initData and used by showDetails, so transaction results must not reach showDetails
     * before initData has run.
     */
    BaseRecyclerAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_home;
    }

    @Override
    public void initData() {

        // Fills the header from SpUtils at once, with empty strings when nothing is stored, so the
        // header has content while the card user request is pending.
        ImageLoaderUtils.getInstance().displayRoundHeadImage(SpUtils.getInstance().getString("UserInfoHeadPic", ""), R.mipmap.default_head_pic, mIvUserHead);
        mTvUserName.setText(SpUtils.getInstance().getString("username", ""));

        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so the only gesture left is pull-down, which goes to onRefresh.
        mRefreshLayout.setEnableLoadMore(false);

        // With nested scrolling off, the list does not pass its scroll deltas on to a
        // nested-scrolling parent.
        mRvNearTransaction.setNestedScrollingEnabled(false);

        mRvNearTransaction.setLayoutManager(new LinearLayoutManager(getContext()));
        cardAdapter = new BaseRecyclerAdapter<CardDateilListEntity.CardDateilList>(getContext(), R.layout.item_home_list) {
            @Override
            public void convert(BaseViewHolder holder, CardDateilListEntity.CardDateilList item, int position) {

                View bg = holder.findView(R.id.bg);
                TextView time = holder.findView(R.id.time);
                TextView adress = holder.findView(R.id.adress);
                TextView money = holder.findView(R.id.money);

                // Flag "0" marks incoming money and gets the orange-red row with a plus sign.
                // Every other flag, including null, gets green with a minus. Example: flag "1"
                // with amount "12.50" shows "-12.50".
                if ("0".equals(item.flag)) {
                    bg.setBackgroundColor(0xFFFB6947);
                    money.setText("+" + item.amount);

                } else {
                    bg.setBackgroundColor(0xFF47A62B);
                    money.setText("-" + item.amount);
                }

                // item.time holds epoch milliseconds as text. If it is null or not a number, the
                // stack trace is printed and the description below is still set.
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
                    Date t_time = new Date(Long.valueOf(item.time));
                    time.setText(sdf.format(t_time));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                adress.setText(item.description);

            }
        };
        mRvNearTransaction.setAdapter(cardAdapter);
        // Turns off the adapter's empty state for this list.
        cardAdapter.setEmptyEnabled(false);

        // Each entry gets its own throttle. Taps on different entries are not dropped against each
        // other; only repeats of the same entry within 2 seconds are dropped.
        RxView.clicks(mTvExit)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onExitClick);

        RxView.clicks(mCardHomeFrgLlRecharge)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onRechargeClick);

        RxView.clicks(mCardHomeFrgLlDetails)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onDetailsClick);

        RxView.clicks(mCardHomeFrgLlLost)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onLostClick);

        RxView.clicks(mCardHomeFrgLlChangePwd)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onChangePwdClick);

        RxView.clicks(mCardHomeFrgLlBandCard)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onBindCardClick);

        RxView.clicks(mCardHomeFrgLlOrderList)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内防重复点击
                .subscribe(this::onOrderListClick);

    }

    private void onExitClick(Object o) throws Exception {

        // The activity is not finished here; only detach finishes it.
        presenter.logoutCard();

    }

    private void onRechargeClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), RechargeActivity.class);
    }

    private void onDetailsClick(Object o) throws Exception {

        ActivityUtils.startActivity(getContext(), SearchRechargeLogActivity.class);

    }

    private void onLostClick(Object o) throws Exception {

        // The lost-card and change-password entries show the same fixed toast and start no screen.
        ActivityUtils.showToast(getContext(), "暂未开放敬请期待");

    }

    private void onChangePwdClick(Object o) throws Exception {
        ActivityUtils.showToast(getContext(), "暂未开放敬请期待");
    }

    private void onBindCardClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), BankCardActivity.class);
    }

    private void onOrderListClick(Object o) throws Exception {
        ActivityUtils.startActivity(getContext(), MyOrderActivity.class);
    }

    @Override
    public void onMessageEvent(EventMessage event) {
        // super runs first, so the base class still sees every event. Only the "UpdataCardMoney"
        // tag is handled here.
        super.onMessageEvent(event);

        String tag = event.getTag();
        if ("UpdataCardMoney".equals(tag)) {
            // Jumps back to the top, then reloads the balance alone; the transaction list is left
            // as it is.
            mScrollView.scrollTo(0, 0);
            presenter.loadBalance();
        }
    }

    @Override
    public void loadData() {

        // The loading dialog opens before the card user is requested; showUserInfo then requests
        // the balance and the recent transactions.
        showLoading("正在获取账户信息...");
        presenter.loadCardUser();

    }

    /**
     * Pull-to-refresh requests the balance and details together, as showUserInfo does after the
     * first load.
     */
    public void refreshData() {
        presenter.loadBalance();
        presenter.loadDetails();
    }

    @Override
    public void injectComponent() {

        getActivityComponent().inject(this);

    }

    @Override
    public void detach() {
        // Ends the activity when the presenter calls detach through the view contract.
        finish();
    }

    @Override
    public void showUserInfo(CardUserEntity info) {

        // Server values replace the cached header. On first load the balance and details are
        // requested only after the user arrives, so if the user request fails, both stay
        // unrequested until a pull-to-refresh.
        ImageLoaderUtils.getInstance().displayRoundHeadImage(info.headimg, R.mipmap.default_head_pic, mIvUserHead);
        mTvUserName.setText(info.nickname);

        presenter.loadBalance();
        presenter.loadDetails();

    }

    @Override
    public void showBalance(CardSurpluEntity surplu) {

        Logger.d(surplu.toString());

        // Example: main_fare "100.00" and subsidy_fare "20.00" give "主账户余额100.00(含补助20.00)". A
        // null field is printed as the text "null".
        mSchoolCardTvCanUserMoney.setText("主账户余额" + surplu.main_fare + "(含补助" + surplu.subsidy_fare + ")");

        // electron_fare is used when it has content. When it is null, empty or the literal text
        // "null", fund_fare is shown instead. Example: electron_fare "null" with fund_fare "5.00"
        // shows "未领款:5.00".
        if (TextUtils.isEmpty(surplu.electron_fare) || "null".equals(surplu.electron_fare)) {
            mSchoolCardTvMoney.setText("未领款:" + surplu.fund_fare);
        } else {
            mSchoolCardTvMoney.setText("未领款:" + surplu.electron_fare);
        }

        // The electron text is hidden on every balance update, whatever the values are.
        mSchoolCardTvElectron.setVisibility(View.GONE);

    }

    @Override
    public void showDetails(List<CardDateilListEntity.CardDateilList> list) {
        // onRefresh never ends the refresh itself; the refresh layout is handed on here together
        // with the new list.
        cardAdapter.refreshItems(list, false, mRefreshLayout);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        refreshData();

    }

    @Override
    public String getTitleText() {
        return "一卡通";
    }

    @Override
    protected boolean usesImmersiveStatusBar() {
        // Opts this screen into the base class's immersive status bar.
        return true;
    }
}
