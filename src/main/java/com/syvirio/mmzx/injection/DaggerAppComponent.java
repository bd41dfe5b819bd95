/*
 * Builds the app's whole object graph and hands each activity, fragment and receiver its
 * dependencies. initialize creates every shared service as a lazily built, memoized provider in
 * dependency order; initializeInjectors then fills maps from screen class to an injector that sets
 * presenters, view models and base members. inject(MmzxAppliction) installs dispatchers over those
 * maps into the application, after which Android classes resolve their injector by class. The
 * Builder must receive the Application before build, and the constructor runs initialize before
 * initializeInjectors.
 */
package com.syvirio.mmzx.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.AppCallbackSetter;
import com.syvirio.mmzx.MmzxAppliction;
import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.cache.impl.FileCacheStoreFactory;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcherFactory;
import com.syvirio.mmzx.data.local.AppDatabase;
import com.syvirio.mmzx.data.local.AppDatabaseFactory;
import com.syvirio.mmzx.data.local.PopularDao;
import com.syvirio.mmzx.data.local.PopularDaoFactory;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserDaoFactory;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.local.UserSessionFactory;
import com.syvirio.mmzx.data.network.ApiClient;
import com.syvirio.mmzx.data.network.ApiClientFactory;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.AccountRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.CommonRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.ConversationRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.ProfileRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.api.ConversationApi;
import com.syvirio.mmzx.data.remote.api.AccountApi;
import com.syvirio.mmzx.data.remote.api.CompanyApi;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.ItemRepositoryFactory;
import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.data.repository.ListApiFactory;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.data.repository.PurchaseRepositoryFactory;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.data.repository.UserRepositoryFactory;
import com.syvirio.mmzx.listener.ConnectionListener;
import com.syvirio.mmzx.listener.ConnectionListenerFactory;
import com.syvirio.mmzx.location.LocationHelper;
import com.syvirio.mmzx.location.LocationHelperInjector;
import com.syvirio.mmzx.message.MessageReceiver;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.BaseActivityInjector;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.MainIndexViewModel_Factory;
import com.syvirio.mmzx.ui.MainTabActivity;
import com.syvirio.mmzx.ui.MainViewModelBinder;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.SplashActivity;
import com.syvirio.mmzx.ui.SplashActivityInjector;
import com.syvirio.mmzx.ui.common.RangeSelectFragment;
import com.syvirio.mmzx.ui.common.RangeSelectFragmentInjector;
import com.syvirio.mmzx.ui.company.RangeSelectActivity;
import com.syvirio.mmzx.ui.company.RangeSelectActivityInjector;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.company.product.ProductActivityInjector;
import com.syvirio.mmzx.ui.company.product.ProductPresenter_Factory;
import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;
import com.syvirio.mmzx.ui.company.project.ProjectCasePresenterInjector;
import com.syvirio.mmzx.ui.company.project.ProjectCasePresenter_Factory;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivityInjector;
import com.syvirio.mmzx.ui.company.auth.SimpleAuthPresenter_Factory;
import com.syvirio.mmzx.ui.company.collect.AuthRoleFactory;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivity;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivityInjector;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModelFactory;
import com.syvirio.mmzx.ui.company.collect.CompanyDataFactory;
import com.syvirio.mmzx.ui.mine.collect.CollectInjector;
import com.syvirio.mmzx.ui.mine.collect.CollectPresenterFactory;
import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;
import com.syvirio.mmzx.ui.opportunity.OpportunityDetailFragment;
import com.syvirio.mmzx.ui.opportunity.OpportunityListFragment;
import com.syvirio.mmzx.ui.opportunity.OpportunityPageFragment;
import com.syvirio.mmzx.ui.opportunity.OpportunityPageFragmentInjector;
import com.syvirio.mmzx.ui.opportunity.PurchaserMainViewModel;
import com.syvirio.mmzx.ui.opportunity.SalerViewModel;
import com.syvirio.mmzx.ui.opportunity.category.CategoryActivity;
import com.syvirio.mmzx.ui.opportunity.category.CategoryActivityInjector;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultActivity;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultInjector;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultPresenterImpl_Factory;
import com.syvirio.mmzx.ui.opportunity.search.SearchActivityInjector;
import com.syvirio.mmzx.ui.opportunity.search.SearchActvity;
import com.syvirio.mmzx.ui.opportunity.search.SearchViewModelFactory;
import com.syvirio.mmzx.ui.profile.AvatarPreviewActivity;
import com.syvirio.mmzx.ui.profile.AvatarPreviewActivityInjector;
import com.syvirio.mmzx.ui.profile.PersonalViewModel;
import com.syvirio.mmzx.ui.profile.ProfileFragment;
import com.syvirio.mmzx.ui.profile.ProfileFragmentInjector;
import com.syvirio.mmzx.ui.profile.SettingsActivity;
import com.syvirio.mmzx.ui.profile.SettingsActivityInjector;
import com.syvirio.mmzx.ui.profile.SettingsViewModelFactory;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivity;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivityBinder;
import com.syvirio.mmzx.ui.profile.feedback.FeedbackViewModelFactory;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductViewModel;
import com.syvirio.mmzx.ui.profile.project.ProjectListActivity;
import com.syvirio.mmzx.ui.profile.project.ProjectListActivityInjector;
import com.syvirio.mmzx.ui.profile.project.ProjectListPresenter_Factory;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesViewModel;
import com.syvirio.mmzx.ui.profile.sale.MyOpportViewModel_Factory;
import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivity;
import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivityInjector;
import com.syvirio.mmzx.ui.recommend.RecommendFragment;
import com.syvirio.mmzx.ui.recommend.RecommendFragment_MembersInjector;
import com.syvirio.mmzx.ui.recommend.RecommendOpportunityFragment;
import com.syvirio.mmzx.ui.recommend.RecommendOpportunityFragment_MembersInjector;
import com.syvirio.mmzx.ui.recommend.RecommendViewModel_Factory;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseActivity;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseActivityInjector;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseViewModel;
import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingActivity;
import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingViewModel;
import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivity;
import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivityInjector;
import com.syvirio.mmzx.ui.profile.VerifyDetailViewModelFactory;
import com.syvirio.mmzx.ui.profile.fastinvation.FastInvationActivity;
import com.syvirio.mmzx.ui.profile.fastinvation.FastInvationViewModel;
import com.syvirio.mmzx.ui.profile.invation.InvationActivity;
import com.syvirio.mmzx.ui.profile.invation.InvationActivityBinder;
import com.syvirio.mmzx.ui.profile.invation.InvationViewModel;
import com.syvirio.mmzx.ui.profile.invationlist.IntationListActivity;
import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordFragment;
import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordFragmentInjector;
import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordRepositoryFactory;
import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordViewModelFactory;
import com.syvirio.mmzx.ui.message.MessageFragment;
import com.syvirio.mmzx.ui.message.MessageListFragment;
import com.syvirio.mmzx.ui.message.MessageListFragment_MembersInjector;
import com.syvirio.mmzx.ui.message.MessagePageFragment;
import com.syvirio.mmzx.ui.message.MessagePageFragment_MembersInjector;
import com.syvirio.mmzx.ui.message.NearbyFragment;
import com.syvirio.mmzx.ui.message.NearbyFragmentInjector;
import com.syvirio.mmzx.ui.message.NearbyViewModelInjector;
import com.syvirio.mmzx.ui.message.nearby.NearbyPresenter_Factory;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.message.chat.ChatActivityInjector;
import com.syvirio.mmzx.ui.message.chat.ChatContract;
import com.syvirio.mmzx.ui.message.chat.ChatPresenter_Factory;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivityInjector;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerPresenterFactory;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivityInjector;
import com.syvirio.mmzx.ui.profile.score.MineScorePresenter_Factory;
import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordActivity;
import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordActivity_MembersInjector;
import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordPresenter_Factory;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivityInjector;
import com.syvirio.mmzx.ui.user.recharge.RechargePresenter_Factory;
import com.syvirio.mmzx.ui.user.record.YueRecordActivity;
import com.syvirio.mmzx.ui.user.record.YueRecordInjector;
import com.syvirio.mmzx.ui.user.record.YueRecordPresenter_Factory;
import com.syvirio.mmzx.ui.purchase.detail.PurchaseDetailPresenter_Factory;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity_MembersInjector;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.ui.purchase.display.company.PurchaseCompanyFragment;
import com.syvirio.mmzx.ui.purchase.display.company.PurchaseCompanyInjector;
import com.syvirio.mmzx.ui.purchase.display.company.PurchaseCompanyPresenterFactory;
import com.syvirio.mmzx.ui.purchase.display.oppor.PurchaseOpporFragment;
import com.syvirio.mmzx.ui.purchase.display.oppor.PurchaseOpporFragmentInjector;
import com.syvirio.mmzx.ui.purchase.display.oppor.PurchaseOpporPresenterFactory;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivityInjector;
import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectPresenterFactory;
import com.syvirio.mmzx.ui.purchase.match.list.MatchListActivity;
import com.syvirio.mmzx.ui.purchase.match.list.MatchListInjector;
import com.syvirio.mmzx.ui.purchase.match.list.MatchListPresenterFactory;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivityInjector;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingViewModelFactory;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.FragmentPresenterInjector;
import com.syvirio.mmzx.ui.purchase.supply.cases.SupplyCasesFragment;
import com.syvirio.mmzx.ui.purchase.supply.cases.SupplyCasesPresenter_Factory;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CaseDetailPresenterFactory;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailMembersInjector;
import com.syvirio.mmzx.ui.purchase.supply.company.SupplyCompanyFragment;
import com.syvirio.mmzx.ui.purchase.supply.company.SupplyCompanyFragmentInjector;
import com.syvirio.mmzx.ui.purchase.supply.company.SupplyCompanyPresenterFactory;
import com.syvirio.mmzx.ui.purchase.supply.product.SupplyProductFragment;
import com.syvirio.mmzx.ui.purchase.supply.product.SupplyProductInjector;
import com.syvirio.mmzx.ui.purchase.supply.product.SupplyProductPresenter_Factory;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailInjector;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailPresenterFactory;
import com.syvirio.mmzx.ui.user.bindphone.PhoneBindActivity;
import com.syvirio.mmzx.ui.user.bindphone.PhoneBindActivity_MembersInjector;
import com.syvirio.mmzx.ui.user.bindphone.PhoneBindPresenterFactory;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivityPresenterInjector;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdPresenterFactory;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivityInjector;
import com.syvirio.mmzx.ui.user.login.LoginPresenter_Factory;
import com.syvirio.mmzx.ui.user.regist.RegistAcivity;
import com.syvirio.mmzx.ui.user.regist.RegistInjector;
import com.syvirio.mmzx.ui.user.regist.RegistPresenter_Factory;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The component of AppComponent, written as the Dagger compiler would generate it: the
 * application-wide objects are singletons, and each screen gets its injector from the maps below.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Screen class to a provider of its injector factory; filled only by activity() during
     * initializeInjectors and read by the dispatcher built in inject.
     */
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors = new HashMap<>();
    /**
     * Shared with the support-fragment dispatcher held in fragmentInjector, which also serves as
     * MessageFragment's child injector.
     */
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors = new HashMap<>();
    /**
     * Holds only MessageReceiver, whose injector sets nothing.
     */
    private final Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> receiverInjectors = new HashMap<>();
    /**
     * View model class to a provider that builds a new instance on each get; ViewModelFactory
     * receives this map, and its entries are added in initializeInjectors.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    /**
     * Each provider field is assigned once in initialize; most wrap a factory in DoubleCheck, so
     * the object is built on first get and the same instance is returned afterwards.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<UserDao> userDaoProvider;
    private Provider<PopularDao> popularDaoProvider;
    private Provider<ConnectionListener> connectionListenerProvider;
    /**
     * Network-layer client and service, the base of almost every api source and repository below.
     */
    private Provider<ApiClient> apiClientProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<EMClient> emClientProvider;
    private Provider<ChatMessageDispatcher> chatMessageDispatcherProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<CompanyApi> companyApiProvider;
    /**
     * Fully qualified because the data.network ApiService already holds the short name in
     * apiServiceProvider.
     */
    private Provider<com.syvirio.mmzx.data.remote.api.ApiService> commonApiProvider;
    private Provider<ConversationApi> conversationApiProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    private Provider<PurchaseRepository> purchaseRepositoryProvider;
    /**
     * The repository-package ListApi, built from the network service.
     */
    private Provider<ListApi> listApiProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Dispatches support-fragment injection through fragmentInjectors; installed into the
     * application and handed to every activity through injectBase and to MessageFragment.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Order matters: initialize must assign the providers before any injector runs, though the
     * lambdas themselves read the fields only when a screen is injected.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initializeInjectors();
    }

    /**
     * The constructor is private, so this builder is the only way to obtain a component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The raw Provider casts let factories of implementation types fill fields typed by interface,
     * at the cost of generic checking.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        // Wraps the given Application; every provider below starts from this instance, from the
        // chat client, or from the viewModels map.
        applicationProvider = InstanceFactory.create(builder.application);
        // The same Application instance, exposed a second time under the Context type.
        contextProvider = InstanceFactory.create((Context) builder.application);
        // Each create receives the current value of the provider fields it depends on, so a field
        // must be assigned before it is passed: moving appDatabaseProvider below userDaoProvider
        // would hand UserDaoFactory a null.
        userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(contextProvider));
        // The database is opened lazily too; both DAOs below draw from this one instance.
        appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(contextProvider));
        userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(appDatabaseProvider));
        // PopularDao reaches only the item repository.
        popularDaoProvider = DoubleCheck.provider(PopularDaoFactory.create(appDatabaseProvider));
        // Needs the context, the user DAO and the session, all assigned above.
        connectionListenerProvider = DoubleCheck.provider(
                ConnectionListenerFactory.create(contextProvider, userDaoProvider, userSessionProvider));
        // Everything built on apiServiceProvider therefore also depends on the session and the
        // connection listener.
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(contextProvider, userSessionProvider,
                (Provider) connectionListenerProvider));
        // The network ApiService is built once here from the single ApiClient.
        apiServiceProvider = DoubleCheck.provider(ApiServiceProvider.create(apiClientProvider));
        // The chat client takes no inputs from the graph.
        emClientProvider = DoubleCheck.provider(EMClientProvider.create());
        chatMessageDispatcherProvider = DoubleCheck.provider(
                ChatMessageDispatcherFactory.create(emClientProvider, contextProvider));
        // Built from the context alone; the same cache serves the range, category, settings and
        // profile screens.
        cacheStoreProvider = DoubleCheck.provider((Provider) FileCacheStoreFactory.create(contextProvider));
        // The account source is the widest consumer: context, user DAO, network service, session
        // and chat dispatcher.
        accountApiProvider = DoubleCheck.provider((Provider) AccountRemoteSourceFactory.create(contextProvider,
                userDaoProvider, apiServiceProvider, userSessionProvider, chatMessageDispatcherProvider));
        // The company api source needs only the network service and the user DAO.
        companyApiProvider = DoubleCheck.provider((Provider) ProfileRemoteSourceFactory.create(apiServiceProvider,
                userDaoProvider));
        // The common api source combines the network service with the cache store, and is reused
        // by the conversation source below.
        commonApiProvider = DoubleCheck.provider((Provider) CommonRemoteSourceFactory.create(apiServiceProvider,
                cacheStoreProvider));
        // Built from the chat client, the network service and the common api source, so it is the
        // one remote source that depends on another.
        conversationApiProvider = DoubleCheck.provider((Provider) ConversationRemoteSourceFactory.create(emClientProvider,
                apiServiceProvider, commonApiProvider));
        // The user repository reads the network service, session and user DAO; activities receive
        // it as their user state holder.
        userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(apiServiceProvider,
                userSessionProvider, userDaoProvider));
        itemRepositoryProvider = DoubleCheck.provider(ItemRepositoryFactory.create(apiServiceProvider,
                popularDaoProvider));
        // The purchase repository and ListApi depend only on the network service.
        purchaseRepositoryProvider = DoubleCheck.provider(PurchaseRepositoryFactory.create(apiServiceProvider));
        listApiProvider = DoubleCheck.provider(ListApiFactory.create(apiServiceProvider));
        // Built lazily, so the first get happens after initializeInjectors has filled viewModels;
        // DoubleCheck then keeps one factory for every screen.
        viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
        // Receives fragmentInjectors while it is still empty; initializeInjectors fills that map
        // afterwards.
        fragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors);
    }

    /**
     * The injectors of the screens, each doing what the screen's subcomponent would do.
     */
    private void initializeInjectors() {
        // Splash injects the session again through SplashActivityInjector after the base members.
        activity(SplashActivity.class, target -> {
            injectBase(target);
            SplashActivityInjector.injectUserStore(target, userSessionProvider.get());
        });
        // Both main screens share injectMain, so each must be a MainTabActivity.
        activity(MainActivity.class, this::injectMain);
        activity(SalesMainActivity.class, this::injectMain);
        // The login presenter gets the account api, and the chat dispatcher is injected beside it.
        activity(LoginActivity.class, target -> {
            injectBase(target);
            LoginActivityInjector.setPresenter(target,
                    LoginPresenter_Factory.create(contextProvider, accountApiProvider).get());
            // The same dispatcher singleton is also handed lazily to the application in
            // inject(MmzxAppliction).
            LoginActivityInjector.setChatDispatcher(target, chatMessageDispatcherProvider.get());
        });
        activity(RegistAcivity.class, target -> {
            injectBase(target);
            // Registration talks to the network service directly rather than through the account
            // api.
            RegistInjector.injectPresenter(target, RegistPresenter_Factory.create(apiServiceProvider,
                    contextProvider, userDaoProvider).get());
        });
        activity(ForgetPwdActivity.class, target -> {
            injectBase(target);
            ForgetPwdActivityPresenterInjector.injectPresenter(target,
                    ForgetPwdPresenterFactory.create(apiServiceProvider, contextProvider).get());
        });
        activity(PhoneBindActivity.class, target -> {
            injectBase(target);
            // Phone binding goes through the account api, like login.
            PhoneBindActivity_MembersInjector.injectPresenter(target,
                    PhoneBindPresenterFactory.create(accountApiProvider, contextProvider).get());
        });
        activity(ProductActivity.class, target -> {
            injectBase(target);
            // Product and project case screens take both ApiService types.
            ProductActivityInjector.injectPresenter(target, ProductPresenter_Factory.create(contextProvider,
                    apiServiceProvider, commonApiProvider).get());
        });
        activity(ProjectCaseActivity.class, target -> {
            injectBase(target);
            ProjectCasePresenterInjector.injectPresenter(target, ProjectCasePresenter_Factory.create(
                    contextProvider, apiServiceProvider, commonApiProvider).get());
        });
        activity(PurchasingActivity.class, target -> {
            injectBase(target);
            // The only activity whose view model gets the item, purchase and user repositories
            // together.
            PurchasingActivityInjector.injectViewModel(target, PurchasingViewModelFactory.createFactory(
                    applicationProvider, itemRepositoryProvider, purchaseRepositoryProvider,
                    userRepositoryProvider).get());
        });
        // Purchase detail, match, supply and detail screens follow one pattern: base members plus
        // a presenter from the context and the network service.
        activity(PurchasesDetailActivity.class, target -> {
            injectBase(target);
            PurchasesDetailActivity_MembersInjector.injectPresenter(target,
                    PurchaseDetailPresenter_Factory.create(contextProvider, apiServiceProvider).get());
        });
        // Base members only; fragments registered here never get the base members, only their
        // presenter.
        activity(PurchaseDisplayActivity.class, this::injectBase);
        // Fragment injectors set just the presenter built from the context and the network
        // service.
        fragment(PurchaseCompanyFragment.class, target -> PurchaseCompanyInjector.injectPresenter(target,
                PurchaseCompanyPresenterFactory.create(contextProvider, apiServiceProvider).get()));
        fragment(PurchaseOpporFragment.class, target -> PurchaseOpporFragmentInjector.injectPresenter(target,
                PurchaseOpporPresenterFactory.create(contextProvider, apiServiceProvider).get()));
        activity(MatchEffectActivity.class, target -> {
            injectBase(target);
            MatchEffectActivityInjector.injectPresenter(target,
                    MatchEffectPresenterFactory.create(contextProvider, apiServiceProvider).get());
        });
        activity(MatchListActivity.class, target -> {
            injectBase(target);
            MatchListInjector.injectPresenter(target,
                    MatchListPresenterFactory.create(contextProvider, apiServiceProvider).get());
        });
        // Base members only, like the display screen.
        activity(SupplyActivity.class, this::injectBase);
        fragment(SupplyCasesFragment.class, target -> FragmentPresenterInjector.injectPresenter(target,
                SupplyCasesPresenter_Factory.create(contextProvider, apiServiceProvider).get()));
        fragment(SupplyCompanyFragment.class, target -> SupplyCompanyFragmentInjector.injectPresenter(target,
                SupplyCompanyPresenterFactory.create(contextProvider, apiServiceProvider).get()));
        fragment(SupplyProductFragment.class, target -> SupplyProductInjector.injectPresenter(target,
                SupplyProductPresenter_Factory.create(contextProvider, apiServiceProvider).get()));
        activity(CasesDetailActivity.class, target -> {
            injectBase(target);
            CasesDetailMembersInjector.injectPresenter(target,
                    CaseDetailPresenterFactory.create(contextProvider, apiServiceProvider).get());
        });
        activity(ProductDetailActivity.class, target -> {
            injectBase(target);
            ProductDetailInjector.injectPresenter(target,
                    ProductDetailPresenterFactory.create(contextProvider, apiServiceProvider).get());
        });
        // Range selection reads from both the cache store and the common api source, in the
        // activity and in RangeSelectFragment alike.
        activity(RangeSelectActivity.class, target -> {
            injectBase(target);
            RangeSelectActivityInjector.setRangeRepository(target, cacheStoreProvider.get());
            RangeSelectActivityInjector.setCompanyDataSource(target, commonApiProvider.get());
        });
        // The fragment's setters take the same two singletons as the activity, so both read one
        // cache.
        fragment(RangeSelectFragment.class, target -> {
            RangeSelectFragmentInjector.setDataSource(target, cacheStoreProvider.get());
            RangeSelectFragmentInjector.setRepository(target, commonApiProvider.get());
        });
        // The buyer screen's presenter also gets the user DAO.
        activity(OpportunityBuyerActivity.class, target -> {
            injectBase(target);
            OpportunityBuyerActivityInjector.injectPresenter(target, OpportunityBuyerPresenterFactory.create(
                    contextProvider, apiServiceProvider, userDaoProvider).get());
        });
        // Recharge needs the user DAO in addition to the network service and the context.
        activity(RechargeActivity.class, target -> {
            injectBase(target);
            RechargeActivityInjector.injectPresenter(target,
                    RechargePresenter_Factory.create(apiServiceProvider, contextProvider, userDaoProvider).get());
        });
        // Balance record, score and score record screens take the network service before the
        // context.
        activity(YueRecordActivity.class, target -> {
            injectBase(target);
            YueRecordInjector.injectPresenter(target,
                    YueRecordPresenter_Factory.create(apiServiceProvider, contextProvider).get());
        });
        activity(MineScoreActivity.class, target -> {
            injectBase(target);
            MineScoreActivityInjector.injectPresenter(target,
                    MineScorePresenter_Factory.create(apiServiceProvider, contextProvider).get());
        });
        activity(ScoreRecordActivity.class, target -> {
            injectBase(target);
            ScoreRecordActivity_MembersInjector.injectPresenter(target,
                    ScoreRecordPresenter_Factory.create(apiServiceProvider, contextProvider).get());
        });
        // MessageFragment receives the application-wide fragment dispatcher as its child injector,
        // so fragments it hosts are looked up in the same fragmentInjectors map.
        fragment(MessageFragment.class, target -> DaggerFragment_MembersInjector.injectChildFragmentInjector(target,
                fragmentInjector));
        // Gets the user repository singleton, not a presenter.
        fragment(MessagePageFragment.class, target -> MessagePageFragment_MembersInjector.injectRepository(target,
                userRepositoryProvider.get()));
        // Gets the conversation source, which combines the chat client, network service and common
        // api.
        fragment(MessageListFragment.class, target -> MessageListFragment_MembersInjector.injectConversationSource(
                target, conversationApiProvider.get()));
        activity(ChatActivity.class, target -> {
            injectBase(target);
            // The chat presenter uses the chat dispatcher and client plus both ApiService types.
            ChatActivityInjector.injectPresenter(target, (ChatContract.ChatPresenter) ChatPresenter_Factory.create(
                    chatMessageDispatcherProvider, emClientProvider, apiServiceProvider, commonApiProvider).get());
        });
        // The verify-detail view model draws on both ApiService types.
        activity(CompanyVerifyDetailActivity.class, target -> {
            injectBase(target);
            CompanyVerifyDetailActivityInjector.setViewModel(target,
                    VerifyDetailViewModelFactory.create(applicationProvider, apiServiceProvider,
                            commonApiProvider).get());
        });
        // Base members only; FastInvationViewModel is registered in viewModels right after, where
        // the shared ViewModelFactory can build it.
        activity(FastInvationActivity.class, this::injectBase);
        // Each get builds a new view model from the application and the network service.
        viewModels.put(FastInvationViewModel.class,
                () -> new FastInvationViewModel(applicationProvider.get(), apiServiceProvider.get()));
        // Simple auth has the presenter with the most inputs: context, network service, user DAO
        // and common api.
        activity(SimpleAuthActivity.class, target -> {
            injectBase(target);
            SimpleAuthActivityInjector.setPresenter(target, SimpleAuthPresenter_Factory.create(contextProvider,
                    apiServiceProvider, userDaoProvider, commonApiProvider).get());
        });
        activity(CompanyCollectActivity.class, target -> {
            injectBase(target);
            // Wraps the activity being injected, so AuthRoleFactory and CompanyDataFactory derive
            // their values from this very instance.
            Provider<CompanyCollectActivity> collectActivityProvider = InstanceFactory.create(target);
            // The only screen that uses companyApiProvider.
            CompanyCollectActivityInjector.injectViewModel(target, CompanyCollectViewModelFactory.create(
                    applicationProvider, AuthRoleFactory.createFactory(collectActivityProvider),
                    CompanyDataFactory.createFactory(collectActivityProvider), companyApiProvider,
                    commonApiProvider).get());
        });
        activity(InvationActivity.class, target -> {
            injectBase(target);
            // A new InvationViewModel is constructed here and bound directly, outside the
            // viewModels map.
            InvationActivityBinder.bind(target, new InvationViewModel(applicationProvider.get(),
                    apiServiceProvider.get(), contextProvider.get()));
        });
        activity(IntationListActivity.class, this::injectBase);
        // The record fragment gets two view models: one built from a repository over the network
        // service, and a separate new InvationViewModel not shared with InvationActivity.
        fragment(InvationRecordFragment.class, target -> {
            InvationRecordFragmentInjector.injectRecordViewModel(target, InvationRecordViewModelFactory.create(
                    applicationProvider, InvationRecordRepositoryFactory.create(apiServiceProvider)).get());
            InvationRecordFragmentInjector.injectInvationViewModel(target, new InvationViewModel(
                    applicationProvider.get(), apiServiceProvider.get(), contextProvider.get()));
        });
        // Gets only the shared factory; SharePurchaseViewModel and SharePurchasingViewModel are
        // registered just below.
        activity(SharePurchaseActivity.class, target -> {
            injectBase(target);
            SharePurchaseActivityInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
        });
        activity(SharePurchasingActivity.class, this::injectBase);
        // Both share view models draw on the item repository.
        viewModels.put(SharePurchaseViewModel.class,
                () -> new SharePurchaseViewModel(applicationProvider.get(), itemRepositoryProvider.get()));
        viewModels.put(SharePurchasingViewModel.class,
                () -> new SharePurchasingViewModel(applicationProvider.get(), itemRepositoryProvider.get()));
        // Nearby gets both the shared view model factory and a presenter that also reads the
        // session.
        fragment(NearbyFragment.class, target -> {
            NearbyViewModelInjector.bindViewModel(target, viewModelFactoryProvider.get());
            NearbyFragmentInjector.injectPresenter(target, NearbyPresenter_Factory.create(contextProvider,
                    apiServiceProvider, userSessionProvider).get());
        });
        // ProfileFragment gets only the view model factory; PersonalViewModel is registered in
        // viewModels right after.
        fragment(ProfileFragment.class, target -> ProfileFragmentInjector.injectViewModelFactory(target,
                viewModelFactoryProvider.get()));
        // The profile view model needs the widest set: user repository, session, common api and
        // cache store.
        viewModels.put(PersonalViewModel.class, () -> new PersonalViewModel(applicationProvider.get(),
                userRepositoryProvider.get(), userSessionProvider.get(), commonApiProvider.get(),
                cacheStoreProvider.get()));
        // Avatar preview gets the factory twice: once through the base members and once through
        // its own injector.
        activity(AvatarPreviewActivity.class, target -> {
            injectBase(target);
            AvatarPreviewActivityInjector.setViewModelFactory(target, viewModelFactoryProvider.get());
        });
        // Settings gets the cache store directly, and a view model built from the common api,
        // session and user repository.
        activity(SettingsActivity.class, target -> {
            injectBase(target);
            SettingsActivityInjector.setCacheStore(target, cacheStoreProvider.get());
            SettingsActivityInjector.setViewModel(target, SettingsViewModelFactory.create(applicationProvider,
                    commonApiProvider, userSessionProvider, userRepositoryProvider).get());
        });
        // The feedback view model is created with newInstance from resolved values, not from
        // providers.
        activity(FeedbackActivity.class, target -> {
            injectBase(target);
            FeedbackActivityBinder.bind(target, FeedbackViewModelFactory.newInstance(applicationProvider.get(),
                    apiServiceProvider.get()));
        });
        // The collect screen's presenter uses only the context and the network service.
        activity(MineCollectActivity.class, target -> {
            injectBase(target);
            CollectInjector.injectPresenter(target, CollectPresenterFactory.create(contextProvider,
                    apiServiceProvider).get());
        });
        // The sale-side screen uses the repository ListApi together with the network service.
        activity(MyOpportunityActivity.class, target -> {
            injectBase(target);
            MyOpportunityActivityInjector.injectViewModel(target, MyOpportViewModel_Factory.create(
                    applicationProvider, listApiProvider, apiServiceProvider).get());
        });
        // Base members only; MyPurchasesViewModel, registered next, needs just the purchase
        // repository.
        activity(MyPurchasesActivity.class, this::injectBase);
        viewModels.put(MyPurchasesViewModel.class, () -> new MyPurchasesViewModel(applicationProvider.get(),
                purchaseRepositoryProvider.get()));
        // SaleProductViewModel, registered next, reads from the repository ListApi.
        activity(SaleProductListActivity.class, this::injectBase);
        viewModels.put(SaleProductViewModel.class, () -> new SaleProductViewModel(applicationProvider.get(),
                listApiProvider.get()));
        // Project list presenter: context and network service.
        activity(ProjectListActivity.class, target -> {
            injectBase(target);
            ProjectListActivityInjector.injectPresenter(target, ProjectListPresenter_Factory.create(
                    contextProvider, apiServiceProvider).get());
        });
        // Main-tab view models for the purchaser and seller sides, both taking the item repository
        // and the session; they differ in purchase repository versus ListApi.
        viewModels.put(PurchaserMainViewModel.class, () -> new PurchaserMainViewModel(applicationProvider.get(),
                itemRepositoryProvider.get(), userSessionProvider.get(), purchaseRepositoryProvider.get()));
        viewModels.put(SalerViewModel.class, () -> new SalerViewModel(applicationProvider.get(),
                itemRepositoryProvider.get(), userSessionProvider.get(), listApiProvider.get()));
        // The three opportunity fragments share one injector method, which must accept each
        // fragment type.
        fragment(OpportunityPageFragment.class, target -> OpportunityPageFragmentInjector.injectViewModelFactory(
                target, viewModelFactoryProvider.get()));
        fragment(OpportunityListFragment.class, target -> OpportunityPageFragmentInjector.injectViewModelFactory(
                target, viewModelFactoryProvider.get()));
        fragment(OpportunityDetailFragment.class, target -> OpportunityPageFragmentInjector.injectViewModelFactory(
                target, viewModelFactoryProvider.get()));
        // Both recommend fragments build the same kind of view model from the purchase repository
        // and ListApi, through a factory created per injection.
        fragment(RecommendFragment.class, target -> RecommendFragment_MembersInjector.injectViewModel(target,
                RecommendViewModel_Factory.create(applicationProvider, purchaseRepositoryProvider,
                        listApiProvider).get()));
        fragment(RecommendOpportunityFragment.class, target -> RecommendOpportunityFragment_MembersInjector
                .injectViewModel(target, RecommendViewModel_Factory.create(applicationProvider,
                        purchaseRepositoryProvider, listApiProvider).get()));
        // Category selection mirrors range selection: cache store plus common api source.
        activity(CategoryActivity.class, target -> {
            injectBase(target);
            CategoryActivityInjector.setCityRepository(target, cacheStoreProvider.get());
            CategoryActivityInjector.setCategoryRepository(target, commonApiProvider.get());
        });
        // Filter results take a presenter implementation built from the context and the network
        // service.
        activity(FilterResultActivity.class, target -> {
            injectBase(target);
            FilterResultInjector.injectPresenter(target,
                    FilterResultPresenterImpl_Factory.create(contextProvider, apiServiceProvider).get());
        });
        // SearchViewModelFactory takes the network service before the application, the reverse of
        // most factories here.
        activity(SearchActvity.class, target -> {
            injectBase(target);
            SearchActivityInjector.injectViewModel(target,
                    SearchViewModelFactory.create(apiServiceProvider, applicationProvider).get());
        });
        // Registered with an injector that sets nothing, so the receiver dispatcher finds an entry
        // and injecting MessageReceiver succeeds without effect.
        receiver(MessageReceiver.class, target -> {
        });
    }

    /**
     * Shared by every activity injector; fragments never call it. A new activity type must call it
     * to get the dispatcher, session, user repository and view model factory.
     */
    private void injectBase(BaseActivity target) {
        BaseActivityInjector.injectFragmentInjector(target, fragmentInjector);
        BaseActivityInjector.injectUserStore(target, userSessionProvider.get());
        BaseActivityInjector.injectUserStateHolder(target, userRepositoryProvider.get());
        BaseActivityInjector.injectViewModelFactory(target, viewModelFactoryProvider.get());
    }

    /**
     * Adds a main-index view model built from the common api, user repository and session on top
     * of the base members.
     */
    private void injectMain(MainTabActivity target) {
        // Runs the base injection before binding the view model.
        injectBase(target);
        MainViewModelBinder.bindViewModel(target, MainIndexViewModel_Factory.create(applicationProvider,
                commonApiProvider, userRepositoryProvider, userSessionProvider).get());
    }

    /**
     * The factory ignores the instance and always returns the same injector, and the map's
     * provider always returns the same factory; registering a class twice replaces the earlier
     * entry.
     */
    private <T extends Activity> void activity(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        activityInjectors.put(type, () -> factory);
    }

    /**
     * Fragment counterpart of activity(); its map feeds fragmentInjector and MessageFragment's
     * child injection.
     */
    private <T extends Fragment> void fragment(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        fragmentInjectors.put(type, () -> factory);
    }

    /**
     * Same pattern as activity() for broadcast receivers.
     */
    private <T extends BroadcastReceiver> void receiver(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        receiverInjectors.put(type, () -> factory);
    }

    /**
     * Installs dispatchers over the activity and receiver maps; the framework Fragment, Service
     * and ContentProvider dispatchers get empty maps, so asking them to inject any instance fails.
     */
    @Override
    public void inject(dagger.android.support.DaggerApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors));
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance,
                DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(receiverInjectors));
        DaggerApplication_MembersInjector.injectFragmentInjector(instance,
                DispatchingAndroidInjector_Factory.<android.app.Fragment>newDispatchingAndroidInjector(new HashMap<>()));
        DaggerApplication_MembersInjector.injectServiceInjector(instance,
                DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(new HashMap<>()));
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance,
                DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(new HashMap<>()));
        // Marks the application as injected once the dispatchers are in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-fragment dispatcher is the same fragmentInjector given to activities.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance,
                fragmentInjector);
    }

    /**
     * Base injection runs first; the chat dispatcher and connection listener are then passed as
     * Lazy wrappers, so they are built on first use, while LocationHelper receives the common api
     * and session right away.
     */
    @Override
    public void inject(MmzxAppliction instance) {
        // The cast selects the DaggerApplication overload; without it this call would recurse into
        // itself.
        inject((dagger.android.support.DaggerApplication) instance);
        AppCallbackSetter.setDataCallback(instance, DoubleCheck.lazy(chatMessageDispatcherProvider));
        AppCallbackSetter.setCacheCallback(instance, DoubleCheck.lazy(connectionListenerProvider));
        // LocationHelper.getInstance is called with the application for each setter.
        LocationHelperInjector.injectApiService(LocationHelper.getInstance(instance), commonApiProvider.get());
        LocationHelperInjector.injectUserSession(LocationHelper.getInstance(instance), userSessionProvider.get());
    }

    public static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // Returns this so the call chains into build; a second call replaces the earlier
            // application.
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // build without a prior application call throws IllegalStateException naming the
            // Application class.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
