/*
 * Unchecked exception that carries a numeric business error code beside the message. fromResponse
 * builds one from an ApiResponse by passing its error code through ErrorUtils.toInt.
 */
package com.syvirio.mmzx.data.exception;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.util.ErrorUtils;

/**
 * 业务上的异常
 */
public class ApiException extends RuntimeException {

  /**
   * Stays 0 when the exception is built through the no-argument or message-only constructor.
   */
  private int errorCode;

  public ApiException() {

  }

  public ApiException(String msg) {
    super(msg);
  }

  public ApiException(int code, String msg) {
    super(msg);
    errorCode = code;
  }

  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return super.toString() + " errorCode:" + errorCode;
  }

  public static ApiException fromResponse(ApiResponse response) {
    return new ApiException(ErrorUtils.toInt(response.getErrorCode()), response.getMsg());
  }
}
