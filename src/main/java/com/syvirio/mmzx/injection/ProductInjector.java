/*
 * Declares a PerActivity-scoped subcomponent whose injector fills a ProductActivity's fields;
 * Dagger supplies the implementation of its empty BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.company.product.ProductActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProductInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ProductActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ProductActivity> {
        }
    }

}
