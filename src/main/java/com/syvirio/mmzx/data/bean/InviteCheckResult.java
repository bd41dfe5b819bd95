package com.syvirio.mmzx.data.bean;

/**
 * Invitation state of one contact. No field of it is read.
 */
public class InviteCheckResult {
}
