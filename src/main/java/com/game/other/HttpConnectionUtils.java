/*
 * Performs a blocking HTTP GET with a fresh DefaultHttpClient and passes the body to a callback on
 * the calling thread. JniHelper calls it from a background thread.
 */
package com.game.other;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpConnectionUtils {
	public interface HttpConnectionCallback {
		public void execute(String result);
	}

	public void syncConnect(String urlString, HttpConnectionCallback callback) {
		HttpClient httpclient = null;
		HttpGet httpget = null;
		HttpResponse response = null;
		String resultString = null;
		try {
			httpclient = new DefaultHttpClient();
			httpget = new HttpGet(urlString);
			response = httpclient.execute(httpget);
			// Any status other than 200 leaves resultString null.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				resultString = EntityUtils.toString(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			Log.e("HttpConnectionUtil", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("HttpConnectionUtil", e.getMessage(), e);
		} finally {
			if (httpclient != null) {
				// The connection manager is shut down on every pass through, so each call opens
				// and closes its own connections.
				httpclient.getConnectionManager().shutdown();
			}
		}
		// After a caught protocol or IO error the callback still runs, with null.
		callback.execute(resultString);
	}
}
