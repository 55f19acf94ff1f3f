/*
 * Pays for a card top-up of a fixed amount with a bank card, using a password and an image
 * captcha. loadData asks the presenter for bank cards. showBankCards fills the list, keeps the
 * first entity's qc_token and first bank id, then fetches a captcha. showMessage or displayEmpty
 * ends that fetch. The commit button checks the inputs, asks for confirmation and hands everything
 * to presenter.rechargeFromBankCard, while finishPage announces the change and opens
 * CardHomeActivity. initData must run before showBankCards, because that is where bankAdapter is
 * created.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.miveza.views.MyEditText;
import com.miveza.views.MyPressView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.wallet.BankCardContract;
import com.gallalia.cloudcampus.entity.BankListEntity;
import com.gallalia.cloudcampus.presenter.card.CaptchaPresenter;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuanCunPayActivity extends BaseMvpActivity<CaptchaPresenter> implements BankCardContract.BankCardView {


    @BindView(R.id.tv_payAmt)
    TextView mTvPayAmt;
    @BindView(R.id.bankCard)
    RecyclerView mBankCard;
    @BindView(R.id.cardLost_pb_noCard)
    TextView mCardLostPbNoCard;
    @BindView(R.id.et_card_pwd)
    MyEditText mEtCardPwd;
    @BindView(R.id.cardLost_iv_captcha)
    ImageView mCardLostIvCaptcha;
    @BindView(R.id.cardLost_pb_loadeCaptcha)
    ProgressBar mPbLoadCode;
    @BindView(R.id.tv_change_code)
    TextView mTvChangeCode;
    @BindView(R.id.et_code)
    MyEditText mEtCode;
    @BindView(R.id.commit)
    MyPressView mCommit;
    /**
     * Created in initData; showBankCards adds rows to it, so it is null until initData has run.
     */
    BaseRecyclerAdapter bankAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_quan_cun_pay;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "支付";
    }

    @Override
    public void initData() {

        // The starting intent must carry a "RechargeNums" string, as RechargeActivity puts into
        // its bundle. The text is shown and submitted unchanged, with no parsing, so "50" is
        // displayed as the amount 50 and also sent as "50".
        rechargeNum = getIntent().getExtras().getString("RechargeNums");
        mTvPayAmt.setText("支付" + rechargeNum + "元,支付方式:圈存");
        mBankCard.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row is drawn with its box checked and no tap changes that, so the bank used for
        // payment is always the first one stored by showBankCards.
        mBankCard.setAdapter(bankAdapter = new BaseRecyclerAdapter<BankListEntity.Bank_list>(getContext(), R.layout.item_bank_card_list) {
            @Override
            public void convert(BaseViewHolder holder, BankListEntity.Bank_list bank_listEntity, int pos) {
                TextView name = holder.findView(R.id.item_bankCard_tv_name);
                TextView num = holder.findView(R.id.item_bankCard_tv_num);
                RelativeLayout bg = holder.findView(R.id.bg);
                CheckBox sel = holder.findView(R.id.sel);
                name.setText(bank_listEntity.bank_name);
                num.setText(bank_listEntity.number);
                sel.setVisibility(View.VISIBLE);
                sel.setChecked(true);

            }
        });
        bankAdapter.setEmptyEnabled(false);
        // throttleFirst passes the first click and drops any others in the next two seconds, so a
        // double tap starts only one captcha load.
        RxView.clicks(mTvChangeCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onChangeCodeClick);
        // The same two-second throttle keeps a quick double tap from opening two confirmation
        // dialogs.
        RxView.clicks(mCommit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(this::onCommitClick);
    }

    private void onChangeCodeClick(Object obj) throws Exception {
        requestCaptcha();
    }

    private void onCommitClick(Object o) throws Exception {
        confirmPay();
    }

    /**
     * The checks run in order and stop at the first failure: no qcToken (bank cards not loaded or
     * empty), then an empty password, then an empty captcha. Only when all three pass is the
     * dialog shown.
     */
    private void confirmPay() {
        final String pwd = mEtCardPwd.getText().toString();
        final String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(qcToken)) {
            ActivityUtils.showToast(getContext(), "未获取到银行卡信息,亲稍后重试...");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ActivityUtils.showToast(getContext(), "密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ActivityUtils.showToast(getContext(), "验证码不能为空");
            return;

        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("圈存");
        dialog.setMessage("您确定圈存" + rechargeNum + "元吗?");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The password and code are read before the dialog opens and captured by this
                // listener, so edits made while the dialog is showing are not sent.
                presenter.rechargeFromBankCard(qcToken, bankId, code, rechargeNum, pwd);
            }
        });
        dialog.create().show();

    }

    /**
     * Hides the image and shows the spinner until showMessage or displayEmpty reports the result
     * of presenter.loadCaptcha.
     */
    private void requestCaptcha() {
        mCardLostIvCaptcha.setVisibility(View.INVISIBLE);
        mPbLoadCode.setVisibility(View.VISIBLE);
        presenter.loadCaptcha();
    }

    @Override
    public void loadData() {
        // The captcha is not requested here; showBankCards requests it once the cards have
        // arrived.
        presenter.loadBankCards();
    }

    @Override
    public void showBankCards(List<BankListEntity> bankListEntityList) {
        // Only the first entity counts: its token and its first bank entry's id are what
        // confirmPay submits. A null or empty list, or a first entity with no bank entries, leaves
        // qcToken null, so confirmPay stops at its first check.
        if (bankListEntityList != null && bankListEntityList.size() > 0
                && bankListEntityList.get(0).bank_list != null && bankListEntityList.get(0).bank_list.size() > 0) {
            bankAdapter.addItems(bankListEntityList.get(0).bank_list);
            qcToken = bankListEntityList.get(0).qc_token;
            bankId = bankListEntityList.get(0).bank_list.get(0).bank_id;
        }
        // Runs whether or not any card was found, so a captcha is shown even when paying cannot go
        // ahead.
        requestCaptcha();
    }

    /**
     * Set only by showBankCards; confirmPay refuses to proceed while it is empty.
     */
    String qcToken;
    String bankId;
    /**
     * Read from the intent in initData; used for the header text, the dialog text and the payment
     * request.
     */
    String rechargeNum;

    @Override
    public void showMessage(String message) {
        mPbLoadCode.setVisibility(View.GONE);
        mCardLostIvCaptcha.setVisibility(View.VISIBLE);
        // The message is treated as the path of an image file. If the file cannot be decoded,
        // decodeFile yields null and the image view is left empty.
        mCardLostIvCaptcha.setImageBitmap(BitmapFactory.decodeFile(message));
    }

    @Override
    public void displayEmpty() {
        // Only the spinner is hidden and the captcha image stays invisible; tapping the
        // change-code text retries.
        mPbLoadCode.setVisibility(View.GONE);
        ActivityUtils.showToast(getContext(), "获取验证码失败,请重试");
    }

    @Override
    public void finishPage() {
        // The "UpdataCardMoney" event is posted before CardHomeActivity is opened, so listeners
        // hear of the payment first.
        EventBusUtils.post(new EventMessage("UpdataCardMoney"));
        ActivityUtils.startActivity(getContext(), CardHomeActivity.class);
    }
}
