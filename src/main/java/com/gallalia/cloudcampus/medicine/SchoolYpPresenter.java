/*
 * Serves the school address book: loading groups, a paged search within a group, and a toggle of
 * an entry's collection state. Requests go through RequestParams and the injected dataManager, and
 * responses pass through handleListResult and applySchedulers. Each result lands in one view
 * method through a ProgressSubscriber registered with addSubscription. The group list reaches the
 * view with an extra leading entry whose id is "0", and searchSchoolYp sends whatever group id the
 * view passes as group_id.
 */
package com.gallalia.cloudcampus.medicine;

import android.text.TextUtils;

import com.gallalia.cloudcampus.base.BasePresenter;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.directory.SchoolYpContract;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.SchoolYpEntity;
import com.gallalia.cloudcampus.entity.YpGroupEntity;
import com.gallalia.cloudcampus.utils.SchedulerUtils;
import com.gallalia.cloudcampus.utils.api.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SchoolYpPresenter extends BasePresenter<SchoolYpContract.SchoolYpView> implements SchoolYpContract.SchoolYpPresenter {

    @Inject
    public SchoolYpPresenter() {
    }

    @Override
    public void searchSchoolYp(String page, String search, String group, String isFav) {
        Map<String, String> map = new HashMap<>();
        // keyword is omitted when search is null or empty; group_id and is_collection are always
        // put, even if null.
        if (!TextUtils.isEmpty(search))
            map.put("keyword", search);
        map.put("group_id", group);
        map.put("is_collection", isFav);
        // The concatenation leaves a String page as it is and turns null into "null".
        map.put("p", "" + page);
        addSubscription(dataManager.getAddressBook(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<List<SchoolYpEntity>>handleListResult())
                .compose(SchedulerUtils.<List<SchoolYpEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<SchoolYpEntity>>(view) {
                    @Override
                    public void onNext(List<SchoolYpEntity> schoolYpEntities) {
                        super.onNext(schoolYpEntities);
                        view.showSchoolYp(schoolYpEntities);
                    }
                }));
    }

    @Override
    public void loadYpGroups() {
        addSubscription(dataManager.getAddressBookGroups(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<YpGroupEntity>>handleListResult())
                .compose(SchedulerUtils.<List<YpGroupEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<YpGroupEntity>>(view, context, "正在获取分组信息...") {
                    @Override
                    public void onNext(List<YpGroupEntity> ypGroupEntities) {
                        super.onNext(ypGroupEntities);
                        // Inserting at index 0 shifts every server group by one, e.g. [A, B]
                        // becomes [entry "0", A, B]; this relies on the delivered list accepting
                        // add.
                        ypGroupEntities.add(0, new YpGroupEntity("0", "全部"));
                        view.showYpGroups(ypGroupEntities);
                    }
                }));
    }

    @Override
    public void toggleAddressBookCollection(String addressBookId) {
        Map<String, String> map = new HashMap<>();
        map.put("address_book_id", addressBookId);
        // address_book_id is the only field, and the single OneDataBackEntity that comes back is
        // handed to the view unchanged.
        addSubscription(dataManager.getAddressBookCollection(RequestParams.buildParams(map))
                .compose(SchedulerUtils.<OneDataBackEntity>handleListResult())
                .compose(SchedulerUtils.<OneDataBackEntity>applySchedulers())
                .subscribeWith(new ProgressSubscriber<OneDataBackEntity>(view, context, "请稍等...") {
                    @Override
                    public void onNext(OneDataBackEntity oneDataBackEntity) {
                        super.onNext(oneDataBackEntity);
                        view.showActionResult(oneDataBackEntity);
                    }
                }));
    }
}
