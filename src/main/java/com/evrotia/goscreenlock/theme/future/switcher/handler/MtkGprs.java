/*
 * An empty class with no fields or methods.
 */
package com.evrotia.goscreenlock.theme.future.switcher.handler;

public class MtkGprs {
}
