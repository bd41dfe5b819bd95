/*
 * Retrofit call adapter factory that delegates to RxJava2CallAdapterFactory and decorates what it
 * returns. Flowable and Single results are watched: when an emitted value is an ApiResponse whose
 * error code is the string 1000, the listener's onTokenInvalid runs before the value reaches the
 * subscriber.
 */
package com.syvirio.mmzx.data.network;

import com.syvirio.mmzx.data.model.ApiResponse;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class CallAdapterFactory extends CallAdapter.Factory {

  private final RxJava2CallAdapterFactory delegate;
  private final Callback listener;

  public CallAdapterFactory(RxJava2CallAdapterFactory delegate, Callback listener) {
    this.delegate = delegate;
    this.listener = listener;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    CallAdapter<?, ?> callAdapter = delegate.get(returnType, annotations, retrofit);
    // Returning null tells Retrofit that this factory cannot handle the return type, so Retrofit
    // tries the next registered factory.
    if (callAdapter == null) {
      return null;
    }
    return new CallAdapterWrapper(callAdapter, listener);
  }

  private static class CallAdapterWrapper<R> implements CallAdapter<R, Object> {

    final CallAdapter<R, Object> delegate;
    final Callback listener;

    public CallAdapterWrapper(CallAdapter<R, Object> delegate,
        Callback listener) {
      this.delegate = delegate;
      this.listener = listener;
    }

    @Override
    public Type responseType() {
      return delegate.responseType();
    }

    @Override
    public Object adapt(Call<R> anCall) {
      // 包装 Flowable 和 Single,响应错误码为 1000 时通知 listener
      Object obj = delegate.adapt(anCall);
      // Observable, Maybe and Completable fail both checks and pass through with no token check.
      if (obj instanceof Flowable) {
        obj = wrapFlowable(((Flowable) obj));
      } else if (obj instanceof Single) {
        obj = wrapSingle(((Single) obj));
      }
      return obj;
    }

    private <T> Single<T> wrapSingle(Single<T> single) {
      // The check fires only when the success value itself is an ApiResponse. A Response or Result
      // that wraps one is not inspected, and neither are errors.
      return single.doOnSuccess(result -> {
        if (result instanceof ApiResponse && "1000".equals(((ApiResponse) result).getErrorCode())
            && listener != null) {
          listener.onTokenInvalid();
        }
      });
    }

    private <T> Flowable<T> wrapFlowable(Flowable<T> flowable) {
      // map returns each item unchanged, so it acts as a peek, and the listener fires once for
      // each matching item.
      return flowable.map(result -> {
        if (result instanceof ApiResponse && "1000".equals(((ApiResponse) result).getErrorCode())
            && listener != null) {
          listener.onTokenInvalid();
        }
        return result;
      });
    }
  }
}
