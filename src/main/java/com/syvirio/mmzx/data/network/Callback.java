/*
 * Declares one hook, onTokenInvalid, for implementers to receive token invalidation.
 */
package com.syvirio.mmzx.data.network;

public interface Callback {
    void onTokenInvalid();
}
