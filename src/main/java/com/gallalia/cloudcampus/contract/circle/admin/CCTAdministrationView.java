/*
 * Receives the content circle list, plus success callbacks for cancelling an application and for
 * an audit.
 */
package com.gallalia.cloudcampus.contract.circle.admin;

import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;

import java.util.List;

public interface CCTAdministrationView extends MvpView {
    void onDataLoaded(List<ContentCircleEntity> contentCircleEntities);
    void onCancelApplySuccess();
    void onAuditSuccess();
}
