/*
 * Holds one permission name constant, grouped under a nested permission class.
 */
package com.fenremex.pocketeggs;

public final class Manifest {

  public static final class permission {
    /**
     * 自定义推送动态权限
     */
    public static final String pocketeggs = "getui.permission.GetuiService.com.kaqi.pocketeggs";
  }
}
