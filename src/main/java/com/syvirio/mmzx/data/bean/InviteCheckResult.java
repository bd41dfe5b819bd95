/*
 * Exposes a contact's phone and status through getters only, and no code in the class sets either
 * field.
 */
package com.syvirio.mmzx.data.bean;

/**
 * Invitation state of one contact: status 1 can be invited, 2 invited, 3 registered, 4 invited by
 * someone else (the states ContactInviteHolder shows).
 */
public class InviteCheckResult {
  private String phone;
  private int status;

  public String getPhone() {
    return phone;
  }

  public int getStatus() {
    return status;
  }
}
