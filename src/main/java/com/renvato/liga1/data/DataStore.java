package com.renvato.liga1.data;

import java.util.ArrayList;

import com.renvato.liga1.model.League;
import com.renvato.liga1.model.Round;
import com.renvato.liga1.model.Season;
import com.renvato.liga1.model.Team;

/**
 * Holds the loaded league, so that a season's matches, goals and players can find their rounds
 * and teams while they are parsed.
 */
public class DataStore
{
	private static DataStore instance;
	
	private League league;
	private String timezone;
	private String language;
	private DataStore()
	{
		
	}
	
	/**
	 * Created on first call and shared by every caller, so a league set once stays for all later
	 * lookups, including across tests.
	 */
	public static DataStore getInstance()
	{
		if(instance==null)
			instance = new DataStore();
		return instance;
	}
	
	/**
	 * @param league the league whose seasons hold the rounds and teams to look up
	 */
	public void setLeague(League league)
	{
		this.league = league;
	}
	
	/**
	 * @return the team with this id among the teams of the league's seasons, or null
	 */
	public Team getTeam(int id)
	{
		// Seasons are searched in list order and the first hit wins, so an id found in several
		// seasons gives the earliest season's team.
		for(Object seasonObj : getSeasons())
		{
			ArrayList teams = ((Season)seasonObj).getTeams();
			// A season without a team list is skipped rather than failing the lookup.
			for(int i=0;teams!=null && i<teams.size();i++)
				if(((Team)teams.get(i)).getId()==id)
					return (Team)teams.get(i);
		}
		return null;
	}
	
	/**
	 * @return the round with this id among the rounds of the league's seasons, or null
	 */
	public Round getRound(int id)
	{
		for(Object seasonObj : getSeasons())
		{
			ArrayList rounds = ((Season)seasonObj).getRounds();
			for(int i=0;rounds!=null && i<rounds.size();i++)
				if(((Round)rounds.get(i)).getId()==id)
					return (Round)rounds.get(i);
		}
		return null;
	}
	
	private ArrayList getSeasons()
	{
		// With no league, or a league without seasons, the lookups return null instead of
		// throwing.
		if(league==null || league.getSeasons()==null)
			return new ArrayList();
		return league.getSeasons();
	}
	
	public String getTimezone()
	{
		return timezone;
	}
	/**
	 * @param timezone the competition timezone that match dates are read in
	 */
	public void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}
	/**
	 * @param language the language to set
	 */
	public void setLanguage(String language)
	{
		this.language = language;
	}
}
