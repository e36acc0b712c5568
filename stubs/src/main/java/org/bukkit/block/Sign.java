// Stand-in for the Bukkit API: the four lines of a sign block.
package org.bukkit.block;

public class Sign extends BlockState {
	Sign(Block block) {
		super(block);
	}

	public String[] getLines() {
		return block.lines.clone();
	}

	public String getLine(int index) {
		return block.lines[index];
	}

	public void setLine(int index, String line) {
		// The block changes at once, where Bukkit waits for update().
		block.lines[index] = line;
	}
}
