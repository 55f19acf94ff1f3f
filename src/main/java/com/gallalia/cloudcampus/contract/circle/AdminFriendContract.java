/*
 * Member management for a circle: the presenter loads members by page and, for one user id, adds
 * or removes admin rights, bans or unbans, and blacklists or unblacklists, each with a matching
 * view callback.
 */
package com.gallalia.cloudcampus.contract.circle;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.AdminFriendEntity;
import com.gallalia.cloudcampus.entity.BannedEntity;

import java.util.List;

public interface AdminFriendContract {

    interface AdminFriendPresenterContract extends MvpPresenter<FriendView> {
        void loadMembers(String id, String page);
        void addAdmin(String id, String uid);
        void removeAdmin(String id, String uid);
        /**
         * The description and the time are both passed as strings, exactly as the caller gives
         * them.
         */
        void banUser(String id, String uid, String describe, String time);
        void unbanUser(String id, String uid);
        void addToBlacklist(String id, String uid, String describe);
        void removeFromBlacklist(String id, String uid);
        void start();
    }

    interface FriendView extends MvpView {
        void showFriendList(List<AdminFriendEntity> list);
        void setAsAdmin();
        void removeAdmin();
        void setBanned();
        void unsetBanned();
        void setBlacklisted();
        void unsetBlacklisted();
        /**
         * Banned users arrive in a separate list from the one passed to showFriendList.
         */
        void showBannedList(List<BannedEntity> list);
    }

}
