package com.seltefen.homefast.store;

/**
 * Empty class with no members, fields or behaviour of its own.
 */
public class packageinfo {
}
