package com.syvirio.mmzx.data.model;

/**
 * Reply to the daily sign-in. No field of it is read.
 */
public class SignInReward {
}
