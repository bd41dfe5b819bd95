/*
 * Hands a presenter to MineCollectActivity by writing it straight into the activity's
 * package-visible mPresenter field.
 */
package com.syvirio.mmzx.ui.mine.collect;

public final class CollectInjector {

    public static void injectPresenter(MineCollectActivity target, CollectPresenterImpl presenter) {

        target.mPresenter = presenter;

    }


}
