/*
 * Unwraps an ApiResponse: it throws the ApiException built from that response when isSuccess is
 * false, and otherwise returns its data.
 */
package com.syvirio.mmzx.data.model;

import com.syvirio.mmzx.data.exception.ApiException;

public class ResultUtils {

    public static <T> T unwrap(ApiResponse<T> response) throws ApiException {
        if (!response.isSuccess()) {
            throw ApiException.fromResponse(response);
        }
        return response.getData();
    }

}
