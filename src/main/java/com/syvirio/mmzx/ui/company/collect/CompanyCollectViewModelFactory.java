/*
 * Builds a new CompanyCollectViewModel on every get() from five providers. Four of them go to the
 * constructor; the upload repository has no constructor parameter, so it is assigned through
 * ViewModelRepositoryInjector before the view model is returned. The role and data providers are
 * expected to read the activity intent, as AuthRoleFactory and CompanyDataFactory do.
 */
package com.syvirio.mmzx.ui.company.collect;

import android.app.Application;

import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.remote.api.CompanyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyCollectViewModelFactory implements Factory<CompanyCollectViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<Integer> authRoleProvider;

    private final Provider<CompanyRegistInfo> companyProvider;

    private final Provider<CompanyApi> companyRepositoryProvider;

    /**
     * Not passed to the constructor; used only after construction in newViewModel.
     */
    private final Provider<ApiService> uploadRepositoryProvider;

    public CompanyCollectViewModelFactory(Provider<Application> applicationProvider,
                                   Provider<Integer> authRoleProvider,
                                   Provider<CompanyRegistInfo> companyProvider,
                                   Provider<CompanyApi> companyRepositoryProvider,
                                   Provider<ApiService> uploadRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.authRoleProvider = authRoleProvider;
        this.companyProvider = companyProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.uploadRepositoryProvider = uploadRepositoryProvider;
    }

	public CompanyCollectViewModel newViewModel() {
		CompanyCollectViewModel viewModel = new CompanyCollectViewModel(applicationProvider.get(),authRoleProvider.get(),companyProvider.get(),companyRepositoryProvider.get());
		// Assigning the repository before returning ensures uploadPhoto never runs with it unset
		// on a view model from this factory.
		ViewModelRepositoryInjector.setUploadRepository(viewModel, uploadRepositoryProvider.get());
		return viewModel;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<CompanyCollectViewModel> create(Provider<Application> applicationProvider,
                                                     Provider<Integer> authRoleProvider,
                                                     Provider<CompanyRegistInfo> companyProvider,
                                                     Provider<CompanyApi> companyRepositoryProvider,
                                                     Provider<ApiService> uploadRepositoryProvider) {
        return new CompanyCollectViewModelFactory(applicationProvider, authRoleProvider, companyProvider, companyRepositoryProvider, uploadRepositoryProvider);
    }

    @Override
    public CompanyCollectViewModel get() {
        // Providers are resolved anew on each call, so no view model is reused.
        return this.newViewModel();
    }
}
