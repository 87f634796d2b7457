package com.talriria;

/**
 * Konfiguracja moda TalriRia przechowuje parametry światła pochodni,
 * latarni, a także zasięg i wysokość powierzchni światła.
 */
public class TalriRiaConfig {
    /** Poziom światła emitowanego przez pochodnię (0–15). */
    public static int torchLightLevel = 14;

    /** Poziom światła emitowanego przez latarnię (0–15). */
    public static int lanternLightLevel = 15;

    /**
     * Promień (w blokach) obszaru, na który kładziemy światło od
     * pochodni/latarni; wyznacza też zakres w osiach X i Z. Domyślnie 15 bloków.
     */
    public static int lightRadius = 15;

    /**
     * Wysokość (w blokach) warstwy powierzchniowej:
     *  - od eyeY - ((lightHeight + 1)/2) do eyeY + ((lightHeight + 1)/2)
     * Domyślnie 8 bloków (czyli ±4 od położenia oczu gracza).
     */
    public static int lightHeight = 8;
}
