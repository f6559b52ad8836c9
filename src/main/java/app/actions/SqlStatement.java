/*
 * Holds SQL text, its bind arguments and its database as a CompiledStatement.
 */
package app.actions;

import app.actions.BaseDatabase;
import app.db.CompiledStatement;

import java.util.List;

public final class SqlStatement implements CompiledStatement {

    public String sql;
    public List<Object> bindArgs;
    public BaseDatabase database;

}
