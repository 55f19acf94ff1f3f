/*
 * Declares the fragment-level Dagger component, which depends on AppComponent and FragmentModule.
 * DaggerFragmentComponent implements it by giving each listed fragment a fresh presenter wired to
 * the shared ApiService.
 */
package com.gallalia.cloudcampus.inject.activity;

import android.app.Activity;

import com.gallalia.cloudcampus.di.module.FragmentModule;
import com.gallalia.cloudcampus.di.scope.FragmentScope;
import com.gallalia.cloudcampus.ui.circle.AdminFriendFragment;
import com.gallalia.cloudcampus.ui.circle.AdminPostFragment;
import com.gallalia.cloudcampus.ui.circle.AdminTrajectoryFragment;
import com.gallalia.cloudcampus.ui.circle.CCTAdministrationFragment;
import com.gallalia.cloudcampus.ui.circle.CCTFocusRecommendFragment;
import com.gallalia.cloudcampus.ui.circle.ContentCircleFragment;
import com.gallalia.cloudcampus.ui.circle.GoodSelectedFragment;
import com.gallalia.cloudcampus.ui.home.HomeFragment;
import com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeFragment;
import com.gallalia.cloudcampus.ui.home.news.NewsFragment;
import com.gallalia.cloudcampus.ui.home.searchAchievement.AchievementInfoFragment;
import com.gallalia.cloudcampus.ui.home.searchAchievement.AchievementTotalFragment;
import com.gallalia.cloudcampus.ui.message.CareAboutPersonFragment;
import com.gallalia.cloudcampus.ui.my.CollectionArticleFragment;
import com.gallalia.cloudcampus.ui.my.CollectionThemeFragment;
import com.gallalia.cloudcampus.ui.my.FocusFragment;
import com.gallalia.cloudcampus.ui.my.MyInfoFragment;

import dagger.Component;

@FragmentScope
@Component(
		dependencies = AppComponent.class,
		modules = {FragmentModule.class}
)
public interface FragmentComponent {

	// Returns the Activity from FragmentModule, the same object on every call for one component
	// instance.
	Activity activity();

	// Each method here is a named injector rather than an inject overload. Adding a fragment needs
	// a new method here and a matching implementation in DaggerFragmentComponent.
	void injectAdminFriendFragment(AdminFriendFragment fragment);

	void injectAdminPostFragment(AdminPostFragment fragment);

	void injectAdminTrajectoryFragment(
			AdminTrajectoryFragment fragment);

	void injectCCTAdministrationFragment(
			CCTAdministrationFragment fragment);

	void injectCCTFocusRecommendFragment(
			CCTFocusRecommendFragment fragment);

	void injectContentCircleFragment(ContentCircleFragment fragment);

	void injectGoodSelectedFragment(GoodSelectedFragment fragment);

	void injectHomeFragment(HomeFragment fragment);

	// The two news fragments take different presenters: DigitalWelcomeFragment gets the
	// news-package ArticleListPresenter, and NewsFragment gets an ArticleSearchPresenter.
	void injectDigitalWelcomeFragment(DigitalWelcomeFragment fragment);
	void injectNewsFragment(NewsFragment fragment);

	// The two achievement fragments each receive their own AchievementPresenter.
	void injectAchievementInfoFragment(AchievementInfoFragment fragment);

	void injectAchievementTotalFragment(AchievementTotalFragment fragment);

	void injectCareAboutPersonFragment(CareAboutPersonFragment fragment);

	void injectCollectionArticleFragment(
			CollectionArticleFragment fragment);

	void injectCollectionThemeFragment(CollectionThemeFragment fragment);

	void injectFocusFragment(FocusFragment fragment);

	void injectMyInfoFragment(MyInfoFragment fragment);
}
