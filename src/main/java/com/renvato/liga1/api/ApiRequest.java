package com.renvato.liga1.api;

import java.io.UnsupportedEncodingException;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the request parameters as a JSON body and hands the JSON object of the answer to the
 * listener.
 */
public class ApiRequest extends JsonRequest<JSONObject>
{
	public ApiRequest(int method, String url, String requestBody, Response.Listener listener, Response.ErrorListener errorListener, int timeoutSeconds)
	{
		super(method, url, requestBody, listener, errorListener);
		// The timeout is given in seconds but Volley wants milliseconds, e.g. 30 gives 30000 ms,
		// with Volley's default retry count and backoff.
		setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	/**
	 * A body that is not JSON reaches the error listener as a ParseError.
	 */
	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response)
	{
		try
		{
			// The charset comes from the Content-Type header; Volley falls back to ISO-8859-1 when
			// the header names none.
			String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// Parsed cache headers let Volley's cache follow the server's caching rules for this
			// answer.
			return Response.success(new JSONObject(body), HttpHeaderParser.parseCacheHeaders(response));
		} 
		catch (UnsupportedEncodingException | JSONException e)
		{
			return Response.error(new ParseError(e));
		}
	}
}
