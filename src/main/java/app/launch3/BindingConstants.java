package app.launch3;

import app.security.crypto.Base64Decryptor;

public final class BindingConstants {

    public static final int defaultValue;

    // Runs the decoders once when the class is loaded
    static {
        defaultValue = 0;
o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 0xa8);
o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(new byte[]{}, 0x54);
Base64Decryptor.decryptBase64(new byte[]{}, 0x87);
Base64Decryptor.decryptBase64(new byte[]{}, 0x4b);
    }
}
