/*
 * Builds Volley POST requests for the scores backend through one shared factory instance. Each
 * create method puts the ids into a JSON object and sends its text as the body. The target is the
 * base address read from the scores.api system property plus a fixed path, and the caller's
 * listeners go to ApiRequest. Both methods then attach the same retry policy before returning, so
 * the caller only has to queue the request.
 */
package com.renvato.liga1.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LeagueRequestFactory
{
	private static LeagueRequestFactory instance;
	
	private final int timeoutSeconds = 60;
	private LeagueRequestFactory()
	{
		
	}
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static LeagueRequestFactory getInstance()
	{
		if(instance==null)
			instance = new LeagueRequestFactory();
		return instance;
	}
	
	public ApiRequest createSeasonRequest(int leagueId, int seasonId, Response.Listener listener, Response.ErrorListener errorListener)
	{
		JSONObject requestParams =new JSONObject();
		try
		{
			requestParams.put("id_league", leagueId);
			requestParams.put("id_season", seasonId);
			
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		ApiRequest request = new ApiRequest(Request.Method.POST, System.getProperty("scores.api", "http://api.scores.example") + "/ajax/get-season", requestParams.toString(), listener, errorListener, timeoutSeconds);
		// Set after construction, so this policy replaces any set earlier; 30000 is the initial
		// timeout in milliseconds.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		return request;
	}
	
	public ApiRequest createLeagueRequest(int leagueId, Response.Listener listener, Response.ErrorListener errorListener)
	{
		JSONObject requestParams =new JSONObject();
		try
		{
			requestParams.put("id_league", leagueId);
			
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		ApiRequest request = new ApiRequest(Request.Method.POST, System.getProperty("scores.api", "http://api.scores.example") + "/ajax/get-league", requestParams.toString(), listener, errorListener, timeoutSeconds);
		request.setRetryPolicy(new DefaultRetryPolicy(30000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		return request;
	}
}
