package com.seltefen.cat.widget;

/**
 * Declares no members and holds no state or behaviour.
 */
public class packageinfo {
}
