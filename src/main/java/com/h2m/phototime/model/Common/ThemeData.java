/*
 * Carries one public, mutable theme identifier and nothing else.
 */
package com.h2m.phototime.model.Common;

public class ThemeData {
    public int theme_id;
}
