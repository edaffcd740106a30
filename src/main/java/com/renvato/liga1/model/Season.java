/*
 * Builds a full season from JSON: its settings, rounds, matches, teams and players. The
 * constructor parses the start date strictly, then builds rounds, matches, teams and players in
 * that order, each from its own array. Match objects receive this season as they are created.
 * Integer settings such as champions_league, europa_league, preliminaries and downgrade are stored
 * as read. clone deep-copies every list by calling clone on each element.
 */
package com.renvato.liga1.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Season implements Serializable
{
	private int id;
	private String leagueName;
	private String startDate;
	/**
	 * Epoch milliseconds of the start date at midnight in the default timezone; 0 when the date
	 * failed to parse.
	 */
	private long timestamp;
	
	private int preliminaries;
	private int downgrade;
	private int championsLeague;
	private int europaLeague;
    private int downgradePlayoff;

    private int numberOfRegularRounds;

    private boolean splitPoints;
    private int numberOfTeamsInPlayoff;
	
	private ArrayList rounds;
	private ArrayList teams;
	private ArrayList matches;
	private ArrayList players;
    private boolean hasScorers;

    /**
     * True for objects made by the no-argument constructor and false for ones parsed from JSON.
     */
    private boolean isPlaceholder;

	public Season()
	{
        this.isPlaceholder = true;
	}
	
	public Season(JSONObject json)
	{
        this.isPlaceholder = false;

		// optInt reads default to 0, and optString reads default to an empty string, when a key is
		// missing.
		this.id = json.optInt("id");
		this.leagueName = json.optString("league_name");
		this.startDate = json.optString("start_date");

        this.championsLeague = json.optInt("champions_league");
        this.preliminaries = json.optInt("preliminaries");
        this.europaLeague = json.optInt("europa_league");
        this.downgrade = json.optInt("downgrade");
        this.downgradePlayoff = json.optInt("downgrade_playoff");
     // Only the value 1 turns scorers on; other nonzero values leave it false, unlike split_points
     // below, which accepts any nonzero value.
     if(json.optInt("has_scorers") == 1)
        	hasScorers = true;
        this.numberOfRegularRounds = json.optInt("number_of_regular_rounds");
        this.splitPoints = json.optInt("split_points") != 0;
        this.numberOfTeamsInPlayoff = json.optInt("number_of_teams_in_playoff");

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Strict parsing rejects out-of-range parts, so a month of 13 throws instead of rolling
		// into the next year; a missing start_date reads as empty and also throws, leaving
		// timestamp at 0.
		dateFormat.setLenient(false);
		try
		{
			this.timestamp = dateFormat.parse(this.startDate).getTime();
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}
			
		JSONArray roundsJson = json.optJSONArray("rounds");
		// Each list stays null when its array is missing or empty; a JSONException stops that loop
		// and keeps the elements built so far.
		if(roundsJson!=null && roundsJson.length()>0)
		{
			this.rounds = new ArrayList();
			try
			{
				for(int i=0;i<roundsJson.length();i++)
				{
					Round r = new Round(roundsJson.getJSONObject(i));
					this.rounds.add(r);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		
		// Match and Goal read rounds and teams from DataStore, not from this season's lists, so
		// the order of these loops does not affect them.
		JSONArray matchesJson = json.optJSONArray("matches");
		if(matchesJson!=null && matchesJson.length()>0)
		{
			this.matches = new ArrayList();
			try
			{
				for(int i=0;i<matchesJson.length();i++)
				{
					// Passes this season while its teams and players are still null; Match only
					// forwards it to each Goal.
					Match m = new Match(matchesJson.getJSONObject(i), this);
					this.matches.add(m);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
						
		JSONArray teamsJson = json.optJSONArray("teams");
		if(teamsJson!=null && teamsJson.length()>0)
		{
			this.teams = new ArrayList();
			try
			{
				for(int i=0;i<teamsJson.length();i++)
				{
					Team t = new Team(teamsJson.getJSONObject(i));
					this.teams.add(t);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		// Players come from the array named player, singular.
		JSONArray playersJson = json.optJSONArray("player");
		if(playersJson!=null && playersJson.length()>0)
		{
			this.players = new ArrayList();
			try
			{
				for(int i=0;i<playersJson.length();i++)
				{
					Player player = new Player(playersJson.getJSONObject(i));
					this.players.add(player);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
	}

	public int getId()
	{
		return id;
	}
	/**
	 * @param rounds the rounds to set
	 */
	public void setRounds(ArrayList rounds)
	{
		this.rounds = rounds;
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
	 * @return the leagueName
	 */
	public String getLeagueName()
	{
		return leagueName;
	}
	/**
	 * @param teams the teams to set
	 */
	public void setTeams(ArrayList teams)
	{
		this.teams = teams;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate)
	{
		this.startDate = startDate;
	}
	/**
	 * @param championsLeague the championsLeague to set
	 */
	public void setChampionsLeague(int championsLeague)
	{
		this.championsLeague = championsLeague;
	}
	/**
	 * @return the timestamp
	 */
	public long getTimestamp()
	{
		return timestamp;
	}
	/**
	 * @param matches the matches to set
	 */
	public void setMatches(ArrayList matches)
	{
		this.matches = matches;
	}
	/**
	 * @param preliminaries the preliminaries to set
	 */
	public void setPreliminaries(int preliminaries)
	{
		this.preliminaries = preliminaries;
	}
	/**
	 * @return the championsLeague
	 */
	public int getChampionsLeague()
	{
		return championsLeague;
	}
	
	/**
	 * @param players the players to set
	 */
	public void setPlayers(ArrayList players)
	{
		this.players = players;
	}
	
	/**
	 * @param europaLeague the europaLeague to set
	 */
	public void setEuropaLeague(int europaLeague)
	{
		this.europaLeague = europaLeague;
	}

	/**
	 * @return the preliminaries
	 */
	public int getPreliminaries()
	{
		return preliminaries;
	}

	public void setDowngrade(int downgrade)
	{
		this.downgrade = downgrade;
	}

	/**
	 * @return the europaLeague
	 */
	public int getEuropaLeague()
	{
		return europaLeague;
	}

	public int getDowngrade()
	{
		return this.downgrade;
	}

	/**
	 * @return the rounds
	 */
	public ArrayList getRounds()
	{
		return rounds;
	}
	
	public ArrayList getTeams()
	{
		return teams;
	}
	
	public ArrayList getMatches()
	{
		return matches;
	}

	public ArrayList getPlayers()
	{
		return players;
	}

    public boolean hasScorers()
    {
        return this.hasScorers;
    }

    public boolean isPlaceholder()
    {
        return this.isPlaceholder;
    }

    public int getNumberOfRegularRounds()
    {
        return this.numberOfRegularRounds;
    }

    public boolean hasSplitPoints()
    {
        return this.splitPoints;
    }

    public int getDowngradePlayoff()
    {
        return this.downgradePlayoff;
    }

    public int getNumberOfTeamsInPlayoff()
    {
        //when not set, half of the teams play in the playoff
        return (this.numberOfTeamsInPlayoff == 0) && (this.teams != null) ? this.teams.size() / 2 : this.numberOfTeamsInPlayoff;
    }

    @Override
	public Object clone()
	{
		Season copy = new Season();
		copy.setId(id);
		copy.setLeagueName(leagueName);
		copy.setStartDate(startDate);
		copy.setTimestamp(timestamp);
		copy.setPreliminaries(preliminaries);
		copy.setDowngrade(downgrade);
		copy.setChampionsLeague(championsLeague);
		copy.setEuropaLeague(europaLeague);
		// The lists are new, and each element is replaced by its own clone.
		if(this.rounds != null)
		{
			ArrayList roundsCopy = new ArrayList();
			for(Object roundObj : this.rounds)
			{
				Round round = (Round)roundObj;
				roundsCopy.add(round.clone());
			}
			copy.setRounds(roundsCopy);
		}
		if(teams != null)
		{
			ArrayList teamsCopy = new ArrayList();
			for(Object teamObj : this.teams)
			{
				Team t = (Team)teamObj;
				teamsCopy.add(t.clone());
			}
			copy.setTeams(teamsCopy);
		}
		if(matches != null)
		{
			ArrayList matchesCopy = new ArrayList();
			for(Object matchObj : this.matches)
			{
				Match m = (Match)matchObj;
				matchesCopy.add(m.clone());
			}
			copy.setMatches(matchesCopy);
		}
		if(players != null)
		{
			ArrayList playersCopy = new ArrayList();
			for(Object playerObj : this.players)
			{
				Player p = (Player)playerObj;
				playersCopy.add(p.clone());
			}
			copy.setPlayers(playersCopy);
		}
		return copy;
	}
	
}
