package cn.jpush.android.api;

/** Stand-in for the JPush SDK's CustomMessage (not served by any registry). */
public class CustomMessage {
}
