/*
 * Annotation type with no members and no retention or target set.
 */
package com.eltedex;

public @interface Marker {}
