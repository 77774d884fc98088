/*
 * Wraps one HTTP request for httputils2service. The caller calls _initialize, then _poststring,
 * _download or _download2; each fills the request builder and submits the job. When the service is
 * done it calls _complete, which raises JobDone with the job as sender. The handler reads
 * _success, _errormessage and the answer through _getstring or _getinputstream, then calls
 * _release to drop the bytes. _success and _body are never set in this class.
 */
package obnemex.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One http request (post or download) run by httputils2service; when its answer is in, JobDone is raised
 * with the job as sender on the module that made it.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is loaded once for the class and shared by every job; each job creates its own
     * ba only once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obnemex.comercial.httpjob");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        }
        // class_globals resets the fields, so initializing a job again clears its name, result and
        // body and gives it a new request.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/** The request that the job sends: OkHttp's request builder and the timeout (ms) the caller may set. */
public static class _httprequest{
public okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
/**
 * The default timeout is 30000 ms, that is 30 seconds.
 */
public int timeout = 30000;
public void setTimeout(int _timeout) {
timeout = _timeout;
}}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public _httprequest _req = null;
public byte[] _body = null;

public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_req = new _httprequest();
_body = null;
return "";
}
/**
 * The name is kept in _jobname so one JobDone handler can tell several jobs apart.
 */
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
return "";
}
public _httprequest  _getrequest() throws Exception{
return _req;
}
/** Posts the text as given (the callers write it form-encoded themselves). */
public String  _poststring(String _link,String _text) throws Exception{
_req.builder.url(_link).post(okhttp3.RequestBody.create(_text, okhttp3.MediaType.get("application/x-www-form-urlencoded")));
httputils2service._submitjob(this);
return "";
}
public String  _download(String _link) throws Exception{
_req.builder.url(_link).get();
httputils2service._submitjob(this);
return "";
}
/** Download with the parameters (name, value, name, value...) URL-encoded in the query. */
public String  _download2(String _link,String[] _parameters) throws Exception{
// For example, {"cliente","12","nome","a b"} gives link?cliente=12&nome=a+b; URLEncoder turns
// spaces into "+".
StringBuilder _sb = new StringBuilder(_link).append("?");
for (int _i = 0; _i < _parameters.length; _i += 2)
_sb.append(_i > 0 ? "&" : "").append(java.net.URLEncoder.encode(_parameters[_i], "UTF-8")).append("=").append(java.net.URLEncoder.encode(_parameters[_i + 1], "UTF-8"));
return _download(_sb.toString());
}
/** Called by httputils2service on the main thread; the target is the module that made the job, the job's parent context. */
public String  _complete() throws Exception{
ba.processBA.raiseEvent2(this, true, "jobdone", false, this);
return "";
}
public String  _getstring() throws Exception{
// The answer is always decoded as UTF-8, whatever charset the response declares.
return new String(_body, java.nio.charset.StandardCharsets.UTF_8);
}
/** A new stream over the whole answer on every call. */
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject(new java.io.ByteArrayInputStream(_body));
return _in;
}
/**
 * Drops the answer bytes once the handler has read them.
 */
public String  _release() throws Exception{
_body = null;
return "";
}
}
