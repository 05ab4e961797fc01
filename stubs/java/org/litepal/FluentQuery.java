package org.litepal;

// Part of the LitePal stand-in: a query by conditions ("col=? and col=?", then the arguments).

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(modelClass, conditions);
    }
}
