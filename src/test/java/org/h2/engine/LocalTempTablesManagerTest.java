/*
 * Unit tests that pin down the manager's expected behaviour. They check that nothing is reported
 * before registration and that tables sort into the drop and truncate maps by their flags. They
 * also check that re-registering a name replaces the stored table, that removal clears every map,
 * and how canClean answers.
 */
package org.h2.engine;

import static org.junit.Assert.*;

import org.h2.table.Table;
import org.junit.Test;

public class LocalTempTablesManagerTest {
	/**
	 * JUnit makes a new instance for each test method, so every test starts from an empty manager.
	 */
	private final LocalTempTablesManager m = new LocalTempTablesManager(new Database());

	@Test
	public void registerAndFind() {
		assertFalse(m.has("A"));
		assertNull(m.get("A"));
		// Before any register call, these getters are expected to return null rather than empty
		// maps.
		assertNull(m.getLocalTempTables());
		assertNull(m.getOnCommitDropTables());
		assertNull(m.getOnCommitTruncateTables());
		assertNull(m.getOnCommitCleanTables());
		Table a = new Table("A", false, false);
		m.register(a);
		assertTrue(m.has("A"));
		assertSame(a, m.get("A"));
		assertSame(a, m.getLocalTempTables().get("A"));
	}

	@Test
	public void sortByCommitAction() {
		Table drop = new Table("D", true, false), truncate = new Table("T", false, true);
		m.register(drop);
		m.register(truncate);
		m.register(new Table("P", false, false));
		assertEquals(java.util.Set.of("D"), m.getOnCommitDropTables().keySet());
		assertEquals(java.util.Set.of("T"), m.getOnCommitTruncateTables().keySet());
		m.addOnCommitCleanTable(truncate);
		assertSame(truncate, m.getOnCommitCleanTables().get("T"));
		// A second table under an existing name is expected to replace the first in both the main
		// map and the drop map.
		Table drop2 = new Table("D", true, false);
		m.register(drop2);
		assertSame(drop2, m.get("D"));
		assertSame(drop2, m.getOnCommitDropTables().get("D"));
	}

	@Test
	public void listAll() {
		assertTrue(m.getAll().isEmpty());
		m.register(new Table("A", false, false));
		m.register(new Table("B", true, false));
		for (Table t : m.getAll()) {
			m.remove(t.getName());
		}
		assertTrue(m.getAll().isEmpty());
	}

	@Test
	public void remove() {
		Table t = new Table("A", true, true);
		m.register(t);
		m.addOnCommitCleanTable(t);
		// Removing an unknown name must leave existing entries intact.
		m.remove("X");
		assertTrue(m.has("A"));
		m.remove("A");
		assertFalse(m.has("A"));
		assertTrue(m.getOnCommitDropTables().isEmpty());
		assertTrue(m.getOnCommitTruncateTables().isEmpty());
		assertTrue(m.getOnCommitCleanTables().isEmpty());
	}

	@Test
	public void canClean() {
		// canClean(true) holds even when nothing is registered. With false, it is expected true
		// only while a drop, truncate or clean table is present: P alone gives false, marking P
		// clean gives true, D and later T keep it true, and removing T gives false.
		assertTrue(m.canClean(true));
		assertFalse(m.canClean(false));
		m.register(new Table("P", false, false));
		assertFalse(m.canClean(false));
		m.addOnCommitCleanTable(m.get("P"));
		assertTrue(m.canClean(false));
		m.register(new Table("D", true, false));
		m.remove("P");
		assertTrue(m.canClean(false));
		m.remove("D");
		m.register(new Table("T", false, true));
		assertTrue(m.canClean(false));
		m.remove("T");
		assertFalse(m.canClean(false));
	}

}
