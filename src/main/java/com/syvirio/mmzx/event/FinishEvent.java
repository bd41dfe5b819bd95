/*
 * Declares FinishEvent, an empty class with no fields or methods.
 */
package com.syvirio.mmzx.event;

public class FinishEvent {
}
