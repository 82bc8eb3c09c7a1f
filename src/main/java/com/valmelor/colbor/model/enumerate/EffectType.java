/*
 * Effect kinds with explicit, non-contiguous int codes, with no entry for 1, 2, 8 or 16 to 18, so
 * getValue differs from ordinal for every entry after Stop.
 */
package com.valmelor.colbor.model.enumerate;

public enum EffectType {
    Stop(0),
    Fire(3),
    Pulsing(4),
    FaultyBulb(5),
    Strobe(6),
    Lightning(7),
    Fireworks(9),
    TV(10),
    Party(11),
    Beacon(12),
    Welding(13),
    Explosion(14),
    SOS(15),
    CCTChase(19);

    private final int value;

    EffectType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
