/*
 * Implements FragmentComponent. Each inject method creates a new presenter from its factory, gives
 * it the ApiService from AppComponent as its data manager, and only then sets that presenter on
 * the fragment. The presenter is built inside the argument to injectPresenter, so a fragment never
 * receives a presenter whose data manager is unset. Presenters are not cached: each call yields a
 * fresh one, while the Activity from FragmentModule is cached once per component instance. The
 * Builder must receive both a FragmentModule and an AppComponent. The requirePresenter overloads
 * are chosen by the compile-time type each factory method returns.
 */
package com.gallalia.cloudcampus.inject.activity;

import android.app.Activity;

import com.gallalia.cloudcampus.base.BaseMvpFragmentMembersInjector;
import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.di.module.FragmentModule;
import com.gallalia.cloudcampus.di.module.FragmentModule_ProvideActivityFactory;
import com.gallalia.cloudcampus.api.AdminFriendPresenter;
import com.gallalia.cloudcampus.api.AdminTrajectoryPresenter;
import com.gallalia.cloudcampus.api.AdminTrajectoryPresenterFactory;
import com.gallalia.cloudcampus.api.CircleContentPresenter;
import com.gallalia.cloudcampus.api.CircleContentPresenterFactory;
import com.gallalia.cloudcampus.api.CircleListPresenter;
import com.gallalia.cloudcampus.api.CircleListPresenterFactory;
import com.gallalia.cloudcampus.api.CircleTopicPresenter;
import com.gallalia.cloudcampus.api.CircleTopicPresenterFactory;
import com.gallalia.cloudcampus.api.ContentCirclePresenter;
import com.gallalia.cloudcampus.api.ContentCirclePresenterFactory;
import com.gallalia.cloudcampus.api.TopicModelFactory;
import com.gallalia.cloudcampus.api.TopicPresenter;
import com.gallalia.cloudcampus.api.TopicPresenterFactory;
import com.gallalia.cloudcampus.home.HomeDataPresenterImpl;
import com.gallalia.cloudcampus.home.HomeDataPresenterImplFactory;
import com.gallalia.cloudcampus.achievement.presenter.AchievementPresenter;
import com.gallalia.cloudcampus.achievement.presenter.AchievementPresenterFactory;
import com.gallalia.cloudcampus.news.presenter.ArticleSearchPresenter;
import com.gallalia.cloudcampus.news.presenter.ArticleSearchPresenterFactory;
import com.gallalia.cloudcampus.di.care.CareAboutMyPresenter;
import com.gallalia.cloudcampus.di.care.CareAboutMyPresenterFactory;
import com.gallalia.cloudcampus.di.main.ArticleListPresenter;
import com.gallalia.cloudcampus.di.main.ArticleListPresenterFactory;
import com.gallalia.cloudcampus.di.main.CampusObjectFactory;
import com.gallalia.cloudcampus.di.main.FocusListPresenter;
import com.gallalia.cloudcampus.di.main.FocusListPresenterFactory;
import com.gallalia.cloudcampus.di.main.TopicListPresenter;
import com.gallalia.cloudcampus.di.main.TopicListPresenterFactory;
import com.gallalia.cloudcampus.di.main.UserInfoEditPresenter;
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

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so activity() returns the same Activity for the life of
   * this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Kept only to reach apiService(); this component holds no network objects of its own.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the private constructor. The fields are set here rather than at declaration
   * because they depend on the builder's inputs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the FragmentModule from the builder field named appModule; the component cannot exist
    // without it, because build() checks it first.
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.appModule));

    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity activity() {
    // Each call goes through the DoubleCheck provider, so the FragmentModule factory runs only on
    // the first call.
    return activityProvider.get();
  }

  @Override
  public void injectMyInfoFragment(MyInfoFragment fragment) {
    // Each public inject method delegates to a private helper with the same name plus 2 and
    // ignores the instance it returns; the helper does the actual work.
    injectMyInfoFragment2(fragment);
  }

  @Override
  public void injectCollectionArticleFragment(CollectionArticleFragment fragment) {
    injectCollectionArticleFragment2(fragment);
  }

  @Override
  public void injectCollectionThemeFragment(CollectionThemeFragment fragment) {
    injectCollectionThemeFragment2(fragment);
  }

  @Override
  public void injectFocusFragment(FocusFragment fragment) {
    injectFocusFragment2(fragment);
  }

  @Override
  public void injectGoodSelectedFragment(GoodSelectedFragment fragment) {
    injectGoodSelectedFragment2(fragment);
  }

  @Override
  public void injectContentCircleFragment(ContentCircleFragment fragment) {
    injectContentCircleFragment2(fragment);
  }

  @Override
  public void injectCareAboutPersonFragment(CareAboutPersonFragment fragment) {
    injectCareAboutPersonFragment2(fragment);
  }

  @Override
  public void injectAchievementTotalFragment(AchievementTotalFragment fragment) {
    injectAchievementTotalFragment2(fragment);
  }

  @Override
  public void injectAchievementInfoFragment(AchievementInfoFragment fragment) {
    injectAchievementInfoFragment2(fragment);
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    injectNewsFragment2(fragment);
  }

  @Override
  public void injectDigitalWelcomeFragment(DigitalWelcomeFragment fragment) {
    injectDigitalWelcomeFragment2(fragment);
  }



  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    injectHomeFragment2(fragment);
  }

  @Override
  public void injectCCTFocusRecommendFragment(
      CCTFocusRecommendFragment fragment) {
    injectCCTFocusRecommendFragment2(fragment);
  }

  @Override
  public void injectCCTAdministrationFragment(
      CCTAdministrationFragment fragment) {
    injectCCTAdministrationFragment2(fragment);
  }

  @Override
  public void injectAdminFriendFragment(AdminFriendFragment fragment) {
    injectAdminFriendFragment2(fragment);
  }

  @Override
  public void injectAdminPostFragment(AdminPostFragment fragment) {
    injectAdminPostFragment2(fragment);
  }

  @Override
  public void injectAdminTrajectoryFragment(AdminTrajectoryFragment fragment) {
    injectAdminTrajectoryFragment2(fragment);
  }

  /**
   * Gives the presenter its data manager. It fetches apiService() from AppComponent on every call,
   * and checkNotNull throws NullPointerException with this message if that returns null. With
   * DaggerAppComponent the value is one cached instance, so all presenters share the same
   * ApiService. The same body repeats in every overload below; only the parameter type differs.
   */
  private UserInfoEditPresenter requirePresenter(UserInfoEditPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    // Returns the instance it was given, so the call can be nested directly as the argument to
    // injectPresenter.
    return instance;
  }

  private MyInfoFragment injectMyInfoFragment2(MyInfoFragment instance) {
    // Which requirePresenter overload runs is decided by the declared return type of
    // CampusObjectFactory.newInstance(). Changing that type switches to another overload or fails
    // to compile.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(CampusObjectFactory.newInstance( )));
    return instance;
  }

  /**
   * Same steps as the overload above, for the di.main ArticleListPresenter. The news-package class
   * with the same simple name has its own overload further down, written with its full name.
   */
  private ArticleListPresenter requirePresenter(ArticleListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CollectionArticleFragment injectCollectionArticleFragment2(CollectionArticleFragment instance) {
    // A new presenter is created on every call, so injecting the same fragment twice replaces its
    // presenter with a second one.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(ArticleListPresenterFactory.newInstance( )));
    return instance;
  }

  private TopicListPresenter requirePresenter(TopicListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CollectionThemeFragment injectCollectionThemeFragment2(CollectionThemeFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(TopicListPresenterFactory.newInstance( )));
    return instance;
  }

  private FocusListPresenter requirePresenter(FocusListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FocusFragment injectFocusFragment2(FocusFragment instance) {
    // Example of the flow: FocusListPresenterFactory.newInstance() returns a new
    // FocusListPresenter. The FocusListPresenter overload sets its data manager to the ApiService,
    // and injectPresenter then stores it on the fragment.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(FocusListPresenterFactory.newInstance( )));
    return instance;
  }

  private TopicPresenter requirePresenter(TopicPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GoodSelectedFragment injectGoodSelectedFragment2(GoodSelectedFragment instance) {
    // GoodSelectedFragment gets a TopicPresenter, which is distinct from the TopicListPresenter
    // used by CollectionThemeFragment; the two types have separate overloads.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(TopicPresenterFactory.newInstance( )));
    return instance;
  }

  private CircleListPresenter requirePresenter(CircleListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ContentCircleFragment injectContentCircleFragment2(ContentCircleFragment instance) {
    // ContentCircleFragment uses CircleListPresenter, not ContentCirclePresenter; the latter goes
    // to CCTFocusRecommendFragment further down.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(CircleListPresenterFactory.newInstance( )));
    return instance;
  }

  /**
   * CareAboutMyPresenter overload, used only by CareAboutPersonFragment.
   */
  private CareAboutMyPresenter requirePresenter(CareAboutMyPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CareAboutPersonFragment injectCareAboutPersonFragment2(CareAboutPersonFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(CareAboutMyPresenterFactory.newInstance( )));
    return instance;
  }

  /**
   * Shared by both achievement fragments below.
   */
  private AchievementPresenter requirePresenter(AchievementPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AchievementTotalFragment injectAchievementTotalFragment2(AchievementTotalFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(AchievementPresenterFactory.newInstance( )));
    return instance;
  }

  private AchievementInfoFragment injectAchievementInfoFragment2(AchievementInfoFragment instance) {
    // Same presenter type as AchievementTotalFragment but a separate instance, so the two
    // fragments share no presenter state.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(AchievementPresenterFactory.newInstance( )));
    return instance;
  }

  private ArticleSearchPresenter requirePresenter(ArticleSearchPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsFragment injectNewsFragment2(NewsFragment instance) {
    // This factory method is newPresenter rather than newInstance; the ArticleSearchPresenter it
    // returns selects the overload above.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(ArticleSearchPresenterFactory.newPresenter( )));
    return instance;
  }
  /**
   * Fully qualified because the di.main ArticleListPresenter is imported under the same simple
   * name; without the full name these two overloads could not be told apart.
   */
  private com.gallalia.cloudcampus.news.presenter.ArticleListPresenter requirePresenter(com.gallalia.cloudcampus.news.presenter.ArticleListPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  private DigitalWelcomeFragment injectDigitalWelcomeFragment2(DigitalWelcomeFragment instance) {
    // The factory is also named by its full package, to avoid clashing with the imported di.main
    // ArticleListPresenterFactory.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(com.gallalia.cloudcampus.news.presenter.ArticleListPresenterFactory.newPresenter( )));
    return instance;
  }

  private HomeDataPresenterImpl requirePresenter(HomeDataPresenterImpl instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    // HomeFragment's presenter comes from HomeDataPresenterImplFactory and receives the same
    // ApiService as every other presenter here.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(HomeDataPresenterImplFactory.newInstance( )));
    return instance;
  }

  private ContentCirclePresenter requirePresenter(ContentCirclePresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CCTFocusRecommendFragment injectCCTFocusRecommendFragment2(CCTFocusRecommendFragment instance) {
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(ContentCirclePresenterFactory.newContentCirclePresenter( )));
    return instance;
  }

  private CircleContentPresenter requirePresenter(CircleContentPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CCTAdministrationFragment injectCCTAdministrationFragment2(CCTAdministrationFragment instance) {
    // CCTAdministrationFragment gets a CircleContentPresenter. Despite the similar name, this is a
    // different type from the ContentCirclePresenter given to CCTFocusRecommendFragment.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(CircleContentPresenterFactory.newCircleContentPresenter( )));
    return instance;
  }

  private AdminFriendPresenter requirePresenter(AdminFriendPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminFriendFragment injectAdminFriendFragment2(AdminFriendFragment instance) {
    // The presenter comes from TopicModelFactory.newTopicModel(); the requirePresenter overload
    // applied is whichever one matches its return type.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(TopicModelFactory.newTopicModel( )));
    return instance;
  }

  private CircleTopicPresenter requirePresenter(CircleTopicPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminPostFragment injectAdminPostFragment2(AdminPostFragment instance) {
    // AdminPostFragment uses CircleTopicPresenter, obtained through newCircleTopicPresenter.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(CircleTopicPresenterFactory.newCircleTopicPresenter( )));
    return instance;
  }

  /**
   * Last overload. Every overload fetches apiService() afresh instead of holding it in a field;
   * with DaggerAppComponent, its provider returns the cached value each time.
   */
  private AdminTrajectoryPresenter requirePresenter(AdminTrajectoryPresenter instance) {
    BasePresenterMembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.apiService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AdminTrajectoryFragment injectAdminTrajectoryFragment2(AdminTrajectoryFragment instance) {
    // Last of the fragment helpers. Adding a fragment means a new interface method, its override,
    // and a helper like this one; a new presenter type also needs a matching requirePresenter
    // overload.
    BaseMvpFragmentMembersInjector.injectPresenter(
        instance, requirePresenter(AdminTrajectoryPresenterFactory.newAdminTrajectoryPresenter( )));
    return instance;
  }

  /**
   * Collects the two inputs the constructor needs. Its constructor is private, so instances come
   * only from builder().
   */
  public static final class Builder {
    private FragmentModule appModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike DaggerAppComponent's builder, neither input has a default: a missing FragmentModule
     * or AppComponent throws IllegalStateException here.
     */
    public FragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are checked above, so initialize can read them without null checks.
      return new DaggerFragmentComponent(this);
    }

    /**
     * Takes a FragmentModule despite the method name; checkNotNull rejects null at once.
     */
    public Builder appModule(FragmentModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * This AppComponent supplies the ApiService for every presenter; passing a different
     * implementation changes where presenters get their data manager.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
