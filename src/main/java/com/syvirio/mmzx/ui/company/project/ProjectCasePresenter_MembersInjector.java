package com.syvirio.mmzx.ui.company.project;

import com.syvirio.mmzx.data.upload.image.ImageUploader;

public final class ProjectCasePresenter_MembersInjector {
  /**
   * Sets the field uploadPic uses, which construction leaves null.
   */
  public static void injectImageUploader(ProjectCasePresenter instance, ImageUploader imageUploader) {
    instance.imageUploader = imageUploader;
  }
}
