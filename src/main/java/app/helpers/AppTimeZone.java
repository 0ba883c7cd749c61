/*
 * Holds the JVM default time zone as read once at class load; later default changes are not seen.
 */
package app.helpers;

import java.util.TimeZone;

public abstract class AppTimeZone {

    public static final TimeZone zone = TimeZone.getDefault();
}
