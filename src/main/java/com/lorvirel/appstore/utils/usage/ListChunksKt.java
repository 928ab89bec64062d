/*
 * Splits a list into consecutive pieces of at most size elements. Each piece is a subList view of
 * the input, not a copy, and the last piece may be shorter.
 */
package com.lorvirel.appstore.utils.usage;

import java.util.ArrayList;
import java.util.List;

public final class ListChunksKt {

    // 按 size 把列表切成若干段，最后一段可能不足 size
    public static final <T> List<List<T>> splitIntoChunks(List<? extends T> list, int size) {
        ArrayList result = new ArrayList<>();
        // A list no longer than size is added as it is, so an empty list yields one empty chunk.
        if (list.size() <= size) {
            result.add(list);
        } else {
            int pages;
            // pages is the element count divided by size, rounded up: 10 elements with size 4 give
            // 3 pages holding 4, 4 and 2.
            if (list.size() % size == 0) {
                pages = list.size() / size;
            } else {
                pages = list.size() / size + 1;
            }
            for (int page = 0; page < pages; page++) {
                if (page < pages - 1) {
                    result.add(list.subList(page * size, (page + 1) * size));
                } else {
                    result.add(list.subList(page * size, list.size()));
                }
            }
        }
        return result;
    }
}
