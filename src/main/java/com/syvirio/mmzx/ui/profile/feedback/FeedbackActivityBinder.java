/*
 * Injects the feedback view model by writing straight into the activity's package-private field.
 */
package com.syvirio.mmzx.ui.profile.feedback;

public final class FeedbackActivityBinder {
  public static void bind(FeedbackActivity activity, FeedbackViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
