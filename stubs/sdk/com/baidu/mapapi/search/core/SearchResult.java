package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu search SDK's SearchResult (not served by any registry). */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
