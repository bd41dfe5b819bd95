/*
 * Declares a subcomponent with no scope annotation for injecting a MessageListFragment; its empty
 * abstract BaseBuilder is implemented by Dagger.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.message.MessageListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MessageListInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<MessageListFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MessageListFragment> {
        }
    }
}
