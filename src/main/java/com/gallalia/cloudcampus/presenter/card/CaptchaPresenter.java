/*
 * Backs a bank-card recharge screen. loadBankCards lists the bank entries. loadCaptcha downloads a
 * captcha image to a fixed file under IMAGE_DIR and tells the view its path. rechargeFromBankCard
 * submits a captcha value with the other recharge fields. All three use the injected dataManager
 * and register their streams through addSubscription. The captcha file path is built the same way
 * in loadCaptcha's onNext and in saveCaptchaImage, so the two must change together.
 */
package com.gallalia.cloudcampus.presenter.card;

import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.wallet.BankCardContract;
import com.gallalia.cloudcampus.entity.BankListEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public class CaptchaPresenter extends BasePresenter<BankCardContract.BankCardView>
        implements BankCardContract.BankCardPresenter {

    @Inject
    public CaptchaPresenter() {
    }

    @Override
    public void loadBankCards() {
        addSubscription(dataManager.getBankList(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<BankListEntity>>(view, "正在获取银行卡信息") {
                    @Override
                    public void onNext(List<BankListEntity> list) {
                        super.onNext(list);
                        // Unlike BankListPresenter, the entities are passed whole, without
                        // flattening their bank_list.
                        view.showBankCards(list);
                    }
                }));
    }

    @Override
    public void loadCaptcha() {
        // The directory is created up front because saveCaptchaImage only deletes and creates the
        // file itself, not its parent directory.
        File file = new File(AppConstants.PathConstants.IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The body is written to disk in doOnNext on an io thread, before the switch to the main
        // thread. So when onNext runs, the write has already been attempted and the view receives
        // only the path.
        addSubscription(dataManager.getCaptcha(RequestParams.buildDefaultParams())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(body -> saveCaptchaImage(body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber<ResponseBody>(view, true) {

                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        // The view gets the file path, not the image bytes; this string must match
                        // the one saveCaptchaImage writes to.
                        view.showMessage(AppConstants.PathConstants.IMAGE_DIR +
                                File.separator + "captcha.png");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, a failed download puts the view into its
                        // empty state.
                        super.onError(e);
                        view.displayEmpty();
                    }
                }));
    }

    /**
     * Writes the captcha image of the response to the image directory, replacing an older one.
     */
    private static void saveCaptchaImage(ResponseBody body) throws Exception {
        // Any exception in this block is caught and printed, so a failed write does not reach the
        // subscriber's onError and onNext still reports the path.
        try {
            InputStream is = body.byteStream();
            File file = new File(AppConstants.PathConstants.IMAGE_DIR +
                    File.separator + "captcha.png");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in chunks of at most 1024 bytes. Only len bytes of each read are written, so
            // a final short read of, say, 300 bytes does not write leftover bytes from the
            // previous pass.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rechargeFromBankCard(String qcToken, String bankId, String captcha, String money, String password) {
        // Five string fields are sent: qc_token, bank_id, captcha, money and password. Each is
        // forwarded exactly as given to buildParams.
        Map<String, String> params = new HashMap<>();
        params.put("qc_token", qcToken);
        params.put("bank_id", bankId);
        params.put("captcha", captcha);
        params.put("money", money);
        params.put("password", password);
        // The reply goes through handleNoDataResult and no response value is read; success only
        // triggers finishPage. This subscriber also takes the presenter's context.
        addSubscription(dataManager.getEcardQrCode(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleNoDataResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<Object>(view, context, "正在圈存中...") {

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        view.finishPage();
                    }
                }));

    }
}
