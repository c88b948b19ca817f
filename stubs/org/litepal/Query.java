// Stand-in for the LitePal ORM library's query object, which is not served here: only the members this app calls.
package org.litepal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A where clause with '?' placeholders (its args bound, never concatenated) and an order. */
public class Query {
    private String where;
    private String[] args;
    private String order;

    public Query where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public Query order(String order) {
        this.order = order;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return LitePal.query(type, where, args, order, null);
    }

    public <T> T findFirst(Class<T> type) {
        ArrayList<T> rows = LitePal.query(type, where, args, order, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
