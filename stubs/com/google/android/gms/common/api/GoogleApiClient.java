// Stand-in for Google Play services' GoogleApiClient (sign-in is not rebuilt here): connect()
// signs in at once.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private boolean connected;

	/**
	 * Connects at once, whereas Play services' connect is asynchronous.
	 */
	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
