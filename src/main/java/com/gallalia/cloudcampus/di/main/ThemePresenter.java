/*
 * Backs the user's theme list. loadThemeTopics fetches one page of the user's own themes and shows
 * it. deleteTheme removes one theme on the server and, on success, asks the view to drop the
 * selected row. Both methods build a parameter map, finish it with buildParams, unwrap the list
 * reply, apply the shared scheduler transformer and register their Disposable with
 * addSubscription.
 */
package com.gallalia.cloudcampus.di.main;

import io.reactivex.disposables.Disposable;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.contract.content.TopicSearchContract;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @description 主题Presenter
 */
public class ThemePresenter extends BasePresenter<TopicSearchContract.TopicSearchView> implements TopicSearchContract.TopicSearchPresenter {
    
    @Inject
    public ThemePresenter() {
        
    }

    @Override
    public void loadThemeTopics(String page) {
        Map<String, String> map = new HashMap<>();
        map.put("p", page);
        // r is fixed at "15" for every request, so callers choose only the page.
        // TopicPresenter.loadTopics sends the same pair of p and r.
        map.put("r", "15");
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.getPersonalThemes(params)
                .compose(SchedulerUtils.<List<TopicEntity>>handleListResult())
                .compose(SchedulerUtils.<List<TopicEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<TopicEntity>>(view) {
                    @Override
                    public void onNext(List<TopicEntity> topicEntities) {
                        super.onNext(topicEntities);
                        view.showTopics(topicEntities);
                    }
                });
        addSubscription(subscription);
    }


    /**
     * Deletes a theme by theme_id alone. removeSelectedItem runs only after a successful response, so
     * the view keeps the theme until the server answers.
     */
    @Override
    public void deleteTheme(String themeId) {
        Map<String, String> map = new HashMap<>();
        map.put("theme_id", themeId);
        Map<String, String> params = RequestParams.buildParams(map);
        Disposable subscription = dataManager.deleteTheme(params)
                .compose(SchedulerUtils.handleListResult()).compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<String>>(view,context,"正在删除...") {
                    @Override
                    public void onNext(List<String> strings) {
                        super.onNext(strings);
                        // removeSelectedItem takes no id, so the view must still know which row
                        // was selected when the reply arrives.
                        view.removeSelectedItem();
                    }
                });
        addSubscription(subscription);
    }
}
