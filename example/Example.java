/*
 * Builds a manager over a new Database and registers three tables with different commit flags,
 * then marks the unflagged one for cleaning by hand. It prints lookups, every registered table and
 * the keys of the drop, truncate and clean maps. It then removes each table and prints the lookup
 * and canClean again, for contrast.
 */
import org.h2.engine.Database;
import org.h2.engine.LocalTempTablesManager;
import org.h2.table.Table;

/**
 * Registers a few local temporary tables and shows how they are sorted by commit action.
 */
public class Example {

	public static void main(String[] args) {
		LocalTempTablesManager manager = new LocalTempTablesManager(new Database());
		// The constructor flags are drop first, then truncate.
		manager.register(new Table("DROP_ME", true, false));
		manager.register(new Table("TRUNCATE_ME", false, true));
		Table plain = new Table("CLEAN_ME", false, false);
		manager.register(plain);
		manager.addOnCommitCleanTable(plain);
		System.out.println("has DROP_ME: " + manager.has("DROP_ME") + ", get CLEAN_ME: "
				+ manager.get("CLEAN_ME").getName());
		for (Table table : manager.getAll()) {
			System.out.println("table: " + table.getName());
		}
		System.out.println("drop: " + manager.getOnCommitDropTables().keySet());
		System.out.println("truncate: " + manager.getOnCommitTruncateTables().keySet());
		System.out.println("clean: " + manager.getOnCommitCleanTables().keySet());
		System.out.println("canClean: " + manager.canClean(false));
		for (Table table : manager.getAll()) {
			manager.remove(table.getName());
		}
		System.out.println("has DROP_ME: " + manager.has("DROP_ME") + ", canClean: " + manager.canClean(false));
	}

}
