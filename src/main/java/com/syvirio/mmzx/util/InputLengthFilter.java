/*
 * Measures the length of text with wide characters counted double.
 */
package com.syvirio.mmzx.util;

public class InputLengthFilter {

    /**
     * Length in bytes where a character outside Latin-1, such as a Chinese one, counts 2 and any
     * other counts 1.
     */
    public static int getByteLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // For example, "ab中" gives 1 + 1 + 2 = 4; an emoji made of a surrogate pair counts 4,
            // because both halves are above 0xFF.
            length += text.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }
}
