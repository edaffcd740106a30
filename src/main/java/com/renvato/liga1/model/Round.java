package com.renvato.liga1.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class Round implements Serializable, Comparable
{
	private int id;
	private int order;
	private int position;
	private int leagueId;
	private String leagueName;
	private int year;
	private String date;
	private long timestamp;
	private String number;
    private boolean ignoredOnTable;
    private boolean ignoredInScorers;

	public Round()
	{
		
	}
	
	public Round(JSONObject json)
	{
		this.id = json.optInt("id");
		this.order = json.optInt("order");
		this.leagueId = json.optInt("ID_league");
		this.leagueName = json.optString("league");
		this.year = json.optInt("year");
		this.date = json.optString("date");
		this.number = json.optString("number");
        // Any nonzero value, including a negative one, counts as true.
        this.ignoredOnTable = json.optInt("is_ignored_on_table") != 0;//0 - false, everything else - true
        this.ignoredInScorers = json.optInt("is_ignored_in_scorers") != 0;//0 - false, everything else - true

		// The parse is strict, so "2020-02-30" throws and timestamp stays 0. Dates are read in the
		// device timezone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormat.setLenient(false);
		try
		{
			this.timestamp = dateFormat.parse(this.date).getTime();
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * @return the timestamp
	 */
	public long getTimestamp()
	{
		return timestamp;
	}
	/**
	 * @param leagueName the leagueName to set
	 */
	public void setLeagueName(String leagueName)
	{
		this.leagueName = leagueName;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id)
	{
		this.id = id;
	}
	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}
	/**
	 * @return the id
	 */
	public int getId()
	{
		return id;
	}
	/**
	 * @param order the order to set
	 */
	public void setOrder(int order)
	{
		this.order = order;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date)
	{
		this.date = date;
	}
	/**
	 * @return the order
	 */
	public int getOrder()
	{
		return order;
	}
	
	/**
	 * @param leagueId the leagueId to set
	 */
	public void setLeagueId(int leagueId)
	{
		this.leagueId = leagueId;
	}
	/**
	 * @param year the year to set
	 */
	public void setYear(int year)
	{
		this.year = year;
	}

    public boolean isIgnoredOnTable()
    {
        return this.ignoredOnTable;
    }

	public String getNumber()
	{
		return number;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public int getPosition()
	{
		return this.position;
	}

    public boolean isIgnoredInScorers()
    {
        return ignoredInScorers;
    }

	@Override
	protected Object clone()
	{
		// position, number and both ignored flags are not copied; they take default values on the
		// copy.
		Round copy = new Round();
		copy.setId(id);
		copy.setOrder(order);
		copy.setLeagueId(leagueId);
		copy.setLeagueName(leagueName);
		copy.setYear(year);
		copy.setDate(date);
		copy.setTimestamp(timestamp);
		return copy;
	}
	/**
	 * Orders only by order; rounds with equal order compare as 0, so that is not consistent with
	 * equals.
	 */
	@Override
	public int compareTo(Object another)
	{
		Round round = (Round)another;
		if(this.getOrder() > round.getOrder())
			return 1;
		else if(this.getOrder() < round.getOrder())
			return -1;
		else
			return 0;
	}
}
