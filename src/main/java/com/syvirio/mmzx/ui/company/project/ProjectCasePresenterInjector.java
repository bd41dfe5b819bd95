/*
 * Assigns the activity's package-private presenter field, which must be set before onCreate calls
 * presenter.attachView.
 */
package com.syvirio.mmzx.ui.company.project;

/**
* Injects the dependencies
*/
public final class ProjectCasePresenterInjector {
  public static void injectPresenter(ProjectCaseActivity instance, ProjectCaseContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
