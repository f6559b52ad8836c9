/*
 * Holds a list of bind arguments as an SqlProgram.
 */
package app.actions;

import app.db.SqlProgram;

import java.util.List;

public final class BindArgs implements SqlProgram {
	
	public List<Object> items;
}
