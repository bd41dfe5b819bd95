package com.syvirio.mmzx.ui.profile;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class AvatarPreviewActivityInjector {
  /**
   * The field named viewModel receives a ViewModelFactory, not a view model.
   */
  public static void setViewModel(AvatarPreviewActivity target, ViewModelFactory viewModel) {
    target.viewModel = viewModel;
  }
}
