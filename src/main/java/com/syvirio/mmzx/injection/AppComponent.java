/*
 * Singleton-scoped root Dagger component that joins AppModule, Android support injection,
 * ActivityBuilder and two injector modules, so activities and fragments can receive dependencies
 * after the application injects itself.
 */
package com.syvirio.mmzx.injection;

import android.app.Application;

import com.syvirio.mmzx.MmzxAppliction;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

@Singleton
@Component(modules = {AppModule.class, AndroidSupportInjectionModule.class

        , ActivityBuilder.class

        , ChatInjector.class, MessageFragmentInjector.class

})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    // Fills the injected fields of the MmzxAppliction passed in, drawing on the singleton bindings
    // above.
    void inject(MmzxAppliction mmzxAppliction);

    // application() must be called before build(); it binds that Application instance for any
    // dependency that needs it.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }


}
