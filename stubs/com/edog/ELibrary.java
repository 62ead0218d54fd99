/*
 * Stand-in for the code-protection runtime com.edog.ELibrary, which no registry serves.
 * The app calls ELibrary.getLibrary().i1("...") in its static blocks; this stand-in does
 * nothing with the argument and decodes nothing.
 */
package com.edog;

public final class ELibrary {

	private static final ELibrary LIBRARY = new ELibrary();

	private ELibrary() {
	}

	public static ELibrary getLibrary() {
		return LIBRARY;
	}

	public void i1(String ignored) {
	}
}
