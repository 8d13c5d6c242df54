package org.salient.artplayer.x86;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0e0027;
    public static final int ijkplayer_dummy = 0x7f0e006f;
  }
}
