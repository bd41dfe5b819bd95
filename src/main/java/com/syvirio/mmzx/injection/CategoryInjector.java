/*
 * Holds a subcomponent with PerActivity scope for injecting a CategoryActivity; scoped bindings
 * live as long as one subcomponent instance, created via BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.category.CategoryActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class CategoryInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<CategoryActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<CategoryActivity> {
        }
    }

}
