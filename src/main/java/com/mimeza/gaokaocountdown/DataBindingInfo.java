/*
 * Declares an empty public class with no fields or methods.
 */
package com.mimeza.gaokaocountdown;

public class DataBindingInfo {
}
