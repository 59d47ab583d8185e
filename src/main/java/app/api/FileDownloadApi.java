/*
 * Streams a file from a per-call URL; @Streaming keeps the body unbuffered, and RANGE requests
 * part of it.
 */
package app.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Header("RANGE") String range, @Url String url);
}
