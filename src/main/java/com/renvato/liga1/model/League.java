/*
 * Turns a league JSON object into a League with its seasons, and publishes the league's timezone
 * and language to DataStore. The constructor writes those two values before it builds any Season,
 * so matches parsed inside the seasons read the competition timezone when formatting their dates.
 * clone gives a deep copy of the seasons list.
 */
package com.renvato.liga1.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renvato.liga1.data.DataStore;

public class League implements Serializable
{
	private int id;
	private int revisionBuildAndroid;
	private String name;
	private ArrayList seasons;
    private String timezone;
    private String language;

	public League()
	{
		
	}
	
	public League(JSONObject json)
	{
		this.id = json.optInt("id");
		this.name = json.optString("name");
        this.timezone = json.optString("timezone");
        this.language = json.optString("language");
        this.revisionBuildAndroid = json.optInt("revision_build_android");
        // Must stay ahead of the season loop, because Match date parsing reads the timezone from
        // DataStore.
        DataStore.getInstance().setTimezone(this.timezone);
        DataStore.getInstance().setLanguage(this.language);
		JSONArray seasonsJson = json.optJSONArray("seasons");
		// A missing or empty seasons array leaves seasons null rather than an empty list, so
		// getSeasons callers must handle null.
		if(seasonsJson!=null && seasonsJson.length()>0)
		{
			this.seasons = new ArrayList();
			try
			{
				// A JSONException stops the loop, and seasons parsed before it stay in the list.
				for(int i=0;i<seasonsJson.length();i++)
				{
					Season s = new Season(seasonsJson.getJSONObject(i));
					this.seasons.add(s);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public ArrayList getSeasons()
	{
		return seasons;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id)
	{
		this.id = id;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * @param seasons the seasons to set
	 */
	public void setSeasons(ArrayList seasons)
	{
		this.seasons = seasons;
	}
	
	public boolean isRevisionBuildTwo()
	{
		// True only for exactly 2; a missing key reads as 0.
		return 2 == this.revisionBuildAndroid;
	}
	
	@Override
	protected Object clone()
	{
		League copy = new League();
		copy.setId(id);
		copy.setName(name);
		if(seasons!=null)
		{
			ArrayList seasonsCopy = new ArrayList();
			for(Object seasonObj : seasons)
			{
				Season season = (Season)seasonObj;
				seasonsCopy.add(season.clone());
			}
			copy.setSeasons(seasonsCopy);
		}
		return copy;
	}
}
