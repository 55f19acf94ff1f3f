/*
 * Pairs a finance service presenter, typed to its view through MvpPresenter, with a view that
 * receives picture and module lists. Both loads take no arguments, and nothing in the interface
 * orders them.
 */
package com.gallalia.cloudcampus.finance;

import com.gallalia.cloudcampus.base.MvpPresenter;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.FinanceServiceModuleEntity;
import com.gallalia.cloudcampus.entity.FinanceServicePicEntity;

import java.util.List;

public interface FinanceServiceContract {

    interface  FinanceServicePresenter extends  MvpPresenter<FinanceServiceView>{
        void loadServicePics();
        void loadServiceModules();
    }

    interface FinanceServiceView extends MvpView{
        void showServicePics(List<FinanceServicePicEntity> financeServicePicEntity);
        void showServiceModules(List<FinanceServiceModuleEntity> financeServiceModuleEntitie);

    }

}
