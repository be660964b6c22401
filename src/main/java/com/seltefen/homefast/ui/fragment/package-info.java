package com.seltefen.homefast.ui.fragment;

/**
 * Holds no members or behaviour.
 */
public class packageinfo {
}
