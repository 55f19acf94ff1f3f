/*
 * Opens a web page in an in-app web view, with the title and URL taken from the launching Intent
 * under the two keys declared below.
 */
package com.gallalia.cloudcampus.ui.common;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.view.MyWebView;

/**
 * 使用WebView显示网页信息
 */
public class WebPageActivity extends BaseActivity {

    @BindView(R.id.webPage)
    MyWebView mMyWebView;

    /**
     * Callers put the page title and address under these keys; a missing extra leaves the matching
     * field null.
     */
    public static final String WEB_PAGE_TITLE_KEY = "WebPageTitle";//参数Key
    public static final String WEB_PAGE_URL_KEY = "WebPageUrl";//参数Key
    String title;
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra(WEB_PAGE_TITLE_KEY);
        url = getIntent().getStringExtra(WEB_PAGE_URL_KEY);
        //设置标题
        setTitle(title);
        // Maps the web view's load events onto the base screen's loading, loaded and error states.
        mMyWebView.setOnPageLoadListener(new MyWebView.PageLoadListener() {
            @Override
            public void onPageStart() {
                showLoadingState("正在载入...");
            }

            @Override
            public void onPageFinish() {
                hideLoading();
            }

            @Override
            public void onPageError() {
                showErrorState("netError");
            }
        });
    }

    /**
     * Uses the url that initView read, so initView must have run before this.
     */
    @Override
    public void loadData() {
        //获取网页并且显示
        mMyWebView.loadUrl(url);
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
