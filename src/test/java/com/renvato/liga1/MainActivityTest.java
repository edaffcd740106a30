/*
 * Runs MainActivity under Robolectric against one scores server process shared by both tests.
 * startServer copies two JSON files from stubs/data into a temp directory, launches
 * stubs/ScoresServer.java on a free port with the running JDK's java, waits until it accepts
 * connections and publishes its address in the scores.api property; stopServer ends the process.
 * Each test reads the screen through RunApp.screenText.
 */
package com.renvato.liga1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opens the app against the stand-in scores server, started on a copy of stubs/data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static Process server;
	private static Path data;
	
	@BeforeClass
	public static void startServer() throws Exception
	{
		data = Files.createTempDirectory("scores");
		for(String name : new String[] {"league-1.json", "season-1-1.json"})
			Files.copy(Paths.get("stubs/data", name), data.resolve(name));
		int port;
		// Port 0 lets the system pick a free port; the socket is closed again before the server
		// binds it.
		try(ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/ScoresServer.java", String.valueOf(port), data.toString()).inheritIO().start();
		// Up to 300 tries 100 ms apart, about 30 s; after that the loop ends without failing.
		for(int i=0;i<300;i++)
		{
			try(Socket socket = new Socket("127.0.0.1", port))
			{
				break;
			}
			catch(Exception notYet)
			{
				Thread.sleep(100);
			}
		}
		System.setProperty("scores.api", "http://127.0.0.1:" + port);
	}
	
	@AfterClass
	public static void stopServer()
	{
		server.destroy();
	}
	
	@Test
	public void showsTheFirstSeasonMatchesInOrder() throws Exception
	{
		String[] lines = RunApp.screenText().split("\n");
		assertEquals("Liga 1", lines[0]);
		String[][] expected = {
			{"Round 1", "Olt Sportul 0-0 Mures Athletic"},
			{"Round 1", "Carpati FC 2-1 Delta United"},
			{"Round 2", "Mures Athletic 1-0 Carpati FC"},
			{"Round 2", "Delta United 1-1 Olt Sportul"},
			{"Round 3", "Delta United 0-0 Mures Athletic"},
			{"Round 3", "Carpati FC 0-0 Olt Sportul"}};
		assertEquals(expected.length + 1, lines.length);
		for(int i=0;i<expected.length;i++)
			assertTrue(lines[i + 1], lines[i + 1].startsWith(expected[i][0]) && lines[i + 1].endsWith(expected[i][1]));
	}
	
	@Test
	public void showsAnErrorAnswer() throws Exception
	{
		Path season = data.resolve("season-1-1.json");
		byte[] saved = Files.readAllBytes(season);
		try
		{
			Files.write(season, "<html>not json</html>".getBytes("UTF-8"));
			assertTrue(RunApp.screenText().startsWith("Error: com.android.volley.ParseError"));
			Files.delete(season);
			// With the file gone the server answers 404 with a JSON error body, which
			// errorListener appends after the error.
			assertTrue(RunApp.screenText().startsWith("Error: com.android.volley.ServerError {\"error\""));
		}
		finally
		{
			Files.write(season, saved);
		}
	}
}
