/*
 * Holds a subcomponent without a scope annotation that fills a MessagePageFragment's injected
 * fields, created through a Dagger-implemented BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.message.MessagePageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MessagePageInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<MessagePageFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MessagePageFragment> {
        }
    }
}
