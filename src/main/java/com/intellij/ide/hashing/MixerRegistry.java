package com.intellij.ide.hashing;

/**
 * Stand-in: a plain mixer of long values bound to two seeds. It only lets the classes of
 * com.intellij.crypto compile and load; it is not the mixer those classes were made with.
 */
public class MixerRegistry {

  private final long seed1;
  private final long seed2;

  private MixerRegistry(long seed1, long seed2) {
    this.seed1 = seed1;
    this.seed2 = seed2;
  }

  /**
   * Returns a mixer for the two seeds; the context is not used.
   */
  public static MixerRegistry get(long seed1, long seed2, Object context) {
    // A new instance on every call; nothing is cached.
    return new MixerRegistry(seed1, seed2);
  }

  /**
   * Mixes the value with both seeds: (value ^ seed1) + seed2.
   */
  public long mix(long value) {
    // XOR first, then add, wrapping on overflow: value 5, seed1 3 and seed2 10 give (5 ^ 3) + 10 =
    // 16.
    return (value ^ seed1) + seed2;
  }
}
