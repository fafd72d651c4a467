package com.sylavel.ldp.event;

/**
 * Posted when the product categories are refreshed.
 */
public class CategoryRefreshEvent {
}
