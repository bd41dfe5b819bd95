/*
 * Stores the presenter in SimpleAuthActivity's field; this must happen before onCreate attaches
 * the view.
 */
package com.syvirio.mmzx.ui.company.auth;

public final class SimpleAuthActivityInjector {
  public static void setPresenter(SimpleAuthActivity target, SimpleAuthPresenter presenter) {
    target.presenter = presenter;
  }
}
