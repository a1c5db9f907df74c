/*
 * Accumulates WHERE clauses with ? placeholders and their arguments in matching order, plus an
 * optional ORDER BY. It hands them out in the shapes SQLiteDatabase.query takes.
 */
package com.velnevio.mydefaultpname.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueryBuilder {

    private final List<String> clauses = new ArrayList<>();
    private final List<String> arguments = new ArrayList<>();
    private String order = null;

    /** A null value gives IS NULL. */
    public void whereEquals(String column, String value) {
        where(column, value == null ? " IS NULL" : " = ?", value);
    }

    /** A null value gives IS NOT NULL. */
    public void whereNotEquals(String column, String value) {
        where(column, value == null ? " IS NOT NULL" : " != ?", value);
    }

    public void whereIn(String column, List<String> values) {
        // Adds one placeholder per value, so ["a","b"] gives "col IN (?, ?)" with both values
        // appended as arguments.
        clauses.add(column + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")");
        arguments.addAll(values);
    }

    private void where(String column, String test, String value) {
        clauses.add(column + test);
        // Null tests take no argument, which keeps the argument list aligned with the
        // placeholders.
        if (value != null) {
            arguments.add(value);
        }
    }

    public void orderBy(String order) {
        this.order = order;
    }

    public String getSelection() {
        // Returning null when there are no clauses makes query return every row.
        return clauses.isEmpty() ? null : String.join(" AND ", clauses);
    }

    public String[] getSelectionArgs() {
        return arguments.toArray(new String[0]);
    }

    public String getOrderBy() {
        return order;
    }
}
