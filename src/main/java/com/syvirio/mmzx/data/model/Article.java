package com.syvirio.mmzx.data.model;

/**
 * One system notice. No field of it is read.
 */
public class Article {
}
