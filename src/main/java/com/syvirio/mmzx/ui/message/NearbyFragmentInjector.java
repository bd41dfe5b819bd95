/*
 * Writes the presenter straight into NearbyFragment's package-private field, which is possible
 * because both classes share this package.
 */
package com.syvirio.mmzx.ui.message;

import com.syvirio.mmzx.ui.message.nearby.NearbyContract;

public final class NearbyFragmentInjector {
    /**
     * Sets the fragment's presenter field; it must run before the fragment's view is created.
     */
    public static void injectPresenter(NearbyFragment fragment,
                                       NearbyContract.NearbyPresenter presenter) {
        fragment.presenter = presenter;
    }
}
