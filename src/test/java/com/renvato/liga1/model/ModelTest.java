/*
 * Tests the model classes without any network. readSeason stores a league in the DataStore
 * singleton before parsing a season, so the season's rounds, teams and players resolve against
 * that league, which stays stored for later lookups in the same run. Each ordering test shuffles
 * objects written in their expected order and checks that Collections.sort restores the array, so
 * each array is the specification of its ordering.
 */
package com.renvato.liga1.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

import com.renvato.liga1.data.DataStore;

/**
 * Tests the model: reading a league and a season, ordering matches and goals, ranking
 * standings and scorers, and copying a season.
 */
public class ModelTest
{
	/**
	 * Shared by the league's season and the season response, so lookups through DataStore find
	 * round 7 and teams 1 to 4.
	 */
	private static final String SEASON_BODY = "'start_date':'2026-07-10','rounds':[{'id':7,'order':1,'number':'1','date':'2026-07-11'}],"
		+ "'teams':[{'id':1,'name':'Carpati FC'},{'id':2,'name':'Delta United'},{'id':3,'name':'Olt Sportul'},{'id':4,'name':'Mures Athletic'}]";
	
	private static JSONObject json(String text) throws Exception
	{
		// Every single quote becomes a double quote, so text passed in cannot contain an
		// apostrophe.
		return new JSONObject(text.replace('\'', '"'));
	}
	
	/**
	 * Builds the league, hands it to DataStore as the app does, then reads the season.
	 */
	private static Season readSeason() throws Exception
	{
		League league = new League(json("{'id':1,'name':'Liga 1','timezone':'Europe/Bucharest','language':'ro','seasons':[{'id':1," + SEASON_BODY + "}]}"));
		DataStore.getInstance().setLeague(league);
		return new Season(json("{'id':1,'league_name':'Liga 1','has_scorers':2,'split_points':2," + SEASON_BODY + ","
			+ "'player':[{'id':11,'name':'Andrei Pop','id_team':1}],"
			+ "'matches':[{'id':101,'stage':7,'date':'2026-07-11 18:00:00','matchStatus':2,'homeTeamID':1,'awayTeamID':2,'homeGoals':1,"
			+ "'homeOdd':'1.85','videoUrl':'video.scores.example/101','scorers':[{'id':1,'minute':'23','id_team':1,'id_jucator':11,'penalityShot':1}]}]}"));
	}
	
	@Test
	public void readsLeagueAndSeason() throws Exception
	{
		Season season = readSeason();
		assertEquals("Europe/Bucharest", DataStore.getInstance().getTimezone());
		
		assertEquals(1, season.getRounds().size());
		assertEquals(4, season.getTeams().size());
		Match match = (Match)season.getMatches().get(0);
		assertEquals(7, match.getRound().getId());
		// The match holds the very Round found through DataStore, not a copy.
		assertSame(DataStore.getInstance().getRound(7), match.getRound());
		assertEquals(1783782000000L, match.getTimestamp());
		assertEquals("1.85", match.getHomeOdd());
		// Odds missing from the JSON read as "-".
		assertEquals("-", match.getAwayOdd());
		assertEquals("-", match.getDrawOdd());
		assertEquals("http://video.scores.example/101", match.getVideoUrl());
		Goal goal = (Goal)match.getScorers().get(0);
		assertEquals(11, goal.getPlayerId());
		assertTrue(goal.isPenaltyShot());
		assertFalse(goal.isOwnGoal());
		Player player = (Player)season.getPlayers().get(0);
		assertEquals("Carpati FC", player.getTeam().getName());
		
		// readSeason gives has_scorers 2 and split_points 2, read as no scorers, split points and
		// 2 playoff teams; the bare season with has_scorers 1 and number_of_teams_in_playoff 6
		// gives the other flags and 6.
		assertFalse(season.hasScorers());
		assertTrue(season.hasSplitPoints());
		assertEquals(2, season.getNumberOfTeamsInPlayoff());
		Season bare = new Season(json("{'start_date':'2026-07-10','has_scorers':1,'number_of_teams_in_playoff':6}"));
		assertTrue(bare.hasScorers());
		assertFalse(bare.hasSplitPoints());
		assertEquals(6, bare.getNumberOfTeamsInPlayoff());
		// Lists absent from the JSON stay null, and an empty seasons array also yields null.
		assertNull(bare.getMatches());
		assertNull(bare.getPlayers());
		assertNull(new League(json("{'seasons':[]}")).getSeasons());
	}
	
	private static Match match(int roundOrder, int status, long timestamp)
	{
		Round round = new Round();
		round.setOrder(roundOrder);
		Match match = new Match();
		match.setRound(round);
		match.setMatchStatus(status);
		match.setTimestamp(timestamp);
		return match;
	}
	
