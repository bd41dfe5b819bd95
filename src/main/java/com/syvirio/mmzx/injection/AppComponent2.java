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
import com.syvirio.mmzx.data.remote.ContentRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.ConversationRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.ProfileRemoteSourceFactory;
import com.syvirio.mmzx.data.remote.api.FavoriteApi;
import com.syvirio.mmzx.data.remote.api.OrderApi;
import com.syvirio.mmzx.data.remote.api.ShopApi;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.ItemRepositoryFactory;
import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.data.repository.ListApiFactory;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.data.repository.PurchaseRepositoryFactory;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.data.repository.UserRepositoryFactory;
import com.syvirio.mmzx.f.ConnectionListener;
import com.syvirio.mmzx.f.ConnectionListenerFactory;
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
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The component of AppComponent, written as the Dagger compiler would generate it: the
 * application-wide objects are singletons, and each screen gets its injector from the maps below.
 */
public final class AppComponent2 implements AppComponent {
    private final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectors = new HashMap<>();
    private final Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors = new HashMap<>();
    private final Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> receiverInjectors = new HashMap<>();
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<UserDao> userDaoProvider;
    private Provider<PopularDao> popularDaoProvider;
    private Provider<ConnectionListener> connectionListenerProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<EMClient> emClientProvider;
    private Provider<ChatMessageDispatcher> chatMessageDispatcherProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<OrderApi> orderApiProvider;
    private Provider<ShopApi> shopApiProvider;
    private Provider<com.syvirio.mmzx.data.remote.api.ApiService> commonApiProvider;
    private Provider<FavoriteApi> favoriteApiProvider;
    private Provider<com.syvirio.mmzx.data.remote.api.ListApi> contentApiProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ItemRepository> itemRepositoryProvider;
    private Provider<PurchaseRepository> purchaseRepositoryProvider;
    private Provider<ListApi> listApiProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private DispatchingAndroidInjector<Fragment> fragmentInjector;

    private AppComponent2(Builder builder) {
        initialize(builder);
        initializeInjectors();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        applicationProvider = InstanceFactory.create(builder.application);
        contextProvider = InstanceFactory.create((Context) builder.application);
        userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(contextProvider));
        appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(contextProvider));
        userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(appDatabaseProvider));
        popularDaoProvider = DoubleCheck.provider(PopularDaoFactory.create(appDatabaseProvider));
        connectionListenerProvider = DoubleCheck.provider(
                ConnectionListenerFactory.create(contextProvider, userDaoProvider, userSessionProvider));
        apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(contextProvider, userSessionProvider,
                (Provider) connectionListenerProvider));
        apiServiceProvider = DoubleCheck.provider(RepositoryProvider.create(apiClientProvider));
        emClientProvider = DoubleCheck.provider(EMClientProvider.create());
        chatMessageDispatcherProvider = DoubleCheck.provider(
                ChatMessageDispatcherFactory.create(emClientProvider, contextProvider));
        cacheStoreProvider = DoubleCheck.provider((Provider) FileCacheStoreFactory.create(contextProvider));
        orderApiProvider = DoubleCheck.provider((Provider) AccountRemoteSourceFactory.create(contextProvider,
                userDaoProvider, apiServiceProvider, userSessionProvider, chatMessageDispatcherProvider));
        shopApiProvider = DoubleCheck.provider((Provider) ProfileRemoteSourceFactory.create(apiServiceProvider,
                userDaoProvider));
        commonApiProvider = DoubleCheck.provider((Provider) CommonRemoteSourceFactory.create(apiServiceProvider,
                cacheStoreProvider));
        favoriteApiProvider = DoubleCheck.provider((Provider) ConversationRemoteSourceFactory.create(emClientProvider,
                apiServiceProvider, commonApiProvider));
        contentApiProvider = DoubleCheck.provider((Provider) ContentRemoteSourceFactory.create(apiServiceProvider));
        userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(apiServiceProvider,
                userSessionProvider, userDaoProvider));
        itemRepositoryProvider = DoubleCheck.provider(ItemRepositoryFactory.create(apiServiceProvider,
                popularDaoProvider));
        purchaseRepositoryProvider = DoubleCheck.provider(PurchaseRepositoryFactory.create(apiServiceProvider));
        listApiProvider = DoubleCheck.provider(ListApiFactory.create(apiServiceProvider));
        viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(viewModels));
        fragmentInjector = DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors);
    }

    /**
     * The injectors of the screens, each doing what the screen's subcomponent would do.
     */
    private void initializeInjectors() {
        activity(SplashActivity.class, target -> {
            injectBase(target);
            SplashActivityInjector.injectUserStore(target, userSessionProvider.get());
        });
        activity(MainActivity.class, this::injectMain);
        activity(SalesMainActivity.class, this::injectMain);
        receiver(MessageReceiver.class, target -> {
        });
    }

    private void injectBase(BaseActivity target) {
        BaseActivityInjector.injectFragmentInjector(target, fragmentInjector);
        BaseActivityInjector.injectUserStore(target, userSessionProvider.get());
        BaseActivityInjector.injectUserStateHolder(target, userRepositoryProvider.get());
        BaseActivityInjector.injectViewModel(target, viewModelFactoryProvider.get());
    }

    private void injectMain(MainTabActivity target) {
        injectBase(target);
        MainViewModelBinder.bindViewModel(target, MainIndexViewModel_Factory.create(applicationProvider,
                commonApiProvider, userRepositoryProvider, userSessionProvider).get());
    }

    private <T extends Activity> void activity(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        activityInjectors.put(type, () -> factory);
    }

    private <T extends Fragment> void fragment(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        fragmentInjectors.put(type, () -> factory);
    }

    private <T extends BroadcastReceiver> void receiver(Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        receiverInjectors.put(type, () -> factory);
    }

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
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance,
                fragmentInjector);
    }

    @Override
    public void inject(MmzxAppliction instance) {
        inject((dagger.android.support.DaggerApplication) instance);
        AppCallbackSetter.setDataCallback(instance, DoubleCheck.lazy(chatMessageDispatcherProvider));
        AppCallbackSetter.setCacheCallback(instance, DoubleCheck.lazy(connectionListenerProvider));
    }

    public static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponent2(this);
        }
    }
}
