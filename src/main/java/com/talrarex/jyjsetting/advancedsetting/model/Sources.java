/*
 * Gson fills the list by the field name sources; the initializer keeps it non-null when the key is
 * missing.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target of the middleware's getAllSourcesToJson(): {"sources":[{"sourceID":10},...]}.
 */
public class Sources {
    private List<Source> sources = new ArrayList<>();

    public List<Source> getSources() {
        return sources;
    }

    public static class Source {
        int sourceID;
    }
}
