/*
 * Supplies the role value for injection by reading the "AUTH_ROLE" extra of the activity's intent
 * through CompanyCollectArgs, which yields 1 when the extra is absent.
 */
package com.syvirio.mmzx.ui.company.collect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoleFactory implements Factory<Integer> {
    private final Provider<CompanyCollectActivity> activityProvider;

    public AuthRoleFactory(Provider<CompanyCollectActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Integer get() {
        return this.provideAuthRole();
    }

    public Integer provideAuthRole() {
        // The activity intent is read again on every call, so each get() reflects the current
        // intent.
        return CompanyCollectArgs.getAuthRole(activityProvider.get());
    }

    public static Factory<Integer> createFactory(Provider<CompanyCollectActivity> activityProvider) {
        return new AuthRoleFactory(activityProvider);
    }
}
