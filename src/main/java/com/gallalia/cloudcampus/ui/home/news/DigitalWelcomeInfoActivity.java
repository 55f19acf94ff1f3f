/*
 * Opens one article in MyWebView. The ArticleEntity comes from the "ArticleInfo" intent extra, its
 * title becomes the screen title and its url is loaded, with the loading and error states tied to
 * page events.
 */
package com.gallalia.cloudcampus.ui.home.news;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.view.MyWebView;

public class DigitalWelcomeInfoActivity extends BaseActivity {
    ArticleEntity article;
    @BindView(R.id.wv_webPage)
    MyWebView mWvWebPage;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The starting intent must carry extras holding an ArticleEntity under this key. Otherwise
        // the cast or the access to getExtras fails here.
        article = (ArticleEntity) getIntent().getExtras().get("ArticleInfo");
        setTitle(article.title);
        mWvWebPage.loadUrl(article.url);
        mWvWebPage.setOnPageLoadListener(new MyWebView.PageLoadListener() {
            @Override
            public void onPageStart() {
                showLoadingState("正在加载...");
            }

            @Override
            public void onPageFinish() {
                hideLoading();
            }

            @Override
            public void onPageError() {
                showErrorState("");
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getTitleText() {
        // The fixed title is empty, and initView sets the real one from the article.
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_digital_welcome_info;
    }
}
