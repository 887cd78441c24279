package com.jalladex.shortcut;

/**
 * Told once per NetworkRequest.send, on the worker thread, with the answer's body or
 * NetworkRequest.ERROR.
 */
interface ResultCallback {
	/**
	 * Compare the result with NetworkRequest.ERROR to tell a failure from a body.
	 */
	void onResult(String result);
}
