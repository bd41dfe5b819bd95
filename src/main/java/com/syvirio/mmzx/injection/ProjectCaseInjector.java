/*
 * Holds a PerActivity-scoped subcomponent for injecting a ProjectCaseActivity; its memberless
 * abstract BaseBuilder is implemented by Dagger.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProjectCaseInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ProjectCaseActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ProjectCaseActivity> {
        }
    }
}