	@Test
	public void ordersMatchesByRoundThenLiveUpcomingFinished()
	{
		// Round order ranks first, so the round 2 match comes last; within a round status 1
		// precedes 0, which precedes 2; statuses 1 and 0 run by ascending timestamp, status 2 by
		// descending, 2000 before 1000.
		Match[] expected = {match(1, 1, 500), match(1, 1, 3000), match(1, 0, 50), match(1, 0, 100),
			match(1, 2, 2000), match(1, 2, 1000), match(2, 1, 10)};
		ArrayList matches = new ArrayList(Arrays.asList(expected));
		Collections.reverse(matches);
		// Reversing then swapping gives 10, 50, 2000, 100, 1000, 3000, 500 by timestamp, so an
		// order that merely reverses its input cannot pass.
		Collections.swap(matches, 1, 4);
		Collections.sort(matches);
		assertEquals(Arrays.asList(expected), matches);
	}
	
	@Test
	public void ordersGoalsByMinute()
	{
		Goal[] expected = new Goal[4];
		// Minutes must compare by number: as strings, 45+2 and 77 would sort before 9. A null
		// minute comes first.
		String[] minutes = {null, "9", "45+2", "77"};
		for(int i=0;i<expected.length;i++)
		{
			expected[i] = new Goal();
			expected[i].setMinute(minutes[i]);
		}
		ArrayList goals = new ArrayList(Arrays.asList(expected));
		Collections.reverse(goals);
		Collections.sort(goals);
		assertEquals(Arrays.asList(expected), goals);
	}
	
	private static TeamStanding standing(String name, int initialPoints, int points, int goalsFor, int goalsAgainst) throws Exception
	{
		TeamStanding standing = new TeamStanding();
		standing.assignTeam(new Team(json("{'name':'" + name + "','initial_points':" + initialPoints + "}")));
		standing.addPoints(points);
		standing.addGoalsFor(goalsFor);
		standing.addGoalsAgainst(goalsAgainst);
		return standing;
	}
	
	@Test
	public void ranksStandings() throws Exception
	{
		// Points include initial points: Mures 2+10=12 leads and Siret -3+12=9 is last despite
		// 20-0. Among 10 points, goal difference +5 beats Carpati's +4; at +5, Olt's 10 goals beat
		// 8; Alba and Delta differ only in name.
		TeamStanding[] expected = {standing("Mures", 2, 10, 1, 1), standing("Olt", 0, 10, 10, 5), standing("Alba", 0, 10, 8, 3),
			standing("Delta", 0, 10, 8, 3), standing("Carpati", 0, 10, 9, 5), standing("Siret", -3, 12, 20, 0)};
		assertEquals(12, expected[0].getPoints());
		ArrayList table = new ArrayList(Arrays.asList(expected));
		Collections.reverse(table);
		Collections.sort(table);
		assertEquals(Arrays.asList(expected), table);
	}
	
	@Test
	public void ranksScorersAndCountsGoals()
	{
		ScorerEntry[] entries = new ScorerEntry[3];
		for(int i=0;i<entries.length;i++)
		{
			entries[i] = new ScorerEntry();
			for(int g=0;g<=i;g++)
				entries[i].addGoal(new Goal());
		}
		ArrayList ranking = new ArrayList(Arrays.asList(entries));
		Collections.sort(ranking);
		// More goals rank first: the three-goal entry leads.
		assertEquals(Arrays.asList(entries[2], entries[1], entries[0]), ranking);
		
		Player player = new Player();
		Match first = new Match();
		Match second = new Match();
		// Goals are counted per Match key: two for first, one for second; setGoalsInMatch replaces
		// a count rather than adding.
		player.addGoal(first);
		player.addGoal(first);
		player.addGoal(second);
		assertEquals(2, player.getGoalsByMatch().get(first));
		assertEquals(1, player.getGoalsByMatch().get(second));
		player.setGoalsInMatch(first, 5);
		assertEquals(5, player.getGoalsByMatch().get(first));
	}
	
	@Test
	public void copiesSeason() throws Exception
	{
		Season season = readSeason();
		// The copy must hold new rounds, teams, matches, goals and players with the same values,
		// and lists of its own that can be cleared without touching the original.
		Season copy = (Season)season.clone();
		Round round = (Round)copy.getRounds().get(0);
		assertNotSame(season.getRounds().get(0), round);
		assertEquals(7, round.getId());
		Team team = (Team)copy.getTeams().get(3);
		assertNotSame(season.getTeams().get(3), team);
		assertEquals(4, team.getId());
		assertEquals("Mures Athletic", team.getName());
		Match match = (Match)copy.getMatches().get(0);
		assertNotSame(season.getMatches().get(0), match);
		assertEquals(1783782000000L, match.getTimestamp());
		Goal goal = (Goal)match.getScorers().get(0);
		assertNotSame(((Match)season.getMatches().get(0)).getScorers().get(0), goal);
		assertEquals(11, goal.getPlayerId());
		Player player = (Player)copy.getPlayers().get(0);
		assertNotSame(season.getPlayers().get(0), player);
		assertEquals(11, player.getId());
		assertEquals("Carpati FC", player.getTeam().getName());
		
		copy.getTeams().clear();
		copy.getMatches().clear();
		assertEquals(4, season.getTeams().size());
		assertEquals(1, season.getMatches().size());
	}
}
