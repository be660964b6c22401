/*
 * Adds no fields to BaseResult, giving that response its own type.
 */
package com.seltefen.homefast.bean;

public class OrderCancelResult extends BaseResult {
}
