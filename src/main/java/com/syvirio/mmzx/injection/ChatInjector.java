/*
 * Declares a PerActivity-scoped subcomponent whose injector fills a ChatActivity's fields;
 * AppComponent lists this module, and Dagger implements the BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.message.chat.ChatActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ChatInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ChatActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ChatActivity> {
        }
    }
}
