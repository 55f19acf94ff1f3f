/*
 * Declares the system message contract: a presenter with a single no-argument load call and a
 * MessageView that receives the messages as a list of SystemMessageEntity.
 */
package com.gallalia.cloudcampus.contract.main;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.SystemMessageEntity;

import java.util.List;

public interface SystemMessageContract {

    interface MessagePresenter extends MvpPresenter<MessageView> {
        void loadSystemMessages();
    }

    interface MessageView extends MvpView {
        void showMessages(List<SystemMessageEntity> data);
    }
}
