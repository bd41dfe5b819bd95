/*
 * Assigns the given view-model factory to an AvatarPreviewActivity's field from outside that
 * class.
 */
package com.syvirio.mmzx.ui.profile;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class AvatarPreviewActivityInjector {
  public static void setViewModelFactory(AvatarPreviewActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
