/*
 * Sets up Dagger-style injectors that give each listed activity its presenter, and wires every
 * presenter with the API service taken from an app-level component. A caller gets a Builder,
 * supplies an ActivityModule and an AppComponent, and calls build. The component then holds a
 * cached Activity provider and a reference to the app component, and nothing else is kept between
 * injections. Each public inject method forwards to a private injectActivity overload for the same
 * activity type. That overload asks a presenter factory for an instance, passes it through the
 * matching checkPresenter overload to set its data manager (and, for PublishPresenter, its HTTP
 * client), and only then stores it on the activity.
 */
package com.gallalia.cloudcampus.inject.activity;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.gallalia.cloudcampus.base.BaseMvpActivityMembersInjector;
import com.gallalia.cloudcampus.base.BasePresenterMembersInjector;
import com.gallalia.cloudcampus.di.module.ActivityModule;
import com.gallalia.cloudcampus.di.module.ActivityModule_ProvideActivityFactory;
import com.gallalia.cloudcampus.presenter.ApkDownloadPresenter;
import com.gallalia.cloudcampus.presenter.ApkDownloadPresenterFactory;
import com.gallalia.cloudcampus.presenter.CategoryPresenter;
import com.gallalia.cloudcampus.presenter.CategoryPresenterFactory;
import com.gallalia.cloudcampus.api.AddCirclePresenter;
import com.gallalia.cloudcampus.api.CircleInfoPresenterFactory;
import com.gallalia.cloudcampus.api.CircleSavePresenter;
import com.gallalia.cloudcampus.api.CircleSavePresenterFactory;
import com.gallalia.cloudcampus.api.CircleTopicPresenterImpl;
import com.gallalia.cloudcampus.api.CircleTopicPresenterImplFactory;
import com.gallalia.cloudcampus.api.CircleTypePresenter;
import com.gallalia.cloudcampus.api.FriendPresenterFactory;
import com.gallalia.cloudcampus.api.PublishPresenter;
import com.gallalia.cloudcampus.api.PublishPresenterFactory;
import com.gallalia.cloudcampus.api.PublishPresenterMembersInjector;
import com.gallalia.cloudcampus.api.RemindUserPresenter;
import com.gallalia.cloudcampus.api.RemindUserPresenterFactory;
import com.gallalia.cloudcampus.api.ReplyPresenter;
import com.gallalia.cloudcampus.api.ReplyPresenterFactory;
import com.gallalia.cloudcampus.api.SearchPresenter;
import com.gallalia.cloudcampus.api.SearchPresenterFactory;
import com.gallalia.cloudcampus.api.TopicReplyPresenter;
import com.gallalia.cloudcampus.api.TopicReplyPresenterFactory;
import com.gallalia.cloudcampus.home.AppModulePresenterImpl;
import com.gallalia.cloudcampus.home.AppModulePresenterImplFactory;
import com.gallalia.cloudcampus.home.NotificationPresenterImpl;
import com.gallalia.cloudcampus.home.NotificationPresenterImplFactory;
import com.gallalia.cloudcampus.home.SceneryPresenterImpl;
import com.gallalia.cloudcampus.home.SceneryPresenterImplFactory;
import com.gallalia.cloudcampus.achievement.presenter.SemesterPresenter;
import com.gallalia.cloudcampus.achievement.presenter.SemesterPresenterFactory;
import com.gallalia.cloudcampus.presenter.card.BankListPresenter;
import com.gallalia.cloudcampus.presenter.card.BankListPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.CaptchaPresenter;
import com.gallalia.cloudcampus.presenter.card.CaptchaPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.CardDetailPresenter;
import com.gallalia.cloudcampus.presenter.card.CardDetailPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.CardPresenter;
import com.gallalia.cloudcampus.presenter.card.CardPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.CardRecordPresenter;
import com.gallalia.cloudcampus.presenter.card.CardRecordPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.IdentityVerifyPresenter;
import com.gallalia.cloudcampus.presenter.card.IdentityVerifyPresenter_Factory;
import com.gallalia.cloudcampus.presenter.card.OrderPresenter;
import com.gallalia.cloudcampus.presenter.card.OrderPresenter_Factory;
import com.gallalia.cloudcampus.finance.presenter.FinancePresenter;
import com.gallalia.cloudcampus.finance.presenter.FinancePresenterFactory;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenter;
import com.gallalia.cloudcampus.news.presenter.ArticleDetailPresenterFactory;
import com.gallalia.cloudcampus.news.presenter.NewsTitleListPresenter;
import com.gallalia.cloudcampus.news.presenter.NewsTitleListPresenterFactory;
import com.gallalia.cloudcampus.news.presenter.NewsTitlePresenter;
import com.gallalia.cloudcampus.news.presenter.NewsTitlePresenterFactory;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenter;
import com.gallalia.cloudcampus.activity.presenter.ActivityDetailPresenterFactory;
import com.gallalia.cloudcampus.activity.presenter.ActivityListPresenter;
import com.gallalia.cloudcampus.activity.presenter.ActivityListPresenterFactory;
import com.gallalia.cloudcampus.medicine.NearYpPresenter;
import com.gallalia.cloudcampus.medicine.NearYpPresenterFactory;
import com.gallalia.cloudcampus.medicine.SchoolYpPresenter;
import com.gallalia.cloudcampus.medicine.SchoolYpPresenterFactory;
import com.gallalia.cloudcampus.account.BindPhonePresenter;
import com.gallalia.cloudcampus.account.BindPhonePresenterFactory;
import com.gallalia.cloudcampus.account.CertificationPresenter;
import com.gallalia.cloudcampus.account.CertificationPresenterFactory;
import com.gallalia.cloudcampus.account.ForgetPasswordPresenter;
import com.gallalia.cloudcampus.account.ForgetPasswordPresenterFactory;
import com.gallalia.cloudcampus.account.LoginPresenter;
import com.gallalia.cloudcampus.account.LoginPresenterFactory;
import com.gallalia.cloudcampus.account.RegisterPresenter;
import com.gallalia.cloudcampus.account.RegisterPresenterFactory;
import com.gallalia.cloudcampus.di.main.ChangePasswordPresenter;
import com.gallalia.cloudcampus.di.main.ChangePasswordPresenterFactory;
import com.gallalia.cloudcampus.di.main.FeedbackPresenter;
import com.gallalia.cloudcampus.di.main.FeedbackPresenterFactory;
import com.gallalia.cloudcampus.di.main.HistoryPresenter;
import com.gallalia.cloudcampus.di.main.HistoryPresenterFactory;
import com.gallalia.cloudcampus.di.main.SchedulePresenter;
import com.gallalia.cloudcampus.di.main.SchedulePresenterFactory;
import com.gallalia.cloudcampus.di.main.SignInPresenter;
import com.gallalia.cloudcampus.di.main.SignInPresenterFactory;
import com.gallalia.cloudcampus.di.main.SystemMessagePresenter;
import com.gallalia.cloudcampus.di.main.SystemMessagePresenterFactory;
import com.gallalia.cloudcampus.di.main.ThemePresenter;
import com.gallalia.cloudcampus.di.main.ThemePresenterFactory;
import com.gallalia.cloudcampus.di.main.TopicPresenter;
import com.gallalia.cloudcampus.di.main.TopicPresenterFactory;
import com.gallalia.cloudcampus.di.main.UserInfoPresenter;
import com.gallalia.cloudcampus.di.main.UserInfoPresenterFactory;
import com.gallalia.cloudcampus.di.main.UserPresenterFactory;
import com.gallalia.cloudcampus.di.main.UserTopicPresenter;

