// Stand-in for the Bukkit API: the mark of an event listener.
package org.bukkit.event;

public interface Listener {
}
