/*
 * Shows an article's comment page and turns the page's pseudo-links into actions. The article
 * arrives as a Serializable under ArticleInfo, the key NewsInfoActivity writes. A reply link
 * stores the comment's pid in replyPid and opens the comment sheet; sending then posts with that
 * pid. A praise link sends the comment id straight to the presenter. After a post (displayEmpty)
 * or a praise result (finishAction), comment_url is reloaded.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.news.ArticleDetailContract;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenter;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.ActionSheet;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.view.MyWebView;

public class NewsMoreCommonActivity extends BaseMvpActivity<ArticleDetailPresenter> implements ArticleDetailContract.ArticleDetailView {

    ArticleEntity article;
    ActionSheet commentDialog;
    /**
     * Empty until a reply link sets it; postComment sends whatever value it holds at that moment.
     */
    String replyPid = "";

    @BindView(R.id.wv_webPage)
    MyWebView mWvPages;

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "更多评论";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_more_common;
    }

    @Override
    public void initData() {

        // The Serializable extra is cast back to ArticleEntity; this screen never asks the
        // presenter for the detail.
        article = (ArticleEntity) getIntent().getExtras().get("ArticleInfo");

        mWvPages.loadUrl(article.comment_url);
        commentDialog = new ActionSheet(getContext());
        commentDialog.setTitle("评论");
        commentDialog.setOnSendListener(this::postComment);

        mWvPages.setWebViewClient(new WebViewClient() {
            // The page signals reply and praise actions through pseudo-links carrying an id after '='
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("http://add_comment/?pid=") || url.contains("https://add_comment/?pid=")){
                    replyPid = url.substring(url.indexOf("=")+1, url.length());
                    commentDialog.show(getContext());
                }
                else if(url.contains("http://praise/?comment_id=") || url.contains("https://praise/?comment_id=")){
                    String commentId = url.substring(url.indexOf("=")+1, url.length());
                    presenter.praiseComment(article.id, commentId);
                }
                return true;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void displayEmpty() {
        ActivityUtils.showToast(getContext(),"评论成功");
        mWvPages.loadUrl(article.comment_url);
    }

    /**
     * NewsInfoActivity leaves this callback empty; here it reloads the comment page after the
     * action.
     */
    @Override
    public void finishAction() {
        ActivityUtils.showToast(getContext(),"操作成功");
        mWvPages.loadUrl(article.comment_url);
    }

    @Override
    public void showActionResult(OneDataBackEntity result) {
    }

    /**
     * Left empty because the article comes from the intent, and initData never calls
     * loadArticleDetail.
     */
    @Override
    public void showArticleDetail(ArticleEntity article) {
    }

    /**
     * The sheet's type argument is ignored; the reply target comes from replyPid.
     */
    private void postComment(String text, int type) {
        presenter.postComment(article.id, text, replyPid);
    }

}
