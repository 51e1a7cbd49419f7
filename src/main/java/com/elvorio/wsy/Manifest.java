/*
 * Exposes one custom permission name as a constant for code that must reference it.
 */
package com.elvorio.wsy;

public final class Manifest {
  public static final class permission {
    public static final String qipinhui="getui.permission.GetuiService.com.elvorio.qipinhui";
  }
}
