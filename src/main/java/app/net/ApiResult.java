/*
 * Flattens a Retrofit Response into a status code plus either the body or the error body. A
 * successful response fills body and leaves errorBody null, and an unsuccessful one does the
 * reverse. A null response yields code 500 with both null.
 */
package app.net;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class ApiResult {
    public final int code;
    public final Object body;
    public final ResponseBody errorBody;

    public ApiResult(Response<?> response) {
        this.code = response != null ? response.code() : 500;
        this.body = (response != null ? response.isSuccessful() : false) ? response != null ? response.body() : null : null;
        this.errorBody = !(response != null && response.isSuccessful()) ? response != null ? response.errorBody() : null : null;
        if (response != null) {
            response.message();
        }
        if (response != null) {
            response.isSuccessful();
        }
    }
}
