/*
 * Player is a mutable holder for one connected user: a string uid, username, password, image and a
 * numeric device id. It is filled in once through the constructor and can then be changed field by
 * field; no field is checked or defaulted, so any of the strings may be null.
 */
package com.norrorel.tv.sdk.model;

public final class Player
{
  private String uid;
  private String username;
  private String password;
  private String image;
  private int deviceId;

  /**
   * Stores the arguments exactly as given, with no null checks or copies.
   */
  public Player(String uid, String username, String password, String image, int deviceId)
  {
    this.uid = uid;
    this.username = username;
    this.password = password;
    this.image = image;
    this.deviceId = deviceId;
  }

  public final int getDeviceId()
  {
    return this.deviceId;
  }
  public final String getImage() {
    return this.image;
  }
  public final String getPassword() {
    return this.password;
  }

  public final String getUid() {
    return this.uid;
  }

  public final String getUsername() {
    return this.username;
  }

  public final void setDeviceId(int deviceId)
  {
    this.deviceId = deviceId;
  }
  public final void setImage(String image) {
    this.image = image;
  }
  public final void setPassword(String password) {
    this.password = password;
  }

  public final void setUid(String uid) {
    this.uid = uid;
  }

  public final void setUsername(String username) {
    this.username = username;
  }

  /**
   * Prints all five fields, password included, in the order they are declared.
   */
  public final String toString()
  {
    return "[ uid=" + this.uid + ", username=" + this.username + ", password=" + this.password + ", image=" + this.image + ", deviceId=" + this.deviceId + "]";
  }
}
