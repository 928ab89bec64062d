package tv.huan.cloud;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int privacy_key=0x7f100200;
        public static final int public_key=0x7f10020f;
    }
}
