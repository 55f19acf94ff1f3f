/*
 * Declares the activity-level Dagger component. Each inject method takes one concrete screen and
 * fills that screen's @Inject members from ActivityModule and from what AppComponent exposes.
 * activity() hands out the Activity binding. Because AppComponent is a component dependency, only
 * its provision methods (the application, the OkHttpClient and the ApiService) are reachable here.
 * Anything else a screen asks for must be bound in ActivityModule, or Dagger rejects the graph at
 * build time. A screen must call its inject method before using any injected field, since until
 * then those fields stay null.
 */
package com.gallalia.cloudcampus.inject.activity;

import android.app.Activity;

import com.gallalia.cloudcampus.di.module.ActivityModule;
import com.gallalia.cloudcampus.di.scope.ActivityScope;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.StartActivity;
import com.gallalia.cloudcampus.ui.circle.AddCircleActivity;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.CircleTypeActivity;
import com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity;
import com.gallalia.cloudcampus.ui.circle.CreateUpdateCircleActivity;
import com.gallalia.cloudcampus.ui.circle.RemindUserSelActivity;
import com.gallalia.cloudcampus.ui.circle.SearchInfoActivity;
import com.gallalia.cloudcampus.ui.circle.SecondCommentActivity;
import com.gallalia.cloudcampus.ui.circle.SendCircleAndReplyActivity;
import com.gallalia.cloudcampus.ui.home.EditHomeMenuActivity;
import com.gallalia.cloudcampus.ui.home.NotificationActivity;
import com.gallalia.cloudcampus.ui.home.SchoolSceneryActivity;
import com.gallalia.cloudcampus.ui.home.card.BankCardActivity;
import com.gallalia.cloudcampus.ui.home.card.CardHomeActivity;
import com.gallalia.cloudcampus.ui.home.card.MyOrderActivity;
import com.gallalia.cloudcampus.ui.home.card.QuanCunPayActivity;
import com.gallalia.cloudcampus.ui.home.card.RechargeActivity;
import com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity;
import com.gallalia.cloudcampus.ui.home.card.SearchRechargeInfoActivity;
import com.gallalia.cloudcampus.ui.home.finance.FinanceServiceActivity;
import com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsMoreCommonActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.SchoolActivityActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.SignUserActivity;
import com.gallalia.cloudcampus.ui.home.searchAchievement.SemesterListActivity;
import com.gallalia.cloudcampus.ui.home.yp.NearYpActivity;
import com.gallalia.cloudcampus.ui.home.yp.SchoolYpActivity;
import com.gallalia.cloudcampus.ui.login.BindPhoneActivity;
import com.gallalia.cloudcampus.ui.login.ForgetPwdActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.ui.login.RegisterActivity;
import com.gallalia.cloudcampus.ui.login.UserAuthActivity;
import com.gallalia.cloudcampus.ui.my.AlbumActivity;
import com.gallalia.cloudcampus.ui.my.ChangePwdActivity;
import com.gallalia.cloudcampus.ui.my.EditUserInfoActivity;
import com.gallalia.cloudcampus.ui.my.HistoryActivity;
import com.gallalia.cloudcampus.ui.my.IdeaBackActivity;
import com.gallalia.cloudcampus.ui.my.MySendTopicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.gallalia.cloudcampus.ui.my.ScheduleActivity;
import com.gallalia.cloudcampus.ui.my.SignActivity;
import com.gallalia.cloudcampus.ui.my.SystemMessageActivity;

import dagger.Component;

@ActivityScope
@Component(
		dependencies = AppComponent.class,
		modules = {ActivityModule.class}
)
public interface ActivityInjectorComponent {

	// Provision method that must be satisfied by ActivityModule, since AppComponent exposes no
	// Activity; a component depending on this one can reach the Activity only through it.
	Activity activity();

	// 1.MainActivity
	void inject(MainActivity activity);

	// Dagger injects members of the declared parameter type and its supertypes only. A subclass of
	// StartActivity passed here gets no injection for fields it declares itself, so such a
	// subclass needs its own inject overload.
	void inject(StartActivity activity);

	void inject(AddCircleActivity activity);

	void inject(CircleInfoActivity activity);

	void inject(CircleTypeActivity activity);

	void inject(ConentCircleTypeActivity activity);

	void inject(CreateUpdateCircleActivity activity);

	void inject(RemindUserSelActivity activity);

	void inject(SearchInfoActivity activity);

	void inject(SecondCommentActivity activity);

	void inject(SendCircleAndReplyActivity activity);

	// 2.Home
	void inject(EditHomeMenuActivity activity);

	// Each screen needs its own overload here; a screen with @Inject fields that is not listed
	// cannot be injected through this component.
	void inject(NotificationActivity activity);

	void inject(SchoolSceneryActivity activity);

	void inject(BankCardActivity activity);

	void inject(CardHomeActivity activity);

	void inject(MyOrderActivity activity);

	void inject(QuanCunPayActivity activity);

	void inject(RechargeActivity activity);

	void inject(SchoolCardLoginActivity activity);

	void inject(SearchRechargeInfoActivity activity);

	void inject(FinanceServiceActivity activity);

	void inject(DigitalWelcomeActivity activity);
	void inject(NewsActivity activity);
	void inject(NewsInfoActivity activity);
	void inject(NewsMoreCommonActivity activity);

	void inject(ActivityInfoActivity activity);
	void inject(SchoolActivityActivity activity);
	void inject(SignUserActivity activity);

	void inject(SemesterListActivity activity);

	void inject(NearYpActivity activity);
	void inject(SchoolYpActivity activity);

	// 3.login
	void inject(BindPhoneActivity activity);

	void inject(ForgetPwdActivity activity);

	void inject(LoginActivity activity);

	void inject(RegisterActivity activity);

	void inject(UserAuthActivity activity);

	// From here the parameter types come from the ui.my package even though they sit under the
	// login heading; the grouping is only for reading and does not affect injection.
	void inject(AlbumActivity activity);

	void inject(ChangePwdActivity activity);

	void inject(EditUserInfoActivity activity);

	void inject(HistoryActivity activity);

	void inject(IdeaBackActivity activity);

	void inject(MySendTopicActivity activity);

	void inject(OtherUserInfoActivity activity);

	void inject(ScheduleActivity activity);

	void inject(SignActivity activity);

	void inject(SystemMessageActivity activity);

}
