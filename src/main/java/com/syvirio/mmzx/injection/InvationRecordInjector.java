/*
 * Declares a subcomponent with no scope annotation that injects an InvationRecordFragment, so each
 * binding request builds a fresh value; BaseBuilder is Dagger-implemented.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class InvationRecordInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<InvationRecordFragment> {

        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<InvationRecordFragment> {
        }
    }
}
