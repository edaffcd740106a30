/*
 * Shows a league's first season as one line per match in a single TextView. onCreate queues a
 * league request whose listener stores the League in DataStore before it queues the season
 * request; seasonListener then sorts the matches and builds the text. errorListener serves both
 * requests and replaces the screen text.
 */
package com.renvato.liga1;

import java.util.Collections;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.renvato.liga1.api.LeagueRequestFactory;
import com.renvato.liga1.data.DataStore;
import com.renvato.liga1.model.League;
import com.renvato.liga1.model.Match;
import com.renvato.liga1.model.Season;

import org.json.JSONObject;

/**
 * Loads the league, then its first season, and shows the season's matches in order.
 */
public class MainActivity extends Activity
{
	/**
	 * Used for both the league and the season request, so the season is always looked up under the
	 * league that was loaded.
	 */
	private static final int LEAGUE_ID = 1;
	
	private TextView textView;
	private RequestQueue queue;
	
	private final Response.ErrorListener errorListener = new Response.ErrorListener()
	{
		@Override
		public void onErrorResponse(VolleyError error)
		{
			// networkResponse is null when no HTTP answer arrived; otherwise its raw body follows
			// the error text, so a 404 shows the server's JSON error.
			String body = error.networkResponse != null ? " " + new String(error.networkResponse.data) : "";
			textView.setText("Error: " + error + body);
		}
	};
	
	private final Response.Listener seasonListener = new Response.Listener()
	{
		@Override
		public void onResponse(Object response)
		{
			Season season = new Season((JSONObject)response);
			StringBuilder text = new StringBuilder(season.getLeagueName());
			Collections.sort(season.getMatches());
			for(Object matchObj : season.getMatches())
			{
				Match m = (Match)matchObj;
				// Team names come from the teams of the stored league's seasons, not from this
				// response, so each home and away id must be among them.
				text.append("\nRound ").append(m.getRound().getNumber()).append("  ").append(m.getDisplayDate())
					.append("  ").append(DataStore.getInstance().getTeam(m.getHomeTeamId()).getName())
					.append(" ").append(m.getHomeGoals()).append("-").append(m.getAwayGoals())
					.append(" ").append(DataStore.getInstance().getTeam(m.getAwayTeamId()).getName());
			}
			textView.setText(text);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		textView = new TextView(this);
		setContentView(textView);
		queue = Volley.newRequestQueue(this);
		queue.add(LeagueRequestFactory.getInstance().createLeagueRequest(LEAGUE_ID, new Response.Listener()
		{
			@Override
			public void onResponse(Object response)
			{
				League league = new League((JSONObject)response);
				DataStore.getInstance().setLeague(league);
				// Requires the league to list at least one season; index 0 is taken as the first.
				Season first = (Season)league.getSeasons().get(0);
				queue.add(LeagueRequestFactory.getInstance().createSeasonRequest(LEAGUE_ID, first.getId(), seasonListener, errorListener));
			}
		}, errorListener));
	}
}
