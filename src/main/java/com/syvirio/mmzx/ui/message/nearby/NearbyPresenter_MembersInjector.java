/*
 * Sets NearbyPresenterImpl's package-private repository and session fields, which its constructor
 * leaves unset.
 */
package com.syvirio.mmzx.ui.message.nearby;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.ApiService;

public final class NearbyPresenter_MembersInjector {

    public static void injectRepository(NearbyPresenterImpl presenter,
                                        ApiService repository) {
        presenter.repository = repository;
    }

    public static void injectSession(NearbyPresenterImpl presenter, UserSession session) {
        presenter.session = session;
    }
}
