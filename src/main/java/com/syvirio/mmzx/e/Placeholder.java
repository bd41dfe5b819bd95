package com.syvirio.mmzx.e;

/**
 * Empty class with no fields or methods.
 */
public class Placeholder {
}
