/*
 * Holds one constant permission name string, nested under PushPermission for grouped access.
 */
package com.zallerex;

public final class Permissions {
  public static final class PushPermission {
    public static final String MESSAGE_PERMISSION = "com.zallerex.permission.JPUSH_MESSAGE";
  }
}
