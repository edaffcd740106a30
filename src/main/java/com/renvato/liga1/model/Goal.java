package com.renvato.liga1.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.renvato.liga1.data.DataStore;

public class Goal implements Serializable, Comparable
{
	private int id;
	private int teamId;
	private int playerId;
	private Player player;
	private Team team;
	private String minute;
	private boolean ownGoal;
	private boolean penaltyShot;
	private Match match;

	public Goal()
	{
		
	}
	
	/**
	 * The season argument is not used here. The team is resolved through DataStore at parse time,
	 * so the teams must already be in DataStore or the lookup may miss.
	 */
	public Goal(JSONObject json, Season season, Match match)
	{
		this.id = json.optInt("id");
		this.minute = json.optString("minute");
		// Only the value 1 sets the flag; a missing key reads as 0 and leaves it false.
		if(json.optInt("ownGoal") == 1)
			this.ownGoal = true;
		this.teamId = json.optInt("id_team");
		this.playerId = json.optInt("id_jucator");
		if(json.optInt("penalityShot") == 1)
			this.penaltyShot = true;
		this.match = match;
		
		this.team = DataStore.getInstance().getTeam(this.teamId);		
	}
	public String getMinute()
	{
		return minute;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id)
	{
		this.id = id;
	}
	/**
	 * @param player the player to set
	 */
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	/**
	 * @param team the team to set
	 */
	public void setTeam(Team team)
	{
		this.team = team;
	}
	/**
	 * @param minute the minute to set
	 */
	public void setMinute(String minute)
	{
		this.minute = minute;
	}
	/**
	 * @param ownGoal the ownGoal to set
	 */
	public void setOwnGoal(boolean ownGoal)
	{
		this.ownGoal = ownGoal;
	}
	
	/**
	 * @return the player
	 */
	public Player getPlayer()
	{
		return player;
	}
	/**
	 * @param playerId the playerId to set
	 */
	public void setPlayerId(int playerId)
	{
		this.playerId = playerId;
	}
	
	public boolean isOwnGoal()
	{
		return ownGoal;
	}
	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(int teamId)
	{
		this.teamId = teamId;
	}
	
	@Override
	protected Object clone()
	{
		// The copy leaves out player, team, match and penaltyShot, so it holds only ids and scalar
		// fields.
		Goal copy = new Goal();
		copy.setId(id);
		copy.setMinute(minute);
		copy.setPlayerId(playerId);
		copy.setTeamId(teamId);
		copy.setOwnGoal(ownGoal);
		
		return copy;
	}
	@Override
	public int compareTo(Object another)
	{
		Goal goal = (Goal)another;
		
		// Minutes are compared by their number, so "9" sorts before "45".
		return minuteValue(this.getMinute()) - minuteValue(goal.getMinute());
	}
	
	/**
	 * The leading digits of a minute ("45+2" reads as 45); a null or empty minute reads as 0.
	 */
	private static int minuteValue(String minute)
	{
		String digits = minute == null ? "" : minute.replaceAll("\\D.*", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}

    public int getPlayerId() {
        return playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public boolean isPenaltyShot() {
        return penaltyShot;
    }
}
