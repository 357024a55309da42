/*
 * Paged list payload inside a Root reply; only the list is exposed.
 */
package com.garleria.base.entity;

import java.util.List;

public class ListRoot<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }
}
