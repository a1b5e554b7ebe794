/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtaza.connectworld;

public class DataBindingTriggerClass {
}
