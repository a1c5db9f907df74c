package com.velnevio.mydefaultpname.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A selection, its ? arguments and an order, joined with AND. */
public class QueryBuilder {

    private final List<String> clauses = new ArrayList<>();
    private final List<String> arguments = new ArrayList<>();
    private String order = null;

    /** A null value gives IS NULL. */
    public void whereEquals(String column, String value) {
        compare(column, "=", "IS NULL", value);
    }

    /** A null value gives IS NOT NULL. */
    public void whereNotEquals(String column, String value) {
        compare(column, "!=", "IS NOT NULL", value);
    }

    private void compare(String column, String operator, String nullTest, String value) {
        if (value == null) {
            clauses.add(column + " " + nullTest);
        } else {
            clauses.add(column + " " + operator + " ?");
            arguments.add(value);
        }
    }

    public void whereIn(String column, List<String> values) {
        clauses.add(column + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")");
        arguments.addAll(values);
    }

    public void orderBy(String order) {
        this.order = order;
    }

    public String getSelection() {
        return clauses.isEmpty() ? null : String.join(" AND ", clauses);
    }

    public String[] getSelectionArgs() {
        return arguments.toArray(new String[0]);
    }

    public String getOrderBy() {
        return order;
    }
}
