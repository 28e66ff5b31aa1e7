package org.h2.engine;

import java.util.HashMap;

/**
 * The database, which makes the maps that hold objects by name.
 */
public class Database {

	/**
	 * Creates a new empty map keyed by object name.
	 */
	public <V> HashMap<String, V> newStringMap() {
		// Each call returns a fresh map, so no two callers ever share one.
		return new HashMap<>();
	}

}
