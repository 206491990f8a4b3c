/*
 * Records one network request and its response, stamping each instance with its creation time and
 * a process-wide sequence number. getJson and getParams pretty-print the stored text when it
 * parses as JSON, and compareTo orders entries for LogCache.
 */
package com.dalmevio.mlw.rentcustomer.util.sholog;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.concurrent.atomic.AtomicLong;

public class LogEntity extends BaseEntity implements Comparable<LogEntity> {

    public final long timeMs;

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private final long seq;

    public int code;

    public String requestMethod;
    public String requestUrl;
    public String requestBody;
    public String url;
    public String status;
    public String json;
    public String params;


    {
        // Runs for every constructor, so every entity gets a timestamp and a sequence number.
        this.timeMs = System.currentTimeMillis();
        this.seq = SEQUENCE.getAndIncrement();
    }

    public String getJson() {
        return printJson(json);
    }

    public String getParams() {
        return printJson(params);
    }

    public String printJson(String json) {
        String result = json;
        try {
            JSONTokener jsonTokener = new JSONTokener(json);
            // nextValue reads only the first value to choose between object and array. Plain
            // strings, numbers, malformed text or any exception leave the input unchanged.
            Object jsonObject = jsonTokener.nextValue();
            if (jsonObject instanceof JSONObject) {
                // Example: {"a":1} becomes three lines, with "a": 1 indented two spaces.
                result = new JSONObject(json).toString(2);
            } else if (jsonObject instanceof JSONArray) {
                result = new JSONArray(json).toString(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int compareTo(LogEntity other) {
        // Newer entries sort first. Equal timestamps are ordered by creation sequence, so the
        // TreeSet in LogCache keeps both entries.
        int result = Long.compare(other.timeMs, timeMs);
        return result != 0 ? result : Long.compare(other.seq, seq);
    }
}
