/*
 * Shows one article as a web page and lets the user comment on it, collect or uncollect it, and
 * share it. initData reads the article id and asks the presenter for the detail. The presenter
 * answers through showArticleDetail, which stores the ArticleEntity that the comment, menu and
 * share handlers then read. Comment success arrives in displayEmpty, which reloads the page. A
 * collect result arrives in showActionResult, which updates is_collection, so the next menu offers
 * the opposite label.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.news.ArticleDetailContract;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenter;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.ActionSheet;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ShareHelper;
import com.gallalia.cloudcampus.view.MyWebView;
import com.gallalia.cloudcampus.view.SelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsInfoActivity extends BaseMvpActivity<ArticleDetailPresenter> implements ArticleDetailContract.ArticleDetailView {

    /**
     * Set in initData from the intent; article stays null until showArticleDetail assigns it.
     */
    String articleId;
    ArticleEntity article;
    ActionSheet commentDialog;

    @BindView(R.id.wv_webPage)
    MyWebView mWvWebPage;

    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_commom)
    ImageView mIvCommom;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_bottom_opertion)
    LinearLayout mLlBottomOpertion;

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_info;
    }

    @Override
    public void initData() {
        // The id is read from the launching intent under ArticleInfoId and goes straight to the
        // presenter. The article itself arrives later, through showArticleDetail.
        articleId = getIntent().getExtras().getString("ArticleInfoId");
        presenter.loadArticleDetail(articleId);

        mWvWebPage.setWebViewClient(new WebViewClient() {

            // Comment links in the page open the full comment list; all other navigation is swallowed
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("http://comment") || url.contains("https://comment")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ArticleInfo", article);
                    ActivityUtils.startActivity(getContext(), NewsMoreCommonActivity.class, bundle);
                }
                return true;
            }
        });

        // Guests lose the whole bottom bar, which holds the share, comment and more buttons.
        if (!ActivityUtils.isLoggedIn()) {
            mLlBottomOpertion.setVisibility(View.GONE);
        }

        // The sheet is built before the click subscriptions, so commentDialog is not null when
        // showCommentDialog runs.
        setupCommentDialog();

        // throttleFirst passes the first click and drops any further clicks within two seconds. A
        // double tap therefore opens one sheet, not two.
        RxView.clicks(mIvCommom).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::showCommentDialog);

        RxView.clicks(mIvMore).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::showMoreMenu);

        RxView.clicks(mIvShare).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::share);
    }

    private void showCommentDialog(Object o) throws Exception {
        commentDialog.show(getContext());
    }

    private void showMoreMenu(Object event) throws Exception {
        List<String> datas = new ArrayList<>();
        // A value of "0" gives the first label. Any other value, including null, gives the second,
        // because "0".equals(null) is false.
        if ("0".equals(article.is_collection)) {
            datas.add("收藏");
        } else {
            datas.add("取消收藏");
        }
        // The list always has one entry, so any click arrives at onMenuItemClick with position 0.
        showListDialog(this::onMenuItemClick, datas);
    }

    private void onMenuItemClick(AdapterView<?> parent, View view, int position, long id) {
        collect(position);
    }

    private void share(Object event) throws Exception {

        new ShareHelper().share(this, article.icon, article.title, article.url, "");

    }

    /**
     * Both labels send the same collectArticle request. The new state comes back in
     * showActionResult, not from the label that was chosen.
     */
    private void collect(int position) {
        if (position == 0) {
            presenter.collectArticle(article.id);
        }
    }

    /**
     * show() is skipped while the activity is finishing, so no window is added to an activity that
     * is closing. The dialog is returned in both cases.
     */
    private SelectDialog showListDialog(final SelectDialog.OnItemClickCallback listCallback, List<String> strs) {
        SelectDialog dialog = new SelectDialog((Activity) getContext(), R.style.transparentFrameWindowStyle, listCallback, strs);
        if (!((Activity) getContext()).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Sending from the sheet goes to postComment; the sheet is built once and reused on every
     * open.
     */
    private void setupCommentDialog() {
        commentDialog = new ActionSheet(getContext());
        commentDialog.setTitle("评论");
        commentDialog.setOnSendListener(this::postComment);
    }

    private void postComment(String text, int type) {
        // The type argument is ignored, and the third argument is an empty string.
        // NewsMoreCommonActivity passes the pid of the comment being replied to in that place.
        presenter.postComment(article.id, text, "");
    }

    @Override
    public void loadData() {

    }

    /**
     * Used as the comment-posted callback: it shows a toast and reloads article.url.
     */
    @Override
    public void displayEmpty() {
        ActivityUtils.showToast(getContext(),"评论成功");
        mWvWebPage.loadUrl(article.url);
    }

    @Override
    public void finishAction() {

    }

    /**
     * Copies the server's is_collection into the stored article, which is the value showMoreMenu
     * checks when choosing its label.
     */
    @Override
    public void showActionResult(OneDataBackEntity result) {
        ActivityUtils.showToast(getContext(),"操作成功");
        article.is_collection = result.is_collection;
    }

    @Override
    public void showArticleDetail(ArticleEntity article) {
        this.article = article;
        setTitle(this.article.title);

        // An is_ban of "1" hides only the comment button; share and more stay visible.
        if ("1".equals(this.article.is_ban)) {
            mIvCommom.setVisibility(View.GONE);
        }

        mWvWebPage.loadUrl(this.article.url);
    }
}
