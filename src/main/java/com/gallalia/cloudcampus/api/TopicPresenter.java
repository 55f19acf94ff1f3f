/*
 * Loads a page of topics with is_jing fixed at 1 and deletes a topic by id, reporting to the
 * GoodSelectedView. Each operation builds a parameter map, sends it through dataManager and
 * unwraps the list result. The result goes to a ProgressSubscriber whose helper runs the base
 * handling before it calls the view.
 */
package com.gallalia.cloudcampus.api;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.module.GoodSelectedContract;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TopicPresenter extends BasePresenter<GoodSelectedContract.GoodSelectedView> implements GoodSelectedContract.Presenter {

    @Inject
    public TopicPresenter() {
    }

    @Override
    public void loadTopics(String currentPage) {
        Map<String, String> params = new HashMap<>();
        // currentPage is sent unchanged under p, so the caller decides which page to load.
        params.put("p", currentPage);
        // is_jing is set to 1 on every load, so this presenter never asks for topics without that
        // filter.
        params.put("is_jing", "1");
        // As in RemindUserPresenter, applySchedulers comes before handleListResult in this chain,
        // unlike deleteTopic below.
        addSubscription(dataManager.getThemes(RequestParams.buildParams(params))
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.handleListResult())
                .subscribeWith(new ProgressSubscriber(view) {
                    @Override
                    public void onNext(Object obj) {
                        handleTopics((List<TopicEntity>) obj);
                    }

                    public void handleTopics(List<TopicEntity> topics) {
                        super.onNext(topics);
                        TopicPresenter.this.view.onTopicsLoaded(topics);
                    }
                }));
    }

    @Override
    public void deleteTopic(String topicId) {
        Map<String, String> params = new HashMap<>();
        // The topic id is sent under theme_id.
        params.put("theme_id", topicId);
        addSubscription(dataManager.deleteTheme(RequestParams.buildParams(params))
                .compose(SchedulerUtils.handleListResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber(view, context, "正在删除...") {
                    @Override
                    public void onNext(Object obj) {
                        handleDeleteResult((List<String>) obj);
                    }

                    public void handleDeleteResult(List<String> strings) {
                        super.onNext(strings);
                        // The reply's strings are not forwarded; the view only learns that the
                        // deletion succeeded.
                        TopicPresenter.this.view.onTopicDeleted();
                    }
                }));
    }
}
