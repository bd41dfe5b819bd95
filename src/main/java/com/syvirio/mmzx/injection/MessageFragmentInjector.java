/*
 * Declares a subcomponent without a scope annotation that injects a MessageFragment; AppComponent
 * lists this module, and Dagger implements the abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.message.MessageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MessageFragmentInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<MessageFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MessageFragment> {
        }
    }
}
