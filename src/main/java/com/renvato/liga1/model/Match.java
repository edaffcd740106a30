/*
 * Parses one fixture from JSON into a Match, derives its display text and epoch time from the date
 * string, and sorts fixtures for listing. The constructor reads the competition timezone and the
 * round for the match stage from DataStore. It builds a Goal for each scorer entry, passing itself
 * along, and normalises video links and odds. compareTo groups fixtures by round order and, inside
 * a round, by status and time. clone produces a copy with cloned teams, season and goals but the
 * same Round object.
 */
package com.renvato.liga1.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.renvato.liga1.data.DataStore;

public class Match implements Comparable,Serializable
{
	
	private int id;
	private Round roundObj;
	private int homeGoals;
	private int awayGoals;
	private int homeTeamId;
	private int awayTeamId;
	private String displayDate;
	/**
	 * Epoch milliseconds of the kick-off string, parsed in the competition timezone when one is
	 * set.
	 */
	private long timestamp;
	/**
	 * Status codes 0, 1 and 2 drive the sort in compareTo; any other value ties with status 2 and
	 * with each other there.
	 */
	private int matchStatus;
	private String timeLabel;
	
	private Team homeTeam;
	private Team awayTeam;
	
	private Season season;

	/**
	 * Goal objects in the order given by the JSON; null when the match has none.
	 */
	private ArrayList scorers;
    private String videoUrl;
    private String tvPost;
    private int stage;

    private String homeOdd;
    private String awayOdd;
    private String drawOdd;

    private String liveMinute;
	
	public Match()
	{
		
	}
	
