/*
 * Declares an empty public class in the module package, with no members.
 */
package com.u2020.usdk.module;

public class a_2 {
}
