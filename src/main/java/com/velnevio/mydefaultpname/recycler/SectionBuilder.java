/*
 * Splits the items into sections in one pass, one per run of equal keys, and returns each run's
 * key and starting position.
 */
package com.velnevio.mydefaultpname.recycler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Starts a section wherever the key of the items changes. */
public class SectionBuilder<T> {

    public interface KeyProvider<T> {
        String getKey(T item);
    }

    private final List<T> items;
    private final KeyProvider<T> keyProvider;

    public SectionBuilder(List<T> items, KeyProvider<T> keyProvider) {
        this.items = items;
        this.keyProvider = keyProvider;
    }

    public List<SectionItem> getSections() {
        List<SectionItem> sections = new ArrayList<>();
        String current = null;
        for (int i = 0; i < items.size(); i++) {
            String key = keyProvider.getKey(items.get(i));
            // Keys A, A, B, A give sections A at 0, B at 2 and A at 3; i == 0 starts the first
            // section even when its key is null.
            if (i == 0 || !Objects.equals(key, current)) {
                sections.add(new SectionItem(key, i));
            }
            current = key;
        }
        return sections;
    }
}
