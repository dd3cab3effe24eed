// Stand-in for a Minecraft server and its console, written for this project.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * One world named "world", the players, the plug-in manager and the console, which is the sender
 * of commands typed without a player's name.
 */
public class StandInServer implements Server, PluginManager, CommandSender {

	static PrintStream out = System.out;
	/** Every line printed, in order. */
	public final List<String> log = new ArrayList<String>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Consumer<Object>> handlers = new ArrayList<Consumer<Object>>();
	private final World world = new World() {
		@Override
		public String getName() {
			return "world";
		}

		@Override
		public void setStorm(boolean hasStorm) {
			print("* world storm " + hasStorm);
		}

		@Override
		public void setThundering(boolean thundering) {
			print("* world thundering " + thundering);
		}
	};
	private final JavaPlugin plugin;

	/** Loads the plug-in that plugin.yml on the class path names, as a server does, and enables it. */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			String name = entry.getKey();
			commands.put(name, new PluginCommand(name, String.valueOf(entry.getValue().getOrDefault("usage", "/" + name))));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	/** Reads console lines until the input ends, then disables the plug-in. */
	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.console(line);
			} catch (RuntimeException e) {
				server.print("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	/** "op NAME", "tp NAME X Y Z", "NAME /command args", "NAME some text" or "/command args". */
	public void console(String line) {
		line = line.trim();
		String[] words = line.split("\\s+");
		String rest = line.substring(words[0].length()).trim();
		if (words[0].startsWith("/")) {
			command(this, line);
		} else if (words[0].equals("op") && words.length == 2) {
			player(words[1]).op = true;
			print("* " + words[1] + " is an operator");
		} else if (words[0].equals("tp") && words.length == 5) {
			player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		} else if (rest.startsWith("/")) {
			command(player(words[0]), rest);
		} else if (!rest.isEmpty()) {
			chat(player(words[0]), rest);
		}
	}

	/** The player of that name, who joins at 0 64 0 in "world" on first use. */
	public StandInPlayer player(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		if (player == null) {
			player = new StandInPlayer(this, name, new Location(world, 0, 64, 0));
			players.put(name.toLowerCase(), player);
		}
		player.online = true;
		return player;
	}

	/** A player's command line first fires PlayerCommandPreprocessEvent, which may cancel it. */
	private void command(CommandSender sender, String line) {
		if (sender instanceof Player) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, line);
			fire(event);
			if (event.isCancelled()) {
				return;
			}
		}
		String[] words = line.substring(1).split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void chat(Player player, String text) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		// The event is fired on the calling thread and the original text is broadcast, whereas
		// Bukkit fires it asynchronously and sends the event's format and message to its
		// recipients.
		fire(event);
		if (!event.isCancelled()) {
			broadcastMessage("<" + player.getName() + "> " + text);
		}
	}

	private void fire(Object event) {
		for (Consumer<Object> handler : handlers) {
			handler.accept(event);
		}
	}

	void print(String line) {
		log.add(line);
		out.println(line);
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods are found here, and the priority and ignoreCancelled of EventHandler
		// are ignored, so handlers run in registration order; Bukkit also finds private handler
		// methods and orders them by priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							// A handler's exception propagates here and stops the remaining
							// handlers, whereas Bukkit logs it and goes on to the next handler.
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				});
			}
		}
	}

	@Override
	public Player getPlayer(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		// Only an exact, case-insensitive name matches here; Bukkit's getPlayer also falls back to
		// an online player whose name starts with the given text.
		return player != null && player.online ? player : null;
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		int count = 0;
		for (StandInPlayer player : players.values()) {
			if (player.online) {
				player.sendMessage(message);
				count++;
			}
		}
		return count;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void sendMessage(String message) {
		print("[CONSOLE] " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
