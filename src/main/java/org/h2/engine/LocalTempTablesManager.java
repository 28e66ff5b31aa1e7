/*
 * Tracks temporary tables by name in up to four maps, each created by the database only when first
 * needed, so any of them may still be null. register files a table in the main map and, by its
 * flags, in the drop or truncate maps, while the clean map is filled only through
 * addOnCommitCleanTable. remove clears a name from every map, and canClean reports whether any
 * on-commit map has entries. The map getters hand out the live maps or null, whereas getAll copies
 * the values into a new list.
 */
package org.h2.engine;

import java.util.ArrayList;
import java.util.HashMap;

import org.h2.table.Table;
import org.h2.util.Utils;

/**
 * Manages local temporary tables.
 */
public class LocalTempTablesManager {
	/**
	 * Holds every table passed to register, keyed by its name; registering a second table with the
	 * same name replaces the first.
	 */
	private HashMap<String, Table> localTempTables;

	/**
	 * Local tables with ON COMMIT DROP.
	 */
	private HashMap<String, Table> onCommitDropTables;

	/**
	 * Local tables to be cleaned on commit.
	 */
	private HashMap<String, Table> onCommitCleanTables;

	/**
	 * Local tables to be truncated on commit.
	 */
	private HashMap<String, Table> onCommitTruncateTables;

	private Database database;

	public LocalTempTablesManager(Database database) {
		this.database = database;
	}

	public void register(Table table) {
		if (localTempTables == null) {
			localTempTables = database.newStringMap();
		}
		localTempTables.put(table.getName(), table);
		if (table.getOnCommitDrop()) {
			if (onCommitDropTables == null) {
				onCommitDropTables = database.newStringMap();
			}
			onCommitDropTables.put(table.getName(), table);
		}
		if (table.getOnCommitTruncate()) {
			if (onCommitTruncateTables == null) {
				onCommitTruncateTables = database.newStringMap();
			}
			onCommitTruncateTables.put(table.getName(), table);
		}
	}

	public boolean has(String name) {
		if (localTempTables == null) {
			return false;
		}
		return localTempTables.containsKey(name);
	}

	public Table get(String name) {
		if (localTempTables == null) {
			return null;
		}
		return localTempTables.get(name);
	}

	public ArrayList<Table> getAll() {
		if (localTempTables == null) {
			return Utils.newSmallArrayList();
		}
		return new ArrayList<>(localTempTables.values());
	}

	public void remove(String name) {
		if (localTempTables != null) {
			localTempTables.remove(name);
		}
		if (onCommitDropTables != null) {
			onCommitDropTables.remove(name);
		}
		if (onCommitTruncateTables != null) {
			onCommitTruncateTables.remove(name);
		}
		if (onCommitCleanTables != null) {
			onCommitCleanTables.remove(name);
		}
	}

	/**
	 * With force false and only a nonempty truncate map, for example, this returns true; with all
	 * three on-commit maps null or empty it returns false.
	 */
	public boolean canClean(boolean force) {
		return force || onCommitDropTables != null && !onCommitDropTables.isEmpty()
				|| onCommitTruncateTables != null && !onCommitTruncateTables.isEmpty()
				|| onCommitCleanTables != null && !onCommitCleanTables.isEmpty();
	}

	public HashMap<String, Table> getOnCommitDropTables() {
		return onCommitDropTables;
	}

	public HashMap<String, Table> getLocalTempTables() {
		return localTempTables;
	}

	public HashMap<String, Table> getOnCommitTruncateTables() {
		return onCommitTruncateTables;
	}

	/**
	 * Unlike register, this does not add the table to the main map.
	 */
	public void addOnCommitCleanTable(Table table) {
		if (onCommitCleanTables == null) {
			onCommitCleanTables = database.newStringMap();
		}
		onCommitCleanTables.put(table.getName(), table);
	}

	public HashMap<String, Table> getOnCommitCleanTables() {
		return onCommitCleanTables;
	}

}
