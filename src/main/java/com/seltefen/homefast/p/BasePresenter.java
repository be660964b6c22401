/*
 * Declares one no-argument start hook for implementing classes to begin their work.
 */
package com.seltefen.homefast.p;

/**
 * Base Presenter
 *
 */
public interface BasePresenter {

  void start();

}
