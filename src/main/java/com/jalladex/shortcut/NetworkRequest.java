/*
 * Sends one HTTP GET or POST built from a Bundle of parameters and reports the outcome as a
 * string. send queues a RequestTask on the pool that all instances share. The task builds the
 * request from the outer instance's url, params and requestType, and executes it with a fresh
 * DefaultHttpClient. It then passes the UTF-8 response body, or ERROR, to the callback on the pool
 * thread.
 */
package com.jalladex.shortcut;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * One configured HTTP request that can be sent asynchronously; all instances share one
 * two-thread pool.
 */
class NetworkRequest {
	/**
	 * Request type codes compared against requestType. RequestTask.run builds a request only for
	 * these two.
	 */
	public static final int METHOD_GET = 6;
	public static final int METHOD_POST = 8;
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);
	private Bundle params;
	private String url;
	private int requestType;
	public static String NETWORK_UNAVAILABLE = "networkunavailable";
	public static String ERROR = "error";

	public NetworkRequest(Bundle params, String url, int type) {
		this.params = params;
		this.url = url;
		this.requestType = type;
	}

	private class RequestTask implements Runnable {
		private ResultCallback callback;
		private HttpClient httpClient;

		private RequestTask(ResultCallback callback) {
			this.callback = callback;
		}

		/**
		 * result starts as ERROR and is replaced only by the body of a 200 response. Non-200
		 * statuses and any caught exception therefore both reach the callback as ERROR, which the
		 * finally block delivers once whenever a callback is set.
		 */
		public void run() {
			HttpUriRequest httpRequest = null;
			String result = ERROR;
			try {
				if (requestType == METHOD_GET) {
					// GET parameters go into the URL itself. For example, {q: "a b"} gives url +
					// "?q=a+b".
					httpRequest = new HttpGet(url + buildQueryString(params));
				} else if (requestType == METHOD_POST) {
					HttpPost httpPost = new HttpPost(url);
					httpPost
							.setEntity(new UrlEncodedFormEntity(
									buildNameValuePairs(params), "UTF-8"));
					httpRequest = httpPost;
				}
				httpClient = new DefaultHttpClient();
				HttpResponse httpResponse = httpClient.execute(httpRequest);
				int status = httpResponse.getStatusLine().getStatusCode();
				if (status == 200) {
					byte[] byteArray = EntityUtils.toByteArray(httpResponse
							.getEntity());
					result = new String(byteArray, "UTF-8");
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// httpClient is still null if building the request threw first. Otherwise its
				// connection manager is shut down, because each task creates its own client.
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
				}
				if (callback != null) {
					callback.onResult(result);
				}
			}

		}
	}

	public void send(ResultCallback callBack) {
		RequestTask task = new RequestTask(callBack);
		executor.submit(task);
	}

	/**
	 * Keys and values are URL encoded as in a form body. A null Bundle gives "", an empty one
	 * gives "?".
	 */
	private String buildQueryString(Bundle params) throws UnsupportedEncodingException {
		String result = "";
		if (params != null) {
			StringBuilder stringBuilder = new StringBuilder();
			Set<String> keys = params.keySet();
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = it.next();
				Object value = params.get(key);
				if (value != null) {
					// Entries with a null value are skipped, key included. The "&" is appended
					// only when the iterator has another key.
					stringBuilder.append(URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8"));
					if (it.hasNext()) {
						stringBuilder.append("&");
					}
				}
			}
			stringBuilder.insert(0, "?");
			result = stringBuilder.toString();
		}
		return result;
	}

	/**
	 * Builds the POST body. UrlEncodedFormEntity encodes these pairs itself, so keys and values
	 * are added raw. Null values are skipped, and a null Bundle returns null rather than an empty
	 * list.
	 */
	private ArrayList<NameValuePair> buildNameValuePairs(Bundle params) {
		ArrayList<NameValuePair> pairs = null;
		if (params != null) {
			Set<String> keys = params.keySet();
			pairs = new ArrayList<NameValuePair>();
			for (Iterator<String> it = keys.iterator(); it.hasNext();) {
				String key = it.next();
				Object value = params.get(key);
				if (value != null) {
					pairs.add(new BasicNameValuePair(key, value.toString()));
				}
			}
		}
		return pairs;
	}

}
