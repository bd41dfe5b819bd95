/*
 * Assigns the given VerifyDetailViewModel to a CompanyVerifyDetailActivity's viewModel field from
 * outside the activity.
 */
package com.syvirio.mmzx.ui.profile;

public final class CompanyVerifyDetailActivityInjector {
  public static void setViewModel(CompanyVerifyDetailActivity target,
      VerifyDetailViewModel viewModel) {
    target.viewModel = viewModel;
  }
}
