/*
 * Settings key kept as one shared instance. hashCode hashes a fixed array, so every instance has
 * the same hash, and equals accepts any SettingsKey once the ObjectUtils checks pass.
 */
package app.play;

import java.util.Arrays;

import util.ObjectUtils;

public final class SettingsKey {
  public static final SettingsKey INSTANCE;

  @Override
  public boolean equals(Object other) {
    return this == other ? true : other instanceof SettingsKey
        && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null)
        && ObjectUtils.equal(null, null);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
  }

  static {
    INSTANCE = new SettingsKey();
  }
}
