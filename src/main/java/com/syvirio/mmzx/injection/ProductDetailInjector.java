/*
 * Holds a subcomponent scoped with PerActivity for injecting a ProductDetailActivity; scoped
 * bindings last as long as one subcomponent instance, created via BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProductDetailInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ProductDetailActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ProductDetailActivity> {
        }
    }

}
