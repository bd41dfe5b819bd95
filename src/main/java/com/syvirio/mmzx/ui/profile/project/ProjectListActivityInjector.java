/*
 * Sets ProjectListActivity's package-visible presenter field directly, before its onCreate runs.
 */
package com.syvirio.mmzx.ui.profile.project;

public final class ProjectListActivityInjector {
    public static void injectPresenter(ProjectListActivity activity, ProjectListPresenter presenter) {
        activity.presenter = presenter;
    }
}
