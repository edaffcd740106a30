/*
 * Collects one player's goals for a scorer table, keeping regular, own and penalty goals in
 * separate lists. Each add method creates its list on first use, so a getter returns null until
 * something has been added to that list. compareTo ranks entries by the size of the goals list,
 * larger first.
 */
package com.renvato.liga1.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScorerEntry implements Serializable, Comparable
{
	private Player player;
	private ArrayList goals;
	private ArrayList ownGoals;
    private ArrayList penaltyGoals;
	
	public Player getPlayer()
	{
		return player;
	}
	/**
	 * @param ownGoals the ownGoals to set
	 */
	public void setOwnGoals(ArrayList ownGoals)
	{
		this.ownGoals = ownGoals;
	}
	
	public void addGoal(Goal g)
	{
		if(goals == null)
			goals = new ArrayList();
		goals.add(g);
	}
	/**
	 * @param player the player to set
	 */
	public void setPlayer(Player player)
	{
		this.player = player;
	}
	/**
	 * @return the ownGoals
	 */
	public ArrayList getOwnGoals()
	{
		return ownGoals;
	}
	/**
	 * @param goals the goals to set
	 */
	public void setGoals(ArrayList goals)
	{
		this.goals = goals;
	}

    public void addOwnGoal(Goal g)
    {
        if(ownGoals == null)
            ownGoals = new ArrayList();
        ownGoals.add(g);
    }
	/**
	 * @return the goals
	 */
	public ArrayList getGoals()
	{
		return goals;
	}

    /**
     * Adds only to penaltyGoals; the goal counts toward the ranking only if the caller also passes
     * it to addGoal.
     */
    public void addPenaltyGoal(Goal g)
    {
        if(penaltyGoals == null)
            penaltyGoals = new ArrayList();
        penaltyGoals.add(g);
    }
	@Override
	public int compareTo(Object another)
	{
		ScorerEntry entry = (ScorerEntry)another;
		
		if (this.goals != null || entry.getGoals() != null)
		{
			if (this.goals == null)	
				return -1;
			else if (entry.getGoals() == null)
				return 1;
			else if (this.goals.size() > entry.getGoals().size())
				return -1;
			else if (this.goals.size() < entry.getGoals().size())
				return 1;
			else
				return 0;
		}
		else
			return 0;
	}

    public ArrayList getPenaltyGoals()
    {
        return this.penaltyGoals;
    }
}
