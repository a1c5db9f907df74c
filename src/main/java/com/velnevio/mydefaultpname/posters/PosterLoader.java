/*
 * Runs a QueryBuilder's selection, arguments and order against the posters table and turns each
 * result row into a PosterData.
 */
package com.velnevio.mydefaultpname.posters;

import android.content.Context;
import android.database.Cursor;

import com.velnevio.mydefaultpname.database.Database;
import com.velnevio.mydefaultpname.database.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PosterLoader {

    private final Database database;

    public PosterLoader(Context context) {
        database = new Database(context);
    }

    public List<PosterData> find(QueryBuilder query) {
        List<PosterData> posters = new ArrayList<>();
        // Try-with-resources closes the cursor even if building a row fails. All columns are
        // selected because PosterData copies the whole row.
        try (Cursor cursor = database.getReadableDatabase().query(Database.POSTERS, null,
                query.getSelection(), query.getSelectionArgs(), null, null, query.getOrderBy())) {
            while (cursor.moveToNext()) {
                posters.add(new PosterData(cursor));
            }
        }
        return posters;
    }

    public List<PosterData> findAll(QueryBuilder query) {
        return find(query);
    }
}
