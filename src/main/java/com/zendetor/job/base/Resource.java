package com.zendetor.job.base;

/**
 * The result of one backend call, as posted to a LiveData: success with its data, a business
 * failure (the envelope's code other than 200, with its message) or a transport error.
 */
public class Resource<T> {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int ERROR = 3;

    public final int state;
    public final T data;
    public final String code;
    public final String message;
    public final Throwable error;

    private Resource(int state, T data, String code, String message, Throwable error) {
        this.state = state;
        this.data = data;
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, "200", null, null);
    }

    public static <T> Resource<T> failure(String code, String message) {
        return new Resource<>(FAILURE, null, code, message, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ERROR, null, null, error.getMessage(), error);
    }

    public T getData() {
        return data;
    }

    /** Hands this result to the callback's hook for its state, then to onCompleted. */
    public void handler(OnHandleCallback<T> callback) {
        switch (state) {
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case FAILURE:
                callback.onFailure(code, message);
                break;
            default:
                callback.onError(error);
                break;
        }
        callback.onCompleted();
    }

    public interface OnHandleCallback<T> {
        void onSuccess(T data);

        void onFailure(String code, String msg);

        void onError(Throwable throwable);

        void onCompleted();
    }
}
