/*
 * Wraps one shared OkHttp client for blocking and queued HTTP calls and reports results as strings
 * to a ResponseCallback. The public async methods build a RequestTask with a mode number and run
 * it on a five-thread pool. run() picks the blocking helper for that mode, then reports the body
 * on success, or the status message or exception text on failure. Each blocking helper first calls
 * applyTimeouts, which replaces the shared client with a copy that has a 5 s connect limit and 10
 * s read and write limits. The token variants read the token from SharedPrefsUtil under "fcmtoken"
 * and send it in a "token" header.
 */
package app.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp3 网络请求处理
 */

public class ApiClient {

  /**
   * Content type for every JSON body sent by this class.
   */
  public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
  /**
   * Created lazily by getInstance on its first call.
   */
  private static ApiClient instance;
  private OkHttpClient client;
  /**
   * Holds the most recently submitted task; each async call overwrites it.
   */
  private RequestTask currentTask;
  /**
   * Five-thread pool that runs RequestTask; tasks are submitted with execute, not scheduled.
   */
  private ScheduledExecutorService scheduler;

  private ApiClient() {
    this.scheduler = Executors.newScheduledThreadPool(5);
    this.client = new OkHttpClient();
  }

  public static ApiClient getInstance() {
    if (instance == null) {
      instance = new ApiClient();
    }
    return instance;
  }

  /**
   * 构建带超时设置的新客户端，后续请求使用它
   */
  private void applyTimeouts() {
     // An OkHttpClient cannot be changed after it is built, so the timeouts are applied by
     // swapping in a rebuilt copy that keeps the previous client's other settings.
     client = client.newBuilder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .build();
  }

  /**
   * 表单同步请求
   */
  private Response executeFormPost(String url, Map<String, Object> params) throws IOException {
    FormBody.Builder builder = new FormBody.Builder();
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        Log.i("参数:", entry.getKey() + ":" + entry.getValue());
        // Each value is sent via toString(), so a null value throws; a null map sends an empty
        // form.
        builder.add(entry.getKey(), entry.getValue().toString());
      }
    }
    RequestBody requestBody = builder.build();
    Request request = new Request.Builder().url(url).post(requestBody).build();
    applyTimeouts();
    // execute() blocks the calling thread; run() reads and then closes the returned response.
    return client.newCall(request).execute();
  }

  /**
   * JSON同步请求入参
   */
  public Response postJson(String url, String json) throws IOException {
    Log.i("POSTJSON请求参数---->", json);
    // Blocking call; the caller receives an open Response and must read or close it.
    RequestBody body = RequestBody.create(JSON_TYPE, json);
    Request request = new Request.Builder().url(url).post(body).build();
    applyTimeouts();
    return client.newCall(request).execute();
  }

  /**
   * 携带Token的JSON同步请求
   */
  public Response postJsonWithToken(String url, String json, String token) throws IOException {
    Log.i("POSTJSON请求参数---->", json);
    RequestBody body = RequestBody.create(JSON_TYPE, json);
    Request request = new Request.Builder().url(url).addHeader("token", token).post(body).build();
    applyTimeouts();
    return client.newCall(request).execute();
  }

  /**
   * 异步JSON POST请求（在线程池中执行）
   */
  public void postFormAsync(String url, Map<String, Object> params, ResponseCallback callback) {
    // Mode 3 makes run() send params serialized as a JSON body, not a form; url is a path appended
    // to the API base.
    currentTask = new RequestTask(3, "http://api.example:8080/wz-api" + url, params, callback);
    scheduler.execute(currentTask);
  }

  /**
   * 异步JSON请求参数
   */
  private void postJsonAsync(String url, Map<String, Object> params, ResponseCallback callback) {
    // Unlike the other helpers, enqueue returns at once and no timeouts are applied first; OkHttp
    // later calls back on its own thread.
    RequestBody body = RequestBody.create(JSON_TYPE, JSON.toJSONString(params));
    Request request = new Request.Builder().url(url).post(body).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.e("OkHttpUtil", "请求失败");
        callback.onFailure(e.getMessage());
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // Any HTTP status, including errors, is passed to onSuccess with the body text.
        callback.onSuccess(response.body().string());
      }
    });
  }

  /**
   * 异步GET请求携带Token
   */
  public void getAsync(String url, Map<String, Object> params, ResponseCallback callback) {
    // Params go into the query string, each value via toString(), so a null value throws here on
    // the caller's thread.
    HttpUrl.Builder urlBuilder = HttpUrl.parse("http://api.example:8080/wz-api" + url).newBuilder();
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue().toString());
      }
    }
    currentTask = new RequestTask(6, urlBuilder.build().toString(), params, callback);
    scheduler.execute(currentTask);
  }

  /**
   * 同步GET请求
   */
  private Response executeGet(String url) throws IOException {
    Request request = new Request.Builder().url(url).build();
    applyTimeouts();
    return client.newCall(request).execute();
  }

  /**
   * 同步GET请求携带Token
   */
  private Response executeGetWithToken(String url, String token) throws IOException {
    Request request = new Request.Builder().addHeader("token", token).get().url(url).build();
    applyTimeouts();
    return client.newCall(request).execute();
  }

  /**
   * One queued request: mode 1 is a plain GET, 2 a form POST, 3 a JSON POST, 4 a JSON POST with
   * token, 5 a queued JSON POST and 6 a GET with token.
   */
  class RequestTask implements Runnable {

    private int mode;
    private String url;
    private Map<String, Object> params;
    private ResponseCallback callback;

    public RequestTask(int mode, String url, Map<String, Object> params, ResponseCallback callback) {
      this.mode = mode;
      this.url = url;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public void run() {
      // An IOException from any mode is caught and reported through onFailure with the exception
      // message.
      try {
        Response response = null;
        switch (mode) {
          case 1:
            response = executeGet(url);
            // A status outside 2xx goes to onFailure with the reason phrase, not the body.
            if (response.isSuccessful())
              callback.onSuccess(response.body().string());
            else
              callback.onFailure(response.message());
            break;
          case 2:
            response = executeFormPost(url, params);
            if (response.isSuccessful())
              callback.onSuccess(response.body().string());
            else
              callback.onFailure(response.message());
            break;
          case 3:
            response = postJson(url, JSON.toJSONString(params));
            if (response.isSuccessful())
              callback.onSuccess(response.body().string());
            else
              callback.onFailure(response.message());
            break;
          case 4:
            response = postJsonWithToken(url, JSON.toJSONString(params), SharedPrefsUtil.getString("fcmtoken", ""));
            if (response.isSuccessful())
              callback.onSuccess(response.body().string());
            else
              callback.onFailure(response.message());
            break;
          case 5:
            // Mode 5 hands the request to OkHttp's own queue and leaves response null, so nothing
            // is closed here; its callback fires later on another thread.
            postJsonAsync(url, params, callback);
            break;
          case 6:
            response = executeGetWithToken(url, SharedPrefsUtil.getString("fcmtoken", ""));
            if (response.isSuccessful()) {
              callback.onSuccess(response.body().string());
            } else {
              callback.onFailure(response.message());
            }
            break;
        }
        // Closes the response once its body has been read, releasing the connection.
        if (response != null) response.close();
      } catch (IOException e) {
        e.printStackTrace();
        callback.onFailure(e.getMessage());
      }
    }
  }

  /**
   * Called on pool or OkHttp threads, so UI work must be posted back to the main thread.
   */
  public interface ResponseCallback {
    void onSuccess(String response);

    void onFailure(String message);
  }
}
