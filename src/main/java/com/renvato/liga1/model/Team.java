package com.renvato.liga1.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Team implements Serializable
{
	private int id;
	private String name;
	private int initialPoints;

	public Team()
	{
		
	}
	
	public Team(JSONObject json)
	{
		// Absent keys read as 0 or an empty name instead of throwing.
		this.id = json.optInt("id");
		this.name = json.optString("name");
		// May be negative; ModelTest adds it to the points a team earns.
		this.initialPoints = json.optInt("initial_points");
	}

	public int getId()
	{
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id)
	{
		this.id = id;
	}
	public String getName()
	{
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * @return the points the team starts the season with
	 */
	public int getInitialPoints()
	{
		return initialPoints;
	}
	/**
	 * @param initialPoints the initialPoints to set
	 */
	public void setInitialPoints(int initialPoints)
	{
		this.initialPoints = initialPoints;
	}
	
	/**
	 * Builds a new Team from the three fields without super.clone(), so no
	 * CloneNotSupportedException arises even though Team is not Cloneable.
	 */
	@Override
	protected Object clone()
	{
		Team copy = new Team();
		copy.setId(id);
		copy.setName(name);
		copy.setInitialPoints(initialPoints);
		return copy;
	}
}
