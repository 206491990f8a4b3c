package com.m7.imkfsdk.common;

/** Stand-in for the 7moor customer-service chat SDK's Constants (not served by any registry). */
public class Constants {
    /** Avatar URL of the signed-in user, shown in the chat. */
    public static String userAvatarUrl;
}
