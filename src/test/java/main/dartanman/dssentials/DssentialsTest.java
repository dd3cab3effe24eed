/*
 * JUnit 5 tests that drive every Dssentials command by typing lines into a StandInServer and
 * comparing the captured log with expected text, whose colours come from ChatColor constants. A
 * line such as "[Bob] ..." is a message sent to that player, and "* ..." records a change the
 * server made, such as "* Steve food 20". Each test starts a fresh server in an empty temporary
 * plugins folder. Steve is opped there and Bob joins without permissions. The tests cover working
 * paths, console refusal, missing permissions, offline targets and wrong-argument hints.
 */
package main.dartanman.dssentials;

import static org.bukkit.ChatColor.BLUE;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.WHITE;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Loads the plug-in from plugin.yml into the stand-in server and types console lines; Steve is an operator. */
class DssentialsTest {

	/**
	 * Expected first line whenever a command is typed without a player name in front, since the
	 * console's messages are logged with the "[CONSOLE]" prefix.
	 */
	private static final String CONSOLE = "[CONSOLE] Dssentials currently does not support commands from Console. Sorry!";

	/**
	 * A new empty folder for each test, so a config.yml or homes saved by one test never reach
	 * another.
	 */
	@TempDir
	File plugins;
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Builds the server on the plugins folder; homeTeleportsToTheSavedHomeAfterRestart calls
		// this again to start over on the same files.
		server = new StandInServer(plugins);
		server.console("op Steve");
		server.player("Bob");
	}

	/** The lines printed while the console lines run. */
	private List<String> run(String... lines) {
		// Clearing first means the returned list holds only the lines from this call's commands.
		server.log.clear();
		for (String line : lines) {
			server.console(line);
		}
		// Copied so that the next run, which clears the log, does not empty a list a test still
		// holds.
		return new ArrayList<String>(server.log);
	}

	/**
	 * Calling it with no arguments gives the empty list that silent commands such as reload are
	 * expected to print.
	 */
	private static List<String> lines(String... lines) {
		return Arrays.asList(lines);
	}

	@Test
	void dssentialsShowsHintsVersionAndHelpPages() {
		// Steve gets three hint lines, while Bob, who is not opped, sees only the help hint.
		assertEquals(lines("[Steve] " + RED + "Try " + GREEN + "/dssentials help [page]",
				"[Steve] " + RED + "Perhaps you want " + GREEN + "/dssentials reload",
				"[Steve] " + RED + "Or maybe " + GREEN + "/dssentials version"), run("Steve /dssentials"));
		assertEquals(lines("[Bob] " + RED + "Try " + GREEN + "/dssentials help [page]"), run("Bob /dssentials"));
		assertEquals(lines("[Steve] " + BLUE + "Dssentials Version" + WHITE + ":" + GREEN + " 1.0.2"), run("Steve /dssentials version"));
		List<String> page = run("Steve /dssentials help 1");
		// Page 1 holds 10 entries and page 2 the last 8, 18 in all; page 3 is refused in
		// wrongArgumentsGetAHint.
		assertEquals(10, page.size());
		assertEquals("[Steve] " + GOLD + "/broadcast" + GREEN + " - " + YELLOW + "Broadcast a message", page.get(0));
		page = run("Steve /dssentials help 2");
		assertEquals(8, page.size());
		assertEquals("[Steve] " + GOLD + "/weather" + GREEN + " - " + YELLOW + "Change the weather", page.get(7));
	}

	@Test
	void rulesComeFromConfigAndReloadRereadsIt() throws Exception {
		String header = "[Steve] " + BLUE + "Rules" + WHITE + ":";
		assertEquals(lines(header, "[Steve] Be kind to other players.", "[Steve] No griefing."), run("Steve /rules"));
		// Overwrites the plug-in's config.yml on disk; the next /rules shows only "No spam", which
		// proves reload reads the file again.
		Files.write(new File(plugins, "Dssentials/config.yml").toPath(), "Rules:\n- No spam\n".getBytes(StandardCharsets.UTF_8));
		assertEquals(lines(), run("Steve /dssentials reload"));
		assertEquals(lines(header, "[Steve] No spam"), run("Steve /rules"));
	}

	@Test
	void staffListsConfig() {
		assertEquals(lines("[Steve] " + BLUE + "Staff" + WHITE + ":", "[Steve] ExampleDev"), run("Steve /staff"));
	}

	@Test
	void feedFeedsSelfAndOthersButNeedsOtherPermission() {
		assertEquals(lines("* Steve food 20", "[Steve] " + BLUE + "You have been fed!"), run("Steve /feed"));
		// The lowercase "bob" still finds Bob, and the target and the sender each get their own
		// message.
		assertEquals(lines("* Bob food 20", "[Bob] " + BLUE + "You have been fed!", "[Steve] " + GREEN + "Operation successful!"), run("Steve /feed bob"));
		server.player("Bob").permissions.add("dssentials.feed");
		// Holding only dssentials.feed lets Bob feed himself but not Steve.
		assertEquals(lines("[Bob] " + RED + "You do not have permission to feed others!"), run("Bob /feed Steve"));
	}

	@Test
	void flyTogglesBothWays() {
		assertEquals(lines("* Steve flight allowed", "[Steve] " + BLUE + "Flymode enabled for " + GREEN + "Steve"), run("Steve /fly"));
		assertEquals(lines("* Steve flight not allowed", "[Steve] " + BLUE + "Flymode disabled for " + GREEN + "Steve"), run("Steve /fly"));
		String enabled = BLUE + "Flymode enabled for " + GREEN + "Bob";
		// When another player is targeted, both players get the same line, the sender's copy
		// first.
		assertEquals(lines("* Bob flight allowed", "[Steve] " + enabled, "[Bob] " + enabled), run("Steve /fly Bob"));
		String disabled = BLUE + "Flymode disabled for " + GREEN + "Bob";
		assertEquals(lines("* Bob flight not allowed", "[Steve] " + disabled, "[Bob] " + disabled), run("Steve /fly Bob"));
	}

	@Test
	void healHealsSelfAndOthers() {
		// Healing is logged as food set to 20 first, then health set to 20.0.
		assertEquals(lines("* Steve food 20", "* Steve health 20.0", "[Steve] " + BLUE + "You have been healed!"), run("Steve /heal"));
		assertEquals(lines("* Bob food 20", "* Bob health 20.0", "[Bob] " + BLUE + "You have been healed!", "[Steve] " + BLUE + "Bob has been healed!"), run("Steve /heal Bob"));
	}

	@Test
	void homeTeleportsToTheSavedHomeAfterRestart() throws Exception {
		assertEquals(lines("[Steve] " + RED + "You must set a home to do /home"), run("Steve /home"));
		// The tp line only moves Steve to 10, 70, -5, so that /sethome has a known spot to save.
		assertEquals(lines("* Steve teleported to world 10.0 70.0 -5.0", "[Steve] " + BLUE + "Home set!"), run("tp Steve 10 70 -5", "Steve /sethome"));
		// The server is rebuilt over the same folder, so the home can only come back from the
		// saved config; Steve is opped and Bob joins again.
		start();
		assertEquals(lines("* Steve teleported to world 10.0 70.0 -5.0", "[Steve] " + BLUE + "You have teleported home!"), run("Steve /home"));
	}

	@Test
	void invseeOpensTheTargetsInventory() {
		assertEquals(lines("* Steve opened the inventory of Bob"), run("Steve /invsee Bob"));
	}

	@Test
	void msgReachesBothEnds() {
		// Bob's copy turns "&a" into green, while Steve's copy keeps the raw text; both end in a
		// space, because each word is followed by one.
		assertEquals(lines("[Bob] [Steve -> me] hi " + GREEN + "there ", "[Steve] [me -> Bob] hi &athere "), run("Steve /msg Bob hi &athere"));
	}

	@Test
	void pingAnswersPong() {
		assertEquals(lines("[Steve] " + BLUE + "Pong!"), run("Steve /ping"));
	}

	@Test
	void gamemodeShortcutsAndCommandSetTheMode() {
		// "/GMSP" and "Creative" show that command names and mode names are matched regardless of
		// case.
		String[][] modes = {{"/gms", "SURVIVAL"}, {"/gmc", "CREATIVE"}, {"/gma", "ADVENTURE"}, {"/GMSP", "SPECTATOR"}, {"/gamemode Creative", "CREATIVE"}};
		for (String[] mode : modes) {
			assertEquals(lines("* Steve game mode " + mode[1], "[Steve] " + BLUE + "You are now in " + GREEN + mode[1] + " MODE"), run("Steve " + mode[0]));
		}
	}

	@Test
	void muteBlocksChatAndMsgUntilUnmute() throws Exception {
		// Bob is given dssentials.msg so that the later refusal can only come from being muted.
		server.player("Bob").permissions.add("dssentials.msg");
		assertEquals(lines("[Steve] " + BLUE + "Bob has been muted!"), run("Steve /mute Bob"));
		// The mute is written to config.yml at once as a "Muted" list holding Bob.
		assertTrue(new String(Files.readAllBytes(new File(plugins, "Dssentials/config.yml").toPath()), StandardCharsets.UTF_8).contains("Muted:\n- Bob\n"));
		assertEquals(lines("[Steve] " + RED + "Bob is already muted!"), run("Steve /mute Bob"));
		// A line with no slash is chat; while muted, chat and /msg each answer "You are muted!".
		assertEquals(lines("[Bob] " + BLUE + "You are muted!", "[Bob] " + BLUE + "You are muted!"), run("Bob hello", "Bob /msg Steve hi"));
		assertEquals(lines("[Steve] " + BLUE + "Bob has been unmuted!"), run("Steve /unmute Bob"));
		assertEquals(lines("[Steve] " + RED + "Bob is not muted!"), run("Steve /unmute Bob"));
		// After the unmute, Bob's chat reaches both players and /msg works again.
		assertEquals(lines("[Steve] <Bob> hello", "[Bob] <Bob> hello", "[Steve] [Bob -> me] hi ", "[Bob] [me -> Steve] hi "), run("Bob hello", "Bob /msg Steve hi"));
	}

	@Test
	void broadcastReachesEveryoneInColour() {
		// The three typed spaces come out as one, so the words arrive as separate arguments and
		// are joined with single spaces.
		assertEquals(lines("[Steve] " + GREEN + "Hi all", "[Bob] " + GREEN + "Hi all"), run("Steve /broadcast &aHi   all"));
	}

	@Test
	void clearInventoryClearsSelfAndOthers() {
		assertEquals(lines("* Steve's inventory cleared", "[Steve] " + BLUE + "Your inventory has been cleared!"), run("Steve /clearinventory"));
		assertEquals(lines("* Bob's inventory cleared", "[Bob] " + BLUE + "Your inventory has been cleared!", "[Steve] " + BLUE + "Bob's inventory has been cleared!"), run("Steve /clearinventory bob"));
	}

	@Test
	void kickUsesTheReasonOrADefault() {
		assertEquals(lines("* Bob kicked: Spamming a lot", "[Steve] " + BLUE + "Bob has been kicked!"), run("Steve /kick Bob Spamming a lot"));
		// The first kick took Bob offline, so kicking him again finds no one.
		assertEquals(lines("[Steve] " + RED + "Bob is not online!"), run("Steve /kick Bob"));
		// Brings Bob back online so that the default reason can be checked.
		server.player("Bob");
		assertEquals(lines("* Bob kicked: You have been kicked!", "[Steve] " + BLUE + "Bob has been kicked!"), run("Steve /kick Bob"));
	}

	@Test
	void weatherSetsStormAndThunder() {
		// "THUNDER" in upper case is accepted, and the reply is in lower case.
		assertEquals(lines("* world storm true", "* world thundering true", "[Steve] " + BLUE + "The weather is now " + GREEN + "thunder"), run("Steve /weather THUNDER"));
		assertEquals(lines("* world storm true", "* world thundering false", "[Steve] " + BLUE + "The weather is now " + GREEN + "rain"), run("Steve /weather rain"));
		assertEquals(lines("* world storm false", "* world thundering false", "[Steve] " + BLUE + "The weather is now " + GREEN + "clear"), run("Steve /weather clear"));
	}

	@Test
	void consoleIsRefused() {
		for (String command : "broadcast clearinventory dssentials feed fly gamemode heal home invsee kick msg mute ping rules sethome staff unmute weather".split(" ")) {
			// Only the first line is compared, so a command may print more after the refusal.
			assertEquals(CONSOLE, run("/" + command).get(0));
		}
	}

	@Test
	void noPermissionIsRefused() {
		// These five commands word the refusal "do this command", and all the others say "use this
		// command".
		for (String command : lines("/feed", "/fly", "/heal", "/home", "/sethome")) {
			assertEquals(lines("[Bob] " + RED + "You do not have permission to do this command"), run("Bob " + command));
		}
		for (String command : lines("/broadcast hi", "/clearinventory", "/dssentials version", "/dssentials reload", "/gamemode creative", "/gms", "/gmc", "/gma", "/gmsp", "/invsee Steve",
				"/kick Steve", "/msg Steve hi", "/mute Steve", "/unmute Steve", "/ping", "/rules", "/staff", "/weather rain")) {
			assertEquals(lines("[Bob] " + RED + "You do not have permission to use this command"), run("Bob " + command));
		}
		// With these base permissions, acting on Steve still needs the permission for others, and
		// /clearinventory reuses its general message.
		server.player("Bob").permissions.addAll(lines("dssentials.heal", "dssentials.fly", "dssentials.clearinventory"));
		assertEquals(lines("[Bob] " + RED + "You do not have permission to heal others!"), run("Bob /heal Steve"));
		assertEquals(lines("[Bob] " + RED + "You do not have permission to set other's flymode!"), run("Bob /fly Steve"));
		assertEquals(lines("[Bob] " + RED + "You do not have permission to use this command"), run("Bob /clearinventory Steve"));
	}

	@Test
	void targetNotOnlineIsRefused() {
		for (String command : lines("/feed", "/fly", "/heal", "/invsee", "/msg Nobody hi", "/clearinventory", "/kick", "/mute", "/unmute")) {
			// " Nobody" is added to the end of each command; the /msg line already names Nobody.
			String line = command.contains("Nobody") ? command : command + " Nobody";
			assertEquals(lines("[Steve] " + RED + "Nobody is not online!"), run("Steve " + line));
		}
	}

	@Test
	void wrongArgumentsGetAHint() {
		// Each row holds the typed command, the red lead-in and the green usage. Feed and fly say
		// "Incorrect args!", dssentials says "Improper args!", and the rest say only "Try ".
		String[][] hints = {{"/feed a b", "Incorrect args! Try ", "/feed [player]"}, {"/fly a b", "Incorrect args! Try ", "/fly [player]"},
				{"/heal a b", "Try ", "/heal [player]"}, {"/invsee", "Try ", "/invsee <player>"}, {"/msg Bob", "Try ", "/msg <player> <message>"},
				{"/dssentials what", "Improper args! Try ", "/dssentials help [page]"}, {"/dssentials list 1", "Improper args! Try ", "/dssentials help [page]"},
				{"/broadcast", "Try ", "/broadcast <message>"}, {"/clearinventory a b", "Try ", "/clearinventory [player]"},
				{"/gamemode flying", "Try ", "/gamemode <survival|creative|adventure|spectator>"}, {"/kick", "Try ", "/kick <player> [reason]"},
				{"/mute", "Try ", "/mute <player>"}, {"/unmute a b", "Try ", "/unmute <player>"}, {"/weather storm", "Try ", "/weather <clear|rain|thunder>"}};
		for (String[] hint : hints) {
			assertEquals(lines("[Steve] " + RED + hint[1] + GREEN + hint[2]), run("Steve " + hint[0]));
		}
		assertEquals(lines("[Steve] " + RED + "There are only 2 help pages!"), run("Steve /dssentials help 3"));
	}
}
