/*
 * Exposes one permission name as a string constant for code lookups.
 */
package es.lorroto.rotary.ui;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="es.lorroto.rotary.ui.permission.MAPS_RECEIVE";
    }
}
