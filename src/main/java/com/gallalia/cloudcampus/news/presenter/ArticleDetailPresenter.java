/*
 * Sends the four requests of the article detail screen: praising a comment, posting a comment,
 * collecting an article and loading an article's details. Each method puts its arguments into a
 * fresh String map, wraps it with RequestParams.buildParams and sends it through dataManager. It
 * then composes handleListResult and applySchedulers, subscribes with a ProgressSubscriber that
 * carries a progress message, and hands the subscription to addSubscription. On success every
 * method runs the subscriber's own onNext first and then calls exactly one view method. The
 * methods keep no fields of their own, so their order does not matter to this class.
 */
package com.gallalia.cloudcampus.news.presenter;

import android.text.TextUtils;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.news.ArticleDetailContract.ArticleDetailView;
import com.gallalia.cloudcampus.news.ArticleDetailContract.IArticleDetailPresenter;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Each method below is described by the ApiService request it sends and by the view method it calls
 * afterwards.
 */
public class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> implements
        IArticleDetailPresenter {

    /**
     * Empty because dataManager is injected afterwards by ArticleDetailPresenterFactory or
     * ArticleDetailPresenterMembersInjector.
     */
    @Inject
    public ArticleDetailPresenter() {
    }

    @Override
    public void praiseComment(String pId, String id) {
        // A new map per call keeps one request's keys out of the next. The map holds pId as
        // article_id and id as comment_id.
        Map<String, String> params = new HashMap<>();
        params.put("article_id", pId);
        params.put("comment_id", id);
        addSubscription(dataManager.praiseArticle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<OneDataBackEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> oneDataBackEntities) {
                        super.onNext(oneDataBackEntities);
                        // The returned list is not read; finishAction is called whatever the list
                        // holds.
                        view.finishAction();
                    }
                }));
    }

    @Override
    public void postComment(String id, String content, String parentId) {
        // Posting sends two or three keys, depending on parentId.
        Map<String, String> params = new HashMap<>();
        params.put("article_id", id);
        params.put("content", content);
        // A null or zero-length parentId leaves pid out, so the request carries only article_id
        // and content. Any other value is sent as pid.
        if (!TextUtils.isEmpty(parentId)) {
            params.put("pid", parentId);
        }
        addSubscription(dataManager.getArticleComments(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<String>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<String> datas) {
                        super.onNext(datas);
                        // The response is typed as a list of String and is not inspected; any
                        // successful result leads to displayEmpty.
                        view.displayEmpty();
                    }
                }));
    }


    /**
     * 提交文章操作并显示结果
     */
    @Override
    public void collectArticle(String articleId) {
        // Only article_id is sent; the response decides what the view shows.
        Map<String, String> params = new HashMap<>();
        params.put("article_id", articleId);
        addSubscription(dataManager.collectArticle(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<OneDataBackEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<OneDataBackEntity>>(view, context, "正在提交...") {
                    @Override
                    public void onNext(List<OneDataBackEntity> datas) {
                        super.onNext(datas);
                        // Only the first element reaches the view, so this relies on the list
                        // holding at least one entry. Extra entries are ignored, and an empty list
                        // makes get(0) throw IndexOutOfBoundsException.
                        view.showActionResult(datas.get(0));
                    }
                }));
    }

    /**
     * 获取文章详情
     */
    @Override
    public void loadArticleDetail(String id) {
        Map<String, String> params = new HashMap<>();
        // This request uses the key id, while the other three methods here use article_id.
        params.put("id", id);
        addSubscription(dataManager.getArticleInfo(RequestParams.buildParams(params))
                .compose(SchedulerUtils.<List<ArticleEntity>>handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<ArticleEntity>>(view, "正在获取新闻详情...") {
                    @Override
                    public void onNext(List<ArticleEntity> datas) {
                        super.onNext(datas);
                        // As in collectArticle, only the first ArticleEntity is shown. The list
                        // must not be empty, or get(0) throws.
                        view.showArticleDetail(datas.get(0));
                    }
                }));
    }
}
