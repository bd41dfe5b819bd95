/*
 * Wraps a result with a status of SUCCESS, ERROR or LOADING, plus optional data and a message.
 * Instances are built only through the static factories.
 */
package com.syvirio.mmzx.data.model2;

public class Resource<T> {

  public static final int SUCCESS = 2;
  public static final int ERROR = 4;
  public static final int LOADING = 8;

  public final int status;

  public final String message;
  /**
   * The only mutable field. No factory sets it, so callers assign it after building the Resource.
   */
  public Exception exception;

  public final T data;

  private Resource(int status, T data, String message) {
    this.status = status;
    this.data = data;
    this.message = message;
  }

  public boolean isSuccess() {
    return status == SUCCESS;
  }

  public static <T> Resource<T> success(T data) {
    return new Resource<>(SUCCESS, data, null);
  }

  public static <T> Resource<T> success(T data, String msg) {
    return new Resource<>(SUCCESS, data, msg);
  }

  /**
   * Takes the message first, the reverse of success(data, msg).
   */
  public static <T> Resource<T> error(String msg, T data) {
    return new Resource<>(ERROR, data, msg);
  }

  public static <T> Resource<T> loading(T data) {
    return new Resource<>(LOADING, data, null);
  }
}
