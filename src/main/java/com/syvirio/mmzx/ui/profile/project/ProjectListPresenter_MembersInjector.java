/*
 * Assigns a presenter's package-visible repository field after construction.
 */
package com.syvirio.mmzx.ui.profile.project;

import com.syvirio.mmzx.data.network.ApiService;

public final class ProjectListPresenter_MembersInjector {

  public static void injectRepository(ProjectListPresenter instance, ApiService repository) {
    instance.repository = repository;
  }
}
