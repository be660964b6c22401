package com.seltefen.homefast.ui.activity;

/**
 * Empty class with no fields or methods.
 */
public class packageinfo {
}
