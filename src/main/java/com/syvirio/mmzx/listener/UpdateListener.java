/*
 * Declares a pair of start and stop callbacks that take no arguments.
 */
package com.syvirio.mmzx.listener;

public interface UpdateListener {
     void start();
     void stop();

}
