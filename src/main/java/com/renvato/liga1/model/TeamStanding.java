package com.renvato.liga1.model;

import java.io.Serializable;

public class TeamStanding implements Serializable, Comparable
{
	private Team team;
	private String name;
	private int points;
	private int goalsFor;
	private int goalsAgainst;
	private int wins;
	private int draws;
	private int losses;
	private int bonusPoints;
	private int played;
	private boolean qualified = false;
	private boolean relegated;
    private int position;
	
	public TeamStanding()
	{
		
	}
	
	public Team getTeam()
	{
		return team;
	}
	public void addPlayed(int played)
	{
		this.played += played;
	}
	/**
	 * @param team the team to set
	 */
	public void setTeam(Team team)
	{
		this.team = team;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	/**
	 * @param qualified the qualified to set
	 */
	public void setQualified(boolean qualified)
	{
		this.qualified = qualified;
	}
	public int getPosition()
	{
		return position;
	}
	/**
	 * @param relegated the relegated to set
	 */
	public void setRelegated(boolean relegated)
	{
		this.relegated = relegated;
	}
	public void addPoints(int points)
	{		
		this.points += points;
	}
	/**
	 * Resets points to the team's starting value; call it before addPoints or the earlier points
	 * are lost.
	 */
	public void assignTeam(Team team)
	{
		this.team = team;
		this.points = team.getInitialPoints();
	}
	public int getPoints()
	{
		return points;
	}
	public void addWins(int wins)
	{
		this.wins += wins;
	}
	public int getPlayed()
	{
		return played;
	}
	/**
	 * @param goalsFor the goalsFor to add
	 */
	public void addGoalsFor(int goalsFor)
	{
		this.goalsFor += goalsFor;
	}
	
	public int getGoalsFor()
	{
		return goalsFor;
	}
	/**
	 * @param goalsAgainst the goalsAgainst to add
	 */
	public void addGoalsAgainst(int goalsAgainst)
	{
		this.goalsAgainst += goalsAgainst;
	}
	
	public int getGoalsAgainst()
	{
		return goalsAgainst;
	}
	/**
	 * @param losses the losses to add
	 */
	public void addLosses(int losses)
	{
		this.losses += losses;
	}
	
	public int getWins()
	{
		return wins;
	}
	/**
	 * @param bonusPoints the bonusPoints to add
	 */
	public void addBonusPoints(int bonusPoints)
	{
		this.bonusPoints += bonusPoints;
	}
	public int getDraws()
	{
		return draws;
	}
	/**
	 * @param draws the draws to add
	 */
	public void addDraws(int draws)
	{
		this.draws += draws;
	}

	public int getLosses()
	{
		return losses;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}

	public int getBonusPoints()
	{
		return bonusPoints;
	}
	/**
	 * @param points the points to set
	 */
	public void setPoints(int points)
	{
		this.points = points;
	}
	
	public boolean isQualified()
	{
		return qualified;
	}
	/**
	 * @param played the played to set
	 */
	public void setPlayed(int played)
	{
		this.played = played;
	}
	public boolean isRelegated()
	{
		return relegated;
	}

	public void setGoalsFor(int goalsFor)
	{
		this.goalsFor = goalsFor;
	}

	public String getName()
	{
		return name;
	}
	/**
	 * @param goalsAgainst the goalsAgainst to set
	 */
	public void setGoalsAgainst(int goalsAgainst)
	{
		this.goalsAgainst = goalsAgainst;
	}
	/**
	 * @param wins the wins to set
	 */
	public void setWins(int wins)
	{
		this.wins = wins;
	}
	/**
	 * @param draws the draws to set
	 */
	public void setDraws(int draws)
	{
		this.draws = draws;
	}
	/**
	 * @param losses the losses to set
	 */
	public void setLosses(int losses)
	{
		this.losses = losses;
	}
	/**
	 * Order is points, then goal difference, then goals scored, all highest first, then team name
	 * A to Z. Example: 10 pts and 8-3 beats 10 pts and 9-5, since a difference of 5 beats 4. The
	 * last step fails if a team or its name is null.
	 */
	@Override
	public int compareTo(Object another)
	{
		TeamStanding teamStanding = (TeamStanding)another;
		if(points>teamStanding.getPoints())
			return -1;
		else if(points<teamStanding.getPoints())
			return 1;
		else
		{
			int gs1 = this.getGoalsFor()-this.getGoalsAgainst();
			int gs2 = teamStanding.getGoalsFor()-teamStanding.getGoalsAgainst();
			if(gs1>gs2)
				return -1;
			else if(gs1<gs2)
				return 1;
			else
			{
				if(this.getGoalsFor()>teamStanding.getGoalsFor())
					return -1;
				else if(this.getGoalsFor()<teamStanding.getGoalsFor())
					return 1;
				else
				{
					return getTeam().getName().compareTo(teamStanding.getTeam().getName());
				}
			}
		}
	}
}
