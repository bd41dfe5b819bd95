/*
 * Supplies the CompanyRegistInfo passed in the launching intent for injection, reading the "data"
 * extra through CompanyCollectArgs on every get().
 */
package com.syvirio.mmzx.ui.company.collect;

import com.syvirio.mmzx.data.model.CompanyRegistInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompanyDataFactory implements Factory<CompanyRegistInfo> {
    private final Provider<CompanyCollectActivity> activityProvider;

    public CompanyDataFactory(Provider<CompanyCollectActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public CompanyRegistInfo get() {
        return provideData();
    }

    public CompanyRegistInfo provideData() {
        // Preconditions.checkNotNull throws NullPointerException with this message when the extra
        // is missing, so the view model never gets null data through this factory.
        return Preconditions.checkNotNull(CompanyCollectArgs.getData(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompanyRegistInfo> createFactory(Provider<CompanyCollectActivity> activityProvider) {
        return new CompanyDataFactory(activityProvider);
    }
}
