/*
 * Declares a subcomponent with PerActivity scope that injects a ProjectListActivity; Dagger writes
 * the implementation of the empty BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.project.ProjectListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProjectListInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ProjectListActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ProjectListActivity> {
        }
    }
}
