/*
 * Supplies two app-wide singletons: the ApiService taken from an injected ApiClient, and the
 * shared EMClient instance.
 */
package com.syvirio.mmzx.injection;

import com.hyphenate.chat.EMClient;

import com.syvirio.mmzx.data.network.ApiClient;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class AppModule {

    /**
     * With Singleton scope, getService() runs once per component and later requests reuse that
     * ApiService.
     */
    @Provides
    @Singleton
    static ApiService provideApiService(ApiClient apiClient){
        return apiClient.getService();
    }

    @Provides
    @Singleton
    static EMClient provideEMClient(){
        return EMClient.getInstance();
    }
}
