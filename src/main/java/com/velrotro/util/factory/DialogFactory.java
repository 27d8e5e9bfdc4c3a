/*
 * An empty class with no fields or methods.
 */
package com.velrotro.util.factory;

public class DialogFactory {

}
