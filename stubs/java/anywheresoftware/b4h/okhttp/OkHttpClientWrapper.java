// Stand-in for the generated code's HTTP client library: hands requests on to OkHttp; answers come back on the main thread.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new OkHttpClient());
	}

	/** Sends the request; raises <event>_ResponseSuccess (response, taskId) or <event>_ResponseError (response, reason, status, taskId). */
	public boolean Execute(final BA ba, OkHttpRequest request, final int taskId) {
		OkHttpClient client = getObject().newBuilder().callTimeout(request.timeout, TimeUnit.MILLISECONDS).readTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
		client.newCall(request.getObject().build()).enqueue(new Callback() {
			public void onFailure(Call call, IOException e) {
				ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responseerror", false, new Object[] { new OkHttpResponse(), String.valueOf(e), -1, taskId });
			}

			public void onResponse(Call call, Response response) throws IOException {
				OkHttpResponse r = new OkHttpResponse();
				r.setObject(response);
				if (response.isSuccessful())
					ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responsesuccess", false, new Object[] { r, taskId });
				else {
					String reason = response.body().string();
					ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responseerror", false, new Object[] { r, reason, response.code(), taskId });
				}
			}
		});
		return true;
	}

	public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
		int timeout = 30000;

		public void InitializeGet(String url) {
			setObject(new Request.Builder().url(url).get());
		}

		public void SetHeader(String name, String value) {
			getObject().header(name, value);
		}

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}
	}

	public static class OkHttpResponse extends AbsObjectWrapper<Response> {
		/** Copies the body to the stream in the background, then raises <event>_StreamFinish (success, taskId). */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeOutput, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(new Runnable() {
				public void run() {
					boolean ok = true;
					try (Response r = getObject(); InputStream in = r.body().byteStream()) {
						in.transferTo(out);
						if (closeOutput)
							out.close();
					} catch (IOException e) {
						ok = false;
						ba.setLastException(e);
					}
					ba.raiseEventFromDifferentThread(OkHttpResponse.this, null, 0, event, false, new Object[] { ok, taskId });
				}
			}).start();
		}
	}
}
