/*
 * Turns the user's personal album into a flat image list. loadTopics requests one page of topics
 * and then gathers the images of every topic into a single list for showImages. The request is
 * built with buildParams, unwrapped with handleListResult and passed through the shared scheduler
 * transformer, and its Disposable is kept by addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.TopicListContract;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 个人话题（主题相册）界面Presenter
 */
public class TopicPresenter extends BasePresenter<TopicListContract.TopicListView> implements TopicListContract.TopicListPresenter {
    
    @Inject
    public TopicPresenter() {
    }

    @Override
    public void loadTopics(String page) {
        Map<String, String> map = new HashMap<>();
        map.put("p", page);
        // The page size is fixed at 15 topics. The number of images shown can differ from that,
        // since each topic may carry no images or several.
        map.put("r", "15");
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getPersonalAlbum(params)
                .compose(SchedulerUtils.<List<TopicEntity>>handleListResult())
                .compose(SchedulerUtils.<List<TopicEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> topicEntities) {
                        super.onNext(topicEntities);
                        List<TopicEntity.Imgs> data = new ArrayList<>();
                        for (TopicEntity topic : topicEntities) {
                            // Topics with a null or empty imgs list are skipped. A page of three
                            // topics holding 2, 0 and 1 images yields 3 images, kept in topic
                            // order.
                            if (topic.imgs != null && topic.imgs.size() > 0) {
                                data.addAll(topic.imgs);
                            }
                        }
                        view.showImages(data);
                    }
                });
        addSubscription(subscription);
    }
}
