/*
 * Manages other server plugins through subcommands. With no arguments it lists the subcommands;
 * "list" shows enabled and disabled plugins; "disable", "enable" or "reload" followed by a plugin
 * name changes that plugin's state through the server's plugin manager.
 */
package nl.zensatra.okapicommands.commands;

import nl.zensatra.okapicommands.OkapiCommands;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Commandplugin extends OkapiCommand
{

	public Commandplugin()
	{
		super("plugin");
	}

	@Override
	public void Run(OkapiCommands plugin, Server server, Player player, String[] args)
	{
		if(args.length == 0)
		{
			player.sendMessage(ChatColor.GREEN + "Commands: list, disable, enable, reload.");
		}
		else if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("list"))
			{
				PluginManager manager = server.getPluginManager();
				
				String enabled = ChatColor.YELLOW + "Enabled Plugins: ";
				String disabled = ChatColor.YELLOW + "Disabled Plugins: ";
				
				for(Plugin p : manager.getPlugins())
				{
					if(p.isEnabled())
					{
						// Each name gets ", " appended, so both lines end with a separator, and a
						// line with no names shows only its heading.
						enabled += p.getDescription().getName() + ", ";
					}
					else
					{
						disabled += p.getDescription().getName() + ", ";
					}
				}
				
				player.sendMessage(enabled);
				player.sendMessage(disabled);
			}
		} else if(args.length == 2)
		{
			// The action word is lowercased so it matches in any case, while the plugin name is
			// looked up exactly as given.
			String arg = args[0].toLowerCase();
			Plugin plug = server.getPluginManager().getPlugin(args[1]);
			
			// The lookup runs before the action is checked, so an unknown plugin is refused for
			// every action, and an unrecognised action with a known plugin does nothing.
			if(plug == null)
			{
				player.sendMessage(ChatColor.RED + "That plugin does not exist!");
				return;
			}
			
			if(arg.equals("disable"))
			{
				if(plug.isEnabled())
				{
					server.getPluginManager().disablePlugin(plug);
					player.sendMessage(ChatColor.YELLOW + "You disabled " + plug.getDescription().getName() + "!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "That plugin is already disabled!");
				}
			}
			else if(arg.equals("enable"))
			{
				if(!plug.isEnabled())
				{
					server.getPluginManager().enablePlugin(plug);
					player.sendMessage(ChatColor.YELLOW + "You enabled " + plug.getDescription().getName() + "!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "That plugin is already enabled!");
				}
			}
			else if(arg.equals("reload"))
			{
				if(plug.isEnabled())
				{
					// Reloading disables and then re-enables the same plugin instance, and only
					// plugins that are currently enabled are reloaded.
					server.getPluginManager().disablePlugin(plug);
					server.getPluginManager().enablePlugin(plug);
					player.sendMessage(ChatColor.YELLOW + "You reloaded " + plug.getDescription().getName() + "!");
				}
				else
				{
					player.sendMessage(ChatColor.RED + "Your plugin needs to be enabled for it to reload!");
				}
			}
		}
	}

}
