/*
 * Splits a URL into the part before "?" and a map of query parameters, split on "&" and then "=",
 * with no percent-decoding.
 */
package zxlt.com.zxlt.mvp.uitls;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

	public static class UrlEntity {
		public String baseUrl;
		public Map<String, String> params;
	}

	public static UrlEntity parse(String url) {
		UrlEntity entity = new UrlEntity();
		if (url == null)
			return entity;
		url = url.trim();
		if (url.equals(""))
			return entity;
		// Only the text between the first and second "?" is parsed, e.g. "a?x=1&y=2" gives baseUrl
		// "a" and params {x=1, y=2}; params stays null when the URL has no "?".
		String array[] = url.split("\\?");
		entity.baseUrl = array[0];
		if (array.length == 1)
			return entity;
		String parameters[] = array[1].split("&");
		entity.params = new HashMap<String, String>();
		for (String parameter : parameters) {
			// A value containing "=" keeps only its first piece, e.g. "k=a=b" maps k to "a", and a
			// repeated key keeps its last value.
			String p[] = parameter.split("=");
			// a parameter without a value (e.g. "key=" or "flag") maps to an empty string
			entity.params.put(p[0], p.length > 1 ? p[1] : "");
		}
		return entity;
	}
}