import javax.inject.Provider;

/**
 * Implements every injection method of ActivityInjectorComponent plus activity(). The constructor
 * is private, so instances come only through builder() and build(), which guarantees the null
 * checks in build run before any field is set.
 */
public final class DaggerActivityComponent implements ActivityInjectorComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() asks the module's factory once and every later
     * call on this component returns that same Activity. Only activity() reads it; none of the
     * injectActivity methods below use it.
     */
    private Provider<Activity> activityProvider;

    /**
     * Copied from the builder. Every checkPresenter reads apiService() through it, and the
     * PublishPresenter overload also reads okHttpClient().
     */
    private AppComponent appComponent;

    /**
     * All field setup is handed to initialize, which relies on build having already rejected a
     * missing module or app component.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh, empty Builder each time, so components built from separate builders never
     * share an Activity cache.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor. After it returns both fields are non-null, because build
     * would not proceed with either input missing.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck computes the provided Activity lazily on first request and then reuses it.
        // It locks around that first computation, so concurrent first calls still consult the
        // module only once per component.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // The app component itself is kept, not the objects it returns. So apiService() and
        // okHttpClient() are called again on every injection rather than once when the component is
        // built.
        this.appComponent = builder.appComponent;
    }

    @Override
    public Activity activity() {
        // Returns the cached Activity. On a fresh component, the first call here is what triggers
        // the module's provide step.
        return activityProvider.get();
    }

    /**
     * Each public inject override only delegates. Java picks the private injectActivity overload
     * from the declared parameter type, so the presenter an activity receives is decided entirely
     * by the pairings in the private methods further down. For StartActivity that pairing is
     * CategoryPresenter.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.StartActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.MainActivity activity) {
        // MainActivity is paired with ApkDownloadPresenter in its injectActivity overload below.
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.login.LoginActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.login.RegisterActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.login.ForgetPwdActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.SystemMessageActivity activity) {
        injectActivity(activity);
    }

    /**
     * IdeaBackActivity receives a FeedbackPresenter. The activity and presenter names differ, so
     * look up the pairing in its injectActivity overload before renaming either side.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.IdeaBackActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.SignActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.HistoryActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.EditUserInfoActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.login.BindPhoneActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.ChangePwdActivity activity) {
        injectActivity(activity);
    }

    /**
     * MySendTopicActivity is paired with ThemePresenter, and AlbumActivity just below is paired
     * with TopicPresenter. Neither pairing follows the activity's name.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.MySendTopicActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.AlbumActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.ScheduleActivity activity) {
        injectActivity(activity);
    }

    /**
     * SchoolCardLoginActivity is paired with IdentityVerifyPresenter, which comes from
     * IdentityVerifyPresenter_Factory.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.CardHomeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.AddCircleActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.SearchInfoActivity activity) {
        injectActivity(activity);
    }

    /**
     * OtherUserInfoActivity's presenter comes from UserPresenterFactory. Its injectActivity
     * overload explains how the checkPresenter overload is chosen for it.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.SendCircleAndReplyActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.RemindUserSelActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.CircleInfoActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.yp.SchoolYpActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.yp.NearYpActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.searchAchievement.SemesterListActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.SchoolSceneryActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.news.NewsActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity activity) {
        injectActivity(activity);
    }

    /**
     * NewsMoreCommonActivity and NewsInfoActivity both receive an ArticleDetailPresenter prepared
     * by the same checkPresenter overload.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.news.NewsMoreCommonActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.schoolActivity.SchoolActivityActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity activity) {
        injectActivity(activity);
    }

    /**
     * SignUserActivity and ActivityInfoActivity share the ActivityDetailPresenter setup path.
     */
    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.schoolActivity.SignUserActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.NotificationActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.EditHomeMenuActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.SecondCommentActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.login.UserAuthActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.RechargeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.QuanCunPayActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.SearchRechargeInfoActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.BankCardActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.card.MyOrderActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.CreateUpdateCircleActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.circle.CircleTypeActivity activity) {
        injectActivity(activity);
    }

    @Override
    public void inject(com.gallalia.cloudcampus.ui.home.finance.FinanceServiceActivity activity) {
        injectActivity(activity);
    }

    /**
     * Every checkPresenter overload follows this shape. It fetches apiService() from the app
     * component at call time and throws a NullPointerException with the quoted message if the
     * result is null; otherwise it hands the service to injectDataManager. Returning the same
     * instance lets the call nest directly inside injectPresenter's argument list.
     */
    private CategoryPresenter checkPresenter(CategoryPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Java evaluates checkPresenter(...) as an argument first, so the presenter is fully prepared
     * before injectPresenter runs. If apiService() returns null, the exception escapes here and
     * injectPresenter is never called, so the activity is never given a presenter without its data
     * manager.
     */
    private com.gallalia.cloudcampus.ui.StartActivity injectActivity(com.gallalia.cloudcampus.ui.StartActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(CategoryPresenterFactory.newInstance()));
        return instance;
    }

    private ApkDownloadPresenter checkPresenter(ApkDownloadPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * MainActivity gets its presenter from ApkDownloadPresenterFactory.newInstance(), and the
     * factory is consulted again on every call to inject(MainActivity).
     */
    private com.gallalia.cloudcampus.ui.MainActivity injectActivity(com.gallalia.cloudcampus.ui.MainActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(ApkDownloadPresenterFactory.newInstance()));
        return instance;
    }

    /**
     * Overloads are resolved at compile time from the argument's static type. Adding a presenter
     * class that extends an existing one, together with its own overload, can reroute existing
     * calls to the more specific overload or make them ambiguous, so check the factories' declared
     * return types when adding one.
     */
    private LoginPresenter checkPresenter(LoginPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Returns the instance it was given. The public inject method ignores this value, so the
     * return only allows chaining.
     */
    private com.gallalia.cloudcampus.ui.login.LoginActivity injectActivity(com.gallalia.cloudcampus.ui.login.LoginActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(LoginPresenterFactory.newInstance()));
        return instance;
    }

    private RegisterPresenter checkPresenter(RegisterPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.login.RegisterActivity injectActivity(com.gallalia.cloudcampus.ui.login.RegisterActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(RegisterPresenterFactory.newInstance()));
        return instance;
    }

    private ForgetPasswordPresenter checkPresenter(ForgetPasswordPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.login.ForgetPwdActivity injectActivity(com.gallalia.cloudcampus.ui.login.ForgetPwdActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ForgetPasswordPresenterFactory.newInstance()));
        return instance;
    }

    private SystemMessagePresenter checkPresenter(SystemMessagePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.SystemMessageActivity injectActivity(com.gallalia.cloudcampus.ui.my.SystemMessageActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(SystemMessagePresenterFactory.newInstance()));
        return instance;
    }

    private FeedbackPresenter checkPresenter(FeedbackPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.IdeaBackActivity injectActivity(com.gallalia.cloudcampus.ui.my.IdeaBackActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(FeedbackPresenterFactory.newInstance()));
        return instance;
    }

    private SignInPresenter checkPresenter(SignInPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.SignActivity injectActivity(com.gallalia.cloudcampus.ui.my.SignActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(SignInPresenterFactory.newInstance()));
        return instance;
    }

    private HistoryPresenter checkPresenter(HistoryPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.HistoryActivity injectActivity(com.gallalia.cloudcampus.ui.my.HistoryActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(HistoryPresenterFactory.newInstance()));
        return instance;
    }

    /**
     * apiService() is read afresh here, as in every overload. If the app component hands out
     * different service objects over time, presenters prepared at different moments hold different
     * ones.
     */
    private UserInfoPresenter checkPresenter(UserInfoPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.EditUserInfoActivity injectActivity(com.gallalia.cloudcampus.ui.my.EditUserInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(UserInfoPresenterFactory.newInstance()));
        return instance;
    }

    private BindPhonePresenter checkPresenter(BindPhonePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.login.BindPhoneActivity injectActivity(com.gallalia.cloudcampus.ui.login.BindPhoneActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(BindPhonePresenterFactory.newInstance()));
        return instance;
    }

    private ChangePasswordPresenter checkPresenter(ChangePasswordPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.ChangePwdActivity injectActivity(com.gallalia.cloudcampus.ui.my.ChangePwdActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(ChangePasswordPresenterFactory.newInstance()));
        return instance;
    }

    private ThemePresenter checkPresenter(ThemePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.MySendTopicActivity injectActivity(com.gallalia.cloudcampus.ui.my.MySendTopicActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ThemePresenterFactory.newInstance()));
        return instance;
    }

    private TopicPresenter checkPresenter(TopicPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.AlbumActivity injectActivity(com.gallalia.cloudcampus.ui.my.AlbumActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(TopicPresenterFactory.newInstance()));
        return instance;
    }

    private SchedulePresenter checkPresenter(SchedulePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.my.ScheduleActivity injectActivity(com.gallalia.cloudcampus.ui.my.ScheduleActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(SchedulePresenterFactory.newInstance()));
        return instance;
    }

    private IdentityVerifyPresenter checkPresenter(IdentityVerifyPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(IdentityVerifyPresenter_Factory.newInstance()));
        return instance;
    }

    private CardPresenter checkPresenter(CardPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The card screens use factories named in the Name_Factory form, while most others use
     * NameFactory. Both kinds are called through a static method with no arguments, and the result
     * flows through checkPresenter the same way.
     */
    private com.gallalia.cloudcampus.ui.home.card.CardHomeActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.CardHomeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CardPresenter_Factory.newInstance()));
        return instance;
    }

    private CircleTopicPresenterImpl checkPresenter(CircleTopicPresenterImpl instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity injectActivity(com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(CircleTopicPresenterImplFactory.newInstance()));
        return instance;
    }

    private AddCirclePresenter checkPresenter(AddCirclePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The checkPresenter overload used here is chosen at compile time from the declared return
     * type of FriendPresenterFactory.newInstance(), not from the factory's name. Changing that
     * return type changes which setup runs for AddCircleActivity.
     */
    private com.gallalia.cloudcampus.ui.circle.AddCircleActivity injectActivity(com.gallalia.cloudcampus.ui.circle.AddCircleActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(FriendPresenterFactory.newInstance()));
        return instance;
    }

    private SearchPresenter checkPresenter(SearchPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.circle.SearchInfoActivity injectActivity(com.gallalia.cloudcampus.ui.circle.SearchInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(SearchPresenterFactory.newInstance()));
        return instance;
    }

    private UserTopicPresenter checkPresenter(UserTopicPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The same compile-time choice applies here: the declared return type of
     * UserPresenterFactory.newInstance() decides which checkPresenter overload prepares
     * OtherUserInfoActivity's presenter.
     */
    private com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity injectActivity(com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(UserPresenterFactory.newInstance()));
        return instance;
    }

    /**
     * Unlike the other overloads, this one makes two calls into the app component per injection,
     * and either can throw. A null okHttpClient() stops the injection after the data manager was
     * already set, but that presenter is then never handed to the activity.
     */
    private PublishPresenter checkPresenter(PublishPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        // PublishPresenter is the only presenter in this component that also gets an HTTP client.
        // The data manager is set first, then the client, and both are set before the presenter is
        // handed to the activity. A presenter built through any other overload never receives
        // okHttpClient().
        PublishPresenterMembersInjector.injectHttpClient(
                instance, Preconditions.checkNotNull(appComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * SendCircleAndReplyActivity is the one activity whose presenter passes through the two-step
     * overload above, so a null HTTP client makes only this injection fail.
     */
    private com.gallalia.cloudcampus.ui.circle.SendCircleAndReplyActivity injectActivity(com.gallalia.cloudcampus.ui.circle.SendCircleAndReplyActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(PublishPresenterFactory.newInstance()));
        return instance;
    }

    private RemindUserPresenter checkPresenter(RemindUserPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.circle.RemindUserSelActivity injectActivity(com.gallalia.cloudcampus.ui.circle.RemindUserSelActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(RemindUserPresenterFactory.newInstance()));
        return instance;
    }

    private TopicReplyPresenter checkPresenter(TopicReplyPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * TopicReplyPresenterFactory is called through newTopicReplyPresenter() rather than
     * newInstance(), but the flow through checkPresenter and injectPresenter is the same as
     * elsewhere.
     */
    private com.gallalia.cloudcampus.ui.circle.CircleInfoActivity injectActivity(com.gallalia.cloudcampus.ui.circle.CircleInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(TopicReplyPresenterFactory.newTopicReplyPresenter()));
        return instance;
    }

    private SchoolYpPresenter checkPresenter(SchoolYpPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.yp.SchoolYpActivity injectActivity(com.gallalia.cloudcampus.ui.home.yp.SchoolYpActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(SchoolYpPresenterFactory.newInstance()));
        return instance;
    }

    private NearYpPresenter checkPresenter(NearYpPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.yp.NearYpActivity injectActivity(com.gallalia.cloudcampus.ui.home.yp.NearYpActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(NearYpPresenterFactory.newInstance()));
        return instance;
    }

    private SemesterPresenter checkPresenter(SemesterPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.searchAchievement.SemesterListActivity injectActivity(com.gallalia.cloudcampus.ui.home.searchAchievement.SemesterListActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(SemesterPresenterFactory.newInstance()));
        return instance;
    }

    private SceneryPresenterImpl checkPresenter(SceneryPresenterImpl instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.SchoolSceneryActivity injectActivity(com.gallalia.cloudcampus.ui.home.SchoolSceneryActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(SceneryPresenterImplFactory.newInstance()));
        return instance;
    }

    private NewsTitleListPresenter checkPresenter(NewsTitleListPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * NewsActivity, like the other news screens and FinanceServiceActivity, gets its presenter
     * through newPresenter() instead of newInstance().
     */
    private com.gallalia.cloudcampus.ui.home.news.NewsActivity injectActivity(com.gallalia.cloudcampus.ui.home.news.NewsActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(NewsTitleListPresenterFactory.newPresenter()));
        return instance;
    }

    private ArticleDetailPresenter checkPresenter(ArticleDetailPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * NewsInfoActivity and NewsMoreCommonActivity both call
     * ArticleDetailPresenterFactory.newPresenter(), and each injection asks the factory
     * separately. Whether the two screens ever share one presenter object depends only on that
     * factory.
     */
    private com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity injectActivity(com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ArticleDetailPresenterFactory.newPresenter()));
        return instance;
    }

    /**
     * Uses the same factory and the same overload as NewsInfoActivity, so any edit to the
     * ArticleDetailPresenter overload affects both screens.
     */
    private com.gallalia.cloudcampus.ui.home.news.NewsMoreCommonActivity injectActivity(com.gallalia.cloudcampus.ui.home.news.NewsMoreCommonActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ArticleDetailPresenterFactory.newPresenter()));
        return instance;
    }

    private NewsTitlePresenter checkPresenter(NewsTitlePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * DigitalWelcomeActivity gets a NewsTitlePresenter, which is separate from the
     * NewsTitleListPresenter used by NewsActivity. The two overloads differ only in parameter
     * type.
     */
    private com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeActivity injectActivity(com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(NewsTitlePresenterFactory.newPresenter()));
        return instance;
    }

    private ActivityListPresenter checkPresenter(ActivityListPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.schoolActivity.SchoolActivityActivity injectActivity(com.gallalia.cloudcampus.ui.home.schoolActivity.SchoolActivityActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ActivityListPresenterFactory.newInstance()));
        return instance;
    }

    private ActivityDetailPresenter checkPresenter(ActivityDetailPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * ActivityInfoActivity and SignUserActivity, just below, both draw from
     * ActivityDetailPresenterFactory. A change to the ActivityDetailPresenter overload applies to
     * both.
     */
    private com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity injectActivity(com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ActivityDetailPresenterFactory.newInstance()));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.schoolActivity.SignUserActivity injectActivity(com.gallalia.cloudcampus.ui.home.schoolActivity.SignUserActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ActivityDetailPresenterFactory.newInstance()));
        return instance;
    }

    private NotificationPresenterImpl checkPresenter(NotificationPresenterImpl instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.NotificationActivity injectActivity(com.gallalia.cloudcampus.ui.home.NotificationActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(NotificationPresenterImplFactory.newInstance()));
        return instance;
    }

    private AppModulePresenterImpl checkPresenter(AppModulePresenterImpl instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.EditHomeMenuActivity injectActivity(com.gallalia.cloudcampus.ui.home.EditHomeMenuActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(AppModulePresenterImplFactory.newInstance()));
        return instance;
    }

    private ReplyPresenter checkPresenter(ReplyPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * SecondCommentActivity is served by ReplyPresenter, and UserAuthActivity below by
     * CertificationPresenter.
     */
    private com.gallalia.cloudcampus.ui.circle.SecondCommentActivity injectActivity(com.gallalia.cloudcampus.ui.circle.SecondCommentActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(ReplyPresenterFactory.newInstance()));
        return instance;
    }

    private CertificationPresenter checkPresenter(CertificationPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.login.UserAuthActivity injectActivity(com.gallalia.cloudcampus.ui.login.UserAuthActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CertificationPresenterFactory.newInstance()));
        return instance;
    }

    private CardDetailPresenter checkPresenter(CardDetailPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * RechargeActivity receives a CardDetailPresenter, and QuanCunPayActivity below receives a
     * CaptchaPresenter. These presenter names do not mirror the activity names, so follow these
     * methods rather than the names.
     */
    private com.gallalia.cloudcampus.ui.home.card.RechargeActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.RechargeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CardDetailPresenter_Factory.newInstance()));
        return instance;
    }

    private CaptchaPresenter checkPresenter(CaptchaPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.card.QuanCunPayActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.QuanCunPayActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CaptchaPresenter_Factory.newInstance()));
        return instance;
    }

    private CardRecordPresenter checkPresenter(CardRecordPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * SearchRechargeInfoActivity is served by CardRecordPresenter through
     * CardRecordPresenter_Factory.
     */
    private com.gallalia.cloudcampus.ui.home.card.SearchRechargeInfoActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.SearchRechargeInfoActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CardRecordPresenter_Factory.newInstance()));
        return instance;
    }

    private BankListPresenter checkPresenter(BankListPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.card.BankCardActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.BankCardActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(BankListPresenter_Factory.newInstance()));
        return instance;
    }

    private OrderPresenter checkPresenter(OrderPresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.home.card.MyOrderActivity injectActivity(com.gallalia.cloudcampus.ui.home.card.MyOrderActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(OrderPresenter_Factory.newInstance()));
        return instance;
    }

    private CircleSavePresenter checkPresenter(CircleSavePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private com.gallalia.cloudcampus.ui.circle.CreateUpdateCircleActivity injectActivity(com.gallalia.cloudcampus.ui.circle.CreateUpdateCircleActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(CircleSavePresenterFactory.newInstance()));
        return instance;
    }

    private CircleTypePresenter checkPresenter(CircleTypePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The declared return type of CircleInfoPresenterFactory.newInstance() decides which
     * checkPresenter overload runs here. Every overload except PublishPresenter's applies only the
     * data-manager step, so the effect differs only if that one is chosen.
     */
    private com.gallalia.cloudcampus.ui.circle.CircleTypeActivity injectActivity(com.gallalia.cloudcampus.ui.circle.CircleTypeActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance,
                checkPresenter(CircleInfoPresenterFactory.newInstance()));
        return instance;
    }

    private FinancePresenter checkPresenter(FinancePresenter instance) {
        BasePresenterMembersInjector.injectDataManager(
                instance, Preconditions.checkNotNull(appComponent.apiService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * FinanceServiceActivity is the last pairing. A new activity needs its own injectActivity
     * overload and, if its presenter type has none yet, a checkPresenter overload as well.
     */
    private com.gallalia.cloudcampus.ui.home.finance.FinanceServiceActivity injectActivity(com.gallalia.cloudcampus.ui.home.finance.FinanceServiceActivity instance) {
        BaseMvpActivityMembersInjector.injectPresenter(
                instance, checkPresenter(FinancePresenterFactory.newPresenter()));
        return instance;
    }

    /**
     * Collects the two inputs before construction. The setters return the builder, so calls can be
     * chained in any order, and a second call to the same setter replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Stays null until activityModule(...) is called, and build throws IllegalStateException
         * while it is still null.
         */
        private ActivityModule activityModule;

        /**
         * The same rule applies here: appComponent(...) must run before build.
         */
        private AppComponent appComponent;

        /**
         * Private, so instances come only from DaggerActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * Both inputs must have been given before a component is constructed. This check is what
         * lets initialize and every checkPresenter use activityModule and appComponent without
         * checks of their own. The message names the class that was not set, for example
         * "com.gallalia.cloudcampus.di.module.ActivityModule must be set".
         */
        public ActivityInjectorComponent build() {
            // This check comes first, so when both inputs are missing the reported one is
            // ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Reached only once the module has been set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself. initialize copies the values out during construction, so
            // later setter calls on this builder do not affect a component that is already built.
            return new DaggerActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Preconditions.checkNotNull throws a NullPointerException at once for a null
            // argument. A null never reaches the field, which leaves the IllegalStateException in
            // build for a setter that was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The same immediate null check guards the app component.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
