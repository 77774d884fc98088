/*
 * Sends each http job's prepared request asynchronously and writes the outcome back onto the job.
 * _submitjob derives a client and enqueues the call. Both OkHttp callbacks end in _completejob,
 * which posts the field writes and _complete to BA.handler instead of running them on OkHttp's
 * thread.
 */
package obnemex.comercial;

import anywheresoftware.b4a.BA;

/** Service module that runs the http jobs on OkHttp and hands each answer back to its job on the main thread. */
public class httputils2service extends android.app.Service{
    public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static okhttp3.OkHttpClient _hc = new okhttp3.OkHttpClient();

public static String  _submitjob(final httpjob _job) throws Exception{
// Each job gets a client derived from the shared _hc, with its timeout (milliseconds) used for
// both connect and read. _hc itself is not modified, so jobs with different timeouts do not affect
// each other.
_hc.newBuilder().connectTimeout(_job._req.timeout, java.util.concurrent.TimeUnit.MILLISECONDS).readTimeout(_job._req.timeout, java.util.concurrent.TimeUnit.MILLISECONDS).build()
.newCall(_job._req.builder.build()).enqueue(new okhttp3.Callback() {
public void onFailure(okhttp3.Call _call, java.io.IOException _e) {
// A network failure completes the job with an empty body and the exception's text as its error
// message.
_completejob(_job, false, new byte[0], String.valueOf(_e));
}
public void onResponse(okhttp3.Call _call, okhttp3.Response _response) throws java.io.IOException {
byte[] _b = _response.body().bytes();
// The whole body is read before completing. A non-2xx answer gets the status code, a space and the
// body decoded as UTF-8 as its error, e.g. "404 " followed by the page text.
_completejob(_job, _response.isSuccessful(), _b, _response.isSuccessful() ? "" : _response.code() + " " + new String(_b, java.nio.charset.StandardCharsets.UTF_8));
}
});
return "";
}
/** Success is the answer's HTTP status (2xx). */
public static void  _completejob(final httpjob _job,final boolean _success,final byte[] _body,final String _errormessage) {
BA.handler.post(new Runnable() {
public void run() {
_job._success = _success;
_job._body = _body;
_job._errormessage = _errormessage;
try {
_job._complete();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}
