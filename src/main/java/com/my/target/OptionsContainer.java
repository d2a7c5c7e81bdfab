/*
 * Declares an empty container type with a nested empty Item interface.
 */
package com.my.target;

public interface OptionsContainer {

    public interface Item {}
}
