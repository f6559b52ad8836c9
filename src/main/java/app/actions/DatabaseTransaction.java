/*
 * Wraps a BaseDatabase reference as an SqliteDatabase implementation.
 */
package app.actions;

import app.actions.BaseDatabase;
import app.db.SqliteDatabase;

public final class DatabaseTransaction implements SqliteDatabase {
    public BaseDatabase database;
}
