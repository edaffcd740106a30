/*
 * Holds a player parsed from JSON along with a per-match goal tally. The constructor resolves the
 * player's Team through DataStore by team id. addGoal and setGoalsInMatch fill goalsByMatch, which
 * maps each Match to a goal count. clone copies identity and a cloned team but starts with an
 * empty tally.
 */
package com.renvato.liga1.model;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import com.renvato.liga1.data.DataStore;

public class Player implements Serializable
{
	private int id;
	private int teamId;
    private Team team;
	private String name;
	/**
	 * Keys are Match instances, and Match defines no equals or hashCode, so two separate objects
	 * for the same fixture are counted separately.
	 */
	private HashMap goalsByMatch;
	
	public Player()
	{
		goalsByMatch = new HashMap();
	}

    public Player(JSONObject json)
    {
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.teamId = json.optInt("id_team");

        this.team = DataStore.getInstance().getTeam(this.teamId);

        goalsByMatch = new HashMap();
    }

	public HashMap getGoalsByMatch()
	{
		return goalsByMatch;
	}
	/**
	 * @param playerId the playerId to set
	 */
	public void setId(int playerId)
	{
		this.id = playerId;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * @param match the match in which one more goal was scored
	 */
	public void addGoal(Match match)
	{
		if(goalsByMatch == null)
		{
			goalsByMatch = new HashMap();
		}
		
		// The first call for a match stores 1; a second call for the same match turns 1 into 2.
		if(goalsByMatch.containsKey(match))
		{
			int goals = ((Integer)goalsByMatch.get(match)).intValue();
			goalsByMatch.put(match, goals + 1);
		}
		else
			goalsByMatch.put(match, 1);	
	}

	public void setGoalsInMatch(Match match, int goals)
	{
		if(goalsByMatch == null)
		{
			goalsByMatch = new HashMap();
		}
		// Replaces any existing count instead of adding to it.
		goalsByMatch.put(match, goals);
	}

    /**
     * @param team the team to set
     */
    public void setTeam(Team team)
    {
        this.team = team;
    }

	public int getId()
	{
		return id;
	}
	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(int teamId)
	{
		this.teamId = teamId;
	}
	public String getName()
	{
		return name;
	}

    public Team getTeam()
    {
        return team;
    }

    public int getTeamId()
    {
        return teamId;
    }
	
	@Override
	protected Object clone()
	{
		Player copy = new Player();
		copy.setId(id);
		copy.setName(name);
		copy.setTeamId(teamId);
		if(team!=null)
			copy.setTeam((Team)team.clone());
		return copy;
	}
}
