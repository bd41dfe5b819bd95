/*
 * Declares a subcomponent with no scope annotation that injects a MessageReceiver; Dagger
 * implements the empty abstract BaseBuilder creating its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.message.MessageReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MessageReceiverInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<MessageReceiver> {

        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MessageReceiver> {
        }

    }
}
