package app.auth.register;

public final class AuthModeSwitchMap {
    // Maps each AuthMode constant to its switch case index
    public static final int[] $EnumSwitchMapping$0 = new int[AuthMode.values().length];

    static {
        // The array is sized by values(), so constants not set here stay 0.
        $EnumSwitchMapping$0[AuthMode.REGISTRATION.ordinal()] = 1;
        $EnumSwitchMapping$0[AuthMode.SIGN_IN.ordinal()] = 2;
    }
}
