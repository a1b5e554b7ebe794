/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.evtaza.connectworld.adapter;

public class ChatListAdapter {
}
