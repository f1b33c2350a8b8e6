/*
 * Defines an empty public class that holds no state and has no methods.
 */
package com.u2020.usdk.model;

public class ShareParams {
}
