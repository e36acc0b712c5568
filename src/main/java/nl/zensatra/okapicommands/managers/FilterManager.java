/*
 * A string list backed by a text file with one entry per line, used for the word filter and the
 * two ban lists. Entries live in memory: LoadAll appends the file's lines, and SaveAll rewrites
 * the file from the list. Changes made through add and remove therefore reach disk only when
 * SaveAll runs. Matching is exact, because contains compares whole strings with equals.
 */
package nl.zensatra.okapicommands.managers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * A list of strings kept in its own file, one a line: the word filter, the banned names and the
 * banned addresses.
 */
public class FilterManager {
	/**
	 * I/O failures are logged as warnings here and never thrown to the caller.
	 */
	private final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Returned directly by get, so callers share this list and may change it.
	 */
	private final List<String> list;
	private File file;

	public FilterManager(String file) {
		this.list = new ArrayList<String>();
		this.file = new File(file);
	}

	public List<String> get() {
		return list;
	}

	public boolean contains(String str) {
		return list.contains(str);
	}

	public void add(String str) {
		// Duplicates are accepted, so a caller checks contains first when it needs unique entries.
		list.add(str);
	}

	public void remove(String str) {
		// Only the first equal entry is removed.
		list.remove(str);
	}

	public void clear() {
		list.clear();
	}

	public void LoadAll() {
		// A missing file leaves the list as it is. Loading appends rather than replaces, so a
		// second call without clear would double every entry.
		if (!file.exists())
			return;
		try {
			// readAllLines reads the whole file before the loop starts, so a read failure adds
			// nothing. Each line is trimmed and blank lines are skipped; for example, "  darn " is
			// stored as "darn".
			for (String line : Files.readAllLines(file.toPath()))
				if (!line.trim().isEmpty())
					list.add(line.trim());
		} catch (IOException e) {
			logger.warning("[OKAPICOMMANDS] Could not read file: " + file.getName());
		}
	}

	public void SaveAll() {
		try {
			// getAbsoluteFile keeps getParentFile from returning null for a bare file name.
			// Creating the folders first lets the first save succeed on a fresh server.
			file.getAbsoluteFile().getParentFile().mkdirs();
			// With no options, Files.write creates or truncates the file and writes each entry
			// followed by a line separator.
			Files.write(file.toPath(), list);
		} catch (IOException e) {
			logger.warning("[OKAPICOMMANDS] Could not save file: " + file.getName());
		}
	}
}
