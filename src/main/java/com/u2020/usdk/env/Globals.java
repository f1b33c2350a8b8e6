/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.u2020.usdk.env;

public class Globals {
}
