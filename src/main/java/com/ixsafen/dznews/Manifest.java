/*
 * Holds one permission name constant in a nested permission class.
 */
package com.ixsafen.dznews;

public final class Manifest {
  public static final class permission {
    public static final String wenshan = "getui.permission.GetuiService.com.ixsafen.dznews.wenshan.wenshan";
  }
}
