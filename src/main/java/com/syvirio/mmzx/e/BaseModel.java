package com.syvirio.mmzx.e;

/**
 * Empty base class with no fields or methods of its own.
 */
public class BaseModel {
}
