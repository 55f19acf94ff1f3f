/*
 * Handles the campus card verification page, which is reached through route "11". loadData asks
 * the presenter for card actions, and the presenter answers in one of two ways. displayEmpty goes
 * straight to CardHomeActivity and closes this page. refreshCard loads the login page, with the
 * stored token, into the web view. The web view client loads every navigation in the same view and
 * treats a URL containing "ecard/redirect_uri?state" as a successful login, which also opens
 * CardHomeActivity and finishes.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.orhanobut.logger.Logger;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.wallet.CardActionContract;
import com.gallalia.cloudcampus.presenter.card.IdentityVerifyPresenter;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.view.MyWebView;

@Route("11")
public class SchoolCardLoginActivity extends BaseMvpActivity<IdentityVerifyPresenter> implements CardActionContract.CardActionView {


    @BindView(R.id.schoolCardLogin)
    MyWebView mWvLogin;
    boolean loginSuccess=false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_school_card_login;
    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "校园卡认证";
    }

    @Override
    public void initData() {
        mWvLogin.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SchoolCardLoginActivity.this.hideAll();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page with a certificate error from loading, so the login
                // page loads only over a connection the system accepts.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The navigation is loaded in this same web view, and returning true below keeps
                // the system from loading it a second time.
                view.loadUrl(url);
                if (url.contains("ecard/redirect_uri?state")) { //返回登录认证成功状态
                    loginSuccess=true;
                    ActivityUtils.startActivity(getContext(), CardHomeActivity.class);
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only after super.onDestroy has run.
        mWvLogin = null;

    }

    @Override
    public void loadData() {
        presenter.loadCardActions();

    }

    @Override
    public void displayEmpty() {

        Logger.d("loginOk");
        loginSuccess=true;
        ActivityUtils.startActivity(getContext(), CardHomeActivity.class);
        finish();

    }

    @Override
    public void refreshCard() {
        // The base URL is the NetworkModule.BASE_URL_PROPERTY system property, or
        // ApiService.baseUrl when that property is unset. The stored "token" value, or "" if none
        // is stored, is appended, giving <base>/api/v2/ecard/login?t=<token>.
        mWvLogin.loadUrl(System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.baseUrl)+"/api/v2/ecard/login?t="+ SpUtils.getInstance().getString("token",""));
    }
}