	public Match(JSONObject json, Season season)
	{
		this.id = json.optInt("id");
        // The same date string feeds both the display text and the timestamp, so both use one
        // parse pattern and zone.
        String date = json.optString("date");
		this.displayDate = formatDate(date);
		this.timestamp = parseTimestamp(date);
		this.matchStatus = json.optInt("matchStatus");
		this.homeGoals = json.optInt("homeGoals");
		this.awayGoals = json.optInt("awayGoals");
        this.stage = json.optInt("stage");
        this.tvPost = json.optString("tvPost");
        this.videoUrl = json.optString("videoUrl");


        // optString gives an empty string for a missing key, so the empty check keeps absent links
        // empty; any value not beginning with http, which also covers https, gets the http scheme
        // prefixed.
        if(this.videoUrl != null && this.videoUrl.compareTo("") != 0 && !this.videoUrl.startsWith("http"))
        {
            this.videoUrl = "http://" + this.videoUrl;
        }

		this.homeTeamId = json.optInt("homeTeamID");
		this.awayTeamId = json.optInt("awayTeamID");
        this.liveMinute = json.optString("liveMinute");
		
		//the round is looked up by the match stage
		this.roundObj = DataStore.getInstance().getRound(this.stage);

		JSONArray scorersJson = json.optJSONArray("scorers");
		// No scorers array, or an empty one, leaves scorers null; a JSONException inside the loop
		// stops it and keeps the goals built so far.
		if(scorersJson!=null && scorersJson.length()>0)
		{
			this.scorers = new ArrayList();
			try
			{
				for(int i=0;i<scorersJson.length();i++)
				{
					// Each Goal keeps a reference to this match while it is still being built; the
					// odds below are assigned afterwards.
					Goal s = new Goal(scorersJson.getJSONObject(i), season, this);
					this.scorers.add(s);
				}
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		this.homeOdd = json.optString("homeOdd");
		this.awayOdd = json.optString("awayOdd");
        this.drawOdd = json.optString("drawOdd");

        // After this constructor, missing or empty odds read as "-" instead of an empty string.
        if(this.homeOdd == null || this.homeOdd.compareTo("") == 0)
            this.homeOdd = "-";

        if(this.awayOdd == null || this.awayOdd.compareTo("") == 0)
            this.awayOdd = "-";

        if(this.drawOdd == null || this.drawOdd.compareTo("") == 0)
            this.drawOdd = "-";
	}

    public String getDisplayDate()
    {
        return this.displayDate;
    }
	
	/**
	 * Parses the "yyyy-MM-dd HH:mm:ss" text in the competition timezone if DataStore has one,
	 * otherwise in the device default, and rewrites it as day, short month name and 24-hour time.
	 * The display formatter keeps the default timezone, so the shown time is converted to the
	 * device zone. Month names follow the default locale. On a parse failure the current time is
	 * shown instead.
	 */
	public String formatDate(String date)
	{
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //use the timezone of the competition
        if(DataStore.getInstance().getTimezone() != null)
            df.setTimeZone(TimeZone.getTimeZone(DataStore.getInstance().getTimezone()));
		DateFormat dfDisplay = new SimpleDateFormat("dd MMM HH:mm");
		Date d = new Date();
		try
		{
			d = df.parse(date);
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		return dfDisplay.format(d);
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
	 * @param round the round to set
	 */
	public void setRound(Round round)
	{
		this.roundObj = round;
	}
	/**
	 * @param scorers the scorers to set
	 */
	public void setScorers(ArrayList scorers)
	{
		this.scorers = scorers;
	}
	/**
	 * @param season the season to set
	 */
	public void setSeason(Season season)
	{
		this.season = season;
	}
	/**
	 * @param homeTeam the homeTeam to set
	 */
	public void setHomeTeam(Team homeTeam)
	{
		this.homeTeam = homeTeam;
	}

    public int getStage()
    {
        return this.stage;
    }

	/**
	 * Same parse as formatDate; a bad date yields the current time in epoch millis.
	 */
	public long parseTimestamp(String date)
	{
		// Keep this pattern and zone in step with formatDate so the timestamp used for sorting
		// agrees with the shown date.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //use the timezone of the competition
        if(DataStore.getInstance().getTimezone() != null)
            df.setTimeZone(TimeZone.getTimeZone(DataStore.getInstance().getTimezone()));
		Date d = new Date();
		try
		{
			d = df.parse(date);
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		return d.getTime();
	}
	
	/**
	 * @param homeGoals the homeGoals to set
	 */
	public void setHomeGoals(int homeGoals)
	{
		this.homeGoals = homeGoals;
	}
	/**
	 * @param awayTeam the awayTeam to set
	 */
	public void setAwayTeam(Team awayTeam)
	{
		this.awayTeam = awayTeam;
	}
	/**
	 * @param displayDate the displayDate to set
	 */
	public void setDisplayDate(String displayDate)
	{
		this.displayDate = displayDate;
	}
	/**
	 * @param awayGoals the awayGoals to set
	 */
	public void setAwayGoals(int awayGoals)
	{
		this.awayGoals = awayGoals;
	}
	/**
	 * @return the homeGoals
	 */
	public int getHomeGoals()
	{
		return homeGoals;
	}
	/**
	 * @param timeLabel the timeLabel to set
	 */
	public void setTimeLabel(String timeLabel)
	{
		this.timeLabel = timeLabel;
	}
	/**
	 * @param matchStatus the matchStatus to set
	 */
	public void setMatchStatus(int matchStatus)
	{
		this.matchStatus = matchStatus;
	}
	/**
	 * @return the awayGoals
	 */
	public int getAwayGoals()
	{
		return awayGoals;
	}
	/**
	 * @param awayTeamId the awayTeamId to set
	 */
	public void setAwayTeamId(int awayTeamId)
	{
		this.awayTeamId = awayTeamId;
	}
	/**
	 * @return the homeTeam
	 */
	public Team getHomeTeam()
	{
		return homeTeam;
	}
	/**
	 * @param homeTeamId the homeTeamId to set
	 */
	public void setHomeTeamId(int homeTeamId)
	{
		this.homeTeamId = homeTeamId;
	}
	/**
	 * @return the awayTeam
	 */
	public Team getAwayTeam()
	{
		return awayTeam;
	}
	/**
	 * @return the matchStatus
	 */
	public int getMatchStatus()
	{
		return matchStatus;
	}
	/**
	 * @return the awayTeamId
	 */
	public int getAwayTeamId()
	{
		return awayTeamId;
	}
	/**
	 * @return the homeTeamId
	 */
	public int getHomeTeamId()
	{
		return homeTeamId;
	}
	/**
	 * @return the scorers
	 */
	public ArrayList getScorers()
	{
		return scorers;
	}
	/**
	 * @return the timestamp
	 */
	public long getTimestamp()
	{
		return timestamp;
	}
	
	@Override
	protected Object clone()
	{
		Match copy = new Match();
		copy.setId(id);
		copy.setDisplayDate(displayDate);
		copy.setTimestamp(timestamp);
		// The round is shared, not cloned, so the copy and the original point at the same Round.
		copy.setRound(roundObj);
		copy.setHomeGoals(homeGoals);
		copy.setAwayGoals(awayGoals);
		copy.setMatchStatus(matchStatus);
		copy.setTimeLabel(timeLabel);
		copy.setAwayTeamId(awayTeamId);
		copy.setHomeTeamId(homeTeamId);
		// Teams, season and goals are deep-copied only when present; null stays null on the copy.
		if(awayTeam!=null)
			copy.setAwayTeam((Team)awayTeam.clone());
		if(homeTeam!=null)
			copy.setHomeTeam((Team)homeTeam.clone());
		if(season!=null)
			copy.setSeason((Season)season.clone());
		if(scorers != null)
		{
			ArrayList scorersCopy = new ArrayList();
			for(Object scorerObj : scorers)
			{
				Goal g = (Goal)scorerObj;
				scorersCopy.add(g.clone());
			}
			copy.setScorers(scorersCopy);
		}
		return copy;
	}
	
	@Override
	public int compareTo(Object another)
	{
        //order by round, then status 1, then status 0 (both by time), then status 2 (latest first)
        int result = 0;
        Match m2 = (Match)another;

        // If either round is missing, the result stays 0 and the pair counts as equal.
        if(this.roundObj != null && m2.roundObj != null)
            {
                // Lower round order sorts first: orders 3 and 5 give -1, while orders 5 and 3
                // reach the else branch and give 1.
                if (this.roundObj.getOrder() <= m2.roundObj.getOrder())
                {
                    if (this.roundObj.getOrder() < m2.roundObj.getOrder())
                        result = -1;
                    else
                    {
                        if (this.roundObj.getOrder() == m2.roundObj.getOrder())
                        {
                            // Inside one round, two status-1 matches sort with the earlier
                            // timestamp first, and a status-1 match sorts before any other status.
                            if (this.getMatchStatus() == m2.getMatchStatus() && this.getMatchStatus() == 1)
                            {
                                if (this.getTimestamp() < m2.getTimestamp())
                                    result = -1;
                                else if (this.getTimestamp() > m2.getTimestamp())
                                    result = 1;
                            } else if (this.getMatchStatus() == 1)
                                result = -1;
                            else
                            {
                                if (m2.getMatchStatus() == 1)
                                    result = 1;
                                else
                                {
                                    // Among the rest, status-0 matches come next, earliest first,
                                    // ahead of any status other than 1.
                                    if (this.getMatchStatus() == m2.getMatchStatus() && this.getMatchStatus() == 0)
                                    {
                                        if (this.getTimestamp() < m2.getTimestamp())
                                            result = -1;
                                        else if (this.getTimestamp() > m2.getTimestamp())
                                            result = 1;
                                    } else if (this.getMatchStatus() == 0)
                                        result = -1;
                                    else
                                    {
                                        if (m2.getMatchStatus() == 0)
                                            result = 1;
                                        else
                                        {
                                            // Two status-2 matches sort latest first, so
                                            // timestamps 2000 and 1000 give -1 for the 2000 one;
                                            // equal timestamps or any other status pair leave 0.
                                            if (this.getMatchStatus() == m2.getMatchStatus() && this.getMatchStatus() == 2)
                                            {
                                                if (this.getTimestamp() < m2.getTimestamp())
                                                    result = 1;
                                                else if (this.getTimestamp() > m2.getTimestamp())
                                                    result = -1;
                                            } else
                                                result = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else
                    result = 1;
            }

        return result;

	}

    public String getVideoUrl()
    {
        return this.videoUrl;
    }

    public String getTvPost()
    {
        return this.tvPost;
    }

    public String getLiveMinute()
    {
        return this.liveMinute;
    }
    public String getHomeOdd() {
        return homeOdd;
    }

    public String getAwayOdd() {
        return awayOdd;
    }

    public String getDrawOdd() {
        return drawOdd;
    }

    /**
     * Null when DataStore returned no round for the stage.
     */
    public Round getRound()
    {
        return this.roundObj;
    }
}
