/*
 * Reports the platform this build targets by always returning the fixed string "fabric".
 */
package architectury_inject_trade_remover_common_8114f9412c034c0b8071f9b103a353a7_0f2dd3e63800d908c60f75666cc603b8e9425e3cf9f690d5f7110a404aa2f7ddtrade_removercommon21110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
