/*
 * Assigns the package-private upload repository on a view model after construction, as
 * CompanyCollectViewModelFactory does.
 */
package com.syvirio.mmzx.ui.company.collect;

import com.syvirio.mmzx.data.remote.api.ApiService;

public final class ViewModelRepositoryInjector {

    public static void setUploadRepository(CompanyCollectViewModel viewModel, ApiService repository) {
        viewModel.uploadRepository = repository;
    }

}
