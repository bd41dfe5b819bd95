/*
 * Assigns the fragment's two package-private view model fields directly. Both calls must run
 * before the fragment's onCreateView, since that binds recordViewModel to the layout.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import com.syvirio.mmzx.ui.profile.invation.InvationViewModel;

/**
 * Invation记录页注射器
 */
public final class InvationRecordFragmentInjector {

    public static void injectRecordViewModel(InvationRecordFragment fragment,
                                             InvationRecordViewModel recordViewModel) {
        fragment.recordViewModel = recordViewModel;
    }

    public static void injectInvationViewModel(InvationRecordFragment fragment,
                                               InvationViewModel invationViewModel) {
        fragment.invationViewModel = invationViewModel;
    }
}
