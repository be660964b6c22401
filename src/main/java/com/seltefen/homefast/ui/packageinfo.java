package com.seltefen.homefast.ui;

/**
 * Empty class with no fields or methods.
 */
public class packageinfo {
}
