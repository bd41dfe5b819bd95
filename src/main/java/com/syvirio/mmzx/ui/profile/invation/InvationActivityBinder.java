/*
 * Injects the invitation view model by writing straight into the activity's package-private field.
 */
package com.syvirio.mmzx.ui.profile.invation;

public final class InvationActivityBinder {
  public static void bind(InvationActivity activity, InvationViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
