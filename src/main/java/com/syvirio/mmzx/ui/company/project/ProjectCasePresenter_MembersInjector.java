/*
 * Sets the presenter's package-private imageUploader field, which its constructor leaves unset;
 * ProjectCasePresenter_Factory calls this right after construction.
 */
package com.syvirio.mmzx.ui.company.project;

import com.syvirio.mmzx.data.remote.api.ApiService;

public final class ProjectCasePresenter_MembersInjector {
  public static void injectImageUploader(ProjectCasePresenter instance, ApiService imageUploader) {
    instance.imageUploader = imageUploader;
  }
}
