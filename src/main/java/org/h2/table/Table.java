package org.h2.table;

/**
 * A table, with its name and what happens to it on commit.
 */
public class Table {
	private final String name;

	/**
	 * Both flags are fixed at construction and may both be true.
	 */
	private final boolean onCommitDrop;

	private final boolean onCommitTruncate;

	/**
	 * The name is stored as given, with no null or duplicate check.
	 */
	public Table(String name, boolean onCommitDrop, boolean onCommitTruncate) {
		this.name = name;
		this.onCommitDrop = onCommitDrop;
		this.onCommitTruncate = onCommitTruncate;
	}

	public String getName() {
		return name;
	}

	public boolean getOnCommitDrop() {
		return onCommitDrop;
	}

	public boolean getOnCommitTruncate() {
		return onCommitTruncate;
	}

}
