/*
 * Dagger module that declares the screens' injector subcomponents and maps each remote api
 * interface to its implementing source. The @Binds methods have no body: Dagger wires the
 * interface to whatever instance it builds for the parameter type, so every source class must
 * implement its interface and be injectable. DaggerAppComponent builds the same sources through
 * their own factories and does not call these abstract methods.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.data.remote.AccountRemoteSource;
import com.syvirio.mmzx.data.remote.CommonRemoteSource;
import com.syvirio.mmzx.data.remote.ContentRemoteSource;
import com.syvirio.mmzx.data.remote.ConversationRemoteSource;
import com.syvirio.mmzx.data.remote.ProfileRemoteSource;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.remote.api.ConversationApi;
import com.syvirio.mmzx.data.remote.api.ListApi;
import com.syvirio.mmzx.data.remote.api.AccountApi;
import com.syvirio.mmzx.data.remote.api.CompanyApi;

import dagger.Binds;
import dagger.Module;

/**
 * The screens' injector subcomponents and the remote sources behind the api interfaces.
 * DaggerAppComponent is the component built from these modules.
 */
@Module(subcomponents = {
        AvatarPreviewInjector.Builder.class,
        CasesDetailInjector.Builder.class,
        CategoryInjector.Builder.class,
        RangeFragmentInjector.Builder.class,
        CompanyCollectInjector.Builder.class,
        CompanyVerifyDetailInjector.Builder.class,
        FastInvationInjector.Builder.class,
        FeedbackInjector.Builder.class,
        FilterResultInjector.Builder.class,
        ForgetPwdInjector.Builder.class,
        IntationListInjector.Builder.class,
        InvationInjector.Builder.class,
        InvationRecordInjector.Builder.class,
        LoginInjector.Builder.class,
        MainInjector.Builder.class,
        MatchEffectInjector.Builder.class,
        MatchListInjector.Builder.class,
        NearbyInjector.Builder.class,
        MessagePageInjector.Builder.class,
        MessageListInjector.Builder.class,
        MineCollectInjector.Builder.class,
        MineScoreInjector.Builder.class,
        MessageReceiverInjector.Builder.class,
        MyOpportunityInjector.Builder.class,
        MyPurchasesInjector.Builder.class,
        OpportunityBuyerInjector.Builder.class,
        OpportunityDetailInjector.Builder.class,
        OpportunityListInjector.Builder.class,
        OpportunityPageInjector.Builder.class,
        PhoneBindInjector.Builder.class,
        ProductDetailInjector.Builder.class,
        ProductInjector.Builder.class,
        ProfileInjector.Builder.class,
        ProjectCaseInjector.Builder.class,
        ProjectListInjector.Builder.class,
        PurchaseCompanyFragmentInjector.Builder.class,
        PurchaseDisplayInjector.Builder.class,
        PurchaseOpporFragmentInjector.Builder.class,
        PurchasesDetailInjector.Builder.class,
        PurchasingInjector.Builder.class,
        RangeSelectInjector.Builder.class,
        RechargeInjector.Builder.class,
        RecommendInjector.Builder.class,
        RecommendOpportunityInjector.Builder.class,
        RegistInjector.Builder.class,
        SalesMainInjector.Builder.class,
        ScoreRecordInjector.Builder.class,
        SearchInjector.Builder.class,
        SettingsInjector.Builder.class,
        SharePurchaseInjector.Builder.class,
        SharePurchasingInjector.Builder.class,
        SimpleAuthInjector.Builder.class,
        SplashInjector.Builder.class,
        SupplyCasesFragmentInjector.Builder.class,
        SupplyCompanyFragmentInjector.Builder.class,
        SupplyInjector.Builder.class,
        SupplyProductFragmentInjector.Builder.class,
        YueRecordInjector.Builder.class
})
public abstract class ActivityBuilder {
    // AccountRemoteSource must implement AccountApi for this binding to compile.
    @Binds
    abstract AccountApi bindAccountApi(AccountRemoteSource source);

    // CompanyApi is served by ProfileRemoteSource, not by a company-named source.
    @Binds
    abstract CompanyApi bindCompanyApi(ProfileRemoteSource source);

    // This ApiService is the data.remote.api type, distinct from the data.network.ApiService made
    // by ApiServiceProvider; DaggerAppComponent keeps the two in separate providers.
    @Binds
    abstract ApiService bindApiService(CommonRemoteSource source);

    // ConversationRemoteSource, which the component builds from the chat client, the network
    // service and the common api source.
    @Binds
    abstract ConversationApi bindConversationApi(ConversationRemoteSource source);

    // Binds data.remote.api.ListApi; the ListApi that DaggerAppComponent provides is a different
    // type from the repository package, built by ListApiFactory.
    @Binds
    abstract ListApi bindListApi(ContentRemoteSource source);
}
