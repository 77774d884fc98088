// Stand-in for the runtime's StringUtils: URL encoding through java.net.URLEncoder.
package anywheresoftware.b4a.objects;

public class StringUtils {
	public String EncodeUrl(String url, String charset) throws java.io.UnsupportedEncodingException {
		return java.net.URLEncoder.encode(url, charset);
	}
}
