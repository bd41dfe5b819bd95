package com.syvirio.mmzx.f;

/**
 * Contract for connecting, disconnecting and releasing a connection.
 */
public interface ConnectionController {
    void connect();

    void disconnect();

    void release();
}
